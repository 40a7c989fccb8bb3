/*
 * Base binding pairing a RecyclerView with a LinearLayout container; a subclass takes both from
 * its inflated layout, and the zero passed up means no fields are observed.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    public BaseRecyclerBinding(Object _bindingComponent, View _root,
            RecyclerView list, LinearLayout container) {
        super(_bindingComponent, _root, 0);
        this.list = list;
        this.container = container;
    }
    public final RecyclerView list;
    public final LinearLayout container;

}
