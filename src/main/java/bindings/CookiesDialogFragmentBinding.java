/*
 * Adds nothing to RootOnlyBinding; the constructor passes the binding component and the root view
 * on to it unchanged.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Data binding of layout cookies_dialog_fragment; it binds no variables and exposes no views.
 */
public final class CookiesDialogFragmentBinding extends RootOnlyBinding {

    public CookiesDialogFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
