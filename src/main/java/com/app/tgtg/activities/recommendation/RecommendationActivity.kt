package com.app.tgtg.activities.recommendation

import android.content.Intent
import android.os.Bundle
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import activity.BaseActivity
import app.checkout.PaymentUiObserver
import app.checkout.ScreenUpdateObserver
import app.checkout.UiEventObserver
import app.recommendation.RecommendationSelectorCollectionTimeView
import app.ui.handlers.ClickRouter
import com.adyen.checkout.issuerlist.a_2
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.model.remote.UserItemPreferences
import utils.DimensionUtils

/**
 * The recommendation preferences screen: the user's item preferences as the backend holds them,
 * each choice with whether it is picked. A tap changes the choice and saves the preferences; once
 * saved, the screen's result is OK, which makes Discover (request 656) load its buckets again.
 */
open class RecommendationActivity : BaseActivity() {

    val viewModel: RecommendationViewModel by viewModels()

    val isFromDiscover: Boolean get() = intent?.getBooleanExtra(EXTRA_IS_FROM_DISCOVER, false) == true

    /** The user's item preferences as last received from the backend. */
    var preferences: UserItemPreferences? = null

    /** The choices shown now. */
    var shown: UserItemPreferences? = null

    private lateinit var choices: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recommendation)
        choices = findViewById(R.id.recommendationChoices)
        viewModel.preferences.observe(this, ScreenUpdateObserver(this, 5))
        viewModel.filter.observe(this, a_2(this, 7))
        viewModel.filter.observe(this, PaymentUiObserver(this, 6))
        viewModel.saved.observe(this, UiEventObserver(this, 6))
        viewModel.error.observe(this) { DimensionUtils.showError(this, it) }
    }

    /** A collection-time choice was tapped. */
    fun onCollectionTimeSelected(view: RecommendationSelectorCollectionTimeView) = select(view.timeKey)

    private fun select(key: String) {
        shown?.let { viewModel.filter.value = it.toggled(key) }
    }

    fun applyPreferences(preferences: UserItemPreferences) = applyPreferences(preferences, false)

    /** Shows [preferences] as the backend holds them; [changed] (saved by the user) makes the result OK. */
    fun applyPreferences(preferences: UserItemPreferences, changed: Boolean) {
        this.preferences = preferences
        applyFilter(preferences)
        if (changed) {
            setResult(RESULT_OK, Intent().putExtra("refresh", true))
            // Discover (wherever this screen was opened from) reloads on its next resume.
            MainActivity.shouldRefreshDiscover = true
        }
    }

    /** The user changed a choice: the preferences are saved as they are now. */
    fun onFilterChanged(preferences: UserItemPreferences) = viewModel.save(preferences)

    /** Shows the choices of [filter], each with whether it is picked. */
    fun applyFilter(filter: UserItemPreferences) {
        shown = filter
        choices.removeAllViews()
        for ((title, list) in listOf(
            R.string.recommendation_item_categories to filter.itemCategories,
            R.string.recommendation_dietary_preferences to filter.dietaryPreferences
        )) {
            if (list.isNullOrEmpty()) continue
            choices.addView(TextView(this).apply { setText(title) })
            for (choice in list) choices.addView(CheckBox(this).apply {
                text = choice.title ?: choice.key
                isChecked = choice.selected
                setOnClickListener { select(choice.key) }
            })
        }
        if (filter.collectionTimes.isNullOrEmpty()) return
        choices.addView(TextView(this).apply { setText(R.string.recommendation_collection_times) })
        for (time in filter.collectionTimes) choices.addView(RecommendationSelectorCollectionTimeView(this).apply {
            tag = time.key
            text = time.title ?: time.key
            isSelected = time.selected
            setOnClickListener(ClickRouter(this@RecommendationActivity, 4))
        })
    }

    companion object {
        const val EXTRA_IS_FROM_DISCOVER = "IS_FROM_DISCOVER"
        const val DEFAULT_FLAGS = 0
    }
}
