/*
 * Click handler with two behaviours chosen by kind. Kind 0 passes the item to the module's
 * favourite-click callback. Any other kind marks a review option as chosen: it recolours the
 * button, turns clicking off on it and tells the ReviewManager.
 */
package app.itemview.hilt;

import android.view.View;
import android.widget.TextView;

import review.ReviewManager;

import kotlin.jvm.internal.Intrinsics;

import com.app.tgtg.R;
import com.app.tgtg.activities.itemview.modules.SoldOutStateModuleView;
import com.app.tgtg.model.remote.item.response.Item;

public final class SoldOutClickListener implements View.OnClickListener {
  public final int kind;
  public final View view;
  public final Object payload;

  @Override
  public final void onClick(View clickedView) {
    switch (kind) {
    case 0:
      {
      SoldOutStateModuleView moduleView = (SoldOutStateModuleView) view;
      Item item = (Item) payload;
      Intrinsics.checkNotNullParameter(moduleView, "this$0");
      Intrinsics.checkNotNullParameter(item, "$item");
      kotlin.jvm.functions.Function1 onFavoriteClickListener = moduleView.getOnFavoriteClick();
      // With no callback set, the click does nothing.
      if (onFavoriteClickListener != null) {
        onFavoriteClickListener.invoke(item);
      }

      }
      break;
    default:
      TextView button = (TextView) view;
      ReviewManager reviewManager = (ReviewManager) payload;
      Intrinsics.checkNotNullParameter(button, "$this_with");
      Intrinsics.checkNotNullParameter(reviewManager, "this$0");
      // Green background and white text mark the button as the selected option.
      button.setBackground(button.getContext().getDrawable(R.drawable.round_corners_button_green));
      button.setTextColor(androidx.core.content.ContextCompat.getColor(button.getContext(), android.R.color.white));
      // Clicking is turned off on the button before the manager hears of the choice.
      button.setClickable(false);
      reviewManager.onOptionSelected();
      reviewManager.setOptionSelected(true);
      break;
    }
  }

  public SoldOutClickListener(View view, Object payload, int kind) {
    this.kind = kind; this.view = view; this.payload = payload;
  }
}
