package com.app.tgtg.map.cluster

/** Something shown as a marker on the map (an item, or a store's place). */
interface MapItem
