package app.map.cluster

/** Makes the map's renderers: item markers coloured by stock, or the location pick. */
interface RendererFactory {
    fun createClusterRenderer(colorMarker: Boolean, getZoom: () -> Float): MapClusterRenderer
    fun createLocationRenderer(getZoom: () -> Float): MapClusterRenderer
}
