/*
 * Static helpers (@JvmStatic) for Java and Kotlin callers. isHttpError returns false for null and
 * for any error other than a retrofit HttpException. The others cover null-tolerant emptiness,
 * click-listener setters, and a relayout and redraw.
 */
package sa

import android.view.View
import retrofit2.HttpException

/** Small view and error helpers. */
object ViewUtils {

    /** True when [error] is an HTTP error response with the status [code]. */
    @JvmStatic
    fun isHttpError(error: Throwable?, code: Int): Boolean =
        error is HttpException && error.code() == code

    @JvmStatic
    fun setClickListener(view: View, listener: View.OnClickListener?) {
        // A View keeps one OnClickListener, so this replaces any earlier one; passing null clears
        // it.
        view.setOnClickListener(listener)
    }

    @JvmStatic
    fun setOnClick(view: View, action: (View) -> Unit) {
        view.setOnClickListener { action(it) }
    }

    /**
     * Null counts as empty, so null gives false.
     */
    @JvmStatic
    fun isNotEmpty(items: Collection<*>?): Boolean = items != null && items.isNotEmpty()

    /** Sets [action] as the click action of [view], replacing any earlier one. */
    @JvmStatic
    fun setOnClickAction(view: View, action: (View) -> Unit) {
        view.setOnClickListener { action(it) }
    }

    /** Sets [action] as the click action of [view] (same as setOnClickAction). */
    @JvmStatic
    fun setOnClickListener(view: View, action: (View) -> Unit) = setOnClickAction(view, action)

    /** Lays [view] out and redraws it again. */
    @JvmStatic
    fun refresh(view: View) {
        view.requestLayout()
        view.invalidate()
    }
}
