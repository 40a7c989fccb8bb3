/*
 * Full-screen dialog that presents a payment method, with its title and icon taken from the
 * arguments, and reports the user's choice to its parent fragment through VoucherPopupListener.
 * The buttons only report the choice; they never dismiss the dialog themselves.
 */
package app.rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.databinding.FakeDoorWithVoucherPopupBinding
import app.logging.AppLogger
import app.ui.setOnClick
import app.util.loadImage
import com.app.tgtg.R

class VoucherPopupFragment : DialogFragment() {
    lateinit var binding: FakeDoorWithVoucherPopupBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.full_screen_dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fake_door_with_voucher_popup, container, false)
        binding = FakeDoorWithVoucherPopupBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window!!.setWindowAnimations(R.style.waiting_third_party_popup_animation)
        // requireArguments throws if no arguments were given; missing strings stay null, and
        // enableVouchers defaults to false.
        val paymentMethodName = requireArguments().getString("paymentMethodName")
        val paymentMethodIcon = requireArguments().getString("paymentMethodIcon")
        val enableVouchers = requireArguments().getBoolean("enableVouchers", false)
        AppLogger.instance.log("NAme -> $paymentMethodName")
        binding.title.text = String.format(getString(R.string.ape_main_title), paymentMethodName)
        if (!enableVouchers) {
            // INVISIBLE keeps the space of the hidden views in the layout.
            binding.voucherInfo.visibility = View.INVISIBLE
            binding.negativeBtn.visibility = View.INVISIBLE
            binding.negativeBtn.isEnabled = false
            binding.negativeBtn.isClickable = false
            binding.okBtn.text = getString(R.string.ape_ok_btn_no_voucher)
        }

        // The icon is loaded through the parent fragment, so this throws when the dialog has no
        // parent fragment.
        requireParentFragment().loadImage(paymentMethodIcon, binding.paymentIcon)

        binding.okBtn.setOnClick {
            // Without vouchers, OK means the same as the negative button, so it calls
            // onNegativeClick; a parent that does not implement the listener receives nothing.
            if (requireParentFragment() is VoucherPopupListener){
                if (enableVouchers)
                (requireParentFragment() as VoucherPopupListener).onPositiveClick()
                else
                    (requireParentFragment() as VoucherPopupListener).onNegativeClick()
            }
        }
        binding.negativeBtn.setOnClick {
            if (requireParentFragment() is VoucherPopupListener){
                (requireParentFragment() as VoucherPopupListener).onNegativeClick()
            }
        }

    }

    /** Back closes the popup as its negative button does, so that back works on the checkout sheet again. */
    override fun onCancel(dialog: android.content.DialogInterface) {
        // parentFragment is read with a safe cast here, so a cancel without a listening parent
        // does nothing further.
        super.onCancel(dialog)
        (parentFragment as? VoucherPopupListener)?.onNegativeClick()
    }

    interface VoucherPopupListener {
        fun onNegativeClick()
        fun onPositiveClick()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
