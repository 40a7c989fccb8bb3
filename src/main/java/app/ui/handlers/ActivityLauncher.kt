/*
 * Reified T lets callers write launchActivity<SomeActivity>() without passing a Class object.
 */
package app.ui.handlers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Starts activity [T]. From a context that is not an activity the intent gets NEW_TASK.
 */
inline fun <reified T : Activity> Context.launchActivity(extras: Bundle? = null) {
    val intent = Intent(this, T::class.java)
    if (extras != null) {
        intent.putExtras(extras)
    }
    // Starting an activity from a non-activity context without NEW_TASK throws an
    // AndroidRuntimeException.
    if (this !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    startActivity(intent)
}
