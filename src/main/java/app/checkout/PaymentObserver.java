/*
 * A LiveData observer for EmbeddedCheckoutFragment with two behaviours, chosen by the type number.
 * Type 0 receives a pair of a success flag and a row position, and either removes the matching
 * rows from the payment options list under a transition or shows an error toast. Any other type
 * receives an abort state and closes the loading popup. Only while the fragment's showRetry flag
 * is set does it also show the popup that matches the state and then clear the flag.
 */
package app.checkout;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.databinding.CheckoutBinding;
import app.payment.PaymentOptionsAdapter;
import app.rating.LoadingController;

import com.app.tgtg.R;
import com.app.tgtg.model.remote.order.AbortState;

import java.util.ArrayList;

public final class PaymentObserver implements Observer {
    public final int type;
    public final EmbeddedCheckoutFragment owner;

    @Override
    public final void onChanged(Object obj) {
        // Starts at -1 so a null abort state matches none of the popup cases.
        int value = -1;

        switch (this.type) {
            case 0: {
                final EmbeddedCheckoutFragment fragment = this.owner;
                kotlin.Pair result = (kotlin.Pair) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // result.first is read as the success flag and result.second as the row position.
                if (((Boolean) result.getFirst()).booleanValue()) {
                    CheckoutBinding binding = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    // A delayed transition with the default transition is begun on the payment
                    // methods layout before the rows change.
                    androidx.transition.TransitionManager.beginDelayedTransition(binding.paymentMethodsLayout, null);

                    // The rows change only when the adapter exists; the transition calls around it
                    // run either way.
                    PaymentOptionsAdapter adapter = fragment.paymentAdapter;
                    if (adapter != null) {
                        int position = ((Number) result.getSecond()).intValue();
                        // Any row from index 1 onward is removed on its own.
                        if (position >= 1) {
                            adapter.items.remove(position);
                            adapter.notifyItemRemoved(position);
                        }
                        else {
                            // At index 0, if the next row has item type 1, both rows go: index 1
                            // is removed before index 0 so the first removal does not shift the
                            // second, turning [A, B, C] into [C].
                            if (adapter.items.get(position + 1).getItemType() == 1) {
                                adapter.items.remove(0x1);
                                adapter.items.remove(0);
                                // A single range notification covering positions 0 and 1 matches
                                // the two removals.
                                adapter.notifyItemRangeRemoved(0x0, 0x2);
                            }
                            else {
                                adapter.items.remove(position);
                                adapter.notifyItemRemoved(position);
                            }
                        }
                    }

                    CheckoutBinding layoutBinding = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(layoutBinding);
                    FrameLayout sceneRoot = layoutBinding.paymentMethodsLayout;
                    // The transitions begun above are ended at once (TransitionManager.endTransitions).
                    androidx.transition.TransitionManager.endTransitions(sceneRoot);
                }
                else {
                    // A failed result leaves the list unchanged and shows a short toast.
                    Context context = fragment.requireContext();
                    final String message = fragment.getString(R.string.payment_methods_toast_unknown_error);
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default: {
                final EmbeddedCheckoutFragment fragment = this.owner;
                AbortState state = (AbortState) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                LoadingController controller = fragment.loadingPopup;
                // The loading popup is closed for every abort state, whether or not a popup
                // follows.
                if (controller != null) {
                    controller.dismiss();
                }
                // Popups appear only while showRetry is set; it is then cleared, so later abort
                // emissions only close the loader.
                if (fragment.showRetry) {
                    if (state != null) {
                        // The state's ordinal is mapped through ABORT_STATE: 1 shows the
                        // order-cancelled popup, 2 and 3 show error popups, and any other value
                        // shows nothing.
                        value = CheckoutWhenMappings.ABORT_STATE[state.ordinal()];
                    }
                    if (value == 1) {
                        fragment.showOrderCanceledPopup();
                    }
                    else if (value == 2) {
                        fragment.showErrorPopup(R.string.cancel_order_error_already_cancelled);
                    }
                    else if (value == 3) {
                        fragment.showErrorPopup(R.string.cancel_order_error_deadline_exceeded);
                    }
                    fragment.showRetry = false;
                    return;
                }
                break;
            }
        }
    }

    public PaymentObserver(EmbeddedCheckoutFragment owner, int n) {
        this.type = n;
        this.owner = owner;
    }
}
