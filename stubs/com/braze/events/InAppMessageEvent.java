// Stand-in for Braze's InAppMessageEvent: carries one in-app message.
package com.braze.events;

public final class InAppMessageEvent {
    private final Object inAppMessage;

    public InAppMessageEvent(Object inAppMessage) {
        this.inAppMessage = inAppMessage;
    }

    public Object getInAppMessage() {
        return inAppMessage;
    }
}
