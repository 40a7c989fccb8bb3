/*
 * A typed wrapper with no members of its own; the constructor hands the binding component and root
 * view to RootOnlyBinding.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Data binding of layout add_something_button; it binds no variables and exposes no views.
 */
public final class AddSomethingButtonBinding extends RootOnlyBinding {

    public AddSomethingButtonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
