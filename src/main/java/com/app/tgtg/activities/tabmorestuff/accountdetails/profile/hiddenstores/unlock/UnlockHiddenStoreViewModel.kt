package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.unlock

import androidx.lifecycle.ViewModel
import app.callbacks.FetchCallbackAdapter
import filters.FilterState
import util.ResultSink
import repositories.ItemRepository
import storage.SettingsStore

class UnlockHiddenStoreViewModel(
    val itemRepository: ItemRepository,
    val settingsStore: SettingsStore,
    val filterState: FilterState
) : ViewModel() {
    /** The repository that unlocks stores (the item repository). */
    @JvmField
    val repository: ItemRepository = itemRepository

    /**
     * Unlocks the hidden store of [code] for the current user. [result] hears true when the server
     * answers OK or ALREADY_UNLOCKED (FetchCallbackAdapter), false on any other answer or a refusal;
     * it is called on a background thread.
     */
    fun unlock(code: String, result: ResultSink) {
        val request = com.app.tgtg.model.remote.hiddenstores.request.UnlockHiddenStoreRequest(
            code = code, userId = config.AppConfig.instance.getUser().userId
        )
        g7.BackendClient(true).api.unlockHiddenStore(request)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .subscribe(FetchCallbackAdapter(this, result, 0)) { result.accept(false) }
    }
}
