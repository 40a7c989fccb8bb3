/*
 * Turns a mutable list of item entries into list rows. onCreateViewHolder builds a store-card
 * holder when the view type equals the base class's itemType, and a loading holder for type 0. The
 * base class also receives the list and the change callback. ItemViewHolder.bind takes one entry,
 * creates an ItemRowModel for click handling, and writes the card's images, names, pickup text and
 * colour, prices, stock, labels, rating, distance and accessibility description. Views that appear
 * only under a condition get their visibility set in both cases, so a recycled card does not keep
 * the previous entry's layout.
 */
package app.discover.item

import adapters.ItemAdapterBase
import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.ItemState
import app.databinding.BaseStoreCardBinding
import app.databinding.LoadingItemBinding
import entries.ItemEntry
import app.formatting.PriceFormatter
import app.utils.DateFormatter
import utils.DimensionUtils
import viewutils.setOnFavoriteClickListener
import viewutils.setVisible
import java.text.DecimalFormat

/**
 * Adapter for the favourites list that shows store cards for items and a loading row.
 */
class ItemAdapter(val itemChangedCallback: ItemChangedCallback, val items: MutableList<ItemEntry>) : ItemAdapterBase(itemChangedCallback, items) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only these two view types can be created, and any other value throws
        // IllegalStateException; if itemType were 0, this first branch would win.
        return if (viewType == itemType) { // item holder
            // Inflated against the list (not attached), so the card's XML root keeps its layout
            // params.
            ItemViewHolder(BaseStoreCardBinding.inflate(LayoutInflater.from(parent.context), parent, false), itemChangedCallback)
        } else if (viewType == 0) { // loader holder
            // The loading row is also inflated without being attached, and it gets no callback
            // because it shows no item.
            LoadingHolder(LoadingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else throw IllegalStateException("view not set")
    }

    /**
     * The card binding and the callback are passed to the base holder and to each ItemRowModel
     * that bind creates.
     */
    class ItemViewHolder(private val binding: BaseStoreCardBinding, private val callback: ItemChangedCallback) : ViewHolderBase(binding, callback) {

        /**
         * A null object, or an entry whose item is null, leaves the card untouched, so it keeps
         * whatever the previous bind wrote. A non-null object that is not an ItemEntry makes the
         * cast throw.
         */
        override fun bind(`object`: Any?) {

            (`object` as ItemEntry?)?.item?.let { item ->

                val itemRowModel = ItemRowModel(item, binding, callback)
                // The image loaders below take an Activity, so the card's context is resolved to
                // its hosting activity; the non-null cast throws if the lookup does not yield an
                // Activity.
                val activity = dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(binding.root.context) as Activity
                val pickUpInterval = item.pickupInterval

                // cover picture
                DimensionUtils.resetImage(binding.ivStoreCoverImage)
                DimensionUtils.loadCoverImage(activity, item.information.coverPicture.currentUrl, binding.ivStoreCoverImage)

                // logo picture
                DimensionUtils.resetImage(binding.ivStoreLogo)
                DimensionUtils.loadLogo(activity, item.logoPicture.currentUrl, binding.ivStoreLogo)

                // store name
                if (DimensionUtils.isBlank(item.store.storeNameAndBranch)) {
                    // A blank store name hides the view rather than leaving an empty line. The
                    // accessibility text below still uses the name unchecked.
                    binding.storeName.visibility = View.GONE
                } else {
                    binding.storeName.text = item.store.storeNameAndBranch
                    binding.storeName.visibility = View.VISIBLE
                }

                // item name
                binding.itemName.text = DimensionUtils.itemNameText(binding.root.context, item)
                binding.itemName.visibility = View.VISIBLE

                // Pickup times
                val itemState: ItemState? = item.itemState

                // The pickup view is always shown; only its text switches between the closed label
                // and a time.
                binding.pickupTimes.visibility = View.VISIBLE
                // Either missing end of the interval counts as closed, just like INACTIVE_TODAY.
                // Because intervalStart was checked non-null here, the else branch can use !! on
                // it.
                if (itemState == ItemState.INACTIVE_TODAY || pickUpInterval.intervalStart == null || pickUpInterval.intervalEnd == null) {
                    binding.pickupTimes.text = binding.root.context.getString(R.string.store_item_label_closed)
                } else {
                    binding.pickupTimes.text = with(binding.root) {
                        when {
                            // "Today" is checked before "tomorrow". A start on any other day gets
                            // the full interval formatted with the item state, with true as the
                            // last argument here and false in the accessibility text.
                            DateFormatter.isToday(pickUpInterval.intervalStart!!) -> {
                                context.getString(R.string.discover_pickup_time_today).format(DateFormatter.formatPickupTime(context, pickUpInterval))
                            }
                            DateFormatter.isTomorrow(pickUpInterval.intervalStart!!) -> {
                                context.getString(R.string.discover_pickup_time_tomorrow).format(DateFormatter.formatPickupTime(context, pickUpInterval))
                            }
                            else -> {
                                DateFormatter.formatPickupInterval(context, pickUpInterval, itemState, true)
                            }
                        }
                    }
                }

                // The colour depends only on whether the pickup start is past: black if it is,
                // dark brand green otherwise, whichever text was chosen above.
                val pickupTimeOver = DateFormatter.isPast(pickUpInterval.intervalStart)
                binding.pickupTimes.setTextColor(ContextCompat.getColor(binding.pickupTimes.context, if (pickupTimeOver) android.R.color.black else R.color.brand_green_dark))

                // Price
                binding.price.text = PriceFormatter.formatPrice(item.information.displayPrice, 1)
                // Price turns gray when DimensionUtils.isAvailable is false. The same check dims
                // the cover and the gradient to 0.4 alpha below.
                binding.price.setTextColor(ContextCompat.getColor(binding.root.context, if (!DimensionUtils.isAvailable(item)) R.color.gray else R.color.brand_green_dark))

                // Fav icon
                binding.favIcon.setFavorite(item.favorite, false)

                // Stock image
                binding.stockImage.visibility = if (item.isLastChange) View.VISIBLE else View.GONE
                // When the start is present and not yet past, the stock text becomes the
                // collection date: the start is parsed, formatted, and filled into the date
                // string. Otherwise stockText supplies it, with false here and true in the
                // accessibility text.
                if (item.pickupInterval.intervalStart != null && !DateFormatter.isPast(item.pickupInterval.intervalStart)) {
                    val dateFormatted = DateFormatter.formatDate(DateFormatter.parseDate(item.pickupInterval.intervalStart))
                    binding.stockText.text = String.format(binding.root.context.getString(R.string.discover_bucket_collection_in_certain_date), dateFormatted)
                } else {
                    binding.stockText.text = DimensionUtils.stockText(binding.root.context, item, false)
                }

                binding.stockLayout.background = DimensionUtils.stockBackground(binding.root.context, item, 8)

                // New label
                binding.newLabel.visibility = if (item.itemIsNew) View.VISIBLE else View.GONE

                // Old price
                item.information.displayValue?.let { displayValue ->
                    if (displayValue.minorUnits != 0) {
                        // The old price is shown only when displayValue exists and its minor units
                        // are non-zero; a value of 0 minor units hides it.
                        binding.oldPrice.text = PriceFormatter.formatPrice(displayValue, 1)
                        // The flags are OR-ed, so the strike-through bit is added while the view's
                        // other paint flags are kept; repeating this on a recycled view changes
                        // nothing.
                        binding.oldPrice.paintFlags = binding.oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        binding.oldPrice.visibility = View.VISIBLE
                    } else {
                        binding.oldPrice.visibility = View.GONE
                    }
                } ?: run {
                    // A null displayValue hides the old price just as a zero value does.
                    binding.oldPrice.visibility = View.GONE
                }

                // Opacity of unavailable items
                binding.ivStoreCoverImage.alpha = if (DimensionUtils.isAvailable(item)) 1f else 0.4f
                binding.gradient.alpha = if (DimensionUtils.isAvailable(item)) 1f else 0.4f

                // Distance value
                binding.distance.text = PriceFormatter.formatDistance(item.distance)

                // A distance of exactly 0.0 hides the distance text. Below, it also hides the
                // separator and spacer next to the rating.
                if (item.distance == 0.0) {
                    binding.distance.setVisible(false)
                } else {
                    binding.distance.setVisible(true)
                }

                // The rating group appears only for a non-null averageOverallRating. The separator
                // and spacer then show only if the distance is non-zero, so they never stand
                // beside a hidden distance.
                val storeRating = item.information.averageOverallRating
                if (storeRating != null) {
                    binding.itemRating.setVisible(true)
                    binding.ratingIcon.setVisible(true)
                    binding.distanceSeparator.setVisible(true)
                    binding.space.setVisible(true)

                    // "#.0" always prints exactly one decimal and drops a zero integer part: 4.25
                    // becomes "4.2" under DecimalFormat's default half-even rounding, and 0.5
                    // becomes ".5".
                    val decimalFormat = DecimalFormat("#.0")
                    binding.itemRating.text = decimalFormat.format(storeRating.rating)

                    if (item.distance == 0.0) {
                        binding.distanceSeparator.setVisible(false)
                        binding.space.setVisible(false)
                    } else {
                        binding.distanceSeparator.setVisible(true)
                        binding.space.setVisible(true)
                    }
                } else {
                    binding.itemRating.setVisible(false)
                    binding.ratingIcon.setVisible(false)
                    binding.distanceSeparator.setVisible(false)
                    binding.space.setVisible(false)
                }

                // Fav icon click
                binding.favIcon.setOnFavoriteClickListener { itemRowModel.onFavoriteClick() }

                // Accessibility
                val context: Context = binding.root.context
                // The description joins store name, item name, stock, pickup interval, distance,
                // sale price and regular value, each followed by "... ". Unlike the visible card,
                // every part is added regardless of a blank name, zero distance or missing value.
                var contentDescription = item.store.storeNameAndBranch + "... "
                contentDescription += DimensionUtils.itemNameText(context, item) + "... "
                contentDescription += DimensionUtils.stockText(context, item, true) + "... "
                contentDescription += DateFormatter.formatPickupInterval(context, item.pickupInterval, item.itemState, false) + "... "
                contentDescription += PriceFormatter.formatDistance(item.distance) + "... "
                contentDescription += context.getString(R.string.voice_over_sale_price).format(PriceFormatter.formatPrice(item.information.displayPrice, 1)) + "... "
                contentDescription += context.getString(R.string.voice_over_regular_value).format(PriceFormatter.formatPrice(item.information.displayValue, 1)) + "... "

                // On row short click
                with(binding.root) {
                    // The left side is the root view's property; the bare name on the right is the
                    // local string built above.
                    this.contentDescription = contentDescription
                    // Row clicks and favourite clicks both go to the ItemRowModel created in this
                    // bind, so each bind replaces both listeners.
                    setOnClickListener { itemRowModel.onItemClick() }
                }
            }
        }

        override fun release() {

        }
    }

}
