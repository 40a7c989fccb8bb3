// Stand-in for Braze's DefaultInAppMessageViewWrapper: the shown in-app message, its button views and its listener.
package com.braze.ui.inappmessage;

import android.view.View;

import com.braze.ui.inappmessage.listeners.IInAppMessageViewLifecycleListener;

import java.util.ArrayList;
import java.util.List;

public class DefaultInAppMessageViewWrapper {
    public static final String TAG = "DefaultInAppMessageViewWrapper";

    /** The message shown. */
    public Object inAppMessage;
    /** The message's button views, in the order of its message buttons. */
    public List<View> buttonViews = new ArrayList<>();
    /** Told of button clicks. */
    public IInAppMessageViewLifecycleListener inAppMessageViewLifecycleListener;
    /** Closes the message. */
    public Object inAppMessageCloser;
}
