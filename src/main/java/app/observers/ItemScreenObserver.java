package app.observers;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.app.tgtg.activities.login.LoginActivity;

/**
 * Shared observer; kind selects the screen it updates.
 */
public final class ItemScreenObserver implements Observer<Object> {

    public final Object target;

    public final int kind;

    public ItemScreenObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            // Kind 4: the login method picked on the landing.
            case 4:
            default: {
                LoginActivity activity = (LoginActivity) target;
                Toast.makeText(activity, String.valueOf(value), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
