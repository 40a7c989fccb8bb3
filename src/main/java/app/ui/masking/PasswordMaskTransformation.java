/*
 * For text of nine or more characters, shows four bullets, a space and the last four characters,
 * padded at the front with NUL characters. Shorter text passes through unchanged.
 */
package app.ui.masking;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Arrays;

import text.StringConcat;

public final class PasswordMaskTransformation implements TransformationMethod {

    @Override
    public final CharSequence getTransformation(CharSequence charSequence, View view) {
        // Nine is the masked tail's own length, so the padding count can never go negative.
        if (charSequence.length() >= 9) {
            // Only the last four characters stay visible.
            StringBuilder stringBuilder = StringConcat.concat("\u2022\u2022\u2022\u2022", " ");
            stringBuilder.append(charSequence.subSequence(charSequence.length() - 4, charSequence.length()));
            // Padding keeps the shown length equal to the source: 12 characters give a 9-character
            // tail, so 3 NULs go in front.
            char[] array = new char[charSequence.length() - stringBuilder.length()];
            Arrays.fill(array, '\0');
            stringBuilder.insert(0, array);
            charSequence = stringBuilder.toString();
        }
        return charSequence;
    }

    @Override
    public final void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect rect) {
    }
}
