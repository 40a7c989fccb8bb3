/*
 * Shows the tracking opt-in as an AlertDialog with one button and hands that button's tap to
 * ClickHandler. The consent view model is scoped to this fragment, and saveSettings records that
 * the question was answered.
 */
package optin;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.app.tgtg.R;

import app.checkout.ClickHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import settings.UserSettings;

/**
 * The tracking opt-in dialog. "Necessary only" (ClickHandler kind 3) turns marketing, analytics and
 * personalisation off, saves, and tells the host through onAccepted and onClosed.
 */
public class OptInFragment extends DialogFragment {
    public Function0<Unit> onAccepted;
    public Function0<Unit> onClosed;

    public ConsentViewModel getViewModel() {
        // NewInstanceFactory builds ConsentViewModel through its no-argument constructor. The
        // provider returns the same instance for this fragment while its ViewModelStore lives.
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ConsentViewModel.class);
    }

    /** Records that the user answered the tracking question. */
    public void saveSettings() {
        try {
            UserSettings.settings.edit().putBoolean("isTrackingSettingsSaved", true).apply();
        } catch (RuntimeException notInitialized) {
            // No preference file yet: nothing to record.
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.optin_tracking_title)
                .setMessage(R.string.optin_tracking_description)
                .setPositiveButton(R.string.optin_tracking_necessary_only, null)
                .create();
        // The listener is set on the button after show, because getButton returns null before
        // then. It replaces the dialog's own button handler, so a tap does not dismiss the dialog
        // automatically.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ClickHandler(this, 3)));
        return dialog;
    }
}
