package extensions

import android.view.View

fun View.setClickAction(action: View.OnClickListener) {
    setOnClickListener(action)
}
