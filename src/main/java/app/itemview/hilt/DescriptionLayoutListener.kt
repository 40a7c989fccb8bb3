/*
 * Measures the description after layout and decides whether it collapses. It unregisters itself on
 * the first callback, so it acts once per registration. It stores the line count only while the
 * module's count is still 0, so a stored nonzero count is kept. Descriptions of five lines or more
 * are capped at five lines and made expandable through DescriptionClickListener.
 */
package app.itemview.hilt

import android.view.View
import android.view.ViewTreeObserver
import com.app.tgtg.activities.itemview.modules.DescriptionModuleView
import app.databinding.DescriptionBinding

class DescriptionLayoutListener(
    private val anchor: View,
    private val module: DescriptionModuleView,
    private val binding: DescriptionBinding,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        anchor.viewTreeObserver.removeOnGlobalLayoutListener(this)
        if (module.descriptionLineCount == 0) {
            module.descriptionLineCount = binding.description.lineCount

            // Short descriptions are shown in full; longer ones collapse to five lines and expand on click
            if (module.descriptionLineCount < 5) {
                binding.readMore.visibility = View.INVISIBLE
                // Adds one spare line of height, so 3 lines at 40 px become 160 px.
                binding.description.height = binding.description.run { lineHeight * (lineCount + 1) }
            } else {
                binding.description.maxLines = 5
                binding.descriptionContainer.setOnClickListener(DescriptionClickListener(module))
            }
        }
    }
}
