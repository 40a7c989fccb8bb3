package app.map.cluster

/** A renderer the map's cluster manager draws with. */
interface MapClusterRenderer
