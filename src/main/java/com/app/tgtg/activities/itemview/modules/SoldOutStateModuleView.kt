/*
 * Inflates the sold-out state layout, checks that its favourite area, icon, next-sale time and
 * dividers are present, and keeps four of them in a SoldOutStateModuleBinding. A missing id throws
 * a NullPointerException that names the resource. The favourite callback takes an Item, unlike the
 * nearby stores module, whose callback takes a BucketEntry.
 */
package com.app.tgtg.activities.itemview.modules

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.app.tgtg.R
import com.app.tgtg.customview.FavoriteIconView
import com.app.tgtg.model.remote.item.response.Item
import app.databinding.SoldOutStateModuleBinding
import app.itemview.hilt.ItemModuleView

class SoldOutStateModuleView(context: Context, attrs: AttributeSet?) : ItemModuleView(context, attrs) {
    /**
     * It is nullable and null by default; it is not called from within this class.
     */
    var onFavoriteClick: ((Item) -> Unit)? = null
    @JvmField
    var binding: SoldOutStateModuleBinding

    companion object {
        const val INITIAL_STATE: Int = 0
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.item_view_sold_out_state, this, false)
        addView(view)

        // Fails the same way a generated view binding does when a required view is absent
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The first missing id throws, so later ids are not checked; the last three lookups only
        // prove that their views exist.
        val clSoldOutFavView = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clSoldOutFavView)
            ?: throw missingView(R.id.clSoldOutFavView)
        val ibSoldOutFavorite = ViewBindings.findChildViewById<FavoriteIconView>(view, R.id.ibSoldOutFavorite)
            ?: throw missingView(R.id.ibSoldOutFavorite)
        val nextSaleStartTime = ViewBindings.findChildViewById<TextView>(view, R.id.nextSaleStartTime)
            ?: throw missingView(R.id.nextSaleStartTime)
        // Throws ClassCastException if the layout's root element is not a RelativeLayout.
        val root = view as RelativeLayout
        ViewBindings.findChildViewById<TextView>(view, R.id.soldOutFavMessage)
            ?: throw missingView(R.id.soldOutFavMessage)
        ViewBindings.findChildViewById<View>(view, R.id.view)
            ?: throw missingView(R.id.view)
        ViewBindings.findChildViewById<View>(view, R.id.view1)
            ?: throw missingView(R.id.view1)

        // The argument order must match the binding's constructor parameters.
        binding = SoldOutStateModuleBinding(clSoldOutFavView, ibSoldOutFavorite, nextSaleStartTime, root)
    }
}
