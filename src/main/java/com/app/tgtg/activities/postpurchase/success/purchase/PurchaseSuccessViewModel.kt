package com.app.tgtg.activities.postpurchase.success.purchase

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class PurchaseSuccessViewModel(
    val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /** Makes the share images' Uris; set by the screen (it needs a Context). */
    var imageProvider: ShareImageProvider? = null

    /** True once the success screen is done and may close. */
    @JvmField
    val finished = androidx.lifecycle.MutableLiveData<Boolean>()

    /** Share intents for the screen to open (a chooser). */
    val shareEvent = kotlinx.coroutines.channels.Channel<android.content.Intent>(kotlinx.coroutines.channels.Channel.BUFFERED)
}
