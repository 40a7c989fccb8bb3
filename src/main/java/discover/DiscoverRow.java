/*
 * Base of Discover's bucket rows. It holds a title, decides which entries a bucket may show and
 * names the layout the row is drawn with. testItem is the filter and calls isFull and isTGTGStore,
 * which subclasses may override to change what passes.
 */
package discover;

import listing.BucketEntry;
import listing.BucketHeader;

import com.app.tgtg.R;
import com.app.tgtg.model.remote.item.LatLngInfo;
import com.app.tgtg.model.remote.item.PickupLocation;
import com.app.tgtg.model.remote.item.response.Item;

public abstract class DiscoverRow {
    private static final String TAG = "DiscoverRow";
    public String title;
    /**
     * A fixed coordinate pair; isTGTGStore compares pickup locations against it.
     */
    private final LatLngInfo tgtgLocation = new LatLngInfo(55.682671, 12.5314743);

    public String getTitle() {
        return title;
    }

    /**
     * Always false here, so base rows keep accepting items; a subclass returning true makes
     * testItem reject every entry.
     */
    public boolean isFull() {
        return false;
    }

    public boolean retainsOnlyValidItems() {
        return false;
    }

    /**
     * Header entries fail the first test, so the Item casts never see them. Any other entry must
     * be an Item or the cast throws. Full buckets, the fixed store location, favorites and items
     * with zero or fewer available are rejected.
     */
    public boolean testItem(BucketEntry item) {
        // isFull is checked before any cast. For example, a non-favourite Item with 3 available
        // passes when the row is not full and its pickup point differs from the fixed location;
        // the same item with 0 available is rejected.
        return !(item instanceof BucketHeader) &&
                !isFull() &&
               !isTGTGStore(((Item) item).getPickupLocation()) &&
               !((Item) item).getFavorite() &&
               ((Item) item).getItemsAvailable() > 0;
    }

    /**
     * Only an exact coordinate match under LatLngInfo.equals counts.
     */
    public boolean isTGTGStore(PickupLocation pickupLocation){
        // equals is called on the fixed location, so a null LatLngInfo gives false, while a null
        // pickupLocation throws.
        return tgtgLocation.equals(pickupLocation.getLatLngInfo());
    }

    public int getLayoutFile(){
        return R.layout.discover_bucket_view;
    }

    /**
     * Any two buckets of the same concrete class are equal; title is not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        // No fields are compared, so collections treat two rows of the same subclass as one row.
        return true;
    }

    /** Equal buckets (the same concrete class) hash alike. */
    @Override
    public int hashCode() {
        // Hashing on the class alone keeps hashCode consistent with equals.
        return getClass().hashCode();
    }
}
