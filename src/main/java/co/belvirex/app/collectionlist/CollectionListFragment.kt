/*
 * Shows the browse screen's list of collections and routes taps on them. Once the host activity
 * reports its start-up repository as initialized, it observes the view model's list state, loading
 * flag and home UI state, then starts the fetch. Each new list state builds a new RecyclerView
 * adapter. Tapping a collection opens either its product list or a sub-items screen, using
 * CollectionListNavigator, and launches it for a result with a scene transition. The search bar
 * may first pop back to "main", depending on whether the bottom navigation has a Search tab.
 */
package co.belvirex.app.collectionlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.ViewModelProvider
import co.belvirex.app.collectionlist.databinding.FragmentCollectionListBinding
import co.belvirex.app.collectionlist.listeners.OnCollectionItemClickListener
import co.belvirex.app.collectionlist.pokos.CollectionListState
import co.belvirex.app.collectionlist.viewHolders.CollectionListAdapter
import co.belvirex.app.modules.base.BaseActivity
import co.belvirex.app.modules.base.BaseFragmentBinding
import co.belvirex.app.utils.analytics.AnalyticsInterface
import co.belvirex.commonandroid.extensions.getActivityResult
import co.belvirex.commonandroid.extensions.safeFindNavController
import co.belvirex.commonandroid.extensions.view.gone
import co.belvirex.commonandroid.extensions.view.visible
import co.belvirex.commonandroid.setupObserver
import co.belvirex.commondomain.utils.LogHelper.getTAG
import co.belvirex.commondomain.utils.LogHelper.logError
import co.belvirex.commonui.listeners.SearchBarListener
import co.belvirex.commonuicompose.state.HomeUIState
import com.bumptech.glide.Glide

class CollectionListFragment :
    BaseFragmentBinding<FragmentCollectionListBinding>(),
    OnCollectionItemClickListener,
    SearchBarListener {

    /**
     * Written by homeUIStateObserver. It stays false until a state with a bottom bar arrives, and
     * it keeps its last value when later states carry none.
     */
    private var isSearchInBottomNav: Boolean = false

    private val viewModel: CollectionListViewModel by lazy {
        ViewModelProvider(this)[CollectionListViewModel::class.java]
    }
    private val analyticsHelper: AnalyticsInterface by lazy {
        createAnalyticsHelper()
    }
    private val collectionListNavigator: CollectionListNavigator by lazy {
        CollectionListNavigator()
    }

    /**
     * Registered as a property initializer, so it is in place before the fragment is created, as
     * the Activity Result API requires. Any exception thrown while handling a result is only
     * logged.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            try {
                requireContext().getActivityResult(result)
            } catch (e: Exception) {
                logError(getTAG(this@CollectionListFragment), e.message, e)
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCollectionListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing is observed, fetched or logged unless start-up is initialized. A null activity
        // also skips this block.
        if ((activity as BaseActivity?)?.appStartUpRepository?.isInitialized() == true) {
            registerObservers()
            viewModel.fetchCollections()
            analyticsHelper.logBrowseOpened()
        }
    }

    override fun onDestroyView() {
        // Clears the adapter, which holds this fragment as its listeners, so it is not kept after
        // the view is gone.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }


    private fun registerObservers() {
        with(viewModel) {
            setupObserver(collectionListStateLiveData to ::collectionListStateObserver)
            setupObserver(loadingLiveData to ::loadingObserver)
            setupObserver(homeUIStateLiveData to ::homeUIStateObserver)
        }
    }

    private fun loadingObserver(isLoading: Boolean) {
        if (isLoading) binding.progressIndicator.visible() else binding.progressIndicator.gone()
    }

    private fun homeUIStateObserver(homeUIState: HomeUIState?) {
        // Only updated when the state carries a bottom navigation bar
        if (homeUIState != null && homeUIState.bottomNavBarUIState != null) {
            isSearchInBottomNav =
                homeUIState.bottomNavBarUIState.screens.any { bottomNavBarScreen ->
                    bottomNavBarScreen.title.contentEquals("Search", true)
                }
        }
    }

    private fun collectionListStateObserver(it: CollectionListState) {
        // A new adapter is built for every state, because the barcode-scanner and photo-search
        // flags are constructor arguments. The items are set and the layout animation is replayed
        // each time.
        val adapter: CollectionListAdapter =
            CollectionListAdapter(
                Glide.with(this),
                this,
                this,
                it.showBarcodeScanner,
                it.showPhotoSearch
            )
        adapter.setCollectionItems(it.collectionItems)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.scheduleLayoutAnimation()
    }

    /**
     * This function is called when collection item was clicked.
     */
    override fun onCollectionItemClick(collectionItem: CollectionItem) {
        val context: Context = requireContext()
        // A collection with no navigation item, or whose navigation item has null or empty
        // subItems, opens its product list directly. For example, a navigation item with two sub
        // items opens the sub-items screen, and the analytics event is logged under the item's
        // title.
        val intent: Intent = when (collectionItem.navigationItem?.subItems.isNullOrEmpty()) {
            true -> {
                val collection = collectionItem.collection
                analyticsHelper.logBrowseCollectionClicked(collection)
                collectionListNavigator.getProductListActivityIntent(context, collection)
            }

            else -> {
                analyticsHelper.logBrowseSubMenuCollectionOpened(collectionItem.title)
                collectionListNavigator.getSubItemsActivityIntent(context, collectionItem)
            }
        }
        launchResult(intent)
    }

    /**
     * This function is called when search bar was clicked
     */
    override fun onSearchBarClicked(view: View) {
        analyticsHelper.logSearchBarBlockClicked()
        // When Search is also a bottom tab, the back stack is first popped to "main", keeping
        // "main" itself, and search is opened from there.
        if (isSearchInBottomNav) {
            safeFindNavController()?.popBackStack("main", false)
        }
        safeFindNavController()?.navigate("search")
    }

    private fun launchResult(intent: Intent) {
        // Any exception from launching, such as no activity matching the intent, is logged and
        // does not propagate.
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity())
        try {
            startForResult.launch(intent, options)
        } catch (e: Exception) {
            logError(getTAG(this), e.message, e)
        }
    }
}
