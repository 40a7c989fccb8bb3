/*
 * Small view helpers: a height sum over a list of views, and an image loader that fetches a URL on
 * a new thread.
 */
package app.util

import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import java.net.URL

/** Summed height of the views. */
fun List<View>.sumHeights(): Int = sumOf { it.height }

/** Loads the image at [url] into [imageView] off the main thread; a null or failing url leaves it empty. */
@Suppress("UnusedReceiverParameter")
fun Fragment.loadImage(url: String?, imageView: ImageView) {
    // Cleared first, so a reused ImageView never keeps showing its previous image while the new
    // one loads.
    imageView.setImageDrawable(null)
    if (url.isNullOrEmpty()) return
    Thread {
        val bitmap = try {
            URL(url).openStream().use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        }
        if (bitmap != null) {
            // Views may only be changed on the main thread, so the decoded bitmap is posted back
            // to it.
            Handler(Looper.getMainLooper()).post { imageView.setImageBitmap(bitmap) }
        }
    }.start()
}
