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
}
