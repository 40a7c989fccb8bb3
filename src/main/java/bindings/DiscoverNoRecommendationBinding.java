/*
 * Adds nothing to RootOnlyBinding; the constructor only passes the binding component and the root
 * view on to it.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Data binding of layout discover_no_recommendation; it binds no variables and exposes no views.
 */
public final class DiscoverNoRecommendationBinding extends RootOnlyBinding {

    public DiscoverNoRecommendationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
