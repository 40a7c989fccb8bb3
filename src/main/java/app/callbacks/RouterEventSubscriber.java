/*
 * Forwards IEventSubscriber events to one of four static callbacks on a1_2, g0_2, n_2 or z5_2. The
 * `type` set at construction decides which callback runs and which types the stored target and the
 * incoming event are cast to.
 */
package app.callbacks;

import bo.app.a1_2;
import bo.app.g0_2;
import bo.app.n_2;
import bo.app.t5_2;
import bo.app.x4_2;
import bo.app.y4_2;
import bo.app.z2_2;
import bo.app.z5_2;

import com.appboy.events.IEventSubscriber;

public final class RouterEventSubscriber implements IEventSubscriber {
    /** Selects which callback this instance runs. */
    public final int type;
    public final Object target;

    public RouterEventSubscriber(Object obj, int i) {
        type = i;
        target = obj;
    }

    @Override // com.appboy.events.IEventSubscriber
    public final void trigger(Object obj) {
        switch (type) {
            case 0:
                a1_2.m((a1_2) target, (z2_2) obj);
                return;
            case 1:
                g0_2.c((g0_2) target, (x4_2) obj);
                return;
            case 2:
                n_2.a((n_2) target, (y4_2) obj);
                return;
            // Reached by every `type` above 2.
            default:
                z5_2.b((z5_2) target, (t5_2) obj);
                return;
        }
    }
}
