// Stand-in for the Facebook SDK's login screen (FacebookActivity): asks for an e-mail address and
// returns the access token "facebook:<email>" (the backend stand-in accepts such tokens) in the
// extra "facebookAccessToken". Back or Cancel cancels.
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public final class FacebookActivity extends Activity {

    /** The Facebook SDK's login request code. */
    public static final int REQUEST_CODE = 64206;

    public static Intent loginIntent(Context context) {
        return new Intent(context, FacebookActivity.class);
    }

    /** The result data of a login as this address. */
    public static Intent resultFor(String email) {
        return new Intent().putExtra("facebookAccessToken", "facebook:" + email);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText email = new EditText(this);
        email.setHint("Facebook account e-mail");
        Button logIn = new Button(this);
        logIn.setText("Continue with Facebook");
        Button cancel = new Button(this);
        cancel.setText("Cancel");
        layout.addView(email);
        layout.addView(logIn);
        layout.addView(cancel);
        setContentView(layout);
        logIn.setOnClickListener(v -> {
            setResult(RESULT_OK, resultFor(email.getText().toString().trim()));
            finish();
        });
        cancel.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
    }
}
