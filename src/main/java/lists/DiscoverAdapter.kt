package lists

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import buckets.BucketItemView
import callbacks.BiCallback
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.item.response.Item

/**
 * The Discover list: one row per bucket ([DiscoverBucket] → [BucketItemView]) or a loading
 * placeholder for anything else (the BucketPlaceholder shown while loading).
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

    override fun getItemViewType(position: Int): Int = if (items[position] is DiscoverBucket) TYPE_BUCKET else TYPE_PLACEHOLDER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_BUCKET) {
            BucketHolder(BucketItemView(parent.context))
        } else {
            val frame = FrameLayout(parent.context)
            frame.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            frame.addView(ProgressBar(parent.context), FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            PlaceholderHolder(frame)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is BucketHolder) return
        val bucket = items[position] as DiscoverBucket
        val view = holder.view
        view.bucket = bucket
        view.itemAdapter.onItemClick = itemCallback
        view.itemAdapter.onFavoriteClick = selectCallback
        view.onShown = bucketCallback
        view.binding.bucketTitle.setOnClickListener { headerCallback?.invoke(view, bucket) }
    }

    override fun getItemCount(): Int = items.size

    companion object {
        const val TYPE_PLACEHOLDER = 0
        const val TYPE_BUCKET = 1
    }
}
