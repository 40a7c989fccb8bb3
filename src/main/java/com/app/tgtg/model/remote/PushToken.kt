/*
 * Push registration body; platform defaults to "ANDROID" unless another value is passed.
 */
package com.app.tgtg.model.remote

data class PushToken(
    val pushToken: String? = null,
    val platform: String? = "ANDROID",
    val notificationsEnabled: Boolean? = null
)
