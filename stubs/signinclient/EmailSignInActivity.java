// Stand-in sign-in screens' common form (Google Sign-In, Facebook login): an e-mail address field, a sign-in
// button whose result is the provider's answer for that address, and Cancel. Back or Cancel cancels.
package signinclient;

import android.app.Activity;
import android.os.Bundle;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public abstract class EmailSignInActivity extends Activity {

    /** The address field's hint. */
    protected abstract String hint();

    /** The sign-in button's label. */
    protected abstract String action();

    /** The result data of a sign-in as this address. */
    protected abstract Intent result(String email);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText email = new EditText(this);
        email.setHint(hint());
        Button signIn = new Button(this);
        signIn.setText(action());
        Button cancel = new Button(this);
        cancel.setText("Cancel");
        layout.addView(email);
        layout.addView(signIn);
        layout.addView(cancel);
        setContentView(layout);
        signIn.setOnClickListener(v -> {
            setResult(RESULT_OK, result(email.getText().toString().trim()));
            finish();
        });
        cancel.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
    }
}
