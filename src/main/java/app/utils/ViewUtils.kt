/*
 * Shortcuts over utils.DimensionUtils, plus a dp conversion and error logging. dp reads the system
 * Resources density, so it needs no context.
 */
package app.utils

import android.app.Activity
import android.content.res.Resources
import android.util.Log
import android.widget.ImageView

/** This many dp in pixels. */
val Int.dp: Int
    get() = Math.round(this * Resources.getSystem().displayMetrics.density)

/** Loads the picture at [url] into [imageView] (empty when there is none). */
fun loadImage(activity: Activity, url: String?, imageView: ImageView) =
    utils.DimensionUtils.loadImage(activity, url, imageView)

/** Logs the error with its stack trace. */
fun Throwable.logError() {
    // Falls back to the class's simple name when there is no message, so the log line is never
    // empty. Passing the throwable prints its stack trace.
    Log.e("TGTG", message ?: javaClass.simpleName, this)
}

/** Clears the image before a recycled row loads its own. */
fun ImageView.resetImage() = utils.DimensionUtils.resetImage(this)
