package com.app.tgtg.activities.main.fragments.morestuff

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.tgtg.model.remote.user.response.Impact
import config.AppConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import repositories.AccountRepository
import timber.log.Timber

/**
 * The More tab's data: the user's impact (bags saved, money and CO2e saved).
 */
class FragmentMoreViewModel(
    val accountRepository: AccountRepository
) : ViewModel() {

    private val _state = MutableLiveData<Impact>()
    val state: LiveData<Impact> get() = _state

    /** Loads the logged-in user's impact into [state]; nothing happens without a user. */
    fun getImpact() {
        val userId = AppConfig.instance.getUser().userId ?: return
        viewModelScope.launch {
            try {
                val impact = accountRepository.api.getImpact(userId)
                settings.UserSettings.impact = impact
                _state.value = impact
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.w(e, "Impact not loaded")
            }
        }
    }
}
