/*
 * Static helpers for screens and item cards: build and device facts, keyboard and window colours,
 * text checks, network state, error toasts, image loading, and an item card's stock label and
 * availability. Several build on each other: stockBackground and isAvailable use isItemAvailable,
 * showError uses logException and isOnline, and resetImage and loadImage share the image view's
 * tag to drop late downloads.
 */
package utils

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.view.Window
import androidx.core.content.ContextCompat

object DimensionUtils {

    @JvmStatic
    fun getDeviceInfo(context: Context): String =
        "${Build.MANUFACTURER} ${Build.MODEL}; Android ${Build.VERSION.RELEASE}; ${context.packageName}"

    @JvmStatic
    fun setStatusBarColor(window: Window, context: Context, colorRes: Int) {
        window.statusBarColor = ContextCompat.getColor(context, colorRes)
    }

    /**
     * Infix and binds tighter than ==, so the flags are masked first; a clear debuggable bit means
     * a release build.
     */
    @JvmStatic
    fun isReleaseBuild(context: Context): Boolean =
        context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE == 0

    /** True when [email] is not an e-mail address (name@domain.tld). */
    @JvmStatic
    fun isInvalidEmail(email: String): Boolean = !android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /** Hides the soft keyboard from the activity's focused view, if any. */
    @JvmStatic
    fun hideKeyboard(activity: android.app.Activity) {
        // Without a focused view there is no window token to hide from, so nothing happens.
        val view = activity.currentFocus ?: return
        // A missing input method service skips the hide through the safe call.
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager?
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** True for null, empty or whitespace-only text. */
    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text == null || text.isBlank()

    /** True when [text] is null or has no characters. */
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text == null || text.isEmpty()

    /** The name shown for an item: its own name, or the store's name when the item has none. */
    @JvmStatic
    fun itemName(@Suppress("UNUSED_PARAMETER") context: Context?, item: com.app.tgtg.model.remote.item.response.Item): String? =
        item.information.name?.takeIf { it.isNotBlank() } ?: item.store.storeName

    /** True when the device has a connected network. */
    @JvmStatic
    fun isOnline(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager?
            ?: return false
        // A null active network, or one not connected, gives false; only an explicit true counts
        // as online.
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }

    /** Colours the window's background and status bar with [colorRes]. */
    @JvmStatic
    fun applyWindowColor(window: Window, context: Context, colorRes: Int) {
        val color = androidx.core.content.ContextCompat.getColor(context, colorRes)
        window.decorView.setBackgroundColor(color)
        window.statusBarColor = color
    }

    /** Logs a handled exception (nothing is reported to a crash service here). */
    @JvmStatic
    fun logException(e: Throwable?) {
        // A null throwable is dropped; otherwise Timber logs it at error level with its stack
        // trace.
        if (e != null) timber.log.Timber.e(e)
    }

    /** [dp] in pixels for the current display density. */
    @JvmStatic
    fun dpToPx(dp: Int): Int =
        Math.round(dp * android.content.res.Resources.getSystem().displayMetrics.density)

    // --- Item cards (Discover, Favourites, map markers) ---


    /** True when the item has bags left and is not closed today. */
    @JvmStatic
    fun isItemAvailable(item: com.app.tgtg.model.remote.item.response.Item): Boolean =
        item.itemsAvailable > 0 && item.itemState != com.app.tgtg.model.remote.item.response.ItemState.INACTIVE_TODAY

    @JvmStatic
    fun isAvailable(item: com.app.tgtg.model.remote.item.response.Item): Boolean = isItemAvailable(item)

    /** The item's name, or the store's name when the item has none. */
    @JvmStatic
    fun itemNameText(context: Context, item: com.app.tgtg.model.remote.item.response.Item): String =
        item.information.name?.takeIf { it.isNotBlank() } ?: item.store.storeNameAndBranch ?: ""

    /** "N left" or "Sold out"; [forVoice] gives the longer spoken form. */
    @JvmStatic
    fun stockText(context: Context, item: com.app.tgtg.model.remote.item.response.Item, forVoice: Boolean): String =
        if (item.itemsAvailable > 0) {
            // The count fills the string's format argument: with 4 left, the short or spoken text
            // carries 4.
            context.getString(
                if (forVoice) com.app.tgtg.R.string.discover_stock_left_voice else com.app.tgtg.R.string.discover_stock_left,
                item.itemsAvailable
            )
        } else {
            // Zero or a negative count gives sold out, whatever the item's state.
            context.getString(com.app.tgtg.R.string.discover_stock_sold_out)
        }

    /** The stock label's rounded background: green while available, gray when not. */
    @JvmStatic
    fun stockBackground(context: Context, item: com.app.tgtg.model.remote.item.response.Item, radiusDp: Int): android.graphics.drawable.Drawable =
        android.graphics.drawable.GradientDrawable().apply {
            // dpToPx uses the system display density: a radius of 8 dp at density 2.0 becomes 16
            // px, rounded to the nearest pixel.
            cornerRadius = dpToPx(radiusDp).toFloat()
            // The colour follows isItemAvailable, not the count alone: 3 left but INACTIVE_TODAY
            // gives gray while stockText still shows 3 left.
            setColor(ContextCompat.getColor(context, if (isItemAvailable(item)) com.app.tgtg.R.color.brand_green_dark else com.app.tgtg.R.color.gray))
        }

    /** Clears an image view before a recycled card loads its new picture. */
    @JvmStatic
    fun resetImage(view: android.widget.ImageView) {
        // With the tag cleared, a download still running for the old url fails its tag check in
        // loadImage and is dropped.
        view.tag = null
        view.setImageDrawable(null)
    }

    @JvmStatic
    fun loadCoverImage(activity: android.app.Activity, url: String?, view: android.widget.ImageView) = loadImage(activity, url, view)

    @JvmStatic
    fun loadLogo(activity: android.app.Activity, url: String?, view: android.widget.ImageView) = loadImage(activity, url, view)

    /**
     * Loads the picture at [url] off the main thread and shows it, unless the view was given another
     * url meanwhile (recycled card). A missing url or a failed download leaves the view empty.
     */
    @JvmStatic
    fun loadImage(activity: android.app.Activity, url: String?, view: android.widget.ImageView) {
        // A null or blank url returns before the tag is set, leaving the view's tag and picture as
        // they were.
        if (url.isNullOrBlank()) return
        // The tag records the latest url asked for this view; a result is shown only if it still
        // matches.
        view.tag = url
        // Each call starts its own plain thread, with no pool, cache or cancellation; download and
        // decoding block only that thread.
        Thread {
            val bitmap = try {
                java.net.URL(url).openStream().use { android.graphics.BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                null
            }
            if (bitmap != null) {
                // The view is touched only on the UI thread. With calls for url A then url B, the
                // tag reads B when A's download ends, so A's bitmap is dropped.
                activity.runOnUiThread { if (view.tag == url) view.setImageBitmap(bitmap) }
            }
        }.start()
    }

    /** True when [item] can't be reserved now: sold out, not selling today, or none left. */
    @JvmStatic
    fun isItemUnavailable(item: com.app.tgtg.model.remote.item.response.Item): Boolean =
        item.itemState != com.app.tgtg.model.remote.item.response.ItemState.AVAILABLE || item.itemsAvailable <= 0

    /** Tells the user that [error] happened: no connection, or a generic error. */
    @JvmStatic
    fun showError(context: Context, error: Throwable) {
        logException(error)
        // Connectivity at the moment of the call, not the kind of error, chooses the text: a
        // server error while offline still shows the no-connection message.
        val message = if (!isOnline(context)) {
            com.app.tgtg.R.string.generic_error_unable_to_connect_to_internet_please_try_again_later
        } else {
            com.app.tgtg.R.string.generic_err_undefined_error
        }
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show()
    }
}
