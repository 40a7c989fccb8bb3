/*
 * Polling body checking whether an e-mail login is confirmed; deviceType defaults to ANDROID.
 */
package com.app.tgtg.model.remote.user.requests

data class AuthByRequestPollingIdRequest(
    val email: String? = null,
    val requestPollingId: String? = null,
    val deviceType: String? = "ANDROID"
)
