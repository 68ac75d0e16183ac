/*
 * Backs the my-account screen. It loads the signed-in customer and the recently viewed products
 * into LiveData, builds the account menu from the app's account settings, and turns a menu tap
 * into one of several events. getUserInfo and onResume do their reads on Dispatchers.IO and
 * publish with postValue, while the menu and click handling run on the calling thread. The
 * settings are read once, when the view model is created, so both the menu and the subscriptions
 * link keep that snapshot.
 */
package co.belvirex.app.account.modules.myAccount

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.belvirex.app.account.utils.enums.AccountMenuOption
import co.belvirex.app.models.ProductWithIntentParams
import co.belvirex.app.utils.helpers.SingleLiveEvent
import co.belvirex.app.utils.navigation.ProductDetailsNavigator
import co.belvirex.app.utils.pokos.ProductWithVariantId
import co.belvirex.commondomain.global.BelvirexConfiguration
import com.shopify.buy3.StoreClient
import com.shopify.buy3.Storefront
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyAccountViewModel(application: Application) : AndroidViewModel(application) {

    private val settings = BelvirexConfiguration.app?.account

    val customerLiveData = MutableLiveData<Storefront.Customer?>()
    val progressLiveData = MutableLiveData<Boolean>()
    val recentlyViewedItemsLiveData = MutableLiveData<List<ProductWithVariantId>>()
    val showEmptyRecentlyViewedView = MutableLiveData<Boolean>()
    /**
     * Menu order is fixed here, not by the enum. A null settings object or a null flag counts as
     * hidden, since only == true passes. For example, showOrders and showSubscriptions true with
     * the rest false or null gives [ORDERS, SUBSCRIPTIONS].
     */
    val accountMenuOptionsLiveData = MutableLiveData(
        listOfNotNull(
            AccountMenuOption.ORDERS.takeIf { settings?.showOrders == true },
            AccountMenuOption.WISHLISTS.takeIf { settings?.showWishlists == true },
            AccountMenuOption.CONTACT_SHARING.takeIf { settings?.showContactSharing == true },
            AccountMenuOption.SUBSCRIPTIONS.takeIf { settings?.showSubscriptions == true },
            AccountMenuOption.LOYALTY_REWARDS.takeIf { settings?.showLoyaltyRewards == true }
        )
    )
    val showMyLoyaltyRewards = SingleLiveEvent<Unit>()
    val showProductDetailsLiveEvent = SingleLiveEvent<ProductWithIntentParams>()
    val showSubscriptionsOnWebLiveEvent = SingleLiveEvent<String>()
    val showMyOrdersLiveEvent = SingleLiveEvent<Unit>()
    val showMyWishlistsLiveEvent = SingleLiveEvent<Unit>()
    val showContactSharingLiveEvent = SingleLiveEvent<Unit>()
    val showMySubscriptionsLiveEvent = SingleLiveEvent<Unit>()

    /** The customer of the access token kept on the device; null without a token or a customer. */
    fun getUserInfo() {
        // Set with value, so this call must come from the main thread; the coroutine below clears
        // it with postValue once the customer lookup returns.
        progressLiveData.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val token = getApplication<Application>().getSharedPreferences(CUSTOMER_PREFERENCES, Context.MODE_PRIVATE)
                .getString(CUSTOMER_ACCESS_TOKEN, null)
            customerLiveData.postValue(token?.let { StoreClient.customer(it) })
            progressLiveData.postValue(false)
        }
    }

    /** Reads the recently viewed products again from the store. */
    fun onResume() {
        viewModelScope.launch(Dispatchers.IO) {
            // Products the store returns null for are dropped, and the order of the recently
            // viewed list is kept.
            val items = ProductDetailsNavigator.getRecentlyViewed(getApplication()).mapNotNull { viewed ->
                StoreClient.product(viewed.productId)?.let { ProductWithVariantId(it, viewed.variantId) }
            }
            recentlyViewedItemsLiveData.postValue(items)
            // Derived from the same list as the items, so the empty view and the list never
            // disagree.
            showEmptyRecentlyViewedView.postValue(items.isEmpty())
        }
    }

    fun onAccountMenuOptionClicked(accountMenuOption: AccountMenuOption) {
        when (accountMenuOption) {
            AccountMenuOption.ORDERS -> showMyOrdersLiveEvent.call()
            AccountMenuOption.WISHLISTS -> showMyWishlistsLiveEvent.call()
            AccountMenuOption.CONTACT_SHARING -> showContactSharingLiveEvent.call()
            AccountMenuOption.SUBSCRIPTIONS -> {
                val url = settings?.subscriptionsWebUrl
                // A configured web link wins; only without one does the in-app subscriptions event
                // fire. Setting value rather than postValue ties this to the main thread.
                if (url != null) showSubscriptionsOnWebLiveEvent.value = url else showMySubscriptionsLiveEvent.call()
            }
            AccountMenuOption.LOYALTY_REWARDS -> showMyLoyaltyRewards.call()
        }
    }

    companion object {
        /** Where sign-in, a service of the larger app, keeps the customer's access token. */
        const val CUSTOMER_PREFERENCES = "customer"
        const val CUSTOMER_ACCESS_TOKEN = "customerAccessToken"
    }
}
