/*
 * Routes IEventSubscriber events to two static a1_2 callbacks, or, for any other `type`, resets a
 * q8.a_2 manager by clearing p and nulling v and w.
 */
package app.callbacks;

import bo.app.a1_2;
import bo.app.o0_2;
import bo.app.y4_2;

import com.appboy.events.IEventSubscriber;

import q8.a_2;

public final class WipeEventSubscriber implements IEventSubscriber {
    /** Selects which callback this instance runs. */
    public final int type;
    public final Object target;

    public WipeEventSubscriber(Object obj, int i) {
        type = i;
        target = obj;
    }

    @Override // com.appboy.events.IEventSubscriber
    public final void trigger(Object obj) {
        switch (type) {
            case 0:
                a1_2.c((a1_2) target, (o0_2) obj);
                return;
            case 1:
                a1_2.i((a1_2) target, (y4_2) obj);
                return;
            default: {
                // Drops the queued in-app messages after an SDK data wipe.
                a_2 manager = (a_2) target;
                // p is cleared in place, so anything holding the same collection instance sees it
                // empty too.
                manager.p.clear();
                manager.v = null;
                manager.w = null;
                return;
            }
        }
    }
}
