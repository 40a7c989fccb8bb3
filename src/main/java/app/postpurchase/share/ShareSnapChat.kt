/*
 * Shares the Instagram story drawable as an ACTION_SEND image stream to a named Snapchat activity,
 * and sends it through shareEvent on the main dispatcher.
 */
package app.postpurchase.share

import android.content.Intent
import com.app.tgtg.R
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PurchaseSuccessViewModel.shareSnapChat() {
    val storyUri = imageProvider!!.imageUri(R.drawable.insta_story_clean)
    withContext(Dispatchers.Main) {
        imageProvider!!
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_STREAM, storyUri)
        // setClassName sets both the package and the class, so no separate setPackage call is
        // needed.
        intent.setClassName("com.snapchat.android",
                "com.snapchat.android.LandingPageActivity")
        shareEvent.send(intent)
    }
}
