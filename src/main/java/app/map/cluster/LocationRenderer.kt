package app.map.cluster

/** The renderer of the location-pick map: one pick icon per place. */
interface LocationRenderer : MapClusterRenderer
