// Test helper: starts the backend stand-in (stubs/backend) and points the app at it.
package com.app.tgtg

import backend.BackendServer
import backend.Store
import com.app.tgtg.model.remote.Server
import com.app.tgtg.model.remote.UserData
import com.google.gson.Gson
import config.AppConfig
import g7.BackendClient
import settings.UserSettings

/**
 * Starts the stand-in on a free port and makes it the app's current server (the stored
 * "currentServer" and BackendClient.server; the cached client is dropped). Seed it through
 * `backend.store` (or pass withSampleData for stubs/backend/sample-data.json); stop it after the test.
 */
fun startBackend(withSampleData: Boolean = false): BackendServer {
    // Port 0 lets the system choose a free port, and baseUrl() then reports the one chosen.
    val backend = BackendServer.start(0)
    if (withSampleData) backend.store.loadFile("stubs/backend/sample-data.json")
    // Trailing slashes are trimmed from the base URL before it is stored in the server entry.
    val server = Server("Local backend stand-in", backend.baseUrl().trimEnd('/'), false)
    // Both the saved "currentServer" preference and BackendClient.server are set. Clearing
    // instance and apiService makes the next request build a client for this server instead of
    // reusing a cached one.
    UserSettings.appsettings.edit().putString("currentServer", server.toJson()).commit()
    BackendClient.server = server
    BackendClient.instance = null
    BackendClient.apiService = null
    return backend
}

/**
 * Logs the app in as this e-mail's account (created when missing): tokens and user in the session.
 * With [reOptInSeen] the user already answered the re-opt-in, so the main screen opens nothing by itself.
 */
fun BackendServer.logIn(email: String = "test@example.com", name: String = "Test User", reOptInSeen: Boolean = true): Store.Account {
    val account = store.createAccount(email, name, "DK", false)
    // The flag key is the account id followed by _reOptInEmailSeen, written to the per-user
    // settings.
    UserSettings.usersettings.edit().putBoolean(account.id() + "_reOptInEmailSeen", reOptInSeen).commit()
    // Tokens are issued on the server's store first, then copied into AppConfig together with the
    // user parsed from the account's JSON. Later requests are therefore authenticated as this
    // account.
    val tokens = store.issueTokens(account)
    AppConfig.instance.setTokens(tokens.get("accessToken").asString, tokens.get("refreshToken").asString)
    AppConfig.instance.setUser(Gson().fromJson(account.user, UserData::class.java))
    return account
}
