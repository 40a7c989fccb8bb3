/*
 * One object implements several unrelated callback interfaces, and each override casts the
 * constructor's first and second values to the types it expects. An instance must therefore be
 * built with the pair its callback site needs, or the cast throws ClassCastException when the
 * callback runs. The overrides report per-key values to a metrics store, show a snackbar above the
 * bottom navigation, pass a 3-D Secure result to the fragment's client, gate one call on two
 * flags, settle a completion source, and forward edited text to an MBWay view.
 */
package app.payment

import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.checkout.PaymentFragment
import app.ui.base.UpdateFragment
import app.ui.callbacks.BaseActivity
import com.adyen.checkout.components.ui.view.AdyenTextInputEditText
import com.adyen.checkout.mbway.MBWayView
import com.app.tgtg.R
import com.braintreepayments.api.a3_2
import com.braintreepayments.api.b3_2
import com.braintreepayments.api.c3_2
import com.braintreepayments.api.t2_2
import com.braintreepayments.api.u2_2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.material.textfield.TextInputLayout
import h4.d_2
import ja.o0_2
import ma.g
import ob.h_2
import og.a0_2
import vb.c_2
import xa.u_2
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import zb.a_2

/**
 * Shared callback object: each interface method reads [first] and [second]
 * as the values captured by its own caller.
 */
class PaymentUiCallbacks(@JvmField val first: Any?, @JvmField val second: Any?) :
    AdyenTextInputEditText.Listener, c3_2, io.reactivex.rxjava3.functions.Consumer<Any>, g.a_2, a_2.a_3, h_2 {

    override fun a(): Any? {
        val tracker = first as Uploader
        val codes = second as Map<String, Int>
        // Each map entry makes one call, with the Int value and the String key passed in that
        // order; an empty map makes no calls.
        for (entry in codes.entries) {
            tracker.clientHealthMetricsStore.d(entry.value, c_2.a_2.INVALID_PAYLOD, entry.key)
        }
        return null
    }

    override fun accept(obj: Any) {
        val updateFragment = first as UpdateFragment
        val str = second as String
        val insetsEvent = obj as BaseActivity.InsetsEvent
        // The snackbar anchors to this cached bottom navigation view, so the fragment must still
        // hold it when the event arrives.
        val view: View = updateFragment.findCachedViewById(R.id.bottomNavigationBar) as BottomNavigationView
        val snackbar = Snackbar.make(view, view.resources.getText(R.string.in_app_update_download_complete_snackbar), Snackbar.LENGTH_INDEFINITE)
        val listener = d_2(updateFragment, 2)
        val actionView = ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView
        // A null or empty label hides the action and removes its click listener. Any other text
        // shows the action, and clicking it runs the d_2 listener through ze.g.
        if (!TextUtils.isEmpty(str)) {
            snackbar.hasAction = true
            actionView.visibility = View.VISIBLE
            actionView.text = str
            actionView.setOnClickListener(ze.g(snackbar, listener))
        } else {
            actionView.visibility = View.GONE
            actionView.setOnClickListener(null)
            snackbar.hasAction = false
        }
        val white = androidx.core.content.ContextCompat.getColor(updateFragment.requireContext(), android.R.color.white)
        ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(white)
        val snackbarView = snackbar.view
        val marginLayoutParams = snackbar.view.layoutParams as ViewGroup.MarginLayoutParams
        // The values are raw pixels. The bottom margin stacks the nav bar height, 24 and the
        // event's inset, so a 56 bar with a 48 inset gives 128.
        marginLayoutParams.setMargins(24, 24, 24, updateFragment.bottomNavViewHeight + 24 + insetsEvent.bottomInset)
        snackbarView.layoutParams = marginLayoutParams
        snackbarView.background = androidx.core.content.ContextCompat.getDrawable(updateFragment.requireContext(), R.drawable.snackbar_bg)
        snackbar.show()
    }

    override fun b(result: b3_2?, exc: Exception?) {
        val paymentFragment = first as PaymentFragment
        val payload = second as a3_2
        // The exception only raises a toast and does not return, so when both arguments are
        // non-null the result branch below still runs.
        if (exc != null) {
            Toast.makeText(paymentFragment.requireContext(), exc.message, Toast.LENGTH_SHORT).show()
        }
        if (result != null) {
            val client = paymentFragment.threeDSecureClient
            // With no client the result is dropped without notice.
            if (client != null) {
                val activity = paymentFragment.requireActivity()
                val callback = t2_2(client)
                client.b.d(u2_2(client, activity, payload, result, callback))
            }
        }
    }

    override fun c() {
        val settings = first as u_2?
        if (!cb.a_2.b(ma.b_2::class.java)) {
            try {
                val appId = second as String
                var enabled = false
                val flagSet = settings != null && settings.j
                if (!cb.a_2.b(o0_2::class.java)) {
                    try {
                        o0_2.a.d()
                        // If the o0_2 check returns true or these calls throw, enabled stays false
                        // and the final call is skipped.
                        enabled = o0_2.g.a()
                    } catch (th: Throwable) {
                        cb.a_2.a(th, o0_2::class.java)
                    }
                }
                // Both the settings flag j and enabled must be true, and a null settings counts as
                // false.
                if (flagSet && enabled) {
                    ma.b_2.a.a(appId)
                }
            } catch (th2: Throwable) {
                cb.a_2.a(th2, ma.b_2::class.java)
            }
        }
    }

    override fun e(exc: Exception?) {
        val completionSource = first as ud.h_2
        val value = second as a0_2
        // An exception takes precedence, and value is used only when exc is null.
        if (exc != null) {
            completionSource.c(exc)
        } else {
            completionSource.d(value)
        }
    }

    override fun onTextChanged(editable: Editable) {
        // The casts require the caller to pass an MBWayView first and a TextInputLayout second.
        MBWayView.a(first as MBWayView, second as TextInputLayout, editable)
    }
}
