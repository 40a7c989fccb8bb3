/*
 * Decides what happens after the user answers an opt-in prompt. Args builds the model for
 * ViewModelProvider from the screen's arguments. updateNewsletter sends the user with the
 * newsletter flag set, stores the user the backend returns, and then publishes the next
 * destination on state. skip publishes that destination without any request. next picks the
 * destination from the context, the opt-in type and the notification setting.
 */
package com.app.tgtg.activities.login.optin

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.app.tgtg.activities.main.MainActivity
import config.AppConfig
import events.Event
import g7.BackendClient
import kotlinx.coroutines.launch
import navigation.ScreenState
import navigation.NavigateEvent

/**
 * The marketing opt-in (newsletter or push). Accepting the newsletter updates the user on the
 * backend; the screen then moves on through [state]; a push acceptance goes to [optInResult].
 */
class OptInViewModel(
    val locationEnabled: Boolean,
    val optInType: String,
    val notificationsEnabled: Boolean,
    val optInContext: OptInContext
) : ViewModel() {

    /** The screen's arguments; also the factory of the model. */
    class Args(
        private val locationEnabled: Boolean,
        private val optInType: String,
        private val notificationsEnabled: Boolean,
        private val context: OptInContext
    ) : ViewModelProvider.Factory {
        /**
         * The cast holds because this factory only ever builds OptInViewModel.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            OptInViewModel(locationEnabled, optInType, notificationsEnabled, context) as T
    }

    /** Failed updates, shown once. */
    val errors = MutableLiveData<Event<Throwable>>()

    /** Where to go once the user has answered. */
    val state = MutableLiveData<ScreenState>()

    /** A push opt-in accepted: true shows the push-alert dialog. */
    val optInResult = MutableLiveData<Boolean>()

    /**
     * Main; from the newsletter re-opt-in with notifications off, the push re-opt-in (StateObserver
     * case 5 opens it once accepted and marks it seen).
     */
    private fun next() = if (optInContext == OptInContext.REOPTIN && optInType == "newsletter" && !notificationsEnabled)
        /**
         * For example, a REOPTIN newsletter prompt with notifications off leads to this screen
         * again for push, keeping the context; in every other case Main opens with clearTop,
         * starting a new task only outside re-opt-in.
         */
        NavigateEvent(OptInActivity::class.java, extras = Bundle().apply { putString("OPT_IN_TYPE", "push"); putSerializable("OPT_IN_CONTEXT", optInContext) })
        else NavigateEvent(MainActivity::class.java, clearTop = true, newTask = optInContext != OptInContext.REOPTIN)

    /** Saves the newsletter choice on the user (backend first, then the session). */
    fun updateNewsletter() {
        viewModelScope.launch {
            try {
                // A copy is sent, so the session user changes only after the backend accepts it.
                val user = AppConfig.instance.getUser().copy(newsletterOptIn = true)
                // A shared BackendClient is created and stored when none exists yet.
                val api = (BackendClient.instance ?: BackendClient(true).also { BackendClient.instance = it }).api
                AppConfig.instance.setUser(api.updateUser(user))
                state.value = next()
            } catch (e: Exception) {
                // On failure state is not set, so the screen stays where it is.
                errors.value = Event(e)
            }
        }
    }

    /** Declined (or closed on re-opt-in): move on without a change. */
    fun skip() {
        state.value = next()
    }
}
