/*
 * Request body recording whether the user would buy again; defaults to false.
 */
package com.app.tgtg.model.remote.order.request

data class WouldBuyAgainRequest(
    val wouldBuyAgain: Boolean = false
)
