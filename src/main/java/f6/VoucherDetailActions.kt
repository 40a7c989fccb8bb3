/*
 * Click listeners for the voucher detail screen, each holding the activity, plus suspend loaders
 * that fetch a voucher and its store list through the activity's view model and bind them to the
 * screen. The additional-details dialog lists the filteredStores that the loader stored, so it
 * shows no stores until a load has set them.
 */
package f6

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.voucherdetail.VoucherDetailActivity
import com.app.tgtg.model.remote.voucher.response.VoucherDetails
import util.IntentExtras

/** Back arrow of the voucher detail screen. */
class BackClickListener(private val activity: VoucherDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) = activity.onBackPressed()
}

/** "Terms": opens the voucher terms page. */
class TermsLinkListener(private val activity: VoucherDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // ACTION_VIEW with the URL string resource lets the system choose an app to open it.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.voucher_terms_url))))
    }
}

/** "Use voucher": opens Discover, where the voucher applies to a purchase. */
class UseVoucherListener(private val activity: VoucherDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // CLEAR_TOP brings back an existing MainActivity and removes the screens above it; the
        // extras tell it to show Discover for using a voucher.
        activity.startActivity(
            Intent(activity, MainActivity::class.java)
                .putExtra("DESTINATION", IntentExtras.Destination.DISCOVER)
                .putExtra("ACTION", IntentExtras.Action.USE_VOUCHER)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
        // The detail screen is closed as well, so back from Discover does not return to it.
        activity.finish()
    }
}

/** "Additional details": the stores where the voucher can be used, as a list in a dialog. */
class ViewAdditionalDetailsListener(private val activity: VoucherDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Stores without a name are left out; a null store list gives an empty dialog that still
        // has its title and OK button.
        val stores = activity.filteredStores?.mapNotNull { it.storeName } ?: emptyList()
        androidx.appcompat.app.AlertDialog.Builder(activity)
            .setTitle(R.string.voucher_details_additional_details)
            .setItems(stores.toTypedArray(), null)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}

/** Shows [voucher] again with fresh data from the backend (and its store list). */
suspend fun loadVoucher(activity: VoucherDetailActivity, voucher: VoucherDetails) {
    // A voucher without an id is skipped: nothing loads and no error shows.
    val id = voucher.id ?: return
    loadVoucherById(activity, id)
}

/** Loads the voucher [voucherId] and its stores and shows them; a failure shows a toast. */
suspend fun loadVoucherById(activity: VoucherDetailActivity, voucherId: String) {
    try {
        val repository = activity.viewModel.voucherRepository
        val details = repository.fetchVoucher(voucherId)
        // A failed store-list fetch leaves filteredStores null but still shows the voucher; only
        // the details fetch must succeed.
        activity.filteredStores = try {
            repository.fetchStoreFilters(voucherId)
        } catch (e: Exception) {
            null
        }
        activity.bindVoucher(details)
    } catch (e: kotlinx.coroutines.CancellationException) {
        // Cancellation is rethrown so the coroutine ends when its scope is cancelled, instead of
        // showing the error toast.
        throw e
    } catch (e: Exception) {
        // Any other failure of the details fetch or of binding shows a generic error toast and
        // leaves the screen as it was.
        Toast.makeText(activity, R.string.generic_err_undefined_error, Toast.LENGTH_SHORT).show()
    }
}
