/*
 * A centered LinearLayout holding one fixed-size image. The URL constructor downloads and decodes
 * the image on a single background thread shared by every instance, so loads run one after
 * another. The result is posted to the UI thread and applied only if the fragment is still added.
 * A null URL or a failed download or decode leaves the image empty.
 */
package app.rating

import android.app.Activity
import android.graphics.BitmapFactory
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import java.net.URL
import java.util.concurrent.Executors

/**
 * One payment-method icon of an icon row: a drawable resource, or an image loaded from a URL
 * (shown once loaded, while the fragment that asked for it is still attached).
 */
class PaymentIconView : LinearLayout {

    val imageView: ImageView

    constructor(activity: Activity, iconRes: Int) : super(activity) {
        imageView = icon(activity)
        imageView.setImageResource(iconRes)
    }

    constructor(activity: Activity, fragment: Fragment, url: String?) : super(activity) {
        imageView = icon(activity)
        if (url != null) {
            loader.execute {
                val bitmap = try {
                    URL(url).openStream().use { BitmapFactory.decodeStream(it) }
                } catch (e: Exception) {
                    null
                }
                if (bitmap != null) {
                    activity.runOnUiThread { if (fragment.isAdded) imageView.setImageBitmap(bitmap) }
                }
            }
        }
    }

    private fun icon(activity: Activity): ImageView {
        gravity = Gravity.CENTER
        // 32 dp in pixels, used for both width and height. For example, density 2.0 gives a 64 ×
        // 64 px image.
        val size = (32 * activity.resources.displayMetrics.density).toInt()
        val view = ImageView(activity)
        view.layoutParams = LayoutParams(size, size)
        view.scaleType = ImageView.ScaleType.FIT_CENTER
        addView(view)
        return view
    }

    companion object {
        private val loader = Executors.newSingleThreadExecutor()
    }
}
