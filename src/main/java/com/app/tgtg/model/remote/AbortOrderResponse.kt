/*
 * Response body holding one optional state string, null when absent.
 */
package com.app.tgtg.model.remote

data class AbortOrderResponse(
    val state: String? = null
)
