// Stand-in for Braze's IInAppMessageViewLifecycleListener: told when a message button is clicked.
package com.braze.ui.inappmessage.listeners;

import com.braze.models.inappmessage.IInAppMessageImmersive;
import com.braze.models.inappmessage.MessageButton;

public interface IInAppMessageViewLifecycleListener {
    void onButtonClicked(Object inAppMessageCloser, MessageButton messageButton, IInAppMessageImmersive inAppMessage);
}
