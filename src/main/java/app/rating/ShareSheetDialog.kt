/*
 * Bottom sheet dialog offering two share options, story and feed. The constructor inflates the
 * selector layout and reveals a box for each share target whose activity name matches one of two
 * known handler activities. It wires the two icons to the given runnables and attaches the cancel
 * listener. It then expands the sheet and registers a BottomSheetHiddenCallback, so hiding the
 * sheet cancels the dialog and thus reaches the cancel listener.
 */
package app.rating

import android.content.Context
import android.content.DialogInterface
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.app.tgtg.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import share.ShareTarget

class ShareSheetDialog(
    context: Context,
    val shareTargets: List<ShareTarget>,
    val storyClickListener: Runnable,
    val feedClickListener: Runnable,
    val cancelListener: DialogInterface.OnCancelListener
    ) : BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme) {
    /**
     * Every findViewById call here is asserted non-null, so the layout must contain all of these
     * ids or construction throws.
     */
    init {
        val ctx = getContext()
        val view = View.inflate(ctx, R.layout.instagram_bottom_sheet_selector, null)
        val contentView: View = view
        setContentView(view)
        // Targets matching neither name are ignored. If several targets match the same name, the
        // last one's icon wins, and a box with no match keeps its layout-defined visibility.
        for (target in shareTargets) {
            val icon = target.icon
            val activityName = target.activityName
            if (activityName == "com.instagram.share.handleractivity.StoryShareHandlerActivity") {
                val storyIcon = findViewById<ImageView>(R.id.storyIcon)!!
                storyIcon.setBackground(
                    icon
                )
                val storyTitle = findViewById<TextView>(R.id.storyText)!!
                storyTitle.setText(
                    ctx.getText(R.string.purchase_success_shareable_instagram_story)
                )
                val linearLayout = findViewById<LinearLayout>(R.id.storyBox)!!
                linearLayout.setVisibility(View.VISIBLE)
            } else if (activityName == "com.instagram.share.handleractivity.ShareHandlerActivity") {
                val feedTitle = findViewById<TextView>(R.id.feedText)!!
                feedTitle.setText(
                    ctx.getText(R.string.purchase_success_shareable_instagram_feed)
                )
                val feedIcon = findViewById<ImageView>(R.id.feedIcon)!!
                feedIcon.setBackground(
                    icon
                )
                val linearLayout = findViewById<LinearLayout>(R.id.feedBox)!!
                linearLayout.setVisibility(View.VISIBLE)
            }
        }
        // Click listeners are set whether or not the matching box was shown above.
        val storyIcon = findViewById<ImageView>(R.id.storyIcon)!!
        storyIcon.setOnClickListener { storyClickListener.run() }
        val feedIcon = findViewById<ImageView>(R.id.feedIcon)!!
        feedIcon.setOnClickListener { feedClickListener.run() }
        this.setOnCancelListener(cancelListener)
        // The behavior is taken from the content view's parent, which setContentView has placed
        // inside the sheet container, so this must follow setContentView.
        val parent = contentView.getParent() as View
        val bottomSheetBehavior = BottomSheetBehavior.from(parent)
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        val callback = BottomSheetHiddenCallback(this)
        // Replaces all existing callbacks with the one that cancels the dialog when hidden.
        Log.w(
            "BottomSheetBehavior",
            "BottomSheetBehavior now supports multiple callbacks. `setBottomSheetCallback()` removes all existing callbacks, including ones set internally by library authors, which may result in unintended behavior. This may change in the future. Please use `addBottomSheetCallback()` and `removeBottomSheetCallback()` instead to set your own callbacks."
        )
        bottomSheetBehavior.setBottomSheetCallback(null)
        bottomSheetBehavior.addBottomSheetCallback(callback)
        val window = getWindow()
        // When the window is null, no animation style is set.
        if (window != null) {
            window.getAttributes().windowAnimations = R.style.DialogAnimation
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
