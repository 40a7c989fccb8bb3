/*
 * Login body exchanging a request token; deviceType defaults to ANDROID.
 */
package com.app.tgtg.model.remote.user.requests

data class AuthByRequestTokenRequest(
    val requestToken: String? = null,
    val deviceType: String? = "ANDROID"
)
