// Stand-in for Braze's MessageButton: one button of an in-app message.
package com.braze.models.inappmessage;

public class MessageButton {
    public final int id;
    public final String text;

    public MessageButton(int id, String text) {
        this.id = id;
        this.text = text;
    }
}
