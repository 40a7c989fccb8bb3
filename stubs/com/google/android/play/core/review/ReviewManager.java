// Stand-in for Play Core's in-app review manager: it hands out a review token, and launching the review flow
// only records that it was launched (no store review card is shown).
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;

public class ReviewManager {
    /** How many review flows were launched in this process. */
    public static int launchedFlows;

    public Task<ReviewInfo> requestReviewFlow() {
        // Always succeeds, where the library's request can fail.
        return new Task<>(new ReviewInfo());
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        launchedFlows++;
        return new Task<>(null);
    }
}
