/*
 * States an order can report, from active through redemption to refund.
 */
package com.app.tgtg.model.remote.order

enum class OrderState {
    ACTIVE,
    AUTHORIZED,
    CAPTURED,
    REDEEMED,
    UNREDEEMED,
    NOT_COLLECTED,
    REFUNDED_OR_CANCELLED
}
