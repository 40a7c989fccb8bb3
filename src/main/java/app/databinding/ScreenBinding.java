/*
 * Holds the views of one of two screen layouts in shared, loosely typed slots, with layoutKind
 * recording which constructor filled them. Kind 0 takes the login layout's buttons, image and
 * title; kind 1 takes the Discover list, message bar, error and loading views and two
 * sub-bindings, and also fills the typed Discover fields. inflate builds a kind 1 binding from
 * fragment_discover and then attaches the panic banner binding, and the getters read the shared
 * slots under login-view names.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.tgtg.customview.GenericErrorView;
import com.app.tgtg.customview.LandingContinueButton;
import com.app.tgtg.customview.MessageBarView;
import com.app.tgtg.customview.TGTGLoadingView;

public final class ScreenBinding {
    // Tells which of the two layouts the shared fields below hold (0 or 1).
    public final int layoutKind;
    public final ConstraintLayout root;
    public final View primaryView;
    public final ViewGroup secondaryView;
    public final View tertiaryView;
    public final ViewGroup recycler;
    /**
     * Holds an AppCompatImageView for kind 0 and an ErrorStateBinding for kind 1, so callers cast
     * according to layoutKind.
     */
    public final Object contentBinding;
    /**
     * Holds an AppCompatTextView for kind 0 and a ChipBinding for kind 1.
     */
    public final Object footerBinding;
    // Named views of the Discover layout (layoutKind 1); null for layoutKind 0.
    public final RecyclerView bucketListRecyclerView;
    public final TGTGLoadingView loadingView;
    public final GenericErrorView errorView;
    /**
     * Not final and set by neither constructor; only inflate assigns it, so a binding built
     * directly has a null banner binding.
     */
    public PanicBannerBinding panicBinding;

    public ScreenBinding(ConstraintLayout root, AppCompatButton primaryButton, LandingContinueButton primaryActionBtn, LandingContinueButton secondaryButton, ConstraintLayout recycler, AppCompatImageView primaryImage, AppCompatTextView title) {
        this.layoutKind = 0;
        this.root = root;
        this.primaryView = primaryButton;
        // primaryActionBtn goes into secondaryView and secondaryButton into tertiaryView, which
        // the second and third getters below return.
        this.secondaryView = primaryActionBtn;
        this.tertiaryView = secondaryButton;
        this.recycler = recycler;
        this.contentBinding = primaryImage;
        this.footerBinding = title;
        this.bucketListRecyclerView = null;
        this.loadingView = null;
        this.errorView = null;
    }

    public ScreenBinding(ConstraintLayout root, RecyclerView list, MessageBarView messageBar, GenericErrorView errorView, TGTGLoadingView loadingView, ErrorStateBinding stateContainer, ChipBinding toolbar) {
        this.layoutKind = 1;
        this.root = root;
        this.recycler = list;
        this.primaryView = messageBar;
        this.secondaryView = errorView;
        this.tertiaryView = loadingView;
        this.contentBinding = stateContainer;
        this.footerBinding = toolbar;
        this.bucketListRecyclerView = list;
        this.loadingView = loadingView;
        this.errorView = errorView;
    }

    /** Inflates the Discover layout (fragment_discover) and binds it (layoutKind 1). */
    public static ScreenBinding inflate(android.view.LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than the parent,
        // which the ConstraintLayout cast below needs; attaching is then done by hand.
        View view = inflater.inflate(com.app.tgtg.R.layout.fragment_discover, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(view);
        }
        ConstraintLayout root = (ConstraintLayout) view;
        // findViewById returns null for an id absent from the layout, and such nulls become field
        // values rather than being rejected.
        ScreenBinding binding = new ScreenBinding(root,
                (RecyclerView) view.findViewById(com.app.tgtg.R.id.bucketList),
                (MessageBarView) view.findViewById(com.app.tgtg.R.id.discoverMessageBar),
                (GenericErrorView) view.findViewById(com.app.tgtg.R.id.errorView),
                (TGTGLoadingView) view.findViewById(com.app.tgtg.R.id.loadingView),
                new ErrorStateBinding(view.findViewById(com.app.tgtg.R.id.errorState)),
                new ChipBinding(view.findViewById(com.app.tgtg.R.id.verifyEmailBanner)));
        // Set after construction because the kind 1 constructor has no parameter for the banner.
        binding.panicBinding = new PanicBannerBinding(view.findViewById(com.app.tgtg.R.id.panicBanner),
                (TextView) view.findViewById(com.app.tgtg.R.id.panicMessage),
                view.findViewById(com.app.tgtg.R.id.panicClose));
        return binding;
    }

    // Named views of the login layout (layoutKind 0).
    public View getBtnEmail() {
        return primaryView;
    }

    public View getBtnFacebook() {
        return secondaryView;
    }

    public View getBtnGoogle() {
        return tertiaryView;
    }

    public View getIvFruitBackground() {
        // For kind 0 this is the view passed in as primaryImage.
        return (View) contentBinding;
    }
}
