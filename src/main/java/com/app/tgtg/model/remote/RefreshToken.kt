/*
 * Request body carrying one nullable refresh token string.
 */
package com.app.tgtg.model.remote

data class RefreshToken(
    val refreshToken: String? = null
)
