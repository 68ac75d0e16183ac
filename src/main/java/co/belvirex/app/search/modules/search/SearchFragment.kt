/*
 * Runs the search screen: search bar input goes to SearchViewModel, which publishes results and
 * screen state as LiveData that the observers below turn into view changes. Submitting a search
 * publishes a SearchInfo that opens the products list activity for a result. When that activity
 * returns OK, the fragment clears its tabs and runs the whole setup again with the returned query
 * placed in the search bar. A scanned barcode comes back through a second result launcher and is
 * passed to the view model, while product taps and pill taps come back through the two listener
 * interfaces.
 */
package co.belvirex.app.search.modules.search

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import co.belvirex.app.models.ProductWithIntentParams
import co.belvirex.app.modules.base.BaseActivity
import co.belvirex.app.modules.base.BaseFragmentBinding
import co.belvirex.app.search.R
import co.belvirex.app.search.databinding.FragmentSearchBinding
import co.belvirex.app.search.modules.barcodeScanner.BarcodeScannerActivity
import co.belvirex.app.search.modules.photosearch.PhotoSearchActivity
import co.belvirex.app.search.modules.search.viewobjects.SearchTab
import co.belvirex.app.search.modules.search.viewobjects.SearchTabs
import co.belvirex.app.search.utils.adapters.ProductSearchAdapter
import co.belvirex.app.search.utils.pokos.ProductSearchItem
import co.belvirex.app.utils.analytics.AnalyticsHelper
import co.belvirex.app.utils.navigation.CartNavigator
import co.belvirex.app.utils.navigation.ProductDetailsNavigator
import co.belvirex.app.utils.navigation.ProductsListNavigator
import co.belvirex.commonandroid.extensions.getCompatColor
import co.belvirex.commonandroid.extensions.recyclerview.endOfListReachedListener
import co.belvirex.commonandroid.extensions.strings.getAsColor
import co.belvirex.commonandroid.extensions.view.gone
import co.belvirex.commonandroid.extensions.view.setSafeOnClickListener
import co.belvirex.commonandroid.extensions.view.setVisible
import co.belvirex.commonandroid.extensions.view.visible
import co.belvirex.commonandroid.setupNullableObserver
import co.belvirex.commonandroid.setupObserver
import co.belvirex.commondomain.commerce.BelvirexCollection
import co.belvirex.commondomain.global.BelvirexConfiguration
import co.belvirex.commondomain.models.SearchInfo
import co.belvirex.commonui.customviews.SearchBar
import co.belvirex.commonui.listeners.InlineSelectorPillListener
import co.belvirex.commonui.viewitems.InlineSelectorPillViewItem
import co.belvirex.utilities.extensions.kotlin.orFalse
import co.belvirex.utilities.extensions.kotlin.numbers.orZero
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.belvirex.tracker.events.CartViewSource
import com.belvirex.tracker.events.CollectionViewSource
import co.belvirex.app.utils.listeners.ItemsClickListener

/**
 * Serves as the adapter's product click listener and as the listener for the search recommendation
 * pills; collection pills use their own anonymous listener instead.
 */
class SearchFragment : BaseFragmentBinding<FragmentSearchBinding>(),
    ItemsClickListener, InlineSelectorPillListener {

    private val viewModel by lazy { createViewModel<SearchViewModel>() }
    /**
     * Set only from a products list result, and applied to the search bar by setInitialSearch
     * during setup; while null the bar's text is left as it is.
     */
    private var initialSearch: String? = null

    /**
     * Built once per fragment instance, so the same adapter is attached again each time the view
     * or the setup is rebuilt.
     */
    private val adapter by lazy { ProductSearchAdapter(Glide.with(this@SearchFragment), this@SearchFragment) }
    /**
     * Result launchers are registered as field initializers because the Activity Result API
     * requires registration before the fragment is created.
     */
    private val startProductsListPageCompleted =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->  onProductsListPageCompleted(result)  }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initFragment()
    }

    override fun onDestroyView() {
        // The adapter lives as long as the fragment, so it is detached here to keep it from
        // holding on to the destroyed RecyclerView.
        binding.searchProductsRecyclerView.adapter = null
        super.onDestroyView()
    }

    private fun onProductsListPageCompleted(result: ActivityResult) {
        if (result.resultCode == AppCompatActivity.RESULT_OK) {
            // A result without the extra yields null, and the bar is then left untouched on the
            // rerun.
            initialSearch = result.data?.getStringExtra("search_query")
            // Tabs are removed because multiPageSearchObserver adds them again on every emission,
            // and the rerun of setup leads to another emission.
            binding.tabLayout.removeAllTabs()
            initFragment()
        }
    }

    /**
     * The search bar's callbacks and initial text are set up before the observers are registered.
     * LiveData delivers its latest value as soon as it is observed, so the observers may update
     * the views straight away; the RecyclerView is set up last.
     */
    private fun initFragment() {
        setupToolbar()
        setupView()
        registerObservers()
        setupRecyclerView()
    }

    /**
     * Only an OK result that carries a non-null scannedCode reaches the view model; cancelled
     * scans are ignored.
     */
    private val getBarcodeScannerResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == AppCompatActivity.RESULT_OK) {
                result.data?.getStringExtra("scannedCode")?.let {
                    viewModel.barcodeCaptured(it)
                }
            }
        }

    private fun setupView() {
        binding.cartIconView.setSafeOnClickListener {
            CartNavigator.openCartFromSource(requireContext(), CartViewSource.icon)
        }
        binding.barcodeScannerLayout.setSafeOnClickListener { startBarcodeScanner() }
        binding.photoSearchLayout.setSafeOnClickListener { openPhotoSearch() }
        binding.searchRecommendationsView.init(this)
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The tag is the SearchTab attached when the tab was built; any other tag becomes
                // null through the safe cast.
                viewModel.onTabSelected(tab?.tag as? SearchTab)
                viewModel.setupRecommendedSearches()
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        setupCollectionsRecommendationsView()
    }

    private fun startBarcodeScanner() {
        val intent = Intent(requireContext(), BarcodeScannerActivity::class.java)
        getBarcodeScannerResult.launch(intent)
        // Called right after launch so the slide animation applies to the scanner activity
        // opening.
        activity?.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left)
    }

    private fun openPhotoSearch() {
        // Started without a result launcher, so nothing returned from photo search is read here.
        startActivity(Intent(activity?.baseContext, PhotoSearchActivity::class.java))
    }

    private fun setupCollectionsRecommendationsView() {
        binding.collectionsRecommendationsView.init(object : InlineSelectorPillListener {
            // The pill index is mapped back to a collection by the view model, so the pill order
            // must match the order of collectionsRecommendationsLiveData.
            override fun onInlineSelectorPillClicked(pillText: String, index: Int) {
                hideKeyboard()
                ProductsListNavigator().openProductsListActivity(
                    requireContext(),
                    CollectionViewSource.advanced_search,
                    viewModel.getCollectionAtIndex(index)
                )
            }
        })
    }

    private fun setupToolbar() {
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.searchToolbar)

        setupSearchBar(binding.searchBar)
    }

    private fun registerObservers() {
        with (viewModel) {
            setupNullableObserver(productsLiveData to ::productsObserver)
            setupObserver(progressLiveData to ::progressObserver)
            setupObserver(productsCountLiveData to ::updateProductsCount)
            setupObserver(showBarcodeScannerLiveData to ::showBarcodeScannerObserver)
            setupObserver(showSearchRecommendationsLiveData to binding.searchRecommendationsView::setVisibilityObserver)
            setupObserver(showCollectionsRecommendationsLiveData to binding.collectionsRecommendationsView::setVisibilityObserver)
            setupObserver(searchRecommendationsTypeLiveData to ::searchRecommendationsTypeObserver)
            setupObserver(searchRecommendationsLiveData to ::searchRecommendationsViewObserver)
            setupObserver(collectionsRecommendationsLiveData to ::collectionRecommendationsViewObserver)
            setupObserver(showPhotoSearchLiveData to ::showPhotoSearchObserver)
            setupObserver(clearSearchLiveData to ::showClearSearchObserver)
            setupObserver(multiPageSearchLiveData to ::multiPageSearchObserver)
            setupObserver(showProductsListPageLiveData to ::showProductsListPageObserver)
        }
    }

    private fun setupRecyclerView() {
        binding.searchProductsRecyclerView.adapter = adapter

        (binding.searchProductsRecyclerView.layoutManager as? LinearLayoutManager)?.let { linearLayoutManager ->
            binding.searchProductsRecyclerView.endOfListReachedListener(
                linearLayoutManager,
                viewModel::loadMoreProducts
            )
        }
    }

    /**
     * Any view that is not a SearchBar is skipped entirely, including the up button and the
     * initial text.
     */
    private fun setupSearchBar(searchBar: View?) {
        (searchBar as? SearchBar)?.let {
            (activity as? BaseActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            // The keyboard search action and the search icon both submit the bar's current text
            // through openSearchResults.
            it.setup(
                onTextChange = viewModel::setSearchBarText,
                onKeyboardSearchClick = { openSearchResults(it) },
                onSearchIconClick = { openSearchResults(it) },
                onSearchClear = viewModel::onSearchClear
            )
            // The initial text is applied after the callbacks are installed.
            setInitialSearch(it)
        }
    }

    private fun openSearchResults(searchBar: SearchBar) {
        viewModel.openSearchResults(searchBar.text)
    }

    private fun setInitialSearch(searchBar: SearchBar) {
        initialSearch?.let { searchBar.setText(it) }
    }

    fun productsObserver(products: List<ProductSearchItem>?) {
        if (products.isNullOrEmpty()) {
            // The empty state is shown only for an actual empty result, not for a missing one
            if (products == null) {
                binding.searchEmptyStateView.gone()
            } else {
                binding.searchEmptyStateView.visible()
            }
            binding.searchProductsRecyclerView.gone()
            binding.titleTextView.gone()
        } else {
            binding.searchEmptyStateView.gone()
            binding.searchProductsRecyclerView.visible()
            // Recycled holders from the previous result set are discarded before the new list is
            // bound and the adapter is reattached.
            binding.searchProductsRecyclerView.recycledViewPool.clear()
            adapter.setProducts(products)
            binding.searchProductsRecyclerView.adapter = adapter
            binding.titleTextView.visible()
        }
    }

    fun progressObserver(isLoading: Boolean) {
        binding.progressIndicator.setVisible(isLoading)
    }

    fun updateProductsCount(count: Int) {
        binding.cartIconView.updateProductsCount(count)
    }

    fun showBarcodeScannerObserver(showBarcode: Boolean?) {
        // A null value counts as false and hides the scanner entry.
        binding.barcodeScannerLayout.setVisible(showBarcode == true)
    }

    fun searchRecommendationsTypeObserver(@StringRes searchRecommendationTypeTitle: Int) {
        // The value is a string resource id, resolved here against the fragment's resources.
        binding.searchRecommendationsView.setTitle(resources.getString(searchRecommendationTypeTitle))
    }

    fun searchRecommendationsViewObserver(searchRecommendations: List<String>) {
        binding.searchRecommendationsView.setPills(
            searchRecommendations.map {
                InlineSelectorPillViewItem(
                    title = it,
                    strokeColor = BelvirexConfiguration.merchantThemeAccent?.getAsColor(),
                    backgroundColor = requireContext().getCompatColor(R.color.colorBackground)
                )
            }
        )
        binding.searchRecommendationsView.setTitleColor(
            requireContext().getCompatColor(R.color.colorBackground)
        )
    }

    fun collectionRecommendationsViewObserver(searchRecommendations: List<BelvirexCollection>?) {
        // A null list keeps the pills already shown, but the title and its color are still set
        // below.
        searchRecommendations?.let { list ->
            binding.collectionsRecommendationsView.setPills(
                list.map {
                    InlineSelectorPillViewItem(
                        title = it.displayTitle,
                        strokeColor = BelvirexConfiguration.merchantThemeAccent?.getAsColor(),
                        backgroundColor = requireContext().getCompatColor(R.color.colorBackground)
                    )
                }
            )
        }
        binding.collectionsRecommendationsView.setTitle(resources.getString(R.string.advanced_search_collections_title))
        binding.collectionsRecommendationsView.setTitleColor(
            requireContext().getCompatColor(R.color.colorBackground)
        )
    }

    fun showPhotoSearchObserver(shouldShow: Boolean?) {
        binding.photoSearchLayout.setVisible(shouldShow == true)
    }

    fun showClearSearchObserver(showClearSearch: Boolean) {
        binding.searchBar.showClearSearch(showClearSearch)
    }

    fun showProductsListPageObserver(searchInfo: SearchInfo) {
        // Launched for a result so that a query sent back by the products list reaches
        // onProductsListPageCompleted.
        val intent = ProductsListNavigator().getProductsListActivityIntent(
            requireContext().packageName,
            CollectionViewSource.advanced_search,
            searchInfo = searchInfo
        )
        startProductsListPageCompleted.launch(intent)
    }

    fun multiPageSearchObserver(multiPageSearch: SearchTabs) {
        // A null isEnabled is treated as false, which hides the tabs and loads the recommended
        // searches directly, with no tab involved.
        val shouldShowMultiPageSearch = multiPageSearch.isEnabled.orFalse()
        binding.tabLayout.setVisible(shouldShowMultiPageSearch)
        if (shouldShowMultiPageSearch.not()) {
            viewModel.setupRecommendedSearches()
        } else {
            // Each tab carries its SearchTab as the tag so the tab listener can read it back.
            multiPageSearch.tabs.forEach { tabItem ->
                binding.tabLayout.newTab().setText(tabItem.title).apply { tag = tabItem }.let {
                    binding.tabLayout.addTab(it)
                }
            }
            // The optional multiBlockName argument picks the starting tab; for example, when
            // getSelectedPosition returns null, orZero turns it into 0 and the first tab is
            // selected.
            val multiBlockName = arguments?.getString("multiBlockName")
            val initialTabPosition = multiPageSearch.getSelectedPosition(multiBlockName)
            // TabLayout selects the first added tab automatically, so selecting position 0 counts
            // as a reselect and does not reach onTabSelected. The explicit call below makes sure
            // the view model gets the starting tab in that case too.
            binding.tabLayout.getTabAt(initialTabPosition.orZero())?.select()
            viewModel.onTabSelected(multiPageSearch.getSelectedTab(multiBlockName))
        }
    }

    override fun onProductClicked(productWithIntentParams: ProductWithIntentParams) {
        // The keyboard is hidden and the analytics event is logged before product details are
        // opened.
        hideKeyboard()
        AnalyticsHelper.newInstance().logProductSelectedAfterSearch(
            productWithIntentParams.product,
            productWithIntentParams.searchTypeFromProductSource
        )
        startActivity(
            ProductDetailsNavigator.getProductDetailsActivityIntent(
                packageName,
                productWithIntentParams.source,
                productWithIntentParams.product,
                collectionId = productWithIntentParams.collectionRawId,
                collectionTitle = productWithIntentParams.collectionTitle,
                isPlusSize = productWithIntentParams.isPlusSize
            ).also { intent ->
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        )
    }

    override fun onInlineSelectorPillClicked(pillText: String, index: Int) {
        hideKeyboard()
        // The flag is set before the bar text changes and before the pill is reported, so both of
        // those calls run with it set.
        viewModel.setToUserRequest(true)
        binding.searchBar.setText(pillText)
        // The pill text is written into the search bar first, so the bar shows the text of the
        // pill the view model receives here.
        viewModel.onInlineSelectorPillClicked(pillText)
    }
}
