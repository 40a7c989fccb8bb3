package utils

import android.app.Activity
import android.content.Context
import android.view.Window

/** Hides the soft keyboard of this screen. */
fun Activity.hideSoftKeyboard() = DimensionUtils.hideKeyboard(this)

/** True when the device has a connected network. */
fun Context.isConnectedToInternet(): Boolean = DimensionUtils.isOnline(this)

/** Colours the status bar with the colour resource [colorRes]. */
fun Window.setStatusBarColor(context: Context, colorRes: Int) = DimensionUtils.setStatusBarColor(this, context, colorRes)

/** Colours the system bars (status bar) of this window with the colour resource [colorRes]. */
fun Window.setSystemBarColor(context: Context, colorRes: Int) = DimensionUtils.setStatusBarColor(this, context, colorRes)
