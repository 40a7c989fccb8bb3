/*
 * Wraps the detail view's root; all tagging and rebind bookkeeping comes from RootOnlyBinding
 * through the forwarding constructor.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Data binding of layout tracking_detail_view; it binds no variables and exposes no views.
 */
public final class TrackingDetailViewBinding extends RootOnlyBinding {

    public TrackingDetailViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
