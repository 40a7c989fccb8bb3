/*
 * Response listing Server entries; the list is null when absent.
 */
package com.app.tgtg.model.remote

data class EnvironmentListResult(
    val entries: List<Server>? = null
)
