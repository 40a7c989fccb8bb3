/*
 * Draws list dividers inset from both horizontal edges: one at the very top of the list and one
 * under each child currently attached to the RecyclerView.
 */
package app.rating

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

class InsetDividerDecoration(context: Context, var inset: Int) : RecyclerView.ItemDecoration() {

    var divider: Drawable

    init {
        // The divider is the theme's listDivider drawable; if the theme supplies none, the
        // non-null assertion throws at construction.
        val attributes = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
        divider = attributes.getDrawable(0)!!
        attributes.recycle()
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // For example, a 1080 px wide list with no padding and an inset of 48 gives left 48 and
        // right 1032.
        val left = parent.paddingLeft + inset
        val right = parent.width - parent.paddingRight - inset
        val top = 0
        val bottom = divider.intrinsicHeight
        divider.setBounds(left, top, right, bottom)
        divider.draw(c)

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // Each divider starts below the child's bottom margin, and every child must use
            // RecyclerView.LayoutParams or the cast fails.
            val top = child.bottom + params.bottomMargin
            val bottom = divider.intrinsicHeight + top
            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }
}
