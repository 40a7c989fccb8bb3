package app.itemview.hilt

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.app.tgtg.model.remote.item.response.Item

abstract class ItemModuleView(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet) {

    /**
     * Null until assigned. AddressClickAction asserts it non-null on click.
     */
    var item: Item? = null
}
