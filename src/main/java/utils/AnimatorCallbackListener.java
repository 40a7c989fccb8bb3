/*
 * Forwards each of the four Animator events to its own optional Callback field and ignores events
 * whose field is null. The two-argument constructor fills at most one field from its first
 * argument, chosen by the mask; the fields are public, so callers can set or replace any of them
 * afterwards.
 */
package utils;

import android.animation.Animator;

import functions.Callback;

/**
 * An Animator listener whose callbacks are optional fields: onStart, onEnd, onCancel and onRepeat
 * each get the animator. Built as (null, 15) from Kotlin-style callers: the first argument is the
 * onStart callback and the bits of the mask mark the callbacks left unset.
 */
public final class AnimatorCallbackListener implements Animator.AnimatorListener {
    public Callback onStart;
    public Callback onEnd;
    public Callback onCancel;
    public Callback onRepeat;

    public AnimatorCallbackListener(Object onStart, int defaultsMask) {
        // The first clear bit among 1, 2, 4 and 8 picks start, end, cancel or repeat; mask 14
        // gives onStart. An argument that isn't a Callback, null included, sets nothing whatever
        // the mask.
        if ((defaultsMask & 1) == 0 && onStart instanceof Callback) {
            this.onStart = (Callback) onStart;
        }
        // The one callback given fills the slot the mask leaves unset: mask 13 (only bit 2 clear)
        // makes it the end callback.
        else if ((defaultsMask & 2) == 0 && onStart instanceof Callback) {
            this.onEnd = (Callback) onStart;
        } else if ((defaultsMask & 4) == 0 && onStart instanceof Callback) {
            this.onCancel = (Callback) onStart;
        } else if ((defaultsMask & 8) == 0 && onStart instanceof Callback) {
            this.onRepeat = (Callback) onStart;
        }
    }

    public AnimatorCallbackListener() {
        // Mask 15 has all four bits set, so no branch matches and every field stays null.
        this(null, 15);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (onStart != null) {
            onStart.accept(animation);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (onEnd != null) {
            onEnd.accept(animation);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        if (onCancel != null) {
            onCancel.accept(animation);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        if (onRepeat != null) {
            onRepeat.accept(animation);
        }
    }
}
