package app.paymentdetail;

import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** OK on the message dialog of the payment details screen. Payments are not supported in the user's country: the payment details screen closes. */
public final class CountryNotSupportedAction implements Function0<Unit> {
    public final PaymentDetailActivity activity;

    public CountryNotSupportedAction(PaymentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.finish();
        return Unit.INSTANCE;
    }
}
