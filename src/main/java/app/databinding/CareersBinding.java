/*
 * Binds the careers layout on an already inflated view: mapBindings walks the tree into a six-slot
 * array, and the private constructor passes the typed slots to BaseCareersBinding, tags the root
 * with this binding and requests a first rebind. The layout has no variables or observed fields,
 * so executeBindings only clears the dirty flag, and that flag is the whole binding state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.app.tgtg.R;

public final class CareersBinding extends BaseCareersBinding  {

    /**
     * Maps view ids to slots in the array mapBindings fills; slot 0 is the root layout, so the
     * array length is the largest slot plus one, 6.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cardBackground, 1);
        sViewsWithIds.put(R.id.closeBtn, 2);
        sViewsWithIds.put(R.id.careersBody, 3);
        sViewsWithIds.put(R.id.careersTitle, 4);
        sViewsWithIds.put(R.id.helperLine, 5);
    }

    public CareersBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private CareersBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            );
        // Views the base class does not keep are still cast, so a layout whose view types differ
        // fails here with a ClassCastException.
        ImageView cardBackground = (ImageView) bindings[1];
        ImageView closeBtn = (ImageView) bindings[2];
        Guideline helperLine = (Guideline) bindings[5];
        rootLayout.setTag(null);
        // Storing the binding under R.id.dataBinding lets DataBindingUtil.getBinding(root) return
        // this instance later.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Flag 1 marks the binding stale, so hasPendingBindings reports true until the
            // requested rebind reaches executeBindings.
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
     * The all-ones initializer runs before the constructor body, which then sets 1; only zero
     * versus nonzero is ever tested.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }
}
