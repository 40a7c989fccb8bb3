package com.app.tgtg.activities.postpurchase.success.purchase

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.callbacks.ViewActionRunnable
import app.checkout.PaymentUiObserver
import app.checkout.ScreenUpdateObserver
import app.postpurchase.routing.PostPurchaseStepActivity
import app.postpurchase.share.shareInstagramFeed
import app.postpurchase.share.shareInstagramStory
import app.postpurchase.share.shareSnapChat
import app.rating.LoadingController
import app.rating.ShareSheetDialog
import com.app.tgtg.activities.postpurchase.success.impact.PostPurchaseImpactActivity
import share.ShareTarget
import com.app.tgtg.R
import kotlinx.coroutines.launch

/**
 * The purchase success screen: the order is confirmed (quantity and sharing link come in
 * QUANTITY / SHARING_URL); the user can share to Snapchat, or to Instagram feed or story through the
 * share sheet (the share intent comes back through the view model's shareEvent and opens a chooser,
 * request 123).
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
        content.addView(Button(this).apply {
            setText(R.string.post_purchase_share_instagram_feed)
            setOnClickListener { showInstagramTargets() }
        })
        addShareButton(R.string.post_purchase_share_snapchat) { viewModel.shareSnapChat() }
        viewModel.finished.observe(this, ScreenUpdateObserver(this, 4))
        lifecycleScope.launch {
            for (intent in viewModel.shareEvent) {
                PaymentUiObserver(this@PurchaseSuccessActivity, 5).onChanged(intent)
            }
        }
    }

    /** The Instagram targets found for the feed and story share intents, each offered in the share sheet; with none, no sheet. */
    fun showInstagramTargets(): ShareSheetDialog? {
        val targets = listOf(Intent(Intent.ACTION_SEND), Intent("com.instagram.share.ADD_TO_STORY"))
            .flatMap { packageManager.queryIntentActivities(it.setType("image/*").setPackage("com.instagram.android"), 0) }
            .map { ShareTarget(it.loadIcon(packageManager), it.activityInfo.name) }
            .distinctBy { it.activityName }
        if (targets.isEmpty()) return null
        lateinit var sheet: ShareSheetDialog
        fun share(function: suspend () -> Unit) = Runnable {
            sheet.dismiss()
            lifecycleScope.launch { function() }
        }
        sheet = ShareSheetDialog(this, targets, share { viewModel.shareInstagramStory() },
            share { viewModel.shareInstagramFeed() }) { }
        sheet.show()
        return sheet
    }

    /** Back from sharing (the chooser, request 123): the screen is done and moves on (ScreenUpdateObserver 4). */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 123) ViewActionRunnable(viewModel, 5).run()
    }

    /** After the remaining destinations, the celebration screen with the user's impact comes on top. */
    override fun next() {
        super.next()
        startActivity(Intent(this, PostPurchaseImpactActivity::class.java))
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
