/*
 * Dispatcher callback whose action code picks one of nine small UI reactions and runs it against
 * target. Each branch casts target to the type it needs. Codes 0 to 7 each expect a particular
 * activity, fragment or card, and any other code expects a PopupWindow to dismiss. No branch reads
 * the argument passed to accept. A target whose type does not match the action throws
 * ClassCastException.
 */
package howdoesitwork.listeners;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.R;
import com.app.tgtg.activities.howdoesitwork.HowDoesItWorkActivity;
import com.app.tgtg.activities.orderview.OrderActivity;
import com.app.tgtg.activities.postpurchase.emailexplanation.EmailExplanationActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.unlock.UnlockHiddenStoreActivity;

import detail.DetailCardView;
import h5.TitleLayoutListener;

import java.util.Iterator;

import actions.ActivityAction;
import app.map.BottomSheetFragment;

import app.map.cluster.ClusterAnimationRenderer;

import functions.Callback;

import app.discover.AnimatorUpdateListener;

import utils.AnimatorCallbackListener;
import utils.DimensionUtils;

import mapview.ActionSheetFragment;

public final class MultiActionConsumer implements Callback {

    public final int action;
    public final Object target;

    public MultiActionConsumer(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void accept(Object o) {
        switch (action) {
            case 0:
                HowDoesItWorkActivity activity = (HowDoesItWorkActivity) target;

                final LottieAnimationView dottedLineView = (LottieAnimationView) activity.findCachedView(R.id.firstStepDottedAnimation);
                final LinearLayout stepView = (LinearLayout) activity.findCachedView(R.id.firstStepView);
                final TextView stepNumber = (TextView) activity.findCachedView(R.id.firstStepNumber);
                // Unlike the later step callbacks, this first step leaves isAnimating and
                // currentStep alone and instead hands over to showStep(1).
                activity.animateStep(dottedLineView, stepView, stepNumber);
                activity.showStep(1);
                break;
            case 1:
            {
                BottomSheetFragment bottomSheetFragment = (BottomSheetFragment) target;

                LinearLayout distancePickerBox;
                distancePickerBox = (LinearLayout) bottomSheetFragment.findCachedView(R.id.distancePickerBox);
                distancePickerBox.setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                ActionSheetFragment actionSheetFragment = (ActionSheetFragment) target;

                // The renderer field may be null, so the cancel is guarded; with no renderer this
                // branch does nothing.
                ClusterAnimationRenderer r = actionSheetFragment.animationRenderer;
                if (r != null) {
                    r.cancelAnimation();
                }
                break;
            }
            case 3: {
                OrderActivity orderActivity = (OrderActivity) target;

                ((ImageView) orderActivity.findCachedView(R.id.dimView)).setVisibility(View.GONE);
                break;
            }
            case 4:
                DetailCardView detailCardFragment = (DetailCardView) target;

                ((Button) detailCardFragment.findCachedView(R.id.btnSubmit)).animate().alpha(0.0F).setDuration(500L);
                ((Button) detailCardFragment.findCachedView(R.id.btnSubmit)).setEnabled(false);
                ((TextView) detailCardFragment.findCachedView(R.id.title)).animate().alpha(0.0F).setDuration(500L);
                // titlePost is made visible but fully transparent, so it takes part in layout
                // while it cannot yet be seen.
                View p = (TextView) detailCardFragment.findCachedView(R.id.titlePost);
                p.setAlpha(0.0F);
                p.setVisibility(View.VISIBLE);

                // Every view in the fragment's views collection fades out over the same 500 ms.
                Iterator<View> viewIterator = detailCardFragment.views.iterator();

                while(viewIterator.hasNext()) {
                    viewIterator.next().animate().alpha(0.0F).setDuration(500L);
                }

                View titlePost = (TextView) detailCardFragment.findCachedView(R.id.titlePost);
                titlePost.getViewTreeObserver().addOnGlobalLayoutListener(new TitleLayoutListener(titlePost, detailCardFragment));
                // Target height is dpToPx(206) plus the title, cardName and ratingHelperText
                // heights. For example, 40 + 30 + 20 gives dpToPx(206) + 90, and the animation
                // starts from the card's current height.
                int collapsedHeight = ((CardView) detailCardFragment.findCachedView(R.id.cardView)).getHeight();
                int cardNameHeight = ((TextView) detailCardFragment.findCachedView(R.id.cardName)).getHeight();
                int topHeight = ((TextView) detailCardFragment.findCachedView(R.id.title)).getHeight() + cardNameHeight;
                int expandedHeight = ((TextView) detailCardFragment.findCachedView(R.id.ratingHelperText)).getHeight() + topHeight;

                ValueAnimator cardViewAnimator = ValueAnimator.ofInt(collapsedHeight, DimensionUtils.dpToPx(206) + expandedHeight);
                AnimatorCallbackListener listenerAdapter = new AnimatorCallbackListener(null, 15);
                listenerAdapter.onEnd = new ActivityAction(detailCardFragment, 4);
                cardViewAnimator.addListener(listenerAdapter);
                cardViewAnimator.addUpdateListener(new AnimatorUpdateListener(detailCardFragment, 2));
                cardViewAnimator.setDuration(250L);
                // The 500 ms start delay equals the fade duration, so the card only starts
                // resizing once the fades are done.
                cardViewAnimator.setStartDelay(500L);
                cardViewAnimator.start();
                break;
            case 5:
                EmailExplanationActivity emailExplanationActivity = (EmailExplanationActivity) target;

                emailExplanationActivity.handleAnswer(false);
                break;
            case 6:
                EditDataActivity editDataActivity = (EditDataActivity) target;

                editDataActivity.submit();
                break;
            case 7:
                UnlockHiddenStoreActivity unlockHiddenStoreActivity = (UnlockHiddenStoreActivity) target;

                ((TextView) unlockHiddenStoreActivity.binding.errorText).setVisibility(View.GONE);
                break;
            default:
                // The default branch covers every code above 7 as well as negative codes.
                PopupWindow popupWindow = (PopupWindow) target;

                popupWindow.dismiss();
        }
    }
}
