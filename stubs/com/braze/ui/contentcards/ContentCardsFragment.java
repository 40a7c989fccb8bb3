// Stand-in for Braze's ContentCardsFragment: keeps the cards of the last update; a data wipe clears them.
package com.braze.ui.contentcards;

import androidx.fragment.app.Fragment;

import com.braze.events.ContentCardsUpdatedEvent;
import com.braze.events.SdkDataWipeEvent;

import java.util.ArrayList;
import java.util.List;

public class ContentCardsFragment extends Fragment {
    public final List<Object> cards = new ArrayList<>();

    public static void l(ContentCardsFragment fragment, ContentCardsUpdatedEvent event) {
        fragment.cards.clear();
        fragment.cards.addAll(event.getAllCards());
    }

    public static void m(ContentCardsFragment fragment, SdkDataWipeEvent event) {
        fragment.cards.clear();
    }
}
