/*
 * Reply to a login: both tokens, the access token's lifetime in seconds, and the user.
 */
package com.app.tgtg.model.remote.user.response

import com.app.tgtg.model.remote.UserData

data class LoginResponse(
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val accessTokenTtlSeconds: Int = 0,
    val user: UserData? = null
)
