/*
 * Login body with a third-party provider name and its token.
 */
package com.app.tgtg.model.remote.user.requests

data class LoginByThirdPartyRequest(
    val provider: String? = null,
    val token: String? = null,
    val deviceType: String? = "ANDROID"
)
