/*
 * Gives the message view's root a binding object by delegating entirely to RootOnlyBinding, which
 * tags the root for later lookup.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Data binding of layout server_message_view; it binds no variables and exposes no views.
 */
public final class ServerMessageViewBinding extends RootOnlyBinding {

    public ServerMessageViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
