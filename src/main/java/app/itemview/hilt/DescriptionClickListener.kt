/*
 * Expands a collapsed description once, when its container is tapped. It first removes itself from
 * the container and lifts the line limit. It then animates the text height over 350 ms through
 * ExpandAnimationListener in mode 0, hides the read-more label and logs the unfold event.
 */
package app.itemview.hilt

import analytics.Analytics
import app.analytics.AnalyticsEvent
import android.animation.ValueAnimator
import android.view.View
import com.app.tgtg.activities.itemview.modules.DescriptionModuleView

class DescriptionClickListener(private val module: DescriptionModuleView) : View.OnClickListener {

    override fun onClick(v: View) {
        this@DescriptionClickListener.module.run {
            binding.descriptionContainer.setOnClickListener(null)
            binding.description.maxLines = Int.MAX_VALUE
            // The collapsed start height is five lines once at least five exist. With lineHeight
            // 40, that gives 200 px; otherwise it is lineCount times lineHeight.
            val start = binding.description.run { if (lineCount >= 5) lineHeight * 5 else lineCount * lineHeight }
            // descriptionLineCount holds the line count measured at first layout.
            val end = binding.description.run { lineHeight * descriptionLineCount }
            val animator = ValueAnimator.ofInt(start, end)
            animator.duration = 350
            animator.addUpdateListener(ExpandAnimationListener(binding.description, 0))
            animator.start()
            binding.readMore.visibility = View.INVISIBLE
            Analytics.trackEvent(AnalyticsEvent.ACTION_ITEM_DESCRIPTION_UNFOLD)
        }
    }
}
