/*
 * A typed wrapper with no members of its own; the constructor hands the binding component and root
 * view on to RootOnlyBinding.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Data binding of layout discover_not_live_here_view; it binds no variables and exposes no views.
 */
public final class DiscoverNotLiveHereViewBinding extends RootOnlyBinding {

    public DiscoverNotLiveHereViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
