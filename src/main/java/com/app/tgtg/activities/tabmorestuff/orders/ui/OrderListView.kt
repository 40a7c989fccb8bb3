package com.app.tgtg.activities.tabmorestuff.orders.ui

import android.os.Bundle
import android.widget.FrameLayout
import app.ui.callbacks.BaseActivity
import app.orders.OrderListFragment

/** A screen holding the order list fragment; its back button (ClickRouter default route) leaves. */
open class OrderListView : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = android.R.id.content + 1 }
        setContentView(container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(container.id, OrderListFragment()).commit()
        }
    }
}
