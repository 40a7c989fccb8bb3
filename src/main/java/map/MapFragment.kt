/*
 * Builds its views in code: a frame holding a MapView and a bottom store label, with the
 * action-sheet fragment added into that same frame. When the map arrives asynchronously, it
 * creates a GoogleMapController, hands it to the action sheet, sends marker and map taps to
 * select, and loads items. loadItems runs again whenever the fragment is shown after being hidden.
 * Each load fetches one page of up to 100 items in the view's lifecycle scope while loading drives
 * the loader. select keeps the marker pulse, the action sheet's location and the bottom label in
 * step.
 */
package map

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.camera.CameraTarget
import app.map.GoogleMapController
import app.map.MyLatLng
import app.map.cluster.ClusterAnimationRenderer
import app.observers.SwitchObserver
import app.rating.LoadingController
import com.app.tgtg.R
import com.app.tgtg.map.cluster.ClusterItemImpl
import com.app.tgtg.model.remote.item.requests.ListItemRequest
import com.app.tgtg.model.remote.item.response.Item
import com.google.android.gms.maps.MapView
import com.google.maps.android.clustering.ClusterItem
import config.AppConfig
import g7.BackendClient
import howdoesitwork.listeners.MultiActionConsumer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import location.MapLocation
import mapview.ActionSheetFragment
import navigation.ItemDetailLauncher
import settings.UserSettings

/**
 * The map of stores: the served items around the user's location as markers, clustered and
 * coloured by stock (app.map.cluster). Tapping a marker selects its item: the marker pulses and
 * the store's name shows below, which opens the item; the action sheet over the map
 * ([actionSheet]) recenters it. While [loading] is true and the map is shown
 * (displayMode 1) a loader sits over the map view (SwitchObserver kind 7).
 */
class MapFragment : Fragment() {

    /** 1: the map is shown; 0: the list is. */
    @JvmField
    var displayMode = 1

    /**
     * Set in onCreateView; typed as View and cast back to MapView in onViewCreated.
     */
    @JvmField
    var mapView: View? = null

    /**
     * True while a load runs; the finally block sets it back to false whether the load succeeded,
     * failed or was cancelled.
     */
    @JvmField
    val loading = MutableLiveData<Boolean>()

    /**
     * Built on first use with the context at that moment.
     */
    val loadingController: LoadingController by lazy { LoadingController(context) }

    /** The map, once ready. */
    var map: GoogleMapController? = null
        /**
         * Only the map callback assigns it, so null means the map is not ready and loads are
         * skipped.
         */
        private set

    /** The item whose marker was tapped last (null: none). */
    var selected: Item? = null
        /**
         * Changed only through select.
         */
        private set

    /**
     * Created in onCreateView, so select must not run before that.
     */
    private lateinit var selectedView: TextView

    /** The recenter button over the map. */
    val actionSheet: ActionSheetFragment
        get() = childFragmentManager.findFragmentById(R.id.mapActionSheet) as ActionSheetFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The frame's id is also the container id of the action sheet, so ActionSheetFragment is
        // added into this frame and actionSheet finds it again by the same id.
        val root = FrameLayout(inflater.context).apply { id = R.id.mapActionSheet }
        mapView = MapView(inflater.context).also { root.addView(it) }
        // Hidden until something is selected.
        selectedView = TextView(inflater.context).apply {
            id = R.id.mapSelectedStore
            setPadding(48, 32, 48, 32)
            setBackgroundColor(0xFFFFFFFF.toInt())
            visibility = View.GONE
            // selected is read at tap time, so the tap opens whatever was selected last.
            setOnClickListener { selected?.let { openItem(it) } }
        }
        // Full width and pinned to the bottom, over the map.
        root.addView(selectedView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view's lifecycle, so the observer goes away with the view.
        loading.observe(viewLifecycleOwner, SwitchObserver(this, 7))
        // Added only on first creation, because after recreation the fragment manager restores the
        // sheet and adding it again would create a second one.
        if (savedInstanceState == null) childFragmentManager.beginTransaction().add(R.id.mapActionSheet, ActionSheetFragment()).commitNow()
        (mapView as MapView).getMapAsync { googleMap ->
            val controller = GoogleMapController(requireContext(), googleMap, false)
            // Assigned first, so onHiddenChanged and select see a ready map.
            map = controller
            actionSheet.mapController = controller
            // Null when the renderer is another class; select then skips the marker animation.
            actionSheet.animationRenderer = controller.renderer as? ClusterAnimationRenderer
            // Returning true consumes the click, so the cluster library's default handling does
            // not run.
            controller.clusterManager.setOnClusterItemClickListener { item: ClusterItem ->
                select((item as ClusterItemImpl).mapItem as? Item)
                true
            }
            // A tap on an empty part of the map clears the selection.
            controller.setOnMapClickListener { select(null) }
            // The first load waits until the map exists.
            loadItems()
        }
    }

    /** Shown again as a tab: the user's location may have changed. */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reloads only when the fragment is shown again with a ready map; while hidden or before
        // the map is ready, nothing happens.
        if (!hidden && map != null) loadItems()
    }

    /** Centres on the user's location and marks the items around it (within the chosen radius). */
    fun loadItems() {
        // Only a chosen origin moves the camera; the device location never does.
        UserSettings.getSelectedOrigin()?.let { map?.moveCamera(CameraTarget(MyLatLng(it.latitude, it.longitude)), ZOOM) }
        // The sheet's user location prefers the chosen origin, then the device location, and is
        // null when neither is known.
        actionSheet.userLocation = (UserSettings.getSelectedOrigin() ?: storage.LocationManager.getInstance(requireContext()).getLocation())
            ?.let { MyLatLng(it.latitude, it.longitude) }
        // Set on the main thread before the coroutine starts, so the loader appears at once.
        loading.value = true
        // Runs in the view's lifecycle scope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // Reuses the shared BackendClient, or creates and stores it, in the same way
                // apiService does.
                val api = (BackendClient.instance ?: BackendClient(true).also { BackendClient.instance = it }).api
                // A radius of 0 or less is sent as null: for example, 0.0 gives null and 10.0
                // stays 10.0. Only the first page of up to 100 items is requested, and a null list
                // counts as empty.
                val items = api.listItems(ListItemRequest(
                    origin = UserSettings.getSelectedOrigin(), radius = UserSettings.getSelectedRadius().takeIf { it > 0 },
                    userId = AppConfig.instance.getUser().userId, page = 1, pageSize = 100
                )).items.orEmpty()
                // map is read when the reply arrives.
                map?.showItems(items)
            } catch (e: CancellationException) {
                // Rethrown so that a cancellation is not shown as an error and the coroutine ends
                // as cancelled.
                throw e
            } catch (e: Exception) {
                // Any other failure is shown to the user.
                util.DimensionUtils.showError(requireContext(), e)
            } finally {
                loading.value = false
            }
        }
    }

    /**
     * Selects [item] (null: none): its marker pulses in its stock colour and its store shows below,
     * where the recenter button goes to it; none stops the pulse.
     */
    fun select(item: Item?) {
        selected = item
        if (item == null) MultiActionConsumer(actionSheet, 2).accept(null)
        else (map?.renderer as? ClusterAnimationRenderer)?.animateMarker(item, stockLevel(item)) {}
        // A null item, or one without pickup coordinates, leaves the sheet with no location.
        actionSheet.selectedLocation = item?.pickupLocation?.latLngInfo?.let { MapLocation(item.store.storeName, it.latitude, it.longitude) }
        // Follows the selection: for example, select(null) posts false.
        actionSheet.sheetShown.value = item != null
        selectedView.text = item?.store?.storeNameAndBranch
        selectedView.visibility = if (item == null) View.GONE else View.VISIBLE
    }

    private fun openItem(item: Item) {
        // An item without an id does nothing when tapped.
        val itemId = item.information.itemId ?: return
        // Opens the item's detail screen by id from the hosting activity.
        ItemDetailLauncher.launch(requireActivity(), itemId, null, "MAP", null)
    }

    companion object {
        const val REQUEST_CODE = 1390
        /**
         * The zoom used when centring on the chosen origin.
         */
        const val ZOOM = 13f

        /** "many" for 5 or more left, "few" for 1 to 4, else none (the marker colours). */
        fun stockLevel(item: Item?): String? = when {
            // For example, 7 left gives "many", 3 gives "few", and 0 or fewer gives null.
            item == null -> null
            item.itemsAvailable >= 5 -> "many"
            item.itemsAvailable >= 1 -> "few"
            else -> null
        }
    }
}
