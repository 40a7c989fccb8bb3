// Stand-in for Braze's IInAppMessageView: an in-app message view that takes the window insets once.
package com.braze.ui.inappmessage.views;

import androidx.core.view.WindowInsetsCompat;

public interface IInAppMessageView {
    boolean hasAppliedWindowInsets();

    void applyWindowInsets(WindowInsetsCompat insets);
}
