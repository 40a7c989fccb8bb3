/*
 * Shows the tracking-consent prompt as a DialogFragment whose dialog is built in code: a text
 * above one button in a vertical layout. Consent state lives in the activity-scoped
 * TrackingConsentViewModel, which is looked up again on each getViewModel call. saveConsent only
 * calls the view model's save. Button taps go to a ClickDispatcher holding this dialog and the
 * code 3.
 */
package consent;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.observers.ClickDispatcher;
import com.app.tgtg.R;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.TrackingConsentViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The tracking-consent prompt: "accept all" accepts every category, saves and closes. */
public class TrackingConsentDialog extends DialogFragment {
    public static final int REQUEST_CODE = 1341;

    /** Run after the user accepted; may be null. */
    public Function0<Unit> acceptCallback;
    /** Run when the dialog closes; may be null. */
    public Function0<Unit> closeCallback;

    /** The consent choices (the activity's tracking-consent view model). */
    public TrackingConsentViewModel getViewModel() {
        // Scoped to the activity, so the dialog and the activity share one view model;
        // requireActivity throws if the dialog isn't attached.
        return new ViewModelProvider(requireActivity()).get(TrackingConsentViewModel.class);
    }

    /** Marks the consent as given and stored. */
    public void saveConsent() {
        getViewModel().save();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(requireContext());
        text.setText(R.string.privacy_tracking_consent_technically_necessary_detail_description);
        root.addView(text);
        Button accept = new Button(requireContext());
        // Labelled with the platform's OK string.
        accept.setText(android.R.string.ok);
        accept.setOnClickListener(new ClickDispatcher(this, 3));
        root.addView(accept);
        dialog.setContentView(root);
        return dialog;
    }
}
