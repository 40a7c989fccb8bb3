/*
 * Click handler for the description's allergens: each tap starts a new coroutine that shows the
 * allergens popup.
 */
package app.itemview.hilt

import android.view.View
import com.app.tgtg.activities.itemview.modules.DescriptionModuleView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AllergensClickAction(private val module: DescriptionModuleView) : (View) -> Unit {

    override fun invoke(p1: View) {
        this@AllergensClickAction.module.run {
            // Launches showAllergensPopup on the main dispatcher in a new scope, so it may suspend.
            CoroutineScope(Dispatchers.Main).launch {
                showAllergensPopup()
            }
        }
    }
}
