/*
 * Reply to a card deletion, carrying only a state string.
 */
package com.app.tgtg.model.remote.payment.response

data class DeleteCardResponse(
    val state: String? = null
)
