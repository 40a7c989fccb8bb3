/*
 * A bottom-aligned dialog built entirely in code. The answer rows are created in init, so binding
 * is usable right after construction. onCreate adds a centered message above the rows, attaches
 * the two click dispatchers (given this sheet and a numeric kind) and sizes the window.
 * selectAnswer and showSelectedState are how a chosen row gets marked.
 */
package app.rating

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.checkout.ClickHandler
import app.observers.ClickDispatcher
import com.app.tgtg.R
import com.app.tgtg.activities.postpurchase.success.impact.PostPurchaseImpactActivity

/**
 * The "your impact is coming soon" sheet shown from the celebration screen. It asks whether the
 * user is interested: thumbs up (ClickHandler default branch) or thumbs down (ClickDispatcher 8);
 * the tapped answer is shown as selected.
 */
open class ImpactComingSoonBottomSheet(activity: PostPurchaseImpactActivity) : Dialog(activity) {

    companion object {
        /** Request code of this sheet (read by the shared Java dispatchers). */
        const val REQUEST_CODE = 1350
    }

    /** The sheet's views: the two answers, each an icon and a label in a row. */
    class Binding(
        @JvmField val llThumbsUp: LinearLayout,
        @JvmField val ivThumbsUp: ImageView,
        @JvmField val tvThumbsUp: TextView,
        @JvmField val llThumbsDown: LinearLayout,
        @JvmField val ivThumbsDown: ImageView,
        @JvmField val tvThumbsDown: TextView
    )

    @JvmField
    val binding: Binding

    init {
        // A local builder shared by both answers. It returns row, icon and label together so
        // Binding can expose each piece. All paddings here are raw pixels, not dp.
        fun answer(label: String): Triple<LinearLayout, ImageView, TextView> {
            // Both icons use the same platform star drawable, so only the label tells the answers
            // apart.
            val icon = ImageView(context).apply { setImageResource(android.R.drawable.btn_star) }
            val text = TextView(context).apply { this.text = label; setPadding(16, 0, 0, 0) }
            val row = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                setPadding(48, 24, 48, 24)
                addView(icon)
                addView(text)
            }
            return Triple(row, icon, text)
        }
        val up = answer("\uD83D\uDC4D")
        val down = answer("\uD83D\uDC4E")
        // The Triple order is row, icon, label, matching the order of the Binding parameters for
        // each answer.
        binding = Binding(up.first, up.second, up.third, down.first, down.second, down.third)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val text = TextView(context).apply {
            setText(R.string.core_impact_coming_soon)
            gravity = Gravity.CENTER
            setPadding(48, 48, 48, 48)
        }
        // Only the rows get listeners. The plain ImageView and TextView inside are not clickable,
        // so a tap on them reaches the row.
        binding.llThumbsUp.setOnClickListener(ClickHandler(this, 9))
        binding.llThumbsDown.setOnClickListener(ClickDispatcher(this, 8))
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(text)
            addView(binding.llThumbsUp)
            addView(binding.llThumbsDown)
        })
        // Full width with wrap-content height, together with bottom gravity, makes the dialog sit
        // along the bottom edge like a sheet.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
    }

    /** Shows the answer made of [icon], [label] and [row] as chosen, and the other one as not. */
    fun selectAnswer(icon: ImageView, label: TextView, row: LinearLayout) {
        // Both answers are reset first, so marking one unmarks the other whatever was chosen
        // before. For example, after choosing up and then down, the up icon is at 0.5 and the down
        // icon is at 1.0.
        listOf(binding.tvThumbsUp, binding.tvThumbsDown).forEach { it.setTypeface(null, Typeface.NORMAL) }
        listOf(binding.llThumbsUp, binding.llThumbsDown).forEach { it.isSelected = false }
        listOf(binding.ivThumbsUp, binding.ivThumbsDown).forEach { it.alpha = 0.5f }
        icon.alpha = 1f
        label.setTypeface(null, Typeface.BOLD)
        row.isSelected = true
    }

    /** The same as [selectAnswer] (the name the thumbs-up handler uses). */
    fun showSelectedState(icon: ImageView, label: TextView, row: LinearLayout) = selectAnswer(icon, label, row)
}
