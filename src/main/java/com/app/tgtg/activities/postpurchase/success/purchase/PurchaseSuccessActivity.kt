package com.app.tgtg.activities.postpurchase.success.purchase

import android.os.Bundle
import android.widget.Button
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.checkout.PaymentUiObserver
import app.postpurchase.routing.PostPurchaseStepActivity
import app.postpurchase.share.shareInstagramFeed
import app.postpurchase.share.shareInstagramStory
import app.postpurchase.share.shareSnapChat
import app.rating.LoadingController
import com.app.tgtg.R
import kotlinx.coroutines.launch

/**
 * The purchase success screen: the order is confirmed (quantity and sharing link come in
 * QUANTITY / SHARING_URL); the user can share to Instagram feed or story or Snapchat (the share
 * intent comes back through the view model's shareEvent and opens a chooser, request 123).
 */
class PurchaseSuccessActivity : PostPurchaseStepActivity() {

    override val message: Int = R.string.post_purchase_success

    val viewModel: PurchaseSuccessViewModel by viewModels()

    val loadingController: LoadingController by lazy { LoadingController(this) }

    /** The screen's views (the content the loading overlay covers); set in onCreate. */
    @JvmField
    var binding: bindings.PurchaseSuccessBinding? = null

    val sharingUrl: String? get() = intent?.getStringExtra("SHARING_URL")
    val quantity: Int get() = intent?.getIntExtra("QUANTITY", 0) ?: 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindings.PurchaseSuccessBinding(content)
        viewModel.imageProvider = ShareImageProvider(this)
        addShareButton(R.string.post_purchase_share_instagram_feed) { viewModel.shareInstagramFeed() }
        addShareButton(R.string.post_purchase_share_instagram_story) { viewModel.shareInstagramStory() }
        addShareButton(R.string.post_purchase_share_snapchat) { viewModel.shareSnapChat() }
        lifecycleScope.launch {
            for (intent in viewModel.shareEvent) {
                PaymentUiObserver(this@PurchaseSuccessActivity, 5).onChanged(intent)
            }
        }
    }

    private fun addShareButton(label: Int, share: suspend () -> Unit) {
        content.addView(Button(this).apply {
            setText(label)
            setOnClickListener { lifecycleScope.launch { share() } }
        })
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
