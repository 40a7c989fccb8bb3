/*
 * Token pair result; accessTokenTtlSeconds defaults to 0 when it is not provided.
 */
package com.app.tgtg.model.remote

data class RefreshTokenResult(
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val accessTokenTtlSeconds: Int = 0
)
