/*
 * An immutable record of a payment awaiting a redirect, which UserSettings writes and reads field
 * by field. The ten-argument constructor sets every field, and the six-argument one fills the
 * order fields with defaults. none() builds the empty marker.
 */
package storage;

/**
 * A payment left for a redirect (bank page, 3-D Secure): kept in the user settings so the payment
 * sheet can finish it when the app comes back. timestamp is when it was stored (0 = none).
 */
public final class PendingPayment {
    public final String paymentId;
    public final String provider;
    public final String orderId;
    public final String payload;
    public final String token;
    public final long timestamp;
    /** The item paid for, and whether it is a donation: the screen that resumes the payment. */
    public final String itemId;
    public final boolean donation;
    /** What the order holds, for the success screen once the payment ends. */
    public final int quantity;
    public final String storeName;

    /**
     * Parameters map one to one onto the fields in declaration order; nulls are accepted.
     */
    public PendingPayment(String paymentId, String provider, String orderId, String payload, String token, long timestamp, String itemId, boolean donation, int quantity, String storeName) {
        this.paymentId = paymentId;
        this.provider = provider;
        this.orderId = orderId;
        this.payload = payload;
        this.token = token;
        this.timestamp = timestamp;
        this.itemId = itemId;
        this.donation = donation;
        this.quantity = quantity;
        this.storeName = storeName;
    }

    public PendingPayment(String paymentId, String provider, String orderId, String payload, String token, long timestamp) {
        // Defaults are no item, not a donation, quantity 1 and no store name, which match what
        // getPendingPayment reads when those keys are missing.
        this(paymentId, provider, orderId, payload, token, timestamp, null, false, 1, null);
    }

    /** No pending payment. */
    public static PendingPayment none() {
        // A timestamp of 0 is what marks it empty; getPendingPayment returns this whenever the
        // stored timestamp is 0.
        return new PendingPayment(null, null, null, null, null, 0L);
    }
}
