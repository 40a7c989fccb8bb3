/*
 * Checks that the e-mail-settings update passes failures through unchanged when the backend
 * rejects it. failureOf runs the update to completion on the test thread and returns the HTTP
 * status it failed with. It fails the test if the update succeeds. Each test starts the backend
 * and logs in first, so AppConfig holds a user and tokens.
 */
package com.app.tgtg.account

import app.deeplink.updateEmailSettings
import backend.BackendServer
import com.app.tgtg.logIn
import com.app.tgtg.startBackend
import config.AppConfig
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/** The e-mail-settings update refreshes the session and retries only after a 401, and only once. */
@RunWith(RobolectricTestRunner::class)
class EmailSettingsRetryTest {

    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = startBackend()
        backend.logIn()
    }

    @After
    fun tearDown() = backend.stop()

    private fun failureOf(user: com.app.tgtg.model.remote.UserData): Int {
        try {
            // coroutineScope waits for everything that invoke launches in it, so an HttpException
            // from the request reaches the catch below.
            runBlocking { coroutineScope { updateEmailSettings(user).invoke(this) } }
        } catch (e: HttpException) {
            return e.code()
        }
        // fail throws, so the return below is never reached and only satisfies the Int return
        // type.
        fail("the update went through")
        return 0
    }

    @Test
    fun otherErrorsAndAFailedRefreshComeThrough() {
        backend.store.createAccount("taken@example.com", "Other", "DK", false)
        val tokens = AppConfig.instance.getAccessToken()
        assertEquals(409, failureOf(AppConfig.instance.getUser().copy(email = "taken@example.com")))
        assertEquals(tokens, AppConfig.instance.getAccessToken()) // no refresh for a conflict

        // An expired access token with an unknown refresh token makes the refresh after the 401
        // fail too, so the 401 itself surfaces and the opt-in is never stored.
        AppConfig.instance.setTokens("expired", "unknown-refresh-token")
        assertEquals(401, failureOf(AppConfig.instance.getUser().copy(newsletterOptIn = true)))
        assertEquals(false, backend.store.accountByEmail("test@example.com").user.get("newsletterOptIn").asBoolean)
    }
}
