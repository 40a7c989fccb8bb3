/*
 * Response body holding one optional state string, null when absent.
 */
package com.app.tgtg.model.remote

data class RedeemResponse(
    val state: String? = null
)
