/*
 * Dispatches IEventSubscriber events to one of four handlers chosen by `type`: static callbacks on
 * a1_2 and g0_2, ContentCardsFragment's content-cards-updated handler, or a q8.a_2 manager that
 * receives the message carried by an InAppMessageEvent.
 */
package app.callbacks;

import bo.app.a1_2;
import bo.app.b5_2;
import bo.app.g0_2;
import bo.app.g3_2;

import com.appboy.events.IEventSubscriber;
import com.braze.events.ContentCardsUpdatedEvent;
import com.braze.events.InAppMessageEvent;
import com.braze.ui.contentcards.ContentCardsFragment;

import q8.a_2;

public final class InAppEventSubscriber implements IEventSubscriber {
    /** Selects which callback this instance runs. */
    public final int type;
    public final Object target;

    public InAppEventSubscriber(Object obj, int i) {
        type = i;
        target = obj;
    }

    @Override // com.appboy.events.IEventSubscriber
    public final void trigger(Object obj) {
        switch (type) {
            case 0:
                a1_2.d((a1_2) target, (g3_2) obj);
                return;
            case 1:
                g0_2.a((g0_2) target, (b5_2) obj);
                return;
            case 2:
                ContentCardsFragment.l((ContentCardsFragment) target, (ContentCardsUpdatedEvent) obj);
                return;
            default: {
                a_2 manager = (a_2) target;
                InAppMessageEvent event = (InAppMessageEvent) obj;
                // Only the InAppMessage is taken from the event; the event object itself is not
                // passed on.
                manager.b(event.getInAppMessage());
                return;
            }
        }
    }
}
