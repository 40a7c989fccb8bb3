/*
 * A retry action that does nothing when invoked.
 */
package app.orderlist

object FetchErrorRetry : () -> Unit {
    override fun invoke() {}
}
