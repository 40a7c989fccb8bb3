/*
 * Gathers stateless view, device and session helpers. These cover a locale-based consent check, dp
 * conversion, pager and visibility steps, view height sums, screen height, term titles and a
 * network check. Error display is passed on to utils.DimensionUtils, and the rest are session
 * teardown, inset margins, activity lookup and the reserve button label. hideViewsForMeasure,
 * measureHeight and showViews form a reveal sequence: hide while still laid out, read the sizes
 * after layout, then show at full opacity. Only handleAuthError changes stored state, by clearing
 * the tokens.
 */
package util

import android.content.Context
import android.content.res.Resources
import kotlin.math.roundToInt
import androidx.viewpager2.widget.ViewPager2

object DimensionUtils {

    /** Countries where data collection needs the user's consent first (EEA, UK and Switzerland). */
    private val CONSENT_COUNTRIES = setOf(
        "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT",
        "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO", "GB", "CH"
    )

    @JvmStatic
    fun requiresTrackingConsent(context: Context): Boolean {
        val locales = context.resources.configuration.locales
        // Only the first locale's region counts: fr_FR gives "FR", which requires consent, while
        // en_US does not. A language-only locale has an empty region and returns false, as does an
        // empty locale list.
        return !locales.isEmpty && locales[0].country.uppercase() in CONSENT_COUNTRIES
    }

    /** Density-independent pixels to pixels at the system display density. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    /** Moves [pager] one page back; ViewPager2 ignores it on the first page. */
    @JvmStatic
    fun showPreviousPage(pager: ViewPager2) {
        pager.currentItem = pager.currentItem - 1
    }

    /** Makes the views visible at full opacity. */
    @JvmStatic
    fun showViews(views: List<android.view.View>) {
        for (view in views) {
            // Alpha is reset because hideViewsForMeasure leaves it at 0.
            view.alpha = 1f
            view.visibility = android.view.View.VISIBLE
        }
    }

    @JvmStatic
    fun hideViews(views: List<android.view.View>) {
        // GONE removes them from layout, unlike hideViewsForMeasure.
        for (view in views) view.visibility = android.view.View.GONE
    }

    /** Invisible but laid out, so the next layout pass gives their sizes before they are revealed. */
    @JvmStatic
    fun hideViewsForMeasure(views: List<android.view.View>) {
        for (view in views) {
            view.alpha = 0f
            view.visibility = android.view.View.INVISIBLE
        }
    }

    /** Summed height of the views, vertical margins included. */
    @JvmStatic
    fun measureHeight(views: List<android.view.View>): Int = views.sumOf { view ->
        val params = view.layoutParams as? android.view.ViewGroup.MarginLayoutParams
        // Heights are the last laid-out values, so they are 0 before layout, and params without
        // margins count as 0. Example: 100 plus 8 top plus 12 bottom gives 120.
        view.height + (params?.topMargin ?: 0) + (params?.bottomMargin ?: 0)
    }

    @JvmStatic
    fun screenHeight(windowManager: android.view.WindowManager): Int {
        val metrics = android.util.DisplayMetrics()
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getMetrics(metrics)
        // The default display's height in pixels, as reported by the deprecated getMetrics.
        return metrics.heightPixels
    }

    /** The shown text of each term (com.app.tgtg.activities.login.terms.Term): its title. */
    @JvmStatic
    fun mapTerms(context: Context, terms: java.util.ArrayList<*>): java.util.ArrayList<String> =
        terms.mapTo(java.util.ArrayList()) { term ->
            if (term is com.app.tgtg.activities.login.terms.Term) context.getString(term.titleRes)
            else term.toString()
        }

    /** True when the device has a network connection that reaches the internet. */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? android.net.ConnectivityManager
            ?: return false
        // No connectivity service or no active network reads as offline.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** Tells the user that [error] happened, in the app's own words (no connection, or the generic error). */
    @JvmStatic
    fun showError(context: Context, error: Throwable) = utils.DimensionUtils.showError(context, error)

    /**
     * The session was refused (401 Unauthorized / 403 Forbidden on the token refresh): the tokens
     * are dropped and the app restarts at its launcher, which shows the login for a logged-out user.
     */
    @JvmStatic
    fun handleAuthError(context: Context, reason: String) {
        timber.log.Timber.w("Session ended: %s", reason)
        // Tokens are cleared first, so the session ends even when no launch intent exists.
        config.AppConfig.instance.setTokens(null, null)
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        // NEW_TASK lets a non-activity context start the launcher, and CLEAR_TASK drops the
        // existing back stack so the user cannot go back into the ended session.
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK or android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }

    /** Puts [inset] (e.g. the status bar height) above the view as its top margin. */
    @JvmStatic
    fun applyTopInset(view: android.view.View, inset: Int) {
        (view.layoutParams as? android.view.ViewGroup.MarginLayoutParams)?.let {
            // Replaces the top margin rather than adding to it; views whose params have no margins
            // are left alone.
            it.topMargin = inset
            view.layoutParams = it
        }
    }

    /** Puts [inset] (e.g. the navigation bar height) below the view as its bottom margin. */
    @JvmStatic
    fun applyBottomInset(view: android.view.View, inset: Int) {
        (view.layoutParams as? android.view.ViewGroup.MarginLayoutParams)?.let {
            // Replaces the bottom margin in the same way, leaving views without margin params
            // untouched.
            it.bottomMargin = inset
            view.layoutParams = it
        }
    }

    /** The activity a (possibly wrapped) context belongs to, or null. */
    @JvmStatic
    fun findActivity(context: android.content.Context?): android.app.Activity? {
        var current = context
        // Unwraps base contexts until an Activity appears: a ContextThemeWrapper around an
        // Activity yields that Activity, while an Application context or null yields null.
        while (current is android.content.ContextWrapper) {
            if (current is android.app.Activity) return current
            current = current.baseContext
        }
        return null
    }

    /**
     * The reserve button's label for [item]: "Reserve" while it can be reserved, otherwise why not
     * (sold out / not available). With [disabled] the button is off, so the reason is shown even for
     * an item that still has bags.
     */
    @JvmStatic
    fun getButtonText(context: Context, item: com.app.tgtg.model.remote.item.response.Item, disabled: Boolean): String = when {
        // Checked first, so stock decides before the disabled flag: 0 bags and disabled give the
        // sold-out text, 3 bags and disabled give the unavailable text.
        item.itemsAvailable <= 0 -> context.getString(com.app.tgtg.R.string.discover_stock_sold_out)
        // Any state other than AVAILABLE also counts as unavailable.
        disabled || item.itemState != com.app.tgtg.model.remote.item.response.ItemState.AVAILABLE ->
            context.getString(com.app.tgtg.R.string.item_view_button_unavailable)
        else -> context.getString(com.app.tgtg.R.string.checkout_view_buy_button)
    }
}
