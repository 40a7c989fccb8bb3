/*
 * Reveals the alert banner with a slide and a fade, and on a user's first showing also reveals the
 * voucher tooltip views with it. run() makes the banner visible and can have the owning fragment
 * prepare it. It then starts 400 ms linear property animations that move each chosen view to
 * translationY 0 and fade the banner and popup background to alpha 1. The seen flag is stored per
 * user in the user settings store and is written only after both checks have read it, so the first
 * run animates the tooltip in and later runs leave it out.
 */
package app.ui.base;

import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.LinearInterpolator;

import config.AppConfig;
import settings.UserSettings;

import kotlin.jvm.internal.Intrinsics;

import com.app.tgtg.R;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Posted with a fixed owner fragment and two flags; if either flag is true, prepareBanner runs
 * before any animation starts.
 */
public final class BannerAnimator implements Runnable {
    public final UpdateFragment owner;
    public final boolean needsPrepare;
    public final boolean forcePrepare;

    public BannerAnimator(UpdateFragment owner, boolean needsPrepare, boolean forcePrepare) {
        this.owner = owner;
        this.needsPrepare = needsPrepare;
        this.forcePrepare = forcePrepare;
    }

    @Override
    public final void run() {
        UpdateFragment updateFragment = this.owner;
        boolean needsPrepare = this.needsPrepare;
        boolean forcePrepare = this.forcePrepare;
        Intrinsics.checkNotNullParameter(updateFragment, "this$0");
        // Visibility is set first so the alpha and translation changes can be seen; the banner is
        // looked up again each time through the owner's view cache.
        updateFragment.findCachedViewById(R.id.alertBanner).setVisibility(View.VISIBLE);
        if (needsPrepare || forcePrepare) {
            updateFragment.prepareBanner();
        }
        updateFragment.findCachedViewById(R.id.alertBanner).clearAnimation();
        ArrayList slidingViews = kotlin.collections.CollectionsKt.arrayListOf(new View[]{updateFragment.findCachedViewById(R.id.alertBanner)});
        String userId = AppConfig.getSession().getUser().getUserId();
        SharedPreferences sharedPreferences = UserSettings.getUsersettings();
        // A null settings store throws here instead of animating without any seen-state, and the
        // same guard repeats before each later read or write.
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("usersettings");
            throw null;
        }
        // The voucher tooltip is only animated in until it has been seen once.
        if (!sharedPreferences.getBoolean(Intrinsics.stringPlus(userId, "_voucherToolTipHasBeenSeen"), false)) {
            slidingViews.add(updateFragment.findCachedViewById(R.id.svPopupBox));
            slidingViews.add(updateFragment.findCachedViewById(R.id.ivTriangle));
        }
        Iterator iterator = slidingViews.iterator();
        while (iterator.hasNext()) {
            View view = (View) iterator.next();
            view.animate().translationY(0.0f).setInterpolator(new LinearInterpolator()).setDuration(400L).start();
        }
        ArrayList fadingViews = kotlin.collections.CollectionsKt.arrayListOf(new View[]{updateFragment.findCachedViewById(R.id.alertBanner)});
        String userId2 = AppConfig.getSession().getUser().getUserId();
        SharedPreferences sharedPreferences2 = UserSettings.getUsersettings();
        if (sharedPreferences2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("usersettings");
            throw null;
        }
        if (!sharedPreferences2.getBoolean(Intrinsics.stringPlus(userId2, "_voucherToolTipHasBeenSeen"), false)) {
            fadingViews.add(updateFragment.findCachedViewById(R.id.clPopupBackground));
        }
        Iterator iterator2 = fadingViews.iterator();
        while (iterator2.hasNext()) {
            View view2 = (View) iterator2.next();
            view2.animate().alpha(1.0f).setInterpolator(new LinearInterpolator()).setDuration(400L).start();
        }
        // Marks the tooltip as seen for this user; apply() updates the in-memory preferences at
        // once and writes to disk in the background, so the checks on the next run already read
        // true.
        String userId3 = AppConfig.getSession().getUser().getUserId();
        SharedPreferences sharedPreferences3 = UserSettings.getUsersettings();
        if (sharedPreferences3 != null) {
            sharedPreferences3.edit().putBoolean(Intrinsics.stringPlus(userId3, "_voucherToolTipHasBeenSeen"), true).apply();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("usersettings");
            throw null;
        }
    }
}
