/*
 * Text formatting for money and distances in the device's locale. format builds an exact
 * BigDecimal from the minor units and the scale. It prints that value with the locale's currency
 * pattern and, when the price names a currency, with that currency's symbol. formatPrice is a
 * second entry point to format.
 */
package app.formatting

import com.app.tgtg.model.remote.payment.Price
import java.math.BigDecimal
import java.util.Currency
import java.util.Locale

/** Formats prices held in minor units (4.99 EUR is minorUnits 499, decimals 2). */
object PriceFormatter {

    /**
     * The price as amount with all of the price's own decimals ("€2.10") and the currency symbol;
     * "" for a null price. One format on every screen, so [minFractionDigits] (callers pass 0, 1
     * or 2) changes nothing.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun format(price: Price?, minFractionDigits: Int): String {
        if (price == null) return ""
        // The scale equals decimals: minorUnits 499 with decimals 2 gives exactly 4.99, with no
        // floating-point rounding.
        val amount = BigDecimal.valueOf(price.minorUnits.toLong(), price.decimals)
        val format = java.text.NumberFormat.getCurrencyInstance(Locale.getDefault())
        // A null code skips this step. An unknown code makes Currency.getInstance throw;
        // runCatching drops that, and the locale's own currency stays.
        price.currency?.let { code ->
            runCatching { format.currency = Currency.getInstance(code) }
        }
        // Minimum and maximum both equal decimals, so with 2 decimals 499 prints as 4.99 and 210
        // as 2.10; a negative decimals prints no fraction.
        format.minimumFractionDigits = price.decimals.coerceAtLeast(0)
        format.maximumFractionDigits = format.minimumFractionDigits
        return format.format(amount)
    }

    /** Same as [format]. */
    @JvmStatic
    fun formatPrice(price: Price?, minFractionDigits: Int): String = format(price, minFractionDigits)

    /** A distance in km: metres below 1 km ("850 m"), else one decimal ("2.4 km"). */
    @JvmStatic
    fun formatDistance(distanceKm: Double): String =
        if (distanceKm < 1.0) "${Math.round(distanceKm * 1000)} m"
        else String.format(Locale.getDefault(), "%.1f km", distanceKm)
}
