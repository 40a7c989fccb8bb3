/*
 * Runnable with two behaviours by kind: kind 0 schedules the sold-out height animation on the UI
 * thread of the module's activity, and any other kind calls c with forceRefresh on an ih.c_2
 * object.
 */
package app.itemview.hilt;

import android.app.Activity;
import android.content.Context;

import util.DimensionUtils;

import kotlin.jvm.internal.Intrinsics;

import com.app.tgtg.activities.itemview.modules.SoldOutStateModuleView;

public final class SoldOutRunnable implements Runnable {
  public final int kind;
  public final Object target;
  public final boolean flag;

  @Override
  public final void run() {
    switch (kind) {
    case 0:
      {
      SoldOutStateModuleView moduleView = (SoldOutStateModuleView) target;
      boolean isAvailable = flag;
      Intrinsics.checkNotNullParameter(moduleView, "this$0");
      Context context = moduleView.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "context");
      // If the view's context yields no activity, the animation is skipped.
      Activity activity = DimensionUtils.findActivity(context);
      if (activity != null) {
        // Posting through runOnUiThread keeps the animation on the main thread when this runs from
        // another thread.
        activity.runOnUiThread(new app.itemview.hilt.SoldOutAnimationRunnable(moduleView, isAvailable, 0));
      }

      }
      break;
    default:
      {
      ih.c_2 installations = (ih.c_2) target;
      boolean forceRefresh = flag;
      installations.c(forceRefresh);
      }
      break;
    }
  }

  public SoldOutRunnable(Object target, boolean flag, int kind) {
    this.kind = kind; this.target = target; this.flag = flag;
  }
}
