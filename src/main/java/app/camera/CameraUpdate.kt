package app.camera

import app.map.MyLatLng

/** A camera position: where it looks, how close, and the padding around it. */
data class CameraUpdate(val target: MyLatLng, val zoom: Float, val padding: Int = 0)
