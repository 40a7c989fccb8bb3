/*
 * Gives the edit-personal-data screen typed access to its views. inflate creates the layout, and
 * bind looks up every required view by id and fails fast if any is absent. The toolbar's four
 * views are grouped in the nested Toolbar holder, and the rest become fields of the outer binding.
 * bind builds both holders from one id array, so the array's order and the index used for each
 * cast must stay in step.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.tgtg.R;

/** View binding of layout activity_edit_data (the edit-personal-data screen). */
public final class ActivityEditDataBinding implements ViewBinding {

    /** The screen's toolbar: back, title and the save button shown once something changed. */
    public static final class Toolbar {
        public final LinearLayout root;
        public final ImageButton backButton;
        public final TextView title;
        public final View saveButton;

        public Toolbar(LinearLayout root, ImageButton backButton, TextView title, View saveButton) {
            this.root = root;
            this.backButton = backButton;
            this.title = title;
            this.saveButton = saveButton;
        }
    }

    public final LinearLayout rootView;
    public final Toolbar toolbar;
    public final TextView label;
    public final EditText firstNameField;
    public final EditText lastNameField;
    public final TextView errorText;
    public final View loadingView;
    public final RecyclerView countryList;
    public final View resendButton;

    public ActivityEditDataBinding(LinearLayout rootView, Toolbar toolbar, TextView label, EditText firstNameField,
            EditText lastNameField, TextView errorText, View loadingView, RecyclerView countryList, View resendButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.label = label;
        this.firstNameField = firstNameField;
        this.lastNameField = lastNameField;
        this.errorText = errorText;
        this.loadingView = loadingView;
        this.countryList = countryList;
        this.resendButton = resendButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityEditDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching so that bind receives the layout's own root; attaching
        // happens separately and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_edit_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityEditDataBinding bind(View rootView) {
        // Indices 0 to 3 are the toolbar and its children, and 4 to 10 are the body views;
        // inserting an id shifts every later index used in the constructor calls below.
        int[] ids = {R.id.editDataToolbar, R.id.ivToolbarBack, R.id.tvToolbarTitle, R.id.saveButton, R.id.editDataLabel,
                R.id.firstNameField, R.id.lastNameField, R.id.errorText, R.id.loadingView, R.id.countryList,
                R.id.resendButton};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The first missing id stops the loop and throws with its resource name. For example,
            // a layout without resendButton fails naming that id rather than yielding a null
            // field.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // Each cast relies on the layout's view types; a view of another class under one of these
        // ids throws ClassCastException here.
        Toolbar toolbar = new Toolbar((LinearLayout) views[0], (ImageButton) views[1], (TextView) views[2], views[3]);
        // The root itself must be a LinearLayout, and its own id is not checked.
        return new ActivityEditDataBinding((LinearLayout) rootView, toolbar, (TextView) views[4], (EditText) views[5],
                (EditText) views[6], (TextView) views[7], views[8], (RecyclerView) views[9], views[10]);
    }
}
