/*
 * Together the two values cap a polling run at 30 × 2,000 ms, which is one minute.
 */
package polling

/**
 * Timing defaults for payment status polling: one status read every [intervalMillis], at most
 * [attempts] reads.
 */
object PollingDefaults {
    val intervalMillis: Long = 2_000L
    val attempts: Int = 30
}
