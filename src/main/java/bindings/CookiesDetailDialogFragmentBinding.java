/*
 * A typed wrapper with no members of its own; the constructor hands the binding component and the
 * root view to RootOnlyBinding.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Data binding of layout cookies_detail_dialog_fragment; it binds no variables and exposes no views.
 */
public final class CookiesDetailDialogFragmentBinding extends RootOnlyBinding {

    public CookiesDetailDialogFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
