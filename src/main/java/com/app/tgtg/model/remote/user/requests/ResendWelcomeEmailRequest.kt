/*
 * Request body asking for the welcome e-mail to be sent again.
 */
package com.app.tgtg.model.remote.user.requests

data class ResendWelcomeEmailRequest(
    val email: String? = null
)
