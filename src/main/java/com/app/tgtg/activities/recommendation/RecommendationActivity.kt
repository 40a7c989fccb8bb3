package com.app.tgtg.activities.recommendation

import android.os.Bundle
import android.widget.LinearLayout
import activity.BaseActivity

/**
 * The recommendation preferences screen. Opened from Discover with IS_FROM_DISCOVER = true, for a
 * result (request 656).
 */
open class RecommendationActivity : BaseActivity() {

    val isFromDiscover: Boolean get() = intent?.getBooleanExtra(EXTRA_IS_FROM_DISCOVER, false) == true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(this).apply { orientation = LinearLayout.VERTICAL })
    }

    /** The collection times the user picked (keys), toggled by tapping a choice. */
    val selectedCollectionTimes: MutableSet<String> = linkedSetOf()

    /** A collection-time choice was tapped: toggle it. */
    fun onCollectionTimeSelected(view: app.recommendation.RecommendationSelectorCollectionTimeView) {
        view.isSelected = !view.isSelected
        if (view.isSelected) selectedCollectionTimes.add(view.timeKey) else selectedCollectionTimes.remove(view.timeKey)
    }

    /** The user's item preferences as last received (shared observers of the preferences). */
    var preferences: com.app.tgtg.model.remote.UserItemPreferences? = null

    fun applyPreferences(preferences: com.app.tgtg.model.remote.UserItemPreferences) = applyPreferences(preferences, false)

    /** Shows [preferences]; [changed] marks them as changed by the user, so the caller gets OK back. */
    fun applyPreferences(preferences: com.app.tgtg.model.remote.UserItemPreferences, changed: Boolean) {
        this.preferences = preferences
        if (changed) setResult(RESULT_OK)
    }

    /** The user changed a filter of the preferences. */
    fun onFilterChanged(preferences: com.app.tgtg.model.remote.UserItemPreferences) = applyPreferences(preferences, true)

    companion object {
        const val EXTRA_IS_FROM_DISCOVER = "IS_FROM_DISCOVER"
        const val DEFAULT_FLAGS = 0
    }
}
