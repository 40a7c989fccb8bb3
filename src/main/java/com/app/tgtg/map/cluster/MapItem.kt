package com.app.tgtg.map.cluster

/** Something shown as a marker on the map (an item). */
interface MapItem
