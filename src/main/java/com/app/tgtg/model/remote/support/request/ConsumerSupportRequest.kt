/*
 * Request body for consumer support about an order, with optional uploaded file URLs.
 */
package com.app.tgtg.model.remote.support.request

data class ConsumerSupportRequest(
    val orderId: String? = null,
    val email: String? = null,
    val message: String? = null,
    val fileUrls: List<String>? = null
)
