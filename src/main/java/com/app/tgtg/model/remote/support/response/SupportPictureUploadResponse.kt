/*
 * Reply to a support picture upload: the URLs of the stored files.
 */
package com.app.tgtg.model.remote.support.response

data class SupportPictureUploadResponse(
    val fileUrls: List<String>? = null
)
