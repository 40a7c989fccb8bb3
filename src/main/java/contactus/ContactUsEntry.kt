package contactus

import java.io.Serializable

/** Where the contact form was opened from (the help-centre topic), passed as the extra entryData. */
data class ContactUsEntry(val source: String, val topic: String? = null) : Serializable
