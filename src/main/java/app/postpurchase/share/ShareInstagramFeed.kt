/*
 * Builds an ACTION_SEND intent carrying an image URI, addresses it to one specific Instagram
 * activity, and sends it through the view model's shareEvent on the main dispatcher.
 */
package app.postpurchase.share

import android.content.ComponentName
import android.content.Intent
import com.app.tgtg.R
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PurchaseSuccessViewModel.shareInstagramFeed() {
    val feedUri = imageProvider!!.imageUri(R.drawable.insta_feed_clean)
    withContext(Dispatchers.Main) {
        imageProvider!!
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_STREAM, feedUri)
        intent.setPackage("com.instagram.android")
        // An explicit component makes the intent go to this one activity rather than to any app
        // that matches.
        intent.component = ComponentName("com.instagram.android",
                "com.instagram.share.handleractivity.ShareHandlerActivity")
        shareEvent.send(intent)
    }
}
