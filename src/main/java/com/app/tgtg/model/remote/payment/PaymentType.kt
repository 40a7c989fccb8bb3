package com.app.tgtg.model.remote.payment

enum class PaymentType {
    CREDITCARD,
    BCMCCARD,
    IDEAL,
    MBWAY,
    PAYPAL,
    VENMO,
    GOOGLEPAY,
    VOUCHER,
    FAKE_DOOR
}
