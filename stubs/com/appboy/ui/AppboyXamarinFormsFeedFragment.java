// Stand-in for Braze's (Appboy) news-feed fragment: its internal hook that shows updated cards in a list.
package com.appboy.ui;

import android.widget.ListView;

import com.appboy.events.FeedUpdatedEvent;

public class AppboyXamarinFormsFeedFragment {
    public static void a(AppboyXamarinFormsFeedFragment fragment, FeedUpdatedEvent event, ListView listView) {
        listView.invalidateViews();
    }
}
