// Stand-in for the Facebook SDK's login screen (FacebookActivity): asks for an e-mail address and
// returns the access token "facebook:<email>" (the backend stand-in accepts such tokens) in the
// extra "facebookAccessToken". Back or Cancel cancels.
package com.facebook;

import android.content.Context;
import android.content.Intent;

public final class FacebookActivity extends signinclient.EmailSignInActivity {

    /** The Facebook SDK's login request code. */
    public static final int REQUEST_CODE = 64206;

    public static Intent loginIntent(Context context) {
        return new Intent(context, FacebookActivity.class);
    }

    /** The result data of a login as this address. */
    public static Intent resultFor(String email) {
        // Hands the token over as a plain string extra; the Facebook SDK delivers login results
        // through a CallbackManager as an AccessToken.
        return new Intent().putExtra("facebookAccessToken", "facebook:" + email);
    }

    @Override
    protected String hint() {
        return "Facebook account e-mail";
    }

    @Override
    protected String action() {
        return "Continue with Facebook";
    }

    @Override
    protected Intent result(String email) {
        return resultFor(email);
    }
}
