/*
 * Runs when an activity's context becomes available and, on the first call only, gets that
 * activity's component and calls onActivityReady on it.
 */
package app.editdata.hilt;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ContextListener implements OnContextAvailableListener {
  public final HiltComponentActivity owner;

  @Override
  public final void onContextAvailable(Context context) {
    if (!owner.injected) {
      // The flag is set before the callback, so a second notification skips it.
      owner.injected = true;
      ActivityReadyCallback callback = (ActivityReadyCallback) owner.generatedComponent();
      callback.onActivityReady();
    }
  }

  public ContextListener(HiltComponentActivity owner) {
    this.owner = owner;
  }
}
