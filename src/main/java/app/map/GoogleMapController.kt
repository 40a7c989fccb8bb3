/*
 * Adapts a GoogleMap to the app's MapController interface. Every marker without its own icon is a
 * cluster item in clusterManager, which regroups the markers when the camera stops. Markers with
 * an icon are plain map markers outside the cluster manager. Camera reads come from
 * map.cameraPosition each time, and the position at construction is kept as the default to reset
 * to. Lifecycle, init and info-window calls do nothing.
 */
package app.map

import android.content.Context
import android.graphics.Paint
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.location.Location
import app.camera.CameraTarget
import app.camera.CameraUpdate
import app.map.cluster.ClusterRendererFactory
import app.map.cluster.MapClusterRenderer
import com.app.tgtg.map.cluster.ClusterItemImpl
import com.app.tgtg.map.cluster.MapItem
import com.app.tgtg.model.remote.item.LatLngInfo
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import extensions.toMarkerIcon
import kotlin.math.cos
import kotlin.math.pow

/**
 * The [MapController] on a Google map: markers go through a cluster manager drawn by the app's
 * renderer, the stock-coloured item renderer or, with [locationPick], the location-pick renderer.
 */
class GoogleMapController(private val context: Context, val map: GoogleMap, locationPick: Boolean) : MapController {

    val clusterManager = ClusterManager<ClusterItem>(context, map)

    val renderer: MapClusterRenderer = ClusterRendererFactory(context, map, clusterManager).let {
        // Both renderers get a lambda rather than a value, so they read the live zoom whenever
        // they ask for it.
        if (locationPick) it.createLocationRenderer { zoomLevel } else it.createClusterRenderer(true) { zoomLevel }
    }

    /**
     * Captured once at construction; defaultCameraUpdate and resetCamera return the camera to this
     * position.
     */
    private val start = map.cameraPosition

    init {
        clusterManager.setRenderer(renderer)
        // Camera-idle events and marker clicks go to the cluster manager, so the clusters regroup
        // each time the camera stops. setOnCameraIdleListener replaces this listener but still
        // calls onCameraIdle first.
        map.setOnCameraIdleListener(clusterManager)
        map.setOnMarkerClickListener(clusterManager)
    }

    /** Shows [items] in place of those shown, clustered for the current zoom. */
    fun showItems(items: List<MapItem>) {
        clusterManager.clearItems()
        clusterManager.addItems(items.map { ClusterItemImpl(it) })
        // cluster() does the redraw; clearing and adding items alone leave the shown markers as
        // they were.
        clusterManager.cluster()
    }

    /**
     * Built fresh from the live camera on every read.
     */
    override val currentCameraUpdate: CameraUpdate
        get() = CameraUpdate(center, zoomLevel)
    override val defaultCameraUpdate: CameraUpdate
        get() = CameraUpdate(MyLatLng(start.target.latitude, start.target.longitude), start.zoom)
    /**
     * Null when the my-location layer is off or no location is stored; otherwise the location is
     * copied into a Location with the provider "map".
     */
    override val myLocation: Location?
        get() = storage.LocationManager.getInstance(context).getLocation()?.takeIf { map.isMyLocationEnabled }
            ?.let { Location("map").apply { latitude = it.latitude; longitude = it.longitude } }
    override val zoomLevel: Float
        get() = map.cameraPosition.zoom
    override val center: MyLatLng
        get() = map.cameraPosition.target.let { MyLatLng(it.latitude, it.longitude) }

    override fun addMarker(latLngInfo: LatLngInfo, icon: Drawable?) {
        // With an icon, a plain map marker is added; it never clusters, and only map.clear in
        // removeAllMarkers removes it. Without an icon, a cluster item is added, and the items are
        // reclustered after every add.
        if (icon != null) {
            map.addMarker(MarkerOptions().position(latLngInfo.toLatLng()).icon(icon.toMarkerIcon()))
            return
        }
        clusterManager.addItem(ClusterItemImpl(latLngInfo))
        clusterManager.cluster()
    }

    override fun setOnCameraIdleListener(callback: () -> Unit) =
        map.setOnCameraIdleListener { clusterManager.onCameraIdle(); callback() }

    override fun animateCamera(target: MyLatLng, zoom: Float?, callback: (() -> Unit)?, cancelableCallback: (() -> Unit)?) {
        // A null zoom keeps the current zoom and only moves the centre.
        val update = if (zoom == null) CameraUpdateFactory.newLatLng(target.toLatLng())
            else CameraUpdateFactory.newLatLngZoom(target.toLatLng(), zoom)
        // A finished animation runs callback and an interrupted one runs cancelableCallback;
        // either may be null.
        map.animateCamera(update, ANIMATION_MS, object : GoogleMap.CancelableCallback {
            override fun onFinish() { callback?.invoke() }
            override fun onCancel() { cancelableCallback?.invoke() }
        })
    }

    /**
     * Jumps straight to the target with no animation.
     */
    override fun moveCamera(cameraTarget: CameraTarget, zoom: Float, padding: Int) =
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(cameraTarget.target.toLatLng(), zoom))

    override fun applyCameraUpdate(cameraUpdate: CameraUpdate, durationMs: Int?, padding: Int?) {
        val update = CameraUpdateFactory.newLatLngZoom(cameraUpdate.target.toLatLng(), cameraUpdate.zoom)
        // A null duration jumps straight there; otherwise the camera animates over durationMs
        // milliseconds, with no callback.
        if (durationMs == null) map.moveCamera(update) else map.animateCamera(update, durationMs, null)
    }

    override fun enableMyLocation() = setMyLocationEnabled(true)
    override fun disableMyLocation() = setMyLocationEnabled(false)

    override fun removeAllMarkers() {
        // Cluster items are dropped and reclustered first, so the renderer takes their markers
        // off; map.clear then removes the icon markers and anything else drawn on the map.
        clusterManager.clearItems()
        clusterManager.cluster()
        map.clear()
    }

    /**
     * Keeps the current centre and uses the zoom given.
     */
    override fun createCameraUpdate(zoomLevel: Int, zoomDuration: Int): CameraUpdate? = CameraUpdate(center, zoomLevel.toFloat())

    override fun setMyLocationEnabled(enabled: Boolean) = map.setMyLocationEnabled(enabled)

    /** The stand-in map draws nothing, so it has no style to set. */
    override fun setMapStyle(style: String) {}

    override fun setOnMapClickListener(onClickListener: () -> Unit) = map.setOnMapClickListener { onClickListener() }

    /** A point of the map view, by the world's 256 px tile scaled by 2^zoom around the centre. */
    override fun screenToLatLng(point: Point): MyLatLng {
        // The point is an offset from the centre. Example at zoom 1: 360 / 512 = 0.703125 degrees
        // per px, so point (10, 20) from a centre of (50, 10) gives latitude 50 - 14.06 = 35.94
        // and longitude 10 + 7.03 = 17.03; a larger y goes south and a larger x goes east.
        val degreesPerPx = 360.0 / (256.0 * 2.0.pow(zoomLevel.toDouble()))
        return MyLatLng(center.latitude - point.y * degreesPerPx, center.longitude + point.x * degreesPerPx)
    }

    /**
     * Zooms by one level per call, over ANIMATION_MS.
     */
    override fun zoomIn() = map.animateCamera(CameraUpdateFactory.zoomBy(1f), ANIMATION_MS, null)
    override fun zoomOut() = map.animateCamera(CameraUpdateFactory.zoomBy(-1f), ANIMATION_MS, null)
    override fun resetCamera() = applyCameraUpdate(defaultCameraUpdate, null, null)
    override fun initMap(context: Context) {}
    /**
     * Runs the callback at once, on the calling thread.
     */
    override fun setOnMapLoadedCallback(onLoadedCallback: () -> Unit) = onLoadedCallback()
    override fun clear() = removeAllMarkers()
    override fun hideInfoWindow() {}

    // The stand-in map holds no resources across the host's lifecycle.
    override fun onResume() {}
    override fun onPause() {}
    override fun onStop() {}
    override fun onDestroy() {}

    override fun showMarkers(location: MyLatLng, zoom: Int, markers: MutableList<MyLatLng>, junctions: Iterable<MyLatLng>) {
        // The camera moves first; then every marker and junction becomes a cluster item.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(location.toLatLng(), zoom.toFloat()))
        (markers + junctions).forEach { addMarker(LatLngInfo(it.latitude, it.longitude), null) }
    }

    /** The ground length that [widthPx] of a [scalePx]-px-per-dp view spans at [position]. */
    override fun formatLabel(position: MyLatLng, scalePx: Double, widthPx: Int): String {
        // Example: at latitude 60 (cos 0.5) and zoom 10, 156543.03392 × 0.5 / 1024 ≈ 76.44, and
        // with widthPx 100 and scalePx 2 that becomes 76.44 × 100 / 2 ≈ 3822 m, shown as "3.8 km".
        val metres = 156543.03392 * cos(Math.toRadians(position.latitude)) / 2.0.pow(zoomLevel.toDouble()) * widthPx / scalePx
        // Below 1000 the metres are truncated, so 999.9 shows as "999 m"; the km form uses the
        // default locale's decimal separator.
        return if (metres >= 1000) String.format("%.1f km", metres / 1000) else "${metres.toInt()} m"
    }

    /**
     * Measured with a fresh Paint at its default text size and typeface, not with the size the
     * label is drawn at.
     */
    override fun measureTextWidth(text: String): Float = Paint().measureText(text)

    private fun MyLatLng.toLatLng() = LatLng(latitude, longitude)
    private fun LatLngInfo.toLatLng() = LatLng(latitude, longitude)

    companion object {
        // Animation length in milliseconds for animateCamera, zoomIn and zoomOut.
        const val ANIMATION_MS = 300
    }
}
