/*
 * Shows the user's favourite items as a paged list, and swaps in an empty card or an error view
 * when there is nothing to show. onViewCreated sets up the RecyclerView, a scroll-driven
 * PaginationListener, swipe-to-refresh and the view-model observers. It then resets paging and
 * loads the first page. loadData fetches on the IO dispatcher through the view model, which is
 * handed the adapter, and maps failures to an error state on the main thread. Un-favouriting
 * removes the row at once, sends the change in a background coroutine and reloads from the first
 * page if that fails. The binding exists only between onCreateView and onDestroyView, so code that
 * may run after the view is gone checks it for null.
 */
package app.discover.item

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.main.fragments.favorites.FragmentFavoritesViewModel
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.requests.SetFavoriteRequest
import com.app.tgtg.model.remote.item.response.Item
import app.databinding.BaseFavoritesBinding
import app.rating.LoadingController
import app.checkout.UiEventObserver
import app.checkout.PaymentUiObserver
import storage.LocationManager
import navigation.ItemDetailLauncher
import util.IntentExtras
import u7.AuthSession
import errors.OrderListError
import sa.ViewUtils
import app.LiveDataUtils
import analytics.Analytics
import app.analytics.AnalyticsEvent
import app.ListType
import app.ItemImpressionTracker
import app.ItemListener
import app.LoadException
import g7.BackendClient as TgtgApi
import usersettings.AppSettingsModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class FavoritesFragment : ItemListFragment(), CoroutineScope, ItemActions {

    /**
     * Identifies this list as the FAVORITES destination for the base list fragment.
     */
    override fun destination(): IntentExtras.Destination = IntentExtras.Destination.FAVORITES

    /**
     * Cached after the first successful lookup in loadData, so later pages reuse the same
     * location; while it stays null, each load asks LocationManager again.
     */
    private var location: LatLngInfo? = null
    @JvmField
    var binding: BaseFavoritesBinding? = null

    private val pendingItemsHolder: HashMap<Any, Any?> = linkedMapOf()
    val viewModel: FragmentFavoritesViewModel by activityViewModels()

    private lateinit var paginationListener: PaginationListener
    private var listType: ListType? = null

    @JvmField val loadingController = lazy { LoadingController(requireContext()) }
    /**
     * Parent of every coroutine started through this fragment's scope, so cancelling it in
     * onDestroy stops them all; they default to the main dispatcher.
     */
    private val job = Job()
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    /**
     * Created with the fragment rather than the view, so the rows outlive a destroyed view until
     * resetPagination clears them.
     */
    private var adapter = ItemAdapter(this, ArrayList())
    private var initialLoad = true
    /**
     * Kept so the fade-in of the empty card can replay the animation when it ends.
     */
    private var emptyAnimation: LottieAnimationView? = null
    private var emptyEventSent: Boolean = false
    /**
     * Holds the subscription made in onViewCreated so onDestroyView can dispose it.
     */
    private var eventsObserver: io.reactivex.rxjava3.disposables.Disposable? = null

    /**
     * Opens details only when the item has an id, and passes "favorites" as the source of the
     * navigation.
     */
    override fun openItemDetails(itemData: Item) {
        itemData.information.itemId?.let { _ ->
            ItemDetailLauncher.start(requireActivity(), itemData.information.itemId!!, null, "favorites")
        }
    }

    override fun onFavoriteChanged(itemData: Item) {
        // The row is removed and the list redrawn before the server call, so the change shows at
        // once. If the call fails, the list is loaded again from the server.
        adapter.allItems?.removeAll(ItemIdPredicate(itemData))
        // A full redraw is used because the removed rows' positions are not known here.
        adapter.notifyDataSetChanged()
        // With the last row gone, the empty card replaces the list and the activity is told there
        // are no favourites left.
        if (adapter.itemCount == 0) {
            showEmptyState()
            (requireActivity() as? ItemListener)?.setHasFavorites(false)
        }

        // GlobalScope is not a child of job, so the request still runs if the fragment is
        // destroyed first; reloadFromStart then returns early because the binding is null.
        GlobalScope.launch {
            try {
                AuthSession.ensureValidToken()
                try {
                    // The shared client is created on first use, here and again before the retry.
                    if (TgtgApi.instance == null) {
                        TgtgApi.instance = TgtgApi(true)
                    }
                    TgtgApi.instance!!.service.setFavorite(
                        itemData.information.itemId!!,
                        SetFavoriteRequest(itemData.favorite)
                    )
                } catch (exception: Exception) {
                    // On 401 refresh the session once and retry
                    if (ViewUtils.isHttpError(exception, 401)) {
                        // The retry runs at most once. If the refresh fails, the original 401 is
                        // rethrown and then handled by the outer catch.
                        val authenticated = AuthSession.refreshToken()
                        if (authenticated) {
                            if (TgtgApi.instance == null) {
                                TgtgApi.instance = TgtgApi(true)
                            }
                            TgtgApi.instance!!.service.setFavorite(
                                itemData.information.itemId!!,
                                SetFavoriteRequest(itemData.favorite)
                            )
                        } else {
                            throw exception
                        }
                    } else throw exception
                }

                // The changed flag is raised only after one of the two requests succeeded.
                AppSettingsModule.setFavoritesChanged(true)
            } catch (e: Throwable) {
                // The change did not reach the server: the list shows the server's state again.
                withContext(Dispatchers.Main) { reloadFromStart() }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding!!.favoritesList.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        // This must be set before the layout manager is attached, or trackVisibleImpressions returns
        // early on the first layout passes.
        listType = ListType.FAVORITE_LIST

        (binding!!.favoritesList).layoutManager = createLayoutManager()

        // Listens to scrolling on the list; isLoadingPage, isLastPageLoaded and loadNextPage below
        // expose the same view-model paging fields that loadData and resetPagination change.
        paginationListener = PaginationListener(
            this, viewModel.pageSize, binding!!.favoritesList.layoutManager!!, PaginationCallbacks(this)
        ).also {
            binding!!.favoritesList.addOnScrollListener(it)
        }

        // The list's own size does not depend on its contents, so adapter changes skip a full
        // re-measure.
        binding!!.favoritesList.setHasFixedSize(true)
        binding!!.favoritesList.adapter = adapter

        bindToViewModel()
        // A pull clears the rows and loads again from the first page; onItemsLoaded or
        // onLoadFailed stops the spinner.
        binding!!.swipeRefresh.setOnRefreshListener {
            resetPagination()
            loadData(viewModel.nextPage())
        }

        resetPagination()
        loadData(viewModel.nextPage())

        // The Lottie composition loads asynchronously and plays once over its whole range when
        // ready; showEmptyState plays it again after the card has faded in.
        emptyAnimation = binding!!.emptyState.animation.also { lottieView ->
            if (lottieView != null) {
                com.airbnb.lottie.LottieCompositionFactory.fromAsset(context, "emptycard.json").addListener { composition ->
                    lottieView.setComposition(composition)
                    lottieView.repeatCount = 0
                    lottieView.setMinAndMaxProgress(0f, 1f)
                    lottieView.playAnimation()
                }
            }
        }
        // The observer lives as long as this view: onDestroyView disposes it.
        val mainActivity = activity as MainActivity
        // Errors from the event stream have no handler of their own and go to RxJava's global
        // error handler.
        val observer = io.reactivex.rxjava3.internal.observers.LambdaObserver(com.adyen.checkout.card.f_2(this, 6), io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer())
        mainActivity.eventStream().subscribe(observer)
        eventsObserver = observer
    }

    private fun createLayoutManager(): LinearLayoutManager =
        object : LinearLayoutManager(context) {
            // Impressions are reported after every layout pass, so rows that come into view by
            // scrolling or by new data are tracked.
            override fun onLayoutCompleted(state: RecyclerView.State?) {
                super.onLayoutCompleted(state)
                trackVisibleImpressions()
            }
        }

    // Reports impressions for the rows currently on screen
    private fun trackVisibleImpressions() {
        if (listType == null) return
        val layoutManager = binding!!.favoritesList.layoutManager as LinearLayoutManager
        // For example, rows 3 to 7 visible gives five positions to check; an empty list returns
        // NO_POSITION (-1), and nothing is tracked.
        val from = layoutManager.findFirstVisibleItemPosition()
        val to = layoutManager.findLastVisibleItemPosition()

        if (from != RecyclerView.NO_POSITION && to != RecyclerView.NO_POSITION && from <= to) {
            (from..to).forEach { position ->
                val entry = adapter.items!![position]
                val view = layoutManager.findViewByPosition(position)
                // Positions without an entry, an item or an attached view are skipped instead of
                // reported.
                if (entry != null && view != null && entry.item != null) {
                    ItemImpressionTracker.getInstance(requireContext())
                        .trackImpression(entry.item!!, view, listType!!, 0, position, null)
                }
            }
        }
    }

    /**
     * Hides the list, title and error view, fades the empty card in, and points its button at the
     * discover screen.
     */
    private fun showEmptyState() {
        binding!!.let {
            it.favoritesList.visibility = View.GONE
            it.titleText.visibility = View.GONE
            it.errorView.visibility = View.GONE
        }

        val cardView = binding?.emptyState?.card
        cardView?.let { view ->
            val observer = view.viewTreeObserver
            observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself on its first call, so the check runs once per
                    // showEmptyState; the view may be gone by then, hence the binding check.
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    binding ?: return
                    val discoverButton = binding!!.emptyState.gotoDiscoverBtn
                    // Hide the button container when the button is not fully on screen
                    val isVisible = discoverButton?.let { button ->
                        val rect = Rect()
                        // Fully visible means the button is shown and its on-screen part is at
                        // least its own height; a 48 px button with only 30 px on screen gives 30
                        // < 48, and the container is hidden.
                        val visible = button.isShown && button.getGlobalVisibleRect(rect) && rect.height() >= button.height
                        visible
                    } ?: false
                    if (!isVisible) {
                        binding!!.emptyState.discoverButtonContainer.visibility = View.GONE
                    }
                }
            })
            // The card starts transparent and reaches full opacity over 500 ms, then the Lottie
            // animation replays.
            view.alpha = 0f
            view.visibility = View.VISIBLE
            view.animate()
                .alpha(1f)
                .setDuration(500)
                .withEndAction {
                    emptyAnimation?.playAnimation()
                }
                .start()
        }

        val discoverButton = binding!!.emptyState.gotoDiscoverBtn
        ViewUtils.setOnClick(discoverButton) {
            val activity = requireActivity()
            val intent = Intent(activity, MainActivity::class.java)
                .putExtra("DESTINATION", IntentExtras.Destination.DISCOVER)
                .putExtra("ACTION", IntentExtras.Action.NONE)
                .putExtra("FILTER", null as Parcelable?)
                .putExtra("TOKEN", null as String?)
            // Starts the main activity on the discover destination and finishes the current
            // activity.
            activity.startActivity(intent)
            activity.finish()
        }
        trackEmptyState(true)
    }

    /**
     * Sends the screen event at most once until onPause clears the flag, so each visit to the
     * screen reports it again.
     */
    private fun trackEmptyState(isEmpty: Boolean) {
        if (!emptyEventSent) {
            Analytics.trackScreen(AnalyticsEvent.SCREEN_FAVORITES, "Is_Empty", isEmpty)
            emptyEventSent = true
        }
    }

    /**
     * Marks the view model as loading before the coroutine starts, so the pagination listener sees
     * a request in flight at once.
     */
    fun loadData(page: Int) {
        viewModel.isLoading = true
        launch(Dispatchers.IO) {
            try {
                if (location == null) {
                    location = LocationManager.getInstance(
                        requireActivity()
                    ).getLocation()
                }
                // The view model receives the adapter as well as the location and page number.
                viewModel.loadFavorites(location, page, adapter)
            } catch (throwable: Throwable) {
                // Throwables that are not LoadException end the load with no change to what is
                // shown.
                if (throwable is LoadException) {
                    if (throwable.isEmpty) {
                        withContext(Dispatchers.Main) {
                            showState(OrderListError.Empty)
                        }
                    } else if (AppSettingsModule.lastErrorMessage().contains(
                            "No selected location",
                            ignoreCase = true
                        )
                    ) {
                        withContext(Dispatchers.Main) {
                            showState(OrderListError.NoLocation)
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            showState(
                                OrderListError.Error {
                                    // The error screen's retry starts again from the first page.
                                    reloadFromStart()
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    private fun bindToViewModel() {
        // All observers are bound to the view's lifecycle, so they stop on onDestroyView and are
        // added again when the view is recreated.
        LiveDataUtils.observeEvent(viewModel.items, viewLifecycleOwner, ItemsObserver(this))

        viewModel.loadingState.observe(viewLifecycleOwner, UiEventObserver(this, 4))

        LiveDataUtils.observeEvent(viewModel.errorState, viewLifecycleOwner, ErrorStateObserver(this))

        viewModel.scrollEnabled.observe(viewLifecycleOwner, PaymentUiObserver(this, 4))

        viewModel.title.observe(viewLifecycleOwner, com.adyen.checkout.issuerlist.a_2(this, 4))
    }

    /**
     * Returns to the top with no rows and puts the view model's paging fields back to their start,
     * which is why every caller follows it with loadData(viewModel.nextPage()).
     */
    private fun resetPagination() {
        binding!!.favoritesList.scrollToPosition(0)
        adapter.items!!.clear()
        adapter.notifyDataSetChanged()
        viewModel.page = 0
        viewModel.isLastPage = false
        viewModel.isLoading = false
    }

    private fun showState(errorState: OrderListError) {
        // Results can arrive after the view is destroyed; then nothing is shown.
        val binding = binding ?: return
        binding.let {
            it.favoritesList.visibility = View.GONE
            it.titleText.visibility = View.GONE
            it.emptyState.card.visibility = View.GONE
            it.errorView.visibility = View.VISIBLE
            it.errorView.setState(errorState)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // From here until onDestroyView the binding is non-null, which the binding!! uses in the
        // lifecycle and setup methods rely on.
        binding = BaseFavoritesBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes late callbacks that check it return without touching views.
        binding = null
        pendingItemsHolder.clear()
        // Ends the event subscription made in onViewCreated, so a recreated view does not receive
        // events twice.
        eventsObserver?.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Loads still running end with the fragment.
        job.cancel()
    }

    override fun onPause() {
        super.onPause()
        // Lets trackEmptyState report again the next time the empty card is shown.
        emptyEventSent = false
    }

    /**
     * Read together with isLastPageLoaded to decide whether scrolling may request another page.
     */
    fun isLoadingPage(): Boolean = viewModel.isLoading

    fun isLastPageLoaded(): Boolean = viewModel.isLastPage

    fun loadNextPage() = loadData(viewModel.nextPage())

    /** A page arrived: its rows are appended and the list shown. */
    fun onItemsLoaded(items: List<Item>) {
        val binding = binding ?: return
        binding.swipeRefresh.isRefreshing = false
        binding.errorView.visibility = View.GONE
        binding.emptyState.card.visibility = View.GONE
        binding.favoritesList.visibility = View.VISIBLE
        binding.titleText.visibility = View.VISIBLE
        // Only the new range is announced: with 20 rows present and 10 arriving, start is 20 and
        // positions 20 to 29 are inserted.
        val start = adapter.items.size
        items.forEach { adapter.items.add(entries.ItemEntry(it)) }
        adapter.notifyItemRangeInserted(start, items.size)
        (activity as? ItemListener)?.setHasFavorites(adapter.items.isNotEmpty())
    }

    /** A page failed: the refresh spinner stops and the message is kept for the error choice. */
    fun onLoadFailed(error: Throwable) {
        binding?.swipeRefresh?.isRefreshing = false
        // A null message is stored as an empty string, which never matches the no-location check
        // in loadData, so a generic error with retry is shown.
        AppSettingsModule.setLastErrorMessage(error.message ?: "")
    }

    /** Loads the list again from its first page (the favourites changed elsewhere). */
    fun reloadFromStart() {
        // Called from coroutines and retry buttons that may outlive the view; with no binding,
        // nothing is reset or loaded.
        if (binding == null) return
        resetPagination()
        loadData(viewModel.nextPage())
    }

    companion object
}
