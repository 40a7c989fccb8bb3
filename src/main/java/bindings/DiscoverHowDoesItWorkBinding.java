/*
 * A typed wrapper with no members of its own; the constructor hands the binding component and root
 * view to RootOnlyBinding.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Data binding of layout discover_how_does_it_work; it binds no variables and exposes no views.
 */
public final class DiscoverHowDoesItWorkBinding extends RootOnlyBinding {

    public DiscoverHowDoesItWorkBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
