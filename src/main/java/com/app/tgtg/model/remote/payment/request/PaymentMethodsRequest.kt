/*
 * Request body naming, as strings, the payment types this client supports.
 */
package com.app.tgtg.model.remote.payment.request

data class PaymentMethodsRequest(
    val supportedTypes: List<String>? = null
)
