/*
 * Base for the favourites screen binding, holding an included empty-state card binding, an error
 * view, the list, its pull-to-refresh wrapper, a frame, a container and a title. A subclass fills
 * these from the inflated tree. inflate goes through ViewDataBinding's helper to get a binding for
 * the favorite_list layout, and the getters give role names to three of the fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.tgtg.customview.GenericErrorView;

public abstract class BaseFavoritesBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    public BaseFavoritesBinding(Object _bindingComponent, View _root,
            BaseEmptyCardBinding emptyStateBinding, GenericErrorView errorView,
            LinearLayout favoritesContainer, RecyclerView favoritesRv, SwipeRefreshLayout swipeRefreshLayout,
            FrameLayout frameLayout, TextView tvTitle) {
        // One local field is declared because the included empty-state binding is watched as field
        // 0; FavoritesBinding.onFieldChange reacts only to that id.
        super(_bindingComponent, _root, 1);
        this.emptyState = emptyStateBinding;
        this.errorView = errorView;
        this.favoritesContainer = favoritesContainer;
        this.favoritesRv = favoritesRv;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.frameLayout = frameLayout;
        this.tvTitle = tvTitle;
    }
    public final BaseEmptyCardBinding emptyState;
    public final GenericErrorView errorView;
    public final LinearLayout favoritesContainer;
    public final RecyclerView favoritesRv;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final FrameLayout frameLayout;
    public final TextView tvTitle;


    /** Inflates layout favorite_list and binds it (through DataBindingUtil's mapper). */
    public static BaseFavoritesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The type argument fixes the return type, so whatever the mapper builds for favorite_list
        // must be a BaseFavoritesBinding, or a ClassCastException follows; attachToRoot only
        // decides whether the new view is added to root.
        return ViewDataBinding.<BaseFavoritesBinding>inflateInternal(inflater, R.layout.favorite_list, root, attachToRoot, null);
    }

    /** The favourites list (layout id favorites_rv). */
    public RecyclerView getFavoritesList() {
        return favoritesRv;
    }

    /** The pull-to-refresh wrapper (layout id swipeRefreshLayout). */
    public SwipeRefreshLayout getSwipeRefresh() {
        return swipeRefreshLayout;
    }

    /** The title (layout id tvTitle). */
    public TextView getTitleText() {
        return tvTitle;
    }
}
