/*
 * Request body for a business enquiry: name, e-mail and message text.
 */
package com.app.tgtg.model.remote.support.request

data class BusinessSupportRequest(
    val name: String? = null,
    val email: String? = null,
    val message: String? = null
)
