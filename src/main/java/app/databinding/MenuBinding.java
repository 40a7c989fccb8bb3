/*
 * Binds the menu screen: mapBindings fills six slots; the three menu items (3 to 5) and the scroll
 * view (2) go straight to BaseMenuBinding, while slot 1, the toolbar view, is wrapped in a
 * ToolbarBinding. No variables are declared, so the dirty flag only moves between 1, after
 * construction or invalidation, and 0, after executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.app.tgtg.R;
import com.app.tgtg.customview.MenuItemView;

public final class MenuBinding extends BaseMenuBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 holds the toolbar view itself; its back button and title are found later by
        // ToolbarBinding.bind, not through this table.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.svMenuItems, 2);
        sViewsWithIds.put(R.id.miMyProfile, 3);
        sViewsWithIds.put(R.id.miPaymentMethods, 4);
        sViewsWithIds.put(R.id.miRecommendations, 5);
    }

    public MenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private MenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If slot 1 is empty, the toolbar field is null; if it is present, ToolbarBinding.bind
        // throws a NullPointerException when the back button or title is missing, and construction
        // fails.
        super(bindingComponent, root
            , (MenuItemView) bindings[3]
            , (MenuItemView) bindings[4]
            , (MenuItemView) bindings[5]
            , (ScrollView) bindings[2]
            , bindings[1] != null ? ToolbarBinding.bind((View) bindings[1]) : null
            );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }
}
