package app.databinding

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** Views of one unlocked-store row (layout hidden_store_list_item). */
class HiddenStoreItemBinding(
    @JvmField val root: LinearLayout,
    @JvmField val container: ConstraintLayout,
    @JvmField val ivDelete: ImageView,
    @JvmField val ivOpen: ImageView,
    @JvmField val ivStoreLogo: ImageView,
    @JvmField val tvTitle: TextView
)
