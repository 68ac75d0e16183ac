package co.belvirex.app.search.modules.search

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.belvirex.app.search.R
import co.belvirex.app.search.modules.search.viewobjects.SearchTab
import co.belvirex.app.search.modules.search.viewobjects.SearchTabs
import co.belvirex.app.search.utils.pokos.ProductSearchItem
import co.belvirex.app.utils.helpers.SingleLiveEvent
import co.belvirex.app.utils.repositories.shopifystore.ShopifyStoreRepository
import co.belvirex.commondomain.commerce.BelvirexCollection
import co.belvirex.commondomain.global.BelvirexConfiguration
import co.belvirex.commondomain.models.SearchInfo
import co.belvirex.commondomain.utils.LogHelper
import com.belvirex.tracker.events.ProductViewSource
import com.shopify.buy3.StoreClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The search screen's state: products of the store for the search text or a scanned barcode,
 * recommendations (recent searches kept on the device, else the popular searches of the settings
 * or of the selected tab, and their collections) and the item count of the device's cart.
 */
class SearchViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * With no search settings, the scanner and photo flags are null and there are no popular
     * searches or collections.
     */
    private val settings = BelvirexConfiguration.app?.search
    private val preferences = application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    val productsLiveData = MutableLiveData<List<ProductSearchItem>?>()
    val progressLiveData = MutableLiveData(false)
    val productsCountLiveData = MutableLiveData<Int>()
    val showBarcodeScannerLiveData = MutableLiveData(settings?.showBarcodeScanner)
    val showPhotoSearchLiveData = MutableLiveData(settings?.showPhotoSearch)
    val showSearchRecommendationsLiveData = MutableLiveData<Boolean>()
    val showCollectionsRecommendationsLiveData = MutableLiveData<Boolean>()
    val searchRecommendationsTypeLiveData = MutableLiveData<Int>()
    val searchRecommendationsLiveData = MutableLiveData<List<String>>()
    val collectionsRecommendationsLiveData = MutableLiveData<List<BelvirexCollection>>()
    val clearSearchLiveData = MutableLiveData<Boolean>()
    val multiPageSearchLiveData = MutableLiveData(
        SearchTabs(
            settings?.multiPageSearch,
            settings?.tabs.orEmpty().map { SearchTab(it.name, it.title, it.popularSearches, it.collectionIds) }
        )
    )
    val showProductsListPageLiveData = SingleLiveEvent<SearchInfo>()

    private var selectedTab: SearchTab? = null
    private var searchText = ""
    /** Whether the next text change is the user's (typed or a pill) and is searched. */
    private var isUserRequest = true
    /** The text whose products are shown; null for a barcode's. */
    private var query: String? = null
    private var hasMoreProducts = false
    /**
     * The number of store calls in flight; progress stays shown until it drops back to zero.
     */
    private var runningStoreCalls = 0

    init {
        // The cart's item count comes from the store, or is 0 when the device holds no cart id.
        storeCall({ preferences.getString(CART_ID, null)?.let(StoreClient::cartItemCount) ?: 0 }) {
            productsCountLiveData.value = it
        }
    }

    fun setToUserRequest(userRequest: Boolean) {
        isUserRequest = userRequest
    }

    fun setSearchBarText(text: String) {
        searchText = text
        clearSearchLiveData.value = text.isNotEmpty()
        updateRecommendationsVisibility()
        // The text is trimmed, so only spaces searches nothing and hides the products.
        if (isUserRequest) searchProducts(text.trim())
        // The flag covers one change only; every later change is the user's again.
        isUserRequest = true
    }

    /** The bar empties itself next: that change is no search. */
    fun onSearchClear() {
        isUserRequest = false
        searchProducts("")
    }

    fun openSearchResults(text: String) {
        val search = text.trim()
        // Blank text opens no results page and is not kept as a recent search.
        if (search.isEmpty()) return
        keepRecentSearch(search)
        showProductsListPageLiveData.value = SearchInfo(search)
    }

    /**
     * The pill text is kept as given, without trimming.
     */
    fun onInlineSelectorPillClicked(pillText: String) = keepRecentSearch(pillText)

    fun onTabSelected(tab: SearchTab?) {
        selectedTab = tab
    }

    fun setupRecommendedSearches() {
        val recent = recentSearches()
        searchRecommendationsTypeLiveData.value =
            if (recent.isEmpty()) R.string.popular_searches_title else R.string.recent_searches_title
        searchRecommendationsLiveData.value =
            recent.ifEmpty { (selectedTab?.popularSearches ?: settings?.popularSearches).orEmpty() }
        updateRecommendationsVisibility()
        // Captured so the result can be compared with the tab that is selected when it arrives.
        val tab = selectedTab
        val collectionIds = (tab?.collectionIds ?: settings?.collectionIds).orEmpty()
        // The collections of a tab left meanwhile are dropped.
        storeCall({ collectionIds.mapNotNull(ShopifyStoreRepository::getCollection) }) {
            if (tab != selectedTab) return@storeCall
            collectionsRecommendationsLiveData.value = it
            updateRecommendationsVisibility()
        }
    }

    fun getCollectionAtIndex(index: Int): BelvirexCollection? = collectionsRecommendationsLiveData.value?.getOrNull(index)

    fun loadMoreProducts() {
        // Only text searches are paged; after a barcode the query is null and nothing more loads.
        val text = query ?: return
        if (!hasMoreProducts) return
        // Cleared before the call, so repeated scroll callbacks cannot request the same page
        // twice.
        hasMoreProducts = false
        loadProducts(text, productsLiveData.value.orEmpty())
    }

    fun barcodeCaptured(code: String) {
        // A null query matches no text, so any text page still in flight is dropped.
        query = null
        hasMoreProducts = false
        storeCall({ StoreClient.productsByBarcode(code) }) { products ->
            productsLiveData.value = products.map { ProductSearchItem(it, ProductViewSource.barcode_search) }
        }
    }

    /** A blank text has no result yet: nothing is shown. */
    private fun searchProducts(text: String) {
        query = text
        hasMoreProducts = false
        if (text.isEmpty()) productsLiveData.value = null else loadProducts(text, emptyList())
    }

    /** The next page of [text]'s products after [shown]; a page for a text no longer searched is dropped. */
    private fun loadProducts(text: String, shown: List<ProductSearchItem>) =
        storeCall({ StoreClient.searchProducts(text, PAGE_SIZE, shown.size) }) { page ->
            if (text == query) {
                // A full page means more may follow: 20 of 20 allows another load, while 13 ends
                // it.
                hasMoreProducts = page.size == PAGE_SIZE
                // The page is appended after the items shown when it was asked for; with 40 shown,
                // the call skipped 40.
                productsLiveData.value = shown + page.map { ProductSearchItem(it, ProductViewSource.search) }
            }
        }

    private fun updateRecommendationsVisibility() {
        val noSearch = searchText.isBlank()
        // Recommendations show only while the bar is blank and their list has entries.
        showSearchRecommendationsLiveData.value = noSearch && !searchRecommendationsLiveData.value.isNullOrEmpty()
        showCollectionsRecommendationsLiveData.value = noSearch && !collectionsRecommendationsLiveData.value.isNullOrEmpty()
    }

    private fun recentSearches(): List<String> =
        preferences.getString(RECENT_SEARCHES, null)?.split("\n").orEmpty()

    private fun keepRecentSearch(search: String) {
        // Newest first, without duplicates, at most 10: keeping "b" in [a, b, c] gives [b, a, c].
        val recent = (listOf(search) + (recentSearches() - search)).take(MAX_RECENT_SEARCHES)
        preferences.edit().putString(RECENT_SEARCHES, recent.joinToString("\n")).apply()
    }

    /** Runs [call] off the main thread with the progress shown; a failed call is logged and gives nothing. */
    private fun <T> storeCall(call: () -> T, onResult: (T) -> Unit) = viewModelScope.launch {
        // viewModelScope runs on the main thread, so the counter and progress are only changed
        // there.
        runningStoreCalls++
        progressLiveData.value = true
        try {
            // onResult runs back on the main thread, so it may set LiveData directly; an exception
            // it throws is logged too.
            onResult(withContext(Dispatchers.IO) { call() })
        } catch (e: Exception) {
            LogHelper.logError(LogHelper.getTAG(this@SearchViewModel), e.message, e)
        }
        // Progress hides only when the last running call ends, whether it failed or not.
        progressLiveData.value = --runningStoreCalls > 0
    }

    companion object {
        /**
         * The same file holds the recent searches and the cart id.
         */
        const val PREFERENCES = "belvirex"
        const val RECENT_SEARCHES = "recentSearches"
        /** The id of the device's cart, in [PREFERENCES]; put there by whatever creates the cart. */
        const val CART_ID = "cartId"
        const val PAGE_SIZE = 20
        const val MAX_RECENT_SEARCHES = 10
    }
}
