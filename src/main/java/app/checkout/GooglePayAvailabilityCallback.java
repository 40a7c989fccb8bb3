/*
 * Receives the Google Pay availability result from the Adyen checkout components and passes the
 * flag to a caller-supplied consumer. When the flag is true, it first stores the payment methods
 * on the owning fragment's view model.
 */
package app.checkout;

import com.adyen.checkout.components.ComponentAvailableCallback;
import com.adyen.checkout.components.base.Configuration;
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;
import com.adyen.checkout.googlepay.GooglePayConfiguration;
import com.app.tgtg.model.remote.payment.PaymentMethods;

public final class GooglePayAvailabilityCallback implements ComponentAvailableCallback {
    public final EmbeddedCheckoutFragment owner;
    public final PaymentMethods paymentMethods;
    public final androidx.core.util.Consumer consumer;

    public GooglePayAvailabilityCallback(EmbeddedCheckoutFragment owner, PaymentMethods paymentMethods, androidx.core.util.Consumer consumer) {
        this.owner = owner;
        this.paymentMethods = paymentMethods;
        this.consumer = consumer;
    }

    @Override
    public void onAvailabilityResult(boolean z, PaymentMethod paymentMethod, Configuration configuration) {

        final EmbeddedCheckoutFragment owner = this.owner;
        final PaymentMethods paymentMethods = this.paymentMethods;
        final androidx.core.util.Consumer consumer = this.consumer;
        final GooglePayConfiguration googlePayConfiguration = (GooglePayConfiguration) configuration;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(consumer, "$googlePayConsumer");
        // paymentMethod must be non-null even though it is not used later; a null value throws
        // here, before the consumer is called.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentMethod, "$noName_1");
        if (z) {
            // This is set only when Google Pay is available, so a false result leaves any earlier
            // googlePayMethod in place.
            owner.getViewModel().googlePayMethod = paymentMethods;
        }
        // The consumer is called in both cases and gets the raw flag.
        consumer.accept(z);
    }
}
