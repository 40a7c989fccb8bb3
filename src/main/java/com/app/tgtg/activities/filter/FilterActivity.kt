/*
 * Shows the filter layout and closes with RESULT_OK, either from the button or from
 * onFilterApplied. Only onFilterApplied writes FilterState.instance, while onFilterChanged merely
 * keeps the latest choice in pendingFilter.
 */
package com.app.tgtg.activities.filter

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.app.tgtg.R

/**
 * The discover filter screen (layout filter_activity): a toolbar on top and the apply button
 * (btnPositive) at the bottom; the result goes back under [REQUEST_CODE].
 */
class FilterActivity : AppCompatActivity() {

    companion object {
        const val REQUEST_CODE = 1212
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.filter_activity)
        // The button closes with OK without storing pendingFilter.
        findViewById<View>(R.id.btnPositive).setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }
    }

    /** The filters as last changed on this screen (not applied yet). */
    var pendingFilter: filters.FilterState? = null

    /** The user changed a filter: keep it until it is applied. */
    fun onFilterChanged(filter: filters.FilterState) {
        pendingFilter = filter
    }

    /** The filters were applied: they become the current ones and the screen closes with OK. */
    fun onFilterApplied(filter: filters.FilterState) {
        // Written to the shared FilterState.instance before finish, so it is already set when the
        // result is delivered.
        filters.FilterState.instance = filter
        setResult(RESULT_OK)
        finish()
    }

    /** A view of this screen's layout by id (null when absent). */
    fun findCachedViewById(id: Int): View? = findViewById(id)
}
