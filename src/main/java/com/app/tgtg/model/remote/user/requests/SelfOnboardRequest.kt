/*
 * Request body for a store signing itself up: name, e-mail and country.
 */
package com.app.tgtg.model.remote.user.requests

data class SelfOnboardRequest(
    val storeName: String? = null,
    val email: String? = null,
    val countryIso: String? = null
)
