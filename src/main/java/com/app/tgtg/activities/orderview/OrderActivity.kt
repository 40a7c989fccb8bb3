package com.app.tgtg.activities.orderview

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import activity.BaseActivity
import app.checkout.ScreenUpdateObserver
import app.discover.AnimatorUpdateListener
import app.rating.RatingBottomSheet
import com.adyen.checkout.bcmc.CallbackDispatcher
import com.app.tgtg.R
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.order.OrderRatingItem
import com.app.tgtg.model.remote.order.OrderState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.play.core.review.ReviewManagerFactory
import details.DetailCardFragment
import g7.BackendClient
import kotlinx.coroutines.launch

/**
 * One order's screen (extra ORDERID): the loaded order sits in a bottom sheet whose peek height the
 * screen animates (through [bottomsheetBehavior]), its item, quantity and price shown while the
 * details switch is on ([showDetails], applied by ScreenUpdateObserver 3). A collected order that
 * is not rated yet shows five stars; a tap opens the rating sheet with that overall score (4 or 5: the positive flow).
 * A top (5-star) rating then launches the in-app review, with the token requested when the stars were offered.
 */
open class OrderActivity : BaseActivity(), DetailCardFragment.RatingListener {

    lateinit var bottomsheetBehavior: BottomSheetBehavior<FrameLayout>

    /** The order's rows (shown in the sheet). */
    @JvmField
    val adapter = adapters.OrderAdapter()

    /** The details switch's state. */
    val showDetails = MutableLiveData(false)

    /** The row asking for a rating (shown once the order is loaded, collected and not rated). */
    lateinit var rateRow: LinearLayout

    /** Keeps the in-app review token until a top rating launches the review flow. */
    private val reviewRequest = review.ReviewManager()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = CoordinatorLayout(this)
        val sheet = FrameLayout(this)
        val params = CoordinatorLayout.LayoutParams(
            CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.WRAP_CONTENT
        )
        bottomsheetBehavior = BottomSheetBehavior<FrameLayout>()
        params.behavior = bottomsheetBehavior
        val content = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        content.addView(SwitchCompat(this).apply {
            setText(R.string.order_show_details)
            setOnCheckedChangeListener { _, on -> showDetails.value = on }
        })
        content.addView(androidx.recyclerview.widget.RecyclerView(this).apply {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this@OrderActivity)
            adapter = this@OrderActivity.adapter
        })
        sheet.addView(content)
        // Once the order's rows are in, the sheet rises to its content's height, and follows it
        // when the details switch changes it (AnimatorUpdateListener 1 sets the peek height).
        sheet.addOnLayoutChangeListener { _, _, top, _, bottom, _, oldTop, _, oldBottom ->
            if (adapter.itemCount > 0 && bottom - top != oldBottom - oldTop) {
                ValueAnimator.ofInt(bottomsheetBehavior.peekHeight, bottom - top).apply {
                    addUpdateListener(AnimatorUpdateListener(this@OrderActivity, 1))
                    duration = 300L
                }.start()
            }
        }
        showDetails.observe(this, ScreenUpdateObserver(this, 3))
        rateRow = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; visibility = View.GONE }
        root.addView(rateRow)
        root.addView(sheet, params)
        setContentView(root)
        val orderId = intent.getStringExtra("ORDERID") ?: return
        lifecycleScope.launch {
            val order = try {
                BackendClient.apiService!!.getOrder(orderId).order
            } catch (e: Exception) {
                util.DimensionUtils.showError(this@OrderActivity, e)
                null
            }
            if (order != null) adapter.setOrder(order)
            if (order != null && order.state == OrderState.REDEEMED && order.isRated != true) showRateRow(order)
        }
    }

    private fun showRateRow(order: Order) {
        ReviewManagerFactory.create(this).requestReviewFlow().addOnCompleteListener(CallbackDispatcher(reviewRequest, 0))
        rateRow.addView(TextView(this).apply { setText(R.string.order_rating_bottomsheet_title_intro) })
        val stars = LinearLayout(this)
        for (score in 1..5) {
            stars.addView(ImageView(this).apply {
                setImageResource(R.drawable.star_deselected)
                setOnClickListener {
                    val rating = OrderRatingItem(overall = OrderRatingItem.Score(score))
                    RatingBottomSheet(this@OrderActivity, order, rating, lifecycleScope, this@OrderActivity, score >= 4).show()
                }
            })
        }
        rateRow.addView(stars)
        rateRow.visibility = View.VISIBLE
    }

    override fun onRatingClosed(rated: Boolean, isNotFreshFeedbackSend: Boolean) {
        if (rated) rateRow.visibility = View.GONE
    }

    override fun onOverallRated(isTopRating: Boolean) {
        rateRow.visibility = View.GONE
        if (isTopRating) reviewRequest.reviewInfo?.let { ReviewManagerFactory.create(this).launchReviewFlow(this, it) }
    }

    /** A view of this screen by id (null when absent). */
    fun findCachedView(id: Int): android.view.View? = findViewById(id)

    companion object {
        const val EXTRA_ORDER_ID = "orderId"
        const val DEFAULT_FLAGS = 0
    }
}
