/*
 * Item helpers for activities: a display name that falls back to "" and an image loader that runs
 * on a background thread.
 */
package app.utils

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import com.app.tgtg.model.remote.item.response.Item
import java.net.URL

/** The name shown for an item (its own name, or its store's). */
fun Context.itemDisplayName(item: Item): String = utils.DimensionUtils.itemName(this, item) ?: ""

/** Loads the image at [url] into [imageView] off the main thread; a null or failing url leaves it empty. */
fun Activity.loadImage(url: String?, imageView: ImageView) {
    imageView.setImageDrawable(null)
    if (url.isNullOrEmpty()) return
    Thread {
        val bitmap = try {
            URL(url).openStream().use { android.graphics.BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        }
        // runOnUiThread hands the bitmap back to the main thread. After a failed download or
        // decode, the cleared image stays.
        if (bitmap != null) runOnUiThread { imageView.setImageBitmap(bitmap) }
    }.start()
}
