// Stand-in for Google Sign-In's sign-in screen (SignInHubActivity): asks for an e-mail address and
// returns the account whose id token is "google:<email>" (the backend stand-in accepts such tokens),
// in the extras the app reads (googleSignInAccount, googleSignInStatus). Back or Cancel cancels.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public final class SignInHubActivity extends Activity {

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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText email = new EditText(this);
        email.setHint("Google account e-mail");
        Button signIn = new Button(this);
        signIn.setText("Sign in with Google");
        Button cancel = new Button(this);
        cancel.setText("Cancel");
        layout.addView(email);
        layout.addView(signIn);
        layout.addView(cancel);
        setContentView(layout);
        signIn.setOnClickListener(v -> {
            setResult(RESULT_OK, resultFor(email.getText().toString().trim()));
            finish();
        });
        cancel.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
    }
}
