/*
 * Gives the fake-door popup's views by id from a root the caller has already inflated. bind is the
 * only way in because the constructor is private, and each of the five views is looked up once at
 * construction.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.tgtg.R;

/** View binding of layout fake_door_with_voucher_popup (hand-written): the fake-door payment popup. */
public final class FakeDoorWithVoucherPopupBinding {
    public final View root;
    public final TextView title;
    public final View voucherInfo;
    public final Button negativeBtn;
    public final Button okBtn;
    public final ImageView paymentIcon;

    private FakeDoorWithVoucherPopupBinding(View root) {
        this.root = root;
        this.title = root.findViewById(R.id.title);
        this.voucherInfo = root.findViewById(R.id.voucherInfo);
        this.negativeBtn = root.findViewById(R.id.negativeBtn);
        this.okBtn = root.findViewById(R.id.okBtn);
        this.paymentIcon = root.findViewById(R.id.paymentIcon);
        // All lookups run first, and then one check rejects the whole binding if any view is
        // missing, so a half-filled binding never reaches the caller; the message names only the
        // layout.
        if (title == null || voucherInfo == null || negativeBtn == null || okBtn == null || paymentIcon == null) {
            throw new NullPointerException("Missing required view in fake_door_with_voucher_popup");
        }
    }

    public View getRoot() {
        return root;
    }

    public static FakeDoorWithVoucherPopupBinding bind(View view) {
        return new FakeDoorWithVoucherPopupBinding(view);
    }
}
