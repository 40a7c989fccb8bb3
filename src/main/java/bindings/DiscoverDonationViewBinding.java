/*
 * Adds nothing to RootOnlyBinding; the constructor only passes the binding component and the root
 * view on to it.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Data binding of layout discover_donation_view; it binds no variables and exposes no views.
 */
public final class DiscoverDonationViewBinding extends RootOnlyBinding {

    public DiscoverDonationViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
