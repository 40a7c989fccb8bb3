// Stand-in for Adyen Checkout's TimerData: time left on a QR payment and the progress as a percentage.
package com.adyen.checkout.qrcode;

public class TimerData {
    public final long millisUntilFinished;
    public final int progress;

    public TimerData(long millisUntilFinished, int progress) {
        this.millisUntilFinished = millisUntilFinished;
        this.progress = progress;
    }
}
