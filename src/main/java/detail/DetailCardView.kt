/*
 * A frame that holds a card with id cardView, adding one at construction when none is found, so
 * code that animates the card's height can look it up by id.
 */
package detail

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import com.app.tgtg.R

/** The detail card view: a frame holding the card (id cardView) whose height the expand animation sets. */
open class DetailCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    init {
        if (findViewById<CardView>(R.id.cardView) == null) {
            // The added card fills the width and wraps its height. findCachedView runs
            // findViewById on every call, so it finds this card by id like any other child.
            addView(CardView(context).apply { id = R.id.cardView }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    /** The card's content rows that fade out when the card expands. */
    @JvmField
    val views: MutableList<android.view.View> = mutableListOf()

    /** A view of this card by id (null when absent). */
    fun findCachedView(id: Int): android.view.View? = findViewById(id)

    companion object {}
}
