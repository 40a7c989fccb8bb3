/*
 * Sends Instagram's add-to-story intent with a drawable's image URI as its data, and switches to
 * the main dispatcher only after the URI has been obtained.
 */
package app.postpurchase.share

import android.content.Intent
import com.app.tgtg.R
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PurchaseSuccessViewModel.shareInstagramStory() {
    val storyUri = imageProvider!!.imageUri(R.drawable.insta_story_clean)
    withContext(Dispatchers.Main) {
        imageProvider!!
        val intent = Intent("com.instagram.share.ADD_TO_STORY")
        intent.setDataAndType(storyUri, "image/*")
        // Gives the receiving app read access to the URI set as data.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        intent.setPackage("com.instagram.android")
        shareEvent.send(intent)
    }
}
