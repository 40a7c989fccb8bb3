/*
 * Shows the user's saved payment methods and active vouchers, with actions to remove a card and
 * open the add-voucher screen. onCreate builds the two card lists and the voucher list and
 * subscribes the activity to the view model's LiveData. onResume then reloads cards through the
 * view model's payment service and vouchers through its repository, or shows a toast when offline.
 * Removing a card runs through a confirmation dialog and then the view model, which reports the
 * outcome back through the observed LiveData.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import adapters.ItemAdapter
import app.checkout.PaymentUiObserver
import app.checkout.ScreenUpdateObserver
import app.checkout.UiEventObserver
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.addvoucher.AddVoucherActivity
import com.app.tgtg.R
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.voucher.Voucher
import com.app.tgtg.model.remote.voucher.VoucherState
import com.app.tgtg.util.NoScrollLayoutManager
import common.ListDiffer
import common.SafeClickListener
import databinding.ActivityPaymentDetailBinding
import app.rating.AlertDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import paymentmethods.BaseActivity
import paymentmethods.PaymentMethodItem
import paymentmethods.PaymentMethodListener
import paymentmethods.VoucherListener
import requests.buildPaymentMethodsRequest
import utils.hideSoftKeyboard
import utils.isConnectedToInternet
import utils.setStatusBarColor
import vouchers.VoucherItem
import java.util.LinkedList

class PaymentDetailActivity : BaseActivity() {
    companion object {
        const val DEFAULT_FLAGS = View.SYSTEM_UI_FLAG_VISIBLE
    }

    // Bindings
    lateinit var binding: ActivityPaymentDetailBinding

    // Adapters
    @JvmField
    var paymentMethodsAdapter: ItemAdapter<PaymentMethodItem>? = null
    /**
     * Holds cards whose method reports isExpired; it is shown under the separate expired section
     * of the layout.
     */
    @JvmField var expiredMethodsAdapter: ItemAdapter<PaymentMethodItem>? = null
    /**
     * Created with the activity, unlike the two card adapters, which onCreate creates; its differ
     * callback is set there too.
     */
    private val activeVouchersAdapter = ItemAdapter<VoucherItem>()

    // View model
    private val viewModel: PaymentDetailViewModel by viewModels()

    // Observers
    private val loadingObserver = Observer<Boolean> { viewState ->
        binding.loadingAnimation.visibility = if (viewState) View.GONE else View.VISIBLE
    }
    private val paymentMethodsObserver = Observer<ArrayList<PaymentMethods>> { paymentMethods ->
        val activeList = mutableListOf<PaymentMethodItem>()
        val expiredList = mutableListOf<PaymentMethodItem>()

        paymentMethods.forEach { paymentMethod ->
            if (paymentMethod.isExpired) {
                expiredList += PaymentMethodItem(paymentMethod)
            } else {
                activeList += PaymentMethodItem(paymentMethod)
            }
        }

        paymentMethodsAdapter?.clear()
        paymentMethodsAdapter?.add(activeList)

        if (expiredList.isNotEmpty()) {
            binding.expiredLayout.visibility = View.VISIBLE
            expiredMethodsAdapter?.clear()
            expiredMethodsAdapter?.add(expiredList)
        } else {
            binding.expiredLayout.visibility = View.GONE
        }

        setAddCardLabelVisible(activeList.isEmpty())
    }
    /**
     * Shows only the message resource from the pair; the Boolean is ignored, and the OK button
     * runs an empty action.
     */
    private val messageDialogObserver = Observer<Pair<Boolean, Int>> { data ->
        showMessageDialog(data.second) {}
    }
    private val messageToastObserver = Observer<Pair<Boolean, Int>> { data ->
        showToast(data.second)
    }

    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        binding = ActivityPaymentDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.title.setText(R.string.payment_methods_toolbar_title)

        // A single listener instance is shared by the active and expired adapters, so taps in
        // either list reach the same handler.
        val paymentMethodListener = PaymentMethodListener(this)

        paymentMethodsAdapter = ItemAdapter()
        binding.rvPaymentMethods.adapter = paymentMethodsAdapter
        binding.rvPaymentMethods.layoutManager = NoScrollLayoutManager(this)
        val activeAdapter = paymentMethodsAdapter!!
        // The adapter's listener list can be null, so it is created before the first add.
        if (activeAdapter.listeners == null) {
            activeAdapter.listeners = LinkedList()
        }
        activeAdapter.listeners.add(paymentMethodListener)

        expiredMethodsAdapter = ItemAdapter()
        binding.rvExpiredPaymentMethods.adapter = expiredMethodsAdapter
        binding.rvExpiredPaymentMethods.layoutManager = NoScrollLayoutManager(this)
        expiredMethodsAdapter?.let { expiredAdapter ->
            if (expiredAdapter.listeners == null) {
                expiredAdapter.listeners = LinkedList()
            }
            expiredAdapter.listeners.add(paymentMethodListener)
        }

        binding.rvActiveVouchers.adapter = activeVouchersAdapter
        binding.rvActiveVouchers.layoutManager = NoScrollLayoutManager(this)
        // Started on the main dispatcher so the fetched array can be put straight into the voucher
        // adapter.
        launch(Dispatchers.Main) {
            setActiveVouchers(viewModel.voucherRepository.fetchVouchers())
        }
        binding.tvAddCardLabel.visibility = View.GONE
        binding.scrollView.visibility = View.GONE
        binding.toolbar.backButton.setOnClickListener { onBackPressed() }
        binding.tvAddVoucherLabel.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(this, R.drawable.ic_add_circle_24dp),
            null,
            null,
            null
        )
        activeVouchersAdapter.differCallback = ListDiffer(VoucherListener(this))
        binding.clAddVoucher.setOnClickListener(
            SafeClickListener {
                startActivity(Intent(this, AddVoucherActivity::class.java))
                // Slides in from the right; onBackPressed plays the reverse left-to-right slide.
                overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
            }
        )

        window.setStatusBarColor(this, android.R.color.white)
        setupUi()

        // Setup observers
        viewModel.run {
            loadingLiveData.observe(this@PaymentDetailActivity, loadingObserver)
            paymentMethods.observe(this@PaymentDetailActivity, PaymentUiObserver(this@PaymentDetailActivity, 8))
            removedPaymentMethod.observe(this@PaymentDetailActivity, ScreenUpdateObserver(this@PaymentDetailActivity, 6))
            paymentMethodsError.observe(this@PaymentDetailActivity, UiEventObserver(this@PaymentDetailActivity, 7))
            paymentMethodsFlow.observe(this@PaymentDetailActivity, messageToastObserver)
            voucherFlow.observe(this@PaymentDetailActivity, messageDialogObserver)
        }
    }

    override fun onBackPressed() {
        // The keyboard is hidden before super finishes the activity, while the window is still
        // attached.
        this.hideSoftKeyboard()
        super.onBackPressed()
        overridePendingTransition(
            R.anim.slide_in_from_left_to_right,
            R.anim.slide_out_from_left_to_right
        )
        // Called after the transition override so the exit plays the left-to-right slide.
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Offline, no request is made, and the loading animation is hidden so it does not keep
        // spinning.
        if (this.isConnectedToInternet()) {
            val model = viewModel
            val request = buildPaymentMethodsRequest()
            // If paymentService is null, nothing is fetched; otherwise its result reaches
            // paymentMethods or paymentMethodsError through the callbacks set in the view model.
            model.viewModelScope.launch {
                model.paymentService?.fetchPaymentMethods(request)
            }
            // onResume also runs on returning from AddVoucherActivity, so a voucher added there
            // appears without restarting this screen.
            launch(Dispatchers.Main) {
                setActiveVouchers(viewModel.voucherRepository.fetchVouchers())
            }
        } else {
            binding.loadingAnimation.visibility = View.GONE
            showToast(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later)
        }
    }
    //endregion

    /** Asks before removing the saved method of [item]; a yes removes it on the backend. */
    fun confirmRemove(item: PaymentMethodItem) {
        // Only the active-card adapter is searched, so an item from the expired list gets -1 and
        // no dialog is shown.
        val position = paymentMethodsAdapter?.items?.indexOf(item) ?: -1
        if (position < 0) return
        // The removal runs only when OK is pressed; the position travels with it so the outcome
        // can be matched to the row.
        showMessageDialog(R.string.payment_methods_remove_card) {
            viewModel.removePaymentMethod(item.paymentMethod, position)
        }
    }

    fun setAddCardLabelVisible(isVisible: Boolean) {
        binding.tvAddCardLabel.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Keeps only vouchers in the ACTIVE state; for example, three vouchers with two active leave
     * two rows.
     */
    private fun setActiveVouchers(vouchers: Array<Voucher>) {
        val itemsToAdd = mutableListOf<VoucherItem>()
        vouchers.forEach { item ->
            if (item.state == VoucherState.ACTIVE) {
                itemsToAdd += VoucherItem(item)
            }
        }
        activeVouchersAdapter.clear()
        activeVouchersAdapter.add(itemsToAdd)
        // Announces the new rows as one range from 0; with two kept vouchers that is positions 0
        // and 1.
        activeVouchersAdapter.notifyItemRangeInserted(0, itemsToAdd.size)
    }

    /**
     * The dialog has only an OK button, and action runs only when that button is clicked.
     */
    fun showMessageDialog(@StringRes messageRes: Int, action: () -> Unit) {
        val dialog = AlertDialogBuilder(this)
        dialog.setMessage(messageRes)
        dialog.setPositiveButton(android.R.string.ok)
        dialog.onPositiveClick = action
        dialog.show()
    }

    fun showToast(@StringRes messageRes: Int) =
        Toast.makeText(this, messageRes, Toast.LENGTH_SHORT).show()
}
