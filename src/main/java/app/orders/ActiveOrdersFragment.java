package app.orders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.tgtg.R;

import app.adapters.OrdersAdapter;
import app.rating.LoadingController;

/**
 * The active orders tab: a pull-to-refresh list of the user's active orders, with the "no active
 * orders" error view when there are none. The list arrives through ActivityObserver (default kind).
 */
public class ActiveOrdersFragment extends Fragment {
    public static final class Companion {
        private Companion() {
        }
    }

    public static final Companion COMPANION = new Companion();

    public OrdersAdapter adapter;
    public SwipeRefreshLayout swipeLayout;
    private LoadingController loadingView;

    public LoadingController getLoadingView() {
        if (loadingView == null) {
            loadingView = new LoadingController(getContext());
        }
        return loadingView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        swipeLayout = new SwipeRefreshLayout(inflater.getContext());
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new OrdersAdapter();
        list.setAdapter(adapter);
        swipeLayout.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(swipeLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        LinearLayout errorView = (LinearLayout) inflater.inflate(R.layout.error_view, root, false);
        root.addView(errorView);
        return root;
    }
}
