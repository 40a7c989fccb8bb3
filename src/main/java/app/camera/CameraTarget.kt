package app.camera

import app.map.MyLatLng

/** Where a map camera should look. */
data class CameraTarget(val target: MyLatLng)
