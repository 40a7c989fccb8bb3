package app.checkout;

import com.app.tgtg.model.remote.order.AbortState;
import com.app.tgtg.model.remote.order.response.CreateOrderResponse;
import com.app.tgtg.model.remote.payment.PaymentType;

/**
 * The checkout screens' switch tables over enums (index = the constant's ordinal, 0 = no case),
 * in the form the Java observers read them (Kotlin's own WhenMappings classes cannot be named from
 * source).
 */
public final class CheckoutWhenMappings {
    private CheckoutWhenMappings() {
    }

    /** CreateOrderState: 1 user blocked, 2 sale closed, 3 sold out, 4 over user limit, 5 insufficient stock. */
    public static final int[] $EnumSwitchMapping$0 = new int[CreateOrderResponse.CreateOrderState.values().length];

    /** AbortState: 1 order aborted (canceled popup), 2 already cancelled, 3 deadline exceeded. */
    public static final int[] $EnumSwitchMapping$1 = new int[AbortState.values().length];

    /**
     * PaymentType, for the payment sheet's state choice: 1 card, 2 iDEAL / Braintree default
     * (Venmo), 4 redirect (Bancontact, MB WAY), 6 PayPal, 12 wallet (Google Pay), 13 unsupported
     * (vouchers, handled by their own provider).
     */
    public static final int[] $EnumSwitchMapping$2 = new int[PaymentType.values().length];

    static {
        $EnumSwitchMapping$0[CreateOrderResponse.CreateOrderState.USER_BLOCKED.ordinal()] = 1;
        $EnumSwitchMapping$0[CreateOrderResponse.CreateOrderState.SALE_CLOSED.ordinal()] = 2;
        $EnumSwitchMapping$0[CreateOrderResponse.CreateOrderState.SOLD_OUT.ordinal()] = 3;
        $EnumSwitchMapping$0[CreateOrderResponse.CreateOrderState.OVER_USER_LIMIT.ordinal()] = 4;
        $EnumSwitchMapping$0[CreateOrderResponse.CreateOrderState.INSUFFICIENT_STOCK.ordinal()] = 5;

        $EnumSwitchMapping$1[AbortState.ABORTED.ordinal()] = 1;
        $EnumSwitchMapping$1[AbortState.ALREADY_CANCELLED.ordinal()] = 2;
        $EnumSwitchMapping$1[AbortState.DEADLINE_EXCEEDED.ordinal()] = 3;

        $EnumSwitchMapping$2[PaymentType.CREDITCARD.ordinal()] = 1;
        $EnumSwitchMapping$2[PaymentType.BCMCCARD.ordinal()] = 4;
        $EnumSwitchMapping$2[PaymentType.IDEAL.ordinal()] = 2;
        $EnumSwitchMapping$2[PaymentType.MBWAY.ordinal()] = 4;
        $EnumSwitchMapping$2[PaymentType.PAYPAL.ordinal()] = 6;
        $EnumSwitchMapping$2[PaymentType.VENMO.ordinal()] = 2;
        $EnumSwitchMapping$2[PaymentType.GOOGLEPAY.ordinal()] = 12;
        $EnumSwitchMapping$2[PaymentType.VOUCHER.ordinal()] = 13;
        $EnumSwitchMapping$2[PaymentType.FAKE_DOOR.ordinal()] = 13;
    }
}
