/*
 * Inflates the store address layout, checks that each of its six views is present, and keeps only
 * the address text and the store info layout in an ItemAddressModuleBinding. A missing id throws a
 * NullPointerException that names the resource.
 */
package com.app.tgtg.activities.itemview.modules

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.app.tgtg.R
import app.databinding.ItemAddressModuleBinding
import app.itemview.hilt.ItemModuleView

class ItemAddressModuleView(context: Context, attrs: AttributeSet?) : ItemModuleView(context, attrs) {
    /**
     * Set once in init; it holds the address TextView and its enclosing RelativeLayout.
     */
    var binding: ItemAddressModuleBinding


    companion object {
        const val INITIAL_STATE: Int = 0
    }

    init {
        // Uses attachToRoot false and then adds the view explicitly, so the layout becomes a child
        // of this view.
        val view = LayoutInflater.from(context).inflate(R.layout.item_view_address, this, false)
        addView(view)

        // Fails the same way a generated view binding does when a required view is absent
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // These lookups only prove that the border, icons and info fields exist; their results are
        // dropped.
        ViewBindings.findChildViewById<View>(view, R.id.border)
            ?: throw missingView(R.id.border)
        ViewBindings.findChildViewById<ImageView>(view, R.id.iconChevron)
            ?: throw missingView(R.id.iconChevron)
        ViewBindings.findChildViewById<ImageView>(view, R.id.iconPin)
            ?: throw missingView(R.id.iconPin)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.infoFields)
            ?: throw missingView(R.id.infoFields)
        val storeAdress = ViewBindings.findChildViewById<TextView>(view, R.id.storeAdress)
            ?: throw missingView(R.id.storeAdress)
        val storeInfoLayout = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.storeInfoLayout)
            ?: throw missingView(R.id.storeInfoLayout)

        binding = ItemAddressModuleBinding(storeAdress, storeInfoLayout)
    }
}
