/*
 * Loads the collection list screen. fetchCollections resolves the browse menu entries into store
 * collections off the main thread. It publishes them, with the search bar flags, as one
 * CollectionListState, with the loading flag raised around the work. toCollectionItems is shared
 * with the sub-items screen.
 */
package co.belvirex.app.collectionlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.belvirex.app.collectionlist.pokos.CollectionListState
import co.belvirex.app.utils.repositories.shopifystore.ShopifyStoreRepository
import co.belvirex.app.utils.repositories.themes.AppConfigRepository
import co.belvirex.commondomain.global.BelvirexConfiguration
import co.belvirex.commondomain.settings.NavigationItem
import co.belvirex.commonuicompose.state.HomeUIState
import co.belvirex.utilities.extensions.kotlin.orFalse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CollectionListViewModel : ViewModel() {

    private val mutableCollectionListStateLiveData = MutableLiveData<CollectionListState>()
    val collectionListStateLiveData: LiveData<CollectionListState> = mutableCollectionListStateLiveData
    private val mutableLoadingLiveData = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = mutableLoadingLiveData
    /**
     * Taken straight from AppConfigRepository, so every holder of this LiveData sees the same home
     * state.
     */
    val homeUIStateLiveData: LiveData<HomeUIState?> = AppConfigRepository.homeUIStateLiveData

    /** Builds the list from the app's browse menu and each entry's collection in the store. */
    fun fetchCollections() {
        // viewModelScope runs on the main thread, which the value setters here need; only the
        // store lookups move to IO.
        viewModelScope.launch {
            mutableLoadingLiveData.value = true
            val settings = BelvirexConfiguration.app
            val items = withContext(Dispatchers.IO) { toCollectionItems(settings?.browseMenu.orEmpty()) }
            // With no app settings the list is empty and both search icons are hidden, as orFalse
            // turns null into false.
            mutableCollectionListStateLiveData.value = CollectionListState(
                collectionItems = items,
                showBarcodeScanner = settings?.search?.showBarcodeScanner.orFalse(),
                showPhotoSearch = settings?.search?.showPhotoSearch.orFalse()
            )
            mutableLoadingLiveData.value = false
        }
    }

    /**
     * Both callers run toCollectionItems on Dispatchers.IO. Example: of three entries, one without
     * a collectionId and one whose collection the store returns null for, a single item remains.
     */
    companion object {
        /** Entries whose collection the store does not have are left out. */
        fun toCollectionItems(navigationItems: List<NavigationItem>): List<CollectionItem> =
            navigationItems.mapNotNull { navigationItem ->
                navigationItem.collectionId?.let { ShopifyStoreRepository.getCollection(it) }
                    ?.let { CollectionItem(it, navigationItem) }
            }
    }
}
