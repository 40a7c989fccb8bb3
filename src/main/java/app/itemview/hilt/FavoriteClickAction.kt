/*
 * Passes a tapped nearby-store entry on to the view's onFavoriteClick handler, which is read at
 * tap time.
 */
package app.itemview.hilt

import listing.BucketEntry
import com.app.tgtg.activities.itemview.modules.NearByStoresModuleView

class FavoriteClickAction(private val view: NearByStoresModuleView):((BucketEntry) -> Unit) {
    override fun invoke(p1: BucketEntry) {
        // Forwards the entry. Does nothing while onFavoriteClick is null.
        view.onFavoriteClick?.invoke(p1)
    }
}
