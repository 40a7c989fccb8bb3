/*
 * Backend environment that derives a base address from domain and converts itself to and from JSON
 * with Gson.
 */
package com.app.tgtg.model.remote

import com.google.gson.Gson

/**
 * A backend environment. domain is a host name (served over https) or a full base address.
 */
data class Server(
    val name: String = "Production",
    val domain: String = "api.service.example",
    val production: Boolean = true
) {

    fun baseUrl(): String = (if (domain.contains("://")) domain else "https://$domain").trimEnd('/') + "/"

    fun toJson(): String = Gson().toJson(this)

    companion object {
        fun fromJson(json: String?): Server? =
            try {
                json?.let { Gson().fromJson(it, Server::class.java) }
            } catch (e: Exception) {
                null
            }
    }
}
