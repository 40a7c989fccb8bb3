/*
 * Identifies a stored card to the payment provider as a small JSON object.
 */
package com.app.tgtg.model.remote.payment

import org.json.JSONObject

/** Reference to a card stored at Adyen: the shopper it belongs to and the card's identifier. */
data class AdyenCustomPayload(
    val shopperReference: String?,
    val cardIdentifier: String?
) {
    /**
     * A null field leaves its key out, because JSONObject.put removes a mapping when given null;
     * with both null the result is {}.
     */
    fun toJson(): String = JSONObject()
        .put("shopperReference", shopperReference)
        .put("cardIdentifier", cardIdentifier)
        .toString()
}
