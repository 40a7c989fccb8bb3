/*
 * Has the same shape as the e-mail prompt binding: the constructor passes component and root to
 * RootOnlyBinding, which does the tagging.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Data binding of layout post_purchase_phone_prompt_view; it binds no variables and exposes no views.
 */
public final class PostPurchasePhonePromptViewBinding extends RootOnlyBinding {

    public PostPurchasePhonePromptViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
