// Stand-in for Adyen Checkout's Validation: a field is Valid, or Invalid with a string resource naming the reason.
package com.adyen.checkout.components.ui;

public abstract class Validation {
    private Validation() {
    }

    public static final class Valid extends Validation {
    }

    public static final class Invalid extends Validation {
        private final int reason;

        public Invalid(int reason) {
            this.reason = reason;
        }

        public int getReason() {
            return reason;
        }
    }
}
