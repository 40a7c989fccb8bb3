// Checkout test helpers: from the launcher through Discover to an item's screen, its checkout sheet and its payment sheet.
package com.app.tgtg.checkout

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.checkout.EmbeddedCheckoutFragment
import app.checkout.PaymentFragment
import cards.ItemCard
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessActivity
import com.app.tgtg.await
import com.app.tgtg.mainActivity
import com.app.tgtg.texts
import com.app.tgtg.views
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Launcher → Discover → the card of the item named [name]: its item screen, set up, with the item loaded. */
fun itemScreenFromDiscover(name: String): ActivityController<ItemViewActivity> {
    val main = mainActivity()
    await("buckets") { name in texts(main.window.decorView) }
    views(main.window.decorView, ItemCard::class.java).first { name in texts(it) }.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    val controller = Robolectric.buildActivity(ItemViewActivity::class.java, shadowOf(main).nextStartedActivity).setup()
    await("item") { controller.get().viewModel.item.value != null }
    return controller
}

/** Reserve on the item screen: its checkout sheet, with the prices loaded. */
fun checkoutSheet(screen: ItemViewActivity): EmbeddedCheckoutFragment {
    screen.findViewById<View>(R.id.btnPositive).performClick()
    await("checkout sheet") { screen.supportFragmentManager.findFragmentByTag("CHECKOUT") != null }
    val checkout = screen.supportFragmentManager.findFragmentByTag("CHECKOUT") as EmbeddedCheckoutFragment
    await("prices") { checkout.viewModel.pricesLoaded }
    return checkout
}

/** Past the notices: the quantity step. */
fun EmbeddedCheckoutFragment.toQuantityStep(): EmbeddedCheckoutFragment {
    binding!!.btnAllergensPositive.performClick()
    await("quantity step") { currentStep == 1 }
    return this
}

/** Buy: the payment option labelled [method] is tapped (null: the default method goes on by itself). */
fun EmbeddedCheckoutFragment.buy(method: String?) {
    binding!!.btnBuy.performClick()
    if (method == null) return
    await("payment options") { binding!!.optionList.childCount > 0 }
    views(binding!!.optionList, TextView::class.java).first { it.text == method }.let { it.parent as View }.performClick()
}

/** Buy with [method] (null: the default one): the payment sheet that opens. */
fun EmbeddedCheckoutFragment.paymentSheet(method: String?): PaymentFragment {
    buy(method)
    val manager = requireActivity().supportFragmentManager
    await("payment sheet") { manager.findFragmentByTag("EmbeddedPaymentFragment") != null }
    return manager.findFragmentByTag("EmbeddedPaymentFragment") as PaymentFragment
}

/** Waits until [screen] has started the purchase success screen. */
fun awaitSuccessScreen(screen: android.app.Activity) =
    await("success screen") { shadowOf(screen).nextStartedActivity?.component?.className == PurchaseSuccessActivity::class.java.name }
