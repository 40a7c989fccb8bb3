/*
 * Key listener for the CVC bottom sheet that turns a back-key release into a cancel. It notifies
 * the callback, dismisses the sheet and returns true, so the dialog does no further handling of
 * that event.
 */
package app.rating;

import android.content.DialogInterface;
import android.view.KeyEvent;

import kotlin.jvm.internal.Intrinsics;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final CvcBottomSheet.CvcCallback callback;
    public final CvcBottomSheet dialog;

    public DialogKeyListener(CvcBottomSheet.CvcCallback callback, CvcBottomSheet dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        CvcBottomSheet.CvcCallback callback = this.callback;
        CvcBottomSheet dialog = this.dialog;
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        boolean handled;
        // The back key's press is ignored and its release cancels, once per back tap.
        if (event.getAction() != KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            callback.onCancel();
            dialog.dismiss();
            handled = true;
        } else {
            // Any other key, and the back key's down event, returns false so the dialog handles it
            // as usual.
            handled = false;
        }
        return handled;
    }
}
