/*
 * start does nothing while action is null; otherwise it suspends until action finishes.
 */
package checkout

/** Starts the payment of the pending order: runs [action], which the payment sheet sets. */
class OrderStarter {
    var action: (suspend () -> Unit)? = null

    suspend fun start() {
        action?.invoke()
    }
}
