// Stand-in for Braze's IInAppMessageImmersive: an in-app message with buttons.
package com.braze.models.inappmessage;

import java.util.List;

public interface IInAppMessageImmersive {
    List<MessageButton> getMessageButtons();
}
