/*
 * Routes an event delivered through IEventSubscriber to one of two static a1_2 callbacks, passing
 * the stored target and the event cast to the type that the `type` value picks.
 */
package app.callbacks;

import bo.app.a1_2;
import bo.app.e6_2;
import bo.app.f5_2;

import com.appboy.events.IEventSubscriber;

public final class AppEventSubscriber implements IEventSubscriber {
    /** Selects which callback this instance runs. */
    public final int type;
    public final a1_2 target;

    public AppEventSubscriber(a1_2 event, int i) {
        type = i;
        target = event;
    }

    @Override // com.appboy.events.IEventSubscriber
    public final void trigger(Object obj) {
        switch (type) {
            case 0:
                a1_2.e(target, (e6_2) obj);
                return;
            // Every `type` other than 0 lands here.
            default:
                a1_2.h(target, (f5_2) obj);
                return;
        }
    }
}
