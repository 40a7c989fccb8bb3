/*
 * Request body sending the consumer's refund choice for a support request.
 */
package com.app.tgtg.model.remote.support.response

data class ConsumerRefundChoiceRequest(
    val supportRequestId: String? = null,
    val refundChoice: String? = null
)
