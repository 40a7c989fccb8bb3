/*
 * Builds the header's view in code: a single-line field inside a LinearLayout. The field's Done
 * key goes to EditorActionHandler, and the field gaining focus marks the header expanded. query
 * reads the live view, so it is empty before onCreateView and after the view is destroyed.
 */
package app.ui.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.app.tgtg.R

/**
 * A search header: a text field (id searchText) that expands; Done runs [onSearch] with this
 * fragment (EditorActionHandler type 0) and collapses the header.
 */
open class SearchHeaderFragment : Fragment() {

    /** What a search does; the fragment is passed so the query can be read from [query]. */
    @JvmField
    var onSearch: (SearchHeaderFragment) -> Unit = {}

    /**
     * Changed only through setExpanded, including the call the field's focus listener makes.
     */
    var isExpanded: Boolean = false
        private set

    /** The current search text. */
    val query: String
        get() = (findCachedViewById(R.id.searchText) as? EditText)?.text?.toString() ?: ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context)
        val field = EditText(inflater.context).apply {
            id = R.id.searchText
            imeOptions = EditorInfo.IME_ACTION_DONE
            setSingleLine()
            setOnEditorActionListener(EditorActionHandler(this@SearchHeaderFragment, 0))
            setOnFocusChangeListener { _, hasFocus -> if (hasFocus) setExpanded(true) }
        }
        root.addView(field, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return root
    }

    /**
     * Looks the id up in the current view on every call and returns null while the fragment has no
     * view.
     */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    /** Expands the header for typing, or collapses it (and drops the field's focus). */
    fun setExpanded(expanded: Boolean) {
        isExpanded = expanded
        // Focus is cleared only on collapse. Losing focus does not call setExpanded(true), so this
        // cannot re-expand the header.
        if (!expanded) findCachedViewById(R.id.searchText)?.clearFocus()
    }
}
