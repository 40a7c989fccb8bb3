package com.app.tgtg.activities.postpurchase.success.purchase

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import androidx.annotation.DrawableRes

/** Gives share targets a Uri for one of the app's images (an android.resource Uri of the drawable). */
class ShareImageProvider(private val context: Context) {
    fun imageUri(@DrawableRes resId: Int): Uri =
        Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(context.resources.getResourcePackageName(resId))
            .appendPath(context.resources.getResourceTypeName(resId))
            .appendPath(context.resources.getResourceEntryName(resId))
            .build()
}
