/*
 * Declares the operations a map screen calls: camera state and movement, markers, the user's
 * location layer, styling, click and load listeners, screen-to-coordinate conversion and lifecycle
 * forwarding. Positions travel as MyLatLng values. Camera changes travel as CameraUpdate objects
 * that can be read back, created from a zoom level and duration, and applied. showLocation is the
 * only member with a body, and it calls animateCamera without a cancel callback.
 */
package app.map

import android.content.Context
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.location.Location
import app.camera.CameraTarget
import app.camera.CameraUpdate
import com.app.tgtg.model.remote.item.LatLngInfo

interface MapController
{
    val currentCameraUpdate: CameraUpdate
    val defaultCameraUpdate: CameraUpdate
    val myLocation: Location?
    val zoomLevel: Float

    val center: MyLatLng

    fun addMarker(latLngInfo : LatLngInfo, icon: Drawable?)

    fun setOnCameraIdleListener(callback: () -> Unit)

    fun animateCamera(target : MyLatLng,
                      zoom : Float?,
                      callback: (() -> Unit)?,
                      cancelableCallback: (() -> Unit)?)

    // With only a target given, the camera moves to zoom 15 with no padding.
    fun moveCamera(cameraTarget : CameraTarget,
                   zoom : Float = 15f,
                   padding : Int = 0)

    fun applyCameraUpdate(cameraUpdate: CameraUpdate,
                          durationMs: Int?,
                          padding: Int?)

    fun enableMyLocation()
    fun disableMyLocation()

    fun removeAllMarkers()

    // The nullable return lets an implementation report that no update was created, so callers
    // must handle null.
    fun createCameraUpdate(zoomLevel : Int,
                           zoomDuration : Int) : CameraUpdate?

    fun setMyLocationEnabled(enabled : Boolean)

    fun setMapStyle(style : String)

    fun setOnMapClickListener(onClickListener : () -> Unit)

    fun screenToLatLng(point: Point): MyLatLng

    /** Centres the map on [location] (at [zoom], or the current zoom when null), then runs [callback]. */
    fun showLocation(location: location.MapLocation, zoom: Float?, callback: (() -> Unit)?) =
        animateCamera(MyLatLng(location.latitude, location.longitude), zoom, callback, null)

    fun zoomIn()
    fun zoomOut()
    fun resetCamera()
    fun initMap(context: Context)

    fun setOnMapLoadedCallback(onLoadedCallback : () -> Unit)

    fun clear()

    fun hideInfoWindow()

    /**
     * Lifecycle
     */
    fun onResume()
    fun onPause()
    fun onStop()
    fun onDestroy()

    fun showMarkers(
        location: MyLatLng,
        zoom : Int,
        markers: MutableList<MyLatLng>,
        junctions: Iterable<MyLatLng>
    )

    fun formatLabel(position: MyLatLng, scalePx: Double, widthPx: Int): String
    fun measureTextWidth(text: String): Float
}
