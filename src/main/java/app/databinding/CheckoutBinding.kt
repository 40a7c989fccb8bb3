/*
 * Carries every view of the checkout sheet as a constructor field, so the caller finds the views
 * and this class only holds them. Several extra fields are aliases that point at the same view
 * under a second name, and changing a property through either name changes that one view. The
 * pay-button binding may be null, and the loading view is the only view looked up here, at
 * construction.
 */
package app.databinding

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.ToggleButton
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.layout.GooglePayButtonBinding
import com.app.tgtg.R
import com.app.tgtg.customview.TGTGLoadingView

/**
 * View binding of R.layout.embedded_checkout (the checkout sheet), built by
 * EmbeddedCheckoutFragment.onCreateView.
 */
class CheckoutBinding(
    @JvmField val rootView: CoordinatorLayout,
    @JvmField val btnAllergensPositive: Button,
    @JvmField val btnBuy: Button,
    @JvmField val btnGooglePayBlack: GooglePayButtonBinding?,
    @JvmField val btnPaymentOther: Button,
    @JvmField val donationOne: ToggleButton,
    @JvmField val donationQuantitySelector: LinearLayout,
    @JvmField val donationThree: ToggleButton,
    @JvmField val donationTwo: ToggleButton,
    @JvmField val ivDecreaseQuantity: ImageView,
    @JvmField val ivIncreaseQuantity: ImageView,
    @JvmField val llAllergens: LinearLayout,
    @JvmField val llAllergensList: LinearLayout,
    @JvmField val llCheckout: LinearLayout,
    @JvmField val llContainer: FrameLayout,
    @JvmField val llFeeWarning: LinearLayout,
    @JvmField val llPaymentMethods: LinearLayout,
    @JvmField val llPaymentOptions: LinearLayout,
    @JvmField val oldLayout: LinearLayout,
    @JvmField val optionList: RecyclerView,
    @JvmField val pickup: LinearLayout,
    @JvmField val priceLoader: LinearLayout,
    @JvmField val priceParts: ListView,
    @JvmField val quantityAndPrice: LinearLayout,
    @JvmField val quantitySelector: LinearLayout,
    @JvmField val tvItemName: TextView,
    @JvmField val tvMaxQuantity: TextView,
    @JvmField val tvPickupTime: TextView,
    @JvmField val tvSelectQuantity: TextView,
    @JvmField val tvSelectedQuantity: TextView,
    @JvmField val tvStoreName: TextView,
    @JvmField val tvTerms: TextView
) : ViewBinding {

    // Returns the coordinator layout passed in, the view that stands as the sheet's content.
    override fun getRoot(): View = rootView

    /** The row of payment-method icons (the same view as llPaymentMethods). */
    @JvmField val paymentIcons: LinearLayout = llPaymentMethods

    /** The pay button (the same view as btnBuy). */
    @JvmField val paymentButton: Button = btnBuy

    /** The frame holding the three steps; used as transition scene root. */
    @JvmField val paymentMethodsLayout: FrameLayout = llContainer

    // A second alias of llContainer alongside paymentMethodsLayout, so both names and llContainer
    // refer to one frame; changes made to its children through one name are seen through the
    // others.
    @JvmField val contentLayout: FrameLayout = llContainer

    /** The "max quantity" note under the quantity selector (the same view as tvMaxQuantity). */
    @JvmField val maxAmountText: TextView = tvMaxQuantity

    // Looked up once from rootView at construction and typed as nullable, so a layout without
    // loadingView yields null instead of throwing; later changes to the hierarchy don't update it.
    @JvmField val loadingView: TGTGLoadingView? = rootView.findViewById(R.id.loadingView)
}
