/*
 * Sign-up body by e-mail; newsletterOptIn defaults to false and deviceType to ANDROID.
 */
package com.app.tgtg.model.remote.user.requests

data class SignUpByEmailRequest(
    val email: String? = null,
    val name: String? = null,
    val countryId: String? = null,
    val newsletterOptIn: Boolean = false,
    val deviceType: String? = "ANDROID"
)
