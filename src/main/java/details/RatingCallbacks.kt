/*
 * The two calls the rating sheet makes: one when it closes and one when an overall score is sent.
 */
package details

/** What the order-rating sheet reports back (declared in Kotlin so callers may name the arguments). */
interface RatingCallbacks {
    fun onRatingClosed(rated: Boolean, isNotFreshFeedbackSend: Boolean)

    fun onOverallRated(isTopRating: Boolean)
}
