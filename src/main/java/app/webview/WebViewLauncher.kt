/*
 * Shows a web page in an AlertDialog whose body is a WebView created for each call.
 */
package app.webview

import android.app.Activity
import android.app.AlertDialog
import android.webkit.WebView

/**
 * Opens an in-app web page: the page at [url] in a web view, in a full-screen popup titled with
 * [titleRes] (nothing without an address). [source] names what is shown (e.g. "privacy", "termsAndConditions").
 */
object WebViewLauncher {

    @JvmStatic
    fun open(activity: Activity, source: String, url: String?, titleRes: Int) {
        // Returns silently, so no dialog is attached to an activity that is going away and nothing
        // is shown without an address.
        if (activity.isFinishing || url == null) return
        val webView = WebView(activity)
        webView.tag = source
        webView.loadUrl(url)
        AlertDialog.Builder(activity)
            .setTitle(titleRes)
            .setView(webView)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
