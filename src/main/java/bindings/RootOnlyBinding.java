/*
 * Fills the ViewDataBinding hooks for layouts with nothing to bind: setVariable and onFieldChange
 * always return false. The dirty flag only tracks whether the rebind requested at construction has
 * run. executeBindings just clears the flag, so hasPendingBindings turns false after that pass.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of a layout that binds no variables and exposes no views (hand-written in place of
 * the data-binding compiler's output): it only tags its root.
 */
public abstract class RootOnlyBinding extends ViewDataBinding {
    private long mDirtyFlags = 0xffffffffffffffffL;

    protected RootOnlyBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable fields, matching onFieldChange never handling one.
        super(bindingComponent, root, 0);
        // Clears the "layout/<name>_0" tag; the dataBinding tag then maps the root back here.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the same lock that hasPendingBindings and executeBindings take, so
            // readers on other threads see a consistent flag.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
