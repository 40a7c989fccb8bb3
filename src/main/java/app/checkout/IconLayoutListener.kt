/*
 * Checks after the first layout whether the row of payment icons fits. If the first or the last
 * icon is clipped out of view, the row is rebuilt from iconResources and every icon gets the same
 * layout weight, so the LinearLayout shares the row's width among them.
 */
package app.checkout

import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import app.rating.PaymentIconView
import java.util.HashSet

class IconLayoutListener(val rootView: View, val parentFragment: EmbeddedCheckoutFragment, val iconResources: HashSet<Int>) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removing itself first makes the check run only once, because the views rebuilt below
        // cause another layout pass that would call it again.
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val metrics = DisplayMetrics()
        parentFragment.requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
        val leftRect = Rect()
        val rightRect = Rect()
        val leftView = parentFragment.binding!!.paymentIcons.getChildAt(0)
        val rightView = parentFragment.binding!!.paymentIcons.getChildAt(parentFragment.binding!!.paymentIcons.childCount - 1)
        // if either the first or the last icon is not visible, re-add all icons with equal weight.
        if (!leftView.getLocalVisibleRect(leftRect) || !rightView.getLocalVisibleRect(rightRect)) {
            parentFragment.binding!!.paymentIcons.removeAllViews()
            // HashSet iteration has no fixed order, so the rebuilt icons may appear in a different
            // order than before.
            iconResources.forEach {
                val imageView = PaymentIconView(parentFragment.requireActivity(), it)
                imageView.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1f
                )
                parentFragment.binding!!.paymentIcons.addView(imageView)
            }
        }
    }
}
