/*
 * Shows a horizontal list of other items, built from setData's input with the current item left
 * out. The binding holds the RecyclerView and the title. Favourite taps in the list go through
 * onFavoriteClick, which is read when a tap happens rather than when setData runs.
 */
package com.app.tgtg.activities.itemview.modules

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.Item
import app.databinding.NearByStoresModuleBinding
import listing.BucketEntry
import app.itemview.hilt.ItemAdapter
import app.itemview.hilt.ItemModuleView

class NearByStoresModuleView(context: Context, attrs: AttributeSet?) : ItemModuleView(context, attrs) {
    var binding: NearByStoresModuleBinding
    /**
     * It can be set or changed after setData, because the adapter's lambda reads it on each tap.
     */
    var onFavoriteClick: ((BucketEntry) -> Unit)? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.item_view_nearby, this, false)
        addView(view)

        // Fails the same way a generated view binding does when a required view is absent
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val rvStoreList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvStoreList)
            ?: throw missingView(R.id.rvStoreList)
        val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
            ?: throw missingView(R.id.title)
        ViewBindings.findChildViewById<View>(view, R.id.view)
            ?: throw missingView(R.id.view)

        binding = NearByStoresModuleBinding(rvStoreList, title)
        // Horizontal and not reversed, so items run left to right.
        binding.rvStoreList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    fun getData(): List<Item>? {
        return null
    }


    fun setData(data: List<Item>) {
        val itemsList = ArrayList<Item>()
        for (item in data) {
            // Compares ids, not objects. When this view has no item, the right side is null, so
            // every item with a non-null id is kept.
            if (item.information.itemId != this@NearByStoresModuleView.item?.information?.itemId)
                itemsList.add(item)
        }

        // Each call installs a new adapter, so the previous list and its scroll position are
        // replaced.
        binding.rvStoreList.adapter = ItemAdapter(itemsList) { onFavoriteClick?.invoke(it) }
        binding.title.text = context.getText(R.string.item_view_nearby_title)
    }
}
