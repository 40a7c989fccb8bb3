/*
 * Inflates update_fragment. Once the view exists, it creates the in-app update manager and makes
 * the popup background hide on touch. The banner helpers look views up through the current view
 * each time, so they do nothing before onCreateView or after the view is destroyed. startUpdate
 * must come after onViewCreated, because updateManager is lateinit.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.utils.DateFormatter
import com.app.tgtg.R
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Host of the main tabs (layout update_fragment): the bottom navigation bar, the collection-time
 * alert banner (BannerUpdater / BannerAnimator) with its voucher tooltip, and the flexible in-app
 * update (startUpdate, result under [REQUEST_CODE]).
 */
open class UpdateFragment : Fragment() {

    companion object {
        /** Read by callers only to make sure the class is initialised. */
        @JvmField
        val INIT_MARKER = 0

        /** Request code of the flexible in-app update flow. */
        const val REQUEST_CODE = 1269
    }

    lateinit var updateManager: AppUpdateManager

    /** Height of the bottom navigation bar in pixels (0 before layout). */
    val bottomNavViewHeight: Int
        get() = view?.findViewById<View>(R.id.bottomNavigationBar)?.height ?: 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.update_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateManager = AppUpdateManagerFactory.create(requireContext())
        view.findViewById<View>(R.id.clPopupBackground)?.setOnTouchListener(HideOnTouchListener.INSTANCE)
    }

    /** A view of this fragment's layout by id (null before the view exists or when absent). */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    /**
     * Puts the banner (and the voucher tooltip) in their start state for BannerAnimator: moved up by
     * their height and transparent.
     */
    fun prepareBanner() {
        for (id in intArrayOf(R.id.alertBanner, R.id.svPopupBox, R.id.ivTriangle)) {
            val v = findCachedViewById(id) ?: continue
            // Moves each view up by its own height, or by 56 dp when it has not been laid out yet,
            // for example -112 px at density 2.0.
            v.translationY = -(if (v.height > 0) v.height else v.resources.displayMetrics.density.times(56)).toFloat()
        }
        // Only the banner and the background start transparent; the popup box and triangle only
        // move.
        findCachedViewById(R.id.alertBanner)?.alpha = 0f
        findCachedViewById(R.id.clPopupBackground)?.alpha = 0f
    }

    /**
     * The banner text for an event [seconds] away at [time] (ISO 8601): under a minute
     * [resInOneMinute]; under an hour [resIn] with the minutes; today [resToday] / tomorrow
     * [resTomorrow] with the time; later [resDate] with date and time ([resTomorrow] when
     * [resDate] is -1).
     */
    fun buildBannerText(
        seconds: Long,
        time: String,
        resToday: Int,
        resTomorrow: Int,
        resDate: Int,
        resIn: Int,
        resInOneMinute: Int
    ): String {
        val res = resources
        // The checks run from shortest delay to longest. For example, 45 s gives resInOneMinute,
        // 1500 s gives resIn with "25", and 119 s gives "1" because toMinutes truncates. Anything
        // from 3600 s up goes on to the date checks.
        if (seconds < 60) return res.getString(resInOneMinute)
        if (seconds < 3600) return res.getString(resIn, TimeUnit.SECONDS.toMinutes(seconds).toString())
        val date = DateFormatter.parseDate(time)
        val clock = DateFormatter.formatTime(date)
        if (DateFormatter.isToday(time)) return res.getString(resToday, clock)
        // Tomorrow is the current moment plus one day, compared by year and day of year, so a
        // tomorrow that falls across a year change still matches.
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) }
        // When the time cannot be parsed, date is null and isTomorrow is false, so the text falls
        // through to resDate, or to resTomorrow when resDate is -1.
        val at = Calendar.getInstance().apply { if (date != null) this.time = date }
        val isTomorrow = date != null && at.get(Calendar.YEAR) == tomorrow.get(Calendar.YEAR) &&
            at.get(Calendar.DAY_OF_YEAR) == tomorrow.get(Calendar.DAY_OF_YEAR)
        // A resDate of -1 means there is no date wording, so anything later than today uses the
        // tomorrow wording.
        if (isTomorrow || resDate == -1) return res.getString(resTomorrow, clock)
        return res.getString(resDate, DateFormatter.formatDate(requireContext(), time), clock)
    }

    /** Asks the store for an update and starts the flexible update flow when one is allowed. */
    fun startUpdate() {
        val activity = activity ?: return
        // The answer arrives asynchronously. The activity captured when startUpdate was called is
        // the one the flow starts from.
        updateManager.appUpdateInfo.addOnSuccessListener { info: AppUpdateInfo ->
            val flexible = AppUpdateOptions.defaultOptions(0)
            // The same update type, 0, is used for the check and for the start call, so the flow
            // started is the one that was just allowed.
            if (info.updateAvailability() == AppUpdateInfo.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(flexible)) {
                try {
                    updateManager.startUpdateFlowForResult(info, 0, activity, REQUEST_CODE)
                } catch (e: Exception) {
                    // No store to update from: the app keeps running as it is.
                }
            }
        }
    }

    /** Closes the voucher tooltip. */
    fun close() {
        // Hides only the tooltip parts; the alert banner stays as it is.
        for (id in intArrayOf(R.id.svPopupBox, R.id.ivTriangle, R.id.clPopupBackground)) {
            findCachedViewById(id)?.visibility = View.GONE
        }
    }
}
