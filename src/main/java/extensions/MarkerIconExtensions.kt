/*
 * Draws a drawable into a new ARGB bitmap and wraps it for the Maps SDK as a marker icon.
 */
package extensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/** Draws the drawable at its own size into a bitmap usable as a map marker icon. */
fun Drawable.toMarkerIcon(): BitmapDescriptor {
    // Drawables without an intrinsic size report -1. Falling back to 1 keeps createBitmap from
    // getting a size of zero or less, so a ColorDrawable gives a 1x1 icon.
    val width = if (intrinsicWidth > 0) intrinsicWidth else 1
    val height = if (intrinsicHeight > 0) intrinsicHeight else 1
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    setBounds(0, 0, width, height)
    draw(canvas)
    return BitmapDescriptorFactory.fromBitmap(bitmap)
}
