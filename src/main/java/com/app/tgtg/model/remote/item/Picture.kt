/*
 * Serializable picture reference with an optional id and current URL.
 */
package com.app.tgtg.model.remote.item

import java.io.Serializable

data class Picture(
    val pictureId: String? = null,
    val currentUrl: String? = null
) : Serializable
