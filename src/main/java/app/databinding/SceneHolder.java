package app.databinding;

import android.view.View;
import android.view.ViewGroup;

/**
 * The views of the order history screen (layout activity_order_list): the bottom bar (scene), the
 * error view (startView), the order list (endView), the pull-to-refresh layout (overlay) and the
 * toolbar (transition).
 */
public final class SceneHolder {
    public final ViewGroup root;
    public final databinding.BottomNavBinding scene;
    public final com.app.tgtg.customview.GenericErrorView startView;
    public final androidx.recyclerview.widget.RecyclerView endView;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout overlay;
    public final ToolbarBinding transition;
    /** The order list (the same view as endView). */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /** The error view (the same view as startView). */
    public final com.app.tgtg.customview.GenericErrorView errorView;

    public SceneHolder(ViewGroup root, databinding.BottomNavBinding scene,
                com.app.tgtg.customview.GenericErrorView startView,
                androidx.recyclerview.widget.RecyclerView endView,
                androidx.swiperefreshlayout.widget.SwipeRefreshLayout overlay,
                ToolbarBinding transition) {
        this.root = root;
        this.scene = scene;
        this.startView = startView;
        this.endView = endView;
        this.overlay = overlay;
        this.transition = transition;
        this.recyclerView = endView;
        this.errorView = startView;
    }
}
