package app.rating

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.ui.setOnClick
import com.app.tgtg.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Bottom sheet that asks for a card security code. Every exit path reports once to the CvcCallback
 * before dismiss(): onConfirm for Pay, onCancel for the back arrow, the Cancel button, the back
 * key and a cancel (the sheet swiped hidden).
 */
class CvcBottomSheet(
    context: Context,
    identifier: String,
    buttonText: String,
    callback: CvcCallback
) : BottomSheetDialog(context, 0) {

    init {
        val typedArray = this.context.theme.obtainStyledAttributes(
            intArrayOf(R.attr.enableEdgeToEdge)
        )
        // Read from the theme's enableEdgeToEdge attribute; false when the theme does not set it.
        val edgeToEdge = typedArray.getBoolean(0, false)
        typedArray.recycle()

        val view = View.inflate(context, R.layout.cvc_bottom_sheet, null)
        setContentView(view)

        // The parent only exists after setContentView, so these steps must stay in this order.
        val parentView = view.parent as View
        val behavior = BottomSheetBehavior.from(parentView)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        behavior.addBottomSheetCallback(CvcSheetStateCallback(this))

        // Set button text
        val payButton = findViewById<Button>(R.id.btnPay)!!
        payButton.text = buttonText

        // Set helper text with the card identifier
        val helperText = findViewById<TextView>(R.id.cvcHelperText)!!
        val promptFormat = context.getString(R.string.checkout_card_one_click_security_code_prompt)
        // The prompt resource must hold a format placeholder for the identifier.
        val fullText = String.format(promptFormat, identifier)
        helperText.text = fullText

        // Enable Pay button only when input length is sufficient
        val cvcInput = findViewById<EditText>(R.id.cvcInputField)!!
        cvcInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val btnPay = findViewById<Button>(R.id.btnPay)!!
                // Pay stays disabled below three characters: "12" disables it and "123" enables
                // it. No upper length limit is applied here.
                btnPay.isEnabled = !s.isNullOrEmpty() && s.length >= 3
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // "<" back arrow closes the sheet
        val backArrow = findViewById<ImageView>(R.id.btnBackArrow)!!
        backArrow.setOnClick {
            callback.onCancel()
            dismiss()
        }

        // Cancel → close
        val cancelBtn = findViewById<Button>(R.id.btnCancel)!!
        cancelBtn.setOnClick {
            callback.onCancel()
            dismiss()
        }

        // Pay button → confirm cvc
        val payBtn = findViewById<Button>(R.id.btnPay)!!
        payBtn.setOnClick {
            // The field is read again at click time, so the raw current text is passed on
            // unchanged.
            val cvc = findViewById<EditText>(R.id.cvcInputField)!!.text.toString()
            callback.onConfirm(cvc)
            dismiss()
        }

        // Swiped hidden or cancelled otherwise → cancel
        setOnCancelListener { callback.onCancel() }

        // Back press → cancel
        setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                callback.onCancel()
                dismiss()
                // Returning true consumes the back key so no other handler closes the sheet.
                true
            } else {
                false
            }
        }
    }

    interface CvcCallback {
        fun onConfirm(cvc: String)
        fun onCancel()
    }
}
