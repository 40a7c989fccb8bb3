/*
 * Request body with three nullable strings describing a consent screen event.
 */
package com.app.tgtg.model.remote.item.requests

data class ConsentScreenEventRequest(
    val consentScreenId: String? = null,
    val deviceInfo: String? = null,
    val eventName: String? = null
)
