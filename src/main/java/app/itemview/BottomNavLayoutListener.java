/*
 * A one-shot layout callback that holds the bar it listens on and the binding whose tooltip it
 * hides.
 */
package app.itemview;

import android.view.View;
import android.view.ViewTreeObserver;

import com.app.tgtg.activities.itemview.ItemViewActivity;

import app.databinding.ItemViewBinding;

/**
 * For an item that can't be reserved: once the bottom bar is laid out, the favourite tooltip is
 * kept hidden (it would sit over the bar) and the listener removes itself.
 */
public final class BottomNavLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View bottomNav;
    public final ItemViewBinding binding;
    public final ItemViewActivity activity;

    public BottomNavLayoutListener(View bottomNav, ItemViewBinding binding, ItemViewActivity activity) {
        this.bottomNav = bottomNav;
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Removes itself from the bar's observer, so it acts on the first layout only.
        bottomNav.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // favoriteTooltip is null in layouts that have no tooltip, and then nothing is hidden.
        if (binding.favoriteTooltip != null) {
            binding.favoriteTooltip.toolTip.setVisibility(View.GONE);
        }
    }
}
