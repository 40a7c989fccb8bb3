/*
 * Inflates the packaging info layout, checks that its dot, text, title and divider views are
 * present, and keeps the root and the packaging text in a PackagingBinding. A missing id throws a
 * NullPointerException that names the resource.
 */
package com.app.tgtg.activities.itemview.modules

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.app.tgtg.R
import app.databinding.PackagingBinding
import app.itemview.hilt.ItemModuleView

class PackagingInfoModuleView(context: Context, attrs: AttributeSet?) : ItemModuleView(context, attrs) {
    var binding: PackagingBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.item_view_package_info, this, false)
        addView(view)

        // Fails the same way a generated view binding does when a required view is absent
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        ViewBindings.findChildViewById<TextView>(view, R.id.dot)
            ?: throw missingView(R.id.dot)
        // Throws ClassCastException if the layout's root element is not a RelativeLayout.
        val root = view as RelativeLayout
        val packagingText = ViewBindings.findChildViewById<TextView>(view, R.id.packagingText)
            ?: throw missingView(R.id.packagingText)
        ViewBindings.findChildViewById<TextView>(view, R.id.title)
            ?: throw missingView(R.id.title)
        ViewBindings.findChildViewById<View>(view, R.id.view)
            ?: throw missingView(R.id.view)

        // Callers set the packaging text through binding.packagingText; nothing here fills it in.
        binding = PackagingBinding(root, packagingText)
    }
}
