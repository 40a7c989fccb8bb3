// Stand-in for Braintree Android v4 GooglePayActivity (not on Maven Central): the screen that would host
// Google Pay; not declared in the manifest here, so the Google Pay request reports an error.
package com.braintreepayments.api;

import android.app.Activity;

public class GooglePayActivity extends Activity {
}
