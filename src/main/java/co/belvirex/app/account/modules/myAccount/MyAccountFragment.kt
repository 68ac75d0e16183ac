/*
 * Shows the account screen: once app start-up has finished, it subscribes to the view model's
 * LiveData, requests the user's info and builds two lists, the account menu and the recently
 * viewed products. Menu taps go to the view model, which answers through events that this fragment
 * turns into activity launches, a web view or product details. Taps on recently viewed products
 * skip the view model and open product details directly. Both adapters are kept in fields so the
 * observers can push data into them, and they are detached from their RecyclerViews when the view
 * is destroyed.
 */
package co.belvirex.app.account.modules.myAccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import co.belvirex.app.account.R
import co.belvirex.app.account.databinding.FragmentMyAccountBinding
import co.belvirex.app.account.utils.adapters.AccountMenuAdapter
import co.belvirex.app.account.utils.enums.AccountMenuOption
import co.belvirex.app.account.utils.listeners.AccountMenuListener
import co.belvirex.app.models.ProductWithIntentParams
import co.belvirex.app.modules.base.BaseActivity
import co.belvirex.app.modules.base.BaseFragmentBinding
import co.belvirex.app.utils.adapters.ProductWithVariantAdapter
import co.belvirex.app.utils.extensions.startActivity
import co.belvirex.app.utils.listeners.ProductWithVariantIdListener
import co.belvirex.app.utils.navigation.ProductDetailsNavigator
import co.belvirex.app.utils.navigation.WebViewNavigator
import co.belvirex.app.utils.navigation.WishlistNavigator
import co.belvirex.app.utils.pokos.ProductWithVariantId
import co.belvirex.commonandroid.extensions.view.setVisible
import co.belvirex.commonandroid.extensions.view.visible
import co.belvirex.commonandroid.setupObserver
import co.belvirex.commonandroid.setupSingleEventObserver
import co.belvirex.commondomain.commerce.BelvirexCollection
import co.belvirex.commonui.enums.AddressableActivities
import com.bumptech.glide.Glide
import com.shopify.buy3.Storefront
import com.belvirex.tracker.events.ProductViewSource

class MyAccountFragment : BaseFragmentBinding<FragmentMyAccountBinding>(), AccountMenuListener {

    /**
     * Created on first access, which is inside setupObservers, and scoped to this fragment through
     * ViewModelProvider.
     */
    private val viewModel: MyAccountViewModel by lazy {
        ViewModelProvider(this)[MyAccountViewModel::class.java]
    }
    /**
     * Stays null until setupRecyclerViews runs, so the observers reach both adapters only through
     * safe calls and skip the update while an adapter is null.
     */
    private var accountMenuAdapter: AccountMenuAdapter? = null
    private var recentlyViewedAdapter: ProductWithVariantAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMyAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Leave the screen when app start-up has not completed yet
        if((activity as BaseActivity?)?.appStartUpRepository?.isInitialized() == true){
            // Observers are registered before getUserInfo so the customer and progress values that
            // request produces reach this fragment.
            setupObservers()
            viewModel.getUserInfo()
            setupView()
        }
        else{
            // Nothing else is set up on this path, so the inflated views stay empty; if the
            // fragment has no activity, nothing is popped.
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    override fun onResume() {
        super.onResume()
        // Forwarded on every return to the foreground, not only on first display.
        viewModel.onResume()
    }

    override fun onDestroyView() {
        // Both RecyclerViews drop their adapters before super.onDestroyView, while binding is
        // still usable.
        binding.recentlyViewedRecyclerView.adapter = null
        binding.accountMenuRecyclerView.adapter = null
        super.onDestroyView()
    }

    private fun setupView() {
        setupRecyclerViews()
    }

    private fun setupRecyclerViews() {
        accountMenuAdapter = AccountMenuAdapter(this)
        binding.accountMenuRecyclerView.adapter = accountMenuAdapter
        // Runs once per view creation on a freshly inflated RecyclerView, so only one divider is
        // attached to it.
        binding.accountMenuRecyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

        // Glide.with(this) ties the thumbnail loads to the fragment's lifecycle; the source
        // constant is handed back to the listener on each click and passed on to product details.
        recentlyViewedAdapter = ProductWithVariantAdapter(
            glideRequestManager = Glide.with(this),
            listener =  object : ProductWithVariantIdListener {
                override fun onProductClicked(productWithVariantId: ProductWithVariantId, source: ProductViewSource) {
                    showProductWithVariantId(productWithVariantId, source)
                }
            },
            source = ProductViewSource.account_recently_viewed_block
        )
        binding.recentlyViewedRecyclerView.adapter = recentlyViewedAdapter

    }

    private fun setupObservers() {
        // Orders, wishlists, contact sharing, subscriptions and loyalty rewards go through
        // setupSingleEventObserver, while product details and web subscriptions use setupObserver.
        viewModel.apply {
            setupObserver(this@MyAccountFragment, customerLiveData to ::customerObserver)
            setupObserver(this@MyAccountFragment, progressLiveData to ::progressObserver)
            setupObserver(this@MyAccountFragment, recentlyViewedItemsLiveData to ::recentlyViewedObserver)
            setupObserver(this@MyAccountFragment, showEmptyRecentlyViewedView to ::showEmptyRecentlyViewedViewObserver)
            setupObserver(this@MyAccountFragment, accountMenuOptionsLiveData to ::accountMenuOptionsObserver)
            setupSingleEventObserver(this@MyAccountFragment, showMyLoyaltyRewards to ::showMyLoyaltyRewardObserver)
            setupObserver(this@MyAccountFragment, showProductDetailsLiveEvent to ::showProductDetailsObserver)
            setupObserver(this@MyAccountFragment, showSubscriptionsOnWebLiveEvent to ::showSubscriptionsOnWebObserver)
            setupSingleEventObserver(this@MyAccountFragment, showMyOrdersLiveEvent to ::showMyOrdersObserver)
            setupSingleEventObserver(this@MyAccountFragment, showMyWishlistsLiveEvent to ::showMyWishlistsObserver)
            setupSingleEventObserver(this@MyAccountFragment, showContactSharingLiveEvent to ::showContactSharingObserver)
            setupSingleEventObserver(this@MyAccountFragment, showMySubscriptionsLiveEvent to ::showMySubscriptionsObserver)
        }
    }

    /**
     * Carries the tapped variant id through and leaves collection at its null default.
     */
    private fun showProductWithVariantId(productWithVariantId: ProductWithVariantId, source: ProductViewSource) {
        showProductScreen(
            product = productWithVariantId.product,
            source = source,
            variantId = productWithVariantId.variantId
        )
    }

    private fun showProductScreen(
        product: Storefront.Product,
        source: ProductViewSource,
        variantId: String? = null,
        collection: BelvirexCollection? = null
    ) {
        // With a null collection, both collectionId and collectionDisplayTitle are passed as null.
        ProductDetailsNavigator.openProductDetails(
            context = requireContext(),
            product = product,
            source = source,
            variantId = variantId,
            collectionId = collection?.id,
            collectionDisplayTitle = collection?.displayTitle,
        )

    }

    private fun progressObserver(isLoading: Boolean) {
        binding.progressIndicator.setVisible(isLoading)
    }

    private fun customerObserver(customer: Storefront.Customer?) {
        // A non-null first name is formatted into R.string.hi_user; a null customer or a null
        // first name falls back to R.string.account_welcome_default.
        val customerName = customer?.firstName?.let { getString(R.string.hi_user, it) } ?: getString(R.string.account_welcome_default)
        binding.hiUserLabel.text = customerName
    }

    private fun recentlyViewedObserver(items: List<ProductWithVariantId>) {
        // The section becomes visible for any list, including an empty one; whether the list or
        // the empty state shows is decided by showEmptyRecentlyViewedViewObserver.
        binding.recentlyViewedSection.visible()
        recentlyViewedAdapter?.bind(items)
    }

    private fun showEmptyRecentlyViewedViewObserver(isEmpty: Boolean) {
        binding.apply {
            recentlyViewedSection.visible()
            // The list and the empty state are toggled opposite to each other, so with true only
            // the empty state shows and with false only the list shows.
            recentlyViewedRecyclerView.setVisible(isEmpty.not())
            recentlyViewedEmptyStateView.setVisible(isEmpty)
        }
    }

    private fun accountMenuOptionsObserver(accountMenuOptions: List<AccountMenuOption>) {
        // Replaces the menu rows with whatever list the view model emits.
        accountMenuAdapter?.setAccountMenuOptions(accountMenuOptions)
    }

    private fun showMyOrdersObserver() {
        // The extension launches the screen by its AddressableActivities entry rather than by a
        // class reference.
        startActivity(this@MyAccountFragment, AddressableActivities.MY_ORDERS_ACTIVITY)
    }

    private fun showProductDetailsObserver(productWithIntentParams: ProductWithIntentParams) {
        // variantId is passed as null on purpose, so this path opens the product without a chosen
        // variant, unlike recently viewed taps.
        showProductScreen(
            product = productWithIntentParams.product,
            source = productWithIntentParams.source,
            variantId = null,
            collection = productWithIntentParams.collection
        )
    }

    private fun showMyWishlistsObserver() {
        // requireContext throws if the fragment is no longer attached when the event arrives.
        WishlistNavigator.openWishlistActivity(requireContext())
    }

    private fun showContactSharingObserver() {
        startActivity(this@MyAccountFragment, AddressableActivities.REFERRAL_ACTIVITY)
    }

    private fun showMySubscriptionsObserver() {
        startActivity(this@MyAccountFragment, AddressableActivities.SUBSCRIPTIONS_ACTIVITY)
    }

    private fun showMyLoyaltyRewardObserver() {
        startActivity(this@MyAccountFragment, AddressableActivities.MY_LOYALTY_REWARDS_ACTIVITY)
    }

    /**
     * The URL comes from the view model and is passed on unchanged.
     */
    private fun showSubscriptionsOnWebObserver(url: String) {
        WebViewNavigator.openWebViewActivity(requireContext(), url)
    }

    /**
     * The fragment does not navigate here; the view model picks the action and reports it through
     * one of the observed events.
     */
    override fun onAccountMenuOptionClicked(accountMenuOption: AccountMenuOption) {
        viewModel.onAccountMenuOptionClicked(accountMenuOption)
    }
}
