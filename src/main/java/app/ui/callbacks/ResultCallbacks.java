/*
 * Groups unrelated callbacks that each read the same two held objects, slave and owner, as
 * different types, so an instance serves only the callback matching what it was built with. They
 * cover a file becoming ready, inset padding, a payment result, and forwarding a login activity
 * result before unregistering its launcher.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.util.Pair;
import android.view.View;

import app.checkout.PaymentFragment;

import kotlin.jvm.internal.Intrinsics;

import com.app.tgtg.model.remote.order.AuthorizationPayload;
import com.app.tgtg.model.remote.payment.PaymentMethods;
import com.app.tgtg.model.remote.payment.PaymentType;
import com.braintreepayments.api.c0;
import com.braintreepayments.api.d0_2;

import gb.v_2;
import gb.v_2$b_2$1b_;

import ja.m_2;
import ja.x_2;

import java.io.File;

import ra.h_2;

public final class ResultCallbacks implements io.reactivex.rxjava3.functions.Consumer, d0_2, x_2.d_2, h_2.a_2, androidx.activity.result.ActivityResultCallback {
    public final Object slave;
    public final Object owner;

    public ResultCallbacks(Object slave, Object owner) {
        this.slave = slave;
        this.owner = owner;
    }

    @Override
    public final void a(File file) {
        sa.c_2.b_2 target = (sa.c_2.b_2) this.slave;
        sa.b_2 value = (sa.b_2) this.owner;
        Intrinsics.checkNotNullParameter(target, "$slave");
        Intrinsics.checkNotNullParameter(file, "file");
        // Both fields are set before target.h runs, so the runnable sees the new value and file;
        // with no runnable the fields are still stored.
        target.g = value;
        target.f = file;
        Runnable runnable = target.h;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public final void accept(Object event) {
        View[] topElements = (View[]) this.slave;
        View[] bottomElements = (View[]) this.owner;
        BaseActivity.InsetsEvent insetsEvent = (BaseActivity.InsetsEvent) event;
        Intrinsics.checkNotNullParameter(topElements, "$topElements");
        Intrinsics.checkNotNullParameter(bottomElements, "$bottomElements");
        // Offsets are added to the existing padding, not assigned, so each event grows it again:
        // paddingTop 16 with topOffset 24 becomes 40, and a second such event makes 64.
        for (View view : topElements) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + insetsEvent.topOffset, view.getPaddingRight(),
                    view.getPaddingBottom());
        }
        for (View view : bottomElements) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(),
                    view.getPaddingBottom() + insetsEvent.bottomOffset);
        }
    }

    @Override
    public final void b(c0 result, Exception error) {
        PaymentMethods paymentMethods = (PaymentMethods) this.slave;
        PaymentFragment paymentFragment = (PaymentFragment) this.owner;
        Intrinsics.checkNotNullParameter(paymentMethods, "$method");
        Intrinsics.checkNotNullParameter(paymentFragment, "this$0");
        // result and error are checked separately. If both are non-null, the payment is authorized
        // and checkout continued before the error is also handled; if both are null, nothing
        // happens.
        if (result != null) {
            PaymentType paymentType = paymentMethods.getPaymentType();
            // The payment type name is null when the method has no type; result.a and the card
            // identifier also go into the payload.
            AuthorizationPayload authorizationPayload = new AuthorizationPayload(null, null, true, paymentType == null ? null : paymentType.name(), "braintreeAuthorizationPayload", null, null, null, result.a, paymentMethods.getCardIdentifier(), 227, null);
            PaymentFragment.Companion companion = PaymentFragment.Companion;
            paymentFragment.authorizePayment(authorizationPayload);
            paymentFragment.continueCheckout();
        }
        if (error != null) {
            PaymentFragment.Companion companion = PaymentFragment.Companion;
            paymentFragment.handleError(error);
        }
    }

    @Override
    public final void onActivityResult(Object result) {
        v_2.b_2 contract = (v_2.b_2) this.slave;
        v_2$b_2$1b_ launcherHolder = (v_2$b_2$1b_) this.owner;
        Pair pair = (Pair) result;
        Intrinsics.checkNotNullParameter(contract, "this$0");
        Intrinsics.checkNotNullParameter(launcherHolder, "$launcherHolder");
        m_2 callbackManager = contract.b;
        int requestCode = xa.e_2.c_2.Login.a();
        Object first = pair.first;
        Intrinsics.checkNotNullExpressionValue(first, "result.first");
        // pair.first carries the result code as a Number and pair.second carries the Intent; both
        // go to the callback manager with the Login request code.
        callbackManager.a(requestCode, ((Number) first).intValue(), (Intent) pair.second);
        androidx.activity.result.ActivityResultLauncher<Intent> launcher = launcherHolder.a;
        // The launcher is unregistered and its holder cleared after one result, so the holder
        // serves a single login round.
        if (launcher != null) {
            launcher.unregister();
        }
        launcherHolder.a = null;
    }
}
