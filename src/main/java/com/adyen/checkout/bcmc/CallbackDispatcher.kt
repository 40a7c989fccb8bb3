/*
 * Routes callbacks from several listener interfaces to one target object, casting both the target
 * and the callback argument to the types each path expects. The methods accept, onActivityResult,
 * g and onTextChanged branch on kind, because those interfaces serve more than one target. The
 * methods apply, onFailure, onComplete and onSuccess ignore kind and cast target directly. If kind
 * does not match the object passed as target, the cast fails at runtime. The only state is the two
 * constructor values, which never change.
 */
package com.adyen.checkout.bcmc

import android.app.Activity
import android.content.IntentSender
import android.database.Cursor
import android.text.Editable
import android.util.Log
import android.widget.Button
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.adyen.checkout.card.ui.AddressFormInput
import com.adyen.checkout.components.ui.view.AdyenTextInputEditText
import com.app.tgtg.R
import com.app.tgtg.activities.filter.FilterActivity
import com.app.tgtg.activities.login.optin.OptInActivity
import com.app.tgtg.activities.tabmorestuff.contactus.ContactUsActivity
import com.app.tgtg.activities.tabmorestuff.orderList.OrderListActivity
import com.app.tgtg.model.remote.order.OrderState
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.play.core.review.ReviewInfo
import com.google.firebase.abt.AbtException
import insets.InsetsTracker.InsetsEvent
import java.util.concurrent.CountDownLatch
import org.json.JSONException
import review.ReviewManager
import com.google.android.play.core.tasks.Task
import ud.b0_2
import ud.g
import ui.ViewExtensions
import app.ui.base.UpdateFragment
import util.DimensionUtils
import yb.o_2

/**
 * Forwards callbacks to their target; [kind] selects the target where several share one interface.
 */
class CallbackDispatcher(val target: Any, val kind: Int) : AdyenTextInputEditText.Listener, io.reactivex.rxjava3.functions.Consumer<Any>, com.google.android.play.core.tasks.OnSuccessListener<Any?>, com.google.android.play.core.tasks.OnCompleteListener<Any?>,
	ActivityResultCallback<ActivityResult>, com.google.android.gms.tasks.OnFailureListener, o_2.a_2, ud.a_2 {

	/**
	 * Kind 2 pads the FilterActivity toolbar by the top inset and the positive button by the
	 * bottom inset. Any other kind treats target as OptInActivity, whose close button and graphics
	 * take the top inset and whose negative button takes the bottom inset.
	 */
	override fun accept(o: Any) {
		when (kind) {
			2 -> {
				val activity = target as FilterActivity
				val insets = o as InsetsEvent
				val layout = activity.findCachedViewById(R.id.toolbar) as LinearLayout
				ViewExtensions.applyInsetPadding(layout, insets.top, 0, 13)
				val button = activity.findCachedViewById(R.id.btnPositive) as Button
				DimensionUtils.applyBottomInset(button, insets.bottom)
			}
			else -> {
				val activity = target as OptInActivity
				val insets = o as InsetsEvent
				DimensionUtils.applyTopInset(activity.binding!!.btnClose, insets.top)
				DimensionUtils.applyTopInset(activity.binding!!.graphics, insets.top)
				DimensionUtils.applyBottomInset(activity.binding!!.btnNegative, insets.bottom)
			}
		}
	}

	/**
	 * Walks every remaining cursor row, passing the int in column 0 and the string in column 1 to
	 * store.d with MESSAGE_TOO_OLD. An empty cursor makes no calls. The method always returns
	 * null.
	 */
	override fun apply(o: Any?): Any? {
		val store = target as o_2
		val cursor = o as Cursor
		while (cursor.moveToNext()) {
			val count = cursor.getInt(0)
			val source = cursor.getString(1)
			store.d(count, vb.c_2.a_2.MESSAGE_TOO_OLD, source)
		}
		return null
	}

	/**
	 * Only a ResolvableApiException starts a resolution, on the target activity with request code
	 * 222. Any other exception, and a SendIntentException thrown while starting, is ignored.
	 */
	override fun onFailure(e: Exception) {
		val activity = target as Activity
		if (e is ResolvableApiException) try {
			e.startResolutionForResult(activity, 222)
		} catch (ex: IntentSender.SendIntentException) {
		}
	}

	override fun onActivityResult(result: ActivityResult) {
		when (kind) {
			6 -> {
				val activity = target as ContactUsActivity
				// Any other result code leaves ContactUsActivity untouched. Code 1002 is passed
				// back to the caller, flagged on the view model, and then the screen is closed.
				if (result.resultCode == 1002) {
					activity.setResult(1002)
					activity.viewModel.resultReceived = true
					activity.onBackPressed()
				}
			}
			else -> {
				// Code 128 updates only the rating, which defaults to 0 when absent. Codes 123,
				// 130 and 131 fall through to the state update below, and every other code
				// returns. For example, 130 with orderId and orderState extras updates the order's
				// state, while 128 without orderId does nothing.
				val activity = target as OrderListActivity
				val resultCode = result.resultCode
				if (resultCode != 123) {
					if (resultCode == 128) {
						val data = result.data
						if (data == null || !data.hasExtra("orderId")) {
							return
						}
						val orderId = data.getStringExtra("orderId")
						val overallRating = data.getIntExtra("overallRating", 0)
						activity.adapter.updateOrder(orderId!!, overallRating)
						return
					}
					if (resultCode != 130 && resultCode != 131) {
						return
					}
				}
				// Reached only for result codes 123, 130 or 131, and only when the intent carries
				// an orderId.
				val data = result.data
				if (data != null && data.hasExtra("orderId")) {
					val orderId = data.getStringExtra("orderId")
					val state = data.getSerializableExtra("orderState") as OrderState
					activity.adapter.updateOrder(orderId!!, orderState = state)
				}
			}
		}
	}

	override fun onComplete(request: Task<Any?>) {
		val manager = target as ReviewManager
		// reviewInfo is replaced only when the request succeeded; otherwise the previous value
		// stays.
		if (request.isSuccessful) {
			manager.reviewInfo = request.result as ReviewInfo?
		}
	}

	/**
	 * Kind 10 releases one count on the latch and returns null. Other kinds return whether
	 * task.p() held, boxed as a Boolean.
	 */
	override fun g(task: g): Any? {
		when (kind) {
			10 -> {
				val latch = target as CountDownLatch
				latch.countDown()
				return null
			}
			else -> {
				val remoteConfig = target as qh.a_2
				val activated: Boolean
				// When p() holds, field c of remoteConfig.d is reset under a lock on d, and the
				// file named by storage.b is deleted under a lock on storage. This happens before
				// the experiments are read.
				if (task.p()) {
					val cache = remoteConfig.d
					synchronized(cache) {
						cache.c = ud.j_2.e(null) as b0_2
					}
					val storage = cache.b
					synchronized(storage) {
						storage.a.deleteFile(storage.b)
					}
					// Parse or update failures are only logged, so the result stays true even when
					// the experiments could not be applied.
					if (task.l() != null) {
						val experiments = (task.l() as rh.c_2).d
						if (remoteConfig.b != null) {
							try {
								val list = qh.a_2.c(experiments)
								remoteConfig.b.c(list)
							} catch (e: JSONException) {
								Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e)
							} catch (e: AbtException) {
								Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e)
							}
						}
					} else {
						Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.")
					}
					activated = true
				} else {
					activated = false
				}
				return activated
			}
		}
	}

	/**
	 * The update flow starts only when an update is available and allowed for option type 0. The
	 * fragment registers itself as listener before the flow starts with request code 1269.
	 * fragment.context must be an Activity, or the cast fails.
	 */
	override fun onSuccess(o: Any?) {
		val fragment = target as UpdateFragment
		val updateInfo = o as com.google.android.play.core.appupdate.AppUpdateInfo
		if (updateInfo.updateAvailability() == com.google.android.play.core.appupdate.AppUpdateInfo.UPDATE_AVAILABLE && updateInfo.isUpdateTypeAllowed(com.google.android.play.core.appupdate.AppUpdateOptions.defaultOptions(0))) {
			try {
				fragment.updateManager.registerListener(fragment)
				val manager = fragment.updateManager
				val context = fragment.context as Activity
				manager.startUpdateFlowForResult(updateInfo, 0, context, 1269)
			} catch (e: IntentSender.SendIntentException) {
				e.printStackTrace()
			}
		}
	}

	/**
	 * Kind 0 forwards the edit to BcmcView. Any other kind forwards it to AddressFormInput.
	 */
	override fun onTextChanged(editable: Editable) {
		when (kind) {
			0 -> BcmcView.d(target as BcmcView, editable)
			else -> AddressFormInput.a(target as AddressFormInput, editable)
		}
	}
}
