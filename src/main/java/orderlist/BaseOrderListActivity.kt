/*
 * Gives order list screens a hook that pads the content view by the system bar insets.
 */
package orderlist

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/**
 * Base of the order history screen: its view model comes from the DI graph (activity.BaseActivity).
 * [onViewsReady] is called once the content view is set; it keeps the content clear of the system bars.
 */
abstract class BaseOrderListActivity : activity.BaseActivity() {

    open fun onViewsReady() {
        val content = findViewById<android.view.View>(android.R.id.content) ?: return
        // Only top and bottom are padded, and the insets are returned unconsumed, so child views
        // still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(content) { view, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(top = bars.top, bottom = bars.bottom)
            insets
        }
    }
}
