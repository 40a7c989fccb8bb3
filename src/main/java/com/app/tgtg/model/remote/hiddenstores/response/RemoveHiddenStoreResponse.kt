/*
 * Response holding one optional state string.
 */
package com.app.tgtg.model.remote.hiddenstores.response

data class RemoveHiddenStoreResponse(
    val state: String? = null
)
