/*
 * A one-shot layout listener that starts a delayed fade-in of a title view.
 */
package h5

import android.view.View
import android.view.ViewTreeObserver
import detail.DetailCardView

/**
 * Once the rating card's new title ([title], laid out invisible) has its size, it fades in while
 * the old content fades out; the listener then removes itself.
 */
class TitleLayoutListener(private val title: View, private val card: DetailCardView) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removed first, so later layout passes cannot start the fade again.
        title.viewTreeObserver.removeOnGlobalLayoutListener(this)
        if (card.isAttachedToWindow) {
            // Skipped once the card has left the window; otherwise the fade starts after 500 ms
            // and lasts 300 ms.
            title.animate().alpha(1f).setStartDelay(500L).setDuration(300L)
        }
    }
}
