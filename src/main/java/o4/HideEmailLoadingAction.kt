/*
 * A no-argument function object that hides the given e-mail access screen's loading indicator when
 * invoked.
 */
package o4

import android.view.View
import com.app.tgtg.activities.login.email.EmailAccessActivity

class HideEmailLoadingAction(private val activity: EmailAccessActivity) : () -> Unit {
    override fun invoke(){
        // Throws if the binding is null. GONE also removes the view's layout space.
        activity.binding!!.loading.visibility = View.GONE
    }
}
