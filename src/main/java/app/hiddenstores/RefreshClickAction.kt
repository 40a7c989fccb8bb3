/*
 * A click handler that asks the hidden stores view model to refresh, ignoring the clicked view.
 */
package app.hiddenstores

import android.view.View
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.HiddenStoresActivity

class RefreshClickAction(private val activity: HiddenStoresActivity) : (View) -> Unit
{
    override fun invoke(view: View) = activity.viewModel().refresh()
}
