/*
 * Adapts a lambda to TextWatcher, calling it with the edited text after each change.
 */
package u7

import android.text.Editable
import android.text.TextWatcher

/** A text watcher that reports each finished edit. */
class TextWatcherAdapter(private val afterChanged: (Editable?) -> Unit) : TextWatcher {
    /**
     * The before and during callbacks are left empty.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) = afterChanged(s)
}
