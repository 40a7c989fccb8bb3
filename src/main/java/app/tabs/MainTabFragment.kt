/*
 * Builds its content as a bare FrameLayout wrapped in MainTabBinding and records the host when it
 * is a MainActivity. The binding exists only between onCreateView and onDestroyView, so users such
 * as PaddingAnimationListener must handle null. With any other host, mainActivity stays
 * uninitialised and reading it throws.
 */
package app.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.databinding.MainTabBinding
import com.app.tgtg.activities.main.MainActivity

/**
 * A tab of the main screen. Its content keeps clear of the bottom navigation bar: on each insets
 * change (ReportCallbacks.accept) the bottom padding animates to bar height + bottom inset.
 */
open class MainTabFragment : Fragment() {

    companion object {}

    lateinit var mainActivity: MainActivity

    @JvmField
    var binding: MainTabBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (activity as? MainActivity)?.let { mainActivity = it }
        val root = FrameLayout(inflater.context)
        binding = MainTabBinding(root)
        return root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
