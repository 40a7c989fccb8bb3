/*
 * Wraps payment-list rows so one adapter can show both methods and section headers.
 */
package com.app.tgtg.model.remote.payment

/**
 * One row of the payment-options list: a method ([ITEM_METHOD]) or a section header
 * ([ITEM_HEADER], with [title] and no method).
 */
data class PaymentMethodWrapper(
    @JvmField val paymentMethods: PaymentMethods? = null,
    @JvmField val title: String? = null
) {
    /**
     * Decided by paymentMethods alone: null means header, even when title is null too.
     */
    fun getItemType(): Int = if (paymentMethods == null) ITEM_HEADER else ITEM_METHOD

    companion object {
        const val ITEM_METHOD = 0
        const val ITEM_HEADER = 1
    }
}
