/*
 * Response holding one optional DiscoverBucket.
 */
package com.app.tgtg.model.remote.discover.response

data class DiscoverSingleBucketResponse(
    val bucket: DiscoverBucket? = null
)
