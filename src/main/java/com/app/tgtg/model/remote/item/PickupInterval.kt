/*
 * Serializable pickup interval with nullable start and end strings.
 */
package com.app.tgtg.model.remote.item

import java.io.Serializable

data class PickupInterval(
    val intervalStart: String? = null,
    val intervalEnd: String? = null
) : Serializable
