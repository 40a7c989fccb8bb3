/*
 * Inflates the unlock screen without a parent and binds its back button, code input, unlock button
 * and error text, failing if any of them is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.app.tgtg.R;

/** The views of the unlock-a-hidden-store screen (layout unlock_hidden_store_view). */
public final class UnlockHiddenStoreBinding {
    public final View root;
    public final ImageButton ivBack;
    public final EditText codeInput;
    public final Button btnUnlock;
    public final TextView errorText;

    private UnlockHiddenStoreBinding(View root) {
        this.root = root;
        // The back button is found by the toolbar's id ivToolbarBack, not by an id named after the
        // field.
        this.ivBack = root.findViewById(R.id.ivToolbarBack);
        this.codeInput = root.findViewById(R.id.codeInput);
        this.btnUnlock = root.findViewById(R.id.btnUnlock);
        this.errorText = root.findViewById(R.id.errorText);
        // Checked after all four lookups, so the message names the layout but not the missing
        // view.
        if (ivBack == null || codeInput == null || btnUnlock == null || errorText == null) {
            throw new NullPointerException("Missing required view in unlock_hidden_store_view");
        }
    }

    public View getRoot() {
        return root;
    }

    /**
     * Without a parent, the root's layout_ attributes give no LayoutParams.
     */
    public static UnlockHiddenStoreBinding inflate(LayoutInflater inflater) {
        return new UnlockHiddenStoreBinding(inflater.inflate(R.layout.unlock_hidden_store_view, null, false));
    }
}
