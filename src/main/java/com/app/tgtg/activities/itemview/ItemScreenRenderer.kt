/*
 * Fills the item screen from a loaded Item, or hands a donation item to DonationActivity and
 * closes the screen. show first writes the header fields from the item, then sets up each module
 * view in turn: description, address, rating, packaging and sold-out. For each module it sets the
 * item, texts, click listeners and visibility. Last comes the reserve button, whose enabled state
 * follows the same unavailable check as the sold-out module. It reads activity.binding and calls
 * back into activity.onFavoriteClicked, so it must run on the main thread after the activity's
 * binding exists.
 */
package com.app.tgtg.activities.itemview

import android.view.View
import app.formatting.PriceFormatter
import app.itemview.hilt.AddressClickAction
import app.itemview.hilt.AllergensClickAction
import app.itemview.hilt.DescriptionLayoutListener
import app.itemview.hilt.SoldOutClickListener
import app.rating.BadgeView
import app.utils.DateFormatter
import com.app.tgtg.R
import com.app.tgtg.activities.donations.DonationActivity
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.PackagingOptions
import util.DimensionUtils
import java.text.DecimalFormat

/** Shows a loaded item on the item screen: header, details, the item modules and the reserve button. */
object ItemScreenRenderer {

    @JvmStatic
    fun show(activity: ItemViewActivity, item: Item) {
        if (item.isDonation) { // the donation screen (DonationActivity's "donation" extra) takes over with the loaded item
            activity.startActivity(android.content.Intent(activity, DonationActivity::class.java).putExtra("donation", item as android.os.Parcelable))
            // finish returns Unit, so this returns from show with none of the item screen's views
            // filled, and the item screen leaves the back stack.
            return activity.finish()
        }
        val binding = activity.binding
        val storeName = item.store.storeNameAndBranch
        binding.tvStoreName.text = storeName
        binding.tvStoreNameTop.text = storeName
        binding.tvItemName.text = item.information.name
        binding.tvPickupTime.text = DateFormatter.formatPickupInterval(activity, item.pickupInterval, item.itemState, false)
        // Any count of zero or below shows the sold-out text; for example 3 items give the
        // stock-left string formatted with 3.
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
        // The listener is called on layout passes of the description view, once its sizes are
        // known, and gets both the view and its binding.
        binding.descriptionView.viewTreeObserver.addOnGlobalLayoutListener(
            DescriptionLayoutListener(binding.descriptionView, binding.descriptionView, description)
        )
        val allergensClick = AllergensClickAction(binding.descriptionView)
        // The click actions are callable objects, so each lambda just forwards the clicked view.
        description.allergensBtn.setOnClickListener { allergensClick(it) }

        binding.addressView.item = item
        binding.addressView.binding.storeAdress.text = item.pickupLocation.address
        val addressClick = AddressClickAction(binding.addressView)
        binding.addressView.binding.storeInfoLayout.setOnClickListener { addressClick(it) }

        // Rating module: the overall rating and one badge row per served rating badge.
        val rating = item.information.averageOverallRating
        // A null badge list counts as no badges.
        val badges = item.information.ratingBadges.orEmpty()
        // The module is hidden only when there is neither a rating nor a badge; a null rating with
        // 2 badges still shows it, with an empty rating text.
        binding.ratingView.visibility = if (rating != null || badges.isNotEmpty()) View.VISIBLE else View.GONE
        // "#.0" always keeps one decimal: 4.67 becomes "4.7", and 0.5 becomes ".5" because the
        // integer digit is optional.
        binding.ratingView.binding.ratingValue.text = rating?.let { DecimalFormat("#.0").format(it.rating) }
        // Earlier badge rows are cleared first, so a second call to show does not keep them.
        binding.ratingView.binding.badgeLayout.removeAllViews()
        // Each badge row gets its position in the served list.
        badges.forEachIndexed { index, badge ->
            binding.ratingView.addRatingItem(BadgeView(activity, R.drawable.star_selected, badge.title, index))
        }

        // Packaging module: shown when the store asks for packaging or charges for it.
        val packaging = when (item.information.packagingOption) {
            PackagingOptions.MUST_BRING_PACKAGING -> R.string.item_view_directions_packaging_alert_description
            PackagingOptions.ADDITIONAL_CHARGES_MAY_APPLY -> R.string.item_view_packaging_additional_charge_alert_description
            PackagingOptions.ADDITIONAL_CHARGES_MANDATED -> R.string.item_view_packaging_additional_mandated_charge_alert_description
            else -> null
        }
        binding.packagingView.visibility = if (packaging != null) View.VISIBLE else View.GONE
        packaging?.let { binding.packagingView.binding.packagingText.setText(it) }

        binding.soldOutView.item = item
        // The sold-out module's heart toggles the item's favourite, as the header's does.
        binding.soldOutView.binding.ibSoldOutFavorite.setFavorite(item.favorite, false)
        binding.soldOutView.onFavoriteClick = { activity.onFavoriteClicked() }
        binding.soldOutView.binding.clSoldOutFavView.setOnClickListener(SoldOutClickListener(binding.soldOutView, item, 0))
        // One availability check drives both the sold-out module and the reserve button, so they
        // always agree.
        val unavailable = utils.DimensionUtils.isItemUnavailable(item)
        binding.soldOutView.visibility = if (unavailable) View.VISIBLE else View.GONE

        binding.btnPositive.text = DimensionUtils.getButtonText(activity, item, false)
        binding.btnPositive.isEnabled = !unavailable
    }
}
