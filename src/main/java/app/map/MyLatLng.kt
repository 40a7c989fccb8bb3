/*
 * A latitude and longitude pair with value equality, exposed as Java fields.
 */
package app.map

data class MyLatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)
