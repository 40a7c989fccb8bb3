/*
 * Runs a stored callback when a popup window is dismissed.
 */
package app.ui.base;

import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

public final class DismissListener implements PopupWindow.OnDismissListener {
    public final kotlin.jvm.functions.Function0 onDismissCallback;
    public final UpdateFragment owner;

    public DismissListener(UpdateFragment owner, kotlin.jvm.functions.Function0 onDismissCallback) {
        this.owner = owner;
        this.onDismissCallback = onDismissCallback;
    }

    @Override
    public final void onDismiss() {
        UpdateFragment updateFragment = this.owner;
        kotlin.jvm.functions.Function0 callback = this.onDismissCallback;
        // The owner is only null-checked; all dismissal work belongs to the callback, and a null
        // owner or callback throws before anything is invoked.
        Intrinsics.checkNotNullParameter(updateFragment, "this$0");
        Intrinsics.checkNotNullParameter(callback, "$onDismiss");
        callback.invoke();
    }
}
