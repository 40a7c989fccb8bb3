/*
 * Finds the banner's root from a ChipBinding, a PanicBannerBinding or a plain View. Any other
 * value, null included, makes invoke return early, so no view is touched. kind plays no part in
 * which view is reset.
 */
package callbacks

import android.view.View
import app.databinding.ChipBinding
import app.databinding.PanicBannerBinding

/**
 * Runs when a banner's hide animation ends: the banner is removed from the layout (GONE) and put
 * back to its resting place (alpha 1, no translation) for the next time it is shown. [kind] only
 * names the caller (2 = the verify-e-mail banner of Discover).
 */
class BannerAnimationEndAction(private val binding: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val root: View = when (binding) {
            is ChipBinding -> binding.root
            is PanicBannerBinding -> binding.root
            is View -> binding
            else -> return
        }
        root.visibility = View.GONE
        root.alpha = 1f
        root.translationY = 0f
    }
}
