/*
 * A shared holder for the review state. onOptionSelected only invokes the listener, if one is set,
 * and leaves optionSelected for the caller to set.
 */
package review

import com.google.android.play.core.review.ReviewInfo

/** Holds the in-app review request the store handed over, until the review flow is launched. */
class ReviewManager {
    var reviewInfo: ReviewInfo? = null

    /** True once the user picked a review option (the option buttons stop taking taps). */
    var optionSelected: Boolean = false

    /** Told when a review option is picked. */
    var onOptionSelectedListener: (() -> Unit)? = null

    fun onOptionSelected() {
        onOptionSelectedListener?.invoke()
    }
}
