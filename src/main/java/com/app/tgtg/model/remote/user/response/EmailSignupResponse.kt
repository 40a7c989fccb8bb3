/*
 * Reply to an e-mail sign-up: a state and the id to poll.
 */
package com.app.tgtg.model.remote.user.response

data class EmailSignupResponse(
    val state: String? = null,
    val pollingId: String? = null
)
