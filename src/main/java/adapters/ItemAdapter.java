/*
 * Generic RecyclerView adapter over a list it owns. Rows that implement Row build and bind their
 * own views; anything else shows its String.valueOf in a TextView. Every bind installs a click
 * listener that sends the tapped item first to each OnItemClickListener in listeners, then to
 * differCallback's listener when it is a ListenerHolder. Both fields are public and read at tap
 * time, so changes to them apply to later taps.
 */
package adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of rows; each row is drawn by its item when the item is a {@link Row}, else as a line of
 * text. A tap on a row goes to every {@link OnItemClickListener} among the listeners and to the
 * differ callback's listener.
 */
public class ItemAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** An item that draws its own row. */
    public interface Row {
        View createView(ViewGroup parent);

        void bind(View view);
    }

    /** Told about taps on a row. */
    public interface OnItemClickListener {
        void onItemClick(Object item);
    }

    /** Something that carries a click listener (a differ callback). */
    public interface ListenerHolder {
        OnItemClickListener getListener();
    }

    private final List<T> items = new ArrayList<>();

    /** Listeners told about row taps; null until a caller sets a list. */
    public List<Object> listeners;

    /** Compares rows when the list changes; may carry a click listener. */
    public Object differCallback;

    /**
     * Returns the live list itself, so changes made through it are not announced to the
     * RecyclerView.
     */
    public List<T> getItems() {
        return items;
    }

    public void clear() {
        // The size is read before clearing because the removal notice needs the old count: five
        // rows give notifyItemRangeRemoved(0, 5).
        int count = items.size();
        items.clear();
        notifyItemRangeRemoved(0, count);
    }

    public void add(List<? extends T> newItems) {
        items.addAll(newItems);
    }

    /** Replaces all rows. */
    public void setItems(List<? extends T> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    /** Removes the row at [position]. */
    public void removeAt(int position) {
        // List.remove(int) removes by index, and a position outside 0..size-1 throws before any
        // notice is sent.
        items.remove(position);
        notifyItemRemoved(position);
    }

    /** Number of rows. */
    public int size() {
        return items.size();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every holder's view kind follows the first row only: an empty list or a first item that
        // is not a Row gives a plain TextView.
        T first = items.isEmpty() ? null : items.get(0);
        View view = first instanceof Row ? ((Row) first).createView(parent) : new TextView(parent.getContext());
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        T item = items.get(position);
        if (item instanceof Row) {
            ((Row) item).bind(holder.itemView);
        } else if (holder.itemView instanceof TextView) {
            ((TextView) holder.itemView).setText(String.valueOf(item));
        }
        // The lambda captures this bind's item, so a rebound holder reports its new row.
        holder.itemView.setOnClickListener(v -> dispatchClick(item));
    }

    private void dispatchClick(T item) {
        if (listeners != null) {
            for (Object listener : listeners) {
                if (listener instanceof OnItemClickListener) {
                    ((OnItemClickListener) listener).onItemClick(item);
                }
            }
        }
        if (differCallback instanceof ListenerHolder) {
            OnItemClickListener listener = ((ListenerHolder) differCallback).getListener();
            if (listener != null) {
                listener.onItemClick(item);
            }
        }
    }
}
