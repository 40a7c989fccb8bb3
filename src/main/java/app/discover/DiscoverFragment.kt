/*
 * Hosts the Discover feed, a vertical RecyclerView of buckets filled by DiscoverAdapter and driven
 * by DiscoverViewModel. onCreateView stores the binding. onViewCreated wires the list, its
 * listeners and adapter callbacks, shows a placeholder, the email banner and the location header.
 * onResume fetches buckets, registers the view-model observers once per view and shows the panic
 * banner. scrollPositions is shared with ChildAttachListener, which writes offsets on detach and
 * reads them on attach; reload and handleRefreshResult clear it. binding is null after
 * onDestroyView, so methods using binding!! must run while the view exists.
 */
package app.discover

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.checkout.ActivityObserver
import app.checkout.PaymentUiObserver
import app.checkout.ScreenStateObserver
import app.checkout.ScreenUpdateObserver
import app.checkout.UiEventObserver
import app.databinding.ChipBinding
import app.databinding.ScreenBinding
import app.observers.ItemScreenObserver
import app.observers.StateObserver
import app.observers.SwitchObserver

import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.tabdiscover.discover_refactored.DiscoverViewModel
import com.app.tgtg.model.remote.discover.response.DiscoverBucket

import discover.BucketPlaceholder

import lists.DiscoverAdapter
import buckets.BucketItemView
import callbacks.BannerAnimationEndAction
import config.AppConfig
import header.BucketHeaderHandler
import host.ScrollState
import items.ItemListView
import ui.ViewUtils
import util.DimensionUtils
import util.IntentExtras
import app.utils.SimpleAnimatorListener

import kotlin.math.roundToInt

class DiscoverFragment : BaseFragment() {

    /**
     * Set from the activity in onViewCreated; the activity must implement ScrollState or the cast
     * throws. It is passed to every fetchBuckets call.
     */
    lateinit var host: ScrollState

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    @JvmField
    var binding: ScreenBinding? = null

    /** Told about an item tapped in Discover (set by the host; may be null). */
    var searchListener: Any? = null

    /** Sets the list's top padding to [listTopPadding] (the banners' room), keeping the other paddings. */
    fun applyListTopPadding() {
        val list = binding?.bucketListRecyclerView ?: return
        list.setPadding(list.paddingLeft, listTopPadding, list.paddingRight, list.paddingBottom)
    }

    /** Shows the feed again from the server: the list goes back to its placeholder first. */
    fun reload() {
        if (binding == null) return
        // Offsets are dropped first so the rebuilt buckets open at the start of their lists.
        scrollPositions.clear()
        resetBuckets()
        forceRefresh()
    }

    companion object {
        /** The companion under the name some Java callers use. */
        @JvmField
        val COMPANION: Companion = this
    }

    var itemListView: ItemListView? = null

    lateinit var adapter: DiscoverAdapter

    val viewModel by viewModels<DiscoverViewModel>()

    var tooltipPopup: PopupWindow? = null

    // Horizontal scroll offsets of the buckets, keyed by bucket title
    val scrollPositions = ArrayList<Pair<String, Int>>()

    /**
     * Linear search returning the first entry whose title matches, or 0 when none does, which
     * makes the attach-time scrollBy a no-op. Example: [("A", 50), ("B", 90)] with "B" gives 90.
     */
    fun getSavedScrollOffset(bucketName: String): Int {
        val savedPositions : MutableList<Pair<String, Int>> = ArrayList()

        for (scrollPosition in scrollPositions) {
            val key = scrollPosition.first
            if (key == bucketName) {
                savedPositions.add(scrollPosition)
            }
        }

        return if (savedPositions.isNotEmpty()) {
            savedPositions[0].second
        } else {
            0
        }
    }

    /**
     * Top padding of the bucket list in pixels. applyListTopPadding writes it to the list, and
     * hideVerifyEmailBanner animates down from it.
     */
    var listTopPadding = 0

    var listBottomPadding: Int = 0

    /**
     * Gate for showRecommendationTooltip; it is cleared when a tooltip is shown, so later idle
     * scrolls skip it.
     */
    var tooltipPending = false

    class BottomSpacingDecoration: RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // With no adapter the count is -1, and a single item, such as the placeholder from
            // resetBuckets, gets no spacing. Only the last of two or more items gets 65 dp.
            // Example: with 5 items, position 4 does.
            val numOfItems = parent.adapter?.itemCount ?: -1

            val position = parent.getChildAdapterPosition(view)
            if (numOfItems > 1 && position == numOfItems - 1) {
                val bottom = DimensionUtils.dpToPx(65)
                outRect.bottom = bottom
            }
        }
    }

    override val source = IntentExtras.Source.DISCOVER

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding; later binding!! calls throw until onCreateView runs again.
        binding = null
    }

    fun refreshVisibleBuckets() {
        // Assumes the LinearLayoutManager set in onViewCreated and a live view.
        val layoutManager = binding!!.bucketListRecyclerView.layoutManager as LinearLayoutManager
        var mi = layoutManager.findFirstVisibleItemPosition()
        val ma = layoutManager.findLastVisibleItemPosition()
        // No visible item yields -1, so nothing is walked.
        if (mi == -1 || ma == -1 || mi > ma) return
        // The do-while with post-increment covers mi through ma inclusive. Example: mi 2 and ma 4
        // visit 2, 3 and 4, stopping once the compared value equals ma.
        do {
            val bucketView = layoutManager.findViewByPosition(mi)
            if (bucketView is BucketItemView) {
                bucketView.onVisible()
            }
        } while (mi++ != ma)
    }

    fun showRecommendationTooltip() {
        // Does nothing unless a tooltip is pending and the view exists.
        if(!tooltipPending || binding == null) return
        val layoutManager = binding!!.bucketListRecyclerView.layoutManager as LinearLayoutManager
        // Only completely visible positions are scanned, so the popup is anchored to a fully shown
        // bucket.
        var firstVisibleItemIndex = layoutManager.findFirstCompletelyVisibleItemPosition()
        val lastVisibleItemIndex = layoutManager.findLastCompletelyVisibleItemPosition()
        if (firstVisibleItemIndex == -1 || lastVisibleItemIndex == -1 || firstVisibleItemIndex > lastVisibleItemIndex) return
        do {
            val tooltipView = layoutManager.findViewByPosition(firstVisibleItemIndex)
            if (tooltipView is BucketItemView) {
                val target = tooltipView.bucket as? DiscoverBucket
                // Only buckets whose display type is PREFERENCES get the tooltip.
                if (target?.displayType == "PREFERENCES") {
                    val activity = activity
                    if (activity != null && !activity.isFinishing) {
                        // When the bucket is the last fully visible one, the popup goes above it
                        // with the bottom arrow; otherwise it goes below with the top arrow.
                        val isLastVisibleItem = firstVisibleItemIndex == lastVisibleItemIndex
                        tooltipPending = false
                        val inflater =
                            requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        val popupView =
                            inflater.inflate(R.layout.recommendation_tooltip_layout, null)
                        val topArrow = popupView.findViewById<View>(R.id.topArrow)
                        val bottomArrow = popupView.findViewById<View>(R.id.bottomArrow)

                        if (isLastVisibleItem) {
                            topArrow.visibility = View.GONE
                            bottomArrow.visibility = View.VISIBLE
                        } else {
                            topArrow.visibility = View.VISIBLE
                            bottomArrow.visibility = View.GONE
                        }
                        // Focusable popup sized to its content.
                        tooltipPopup = PopupWindow(
                            popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, true
                        )

                        tooltipPopup!!.animationStyle = R.style.PopupWindowAnimation

                        // Masking with START leaves no gravity, so x and y are offsets from the top-left corner
                        tooltipPopup!!.showAtLocation(
                            tooltipView,
                            (if (isLastVisibleItem) Gravity.TOP else Gravity.BOTTOM) and Gravity.START,
                            tooltipView.x.roundToInt(),
                            if (isLastVisibleItem) {
                                // Example with y 300, height 200 and 10 dp as 30 px: above gives
                                // 300 - 100 - 30 = 170, below gives 300 + 200 - 30 = 470.
                                tooltipView.y.roundToInt() - (tooltipView.height / 2) - DimensionUtils.dpToPx(10)
                            } else tooltipView.y.roundToInt() + (tooltipView.height) - DimensionUtils.dpToPx(10)
                        )
                        tooltipPopup!!.isOutsideTouchable = false
                        // Posts a task to the main thread to run 3000 ms later.
                        Handler(Looper.getMainLooper()).postDelayed(
                            androidx.biometric.k_2(this, 3),
                            3000L
                        )
                    }
                }
            }
        } while (firstVisibleItemIndex++ != lastVisibleItemIndex)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is stored before the root is returned, so onViewCreated can use binding!!.
        return ScreenBinding.inflate(inflater, container, false)
            .apply { binding = this }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        host = requireActivity() as ScrollState
        binding!!.bucketListRecyclerView.setHasFixedSize(true)
        binding!!.bucketListRecyclerView.addItemDecoration(BottomSpacingDecoration())
        binding!!.bucketListRecyclerView.addOnScrollListener(ScrollListener(this))
        // Restores and saves per-bucket horizontal offsets through scrollPositions as bucket views
        // attach and detach.
        binding!!.bucketListRecyclerView.addOnChildAttachStateChangeListener(ChildAttachListener(this))
        binding!!.bucketListRecyclerView.layoutManager = LinearLayoutManager(context)
        adapter = DiscoverAdapter().apply {
            itemCallback = DiscoverItemCallback(this@DiscoverFragment)
            bucketCallback = BucketShownHandler(this@DiscoverFragment, 0)
            headerCallback = BucketHeaderHandler(this@DiscoverFragment, 2)
            selectCallback = FavoriteTapHandler(this@DiscoverFragment, 0)
        }
        binding!!.bucketListRecyclerView.adapter = adapter

        observeMainTabChange(0)
        // The list starts with a single placeholder item.
        resetBuckets()
        val needsVerification = AppConfig.instance.needsEmailVerification()
        val verifyBinding = binding!!.footerBinding as ChipBinding
        // When verification is needed, the banner gets a global layout listener and a click action
        // and is shown; otherwise it is hidden.
        if (needsVerification) {
            val banner = verifyBinding.root
            banner.viewTreeObserver.addOnGlobalLayoutListener(VerifyEmailLayoutListener(banner, this, verifyBinding))
            ViewUtils.setVisible(verifyBinding.root, true)
            ViewUtils.setOnClick(verifyBinding.root, VerifyEmailClickAction(this))
        } else ViewUtils.setVisible(verifyBinding.root, false)
        // The header shows the user's location and radius; a tap opens the picker over this tab,
        // and a chosen location or radius reloads the feed from it.
        val header = binding!!.root.findViewById<com.app.tgtg.customview.LocationHeaderView>(R.id.locationHeader)
        // Adds the picker into this fragment's own container and onto the back stack, so Back
        // returns to Discover.
        header.onChangeLocation = {
            parentFragmentManager.beginTransaction().add(id, locationpicker.LocationPickerFragment()).addToBackStack(null).commit()
        }
        // Any result under RESULT_KEY reloads the feed; the listener is tied to the view
        // lifecycle.
        parentFragmentManager.setFragmentResultListener(locationpicker.LocationPickerFragment.RESULT_KEY, viewLifecycleOwner) { _, _ -> reload() }
        viewModel.locationName.observe(viewLifecycleOwner, com.adyen.checkout.issuerlist.a_2(header, 9))
        viewModel.selectedRadius.observe(viewLifecycleOwner, ScreenUpdateObserver(header, 8))
    }

    fun observeMainTabChange(tabIndex: Int) {
        // Runs only when hosted by MainActivity; the subscription goes to the activity's
        // disposables, so it lives with the activity rather than the view.
        if (activity is MainActivity) {
            val mainActivity = activity as MainActivity
            mainActivity.addDisposable(
                mainActivity.tabChanges()
                   .subscribe(TabChangeListener(this, tabIndex, mainActivity))
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Whether this fetch forces a refresh follows MainActivity.shouldRefreshDiscover.
        viewModel.fetchBuckets(MainActivity.shouldRefreshDiscover, host)
        // Observed once per view: a resume of a view that is still there keeps the observers it has.
        if (!viewModel.bucketRows.hasObservers()) {
            viewModel.events.observe(viewLifecycleOwner, ItemScreenObserver(this, 6))
            viewModel.uiEvents.observe(viewLifecycleOwner, UiEventObserver(this, 3))
            viewModel.hideKeyboardEvents.observe(viewLifecycleOwner, PaymentUiObserver(this, 3))
            viewModel.reloadEvents.observe(viewLifecycleOwner, com.adyen.checkout.issuerlist.a_2(this, 3))
            viewModel.deselectEvents.observe(viewLifecycleOwner, ScreenStateObserver(this, 1))
            viewModel.emailVerified.observe(viewLifecycleOwner, ScreenUpdateObserver(this, 1))
            viewModel.loading.observe(viewLifecycleOwner, StateObserver(this, 6))
            viewModel.bucketRows.observe(viewLifecycleOwner, SwitchObserver(this, 5))
            viewModel.showMessageBar.observe(viewLifecycleOwner, ActivityObserver(this, 5))
        }
        // Any tooltip left open is dismissed on return.
        tooltipPopup?.dismiss()
        // A pending action runs at most once, because it is cleared right after running.
        viewModel.pendingAction?.run()
        viewModel.pendingAction = null
        viewModel.refresh()

        if (AppConfig.instance.hasPanicMessage()) {
            // Relies on hasPanicMessage implying a non-null panicMessage; the !! throws otherwise.
            val messageText = AppConfig.instance.getAppSettings().panicMessage!!
            val panicBinding = binding!!.panicBinding
            val panicBanner = panicBinding.root
            panicBanner.viewTreeObserver.addOnGlobalLayoutListener(PanicBannerLayoutListener(panicBanner, this, panicBinding))
            panicBinding.messageView.text = messageText
            ViewUtils.setVisible(panicBinding.root, true)
            // An empty click listener makes the banner clickable, so taps on it are consumed
            // rather than reaching the views beneath.
            panicBinding.root.setOnClickListener { }
            ViewUtils.setOnClick(panicBinding.closeButton, PanicCloseAction(panicBinding, this))
        }
        // Visible buckets get onVisible on every resume, not only after scrolling.
        refreshVisibleBuckets()
    }

    /**
     * Fades the banner and slides it up by its height over 350 ms. The offset animator runs with
     * the same duration so both move in step, e.g. listTopPadding 200 with height 120 animates
     * from 200 to 80.
     */
    fun hideVerifyEmailBanner() {
        val verifyBinding = binding!!.footerBinding as ChipBinding
        val height = verifyBinding.root.height
        val animator = verifyBinding.root.animate()
            .alpha(0f)
            .translationYBy(-height.toFloat())
            .setDuration(350L)
        val listener = SimpleAnimatorListener()
        listener.onEnd = BannerAnimationEndAction(verifyBinding, 2)
        animator.setListener(listener).start()
        ValueAnimator.ofInt(listTopPadding, listTopPadding - height).apply {
            addUpdateListener(AnimatorUpdateListener(this@DiscoverFragment, 0))
            duration = 350L
        }.start()
    }

    fun forceRefresh() {
        // Always forces the fetch, unlike onResume, which depends on shouldRefreshDiscover.
        viewModel.fetchBuckets(true, host)
    }

    fun resetBuckets() {
        // Replaces every item with one placeholder; notifyDataSetChanged is used because the whole
        // list changes.
        val list = listOf(BucketPlaceholder())
        adapter.items.clear()
        adapter.items.addAll(list)
        adapter.notifyDataSetChanged()
    }

    fun handleRefreshResult(data: Intent) {
        // Acts only when the result carries refresh = true. The list is left empty rather than set
        // to a placeholder, and the loading view is shown.
        if (data.getBooleanExtra("refresh", false)) {
            binding!!.loadingView.visibility = View.VISIBLE
            scrollPositions.clear()
            adapter.items.clear()
            adapter.notifyDataSetChanged()
            viewModel.fetchBuckets(true, host)
        }
    }
}
