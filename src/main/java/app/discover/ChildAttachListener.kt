/*
 * Saves and restores the horizontal scroll offset of each bucket's inner item list as bucket views
 * leave and rejoin the Discover list. Offsets are kept in the fragment's scrollPositions, keyed by
 * bucket title. They are written on detach and read back through getSavedScrollOffset on attach.
 */
package app.discover

import android.view.View
import androidx.recyclerview.widget.RecyclerView

import buckets.BucketItemView
import buckets.BucketRowView
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import filler.FillerHelper

class ChildAttachListener(val fragment: DiscoverFragment): RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            if (view is BucketItemView) {

                val bucketName = view.binding.bucketTitle.text.toString()
                val offSet = fragment.getSavedScrollOffset(bucketName)
                val recyclerView = view.binding.itemList
                // Scrolls at once only when the inner list has a current layout. Otherwise a
                // one-shot listener applies the offset after the next layout pass. Example: a
                // saved 240 px gives scrollBy(240, 0).
                if (recyclerView.isLaidOut && !recyclerView.isLayoutRequested) {
                    recyclerView.scrollBy(offSet,0)
                } else {
                    recyclerView.addOnLayoutChangeListener(ScrollRestoreListener(offSet))
                }

            }
            if (view is BucketRowView) {

                val bucketName = view.binding.bucketTitle.text.toString()
                val offSet = fragment.getSavedScrollOffset(bucketName)
                val recyclerView = view.binding.itemList
                if (recyclerView.isLaidOut && !recyclerView.isLayoutRequested) {
                    recyclerView.scrollBy(offSet,0)
                } else {
                    recyclerView.addOnLayoutChangeListener(ScrollRestoreListener(offSet))
                }

            }

        }

        override fun onChildViewDetachedFromWindow(view: View) {
            if (view is BucketItemView) {
                // Requires view.bucket to be a DiscoverBucket, since the cast throws otherwise.
                // Each adapter item is reported with that bucket's filler type.
                for (entry in view.itemAdapter.items) {
                    FillerHelper.getInstance(view.context)
                        .onItemDetached(entry, (view.bucket as DiscoverBucket).fillerType)
                }
                val bn = view.binding.bucketTitle.text.toString()
                val rv = view.binding.itemList
                val scrollOffset = rv.computeHorizontalScrollOffset()

                val scrollPositionsByName = ArrayList<Pair<String, Int>>()

                for (scrollPosition in fragment.scrollPositions) {
                    if (scrollPosition.first == bn) {
                        scrollPositionsByName.add(scrollPosition)
                    }
                }

                // Replaces rather than appends: the first entry with this title is removed and a
                // new one added. That way getSavedScrollOffset, which reads the first match, gets
                // the newest offset.
                if(scrollPositionsByName.isEmpty()) {
                    fragment.scrollPositions.add(Pair(bn, scrollOffset))
                } else {
                    val scrollPos = Pair(
                        bn,
                        scrollOffset
                    )
                    fragment.scrollPositions.remove(scrollPositionsByName[0])
                    fragment.scrollPositions.add(scrollPos)
                }

            }
        }
    }
