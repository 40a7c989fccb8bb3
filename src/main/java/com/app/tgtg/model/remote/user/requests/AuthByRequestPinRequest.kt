/*
 * Login body pairing the e-mailed pin with its polling id; deviceType defaults to ANDROID.
 */
package com.app.tgtg.model.remote.user.requests

data class AuthByRequestPinRequest(
    val email: String? = null,
    val requestPin: String? = null,
    val requestPollingId: String? = null,
    val deviceType: String? = "ANDROID"
)
