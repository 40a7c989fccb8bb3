/*
 * Binds the store card layout: mapBindings fills a 21-slot array, with slot 0 for the root
 * constraint layout and slots 1 to 20 from the id table, and the constructor reorders them into
 * BaseStoreCardBinding's parameter order. The card view and info layout are cast but kept only as
 * locals. No variables or observed fields exist, so after the first requested rebind the binding
 * stays idle until invalidateAll sets the dirty flag again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.R;
import com.app.tgtg.customview.FavoriteIconView;

public final class StoreCardBinding extends BaseStoreCardBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The constructor uses these slots out of order: slot 18 (distance) is the first base
        // argument, and slot 13 (tvPickupTimes) becomes pickupTimes.
        sViewsWithIds.put(R.id.cvStore, 1);
        sViewsWithIds.put(R.id.ivStoreCoverImage, 2);
        sViewsWithIds.put(R.id.gradient, 3);
        sViewsWithIds.put(R.id.ivStoreLogo, 4);
        sViewsWithIds.put(R.id.stockLayout, 5);
        sViewsWithIds.put(R.id.tvStockImage, 6);
        sViewsWithIds.put(R.id.tvStockText, 7);
        sViewsWithIds.put(R.id.tvNew, 8);
        sViewsWithIds.put(R.id.favIcon, 9);
        sViewsWithIds.put(R.id.storeName, 10);
        sViewsWithIds.put(R.id.infoLayout, 11);
        sViewsWithIds.put(R.id.itemName, 12);
        sViewsWithIds.put(R.id.tvPickupTimes, 13);
        sViewsWithIds.put(R.id.ratingIcon, 14);
        sViewsWithIds.put(R.id.itemRating, 15);
        sViewsWithIds.put(R.id.distanceSeparator, 16);
        sViewsWithIds.put(R.id.space, 17);
        sViewsWithIds.put(R.id.distance, 18);
        sViewsWithIds.put(R.id.tvOldPrice, 19);
        sViewsWithIds.put(R.id.tvPrice, 20);
    }

    public StoreCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 21 is one more than the highest slot, 20, so every mapped index fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private StoreCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or a ClassCastException stops
        // construction; a slot left null passes through the cast as null.
        super(bindingComponent, root
            , (TextView) bindings[18]
            , (View) bindings[16]
            , (FavoriteIconView) bindings[9]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[12]
            , (TextView) bindings[15]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[14]
            , (View) bindings[17]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[19]
            , (TextView) bindings[13]
            , (TextView) bindings[20]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            );
        // Cast only; neither view is kept on the binding.
        CardView cvStore = (CardView) bindings[1];
        LinearLayout infoLayout = (LinearLayout) bindings[11];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance later.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Flag 1 keeps hasPendingBindings true until the scheduled rebind runs
            // executeBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                // Nothing is bound from data, so executing only marks the binding clean.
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
        // No observable fields exist, so outside changes never dirty this binding.
        return false;
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }
}
