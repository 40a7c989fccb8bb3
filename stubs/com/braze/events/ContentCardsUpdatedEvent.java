// Stand-in for Braze's ContentCardsUpdatedEvent: the refreshed content cards.
package com.braze.events;

import java.util.ArrayList;
import java.util.List;

public final class ContentCardsUpdatedEvent {
    private final List<Object> allCards = new ArrayList<>();

    public List<Object> getAllCards() {
        return allCards;
    }
}
