/*
 * Routes one click to an action chosen by kind.
 */
package h4

import android.view.View
import app.ui.base.UpdateFragment

/**
 * Click actions of the main screen's snackbars; [kind] picks the action. Kind 2 (the "update
 * downloaded" snackbar's action) installs the downloaded in-app update.
 */
class d_2(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // For kind 2, target must be an UpdateFragment or the cast throws; any other kind
            // matches no branch, so the click does nothing.
            2 -> (target as UpdateFragment).updateManager.completeUpdate()
        }
    }
}
