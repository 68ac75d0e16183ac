/*
 * Robolectric tests of the account fragment, run after the real start-up has loaded settings from
 * the test platform server. Each test hosts the fragment in a BaseActivity and waits for the
 * progress indicator to hide. It then checks the greeting, the account menu built from the account
 * settings, the recently viewed block, or the self-pop when start-up reports uninitialized. Taps
 * are read back as the next intent the shadow activity recorded and compared by target class name
 * and extras.
 */
package co.belvirex.app.account.modules.myAccount

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.StandIns
import co.belvirex.app.account.R
import co.belvirex.app.modules.base.BaseActivity
import co.belvirex.app.utils.navigation.ProductDetailsNavigator
import co.belvirex.app.utils.navigation.WebViewNavigator
import co.belvirex.app.utils.repositories.appstartup.AppStartUpRepository
import co.belvirex.app.utils.repositories.appstartup.AppStartUpRepositoryInterface
import co.belvirex.commondomain.global.BelvirexConfiguration
import co.belvirex.commondomain.settings.AccountSettings
import co.belvirex.idleUntil
import com.belvirex.tracker.events.ProductViewSource
import com.shopify.buy3.StoreClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyAccountFragmentTest {

    /**
     * Delegates to the real start-up repository except for isInitialized, which always reports
     * false.
     */
    class NotStartedActivity : BaseActivity() {
        override val appStartUpRepository: AppStartUpRepositoryInterface =
            object : AppStartUpRepositoryInterface by AppStartUpRepository {
                override fun isInitialized() = false
            }
    }

    private lateinit var activity: BaseActivity

    @Before
    fun startUp() {
        // The view model factory keeps the first test's application (robolectric/robolectric#6251).
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
            .apply { isAccessible = true }.set(null, null)
        // Runs before each test, so BelvirexConfiguration.app is fetched again and any settings a
        // previous test replaced are restored.
        StandIns.initializeApp()
        activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
    }

    /**
     * Adds the fragment on the back stack over the content view. A hidden progress indicator
     * counts as loaded; if it never hides, idleUntil fails after 10 s.
     */
    private fun showAccount(host: BaseActivity = activity): MyAccountFragment {
        val fragment = MyAccountFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).addToBackStack(null).commit()
        idleUntil { fragment.view?.findViewById<View>(R.id.progressIndicator)?.visibility == View.GONE }
        return fragment
    }

    private fun MyAccountFragment.list(id: Int) = requireView().findViewById<RecyclerView>(id)

    private fun RecyclerView.item(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Each read of nextStartedActivity consumes one intent, so each tap must be read back before
     * the next. It always reads from the default activity.
     */
    private fun tap(view: View): Intent {
        view.performClick()
        return shadowOf(activity).nextStartedActivity
    }

    private fun greeting(fragment: MyAccountFragment) = fragment.requireView().findViewById<TextView>(R.id.hiUserLabel).text.toString()

    @Test
    fun greetsTheCustomerOfTheStoredToken() {
        // The test expects this token to resolve to the customer greeted as Ada. The greeting may
        // change after loading ends, hence the extra wait.
        activity.getSharedPreferences(MyAccountViewModel.CUSTOMER_PREFERENCES, Context.MODE_PRIVATE).edit()
            .putString(MyAccountViewModel.CUSTOMER_ACCESS_TOKEN, "demo-token").commit()

        val fragment = showAccount()
        idleUntil { greeting(fragment) == "Hi, Ada!" }
    }

    @Test
    fun defaultWelcomeWithoutTokenOrCustomer() {
        assertEquals("Welcome!", greeting(showAccount()))

        // A token that resolves to no customer must also fall back to the default greeting.
        activity.getSharedPreferences(MyAccountViewModel.CUSTOMER_PREFERENCES, Context.MODE_PRIVATE).edit()
            .putString(MyAccountViewModel.CUSTOMER_ACCESS_TOKEN, "unknown-token").commit()
        assertEquals("Welcome!", greeting(showAccount()))
    }

    @Test
    fun menuOptionsOfTheSettingsOpenTheirScreens() {
        val menu = showAccount().list(R.id.accountMenuRecyclerView)
        // Five rows appear only if the server's account settings turn all five options on.
        idleUntil { menu.adapter?.itemCount == 5 }

        assertEquals(
            listOf("My orders", "My wishlists", "Share with contacts", "My subscriptions", "Loyalty rewards"),
            (0 until 5).map { menu.item(it).findViewById<TextView>(R.id.iconButton).text.toString() }
        )
        val opened = (0 until 5).map { tap(menu.item(it).findViewById(R.id.iconButton)) }
        assertEquals(
            listOf(
                "co.belvirex.app.order.MyOrdersActivity",
                "co.belvirex.app.wishlists.WishlistActivity",
                "co.belvirex.app.referral.ReferralActivity",
                WebViewNavigator.WEB_VIEW_ACTIVITY,
                "co.belvirex.app.account.modules.loyalty.LoyaltyRewardsActivity"
            ),
            opened.map { it.component!!.className }
        )
        // The fourth row is subscriptions with a web URL, so it opens the web view with that URL
        // as an extra.
        assertEquals("https://store.example/account/subscriptions", opened[3].getStringExtra(WebViewNavigator.EXTRA_URL))
    }

    @Test
    fun subscriptionsWithoutUrlOpenInTheAppAndOptionsOffAreLeftOut() {
        // Leaves only showSubscriptions on, with no web URL. The other options become null and
        // drop out, and subscriptions opens its in-app screen.
        BelvirexConfiguration.app = BelvirexConfiguration.app!!.copy(account = AccountSettings(showSubscriptions = true))
        val menu = showAccount().list(R.id.accountMenuRecyclerView)
        idleUntil { menu.adapter?.itemCount == 1 }

        assertEquals(
            "co.belvirex.app.account.modules.subscriptions.SubscriptionsActivity",
            tap(menu.item(0).findViewById(R.id.iconButton)).component!!.className
        )
    }

    @Test
    fun openedProductsShowInRecentlyViewedNewestFirst() {
        // Opens p1 twice, with variant p1-s last. The recent list is therefore expected to hold
        // two entries, with p1 first carrying its latest variant.
        listOf("p1" to "p1-m", "p3" to null, "p1" to "p1-s").forEach { (id, variant) ->
            ProductDetailsNavigator.openProductDetails(activity, StoreClient.product(id)!!, ProductViewSource.search, variant)
        }
        // Drains the intents these opens started, so later taps read only their own.
        while (shadowOf(activity).nextStartedActivity != null) Unit

        val fragment = showAccount()
        val recent = fragment.list(R.id.recentlyViewedRecyclerView)
        // Also waits for the second row's holder, since item() throws while that row is not laid
        // out.
        idleUntil { recent.adapter?.itemCount == 2 && recent.findViewHolderForAdapterPosition(1) != null }

        assertEquals("Canvas Sneakers", recent.item(1).findViewById<TextView>(R.id.productTitleLabel).text)
        assertEquals(View.VISIBLE, recent.visibility)
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.recentlyViewedEmptyStateView).visibility)
        // Tapping the newest entry must reopen p1 with its last variant, tagged with the recently
        // viewed source.
        val details = tap(recent.item(0))
        assertEquals(ProductDetailsNavigator.PRODUCT_DETAILS_ACTIVITY, details.component!!.className)
        assertEquals("p1", details.getStringExtra(ProductDetailsNavigator.EXTRA_PRODUCT_ID))
        assertEquals("p1-s", details.getStringExtra(ProductDetailsNavigator.EXTRA_VARIANT_ID))
        assertEquals(ProductViewSource.account_recently_viewed_block.name, details.getStringExtra(ProductDetailsNavigator.EXTRA_SOURCE))
    }

    @Test
    fun emptyStateWithoutRecentlyViewedProducts() {
        val view = showAccount().requireView()
        // Waits for the section itself to show before checking the empty state and list
        // visibility.
        idleUntil { view.findViewById<View>(R.id.recentlyViewedSection).visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.recentlyViewedEmptyStateView).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.recentlyViewedRecyclerView).visibility)
    }

    @Test
    fun popsItselfWhenStartUpIsNotInitialized() {
        // The fragment must pop its own back-stack entry, leaving the content container empty.
        val host = Robolectric.buildActivity(NotStartedActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MyAccountFragment()).addToBackStack(null).commit()
        idleUntil { host.supportFragmentManager.backStackEntryCount == 0 }

        assertNull(host.supportFragmentManager.findFragmentById(android.R.id.content))
    }
}
