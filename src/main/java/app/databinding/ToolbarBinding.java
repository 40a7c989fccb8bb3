/*
 * Wraps a toolbar view: bind looks up the back button and title below the root and returns a
 * binding only when both exist, otherwise throwing with the missing id's resource name. A second
 * constructor takes the views directly, with looser types.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.tgtg.R;

import androidx.viewbinding.ViewBindings;

public final class ToolbarBinding {
    public ToolbarBinding(ImageButton backButton, LinearLayout root, TextView title) {
        this.backButton = backButton;
        this.root = root;
        this.title = title;
    }

    public static ToolbarBinding bind(View rootView) {
        // Holds the id of the first required view that is missing.
        int i = R.id.ivToolbarBack;
        // findChildViewById searches only the descendants of rootView, so the root itself never
        // matches here.
        final ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.ivToolbarBack);
        if (backButton != null) {
            // The root must be a LinearLayout, or this cast throws a ClassCastException.
            final LinearLayout root = (LinearLayout) rootView;
            final TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvToolbarTitle);
            if (title != null) {
                return new ToolbarBinding(backButton, root, title);
            }
            // Reached when the back button exists but the title does not, so the exception message
            // then ends with the title's resource name.
            i = R.id.tvToolbarTitle;
        }
        String resourceName = rootView.getResources().getResourceName(i);
        // If the back button is missing, i still holds ivToolbarBack and the title is never looked
        // up.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public ToolbarBinding(ImageView backButton, TextView title, TextView root) {
        this.backButton = backButton;
        this.title = title;
        this.root = root;
    }

    public final ImageView backButton;
    public final TextView title;
    public final View root;
}
