/*
 * Shows the user's orders as a paged list with pull to refresh, a progress dialog for the first
 * page and a bottom total read from UserSettings. onCreate binds the layout by hand, connects the
 * view model's LiveData to observers, and starts loading page 0. Later pages come through loadData
 * with a trailing loading row instead of the dialog. Paging state lives in OrderListViewModelNew,
 * and resetList must run before any full reload so that loadData reads page 0. Tapping an order
 * opens OrderActivity for a result, and that result decides between updating one row and reloading
 * everything.
 */
package com.app.tgtg.activities.tabmorestuff.orderList

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.analytics.AnalyticsEvent
import com.adyen.checkout.bcmc.CallbackDispatcher

import com.app.tgtg.R
import com.app.tgtg.activities.orderview.OrderActivity
import com.app.tgtg.customview.GenericErrorView
import com.app.tgtg.model.remote.Order

import databinding.BottomNavBinding
import app.databinding.OrderListBinding
import app.databinding.ToolbarBinding
import app.rating.LoadingController
import errors.OrderListError
import events.Event

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.observeEvent
import orderlist.BaseOrderListActivity
import app.orderlist.OrderClickCallback
import app.orderlist.fetchListItems
import app.orderlist.OrderListErrorHandler
import app.orderlist.OrderListItemAdapter
import app.orderlist.OrderListObserver
import app.orderlist.OrderListScrollListener
import settings.UserSettings
import utils.setSystemBarColor
import androidx.viewbinding.ViewBindings

class OrderListActivity : BaseOrderListActivity(), OrderClickCallback {

    lateinit var binding: OrderListBinding

    lateinit var layoutManager: LinearLayoutManager
    lateinit var adapter: OrderListItemAdapter

    /**
     * The view model comes from the viewModels delegate on first access and is kept across
     * configuration changes, so page and the flags survive a rotation.
     */
    private val viewModelLazy = viewModels<OrderListViewModelNew>()
    /**
     * Built only on first use; the isShowing check in onDestroy creates it if nothing used it
     * earlier.
     */
    private val progressDialogLazy = lazy { LoadingController(this) }

    val viewModel: OrderListViewModelNew
        get() = viewModelLazy.value

    val progressDialog: LoadingController
        get() = progressDialogLazy.value

    /**
     * Returning from an order that names it (rated, redeemed, ...: results 123/128/130/131) updates
     * its row in place (CallbackDispatcher); any other return reloads from the first page: resetList
     * sets page to 0 before loadData reads it. The screen view is tracked again.
     */
    private var orderResultLauncher: ActivityResultLauncher<Intent>? =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Both conditions must hold: result 128 with no data, or with data lacking the orderId
            // extra, falls through to the full reload branch.
            if (it.resultCode in intArrayOf(123, 128, 130, 131) && it.data?.hasExtra("orderId") == true) {
                CallbackDispatcher(this, 0).onActivityResult(it)
            } else {
            resetList()
            loadData(viewModel.page)
            }
            // Tracked after either branch, so every return from an order counts as a screen view.
            viewModel.tracker.track(AnalyticsEvent.SCREEN_ORDER_LIST)
        }

    companion object {
        /**
         * Position that resetList scrolls the list back to.
         */
        const val defaultIndex = 0

        /** Request code of the order screen opened from this list. */
        const val REQUEST_CODE = 333
    }

    /** Loads the next page (the scroll listener's request, handed the view model's orders). */
    fun loadData(@Suppress("UNUSED_PARAMETER") orders: androidx.lifecycle.LiveData<*>) = loadData(viewModel.page)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to come before setContentView below, because Android rejects window features
        // requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Inflated without a parent, so the lookups below search this detached tree before it
        // becomes the content view.
        val rootView = layoutInflater.inflate(R.layout.activity_order_list, null, false)

        // Bind the views of the layout, failing on the first missing one
        val bottomNavView = ViewBindings.findChildViewById<View>(rootView, R.id.bottomNav)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.bottomNav))
        // This check and the next only require the view to exist; the views they find are not
        // kept.
        ViewBindings.findChildViewById(bottomNavView, R.id.bottomNavLayout) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + bottomNavView.resources.getResourceName(R.id.bottomNavLayout))
        ViewBindings.findChildViewById(bottomNavView, R.id.bottomNavShadow) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + bottomNavView.resources.getResourceName(R.id.bottomNavShadow))
        // Unchecked cast: a bottomNav of any other view type throws ClassCastException here.
        bottomNavView as ConstraintLayout
        val icon = ViewBindings.findChildViewById(bottomNavView, R.id.ivIcon) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + bottomNavView.resources.getResourceName(R.id.ivIcon))
        val total = ViewBindings.findChildViewById(bottomNavView, R.id.tvTotal) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + bottomNavView.resources.getResourceName(R.id.tvTotal))
        val totalNumber = ViewBindings.findChildViewById(bottomNavView, R.id.tvTotalNumber) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + bottomNavView.resources.getResourceName(R.id.tvTotalNumber))
        val bottomNav = BottomNavBinding(icon, total, totalNumber)
        val errorView = ViewBindings.findChildViewById(rootView, R.id.errorView) as GenericErrorView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.errorView))
        val recyclerView = ViewBindings.findChildViewById(rootView, R.id.rvOrders) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.rvOrders))
        val swipeRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.swipeRefreshLayout) as SwipeRefreshLayout?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.swipeRefreshLayout))
        val toolbarView = ViewBindings.findChildViewById<View>(rootView, R.id.toolbar)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.toolbar))
        val toolbar = ToolbarBinding.bind(toolbarView)
        val rootLayout = rootView as ConstraintLayout
        // Assembled before setContentView and before any listener is set, since every later step
        // reads binding.
        binding = OrderListBinding(rootLayout, bottomNav, errorView, recyclerView, swipeRefreshLayout, toolbar)
        setContentView(rootLayout)
        window.setSystemBarColor(this, R.color.background_beige)

        // Lifecycle observers
        val orderListViewModel = viewModel
        // Order batches go to OrderListObserver, which is given both this activity and the view
        // model.
        orderListViewModel.orders.observeEvent(this, OrderListObserver(this, orderListViewModel))
        // loadingState is the LiveData that loadData posts true into only for page 0, so only a
        // first-page load shows the progress dialog. Every fetch posts false when it ends, failed
        // ones too, which also ends the refresh.
        orderListViewModel.loadingState.observe(this) { loading ->
            if (loading) progressDialog.show() else { progressDialog.dismiss(); finishRefresh() }
        }
        // Error events are handed to OrderListErrorHandler together with this activity.
        orderListViewModel.errors.observeEvent(this, OrderListErrorHandler(this))

        // Click listeners
        binding.toolbar.backButton.setOnClickListener { onBackPressed() }
        // A pull to refresh clears the list and reloads from page 0, which also brings up the
        // progress dialog.
        binding.swipeRefreshLayout.setOnRefreshListener {
            resetList()
            loadData(viewModel.page)
        }

        // Layout
        layoutManager = object : LinearLayoutManager(this) {}
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addOnScrollListener(OrderListScrollListener(this))

        // Toolbar
        binding.toolbar.title.text = getString(R.string.order_list_toolbar_title_new)

        // Bottom nav
        binding.bottomNav.total.text = getString(R.string.order_list_total)
        binding.bottomNav.icon.setImageResource(R.drawable.ic_impact_bags_saved)
        // Read once here; reloads and returns from an order do not update this total.
        binding.bottomNav.totalNumber.text = UserSettings.impact.magicBagCount.toString()

        // Setup adapter
        adapter = OrderListItemAdapter(this, mutableListOf())
        // Not fixed, because the row count changes as pages arrive and as the loading row is added
        // and removed.
        binding.recyclerView.setHasFixedSize(false)
        binding.recyclerView.adapter = adapter

        // resetList sets page to 0 first, so the first load adds no loading row and shows the
        // dialog instead.
        resetList()
        loadData(viewModel.page)
        viewModel.tracker.track(AnalyticsEvent.SCREEN_ORDER_LIST)
        onViewsReady()
    }

    /**
     * Stops the swipe spinner and drops the trailing loading row. It is called when loadingState
     * turns false and when starting a fetch throws.
     */
    fun finishRefresh() {
        binding.swipeRefreshLayout.isRefreshing = false
        adapter.removeLoadingItem()
    }

    /**
     * Example: page 0 posts true to loadingState, so the dialog shows; page 3 appends a loading
     * row instead and posts nothing. isLoading is raised before the coroutine starts. The page
     * number is not advanced here.
     */
    fun loadData(pageNumber: Int) {
        viewModel.isLoading = true
        if (pageNumber > 0) {
            adapter.addLoadingItem()
        }
        // This IO coroutine only posts the flag and launches the fetch, which is why it uses
        // postValue, the variant allowed off the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val orderListViewModel = viewModel
                if (pageNumber == 0) {
                    orderListViewModel.loadingState.postValue(true)
                }
                // The fetch runs in viewModelScope, so it keeps going if the activity is destroyed
                // and stops only when the view model is cleared.
                orderListViewModel.viewModelScope.launch {
                    orderListViewModel.fetchListItems(pageNumber)
                }
            } catch (e: Throwable) {
                finishRefresh()
            }
        }
    }

    /**
     * Must run before loadData on every full reload, since loadData uses whatever value page
     * holds.
     */
    fun resetList() {
        // Scroll back to the top and clear the current orders
        binding.recyclerView.scrollToPosition(defaultIndex)

        // Every row is removed, so the whole adapter is notified rather than a range.
        adapter.rows.clear()
        adapter.notifyDataSetChanged()

        val orderListViewModel = viewModel
        orderListViewModel.page = 0
        // After a reset canLoadMore is false, although the view model starts it as true. isLoading
        // is cleared so that the load which follows starts fresh.
        orderListViewModel.canLoadMore = false
        orderListViewModel.isLoading = false
    }

    override fun onOrderClicked(item: Order) {
        viewModel.tracker.trackWithProperty(AnalyticsEvent.ACTION_SEE_ORDER, "Source", "Order_List")
        // Copied to a local so the nullable var can be smart-cast; REQUEST_CODE is used only on
        // the startActivityForResult path.
        val launcher = orderResultLauncher
        val intent = Intent(this, OrderActivity::class.java)
        intent.putExtra("ORDERID", item.orderId)
        if (launcher != null) {
            launcher.launch(intent)
        } else {
            startActivityForResult(intent, REQUEST_CODE)
        }
        // Applied right after launching, so the order screen slides in from the right.
        overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The reverse slide, mirroring the one used when an order is opened.
        overridePendingTransition(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right)
        finish()
    }

    /**
     * Dismisses the first-page dialog and swaps the list for the error view, which is given the
     * error to display.
     */
    fun showError(error: OrderListError) {
        progressDialog.dismiss()
        binding.recyclerView.visibility = View.GONE
        binding.errorView.visibility = View.VISIBLE
        binding.errorView.setError(error)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissed if still showing when the activity is destroyed, since a fetch may still be
        // running in viewModelScope.
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }
}
