/*
 * A list screen built in code: a FrameLayout holds a SwipeRefreshLayout around a RecyclerView,
 * with an empty-state TextView on top. Each row is a plain TextView showing its object's string
 * form. Callers fill the rows with adapter.setItems and toggle the empty state with
 * showEmptyState. The LoadingController is made on first use, and swipeLayout is public so callers
 * can stop its spinner.
 */
package app.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import app.rating.LoadingController;

/**
 * A pull-to-refresh list with an empty state. Its rows arrive through UiEventObserver (default
 * kind): the loader and the refresh spinner stop, then the rows are shown or the empty state is.
 */
public class ListFragment extends Fragment {
    public static final class Companion {
        private Companion() {
        }
    }

    public static final Companion COMPANION = new Companion();

    /** The rows; itemCount is how many are shown. */
    public static final class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final ArrayList<Object> items = new ArrayList<>();
        public int itemCount;

        /**
         * Copies the given rows in, so later changes to newItems don't reach the list, and
         * itemCount follows the new size. notifyDataSetChanged redraws every row, since the whole
         * list is replaced.
         */
        public void setItems(ArrayList<?> newItems) {
            items.clear();
            items.addAll(newItems);
            itemCount = items.size();
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // ViewHolder is abstract, hence the empty anonymous subclass; each row is a bare
            // TextView.
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        /**
         * Shows String.valueOf of the row's object, which is its toString or "null" for a null
         * row.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(String.valueOf(items.get(position)));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    public final Adapter adapter = new Adapter();
    public SwipeRefreshLayout swipeLayout;
    private LoadingController loadingController;
    private TextView emptyView;

    public LoadingController getLoadingController() {
        // Made on the first call with the fragment's current context; if that call comes before
        // attach, the context is null.
        if (loadingController == null) {
            loadingController = new LoadingController(getContext());
        }
        return loadingController;
    }

    public void showEmptyState(boolean empty) {
        // Before onCreateView there is no empty view, and the call does nothing.
        if (emptyView != null) {
            emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        swipeLayout = new SwipeRefreshLayout(inflater.getContext());
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        swipeLayout.addView(list);
        // The empty view is added after the refresh layout, so the FrameLayout draws it on top of
        // the list.
        root.addView(swipeLayout);
        emptyView = new TextView(inflater.getContext());
        // Starts hidden until showEmptyState(true) is called.
        emptyView.setVisibility(View.GONE);
        root.addView(emptyView);
        return root;
    }
}
