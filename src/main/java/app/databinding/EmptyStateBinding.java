/*
 * Binds the empty-state card layout: mapBindings fills eight slots from the id table, and the
 * constructor passes the animation (6), root layout (0), image (3) and button (7) to
 * BaseEmptyCardBinding. The two guidelines and two text views are cast only into locals. The
 * binding then registers itself on the root view and requests a first rebind; with no variables,
 * executeBindings just clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.R;

public final class EmptyStateBinding extends BaseEmptyCardBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.gLeft, 1);
        sViewsWithIds.put(R.id.gRight, 2);
        sViewsWithIds.put(R.id.emptyStateImage, 3);
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.description, 5);
        sViewsWithIds.put(R.id.emptyCardAnimation, 6);
        sViewsWithIds.put(R.id.gotoDiscoverBtn, 7);
    }

    public EmptyStateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private EmptyStateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LottieAnimationView) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[3]
            , (Button) bindings[7]
            );
        // These four views are type-checked by the casts but not kept, so later code reaches them
        // only through the view tree.
        TextView description = (TextView) bindings[5];
        Guideline gLeft = (Guideline) bindings[1];
        Guideline gRight = (Guideline) bindings[2];
        TextView header = (TextView) bindings[4];
        // this.root is the base-class field from slot 0; the unqualified root on the next line is
        // the constructor parameter.
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Flag 1 keeps hasPendingBindings true until the requested rebind clears it.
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

    /**
     * The constructor replaces this with 1, and executeBindings sets 0.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }
}
