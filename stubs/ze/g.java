// Stand-in for Material Snackbar's action click wrapper (obfuscated ze.g): runs the action, then dismisses the bar.
package ze;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class g implements View.OnClickListener {
    private final Snackbar snackbar;
    private final View.OnClickListener listener;

    public g(Snackbar snackbar, View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
        // dismiss() reports a manual dismissal, where Snackbar's own action wrapper reports
        // DISMISS_EVENT_ACTION to its callbacks.
        snackbar.dismiss();
    }
}
