// Stand-in for Braze's DefaultInAppMessageViewWrapper: only its log tag is used.
package com.braze.ui.inappmessage;

public class DefaultInAppMessageViewWrapper {
    public static final String TAG = "DefaultInAppMessageViewWrapper";
}
