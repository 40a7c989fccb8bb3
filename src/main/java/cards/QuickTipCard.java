/*
 * Immutable pair of text and icon resource id; BrowseListFragment's adapter displays the text.
 */
package cards;

/** A tip row shown inside a list: its text and icon. */
public final class QuickTipCard {
    public final String text;
    public final int iconRes;

    public QuickTipCard(String text, int iconRes) {
        this.text = text;
        this.iconRes = iconRes;
    }
}
