/*
 * A clickable, padded TextView whose selected look comes from its background drawable. The key
 * falls back to the visible text when the tag is missing or is not a String.
 */
package app.recommendation

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * One collection-time choice (e.g. "Morning") on the recommendation screen; selected = chosen,
 * shown by its background. The choice's key is its tag.
 */
class RecommendationSelectorCollectionTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /** The key of this collection time, e.g. "MORNING". */
    val timeKey: String
        get() = (tag as? String) ?: text.toString()

    init {
        isClickable = true
        setBackgroundResource(com.app.tgtg.R.drawable.recommendation_choice_background)
        // 12 dp horizontally and half that vertically, for example 24 and 12 px at density 2.0.
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding / 2, padding, padding / 2)
    }
}
