/*
 * Runs one of two actions by kind. Kind 0 animates the sold-out module's content height, shrinking
 * it when the item is available and growing it otherwise. Any other kind runs a refresh on an
 * ih.c_2 object: it builds an updated state, stores it, calls listeners when field b changed, and
 * then reports an error or the new state.
 */
package app.itemview.hilt;

import android.animation.ValueAnimator;

import util.DimensionUtils;

import kotlin.jvm.internal.Intrinsics;

import com.app.tgtg.activities.itemview.modules.SoldOutStateModuleView;
import com.google.firebase.installations.FirebaseInstallationsException;

import java.io.IOException;
import java.util.HashSet;

public final class SoldOutAnimationRunnable implements Runnable {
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
      moduleView.binding.rootLayout.requestLayout();

      int startHeight = moduleView.binding.contentLayout.getHeight();
      // Moves by dpToPx(62) either way: if that is 186 px and the height is 400, an available item
      // animates 400 to 214 and a sold-out one 400 to 586.
      int targetHeight = moduleView.binding.contentLayout.getHeight() + (DimensionUtils.dpToPx(62) * (isAvailable ? -1 : 1));

      ValueAnimator animation = ValueAnimator.ofInt(startHeight, targetHeight);

      animation.addUpdateListener(
          new app.itemview.hilt.SoldOutAnimationListener(moduleView, 0));
      animation.addListener(
          new app.itemview.hilt.SoldOutAnimatorListener(isAvailable, moduleView));
      // Available items wait 250 ms before the 250 ms animation, others 100 ms.
      animation.setStartDelay(isAvailable ? 250L : 100L);
      animation.setDuration(250L);
      animation.start();

      }
      break;
    default:
      {
      ih.c_2 installations = (ih.c_2) target;
      boolean forceRefresh = flag;
    kh.d_2 prefsWithoutFid = installations.h();
    kh.d_2 updatedFis;
    try {
      // A new state comes from m when prefsWithoutFid.h() is true or its c is 3; otherwise d is
      // used only when forceRefresh is set or installations.d.d returns true.
      boolean createNewFid = prefsWithoutFid.h()
          || ((kh.a_2) prefsWithoutFid).c
          == 3;
      if (createNewFid) {
        updatedFis = installations.m(prefsWithoutFid);
      } else {
        if (forceRefresh || installations.d.d(prefsWithoutFid)) {
          updatedFis = installations.d(prefsWithoutFid);
        } else {
          // No need to update preferences if we did not make any updates.
          return;
        }
      }
    } catch (FirebaseInstallationsException exception) {
      installations.n(exception);
      return;
    }
    installations.j(updatedFis);

    // Listeners run while holding the object's lock, and only when some exist and b differs
    // between the old and new state.
    synchronized (installations) {
      if (installations.k.size() != 0
          && !((kh.a_2) prefsWithoutFid).b.equals(((kh.a_2) updatedFis).b)) {

        for (jh.a_2 listener : (HashSet<jh.a_2>) installations.k) {
          listener.a();
        }
      }
    }

    if (updatedFis.j()) {
      installations.p(((kh.a_2) updatedFis).b);
    }

    // After storing, the new state leads to exactly one of three outcomes: n with a
    // FirebaseInstallationsException, n with an IOException, or o.
    if (updatedFis.h()) {
      installations.n(
          new FirebaseInstallationsException());
    } else if (updatedFis.i()) {
      installations.n(
          new IOException(
              "Installation ID could not be validated with the Firebase servers (maybe it was"
              + " deleted). Firebase Installations will need to create a new Installation"
              + " ID and auth token. Please retry your last request."));
    } else {
      installations.o(updatedFis);
    }

      }
      break;
    }
  }

  public SoldOutAnimationRunnable(Object target, boolean flag, int kind) {
    this.kind = kind; this.target = target; this.flag = flag;
  }
}
