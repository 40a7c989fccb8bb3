package com.app.tgtg.model.remote

import java.io.Serializable

/** A country the user can pick in the profile: ISO 3166 code and display name. */
data class Country(
    val iso: String,
    val name: String
) : Serializable {
    /** The name shown for the country. */
    fun getDisplayName(): String = name

    /** The name, as lists of countries show it. */
    override fun toString(): String = name
}
