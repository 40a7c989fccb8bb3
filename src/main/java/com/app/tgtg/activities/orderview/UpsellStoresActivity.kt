package com.app.tgtg.activities.orderview

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import adapters.ItemAdapter
import com.app.tgtg.R

/**
 * "More stores like this" after an order (layout upsell_stores_activity): the upsell list (rvView)
 * and a spinner (loadingProgressBar) until the list arrives.
 */
class UpsellStoresActivity : AppCompatActivity() {

    @JvmField
    val adapter: ItemAdapter<Any> = ItemAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.upsell_stores_activity)
    }

    /** A view of this screen's layout by id (null when absent). */
    fun findCachedViewById(id: Int): View? = findViewById(id)
}
