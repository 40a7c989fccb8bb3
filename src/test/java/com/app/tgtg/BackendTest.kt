package com.app.tgtg

import backend.BackendServer
import com.app.tgtg.model.remote.item.requests.ListItemRequest
import com.app.tgtg.model.remote.item.requests.SetFavoriteRequest
import com.app.tgtg.model.remote.user.requests.AuthByRequestPinRequest
import com.app.tgtg.model.remote.user.requests.AuthByRequestPollingIdRequest
import com.app.tgtg.model.remote.user.requests.EmailAuthenticateRequest
import config.AppConfig
import g7.RatingRepositoryHolder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class BackendTest {

    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = startBackend()
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun emailLoginWithPollingThenFavouritesRoundTrip() = runBlocking {
        backend.store.createAccount("ann@example.com", "Ann", "DK", false)
        val itemId = backend.store.addItem("Green Bakery", "Bread bag", 3.99, 2)
        val api = RatingRepositoryHolder(true).api

        val auth = api.authByEmail(EmailAuthenticateRequest("ann@example.com"))
        val poll = AuthByRequestPollingIdRequest("ann@example.com", auth.pollingId)
        val pending = api.authByRequestPollingId(poll)
        assertEquals(202, pending.code())
        assertNull(pending.body())
        val pin = backend.store.emailLogins[auth.pollingId]!!.pin
        api.authByRequestPin(AuthByRequestPinRequest("ann@example.com", pin, auth.pollingId))
        val login = api.authByRequestPollingId(poll).body()!!
        assertEquals("Ann", login.user!!.name)

        val favourites = ListItemRequest(page = 1, pageSize = 10, favoritesOnly = true)
        assertEquals(401, (runCatching { api.listItems(favourites) }.exceptionOrNull() as HttpException).code())
        AppConfig.instance.setTokens(login.accessToken, login.refreshToken)
        api.setFavorite(itemId, SetFavoriteRequest(true))
        val items = api.listItems(favourites).items!!
        assertEquals(listOf(itemId), items.map { it.information.itemId })
        assertTrue(items[0].favorite)
        // The environment list's absolute address is redirected to the current server.
        assertEquals(backend.baseUrl(), api.getEnvironmentList().entries!![0].baseUrl())
    }
}
