/*
 * Request body carrying a list of event maps whose values may be null.
 */
package com.app.tgtg.model.remote.item.requests

data class TrackingEventsRequest(
    val events: List<Map<String, Any?>>? = null
)
