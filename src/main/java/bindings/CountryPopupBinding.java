/*
 * Adds nothing beyond its type; the constructor only passes the binding component and root view to
 * RootOnlyBinding.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Data binding of layout country_popup; it binds no variables and exposes no views.
 */
public final class CountryPopupBinding extends RootOnlyBinding {

    public CountryPopupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
