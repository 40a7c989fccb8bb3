package share

import android.graphics.drawable.Drawable

/** An app that can receive a share: its icon and the activity that handles it. */
data class ShareTarget(val icon: Drawable?, val activityName: String)
