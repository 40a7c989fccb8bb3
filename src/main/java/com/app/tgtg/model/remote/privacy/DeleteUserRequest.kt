/*
 * Request body asking to delete the account tied to an e-mail address.
 */
package com.app.tgtg.model.remote.privacy

data class DeleteUserRequest(
    val email: String? = null
)
