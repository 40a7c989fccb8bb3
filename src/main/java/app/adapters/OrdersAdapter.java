/*
 * Lists orders as padded TextViews built in code, one per entry of the raw orders list.
 */
package app.adapters;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.tgtg.model.remote.Order;

import java.util.ArrayList;

/** The active orders list: one row per order. */
public final class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.Holder> {
    public ArrayList orders = new ArrayList();

    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        // 16 dp converted to pixels and truncated: a density of 2.75 gives 44 px on each side.
        int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        return new Holder(text);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Object order = orders.get(position);
        // Entries that are not Order objects are shown through String.valueOf.
        holder.text.setText(order instanceof Order ? describe((Order) order) : String.valueOf(order));
    }

    private static String describe(Order order) {
        // Falls back to the order id when the store name and branch text is null.
        return order.getStoreNameAndBranch() != null ? order.getStoreNameAndBranch() : order.getOrderId();
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        return orders == null ? 0 : orders.size();
    }
}
