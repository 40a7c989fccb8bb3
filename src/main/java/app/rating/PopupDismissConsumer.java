/*
 * Rx consumer for view clicks that runs the builder's click action if one is set, then dismisses
 * the popup window.
 */
package app.rating;

import android.view.View;
import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function0;

public final class PopupDismissConsumer implements Consumer {
    public final AlertDialogBuilder owner;
    public final PopupWindow popupWindow;

    public PopupDismissConsumer(AlertDialogBuilder owner, PopupWindow popupWindow) {
        this.owner = owner;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void accept(Object it) {
        AlertDialogBuilder owner = this.owner;
        PopupWindow popupWindow = this.popupWindow;
        // The emitted item must be a View, or this cast throws ClassCastException.
        View view = (View) it;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
        // The action is read at click time, so an action set after subscribing still runs.
        Function0<Unit> clickAction = owner.clickAction;
        if (clickAction != null) {
            clickAction.invoke();
        }
        popupWindow.dismiss();
    }
}
