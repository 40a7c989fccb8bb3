/*
 * Forwards an IEventSubscriber event either to g0_2.b or to ContentCardsFragment's data-wipe
 * handler, with `type` deciding both the handler and how target and event are cast.
 */
package app.callbacks;

import bo.app.c5_2;
import bo.app.g0_2;

import com.appboy.events.IEventSubscriber;
import com.braze.events.SdkDataWipeEvent;
import com.braze.ui.contentcards.ContentCardsFragment;

public final class ContentCardsSubscriber implements IEventSubscriber {
    /** Selects which callback this instance runs. */
    public final int type;
    /**
     * Kept as Object so one class serves both handlers; it is cast only when trigger runs, and a
     * mismatched target throws ClassCastException there.
     */
    public final Object target;

    public ContentCardsSubscriber(Object obj, int i) {
        type = i;
        target = obj;
    }

    @Override // com.appboy.events.IEventSubscriber
    public final void trigger(Object obj) {
        switch (type) {
            case 0:
                g0_2.b((g0_2) target, (c5_2) obj);
                return;
            default:
                ContentCardsFragment.m((ContentCardsFragment) target, (SdkDataWipeEvent) obj);
                return;
        }
    }
}
