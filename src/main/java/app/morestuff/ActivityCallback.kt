package app.morestuff

import androidx.core.view.updatePadding
import app.ui.callbacks.BaseActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * The More tab's handler of its host's events: a window insets change keeps the tab's content
 * below the status bar.
 */
class ActivityCallback(private val fragment: MoreStuffFragment, private val activity: BaseActivity) : Consumer<Any> {
    override fun accept(event: Any) {
        if (event is BaseActivity.InsetsEvent) {
            fragment.view?.updatePadding(top = event.topInset)
        }
    }
}
