/*
 * setupUi does nothing but call the inherited padContentByInsets.
 */
package paymentmethods

/** Base of the payment details screen: DI view models, a coroutine scope, and the insets on the content. */
abstract class BaseActivity : activity.BaseActivity() {

    fun setupUi() = padContentByInsets()
}
