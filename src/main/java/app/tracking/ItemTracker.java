/*
 * A process-wide singleton reached through COMPANION.getInstance and created lazily on first
 * request. trackItemView flattens one item view into a parameter map and sends it as an
 * ITEM_IMPRESSION event.
 */
package app.tracking;

import android.content.Context;

import com.app.tgtg.model.remote.item.response.Item;

import java.util.HashMap;
import java.util.Map;

import analytics.Analytics;
import app.analytics.AnalyticsEvent;

/**
 * Tracks item views: the item's impression with where it was seen, its position and the deep link
 * it came from.
 */
public final class ItemTracker {
    public static final class Companion {
        private ItemTracker instance;

        private Companion() {
        }

        /**
         * Synchronized so that two threads cannot each build their own instance.
         */
        public synchronized ItemTracker getInstance(Context context) {
            if (instance == null) {
                instance = new ItemTracker();
            }
            return instance;
        }
    }

    public static final Companion COMPANION = new Companion();

    private ItemTracker() {
    }

    public void trackItemView(Item item, ItemSource source, Object bucket, int position, int bucketPosition, String deeplinkId) {
        Map<String, Object> params = new HashMap<>();
        // Item_Id, Source and both positions are always sent. Bucket (in its string form) and
        // Deeplink_Id are sent only when non-null, so receivers must expect them to be missing.
        params.put("Item_Id", item.getInformation().getItemId());
        params.put("Source", source.name());
        params.put("Position", position);
        params.put("Bucket_Position", bucketPosition);
        if (bucket != null) {
            params.put("Bucket", String.valueOf(bucket));
        }
        if (deeplinkId != null) {
            params.put("Deeplink_Id", deeplinkId);
        }
        Analytics.track(AnalyticsEvent.ITEM_IMPRESSION, params);
    }
}
