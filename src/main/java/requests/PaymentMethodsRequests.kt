package requests

import com.app.tgtg.model.remote.payment.request.PaymentMethodsRequest

/** The payment-methods request of the payment details screen: every type the app can show. */
fun buildPaymentMethodsRequest(): PaymentMethodsRequest =
    PaymentMethodsRequest(listOf("CREDITCARD", "PAYPAL", "VENMO", "BANCONTACT", "IDEAL", "MBWAY", "GOOGLEPAY", "VOUCHER"))
