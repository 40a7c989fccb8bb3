package app.paymentdetail;

import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** OK on the message dialog of the payment details screen. No payment method can be added now: the payment details screen closes. */
public final class NoPaymentMethodsAction implements Function0<Unit> {
    public final PaymentDetailActivity activity;

    public NoPaymentMethodsAction(PaymentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.finish();
        return Unit.INSTANCE;
    }
}
