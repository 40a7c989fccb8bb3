/*
 * Reveals six steps one at a time as the user scrolls. checkStepVisibility starts the next step
 * when its dotted line is on screen, animateStep draws that line and fades the step in, and
 * showStep records the step and checks again. isAnimating and currentStep are the shared state
 * that keeps steps in order and one at a time. done() marks the intro as seen for the signed-in
 * user and asks the navigation observer to go to the main screen.
 */
package com.app.tgtg.activities.howdoesitwork;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.app.tgtg.R;

import androidx.lifecycle.MutableLiveData;

import app.checkout.AnimatorEndConsumer;
import app.observers.SwitchObserver;
import com.app.tgtg.activities.main.MainActivity;
import config.AppConfig;
import functions.Callback;
import howdoesitwork.listeners.DottedLineCompositionListener;
import howdoesitwork.listeners.FifthStepAnimatorListener;
import howdoesitwork.listeners.FourthStepAnimatorListener;
import howdoesitwork.listeners.LastStepActionConsumer;
import howdoesitwork.listeners.MultiActionConsumer;
import howdoesitwork.listeners.ScrollChangedListener;
import howdoesitwork.listeners.SecondStepAnimatorListener;
import howdoesitwork.listeners.ThirdStepAnimatorListener;
import navigation.ScreenState;
import navigation.NavigateEvent;
import utils.AnimatorCallbackListener;

/**
 * "How does it work": six steps down a scrolling page. A step appears once the previous one has
 * appeared and its dotted line scrolls into view: the dotted line draws itself (Lottie), then the
 * step's text and number fade in (howdoesitwork.listeners). The last step holds the button that goes on
 * to the next screen (done()).
 */
public class HowDoesItWorkActivity extends activity.BaseActivity {

    public static final int DEFAULT_FLAGS = 0;
    public static final int REQUEST_CODE = 1501;

    /** The dotted line drawn between two steps (assets/). */
    public static final String DOTTED_LINE_ASSET = "how_it_works_dotted_line.json";

    /** The number of steps; step 6 is the last one (button and read-more text). */
    public static final int STEP_COUNT = 6;

    /** True while a step is being started; no other step starts meanwhile. */
    public boolean isAnimating = false;

    /** The last step shown (0: none yet). */
    public int currentStep = 0;

    /** The screen to go to once the user is done (SwitchObserver kind 2 starts it). */
    public final MutableLiveData<ScreenState> navigation = new MutableLiveData<>();

    /**
     * Index i holds the dotted line of step i + 1; checkStepVisibility and stepOf both rely on
     * this order.
     */
    private static final int[] DOTTED_LINES = {
            R.id.firstStepDottedAnimation, R.id.secondStepDottedAnimation, R.id.thirdStepDottedAnimation,
            R.id.fourthStepDottedAnimation, R.id.fifthStepDottedAnimation, R.id.lastStepDottedAnimation};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.how_does_it_work_view);
        navigation.observe(this, new SwitchObserver(this, 2));
        findCachedView(R.id.btnPositive).setOnClickListener(v -> done());
        ScrollView scrollView = (ScrollView) findCachedView(R.id.howItWorksScroll);
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollChangedListener(this));
        // Posted so the first check runs after layout, when visible rectangles are known; the
        // first step can then start without any scrolling.
        scrollView.post(this::checkStepVisibility);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Set after super.onBackPressed, so the closing screen uses the slide animations.
        overridePendingTransition(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right);
    }

    /**
     * The user has seen how it works: Discover's card for it goes for this user, and the main screen
     * comes back.
     */
    public void done() {
        settings.UserSettings.getUsersettings().edit()
                .putBoolean(AppConfig.getSession().getUser().getUserId() + "ixneLorCardDismissed", true).apply();
        navigation.setValue(new NavigateEvent(MainActivity.class, true));
    }

    /** A view of this screen by id (null when absent). */
    public View findCachedView(int id) {
        return findViewById(id);
    }

    /**
     * Draws [dottedLine], then fades [primaryView] and [secondaryView] in from 10 dp lower. When the
     * fade has ended, the step is recorded (AnimatorEndConsumer).
     */
    public void animateStep(LottieAnimationView dottedLine, View primaryView, View secondaryView) {
        // Each view gets alpha 0 before it is made visible, so it takes its space at once but
        // shows nothing until the fade.
        primaryView.setAlpha(0f);
        primaryView.setTranslationY(utils.DimensionUtils.dpToPx(10));
        primaryView.setVisibility(View.VISIBLE);
        secondaryView.setAlpha(0f);
        secondaryView.setTranslationY(utils.DimensionUtils.dpToPx(10));
        secondaryView.setVisibility(View.VISIBLE);
        AnimatorCallbackListener fadeEnd = new AnimatorCallbackListener(null, 15);
        // The step number comes from the dotted line's id, e.g. the third line gives step 3.
        fadeEnd.onEnd = new AnimatorEndConsumer(this, stepOf(dottedLine), 1);
        // The dotted-line composition is loaded from assets for every step, and the listener
        // receives it once it is ready.
        LottieCompositionFactory.fromAsset(this, DOTTED_LINE_ASSET)
                .addListener(new DottedLineCompositionListener(dottedLine, primaryView, secondaryView, fadeEnd));
    }

    /** Records [step] as shown and looks at once whether the next one is in view. */
    public void showStep(int step) {
        currentStep = step;
        // Clearing the flag is what lets checkStepVisibility start the next step.
        isAnimating = false;
        View root = findCachedView(R.id.howItWorksScroll);
        if (root != null) {
            // Posted rather than called directly, so the check runs after the current frame's
            // work.
            root.post(this::checkStepVisibility);
        }
    }

    /** Starts the next step when none is starting and its dotted line is (partly) on screen. */
    public void checkStepVisibility() {
        // Nothing starts while a step runs, after the sixth step, or while the screen is closing.
        if (isAnimating || currentStep >= STEP_COUNT || isFinishing()) {
            return;
        }
        int next = currentStep + 1;
        // Example: with currentStep 2, next is 3 and the line read is DOTTED_LINES[2],
        // thirdStepDottedAnimation.
        View line = findCachedView(DOTTED_LINES[next - 1]);
        // getGlobalVisibleRect is false while the line is wholly scrolled off or hidden, so the
        // step waits for a later check.
        if (line == null || !line.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Set before the step starts, so later checks made meanwhile cannot start it twice.
        isAnimating = true;
        stepAction(next).accept(null);
    }

    /**
     * Step 1 gets MultiActionConsumer, steps 2 to 5 get their own classes with the step number,
     * and any other number gets LastStepActionConsumer.
     */
    private Callback stepAction(int step) {
        switch (step) {
            case 1:
                return new MultiActionConsumer(this, 0);
            case 2:
                return new SecondStepAnimatorListener(this, 2);
            case 3:
                return new ThirdStepAnimatorListener(this, 3);
            case 4:
                return new FourthStepAnimatorListener(this, 4);
            case 5:
                return new FifthStepAnimatorListener(this, 5);
            default:
                return new LastStepActionConsumer(this, STEP_COUNT, 0);
        }
    }

    private int stepOf(View dottedLine) {
        for (int i = 0; i < DOTTED_LINES.length; i++) {
            if (DOTTED_LINES[i] == dottedLine.getId()) {
                return i + 1;
            }
        }
        // A line not in the table leaves the step at currentStep.
        return currentStep;
    }
}
