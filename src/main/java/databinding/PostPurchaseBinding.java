/*
 * Creates the post-purchase animation view in code rather than from a layout; the view has no
 * parent until the caller adds it to a container.
 */
package databinding;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

/** Views of the post-purchase impact screen built in code: the celebration animation. */
public final class PostPurchaseBinding {
    public final LottieAnimationView animationView;

    private PostPurchaseBinding(Context context) {
        animationView = new LottieAnimationView(context);
    }

    public static PostPurchaseBinding create(Context context) {
        return new PostPurchaseBinding(context);
    }
}
