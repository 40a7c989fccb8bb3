/*
 * Full-screen error panel that builds a centred message-and-button column on first use, then picks
 * the message, and whether the button retries, from the type of the state object. showError calls
 * setError, which calls setState and may then add a retry action or swap the message; every call
 * makes the view visible again.
 */
package com.app.tgtg.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The full-screen error state of a list screen. */
public class GenericErrorView extends FrameLayout {
    public GenericErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private android.widget.TextView messageView;
    private android.widget.Button retryButton;

    /**
     * Shows a list screen's state: errors.OrderListError.Empty, NoLocation, or Error (with a retry
     * button that hides this view and runs its retry); anything else shows the generic error text.
     */
    public void setState(Object state) {
        // The children are built lazily on the first setState, and setError and showError rely on
        // this branch having run before they touch retryButton.
        if (messageView == null) {
            android.widget.LinearLayout column = new android.widget.LinearLayout(getContext());
            column.setOrientation(android.widget.LinearLayout.VERTICAL);
            column.setGravity(android.view.Gravity.CENTER);
            messageView = new android.widget.TextView(getContext());
            messageView.setGravity(android.view.Gravity.CENTER);
            retryButton = new android.widget.Button(getContext());
            retryButton.setText(android.R.string.ok);
            column.addView(messageView);
            column.addView(retryButton);
            addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        }
        // Reset first so a reused view never keeps the previous state's button or retry action.
        retryButton.setVisibility(GONE);
        retryButton.setOnClickListener(null);
        if (state instanceof errors.OrderListError.Empty) {
            messageView.setText(com.app.tgtg.R.string.generic_error_empty_list);
        } else if (state instanceof errors.OrderListError.NoLocation) {
            messageView.setText(com.app.tgtg.R.string.generic_error_no_location);
        } else {
            messageView.setText(com.app.tgtg.R.string.generic_err_undefined_error);
            if (state instanceof errors.OrderListError.Error) {
                final errors.OrderListError.Error error = (errors.OrderListError.Error) state;
                retryButton.setVisibility(VISIBLE);
                // The view hides itself before running the retry, so a retry that fails and calls
                // setState again shows it once more.
                retryButton.setOnClickListener(v -> { setVisibility(GONE); error.getRetry().invoke(); });
            }
        }
        setVisibility(VISIBLE);
    }

    /**
     * Shows an errors.OrderListError: as setState, and a retryable error (ErrorWithRetry) also gets
     * the retry button running its retry; no connection gets the connection message.
     */
    public void setError(Object error) {
        setState(error);
        // This runs after setState and so overrides its button setup; a no-connection error keeps
        // setState's button state and only changes the text.
        if (error instanceof errors.OrderListError.ErrorWithRetry) {
            final errors.OrderListError.ErrorWithRetry withRetry = (errors.OrderListError.ErrorWithRetry) error;
            retryButton.setVisibility(VISIBLE);
            retryButton.setOnClickListener(v -> { setVisibility(GONE); withRetry.getRetry().invoke(); });
        } else if (error instanceof errors.OrderListError.NoConnectionError) {
            messageView.setText(com.app.tgtg.R.string.generic_error_unable_to_connect_to_internet_please_try_again_later);
        }
    }

    /** Shows [error] (an errors.OrderListError), as setError. */
    public void showError(Object error) {
        setError(error);
    }
}
