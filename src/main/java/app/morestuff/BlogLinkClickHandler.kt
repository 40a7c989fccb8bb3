package app.morestuff

import android.view.View
import app.webview.WebViewLauncher
import com.app.tgtg.R

/** Kind 0: opens [url] (the blog) in the in-app web view; nothing when there is no address. */
class BlogLinkClickHandler(private val fragment: MoreStuffFragment, private val url: String?, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val address = url
                if (address.isNullOrEmpty()) return
                WebViewLauncher.open(fragment.requireActivity(), "blog", address, R.string.more_stuff_menu_item_blog)
            }
        }
    }
}
