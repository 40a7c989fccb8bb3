// Stand-in for Braze's (Appboy) FeedUpdatedEvent: the news-feed cards after an update.
package com.appboy.events;

import java.util.Collections;
import java.util.List;

public class FeedUpdatedEvent {
    /**
     * Always empty, unlike Braze's event.
     */
    public List<Object> getFeedCards() {
        return Collections.emptyList();
    }
}
