/*
 * Wraps a toolbar view that the caller already found and looks up its title and back arrow inside
 * it when bound.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.app.tgtg.R

/** The account screens' toolbar (a title and a back arrow). */
class ToolbarBinding private constructor(@JvmField val toolbar: View) {
    @JvmField val toolbarText: TextView = toolbar.findViewById(R.id.toolbarText)
    @JvmField val backButton: ImageView = toolbar.findViewById(R.id.backButton)
    /**
     * title is the same TextView as toolbarText, kept under a second name; nothing else is looked
     * up for it.
     */
    @JvmField val title: TextView = toolbarText

    companion object {
        @JvmStatic
        fun bind(view: View): ToolbarBinding = ToolbarBinding(view)
    }
}
