/*
 * Wraps one step: on invoke, it starts the payment view model's order starter.
 */
package app.checkout.coroutines

import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel

class PayForOrderStartCoroutine(
    private val viewModel: PaymentViewModel
) {

    private var label: Int = 0

    suspend operator fun invoke() {
        viewModel.orderStarter.start()
    }
}
