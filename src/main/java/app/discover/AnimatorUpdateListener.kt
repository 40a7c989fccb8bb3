package app.discover

import android.animation.ValueAnimator
import androidx.cardview.widget.CardView
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.OrderActivity
import detail.DetailCardView

/**
 * kind picks the target type: 0 expects a DiscoverFragment, 1 an OrderActivity, any other value a
 * DetailCardView; a mismatched target throws ClassCastException.
 */
class AnimatorUpdateListener(private val target: Any, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(animation: ValueAnimator) {
    when (kind) {
      0 -> {
        val fragment = target as DiscoverFragment
        val binding = fragment.binding!!

        // Only the top padding follows the animation; the bottom stays at listBottomPadding as last set
        // by InsetsConsumer.
        binding.bucketListRecyclerView.setPadding(
          binding.bucketListRecyclerView.paddingLeft,
          animation.animatedValue as Int,
          binding.bucketListRecyclerView.paddingRight,
          fragment.listBottomPadding
        )

        binding.bucketListRecyclerView.scrollToPosition(0)
      }
      1 -> {
        val activity = target as OrderActivity
        val behavior = activity.bottomsheetBehavior

        behavior.setPeekHeight(animation.animatedValue as Int)
      }
      else -> {
        val fragment = target as DetailCardView

        val layoutParams = (fragment.findViewById(R.id.cardView) as CardView).layoutParams
        layoutParams.height = animation.animatedValue as Int
        (fragment.findViewById(R.id.cardView) as CardView).requestLayout()
      }
    }
  }
}
