/*
 * One payment icon, given by its image URL, possibly null.
 */
package com.app.tgtg.model.remote.payment

import java.io.Serializable

data class Icon(
    val url: String? = null
) : Serializable
