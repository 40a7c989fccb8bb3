/*
 * Binds the favourites screen, which includes the empty-state card layout inside its frame. The
 * static tables tell mapBindings that slot 1 hosts the include and that the included binding goes
 * into slot 2, while ids fill slots 3 to 6. The constructor hands the slots to
 * BaseFavoritesBinding and adopts the included binding as a child. Invalidation, pending checks
 * and execution all pass through to that child, and onFieldChange marks this binding dirty when
 * the child reports a change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.tgtg.R;
import com.app.tgtg.customview.GenericErrorView;

public final class FavoritesBinding extends BaseFavoritesBinding  {

    /**
     * Seven entries, one for each slot of the bindings array; only entry 1 is filled, since only
     * the frame in slot 1 contains an include.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray sViewsWithIds;
    static {
        String[] includes0 = {
            "favorite_list_empty_state"
        };
        // The slot where mapBindings stores the included layout's binding, read below as
        // bindings[2].
        int[] includeIds0 = {
            2
        };
        int[] layoutIds0 = {
            R.layout.favorite_list_empty_state
        };
        sIncludes.layouts[1] = includes0;
        sIncludes.indexes[1] = includeIds0;
        sIncludes.layoutIds[1] = layoutIds0;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 4);
        sViewsWithIds.put(R.id.favorites_rv, 5);
        sViewsWithIds.put(R.id.errorView, 6);
    }

    public FavoritesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FavoritesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (BaseEmptyCardBinding) bindings[2]
            , (GenericErrorView) bindings[6]
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[5]
            , (SwipeRefreshLayout) bindings[4]
            , (FrameLayout) bindings[1]
            , (TextView) bindings[3]
            );
        ViewDataBinding included = this.emptyState;
        if (included != null) {
            // Registers the empty-state binding as contained in this one, so its rebinds are
            // driven from this binding rather than scheduled on their own.
            setContainedBinding(included);
        }
        favoritesContainer.setTag(null);
        frameLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Value 2 is this layout's own dirty bit; value 1 is kept for changes that the
            // included binding reports through onFieldChange.
            mDirtyFlags = 2L;
        }
        // The included card is invalidated too, so both bindings start with pending work.
        this.emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
        // Runs the child's pending bindings after this binding's flags are cleared, so one pass
        // covers both.
        executeBindingsOn(emptyState);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included card counts as pending here, even when this binding's own
        // flags are 0.
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        boolean changed = false;
        // Only local field 0, the included empty-state binding, is tracked, matching the field
        // count of 1 given to the base constructor.
        if (localFieldId != 0) {
            return false;
        }
        BaseEmptyCardBinding changedBinding = (BaseEmptyCardBinding) variable;
        if (variableId == 0) {
            synchronized(this) {
                // ORs in bit 1 without touching bit 2: flags 0 become 1, and flags 2 become 3;
                // returning true tells the caller a rebind is needed.
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }
}
