/*
 * Adapts a mixed list to RecyclerView. The view type comes from each entry's class, and only
 * bucket rows bind any data. Bucket rows receive the adapter's callbacks again on every bind, so a
 * callback set later reaches a row only at its next bind, except headerCallback, which is read at
 * tap time. Callers fill items and must notify the adapter themselves.
 */
package lists

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import bindings.DiscoverHowDoesItWorkBinding
import com.app.tgtg.R
import com.app.tgtg.activities.howdoesitwork.HowDoesItWorkActivity
import buckets.BucketItemView
import callbacks.BiCallback
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.item.response.Item

/**
 * The Discover list: one row per bucket ([DiscoverBucket] → [BucketItemView]) or a loading
 * placeholder for anything else (the BucketPlaceholder shown while loading); [HowItWorksCard] is the
 * "how does it work" card.
 * Taps go to the callbacks: [itemCallback] for an item card, [bucketCallback] when a bucket is
 * first seen, [headerCallback] for a bucket's title, [selectCallback] for a heart.
 */
class DiscoverAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    val items: MutableList<Any> = ArrayList()

    var itemCallback: BiCallback? = null
    var bucketCallback: ((DiscoverBucket) -> Unit)? = null
    var headerCallback: ((BucketItemView, DiscoverBucket) -> Unit)? = null
    var selectCallback: ((Item) -> Unit)? = null

    class BucketHolder(val view: BucketItemView) : RecyclerView.ViewHolder(view)
    class PlaceholderHolder(view: FrameLayout) : RecyclerView.ViewHolder(view)

    /** The row of the "how does it work" card, which opens that screen. */
    object HowItWorksCard

    /**
     * HowItWorksCard matches by equality with the singleton object; an entry of any other class,
     * such as the loading placeholder, gives 0.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is DiscoverBucket -> TYPE_BUCKET
        HowItWorksCard -> TYPE_HOW_IT_WORKS
        else -> TYPE_PLACEHOLDER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_BUCKET) {
            BucketHolder(BucketItemView(parent.context))
        } else if (viewType == TYPE_HOW_IT_WORKS) {
            // The binding is inflated only for its root, and the click listener is set once here
            // because the card has no data to bind.
            val card = DataBindingUtil.inflate<DiscoverHowDoesItWorkBinding>(
                LayoutInflater.from(parent.context), R.layout.discover_how_does_it_work, parent, false).root
            card.setOnClickListener {
                // The card uses the parent's context, which must be an Activity for this cast.
                val activity = it.context as Activity
                activity.startActivity(Intent(activity, HowDoesItWorkActivity::class.java))
                activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
            }
            // This anonymous holder is not a BucketHolder, so onBindViewHolder returns early for
            // it.
            object : RecyclerView.ViewHolder(card) {}
        } else {
            // The placeholder is a full-width frame with a centred spinner, built without a layout
            // file.
            val frame = FrameLayout(parent.context)
            frame.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            frame.addView(ProgressBar(parent.context), FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            PlaceholderHolder(frame)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholders and the card have nothing to bind.
        if (holder !is BucketHolder) return
        // The cast holds because only DiscoverBucket entries get TYPE_BUCKET, and RecyclerView
        // binds only holders of a matching type.
        val bucket = items[position] as DiscoverBucket
        val view = holder.view
        view.bucket = bucket
        // Assigned on every bind, so a recycled view takes the current callbacks, and a null
        // callback clears the old one.
        view.itemAdapter.onItemClick = itemCallback
        view.itemAdapter.onFavoriteClick = selectCallback
        view.onShown = bucketCallback
        // The listener captures this bind's bucket, and a later bind replaces it.
        view.binding.bucketTitle.setOnClickListener { headerCallback?.invoke(view, bucket) }
    }

    override fun getItemCount(): Int = items.size

    companion object {
        const val TYPE_PLACEHOLDER = 0
        const val TYPE_BUCKET = 1
        const val TYPE_HOW_IT_WORKS = 2
    }
}
