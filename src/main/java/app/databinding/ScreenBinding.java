package app.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.tgtg.customview.GenericErrorView;
import com.app.tgtg.customview.LandingContinueButton;
import com.app.tgtg.customview.MessageBarView;
import com.app.tgtg.customview.TGTGLoadingView;

/**
 * One holder for two layouts. What each shared field holds depends on layoutKind, so check it
 * before casting.
 */
public final class ScreenBinding {
    // Tells which of the two layouts the shared fields below hold (0 or 1).
    public final int layoutKind;
    public final ConstraintLayout root;
    public final View primaryView;
    public final ViewGroup secondaryView;
    public final View tertiaryView;
    public final ViewGroup recycler;
    public final Object contentBinding;
    public final Object footerBinding;

    /**
     * layoutKind 0: primaryView is the button, contentBinding an image view, footerBinding a text
     * view.
     */
    public ScreenBinding(ConstraintLayout root, AppCompatButton primaryButton, LandingContinueButton primaryActionBtn, LandingContinueButton secondaryButton, ConstraintLayout recycler, AppCompatImageView primaryImage, AppCompatTextView title) {
        this.layoutKind = 0;
        this.root = root;
        this.primaryView = primaryButton;
        this.secondaryView = primaryActionBtn;
        this.tertiaryView = secondaryButton;
        this.recycler = recycler;
        this.contentBinding = primaryImage;
        this.footerBinding = title;
    }

    /**
     * layoutKind 1: recycler is the list, and contentBinding and footerBinding hold nested
     * bindings.
     */
    public ScreenBinding(ConstraintLayout root, RecyclerView list, MessageBarView messageBar, GenericErrorView errorView, TGTGLoadingView loadingView, ErrorStateBinding stateContainer, ChipBinding toolbar) {
        this.layoutKind = 1;
        this.root = root;
        this.recycler = list;
        this.primaryView = messageBar;
        this.secondaryView = errorView;
        this.tertiaryView = loadingView;
        this.contentBinding = stateContainer;
        this.footerBinding = toolbar;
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
        return (View) contentBinding;
    }
}
