/*
 * A retry action that does nothing when invoked.
 */
package app.orderlist

object EmptyListRetry : () -> Unit {
    override fun invoke() {}
}
