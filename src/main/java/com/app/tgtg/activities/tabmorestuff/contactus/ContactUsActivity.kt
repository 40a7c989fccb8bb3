package com.app.tgtg.activities.tabmorestuff.contactus

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import activity.BaseActivity
import app.callbacks.ViewActionRunnable
import app.checkout.UiRunnable
import com.adyen.checkout.bcmc.CallbackDispatcher
import com.app.tgtg.R
import com.app.tgtg.model.remote.support.request.ConsumerSupportRequest
import kotlinx.coroutines.launch

/**
 * The contact form; opened with the extra entryData (contactus.ContactUsEntry) naming where from.
 * Send shows the e-mail popup with the address replies go to: its change button edits the e-mail
 * (ViewActionRunnable 6), its send button sends the message (UiRunnable 5).
 */
open class ContactUsActivity : BaseActivity() {

    /** Screen state: whether the form's result was received (then the screen closes with it). */
    val viewModel: ContactUsViewModel by viewModels()

    companion object {
        /** Read by callers only to make sure the class is initialised. */
        @JvmField
        val INIT_MARKER = 0
    }

    /** Opens the e-mail editor; its result (1004) refreshes the e-mail popup (ReportCallbacks). */
    @JvmField
    var editDataLauncher: ActivityResultLauncher<Intent>? = null

    lateinit var messageField: EditText

    private var emailPopup: PopupWindow? = null

    /** The popup showing the e-mail address replies go to (field emailField). */
    fun getEmailPopup(): PopupWindow = emailPopup ?: PopupWindow(
        layoutInflater.inflate(R.layout.contact_us_email_popup, null),
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        true
    ).also { popup ->
        popup.contentView.findViewById<TextView>(R.id.emailField).text = viewModel.getUser().email
        popup.contentView.findViewById<View>(R.id.btnChangeEmail).setOnClickListener { ViewActionRunnable(this, 6).run() }
        popup.contentView.findViewById<View>(R.id.btnSendForm).setOnClickListener { UiRunnable(this, 5).run() }
        emailPopup = popup
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        editDataLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            app.ui.callbacks.ReportCallbacks(this) as ActivityResultCallback<ActivityResult>
        )
        setContentView(R.layout.contact_us)
        messageField = findViewById(R.id.etMessage)
        findViewById<View>(R.id.btnSend).setOnClickListener { getEmailPopup().showAtLocation(messageField, Gravity.BOTTOM, 0, 0) }
    }

    /**
     * Sends the message with the user's e-mail as the reply address. Once the backend has taken
     * it, result 1002 (form sent) goes through CallbackDispatcher 6, which closes the screen with
     * it; a failure shows the error and leaves the screen open.
     */
    fun submitForm() {
        val api = viewModel.contactRepository?.api ?: return
        val request = ConsumerSupportRequest(email = viewModel.getUser().email, message = messageField.text.toString())
        lifecycleScope.launch {
            try {
                api.submitConsumerSupport(request)
            } catch (e: Exception) {
                util.DimensionUtils.showError(this@ContactUsActivity, e)
                return@launch
            }
            emailPopup?.dismiss()
            CallbackDispatcher(this@ContactUsActivity, 6).onActivityResult(ActivityResult(1002, null))
        }
    }
}
