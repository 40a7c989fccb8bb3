/*
 * Turns the card form's current state into a payment when the pay button is tapped. The card
 * component's method details are serialized to text, and the fragment's chosen method supplies the
 * type name. Both go into an AuthorizationPayload that PaymentFragment.authorizePayment stores and
 * then pays the reserved order with.
 */
package app.checkout;

import android.view.View;

import com.adyen.checkout.card.CardComponent;
import com.adyen.checkout.card.CardComponentState;
import com.adyen.checkout.components.model.payments.request.PaymentComponentData;
import com.adyen.checkout.components.model.payments.request.PaymentMethodDetails;
import com.app.tgtg.model.remote.order.AuthorizationPayload;
import com.app.tgtg.model.remote.payment.PaymentMethods;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Pay button action for the Adyen card form: the card state's encrypted card data becomes the Adyen
 * authorization payload.
 */
public final class CardPaymentSubmit implements Function1<View, Unit> {
    public final PaymentFragment fragment;
    public final CardComponentState state;
    public final CardComponent component;

    public CardPaymentSubmit(PaymentFragment fragment, CardComponentState state, CardComponent component) {
        this.fragment = fragment;
        this.state = state;
        this.component = component;
    }

    @Override
    public Unit invoke(View view) {
        // The loader shows before any check, so showPaymentError, reached from authorizePayment's
        // failure paths, is what hides it again.
        fragment.showLoading();
        PaymentComponentData<?> data = state.getData();
        PaymentMethodDetails details = data == null ? null : data.getPaymentMethod();
        // With no data or no method details the text is null rather than an exception, and the
        // payload object is still built and sent on.
        String payload = details == null ? null : PaymentMethodDetails.SERIALIZER.serialize(details).toString();
        PaymentMethods method = fragment.paymentMethods;
        // The enum constant's name, such as CREDITCARD, is what goes into the payload; with no
        // chosen method or type it is null.
        String type = method == null || method.getPaymentType() == null ? null : method.getPaymentType().name();
        // This marker string tells an Adyen payload apart from the one handleBraintreeNonce builds
        // with "braintreeAuthorizationPayload".
        fragment.authorizePayment(new AuthorizationPayload(null, null, false, type, "adyenAuthorizationPayload", payload, null, null, null, null));
        return Unit.INSTANCE;
    }
}
