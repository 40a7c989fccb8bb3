/*
 * Runs a one-time injection step when the host's context becomes available. The first callback
 * marks the host injected, gets its generated activity component and asks it to inject the
 * donation activity. Later callbacks do nothing.
 */
package app.donation.hilt;

import android.content.Context;

import com.app.tgtg.activities.donations.DonationActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class DonationContextListener implements OnContextAvailableListener {
  public final HiltBaseActivity host;

  public DonationContextListener(HiltBaseActivity host) {
    this.host = host;
  }

  @Override
  public final void onContextAvailable(Context context) {
        HiltBaseActivity host = this.host;
        if (!host.injected) {
            host.injected = true;
            ActivityComponent component = (ActivityComponent) host.generatedComponent();
            // The cast checks that the host is a DonationActivity.
            DonationActivity activity = (DonationActivity) host;
            component.injectDonationActivity();
        }
  }
}
