package app.recommendation

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * One collection-time choice (e.g. "Morning") on the recommendation screen; selected = chosen.
 * The choice's key is its tag.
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
    }
}
