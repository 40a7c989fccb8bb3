/*
 * Binding wrapper for an inflated root view; the constructor forwards its two arguments, and
 * RootOnlyBinding sets the root tag.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Data binding of layout tracking_consent_view; it binds no variables and exposes no views.
 */
public final class TrackingConsentViewBinding extends RootOnlyBinding {

    public TrackingConsentViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
