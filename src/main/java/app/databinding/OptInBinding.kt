/*
 * Binds the opt-in layout by looking up each view once in bind, and both inflate overloads end
 * there.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.app.tgtg.R

/** Views of the opt-in screen (layout opt_in_view). */
class OptInBinding private constructor(
    @JvmField val root: View,
    @JvmField val ivBack: ImageView,
    @JvmField val btnClose: ImageView,
    @JvmField val graphics: LottieAnimationView,
    @JvmField val ivImage: ImageView,
    @JvmField val tvTitle: TextView,
    @JvmField val tvDescription: TextView,
    @JvmField val btnPositive: Button,
    @JvmField val btnNegative: Button
) {

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): OptInBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): OptInBinding =
            bind(inflater.inflate(R.layout.opt_in_view, parent, attach))

        @JvmStatic
        fun bind(view: View): OptInBinding = OptInBinding(
            view,
            view.findViewById(R.id.ivBack),
            view.findViewById(R.id.btnClose),
            view.findViewById(R.id.graphics),
            view.findViewById(R.id.ivImage),
            view.findViewById(R.id.tvTitle),
            view.findViewById(R.id.tvDescription),
            view.findViewById(R.id.btnPositive),
            view.findViewById(R.id.btnNegative)
        )
    }
}
