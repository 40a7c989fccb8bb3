/*
 * Lottie result listener: once a composition finishes loading, it installs the composition in the
 * held view and starts playback. The composition is set first so that playAnimation has something
 * to run.
 */
package animation;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

/** Plays a loaded Lottie composition in its view. */
public final class PlayCompositionListener implements LottieListener<LottieComposition> {
    private final LottieAnimationView view;

    public PlayCompositionListener(LottieAnimationView view) {
        this.view = view;
    }

    @Override
    public void onResult(LottieComposition composition) {
        view.setComposition(composition);
        view.playAnimation();
    }
}
