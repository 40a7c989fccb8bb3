package app.checkout;

import android.view.View;

import com.adyen.checkout.components.GenericComponentState;
import com.adyen.checkout.components.model.payments.request.PaymentMethodDetails;
import com.app.tgtg.model.remote.order.AuthorizationPayload;
import com.app.tgtg.model.remote.payment.PaymentMethods;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Pay button action for a generic Adyen component (rebound on every state change): the component's
 * payment data becomes the Adyen authorization payload of the payment.
 */
public final class PayButtonAction implements Function1<View, Unit> {
    public final PaymentFragment fragment;
    public final GenericComponentState<?> state;

    public PayButtonAction(PaymentFragment fragment, GenericComponentState<?> state) {
        this.fragment = fragment;
        this.state = state;
    }

    @Override
    public Unit invoke(View view) {
        fragment.showLoading();
        PaymentMethodDetails details = state.getData() == null ? null : state.getData().getPaymentMethod();
        String payload = details == null ? null : PaymentMethodDetails.SERIALIZER.serialize(details).toString();
        PaymentMethods method = fragment.paymentMethods;
        String type = method == null || method.getPaymentType() == null ? null : method.getPaymentType().name();
        fragment.authorizePayment(new AuthorizationPayload(null, null, false, type, "adyenAuthorizationPayload", payload, null, null, null, null));
        return Unit.INSTANCE;
    }
}
