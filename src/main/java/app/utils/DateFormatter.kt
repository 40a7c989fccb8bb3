/*
 * Every public function sends its string input through parseDate, so all callers share one rule:
 * null for unreadable input. Day checks go through sameDay, which uses the device's default
 * calendar and zone, so "today" follows the device clock rather than UTC. Each call creates its
 * formatter afresh, and the object holds no mutable state.
 */
package app.utils

import android.content.Context
import android.text.format.DateFormat
import com.app.tgtg.model.remote.item.PickupInterval
import com.app.tgtg.model.remote.item.response.ItemState
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Dates as the backend sends them (ISO 8601 in UTC, e.g. "2024-05-01T17:30:00Z") parsed and shown
 * in the device's time zone and format.
 */
object DateFormatter {

    /**
     * Tried in this order. A date-only string fails the first three patterns and is read as
     * midnight UTC by the last.
     */
    private val patterns = listOf("yyyy-MM-dd'T'HH:mm:ssX", "yyyy-MM-dd'T'HH:mm:ss.SSSX", "yyyy-MM-dd'T'HH:mmX", "yyyy-MM-dd")
    private val fraction = Regex("""\.(\d+)""")

    /** The date of an ISO 8601 string; null for null or unparseable input. */
    @JvmStatic
    fun parseDate(value: String?): Date? {
        if (value.isNullOrBlank()) return null
        // A fraction of any length (Instant.toString() sends up to 9 digits) is cut or padded to milliseconds.
        val time = fraction.replace(value) { "." + (it.groupValues[1] + "00").take(3) }
        // Example: "2024-05-01T17:30:00.5Z" becomes "...00.500Z" and ".123456789" becomes ".123",
        // so the millisecond pattern reads both.
        for (pattern in patterns) {
            // A fresh SimpleDateFormat for each attempt, because the class is not thread-safe and
            // this object may be called from any thread.
            val format = SimpleDateFormat(pattern, Locale.US)
            format.timeZone = TimeZone.getTimeZone("UTC")
            try {
                return format.parse(time)
            } catch (e: ParseException) {
                // next pattern
            }
        }
        return null
    }

    /**
     * Compares year and day-of-year in the device's zone. add rolls the year over, so offset 1 on
     * 31 December matches 1 January.
     */
    private fun sameDay(date: Date, offsetDays: Int): Boolean {
        val day = Calendar.getInstance()
        day.add(Calendar.DAY_OF_YEAR, offsetDays)
        val other = Calendar.getInstance()
        other.time = date
        return day.get(Calendar.YEAR) == other.get(Calendar.YEAR) &&
            day.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR)
    }

    /** True when the date lies on today's calendar day; false for null or unparseable input. */
    @JvmStatic
    fun isToday(value: String?): Boolean = parseDate(value)?.let { sameDay(it, 0) } ?: false

    /** The date in the device's medium date format ("" when it can't be parsed). */
    @JvmStatic
    fun formatDate(context: Context, value: String?): String =
        parseDate(value)?.let { DateFormat.getMediumDateFormat(context).format(it) } ?: ""

    /** The time of day, HH:mm ("" for null). */
    @JvmStatic
    fun formatTime(date: Date?): String =
        date?.let { SimpleDateFormat("HH:mm", Locale.getDefault()).format(it) } ?: ""

    /**
     * The pickup window, "HH:mm - HH:mm", prefixed by the date when it is not today (or when
     * [withDate] is set). A sold-out or inactive item still shows its window.
     */
    @JvmStatic
    fun formatPickupInterval(context: Context, interval: PickupInterval, state: ItemState?, withDate: Boolean): String {
        // A missing or unreadable start gives "", while a missing end shows only the start time.
        val start = parseDate(interval.intervalStart) ?: return ""
        val end = parseDate(interval.intervalEnd)
        val window = if (end != null) formatTime(start) + " - " + formatTime(end) else formatTime(start)
        // Example: with withDate false, a window starting today gives "17:00 - 18:00", and one
        // starting tomorrow gets the medium date and a space in front.
        return if (withDate || !sameDay(start, 0)) {
            DateFormat.getMediumDateFormat(context).format(start) + " " + window
        } else {
            window
        }
    }

    /** The current time in milliseconds (one place to read the clock). */
    @JvmStatic
    fun currentTimeMillis(): Long = System.currentTimeMillis()

    /**
     * True when the date lies on tomorrow's calendar day in the device's zone; false for null or
     * unreadable input.
     */
    @JvmStatic
    fun isTomorrow(value: String?): Boolean = parseDate(value)?.let { sameDay(it, 1) } ?: false

    /** True when the time is before now; an unreadable or missing time counts as not past. */
    @JvmStatic
    fun isPast(value: String?): Boolean = parseDate(value)?.let { it.time < currentTimeMillis() } ?: false

    /** The pickup window as times only, e.g. "17:00 - 18:00". */
    @JvmStatic
    fun formatPickupTime(context: Context, interval: PickupInterval): String {
        // Unlike formatPickupInterval, never adds a date, even for a window on another day.
        val start = parseDate(interval.intervalStart) ?: return ""
        val end = parseDate(interval.intervalEnd)
        return if (end != null) formatTime(start) + " - " + formatTime(end) else formatTime(start)
    }

    /** A date as day and month, e.g. "24 Dec"; empty for null. */
    @JvmStatic
    fun formatDate(date: Date?): String =
        date?.let { SimpleDateFormat("d MMM", Locale.getDefault()).format(it) } ?: ""

    /** The date's time in milliseconds; 0 when it can't be read. */
    @JvmStatic
    fun toMillis(value: String?): Long = parseDate(value)?.time ?: 0L

    /** A time stamp as date and time in the user's format; throws ParseException when unreadable. */
    @JvmStatic
    @Throws(ParseException::class)
    fun formatDateTime(context: Context, value: String?): String {
        // Unlike the other formatters, an unreadable value throws here instead of giving "", so
        // callers must catch ParseException. The error offset is always 0.
        val date = parseDate(value) ?: throw ParseException("Unreadable date: $value", 0)
        return DateFormat.getMediumDateFormat(context).format(date) + " " + DateFormat.getTimeFormat(context).format(date)
    }

    /** The time of day of a time stamp in the user's format; empty when unreadable. */
    @JvmStatic
    fun formatTime(context: Context, value: String?): String =
        parseDate(value)?.let { DateFormat.getTimeFormat(context).format(it) } ?: ""
}
