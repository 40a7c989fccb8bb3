/*
 * Inflates one checkout alert row and binds its icon, title, description and divider, checking
 * that all four were found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.tgtg.R;

/** View binding of layout item_reservation_alert_view_layout (hand-written): a checkout alert row. */
public final class ReservationAlertBinding {
    public final View root;
    public final ImageView ivIcon;
    public final TextView tvTitle;
    public final TextView tvDescription;
    public final View divider;

    private ReservationAlertBinding(View root) {
        this.root = root;
        this.ivIcon = root.findViewById(R.id.ivIcon);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.tvDescription = root.findViewById(R.id.tvDescription);
        this.divider = root.findViewById(R.id.divider);
        // The check runs after all four lookups, so the message does not say which view is
        // missing.
        if (ivIcon == null || tvTitle == null || tvDescription == null || divider == null) {
            throw new NullPointerException("Missing required view in item_reservation_alert_view_layout");
        }
    }

    public View getRoot() {
        return root;
    }

    public static ReservationAlertBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the view itself, so root is always the row rather than the
        // parent.
        View view = inflater.inflate(R.layout.item_reservation_alert_view_layout, parent, false);
        // attachToParent true needs a non-null parent, because parent.addView is then called on
        // it.
        if (attachToParent) {
            parent.addView(view);
        }
        return new ReservationAlertBinding(view);
    }
}
