package com.app.tgtg.activities.orderview

import android.os.Bundle
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import activity.BaseActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * One order's screen: its details sit in a bottom sheet whose peek height the screen animates
 * (through [bottomsheetBehavior]).
 */
open class OrderActivity : BaseActivity() {

    lateinit var bottomsheetBehavior: BottomSheetBehavior<FrameLayout>

    /** The order's rows (shown in the sheet). */
    @JvmField
    val adapter = adapters.OrderAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = CoordinatorLayout(this)
        val sheet = FrameLayout(this)
        val params = CoordinatorLayout.LayoutParams(
            CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.WRAP_CONTENT
        )
        bottomsheetBehavior = BottomSheetBehavior<FrameLayout>()
        params.behavior = bottomsheetBehavior
        sheet.addView(androidx.recyclerview.widget.RecyclerView(this).apply {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this@OrderActivity)
            adapter = this@OrderActivity.adapter
        })
        root.addView(sheet, params)
        setContentView(root)
    }

    /** A view of this screen by id (null when absent). */
    fun findCachedView(id: Int): android.view.View? = findViewById(id)

    companion object {
        const val EXTRA_ORDER_ID = "orderId"
        const val DEFAULT_FLAGS = 0
    }
}
