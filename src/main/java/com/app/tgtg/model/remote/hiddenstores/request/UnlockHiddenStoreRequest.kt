/*
 * Request body carrying a code and a user id, both nullable.
 */
package com.app.tgtg.model.remote.hiddenstores.request

data class UnlockHiddenStoreRequest(
    val code: String? = null,
    val userId: String? = null
)
