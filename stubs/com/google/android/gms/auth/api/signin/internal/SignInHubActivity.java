// Stand-in for Google Sign-In's sign-in screen (SignInHubActivity): asks for an e-mail address and
// returns the account whose id token is "google:<email>" (the backend stand-in accepts such tokens),
// in the extras the app reads (googleSignInAccount, googleSignInStatus). Back or Cancel cancels.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public final class SignInHubActivity extends signinclient.EmailSignInActivity {

    public static Intent signInIntent(Context context) {
        return new Intent(context, SignInHubActivity.class);
    }

    /** The result data of a sign-in as this address. */
    public static Intent resultFor(String email) {
        return new Intent()
                .putExtra("googleSignInAccount", new GoogleSignInAccount("google:" + email))
                .putExtra("googleSignInStatus", Status.f);
    }

    @Override
    protected String hint() {
        return "Google account e-mail";
    }

    @Override
    protected String action() {
        return "Sign in with Google";
    }

    @Override
    protected Intent result(String email) {
        return resultFor(email);
    }
}
