/*
 * Mutable, Serializable user profile. wantsNewsletter and setWantsNewsletter read and write
 * newsletterOptIn, and setCountry writes countryCode.
 */
package com.app.tgtg.model.remote

import java.io.Serializable

data class UserData(
    var userId: String? = null,
    var name: String? = null,
    var email: String? = null,
    var phoneCountryCode: String? = null,
    var phoneNumber: String? = null,
    var countryCode: String? = null,
    var isBusiness: Boolean = false,
    var newsletterOptIn: Boolean = false
) : Serializable {

    fun wantsNewsletter(): Boolean = newsletterOptIn

    fun setWantsNewsletter(wants: Boolean) {
        newsletterOptIn = wants
    }

    /** Sets the user's country (ISO code). */
    fun setCountry(iso: String?) {
        countryCode = iso
    }
}
