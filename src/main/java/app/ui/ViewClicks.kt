package app.ui

import android.view.View
import sa.ViewUtils

/** Click binding as an extension; the same as ViewUtils.setOnClick. */
fun View.setOnClick(action: (View) -> Unit) = ViewUtils.setOnClick(this, action)
