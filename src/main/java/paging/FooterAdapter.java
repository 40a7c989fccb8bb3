/*
 * Shows zero or one progress row, driven by the loading flag that showLoading and hideLoading
 * toggle.
 */
package paging;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

/** The footer under a paged list: one loading row while the next page loads, nothing otherwise. */
public class FooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private boolean loading;

    public void showLoading() {
        // The guard keeps the notify calls in step with getItemCount. A second showLoading neither
        // changes the count nor reports another insert.
        if (!loading) {
            loading = true;
            notifyItemInserted(0);
        }
    }

    public void hideLoading() {
        if (loading) {
            loading = false;
            notifyItemRemoved(0);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout frame = new FrameLayout(parent.getContext());
        frame.addView(new ProgressBar(parent.getContext()));
        // This is an anonymous subclass because RecyclerView.ViewHolder is abstract. Nothing is
        // bound later, so the row is a fixed spinner.
        return new RecyclerView.ViewHolder(frame) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return loading ? 1 : 0;
    }
}
