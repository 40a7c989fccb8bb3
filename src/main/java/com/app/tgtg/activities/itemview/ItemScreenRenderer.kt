package com.app.tgtg.activities.itemview

import android.view.View
import app.formatting.PriceFormatter
import app.itemview.hilt.AddressClickLambda
import app.itemview.hilt.DescriptionClickLambda
import app.itemview.hilt.DescriptionLayoutListener
import app.rating.BadgeView
import app.utils.DateFormatter
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.Item
import util.DimensionUtils
import java.text.DecimalFormat

/** Shows a loaded item on the item screen: header, details, the item modules and the reserve button. */
object ItemScreenRenderer {

    @JvmStatic
    fun show(activity: ItemViewActivity, item: Item) {
        val binding = activity.binding
        val storeName = item.store.storeNameAndBranch
        binding.tvStoreName.text = storeName
        binding.tvStoreNameTop.text = storeName
        binding.tvItemName.text = item.information.name
        binding.tvPickupTime.text = DateFormatter.formatPickupInterval(activity, item.pickupInterval, item.itemState, false)
        binding.tvStock.text = if (item.itemsAvailable > 0) {
            activity.getString(R.string.discover_stock_left, item.itemsAvailable)
        } else {
            activity.getString(R.string.discover_stock_sold_out)
        }
        binding.tvPrice.text = PriceFormatter.formatPrice(item.information.displayPrice, 2)
        utils.DimensionUtils.loadCoverImage(activity, item.information.coverPicture.currentUrl, binding.ivCoverImage)
        binding.favoriteView.setFavorite(item.favorite, false)

        // Modules: each keeps the item it shows.
        binding.descriptionView.item = item
        val description = binding.descriptionView.binding
        description.description.text = item.information.description
        binding.descriptionView.viewTreeObserver.addOnGlobalLayoutListener(
            DescriptionLayoutListener(binding.descriptionView, binding.descriptionView, description)
        )
        val allergensClick = DescriptionClickLambda(binding.descriptionView)
        description.allergensBtn.setOnClickListener { allergensClick(it) }

        binding.addressView.item = item
        binding.addressView.binding.storeAdress.text = item.pickupLocation.address
        val addressClick = AddressClickLambda(binding.addressView)
        binding.addressView.binding.storeInfoLayout.setOnClickListener { addressClick(it) }

        // Rating module: the overall rating and one badge row per served rating badge.
        val rating = item.information.averageOverallRating
        val badges = item.information.ratingBadges.orEmpty()
        binding.ratingView.visibility = if (rating != null || badges.isNotEmpty()) View.VISIBLE else View.GONE
        binding.ratingView.binding.ratingValue.text = rating?.let { DecimalFormat("#.0").format(it.rating) }
        binding.ratingView.binding.badgeLayout.removeAllViews()
        badges.forEachIndexed { index, badge ->
            binding.ratingView.addRatingItem(BadgeView(activity, R.drawable.star_selected, badge.title, index))
        }

        binding.soldOutView.item = item
        val unavailable = utils.DimensionUtils.isItemUnavailable(item)
        binding.soldOutView.visibility = if (unavailable) View.VISIBLE else View.GONE

        binding.btnPositive.text = DimensionUtils.getButtonText(activity, item, false)
        binding.btnPositive.isEnabled = !unavailable
    }
}
