package app.map

/**
 * Data class, so two positions are equal when latitude and longitude both match.
 */
data class MyLatLng(val latitude: Double, val longitude: Double)
