/*
 * Request body naming a store id and a user id, both nullable.
 */
package com.app.tgtg.model.remote.hiddenstores.request

data class RemoveHiddenStoreRequest(
    val storeId: String? = null,
    val userId: String? = null
)
