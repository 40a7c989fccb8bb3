/*
 * Adds nothing to RootOnlyBinding; the constructor only passes the binding component and root view
 * on to it.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Data binding of layout discover_rating; it binds no variables and exposes no views.
 */
public final class DiscoverRatingBinding extends RootOnlyBinding {

    public DiscoverRatingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
