// Stand-in for Braze's NotificationTrampolineActivity: the invisible activity a push notification tap passes through.
package com.braze.push;

import android.app.Activity;

public class NotificationTrampolineActivity extends Activity {
}
