/*
 * Applies window inset events to the Discover screen. While the fragment has a binding, it moves a
 * visible error state and a visible chip below the top inset. It then recomputes the list's top
 * and bottom padding, applies it and scrolls back to the top. The paddings are stored on the
 * fragment, so the padding animation in AnimatorUpdateListener reuses the bottom value computed
 * here.
 */
package app.discover

import app.ui.callbacks.BaseActivity
import android.view.View
import android.view.ViewGroup
import com.app.tgtg.activities.main.MainActivity
import app.databinding.ChipBinding
import app.databinding.ErrorStateBinding
import io.reactivex.rxjava3.functions.Consumer

class InsetsConsumer(
  private val fragment: DiscoverFragment,
  private val topInset: Int,
  private val mainActivity: MainActivity
) : Consumer<BaseActivity.InsetsEvent> {
  override fun accept(data: BaseActivity.InsetsEvent) {
    val binding = fragment.binding

    // With no binding the event is ignored entirely, and no padding is stored.
    if (binding != null) {

      val errorStateBinding = binding.contentBinding as ErrorStateBinding
      if (errorStateBinding.root.visibility == View.VISIBLE) {
        val marginLayoutParams = errorStateBinding.root.layoutParams as ViewGroup.MarginLayoutParams
        marginLayoutParams.topMargin = data.top
      }

      val verifyBinding = binding.footerBinding as ChipBinding
      if (verifyBinding.root.visibility == View.VISIBLE) {
        val marginLayoutParams = verifyBinding.root.layoutParams as ViewGroup.MarginLayoutParams
        marginLayoutParams.topMargin = data.top
      }

      // recycler
      fragment.listTopPadding = data.top + topInset
      // For example, a bottom inset of 48 and a bar height of 56 give a bottom padding of 104, so
      // the last row clears the bar.
      fragment.listBottomPadding = data.bottom + mainActivity.getBottomBar().getHeight(false)

      // Both paddings are kept on the fragment so the padding animation reuses listBottomPadding
      // instead of resetting the bottom.
      binding.bucketListRecyclerView.setPadding(
        binding.bucketListRecyclerView.paddingLeft,
        fragment.listTopPadding,
        binding.bucketListRecyclerView.paddingRight,
        fragment.listBottomPadding
      )
      binding.bucketListRecyclerView.scrollToPosition(0)
    }
  }
}
