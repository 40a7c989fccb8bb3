/*
 * Sends each IEventSubscriber event to one of three static callbacks, on a1_2, g0_2 or z5_2, by
 * `type`; the target and the event are cast to the types that callback takes.
 */
package app.callbacks;

import bo.app.a1_2;
import bo.app.g0_2;
import bo.app.k1_2;
import bo.app.m4_2;
import bo.app.u5_2;
import bo.app.z5_2;

import com.appboy.events.IEventSubscriber;

public final class MultiEventSubscriber implements IEventSubscriber {
    /** Selects which callback this instance runs. */
    public final int type;
    public final Object target;

    public MultiEventSubscriber(Object obj, int i) {
        type = i;
        target = obj;
    }

    @Override // com.appboy.events.IEventSubscriber
    public final void trigger(Object obj) {
        switch (type) {
            case 0:
                a1_2.b((a1_2) target, (k1_2) obj);
                return;
            case 1:
                g0_2.e((g0_2) target, (m4_2) obj);
                return;
            // Every `type` of 2 and above reaches z5_2.d.
            default:
                z5_2.d((z5_2) target, (u5_2) obj);
                return;
        }
    }
}
