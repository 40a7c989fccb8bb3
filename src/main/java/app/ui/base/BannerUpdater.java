/*
 * Refreshes the alert banner's text with a countdown for a collection window each time it runs. It
 * compares the current time with the window's start and end instants in whole seconds and picks
 * one of three messages: not yet started, under way or ended. The owning fragment's
 * buildBannerText does the wording for the first two.
 */
package app.ui.base;

import app.utils.DateFormatter;

import kotlin.jvm.internal.Intrinsics;

import com.app.tgtg.R;
import com.app.tgtg.customview.AlertBanner;

import java.util.concurrent.TimeUnit;

public final class BannerUpdater implements Runnable {
    public final long endMillis;
    public final String endTime;
    public final UpdateFragment owner;
    public final long startMillis;
    public final String startTime;

    public BannerUpdater(long startMillis, long endMillis, UpdateFragment owner, String startTime, String endTime) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.owner = owner;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void run() {
        long startMillis = this.startMillis;
        long endMillis = this.endMillis;
        UpdateFragment updateFragment = this.owner;
        String startTime = this.startTime;
        String endTime = this.endTime;
        Intrinsics.checkNotNullParameter(updateFragment, "this$0");
        Intrinsics.checkNotNullParameter(startTime, "$startTime");
        Intrinsics.checkNotNullParameter(endTime, "$endTime");
        long now = DateFormatter.currentTimeMillis();
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // toSeconds truncates toward zero, so 999 ms before the start gives 0 and the window
        // counts as started; an instant already past gives a negative count.
        long secondsToStart = timeUnit.toSeconds(startMillis - now);
        long secondsToEnd = timeUnit.toSeconds(endMillis - now);
        // Example: a start 90,500 ms away gives 90 and the starts branch; 10 s past the start with
        // the end 600 s away gives the ends branch with 600; both non-positive gives the ended
        // text. The ends branch passes -1 where the starts branch passes a date string resource.
        if (secondsToStart > 0) {
            ((AlertBanner) updateFragment.findCachedViewById(R.id.alertBanner)).setMessage(updateFragment.buildBannerText(secondsToStart, startTime, R.string.banner_collection_starts_at_xx_today, R.string.banner_collection_starts_at_xx_tomorrow, R.string.banner_collection_starts_at_xx_date, R.string.banner_collection_starts_in, R.string.banner_collection_starts_in_one_minute));
        } else if (secondsToEnd > 0) {
            ((AlertBanner) updateFragment.findCachedViewById(R.id.alertBanner)).setMessage(updateFragment.buildBannerText(secondsToEnd, endTime, R.string.banner_collection_ends_at_today, R.string.banner_collection_ends_at_tomorrow, -1, R.string.banner_collection_ends_in, R.string.banner_collection_ends_in_one_minute));
        } else {
            AlertBanner alertBanner = (AlertBanner) updateFragment.findCachedViewById(R.id.alertBanner);
            // The ended text only formats endTime with the fragment's context and shows no
            // countdown.
            String string = updateFragment.getResources().getString(R.string.banner_collection_ended_at, DateFormatter.formatDate(updateFragment.getContext(), endTime));
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(\n   \u2026me)\n                    )");
            alertBanner.setMessage(string);
        }
    }
}
