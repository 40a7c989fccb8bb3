/*
 * Runs one polling loop at a time, shared process-wide through the companion object. start cancels
 * any earlier loop, sets POLLING and launches a coroutine that asks the backend every
 * intervalMillis whether the login was confirmed. A 200 reply with a body goes to confirmed, which
 * stores loginResponse before posting LOGGED_IN. attach resets everything for a new login; handle
 * and stop only cancel the loop.
 */
package com.app.tgtg.services.user

import android.app.Activity
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.app.tgtg.model.remote.user.requests.AuthByRequestPollingIdRequest
import com.app.tgtg.model.remote.user.response.LoginResponse
import g7.ApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Polls the backend for an e-mail login confirmed by the link in the e-mail (or by the pin).
 * [stateData] moves POLLING → LOGGED_IN (with [loginResponse]) or FAILED.
 */
class AuthPolling {

    enum class State { IDLE, POLLING, LOGGED_IN, FAILED }

    companion object {
        @JvmField
        val stateData = MutableLiveData(State.IDLE)

        @JvmStatic
        var loginResponse: LoginResponse? = null

        /**
         * With the defaults, polling gives up after 150 attempts about 2 s apart, roughly five
         * minutes plus request time.
         */
        var intervalMillis = 2000L
        var maxAttempts = 150

        private var job: Job? = null

        /** A new e-mail login starts from a clean state. */
        @JvmStatic
        fun attach(activity: Activity) {
            stop()
            loginResponse = null
            stateData.value = State.IDLE
        }

        /** The login is done: stop polling. */
        @JvmStatic
        fun handle(activity: Activity) = stop()

        @JvmStatic
        fun stop() {
            job?.cancel()
            job = null
        }

        fun start(scope: CoroutineScope, api: ApiService, email: String, pollingId: String) {
            stop()
            // setValue, unlike the postValue calls inside the loop, must run on the main thread,
            // so start must be called there.
            stateData.value = State.POLLING
            job = scope.launch {
                val request = AuthByRequestPollingIdRequest(email, pollingId)
                var attempts = 0
                while (isActive) {
                    val response = try {
                        api.authByRequestPollingId(request)
                    } catch (e: Exception) {
                        Log.w("Polling", e)
                        null
                    }
                    if (response != null && response.code() == 200 && response.body() != null) {
                        confirmed(response.body()!!)
                        return@launch
                    }
                    // && binds tighter than ||, so a reply of 400 or more fails at once.
                    // Exceptions and other replies only count as an attempt.
                    if (response != null && response.code() >= 400 || ++attempts >= maxAttempts) {
                        stateData.postValue(State.FAILED)
                        return@launch
                    }
                    delay(intervalMillis)
                }
            }
        }

        /** The login is confirmed (poll or pin). */
        fun confirmed(response: LoginResponse) {
            loginResponse = response
            stateData.postValue(State.LOGGED_IN)
        }
    }
}
