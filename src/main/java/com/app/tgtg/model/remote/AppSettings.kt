/*
 * App settings model: minimum and latest version strings, a notice text and two policy URLs, each
 * nullable.
 */
package com.app.tgtg.model.remote

data class AppSettings(
    val minimumAppVersion: String? = null,
    val latestAppVersion: String? = null,
    /** A service notice to show on top of Discover; null or blank for none. */
    val panicMessage: String? = null,
    /** The published terms and privacy policy. */
    val termsUrl: String? = null,
    val privacyUrl: String? = null
)
