/*
 * Reply to starting an e-mail login: a state and the id to poll.
 */
package com.app.tgtg.model.remote.user.response

data class EmailAuthenticateResponse(
    val state: String? = null,
    val pollingId: String? = null
)
