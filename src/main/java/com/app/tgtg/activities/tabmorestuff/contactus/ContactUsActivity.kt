package com.app.tgtg.activities.tabmorestuff.contactus

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.app.tgtg.R

/** The contact form; opened with the extra entryData (contactus.ContactUsEntry) naming where from. */
open class ContactUsActivity : AppCompatActivity() {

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

    private var emailPopup: PopupWindow? = null

    /** The popup showing the e-mail address replies go to (field emailField). */
    fun getEmailPopup(): PopupWindow = emailPopup ?: PopupWindow(
        EditText(this).apply {
            id = R.id.emailField
            setText(viewModel.getUser().email)
        },
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        true
    ).also { emailPopup = it }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        editDataLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            app.ui.callbacks.ReportCallbacks(this) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>
        )
        val text = TextView(this)
        text.setText(R.string.contact_us_title)
        setContentView(text)
    }

    /**
     * Sends the form (the user's e-mail as the reply address). Once the backend has taken it, the
     * screen closes with result 1002 (form sent); a failure leaves the screen open.
     */
    fun submitForm() {
        val api = viewModel.contactRepository?.api ?: return
        val email = viewModel.getUser().email
        lifecycleScope.launch {
            try {
                api.submitConsumerSupport(com.app.tgtg.model.remote.support.request.ConsumerSupportRequest(email = email))
                setResult(1002)
                viewModel.resultReceived = true
                finish()
            } catch (e: Exception) {
                timber.log.Timber.w(e, "Contact form not sent")
            }
        }
    }
}
