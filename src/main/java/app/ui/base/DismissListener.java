package app.ui.base;

import android.widget.PopupWindow;

import c9.q_2;

public final class DismissListener implements PopupWindow.OnDismissListener {
    public final lk.a_2 onDismissCallback;
    public final UpdateFragment owner;

    public DismissListener(UpdateFragment owner, lk.a_2 onDismissCallback) {
        this.owner = owner;
        this.onDismissCallback = onDismissCallback;
    }

    /**
     * Only the stored callback runs on dismiss; owner is null-checked but not otherwise used.
     */
    @Override
    public final void onDismiss() {
        UpdateFragment updateFragment = this.owner;
        lk.a_2 callback = this.onDismissCallback;
        q_2.i(updateFragment, "this$0");
        q_2.i(callback, "$onDismiss");
        callback.invoke();
    }
}
