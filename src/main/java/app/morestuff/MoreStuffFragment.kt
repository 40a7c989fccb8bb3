/*
 * Builds the more menu screen: it inflates the view binding, shows or hides rows by customer and
 * business mode, fills the impact card with bag count, money and CO2e figures, and attaches click
 * handlers to the rows. onCreateView reads the business flag from the app config and inflates the
 * binding. onViewCreated then subscribes to the host activity's events, observes the view model's
 * state, applies mode visibility and the stored impact, and asks the view model for impact.
 * onResume refreshes the profile breadcrumb and the blog row and tracks the screen each time the
 * fragment returns.
 */
package app.morestuff

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.viewModels

import app.databinding.FragmentMoreStuffBinding
import app.rating.LoadingController
import app.observers.ClickDispatcher
import app.ui.callbacks.BaseActivity
import analytics.Analytics
import app.analytics.AnalyticsEvent
import app.checkout.ClickHandler
import app.checkout.UiEventObserver
import app.formatting.PriceFormatter
import app.checkout.MagicBagsClickHandler
import app.checkout.StoreSignUpClickHandler
import app.ui.handlers.ClickRouter
import config.AppConfig
import utils.DimensionUtils
import app.common.Navigation.NavigationItem
import app.menu.BlogClickHandler
import app.menu.SwitchModeClickHandler
import settings.UserSettings
import subscribers.ConsumerObserver

import com.adyen.checkout.card.g
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.main.fragments.morestuff.FragmentMoreViewModel
import com.app.tgtg.model.remote.user.response.Impact

class MoreStuffFragment : BaseFragment() {

    /**
     * Scoped to this fragment through viewModels(), so it survives configuration changes but not
     * removal of the fragment.
     */
    private val viewModel: FragmentMoreViewModel by viewModels()

    companion object {
        /** The companion under the name the Java callbacks read. */
        @JvmField
        val COMPANION: Companion = this
    }

    /**
     * Valid only once onCreateView has assigned it; applyModeVisibility and showImpact throw if
     * they are called before that.
     */
    private lateinit var binding: FragmentMoreStuffBinding

    @JvmField
    var loadingController: LoadingController? = null

    /**
     * Copied from the app config in onCreateView, which runs before onViewCreated, so it is set by
     * the time onViewCreated and applyModeVisibility read it.
     */
    private var isBusinessMode = false

    /** Shows the message [resId] as a short toast. */
    fun showErrorMessage(resId: Int) {
        Toast.makeText(requireContext(), resId, Toast.LENGTH_SHORT).show()
    }

    /**
     * The two blocks run in order, and the second, keyed on isBusinessMode, overrides the first
     * for the rows they share. With isCustomerMode true and isBusinessMode false, helpDesk is
     * first hidden and then shown again, and miSwitchMode ends up hidden. miTerms is shown by the
     * first else branch, then hidden again when isBusinessMode is true.
     */
    fun applyModeVisibility(isCustomerMode: Boolean) = with(binding) {
        if (isCustomerMode) {
            miSwitchMode.setTitle(R.string.more_stuff_menu_item_customer_mode)
            miBagsSaved.visibility = View.GONE
            cvImpactView.visibility = View.GONE
            helpDesk.visibility = View.GONE
        } else {
            miSwitchMode.setTitle(R.string.more_stuff_menu_item_business_mode)
            miBagsSaved.visibility = View.VISIBLE
            cvImpactView.visibility = View.VISIBLE
            miTerms.visibility = View.VISIBLE
        }

        if (isBusinessMode) {
            miSwitchMode.visibility = View.VISIBLE
            miTerms.visibility = View.GONE
            storeSignUp.visibility = View.GONE
        } else {
            miSwitchMode.visibility = View.GONE
            helpDesk.visibility = View.VISIBLE
            miTerms.visibility = View.VISIBLE
            storeSignUp.visibility = View.VISIBLE
        }
    }

    /**
     * CO2e is the raw number with a " kg" suffix, so 12.5 becomes "12.5 kg". The money value goes
     * through PriceFormatter.
     */
    fun showImpact(impact: Impact) = with(binding) {
        tvMagicBagNumber.text = impact.magicBagCount.toString()
        miMoneySaved.value = PriceFormatter.format(impact.moneySaved, 1)
        miCo2eSaved.value = "${impact.co2eSaved} kg"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val appConfig = AppConfig.instance
        isBusinessMode = appConfig.config.isBusiness

        // Late init binding.
        binding = FragmentMoreStuffBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the breadcrumb follows the latest config value after returning
        // from another screen.
        binding.miProfile.setExpiredPaymentBreadcrumb(AppConfig.instance.config.hasExpiredPaymentMethods)
        val blogUrl = AppConfig.instance.config.blogUrl
        // An empty blog URL hides the row. Otherwise this listener replaces the one set in
        // onViewCreated, because onResume runs after it.
        if (DimensionUtils.isEmpty(blogUrl)) {
            binding.miBlog.visibility = View.GONE
        } else {
            binding.miBlog.setOnClickListener(BlogLinkClickHandler(this, blogUrl, 0))
        }
        // Tracked on each resume, not only on first creation.
        Analytics.instance.track(AnalyticsEvent.SCREEN_MENU)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a MainActivity host gets the subscription; any other host skips it.
        if (activity is MainActivity) {
            val baseActivity: BaseActivity? = activity as MainActivity?
            if (baseActivity != null) {
                // Subscribe to the activity's events and let the activity hold the subscriber
                val events = baseActivity.events()
                val subscriber = ConsumerObserver(ActivityCallback(this, baseActivity))
                events.subscribe(subscriber)
                baseActivity.addSubscription(subscriber)
            }
        }

        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // added again on the next onViewCreated.
        viewModel.state.observe(viewLifecycleOwner, UiEventObserver(this, 5))

        with(binding) {
            // The title follows the stored business-mode preference, defaulting to the account type
            tvTitle.text = getString(if (!UserSettings.settings.getBoolean("isBusinessMode", AppConfig.instance.config.isBusiness)) R.string.bottom_navigation_me else R.string.bottom_navigation_more)
            // Passes the negation of the stored customerMode flag.
            applyModeVisibility(!UserSettings.customerMode)
            showImpact(UserSettings.impact)

            co2eInfoIcon.setOnClickListener(
                g(
                    this@MoreStuffFragment,
                    3
                )
            )
            miBagsSaved.setOnClickListener(MagicBagsClickHandler(this@MoreStuffFragment, 4))
            miProfile.setOnClickListener(ClickRouter(this@MoreStuffFragment, 1))
            miBlog.setOnClickListener(BlogClickHandler(this@MoreStuffFragment, 4))
            miSwitchMode.setOnClickListener(SwitchModeClickHandler(this@MoreStuffFragment, 3))
            helpDesk.setOnClickListener(ClickHandler(this@MoreStuffFragment, 6))

            // Attaches the terms handler only outside business mode; in business mode
            // applyModeVisibility hides miTerms.
            if (!isBusinessMode) {
                miTerms.setOnClickListener(ClickDispatcher(this@MoreStuffFragment, 5))
            }

            // Reads the config directly; isBusinessMode was copied from this same flag in
            // onCreateView.
            if (!AppConfig.instance.config.isBusiness) {
                tvStoreSignUpButton.setText(R.string.more_stuff_contact_us_button)
                storeSignUp.setOnClickListener(StoreSignUpClickHandler(this@MoreStuffFragment, 1))
            }


            // Requests impact after the stored figures are already shown, so the card shows them
            // while the request runs.
            viewModel.getImpact()
        }
    }

    public override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returns MORE whether or not business mode is on.
     */
    override fun getNavigationItem(): NavigationItem? {
        return NavigationItem.MORE
    }

    /**
     * Shows the same generic connection message as a short toast for any status.
     */
    fun showConnectionError(status: Int) {
        Toast.makeText(context, requireContext().getString(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later), Toast.LENGTH_SHORT).show()
    }
}
