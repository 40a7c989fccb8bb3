/*
 * Lets the user enter a voucher code and redeem it. onAddVoucherButtonClicked skips blank input,
 * disables the button and runs the repository's addVoucher call in lifecycleScope. A left result
 * shows a not-found message, and a right result opens VoucherDetailActivity for the returned
 * voucher id. The field is prefilled from the saved-state value "code", and any edit turns the
 * button back on. The keyboard is requested half a second after each resume.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.addvoucher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.InputType
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.checkout.ResultConsumer
import app.databinding.AddVoucherBinding
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.voucherdetail.VoucherDetailActivity
import e6.BaseActivity
import e6.EditorActionListener
import h7.ClickAdapter
import kotlinx.coroutines.launch
import utils.DimensionUtils
import util.IntentExtras
import u7.TextWatcherAdapter

class AddVoucherActivity : BaseActivity() {

    companion object {
        /** No intent flags (read by the shared ResultConsumer callback). */
        @JvmField
        val NO_FLAGS = 0
    }

    lateinit var binding: AddVoucherBinding
    /**
     * Guards the TextWatcher registration in onCreate, so each instance adds at most one watcher.
     */
    var textWatcherAdded = false

    private val viewModel: AddVoucherViewModel by ViewModelLazy(
        AddVoucherViewModel::class,
        AddVoucherStoreProvider(this),
        AddVoucherDefaultFactory(this)
    )

    /**
     * Sets the text from the string resource id and makes the view visible; nothing in this class
     * hides it again.
     */
    fun showMessage(id: Int) {
        binding.tvMessage.text = resources.getString(id)
        binding.tvMessage.visibility = View.VISIBLE
    }

    fun onAddVoucherButtonClicked(v: View) {

        // Trimmed, so a code of only spaces counts as empty; for example, "  AB12 " is sent as
        // "AB12".
        var code = binding.etVoucherCode.text.toString().trim()

        DimensionUtils.hideKeyboard(this)

        if (code.isEmpty()) {
            return
        }

        // Disabled before the launch so a second tap cannot start another request while this one
        // is running; performVoucherCall and the text watcher turn it back on.
        binding.btnAddVoucher.isClickable = false
        binding.btnAddVoucher.isEnabled = false
        // lifecycleScope cancels this coroutine when the activity is destroyed, so a response that
        // arrives after that is not handled.
        lifecycleScope.launch { performVoucherCall(code) }
    }

    private suspend fun performVoucherCall(code: String?) {

        val response = viewModel.voucherRepository.addVoucher(code)

        // Re-enabled before the result is checked, so the user can retry after either outcome.
        binding.btnAddVoucher.isEnabled = true
        binding.btnAddVoucher.isClickable = true

        response.onLeft { showMessage(R.string.voucher_not_found) }
            .onRight {
                voucher ->
                run {
                    startActivity(
                        Intent(
                            this,
                            VoucherDetailActivity::class.java
                        ).apply {
                            // VoucherDetailActivity reads show_button and voucher_id from its
                            // saved state, and voucher_id sends it down its load-by-id path. No
                            // show_toolbar extra is set, so that screen hides its toolbar.
                            putExtra("ACTION", IntentExtras.Action.USE_VOUCHER)
                            putExtra("show_button", true)
                            putExtra("voucher_id", voucher.id)
                        }
                    )
                }
            }
    }

    /**
     * At the task root, MainActivity opens with the default destination, no action and typed
     * nulls; the casts select the Parcelable and String putExtra overloads, which a bare null
     * cannot resolve. Otherwise the default back handling runs. The transition, keyboard and
     * finish calls after the if run in both cases.
     */
    override fun onBackPressed() {
        if (isTaskRoot) {
            // Nothing to go back to, so open the main screen instead
            val intent = Intent(this, MainActivity::class.java)
                .putExtra("DESTINATION", IntentExtras.Destination.DEFAULT)
                .putExtra("ACTION", IntentExtras.Action.NONE)
                .putExtra("FILTER", null as Parcelable?)
                .putExtra("TOKEN", null as String?)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
            finish()
        } else {
            super.onBackPressed()
        }
        overridePendingTransition(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right)
        DimensionUtils.hideKeyboard(this)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = AddVoucherBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // With the activity's default factory, the handle is seeded from the intent extras, so an
        // extra named "code" prefills the field; without it the field starts empty.
        var value = viewModel.savedStateHandle.get<String>("code")?:""

        with(binding) {
            toolbar.tvToolbarTitle.setText(R.string.payment_methods_add_voucher_button)
            etVoucherCode.setText(value)
            etVoucherCode.setHint(R.string.voucher_add_title)
            tvDescription.setText(R.string.voucher_add_voucher_description)
            etVoucherCode.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            etVoucherCode.isFocusable = true
            etVoucherCode.isFocusableInTouchMode = true
            btnAddVoucher.setOnClickListener(ClickAdapter { ResultConsumer(this@AddVoucherActivity, binding, 2).accept(it) })
            toolbar.ivToolbarBack.setOnClickListener(ClickAdapter { onBackPressed() })
            etVoucherCode.setOnEditorActionListener(EditorActionListener(binding))
            // Any text change turns the button back on, undoing the disable applied when a request
            // starts.
            if (!textWatcherAdded) {
                textWatcherAdded = true
                etVoucherCode.addTextChangedListener(
                    TextWatcherAdapter {
                        binding.btnAddVoucher.isClickable = true
                        binding.btnAddVoucher.isEnabled = true
                    }
                )
            }
            DimensionUtils.setStatusBarColor(window, this@AddVoucherActivity, android.R.color.white)
        }

        setupInsets()
    }

    override fun onResume() {
        super.onResume()
        // Runs 500 ms after every resume, not only the first, and asks for the soft keyboard
        // implicitly; the nullable cast and ?. skip the call if no input method service is
        // returned.
        Handler(Looper.getMainLooper()).postDelayed({
                                                        binding.etVoucherCode.requestFocus()
                                                        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                                                        imm?.showSoftInput(binding.etVoucherCode, InputMethodManager.SHOW_IMPLICIT)
                                                    }, 500)
    }
}
