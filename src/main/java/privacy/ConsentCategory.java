/*
 * Holds one category's key, two resource ids and its items. The fields are final, though the list
 * itself stays mutable, and using an ArrayList keeps the whole category Serializable.
 */
package privacy;

import java.io.Serializable;
import java.util.ArrayList;

/** A tracking-consent category: its key, header and description texts, and the data items it covers. */
public final class ConsentCategory implements Serializable {
    public final String key;
    public final int headerRes;
    public final int descriptionRes;
    public final ArrayList<ConsentItem> items;

    public ConsentCategory(String key, int headerRes, int descriptionRes, ArrayList<ConsentItem> items) {
        this.key = key;
        this.headerRes = headerRes;
        this.descriptionRes = descriptionRes;
        this.items = items;
    }
}
