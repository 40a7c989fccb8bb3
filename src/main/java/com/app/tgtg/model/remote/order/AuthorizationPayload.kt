/*
 * Collects the fields sent to authorize a payment across several providers and methods. Every
 * field is optional and savePaymentMethod is false by default. It is Serializable, so it can be
 * stored or passed whole, and storePaymentCard simply mirrors savePaymentMethod.
 */
package com.app.tgtg.model.remote.order

import java.io.Serializable

/**
 * Mask bits follow parameter order, 1 for biometricsPayload up to 512 for cardIdentifier. For
 * example, mask 6 forces returnUrl to null and savePaymentMethod to false, and mask 0 keeps every
 * value passed. The marker argument is ignored.
 */
data class AuthorizationPayload(
    val biometricsPayload: String? = null,
    val returnUrl: String? = null,
    val savePaymentMethod: Boolean = false,
    val paymentMethodType: String? = null,
    val originatedFrom: String? = null,
    val adyenAuthorizationPayload: String? = null,
    val details: String? = null,
    val paymentData: String? = null,
    val braintreeNonce: String? = null,
    val cardIdentifier: String? = null
) : Serializable {

    /** True when the card is to be stored with the payment (same as savePaymentMethod). */
    val storePaymentCard: Boolean
        get() = savePaymentMethod

    /**
     * For Java callers: each bit of mask set means that argument takes its default value.
     */
    constructor(
        biometricsPayload: String?,
        returnUrl: String?,
        savePaymentMethod: Boolean,
        paymentMethodType: String?,
        originatedFrom: String?,
        adyenAuthorizationPayload: String?,
        details: String?,
        paymentData: String?,
        braintreeNonce: String?,
        cardIdentifier: String?,
        mask: Int,
        @Suppress("UNUSED_PARAMETER") marker: Any?
    ) : this(
        if (mask and 1 != 0) null else biometricsPayload,
        if (mask and 2 != 0) null else returnUrl,
        if (mask and 4 != 0) false else savePaymentMethod,
        if (mask and 8 != 0) null else paymentMethodType,
        if (mask and 16 != 0) null else originatedFrom,
        if (mask and 32 != 0) null else adyenAuthorizationPayload,
        if (mask and 64 != 0) null else details,
        if (mask and 128 != 0) null else paymentData,
        if (mask and 256 != 0) null else braintreeNonce,
        if (mask and 512 != 0) null else cardIdentifier
    )
}
