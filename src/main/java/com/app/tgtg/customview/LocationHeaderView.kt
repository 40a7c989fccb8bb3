/*
 * Horizontal header with a city text and a radius text; each time it is attached to a window it
 * refreshes both from settings.UserSettings, and callers can also set them directly.
 */
package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.rating.LocationChangeListener
import app.ui.setOnClick

/**
 * Header showing the chosen city and search radius; a tap asks the owner to change the location
 * through [onChangeLocation].
 */
class LocationHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    var onChangeLocation: (() -> Unit)? = null

    private val cityName = TextView(context)
    private val radius = TextView(context)

    init {
        orientation = HORIZONTAL
        addView(cityName)
        addView(radius)
        setOnClick(LocationChangeListener(this))
    }

    /** Shows the location and radius the user chose (the settings' values). */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateCityName(settings.UserSettings.getSelectedLocation())
        // A radius of zero or less skips the update and leaves whatever radius text was already
        // there.
        settings.UserSettings.getSelectedRadius().takeIf { it > 0 }?.let { setRadius(it) }
    }

    fun updateCityName(name: String?) {
        cityName.text = name
    }

    fun setRadius(radiusKm: Double) {
        // Uses the default locale: 2.5 shows as " · 2.5 km", or as " · 2,5 km" where the comma is
        // the decimal sign.
        radius.text = String.format(" · %.1f km", radiusKm)
    }

    companion object {
        @JvmField
        val TAG: String = "LocationHeaderView"
    }
}
