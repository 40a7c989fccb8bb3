/*
 * Login body passing a token from the web into the app.
 */
package com.app.tgtg.model.remote.user.requests

data class DirectWebToAppLoginRequest(
    val token: String? = null,
    val deviceType: String? = "ANDROID"
)
