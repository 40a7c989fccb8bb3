/*
 * Lays out rows vertically but never scrolls them itself.
 */
package com.app.tgtg.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** A vertical list inside a scrolling screen: the list itself never scrolls. */
class NoScrollLayoutManager(context: Context) : LinearLayoutManager(context) {
    /**
     * Returning false means the RecyclerView doesn't consume vertical drags, leaving them to the
     * scrolling parent.
     */
    override fun canScrollVertically(): Boolean = false
}
