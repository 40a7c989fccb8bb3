/*
 * Builds its layout in code: a refreshable RecyclerView of list rows followed by a footer, with a
 * hidden error view layered above it in the same frame. A page number goes from loadPage to the
 * pluggable loader, which posts rows to pageItems. The observer attached in onViewCreated applies
 * those rows to the list. Pull-to-refresh and RetryCallback both restart at page 1, and showError
 * swaps the list for the error view.
 */
package browse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.tgtg.R;
import com.app.tgtg.customview.GenericErrorView;

import java.util.ArrayList;
import java.util.List;

import app.observers.SwitchObserver;
import models.ErrorState;
import paging.FooterAdapter;

/**
 * A paged, pull-to-refresh list of items (the browse list). Each page arrives in [pageItems]
 * (SwitchObserver kind 8): page 1 replaces the rows, later pages append; an empty result shows the
 * empty or retry state. Pages come from [loader].
 */
public class BrowseListFragment extends Fragment {
    public static final int REQUEST_CODE = 1380;

    /** Loads one page of rows into the fragment's pageItems. */
    public interface PageLoader {
        void load(BrowseListFragment fragment, int page);
    }

    /** The rows shown. itemCount is how many there are. */
    public static final class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Every mutator updates itemCount together with rows and sends the matching notify call,
         * so itemCount always equals getItemCount.
         */
        private final List<Object> rows = new ArrayList<>();
        public int itemCount;

        public void clear() {
            rows.clear();
            itemCount = 0;
            notifyDataSetChanged();
        }

        public void addItems(ArrayList<?> items) {
            int start = rows.size();
            rows.addAll(items);
            itemCount = rows.size();
            // Notifies only the appended range. With 3 rows, adding 2 gives start 3, positions 3
            // and 4, and itemCount 5; an empty batch notifies a range of zero.
            notifyItemRangeInserted(start, items.size());
        }

        public void insertItem(int position, Object row) {
            rows.add(position, row);
            itemCount = rows.size();
            notifyItemInserted(position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every row is a bare TextView, so one view type serves tips, headers and any other
            // row.
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Object row = rows.get(position);
            // A tip shows its text, a ListHeader shows an empty string, and anything else shows
            // its String.valueOf form.
            String text = row instanceof cards.QuickTipCard ? ((cards.QuickTipCard) row).text
                    : row instanceof headers.ListHeader ? "" : String.valueOf(row);
            ((TextView) holder.itemView).setText(text);
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }

    public final ListAdapter listAdapter = new ListAdapter();
    public FooterAdapter footerAdapter;
    /** The page last asked for (1 = first). */
    public int page = 1;
    public PageLoader loader;
    /** Each loaded page's rows. */
    public final MutableLiveData<ArrayList<Object>> pageItems = new MutableLiveData<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        SwipeRefreshLayout refresh = new SwipeRefreshLayout(inflater.getContext());
        refresh.setId(R.id.swipeRefreshLayout);
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setId(R.id.rvListItems);
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        footerAdapter = new FooterAdapter();
        // ConcatAdapter places the footer after all list rows, so the loading footer always ends
        // the list.
        list.setAdapter(new ConcatAdapter(listAdapter, footerAdapter));
        refresh.addView(list);
        refresh.setOnRefreshListener(() -> loadPage(1));
        root.addView(refresh);
        // Added after the refresh layout, so it draws on top in the FrameLayout; it stays GONE
        // until showError.
        GenericErrorView errorView = new GenericErrorView(inflater.getContext(), null);
        errorView.setId(R.id.errorView);
        errorView.setVisibility(View.GONE);
        root.addView(errorView);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tied to the view lifecycle, so the observer goes away with the view and a recreated view
        // registers a new one.
        pageItems.observe(getViewLifecycleOwner(), new SwitchObserver(this, 8));
        loadPage(1);
    }

    /** Asks the loader for page [number]. */
    public void loadPage(int number) {
        // page records the request even when no loader is set.
        page = number;
        if (loader != null) {
            // Only pages after the first show the footer spinner. For example, loadPage(3) sets
            // page to 3, shows loading, then calls load(this, 3).
            if (footerAdapter != null && number > 1) footerAdapter.showLoading();
            loader.load(this, number);
        }
    }

    /** A view of this fragment's layout by id. */
    public View findViewInLayout(int id) {
        return requireView().findViewById(id);
    }

    /** Shows the empty state, or the error with its retry action; the list is hidden. */
    public void showError(ErrorState state) {
        findViewInLayout(R.id.rvListItems).setVisibility(View.GONE);
        GenericErrorView errorView = (GenericErrorView) findViewInLayout(R.id.errorView);
        errorView.setState(state);
        errorView.setVisibility(View.VISIBLE);
        // Only a WithAction state gets a click that runs its retry; other states clear the
        // listener so an earlier retry does not stay attached.
        if (state instanceof ErrorState.WithAction) {
            Runnable retry = ((ErrorState.WithAction) state).retry;
            errorView.setOnClickListener(v -> retry.run());
        } else {
            errorView.setOnClickListener(null);
        }
    }
}
