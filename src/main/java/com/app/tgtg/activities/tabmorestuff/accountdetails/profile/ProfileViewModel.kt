/*
 * Keeps the profile screen's user data in LiveData next to the store it is loaded from.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.app.tgtg.model.remote.UserData

import storage.SettingsStore

class ProfileViewModel(@JvmField val repository: SettingsStore) : ViewModel() {

    /**
     * Created lazily and empty; it stays null until first assigned.
     */
    val userData: MutableLiveData<UserData> by lazy { MutableLiveData() }
}
