/*
 * Bundles several unrelated listener interfaces into one class that stores a target object and an
 * int kind, and each interface method casts target to the type it needs and forwards the event to
 * it. Only accept, execute and onTextChanged branch on kind. The other methods ignore kind, so the
 * caller must pair an instance with a target of the type the invoked method casts to, or a
 * ClassCastException follows. Both fields are final, so an instance is fixed to one target for its
 * lifetime.
 */
package app.callbacks;

import android.database.Cursor;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import bo.app.l1_2;
import bo.app.t1_2;

import com.adyen.checkout.blik.BlikView;
import com.adyen.checkout.card.ui.AddressFormInput;
import com.adyen.checkout.components.ui.view.AdyenTextInputEditText;
import com.app.tgtg.activities.login.LoginActivity;
import com.braze.support.BrazeLogger;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.braze.ui.inappmessage.views.IInAppMessageView;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import java.util.Objects;

import components.Registry;
import app.databinding.ScreenBinding;
import details.DetailCardFragment;
import events.EventLog;
import insets.InsetsTracker;
import app.rating.BottomMessageBar;
import persistence.DatabaseHelper;
import persistence.TaskSource;
import persistence.ValueSource;
import ui.DimensionUtils;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

// Shared callback implementation; kind selects which body runs for a given target.
public final class DispatchingCallback implements OnFailureListener, AdyenTextInputEditText.Listener, Consumer,
        OnCompleteListener, Registry.Provider, OnApplyWindowInsetsListener, SynchronizationGuard.CriticalSection,
        DatabaseHelper.QueryCallback {

    /**
     * Picks the branch in accept (3 or other), execute (8 or other) and onTextChanged (1 or
     * other); any unrecognised value falls into the default branch rather than failing.
     */
    public final int kind;

    /**
     * The object each callback acts on; its required type depends on which interface method is
     * invoked and, for the switching methods, on kind.
     */
    public final Object target;

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 3:
                {
                    // Kind 3 applies the event's top inset as the title's top margin and its
                    // bottom inset as the email button's bottom margin, so both views are pushed
                    // clear of the inset areas.
                    LoginActivity loginActivity = (LoginActivity) target;
                    InsetsTracker.InsetsEvent insetsEvent = (InsetsTracker.InsetsEvent) obj;
                    Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                    ScreenBinding screenBinding = loginActivity.binding;
                    // The binding is re-read and re-checked before each use; if it has not been
                    // set yet the call throws, and the throw null that follows is never reached.
                    if (screenBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    AppCompatTextView appCompatTextView = (AppCompatTextView) screenBinding.footerBinding;
                    Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.tvTitle");
                    DimensionUtils.setTopMargin(appCompatTextView, insetsEvent.top);
                    ScreenBinding screenBinding2 = loginActivity.binding;
                    if (screenBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    AppCompatButton appCompatButton = (AppCompatButton) screenBinding2.primaryView;
                    Intrinsics.checkNotNullExpressionValue(appCompatButton, "binding.btnEmail");
                    DimensionUtils.setBottomMargin(appCompatButton, insetsEvent.bottom);
                    return;
                }
            // Every kind other than 3 treats target as a BottomMessageBar.
            default:
                {
                    // Only offset is taken from the event here; it is stored on the bar before
                    // applyMargins is called, and top and bottom are not used.
                    BottomMessageBar marginController = (BottomMessageBar) target;
                    InsetsTracker.InsetsEvent insetsEvent = (InsetsTracker.InsetsEvent) obj;
                    Intrinsics.checkNotNullParameter(marginController, "this$0");
                    Intrinsics.checkNotNullParameter(insetsEvent, "margins");
                    marginController.offset = insetsEvent.offset;
                    marginController.applyMargins();
                    return;
                }
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Walks the cursor from its current position, reading column 0 as an int id and column 1
        // as a string, and records one MAX_RETRIES_REACHED failure per row; an empty cursor
        // records nothing and the method always returns null.
        DatabaseHelper databaseHelper = (DatabaseHelper) target;
        Cursor cursor = (Cursor) obj;
        // A null target throws NullPointerException here, before any row is consumed.
        Objects.requireNonNull(databaseHelper);
        while (cursor.moveToNext()) {
            int i = cursor.getInt(0);
            String string = cursor.getString(1);
            databaseHelper.recordFailure(i, EventLog.FailureReason.MAX_RETRIES_REACHED, string);
        }
        return null;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        IInAppMessageView inAppMessageView = (IInAppMessageView) target;
        // Insets are applied to the message view at most once per view, as tracked by
        // hasAppliedWindowInsets; later dispatches only log. Either way the insets are returned as
        // received, so this listener does not consume them.
        if (!inAppMessageView.hasAppliedWindowInsets()) {
            BrazeLogger.v(DefaultInAppMessageViewWrapper.TAG, "Calling applyWindowInsets on in-app message view.");
            inAppMessageView.applyWindowInsets(insets);
        } else {
            BrazeLogger.d(DefaultInAppMessageViewWrapper.TAG, "Not reapplying window insets to in-app message view.");
        }
        return insets;
    }

    @Override
    public final void onComplete(Task request) {
        DetailCardFragment detailCardFragment = (DetailCardFragment) target;
        Intrinsics.checkNotNullParameter(detailCardFragment, "this$0");
        Intrinsics.checkNotNullParameter(request, "request");
        // Only a successful review request stores its ReviewInfo; a failed request leaves any
        // earlier value on the fragment untouched.
        if (request.isSuccessful()) {
            detailCardFragment.reviewInfo = (ReviewInfo) request.getResult();
        }
    }

    /**
     * Argument order is target first, then kind.
     */
    public DispatchingCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object execute() {
        // Kind 8 reads a value from a ValueSource; any other kind runs a TaskSource. The result is
        // returned unchanged.
        switch (kind) {
            case 8:
                return ((ValueSource) target).getValue();
            default:
                return ((TaskSource) target).run();
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        // Ignores kind; target must be a t1_2.
        l1_2.a((t1_2) target, exc);
    }

    @Override
    public final void onTextChanged(Editable editable) {
        // Kind 1 forwards each edit to BlikView.b, any other kind to AddressFormInput.k, with
        // target as the first argument in both cases.
        switch (kind) {
            case 1:
                BlikView.b((BlikView) target, editable);
                return;
            default:
                AddressFormInput.k((AddressFormInput) target, editable);
                return;
        }
    }
}
