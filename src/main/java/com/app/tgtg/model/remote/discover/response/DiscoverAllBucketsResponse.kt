/*
 * Response holding an optional list of DiscoverBucket entries.
 */
package com.app.tgtg.model.remote.discover.response

data class DiscoverAllBucketsResponse(
    val buckets: List<DiscoverBucket>? = null
)
