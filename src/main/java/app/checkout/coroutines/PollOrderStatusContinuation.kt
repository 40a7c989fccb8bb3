/*
 * Resumes order-status polling. It records the value it was resumed with, then returns whatever
 * the view model's pollOrderStatus gives for the stored payment id, which may be null.
 */
package app.checkout.coroutines

import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel

class PollOrderStatusContinuation(
    private val viewModel: PaymentViewModel
) {

    private var savedViewModel: PaymentViewModel? = null
    private var paymentId: String? = null
    private var startTime: Long = 0
    private var deadline: Long = 0
    private var attempts: Int = 0

    private var result: Any? = null
    private var label: Int = 0

    suspend fun resume(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return viewModel.pollOrderStatus(paymentId)
    }
}
