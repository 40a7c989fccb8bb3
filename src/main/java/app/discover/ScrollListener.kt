/*
 * Links outer list scrolling to DiscoverFragment: an idle state retries the pending tooltip, and
 * larger vertical moves refresh visible buckets.
 */
package app.discover

import androidx.recyclerview.widget.RecyclerView

class ScrollListener(val fragment: DiscoverFragment): RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                fragment.showRecommendationTooltip()
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Moves of 10 px or less, and horizontal-only ones, are ignored.
            if (dy > 10 || dy < -10) {
                fragment.refreshVisibleBuckets()
            }
        }
    }
