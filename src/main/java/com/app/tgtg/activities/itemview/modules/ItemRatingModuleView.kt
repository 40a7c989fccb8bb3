/*
 * Inflates the rating module layout, checks that eleven views are present, and keeps six of them
 * in an ItemRatingModuleBinding. A missing id throws a NullPointerException that names the
 * resource. Badges reach the screen only through addRatingItem, which records each badge in a
 * private list and appends it to the badge row. Nothing in this class removes entries, so each
 * call adds one more badge.
 */
package com.app.tgtg.activities.itemview.modules

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.app.tgtg.R
import app.databinding.ItemRatingModuleBinding
import app.itemview.hilt.ItemModuleView
import app.rating.BadgeView

class ItemRatingModuleView(context: Context, attrs: AttributeSet?) : ItemModuleView(context, attrs) {
    var binding: ItemRatingModuleBinding
    /**
     * Private and only appended to by addRatingItem; it mirrors, in order, the badges added to
     * badgeLayout.
     */
    private val ratingItems: ArrayList<BadgeView> = arrayListOf()
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.item_view_item_rating, this, false)
        addView(view)

        // Fails the same way a generated view binding does when a required view is absent
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The first missing id throws, so later ids are not checked.
        val badgeLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.badgeLayout)
            ?: throw missingView(R.id.badgeLayout)
        val explainer = ViewBindings.findChildViewById<TextView>(view, R.id.explainer)
            ?: throw missingView(R.id.explainer)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.llRatingExplainer)
            ?: throw missingView(R.id.llRatingExplainer)
        ViewBindings.findChildViewById<TextView>(view, R.id.moduleTitle)
            ?: throw missingView(R.id.moduleTitle)
        val overallRatingBadgeBorder = ViewBindings.findChildViewById<View>(view, R.id.overallRatingBadgeBorder)
            ?: throw missingView(R.id.overallRatingBadgeBorder)
        val overallRatingBadgeLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.overallRatingBadgeLayout)
            ?: throw missingView(R.id.overallRatingBadgeLayout)
        ViewBindings.findChildViewById<ImageView>(view, R.id.ratingIcon)
            ?: throw missingView(R.id.ratingIcon)
        val ratingLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ratingLayout)
            ?: throw missingView(R.id.ratingLayout)
        val ratingValue = ViewBindings.findChildViewById<TextView>(view, R.id.ratingValue)
            ?: throw missingView(R.id.ratingValue)
        ViewBindings.findChildViewById<TextView>(view, R.id.tvTop3Highlights)
            ?: throw missingView(R.id.tvTop3Highlights)
        ViewBindings.findChildViewById<View>(view, R.id.view)
            ?: throw missingView(R.id.view)

        // The argument order must match the binding's constructor parameters.
        binding = ItemRatingModuleBinding(
            badgeLayout,
            explainer,
            overallRatingBadgeBorder,
            overallRatingBadgeLayout,
            ratingLayout,
            ratingValue
        )
    }

    /**
     * Appends to the list and shows it in the badge row; adding the same badge twice keeps two entries.
     */
    fun addRatingItem(badgeView: BadgeView) {
        ratingItems.add(badgeView)
        // Android's addView throws IllegalStateException if the badge already has a parent; by
        // then the list already holds the badge, so the list and the row differ by one entry.
        binding.badgeLayout.addView(badgeView)
    }

}
