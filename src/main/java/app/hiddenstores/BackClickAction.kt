/*
 * A click handler that forwards every view click to the hidden stores activity's back navigation.
 */
package app.hiddenstores

import android.view.View
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.HiddenStoresActivity

class BackClickAction(private val activity: HiddenStoresActivity) : (View) -> Unit
{
    override fun invoke(view: View) = activity.onBackPressed()
}
