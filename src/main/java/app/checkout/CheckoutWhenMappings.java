/*
 * Holds lookup arrays that turn enum constants into small case numbers, filled once when the class
 * loads. An observer reads table[constant.ordinal()] and switches on the number, where 0 means the
 * constant has no case. Several constants can share a number, so a number picks a behaviour rather
 * than naming one constant.
 */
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
    /**
     * Only static tables are held, so no instance is ever made.
     */
    private CheckoutWhenMappings() {
    }

    /** CreateOrderState: 1 user blocked, 2 sale closed, 3 sold out, 4 over user limit, 5 insufficient stock. */
    public static final int[] CREATE_ORDER_STATE = new int[CreateOrderResponse.CreateOrderState.values().length];

    /** AbortState: 1 order aborted (canceled popup), 2 already cancelled, 3 deadline exceeded. */
    public static final int[] ABORT_STATE = new int[AbortState.values().length];

    /**
     * PaymentType, for the payment sheet's state choice: 1 card, 2 iDEAL / Braintree default
     * (Venmo), 4 redirect (Bancontact, MB WAY), 6 PayPal, 12 wallet (Google Pay), 13 unsupported
     * (vouchers, handled by their own provider).
     */
    public static final int[] PAYMENT_TYPE = new int[PaymentType.values().length];

    static {
        // Each array is sized by values().length, so every ordinal is a valid index and any
        // constant not set here reads 0. Because the index is looked up through ordinal() at run
        // time, reordering the enum's constants needs no change here.
        CREATE_ORDER_STATE[CreateOrderResponse.CreateOrderState.USER_BLOCKED.ordinal()] = 1;
        CREATE_ORDER_STATE[CreateOrderResponse.CreateOrderState.SALE_CLOSED.ordinal()] = 2;
        CREATE_ORDER_STATE[CreateOrderResponse.CreateOrderState.SOLD_OUT.ordinal()] = 3;
        CREATE_ORDER_STATE[CreateOrderResponse.CreateOrderState.OVER_USER_LIMIT.ordinal()] = 4;
        CREATE_ORDER_STATE[CreateOrderResponse.CreateOrderState.INSUFFICIENT_STOCK.ordinal()] = 5;

        ABORT_STATE[AbortState.ABORTED.ordinal()] = 1;
        ABORT_STATE[AbortState.ALREADY_CANCELLED.ordinal()] = 2;
        ABORT_STATE[AbortState.DEADLINE_EXCEEDED.ordinal()] = 3;

        // For example, the entry at MBWAY's ordinal reads 4, the same case as BCMCCARD, so both
        // run one branch.
        PAYMENT_TYPE[PaymentType.CREDITCARD.ordinal()] = 1;
        PAYMENT_TYPE[PaymentType.BCMCCARD.ordinal()] = 4;
        PAYMENT_TYPE[PaymentType.IDEAL.ordinal()] = 2;
        PAYMENT_TYPE[PaymentType.MBWAY.ordinal()] = 4;
        PAYMENT_TYPE[PaymentType.PAYPAL.ordinal()] = 6;
        // VENMO shares 2 with IDEAL. No constant gets 3, 5 or 7 to 11 in this table.
        PAYMENT_TYPE[PaymentType.VENMO.ordinal()] = 2;
        PAYMENT_TYPE[PaymentType.GOOGLEPAY.ordinal()] = 12;
        // FAKE_DOOR shares 13 with VOUCHER, so both take the unsupported branch.
        PAYMENT_TYPE[PaymentType.VOUCHER.ordinal()] = 13;
        PAYMENT_TYPE[PaymentType.FAKE_DOOR.ordinal()] = 13;
    }
}
