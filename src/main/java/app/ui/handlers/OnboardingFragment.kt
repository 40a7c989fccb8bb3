/*
 * Shows a four-page onboarding pager and sends the user on to login or the main screen.
 * onViewCreated builds the page data, connects the pager to an OnboardingAdapter, tab indicators
 * and buttons, and observes events from an OnboardingViewModel shared with the host activity. The
 * binding exists only between onCreateView and onDestroyView, so getPageKey, source and every
 * click handler depend on the view being alive. Skip leaves at once, while Got it sends an action
 * and waits for a result event before leaving.
 */
package app.ui.handlers

import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import app.databinding.FragmentOnboardingBinding
import com.app.tgtg.R
import com.google.android.material.tabs.TabLayoutMediator
import com.app.tgtg.activities.login.LoginActivity
import com.app.tgtg.activities.main.MainActivity
import config.AppConfig
import defaults.DefaultSettings
import onboarding.OnboardingViewModel
import storage.LocationManager
import settings.UserSettings

class OnboardingFragment : BaseFragment() {

    var binding: FragmentOnboardingBinding? = null
    companion object {
        const val INITIAL_PAGE = 0

        /** Request code of this screen (read by the shared Java observers). */
        const val REQUEST_CODE = 1360
        fun fadeIn(fragment: OnboardingFragment, view: View) = fragment.fadeIn(view)
    }

    lateinit var onPageChangeCallback: PageChangeListener
    var analytics: Analytics = Analytics.instance
    val source: String get() = getPageKey()
    var animateOnStart = true

    lateinit var locationManager: LocationManager
    lateinit var defaultSettings: DefaultSettings
    /**
     * Scoped to the activity, so the activity shares this instance; the factory runs only when
     * none exists yet and reads locationManager, which must be assigned before viewModel is first
     * used.
     */
    val viewModel: OnboardingViewModel by activityViewModels {
        OnboardingViewModel.Factory(
            locationManager.isLocationEnabled()
        )
    }

    /**
     * Positions 0 to 3 follow the order of the items list built in onViewCreated, and any other
     * position yields an empty string.
     */
    fun getPageKey() = when (binding!!.onboardingViewPager.currentItem) {
        0 -> "Explore_The_Stores"
        1 -> "Its_A_Surprise"
        2 -> "Be_On_time"
        3 -> "Collect_And_Celebrate"
        else -> ""
    }

    fun fadeIn(view: View) {
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(700L).start()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentOnboardingBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering must come before clearing the binding, because the pager is reached
        // through it.
        binding!!.onboardingViewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.onboardingViewPager.let { pager ->
            val explore = OnboardingItemData(
                animationFile = "onboarding_store_journey.json",
                title = getString(R.string.onboarding_explore_title),
                body = getString(R.string.onboarding_explore_body)
            )
            val surprise = OnboardingItemData(
                animationFile = "onboarding_surprise.json",
                title = getString(R.string.onboarding_ready_title),
                body = getString(R.string.onboarding_ready_body)
            )
            val pickup = OnboardingItemData(
                animationFile = "onboarding_pickup.json",
                title = getString(R.string.onboarding_reserve_title),
                body = getString(R.string.onboarding_reserve_body)
            )
            val collection = OnboardingItemData(
                animationFile = "onboarding_collection.json",
                title = getString(R.string.onboarding_collect_title),
                body = getString(R.string.onboarding_collect_body)
            )

            // This order fixes the page indexes that getPageKey uses, for example pickup is page
            // 2.
            val items = listOf(explore, surprise, pickup, collection)
            pager.adapter = OnboardingAdapter(items)
            // The empty configure lambda leaves the tabs without text, so they serve only as page
            // indicators.
            val mediator = TabLayoutMediator(binding!!.onboardingTabLayout, pager) { _, _ -> }
            mediator.attach()
            binding!!.btnNext.setOnClickListener {
                // ViewPager2 clamps the target to the valid range, so pressing Next on page 3
                // stays on page 3.
                pager.currentItem = pager.currentItem + 1
            }
            binding!!.btnBack.setOnClickListener {
                pager.currentItem = pager.currentItem - 1
            }

            binding!!.btnSkip.setOnClickListener {
                // Skip bypasses the event flow below and opens the main screen directly.
                viewModel.onboardingCompleted = true
                context!!.launchActivity<MainActivity>()
                requireActivity().finish()
            }

            binding!!.btnGotIt.setOnClickListener {
                // The screen closes only when the observer below receives a result event.
                viewModel.sendAction(OnboardingEvents.TriggerAuth)
            }

            onPageChangeCallback = PageChangeListener(this)
            pager.registerOnPageChangeCallback(onPageChangeCallback)

            // Tied to the view lifecycle, so the observer is removed when the view is destroyed.
            viewModel.events.observe(viewLifecycleOwner) {
                when (it) {
                    is OnboardingEvents.TriggerAuthConsumed -> {
                        requireActivity().launchActivity<LoginActivity>()
                        requireActivity().finish()
                    }

                    is OnboardingEvents.DismissOnboarding -> {
                        requireActivity().launchActivity<MainActivity>()
                        requireActivity().finish()
                    }

                    else -> Unit // TriggerAuth is the fragment's own action, not a result
                }
            }

            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object:  androidx.activity.OnBackPressedCallback(true) {
                // Back closes the activity instead of moving to the previous page.
                override fun handleOnBackPressed() {
                    requireActivity().finish()
                }
            })

            // Marks the "how does it work" card as dismissed for the current user
            AppConfig.instance.getUser().userId.let {
                // The key puts the user id in front of a fixed suffix, so each user gets a
                // separate flag, and it is written again on every onViewCreated.
                UserSettings.usersettings.edit()
                    .putBoolean(
                        "${it}ixneLorCardDismissed",
                        true
                    ).apply()
            }
        }
    }

}
