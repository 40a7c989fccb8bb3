/*
 * Binds the More tab's views, from the impact counters and menu rows to the store sign-up block.
 * inflate creates the layout, and bind runs the private constructor, which fetches each required
 * view through find; the first missing id throws before the binding exists. find's generic return
 * lets each field take its declared type with no cast at the call site.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.app.tgtg.R;
import com.app.tgtg.customview.MenuItemView;

/** The views of the More tab (layout fragment_more_stuff). */
public final class FragmentMoreStuffBinding {
    public final View root;
    public final TextView tvTitle;
    public final View cvImpactView;
    public final TextView tvMagicBagNumber;
    public final ImageView co2eInfoIcon;
    public final MenuItemView miMoneySaved;
    public final MenuItemView miCo2eSaved;
    public final MenuItemView miBagsSaved;
    public final MenuItemView miProfile;
    public final MenuItemView helpDesk;
    public final MenuItemView miBlog;
    public final MenuItemView miSwitchMode;
    public final MenuItemView miTerms;
    public final View storeSignUp;
    public final TextView tvStoreSignUpButton;

    private FragmentMoreStuffBinding(View root) {
        this.root = root;
        // Lookups run in field order, so when several ids are absent the error names the earliest
        // one, e.g. tvTitle before storeSignUp.
        tvTitle = find(root, R.id.tvTitle);
        cvImpactView = find(root, R.id.cvImpactView);
        tvMagicBagNumber = find(root, R.id.tvMagicBagNumber);
        co2eInfoIcon = find(root, R.id.co2eInfoIcon);
        miMoneySaved = find(root, R.id.miMoneySaved);
        miCo2eSaved = find(root, R.id.miCo2eSaved);
        miBagsSaved = find(root, R.id.miBagsSaved);
        miProfile = find(root, R.id.miProfile);
        helpDesk = find(root, R.id.helpDesk);
        miBlog = find(root, R.id.miBlog);
        miSwitchMode = find(root, R.id.miSwitchMode);
        miTerms = find(root, R.id.miTerms);
        storeSignUp = find(root, R.id.storeSignUp);
        tvStoreSignUpButton = find(root, R.id.tvStoreSignUpButton);
    }

    public View getRoot() {
        return root;
    }

    /** A required view; a missing one throws NullPointerException naming its resource. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // The cast is unchecked, so a view of the wrong class for a field shows up only at its
        // assignment in the constructor, as ClassCastException.
        return (T) view;
    }

    public static FragmentMoreStuffBinding bind(View root) {
        return new FragmentMoreStuffBinding(root);
    }

    public static FragmentMoreStuffBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added only when attachToParent is true, which then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_more_stuff, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
