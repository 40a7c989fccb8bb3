/*
 * setupInsets only forwards to the base activity's padContentByInsets.
 */
package e6

/** Base of the add-voucher screen: DI view models, and window insets applied as padding of the content. */
abstract class BaseActivity : activity.BaseActivity() {

    fun setupInsets() = padContentByInsets()
}
