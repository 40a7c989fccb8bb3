// Stand-in for Adyen Checkout's QRCodeComponent: keeps the last polled payment status; a final status ends the wait.
package com.adyen.checkout.qrcode;

import com.adyen.checkout.components.status.model.StatusResponse;

public class QRCodeComponent {
    /** The last status polled, or null. */
    public StatusResponse lastStatus;
    /** The payment is no longer pending. */
    public boolean finished;

    // The status observer: records the status; a final one ends the wait.
    public static void o(QRCodeComponent component, StatusResponse status) {
        component.lastStatus = status;
        if (status != null && status.isFinal()) {
            component.finished = true;
        }
    }
}
