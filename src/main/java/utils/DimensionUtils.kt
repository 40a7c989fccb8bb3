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
}
