/*
 * Body starting an e-mail login for an address; deviceType defaults to ANDROID.
 */
package com.app.tgtg.model.remote.user.requests

data class EmailAuthenticateRequest(
    val emailAddress: String? = null,
    val deviceType: String? = "ANDROID"
)
