package app.menu

import android.view.View
import app.callbacks.ViewActionRunnable

/** Kind 3: the More tab's mode switch flips between store and customer mode (ViewActionRunnable kind 1). */
class SwitchModeClickHandler(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            3 -> ViewActionRunnable(target, 1).run()
        }
    }
}
