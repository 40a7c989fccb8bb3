/*
 * Response holding an optional state and an optional store id.
 */
package com.app.tgtg.model.remote.hiddenstores.response

data class UnlockHiddenStoreResponse(
    val state: String? = null,
    val storeId: String? = null
)
