package utils

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.view.Window
import androidx.core.content.ContextCompat

object DimensionUtils {

    @JvmStatic
    fun getDeviceInfo(context: Context): String =
        "${Build.MANUFACTURER} ${Build.MODEL}; Android ${Build.VERSION.RELEASE}; ${context.packageName}"

    @JvmStatic
    fun setStatusBarColor(window: Window, context: Context, colorRes: Int) {
        window.statusBarColor = ContextCompat.getColor(context, colorRes)
    }

    @JvmStatic
    fun isReleaseBuild(context: Context): Boolean =
        context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE == 0

    /** True when [email] is not an e-mail address (name@domain.tld). */
    @JvmStatic
    fun isInvalidEmail(email: String): Boolean = !android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /** Hides the soft keyboard from the activity's focused view, if any. */
    @JvmStatic
    fun hideKeyboard(activity: android.app.Activity) {
        val view = activity.currentFocus ?: return
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager?
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
