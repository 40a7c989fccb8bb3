/*
 * Callable action that closes the popup; it throws if popupWindow is unset.
 */
package app.rating

class DismissPopupAction(
    val popup: DebugPopUpWindow
) : () -> Unit {
    override fun invoke() {
        popup.popupWindow!!.dismiss()
    }
}
