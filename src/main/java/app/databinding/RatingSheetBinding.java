/*
 * Binds the rating sheet layout: inflate builds it without a parent and bind wraps an existing
 * root, and both end in the private constructor. The constructor looks up every view with req, so
 * a missing id fails at construction with the resource name rather than leaving a null field. All
 * fields are final and set once, and nothing is looked up again later.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.app.tgtg.R;

/** View binding of layout order_rating_bottom_sheet (hand-written; the rating sheet's views). */
public final class RatingSheetBinding {
    public final View root;
    public final ImageView ivClose;
    public final Button btnPositive;
    public final Button btnNegative;
    public final ImageView starOne;
    public final ImageView starTwo;
    public final ImageView starThree;
    public final ImageView starFour;
    public final ImageView starFive;
    public final TextView title;
    public final TextView bodyText;
    public final TextView reasonsTitle;
    public final TextView ratingHint;
    public final ScrollView scrollViewForList;
    public final LinearLayout reasonsContainer;
    public final View reasonsList;
    public final View bottomDivider;
    public final View topSpace;
    public final View bottomSpace;
    public final View bagContentsScope;
    public final EditText editBagContents;

    private RatingSheetBinding(View root) {
        this.root = root;
        // Views are looked up in declaration order, and the first missing one stops construction,
        // so its name is the only one reported.
        ivClose = req(root, R.id.ivClose);
        btnPositive = req(root, R.id.btnPositive);
        btnNegative = req(root, R.id.btnNegative);
        starOne = req(root, R.id.starOne);
        starTwo = req(root, R.id.starTwo);
        starThree = req(root, R.id.starThree);
        starFour = req(root, R.id.starFour);
        starFive = req(root, R.id.starFive);
        title = req(root, R.id.title);
        bodyText = req(root, R.id.bodyText);
        reasonsTitle = req(root, R.id.reasonsTitle);
        ratingHint = req(root, R.id.ratingHint);
        scrollViewForList = req(root, R.id.scrollViewForList);
        reasonsContainer = req(root, R.id.reasonsContainer);
        reasonsList = req(root, R.id.reasonsList);
        bottomDivider = req(root, R.id.bottomDivider);
        topSpace = req(root, R.id.topSpace);
        bottomSpace = req(root, R.id.bottomSpace);
        bagContentsScope = req(root, R.id.bagContentsScope);
        editBagContents = req(root, R.id.editBagContents);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T req(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }

    public View getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so the root's layout_ attributes give no LayoutParams until the
     * caller adds the view somewhere.
     */
    public static RatingSheetBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.order_rating_bottom_sheet, null, false));
    }

    /**
     * Any view whose tree holds all twenty ids can be bound.
     */
    public static RatingSheetBinding bind(View root) {
        return new RatingSheetBinding(root);
    }
}
