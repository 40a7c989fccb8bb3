/*
 * Renders map items as markers and decides, from the current zoom, when groups collapse into
 * clusters; when colorMarker is set, each marker's colour shows how many items are available.
 * Construction builds three lists of scaled icon frames in advance. animateMarker picks one list
 * by stock level and runs a short ValueAnimator, whose MarkerAnimationListener swaps the chosen
 * item's marker icon frame by frame. The render callbacks keep markersMap pointing at each item's
 * latest marker, while clearMarkers and cancelAnimation reset the markers and the running
 * animation.
 */
package app.map.cluster

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.app.tgtg.R
import com.app.tgtg.map.cluster.ClusterItemImpl
import com.app.tgtg.map.cluster.MapItem
import com.app.tgtg.model.remote.item.response.Item
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import utils.DimensionUtils

class ItemClusterRenderer(
    private val context: Context,
    map: GoogleMap,
    private val clusterManager: ClusterManager<ClusterItem>,
    private val colorMarker: Boolean,
    private val getZoom: () -> Float
) : DefaultClusterRenderer<ClusterItem>(context, map, clusterManager), ClusterAnimationRenderer {

    /**
     * Holds the pulse animator started by animateMarker; cancelAnimation and clearMarkers drop
     * this reference.
     */
    private var animator: ValueAnimator? = null
    /**
     * Tracks the marker created for each rendered item. Entries are dropped in
     * onBeforeClusterItemRendered, refilled in onClusterItemRendered, and all removed from the map
     * by clearMarkers.
     */
    val markersMap = HashMap<ClusterItem, Marker?>()

    /**
     * Static availability icons at the drawable's intrinsic size, used by
     * onBeforeClusterItemRendered; the animation frames are built separately in init.
     */
    private val green = ContextCompat.getDrawable(
        context,
        R.drawable.green_item_circle
    ).toBitmapDescriptor()
    private val yellow = ContextCompat.getDrawable(
        context,
        R.drawable.yellow_item_circle
    ).toBitmapDescriptor()
    private val gray = ContextCompat.getDrawable(
        context,
        R.drawable.gray_item_circle
    ).toBitmapDescriptor()

    /**
     * Parallel frame lists for the pulse, one per colour, filled in the same order so that index i
     * in each list has the same scale.
     */
    private val stockLevelIconsDefault = ArrayList<BitmapDescriptor>()
    private val stockLevelIconsLow = ArrayList<BitmapDescriptor>()
    private val stockLevelIconsHigh = ArrayList<BitmapDescriptor>()

    init {
        // Each drawable is drawn once into a square 28 dp bitmap, and every frame is scaled from
        // that bitmap.
        val greyIcon = context.resources.getDrawable(
            R.drawable.gray_item_circle,
            null
        ).drawToBitmap(DimensionUtils.dpToPx(28))
        val orangeIcon = context.resources.getDrawable(
            R.drawable.yellow_item_circle,
            null
        ).drawToBitmap(DimensionUtils.dpToPx(28))
        val greenIcon = context.resources.getDrawable(
            R.drawable.green_item_circle,
            null
        ).drawToBitmap(DimensionUtils.dpToPx(28))

        // Pre-scaled icon frames from 1.0x up to 1.5x for the marker pulse animation
        generateSequence(1.0F, IconScaleStep)
            .takeWhile(IconScaleLimit)
            .map {
                // Frame size is 19 dp times the scale, truncated to whole pixels. For example, if
                // dpToPx(19) returned 57, scale 1.05 would give 59.85 and so 59. Because 0.05 is
                // added repeatedly in float, whether a final 1.5 frame is produced depends on
                // rounding, so each list holds about ten or eleven frames.
                Triple(
                    (DimensionUtils.dpToPx(19) * it).toInt(),
                    (DimensionUtils.dpToPx(19) * it).toInt(),
                    (DimensionUtils.dpToPx(19) * it).toInt()
                )
            }.map {
                // Each size yields one frame per colour; createScaledBitmap with filter false
                // scales without smoothing.
                Triple(
                    BitmapDescriptorFactory.fromBitmap(
                        Bitmap.createScaledBitmap(
                            greyIcon,
                            it.first,
                            it.second,
                            false
                        )
                    ),
                    BitmapDescriptorFactory.fromBitmap(
                        Bitmap.createScaledBitmap(
                            orangeIcon,
                            it.first,
                            it.second,
                            false
                        )
                    ),
                    BitmapDescriptorFactory.fromBitmap(
                        Bitmap.createScaledBitmap(
                            greenIcon,
                            it.first,
                            it.second,
                            false
                        )
                    )
                )
            }.forEach {
                // The gray frame goes to the default list, the yellow to the low list and the
                // green to the high list, matching the stockLevel choice in animateMarker.
                stockLevelIconsDefault.add(it.first)
                stockLevelIconsLow.add(it.second)
                stockLevelIconsHigh.add(it.third)
            }
    }

    override fun clearMarkers() {
        // Each tracked marker is removed from the map. A null entry fails on !! and, like any
        // removal error, is swallowed, so the loop reaches every entry before the map is cleared.
        markersMap.values.forEach {
            try {
                it!!.remove()
            } catch (e: Throwable) {
                // Failures while removing a marker are ignored
            }
        }
        markersMap.clear()
        animator = null
    }

    override fun animateMarker(
        result: MapItem?,
        stockLevel: String?,
        onAnimationUpdate: () -> Unit
    ) {
        // Any previous pulse is stopped first, even when result is null, so a call with null only
        // cancels the current animation.
        cancelAnimation()
        if (result == null) {
            return
        }

        // "few" selects yellow frames, "many" green frames, and any other value or null gray
        // frames.
        val icons = when (stockLevel) {
            "few" -> stockLevelIconsLow
            "many" -> stockLevelIconsHigh
            else -> stockLevelIconsDefault
        }

        // The item is found by comparing each cluster item's mapItem to result. When none matches,
        // clusterItem is null and is still handed to the listener, which uses it to look up the
        // marker.
        val clusterItem = clusterManager
            .algorithm
            .items
            .firstOrNull { (it as ClusterItemImpl).mapItem == result }

        try {
            // The animator counts frame indexes from 0 to the last frame over 250 ms at constant
            // speed; with eleven frames it emits 0 to 10, each used as an index into icons.
            animator = ValueAnimator.ofInt(0, icons.size - 1).apply {
                duration = 250
                interpolator = LinearInterpolator()

                addUpdateListener(
                    MarkerAnimationListener(
                        renderer = this@ItemClusterRenderer,
                        clusterItem = clusterItem,
                        icons = icons,
                        onAnimationUpdate = onAnimationUpdate
                    )
                )

                start()
            }
        } catch (e: Exception) {
            Log.d("BrowseMap", "AnimateMarker Exception: ${e.stackTrace} ")
        }
    }

    override fun cancelAnimation() {
        // A running animator is cancelled, then reverse plays it backwards, from where it stopped
        // or from its end, stepping the previously pulsed marker back down through the frames. The
        // field is cleared while that reverse run continues through the same listener.
        animator?.let {
            if (it.isRunning) {
                it.cancel()
            }
        }
        animator?.reverse()
        animator = null
    }

    override fun onBeforeClusterItemRendered(item: ClusterItem, markerOptions: MarkerOptions) {
        // Removing the item here lets onClusterItemRendered store the fresh marker instead of
        // keeping the one from an earlier render.
        markersMap.remove(item)
        // Without colorMarker no icon is set here, so the default item marker of
        // DefaultClusterRenderer is used.
        if (colorMarker) {
            when (val result = (item as ClusterItemImpl).mapItem) {
                is Item ->
                    if (DimensionUtils.isItemAvailable(result)) {
                        // Five or more available gives green at zIndex 2 and one to four gives
                        // yellow at zIndex 1, so green draws above an overlapping yellow; for
                        // example, 3 available is yellow. Zero or negative counts, unavailable
                        // items and non-Item map items get gray at the default zIndex.
                        when {
                            result.itemsAvailable >= 5 -> {
                                markerOptions.icon(green)
                                markerOptions.zIndex(2f)
                            }
                            result.itemsAvailable in 1..4 -> {
                                markerOptions.icon(yellow)
                                markerOptions.zIndex(1f)
                            }
                            else ->
                                markerOptions.icon(gray)
                        }
                    } else
                        markerOptions.icon(gray)
                else ->
                    markerOptions.icon(gray)
            }

            return
        }
    }

    override fun onClusterItemRendered(item: ClusterItem?, marker: Marker?) {
        // Each render of an item tracks its new marker: onBeforeClusterItemRendered dropped the
        // item's old one, and the other items' markers stay tracked.
        if (item != null && !markersMap.containsKey(item))
            markersMap[item] = marker
    }

    /**
     * Groups cluster when larger than 6 items, but above zoom 17 only when larger than 100. At
     * zoom 18 a group of 50 shows as separate markers, while at exactly zoom 17 a group of 7
     * clusters.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<ClusterItem>) =
        if (getZoom() > 17f) cluster.size > 100 else cluster.size > 6

    /**
     * Renders the drawable into a new size-by-size ARGB bitmap, setting its bounds so it fills the
     * square.
     */
    fun Drawable.drawToBitmap(size: Int): Bitmap {
        val canvas = Canvas()
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        canvas.setBitmap(bitmap)
        setBounds(0, 0, size, size)
        draw(canvas)
        return bitmap
    }

    /**
     * Renders a non-null drawable at its intrinsic width and height and wraps the bitmap as a
     * marker icon.
     */
    fun Drawable?.toBitmapDescriptor(): BitmapDescriptor {
        val canvas = Canvas()
        val bitmap = Bitmap.createBitmap(this!!.intrinsicWidth, this.intrinsicHeight, Bitmap.Config.ARGB_8888)
        canvas.setBitmap(bitmap)
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Every cluster uses the same dark brand green, whatever its size.
     */
    override fun getColor(size: Int) =
        ContextCompat.getColor(context, R.color.brand_green_dark)
}
