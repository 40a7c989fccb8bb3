/*
 * Builds the terms screen's view tree in code from a Context instead of inflating a layout. The
 * result is a vertical root holding the header, the loading view, the scroll view and the accept
 * button, in that order.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the terms screen (TermsAccessActivity), built in code: a header with the title, the
 * scrolling list of terms (content → termsList), the accept button and a loading view.
 */
public final class TermsBinding {
    public final LinearLayout root;
    public final ConstraintLayout header;
    public final TextView title;
    public final ScrollView content;
    public final LinearLayout termsList;
    public final Button btnAccept;
    public final View loadingView;

    private TermsBinding(Context context) {
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        header = new ConstraintLayout(context);
        title = new TextView(context);
        // The title is the header's only child and gets no constraints here.
        header.addView(title);
        content = new ScrollView(context);
        termsList = new LinearLayout(context);
        termsList.setOrientation(LinearLayout.VERTICAL);
        // A ScrollView holds a single child, so terms go into termsList, not into content.
        content.addView(termsList);
        btnAccept = new Button(context);
        btnAccept.setText(com.app.tgtg.R.string.terms_accept);
        loadingView = new ProgressBar(context);
        root.addView(header);
        root.addView(loadingView);
        // A height of 0 with weight 1 gives the scroll view all the height left after the header,
        // loading view and button.
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(btnAccept);
    }

    public static TermsBinding create(Context context) {
        return new TermsBinding(context);
    }
}
