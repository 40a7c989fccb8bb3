/*
 * Holds the four views of an empty-state card (an animation, the root layout, an image and a
 * button) and adds getters that name them by role; a subclass supplies the views from its mapped
 * view array.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class BaseEmptyCardBinding extends ViewDataBinding {
    public BaseEmptyCardBinding(Object _bindingComponent, View _root,
            LottieAnimationView animation, ConstraintLayout root, ImageView image, Button button) {
        // Zero local fields, so nothing in the card is observed for changes.
        super(_bindingComponent, _root, 0);
        this.animation = animation;
        this.root = root;
        this.image = image;
        this.button = button;
    }
    public final LottieAnimationView animation;
    public final ConstraintLayout root;
    public final ImageView image;
    public final Button button;


    /** The empty-state card (the layout root). */
    public ConstraintLayout getCard() {
        return root;
    }

    /** The "go to Discover" button (layout id gotoDiscoverBtn). */
    public Button getGotoDiscoverBtn() {
        return button;
    }

    /** What holds the "go to Discover" button. */
    public android.view.View getDiscoverButtonContainer() {
        // A detached button has a null parent, and a button at a window's top has a parent that is
        // not a View; instanceof fails in both cases, so the button itself comes back instead of
        // null.
        return button.getParent() instanceof android.view.View ? (android.view.View) button.getParent() : button;
    }
}
