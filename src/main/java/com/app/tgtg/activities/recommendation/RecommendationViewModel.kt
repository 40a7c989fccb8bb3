/*
 * Loads the user's item preferences from the backend as soon as the model is created, and saves
 * changed ones on request. Both go through request, which runs the call in viewModelScope with the
 * session user's id. It posts the answer to the given LiveData, or the exception to error.
 */
package com.app.tgtg.activities.recommendation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.tgtg.model.remote.UserItemPreferences
import config.AppConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import repositories.AccountRepository

class RecommendationViewModel(
    val accountRepository: AccountRepository
) : ViewModel() {

    /** The preferences the backend holds, as loaded when the screen opens. */
    val preferences = MutableLiveData<UserItemPreferences>()

    /** The choices as the user just changed them. */
    val filter = MutableLiveData<UserItemPreferences>()

    /** The preferences the backend holds after a change was saved. */
    val saved = MutableLiveData<UserItemPreferences>()

    /** A failed load or save. */
    val error = MutableLiveData<Throwable>()

    init {
        request(preferences) { accountRepository.api.getItemPreferences(it) }
    }

    /** Sends [filter] as the user's preferences. */
    fun save(filter: UserItemPreferences) {
        request(saved) { accountRepository.api.updateItemPreferences(it, filter) }
    }

    /**
     * Cancellation is rethrown so that clearing the model stops the call without reporting it as
     * an error. Any other exception goes to error and leaves answer untouched.
     */
    private fun request(answer: MutableLiveData<UserItemPreferences>, call: suspend (userId: String) -> UserItemPreferences) {
        viewModelScope.launch {
            try {
                answer.value = call(AppConfig.instance.getUser().userId.orEmpty())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                error.value = e
            }
        }
    }
}
