package app.menu

import android.view.View
import app.morestuff.MoreStuffFragment
import app.morestuff.BlogLinkClickHandler
import config.AppConfig

/** Kind 4: the More tab's blog entry opens the blog of the app settings (nothing without one). */
class BlogClickHandler(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            4 -> BlogLinkClickHandler(target as MoreStuffFragment, AppConfig.instance.config.blogUrl, 0).onClick(v)
        }
    }
}
