/*
 * An immutable pair of strings, Serializable so it can travel inside a serialized
 * ConsentCategory's item list.
 */
package privacy;

import java.io.Serializable;

/** One kind of data a consent category covers: the service collecting it and what it is used for. */
public final class ConsentItem implements Serializable {
    public final String name;
    public final String purpose;

    public ConsentItem(String name, String purpose) {
        this.name = name;
        this.purpose = purpose;
    }
}
