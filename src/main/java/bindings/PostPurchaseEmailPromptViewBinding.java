/*
 * Pairs an inflated prompt root with a binding object; everything beyond forwarding the
 * constructor arguments happens in RootOnlyBinding.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Data binding of layout post_purchase_email_prompt_view; it binds no variables and exposes no views.
 */
public final class PostPurchaseEmailPromptViewBinding extends RootOnlyBinding {

    public PostPurchaseEmailPromptViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
