/*
 * Holds the order history screen's views exactly as the caller passes them. It does no inflation,
 * lookup or null check, so the caller must supply views from one screen. bottomNav and toolbar are
 * nested bindings rather than views, and there is no getRoot method, only the root field.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;

/**
 * The views of the order history screen (layout activity_order_list): the bottom bar, the error
 * view, the order list, the pull-to-refresh layout and the toolbar.
 */
public final class OrderListBinding {
    public final ViewGroup root;
    /**
     * Typed with the fully qualified databinding package, which lies outside app.databinding.
     */
    public final databinding.BottomNavBinding bottomNav;
    public final com.app.tgtg.customview.GenericErrorView errorView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    public final ToolbarBinding toolbar;

    public OrderListBinding(ViewGroup root, databinding.BottomNavBinding bottomNav,
                com.app.tgtg.customview.GenericErrorView errorView,
                androidx.recyclerview.widget.RecyclerView recyclerView,
                androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout,
                ToolbarBinding toolbar) {
        this.root = root;
        this.bottomNav = bottomNav;
        this.errorView = errorView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
    }
}
