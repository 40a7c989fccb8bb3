/*
 * Lists the reasons offered when rating an order. Each pairs the string sent to analytics with the
 * string resource shown on screen. The constants fall into three groups by prefix: content
 * complaints, store experience complaints and praise for a good rating.
 */
package n7

import com.app.tgtg.R

/** Reasons a user gives with an order rating; [analyticsValue] is what analytics receives. */
enum class RatingReason(val analyticsValue: String, val textRes: Int) {
    /**
     * analyticsValue and textRes repeat across groups (nothing_in_particular and other_reason
     * appear under both CONTENT_ and STOREEXPERIENCE_). Neither value alone identifies a constant;
     * the constant name does.
     */
    CONTENT_NOTHING_IN_PARTICULAR("nothing_in_particular", R.string.rating_reason_nothing_in_particular),
    CONTENT_NOT_ENOUGH_FOOD("not_enough_food", R.string.rating_reason_not_enough_food),
    CONTENT_NOT_ENOUGH_VARIETY("not_enough_variety", R.string.rating_reason_not_enough_variety),
    CONTENT_NOT_FRESH("not_fresh", R.string.rating_reason_not_fresh),
    CONTENT_BAD_TASTE("bad_taste", R.string.rating_reason_bad_taste),
    CONTENT_EXPECTED_SOMETHING_ELSE("expected_something_else", R.string.rating_reason_expected_something_else),
    CONTENT_OTHER_REASON("other_reason", R.string.rating_reason_other),
    STOREEXPERIENCE_NOTHING_IN_PARTICULAR("nothing_in_particular", R.string.rating_reason_nothing_in_particular),
    STOREEXPERIENCE_UNTRAINED_STAFF("untrained_staff", R.string.rating_reason_untrained_staff),
    STOREEXPERIENCE_FELT_UNWELCOME("felt_unwelcome", R.string.rating_reason_felt_unwelcome),
    STOREEXPERIENCE_SWIPING_CONFUSION("swiping_confusion", R.string.rating_reason_swiping_confusion),
    STOREEXPERIENCE_LONG_WAIT("long_wait", R.string.rating_reason_long_wait),
    STOREEXPERIENCE_BAD_PACKING("bad_packing", R.string.rating_reason_bad_packing),
    STOREEXPERIENCE_OTHER_REASON("other_reason", R.string.rating_reason_other),
    /**
     * Reordering constants changes their ordinals and the order in which values() returns them.
     */
    GOOD_RATING_REASON_GREAT_VALUE("great_value", R.string.rating_reason_great_value),
    GOOD_RATING_REASON_GREAT_AMOUNT("great_amount", R.string.rating_reason_great_amount),
    GOOD_RATING_REASON_DELICIOUS_FOOD("delicious_food", R.string.rating_reason_delicious_food),
    GOOD_RATING_REASON_FRIENDLY_STAFF("friendly_staff", R.string.rating_reason_friendly_staff),
    GOOD_RATING_REASON_GREAT_VARIETY("great_variety", R.string.rating_reason_great_variety),
    GOOD_RATING_REASON_QUICK_COLLECTION("quick_collection", R.string.rating_reason_quick_collection)
}
