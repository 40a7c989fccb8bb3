/*
 * Response body with one optional url string, null when absent.
 */
package com.app.tgtg.model.remote

data class AllergensURLResponse(
    val url: String? = null
)
