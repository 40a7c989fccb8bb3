// Stand-in for Braze's IInAppMessageViewWrapper: shows an in-app message's view over an activity.
package com.braze.ui.inappmessage;

import android.app.Activity;

public interface IInAppMessageViewWrapper {
    void open(Activity activity);
}
