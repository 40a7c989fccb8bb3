/*
 * Callbacks that the Discover fragment hands to its views, streams and view-tree observers; each
 * one keeps a DiscoverFragment and works through that fragment's shared state. Bucket and tab
 * events drive the recommendation tooltip and the visible-bucket refresh. A heart tap saves the
 * favourite on the server and then refreshes the feed. Both banners share listTopPadding: each
 * adds its height once after its first layout, closing the panic banner takes that height off
 * again, and applyListTopPadding must follow every change for the list to move.
 */
package app.discover

import android.content.Intent
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.lifecycleScope
import app.databinding.ChipBinding
import app.databinding.PanicBannerBinding
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.item.requests.SetFavoriteRequest
import com.app.tgtg.model.remote.item.response.Item
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * A bucket came on screen for the first time ([kind] 0): a PREFERENCES bucket makes the
 * recommendation tooltip due (shown when scrolling stops).
 */
class BucketShownHandler(private val fragment: DiscoverFragment, private val kind: Int) : (DiscoverBucket) -> Unit {
    override fun invoke(bucket: DiscoverBucket) {
        // The match is by exact string, and any other bucket leaves tooltipPending as it is, so a
        // single PREFERENCES bucket is enough to keep it set.
        if (bucket.displayType == "PREFERENCES") {
            fragment.tooltipPending = true
        }
    }
}

/**
 * A heart on a Discover card was tapped ([kind] 0): the item's favourite flag is flipped on the
 * server, and the feed is fetched again so every bucket shows the new state.
 */
class FavoriteTapHandler(private val fragment: DiscoverFragment, private val kind: Int) : (Item) -> Unit {
    override fun invoke(item: Item) {
        // An item without an itemId sends no request, and nothing changes.
        val itemId = item.information.itemId ?: return
        // Tied to the view's lifecycle: if the view is destroyed mid-request, the coroutine is
        // cancelled and no refresh follows.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            try {
                // Sends the opposite of the current flag, so an item with favorite true is sent
                // false.
                fragment.viewModel.itemRepository.api.setFavorite(itemId, SetFavoriteRequest(!item.favorite))
                // Reached only after the call returned, so a failed request marks nothing as
                // changed.
                usersettings.AppSettingsModule.setFavoritesChanged(true)
                fragment.forceRefresh()
            } catch (e: CancellationException) {
                // Rethrown so that cancellation still ends the coroutine; otherwise the generic
                // catch below would swallow it.
                throw e
            } catch (e: Exception) {
                // The heart stays as it was; the next refresh shows the server's state.
            }
        }
    }
}

/**
 * The main tabs changed. Coming back to the Discover tab ([tabIndex]) re-checks the visible
 * buckets; leaving it closes the tooltip.
 */
class TabChangeListener(
    private val fragment: DiscoverFragment,
    private val tabIndex: Int,
    private val mainActivity: MainActivity
) : Consumer<Int> {
    override fun accept(tab: Int) {
        // A null binding means the view is gone, so tab changes that arrive then are ignored.
        if (fragment.binding == null) return
        if (tab == tabIndex) {
            fragment.refreshVisibleBuckets()
        } else {
            // Any other tab closes the tooltip if one is showing; a null popup is skipped.
            fragment.tooltipPopup?.dismiss()
        }
    }
}

/**
 * After the verify-e-mail banner's first layout, the list moves down by the banner's height so the
 * banner covers nothing.
 */
class VerifyEmailLayoutListener(
    private val banner: View,
    private val fragment: DiscoverFragment,
    private val verifyBinding: Any?
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removed first, so the height is added only once; if the listener stayed, every later
        // layout would add it again.
        banner.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // Example: padding 0 and a 120 px banner give 120, and a panic banner of 80 px laid out
        // afterwards gives 200.
        fragment.listTopPadding += banner.height
        fragment.applyListTopPadding()
    }
}

/** Tapping the verify-e-mail banner opens the device's mail app, where the verification mail is. */
class VerifyEmailClickAction(private val fragment: DiscoverFragment) : () -> Unit {
    override fun invoke() {
        // A detached fragment has no context, and then the tap does nothing.
        val context = fragment.context ?: return
        // ACTION_MAIN with CATEGORY_APP_EMAIL opens the mail app's main screen rather than a new
        // message; NEW_TASK starts it in a task of its own.
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_EMAIL)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // With no mail app installed, resolveActivity returns null and nothing starts, so
        // startActivity never gets an intent that nothing can handle.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }
}

/** After the panic banner's first layout, the list moves down by the banner's height. */
class PanicBannerLayoutListener(
    private val banner: View,
    private val fragment: DiscoverFragment,
    private val panicBinding: PanicBannerBinding
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Uses the same once-only removal as the verify banner, so the two heights add up in
        // listTopPadding.
        banner.viewTreeObserver.removeOnGlobalLayoutListener(this)
        fragment.listTopPadding += banner.height
        fragment.applyListTopPadding()
    }
}

/** Closing the panic banner hides it and gives its room back to the list. */
class PanicCloseAction(private val panicBinding: PanicBannerBinding, private val fragment: DiscoverFragment) : () -> Unit {
    override fun invoke() {
        // Read before hiding, while the banner still has its laid-out size.
        val height = panicBinding.root.height
        panicBinding.root.visibility = View.GONE
        // Floored at 0: a padding of 100 with a 120 px banner gives 0, not -20.
        fragment.listTopPadding = (fragment.listTopPadding - height).coerceAtLeast(0)
        fragment.applyListTopPadding()
    }
}

/**
 * The bottom bar's height; with [onlyWhenShown] a hidden (GONE) bar counts as 0.
 */
fun View.getHeight(onlyWhenShown: Boolean): Int =
    if (onlyWhenShown && visibility == View.GONE) 0 else height
