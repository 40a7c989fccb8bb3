/*
 * Base type for the careers screen binding, keeping the body and title text views and the root
 * constraint layout that a subclass picks out of the inflated view tree.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseCareersBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    public BaseCareersBinding(Object _bindingComponent, View _root,
            TextView careersBody, ConstraintLayout rootLayout, TextView careersTitle) {
        // The 0 tells ViewDataBinding that this layout observes no local fields.
        super(_bindingComponent, _root, 0);
        this.careersBody = careersBody;
        this.rootLayout = rootLayout;
        this.careersTitle = careersTitle;
    }
    public final TextView careersBody;
    public final ConstraintLayout rootLayout;
    public final TextView careersTitle;
}
