/*
 * Resumes a payment status check. It records the value it was resumed with, then asks the view
 * model for the status of the stored payment id. When no payment id is set, it returns false
 * without querying.
 */
package app.checkout.coroutines

import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel

class PaymentStatusContinuation(
    private val viewModel: PaymentViewModel
) {

    private var savedViewModel: PaymentViewModel? = null
    private var paymentId: String? = null
    private var startTime: Long = 0
    private var deadline: Long = 0
    private var attempts: Int = 0
    private var pollCount: Int = 0

    private var result: Any? = null
    private var label: Int = 0

    suspend fun resume(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return viewModel.getPaymentStatus(paymentId ?: return false)
    }
}
