/*
 * Mutable user settings flags plus an optional blog URL; the booleans default to false.
 */
package com.app.tgtg.model.remote

data class UserSettings(
    var isBusiness: Boolean = false,
    var blogUrl: String? = null,
    var hasExpiredPaymentMethods: Boolean = false
)
