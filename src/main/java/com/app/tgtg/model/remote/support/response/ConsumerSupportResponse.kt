/*
 * Reply to a support request: its id and a state string.
 */
package com.app.tgtg.model.remote.support.response

data class ConsumerSupportResponse(
    val supportRequestId: String? = null,
    val state: String? = null
)
