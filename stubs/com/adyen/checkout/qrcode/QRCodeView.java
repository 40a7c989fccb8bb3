// Stand-in for Adyen Checkout's QRCodeView: shows a QR payment's code and the time left; its copy button puts the code
// on the clipboard.
package com.adyen.checkout.qrcode;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class QRCodeView extends LinearLayout {
    /** The payment code shown. */
    public String qrCodeData = "";
    private final TextView timerText;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        timerText = new TextView(context);
        addView(timerText);
    }

    // The copy button's click listener: puts the payment code on the clipboard.
    public static void a(QRCodeView qrCodeView, View view) {
        ClipboardManager clipboard = (ClipboardManager) qrCodeView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("Pix Code", qrCodeView.qrCodeData));
        }
    }

    // The timer observer: shows the time left as minutes:seconds.
    public static void b(QRCodeView qrCodeView, TimerData timerData) {
        if (timerData == null) return;
        long seconds = timerData.millisUntilFinished / 1000;
        qrCodeView.timerText.setText(String.format(java.util.Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60));
    }
}
