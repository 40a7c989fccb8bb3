/*
 * Static helpers for the sign-in buttons, plus a few unrelated tasks. The four button lookups
 * share one numbering: 1 gives the Facebook resources, 2 Google and 3 email. Any other value
 * throws a NullPointerException through throw null. The other helpers join three strings, show a
 * validation failure's reason on a text input layout, and supply the main dispatcher factories as
 * a fixed one-element list.
 */
package app.rating;

import android.content.Context;

import com.adyen.checkout.components.ui.Validation;
import com.app.tgtg.R;
import com.google.android.material.textfield.TextInputLayout;

import kotlinx.coroutines.internal.MainDispatcherFactory;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

public final class AuthButtonUtils {
    /**
     * Returns the builder rather than a String, so callers can keep appending to it.
     */
    public static StringBuilder concat3(String s, String s2, String s3) {
        StringBuilder sb = new StringBuilder();
        sb.append(s);
        sb.append(s2);
        sb.append(s3);
        return sb;
    }

    public static void showValidationError(Validation.Invalid validation, Context context, TextInputLayout textInputLayout) {
        // The reason is a string resource id that is resolved through the given context, and
        // setError shows it under the field.
        textInputLayout.setError(context.getString(validation.getReason()));
    }

    public static int getButtonBackgroundRes(int buttonType) {
        if (buttonType == 1) {
            return R.drawable.button_rounded_facebook_states;
        }
        if (buttonType == 2) {
            return R.drawable.button_rounded_google_states;
        }
        if (buttonType != 3) {
            throw null;
        }
        return R.drawable.button_primary_main_bg_states;
    }

    public static int getButtonIconRes(int buttonType) {
        if (buttonType == 1) {
            return R.drawable.ic_facebook_logo;
        }
        if (buttonType == 2) {
            return R.drawable.ic_google_logo;
        }
        if (buttonType != 3) {
            throw null;
        }
        return R.drawable.ic_envelope;
    }

    public static int getButtonTextColorRes(int buttonType) {
        if (buttonType == 1) {
            return android.R.color.white;
        }
        if (buttonType == 2) {
            // Google is the only type whose text colour is not white.
            return R.color.brand_green_dark;
        }
        if (buttonType != 3) {
            throw null;
        }
        return android.R.color.white;
    }

    public static int getButtonLabelRes(int buttonType) {
        if (buttonType == 1) {
            return R.string.landing_facebook_button;
        }
        if (buttonType == 2) {
            return R.string.landing_google_button;
        }
        if (buttonType != 3) {
            throw null;
        }
        return R.string.landing_email_button;
    }

    public static Iterator loadDispatcherFactories() {
        try {
            // Any failure while constructing the factory is rethrown as a
            // ServiceConfigurationError that keeps the original as its cause.
            return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

}
