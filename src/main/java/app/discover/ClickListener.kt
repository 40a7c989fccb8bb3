/*
 * Handles clicks according to a fixed kind: 0 ignores them, while any other value opens
 * RecommendationActivity from the view's hosting activity, flagged IS_FROM_DISCOVER, with a
 * right-to-left slide. The companion holds one shared instance of each kind.
 */
package app.discover

import app.ui.callbacks.BaseActivity
import android.content.Intent
import android.view.View
import com.app.tgtg.R
import com.app.tgtg.activities.recommendation.RecommendationActivity
import dagger.hilt.android.internal.managers.FragmentComponentManager

class ClickListener(private val kind: Int) : View.OnClickListener {
  override fun onClick(v: View?) {
    when (kind) {
      0 -> {
        // do nothing
      }
      else -> {
        // resolve the hosting activity from the view's context
        val activity = FragmentComponentManager.findActivity(v!!.context) as BaseActivity
        val intent = Intent(activity, RecommendationActivity::class.java)
        intent.putExtra("IS_FROM_DISCOVER", true)
        // The result returns to this activity's onActivityResult under request code 656.
        activity.startActivityForResult(intent, 656)
        activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
        return
      }
    }
  }

  companion object {
    val NO_OP = ClickListener(0)

    val OPEN_RECOMMENDATIONS = ClickListener(1)
  }
}
