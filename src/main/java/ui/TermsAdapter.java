/*
 * Feeds a list view from the activity's terms. getView builds or reuses a TextView for each row. A
 * Term shows its title resource and calls TermsCallback when tapped; any other item shows its
 * text.
 */
package ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.tgtg.activities.login.terms.Term;
import com.app.tgtg.activities.login.terms.TermsAccessActivity;

import java.util.ArrayList;

import terms.TermsCallback;

/** Rows of the terms screen: one per term, titled; a tap goes to the callback. */
public final class TermsAdapter extends BaseAdapter {
    private final TermsAccessActivity activity;
    private final ArrayList<?> terms;
    private final TermsCallback callback;

    public TermsAdapter(TermsAccessActivity activity, ArrayList<?> terms, TermsCallback callback) {
        this.activity = activity;
        this.terms = terms;
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return terms.size();
    }

    @Override
    public Object getItem(int position) {
        return terms.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled TextView is reused; anything else is replaced by a new one.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
        // Padding is in raw pixels, 32 on each side.
        row.setPadding(32, 32, 32, 32);
        Object item = terms.get(position);
        if (item instanceof Term) {
            Term term = (Term) item;
            row.setText(term.titleRes);
            // Set on every bind, so a reused row calls back with its current term.
            row.setOnClickListener(v -> callback.onTermClicked(term));
        } else {
            row.setText(String.valueOf(item));
        }
        return row;
    }
}
