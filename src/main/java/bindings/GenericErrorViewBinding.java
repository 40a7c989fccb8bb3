/*
 * A typed wrapper with no members of its own; the constructor hands the binding component and root
 * view to RootOnlyBinding.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Data binding of layout generic_error_view; it binds no variables and exposes no views.
 */
public final class GenericErrorViewBinding extends RootOnlyBinding {

    public GenericErrorViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
