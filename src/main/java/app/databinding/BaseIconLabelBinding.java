/*
 * An abstract data-binding base for a button made of an icon over a label. Subclasses pass the
 * root and both views through the constructor, and the ViewDataBinding superclass receives the
 * binding component and the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Base of the large icon button binding (layout large_icon_button): an icon over a label. */
public abstract class BaseIconLabelBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView label;

    public BaseIconLabelBinding(Object _bindingComponent, View _root, ImageView icon, TextView label) {
        // No observed fields.
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.label = label;
    }
}
