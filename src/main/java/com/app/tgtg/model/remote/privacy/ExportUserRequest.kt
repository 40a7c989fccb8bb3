/*
 * Request body asking for an export of the user's data by e-mail.
 */
package com.app.tgtg.model.remote.privacy

data class ExportUserRequest(
    val email: String? = null
)
