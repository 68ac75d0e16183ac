/*
 * Drives the browse list of MainActivity under Robolectric and checks which collection rows it
 * shows and what tapping them starts. startApp builds and sets up the activity, then waits until
 * the RecyclerView has more than three children before the tests read rows by index: row 0 opens
 * search and rows 1 and 2 are collections. Taps are checked by reading the shadow activity's next
 * started intent, so the target screens never run. Two tests build their own activities, one whose
 * start-up repository reports it is not initialized and one that opens SubItemsActivity directly
 * with a hand-built NavigationItem tree.
 */
package co.belvirex.app.collectionlist

import android.content.Intent
import android.widget.TextView
import androidx.core.content.IntentCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.StandIns
import co.belvirex.app.collectionlist.subitems.SubItemsActivity
import co.belvirex.app.modules.base.BaseActivity
import co.belvirex.app.modules.main.MainActivity
import co.belvirex.app.utils.navigation.ProductsListNavigator
import co.belvirex.app.utils.repositories.appstartup.AppStartUpRepositoryInterface
import co.belvirex.commondomain.commerce.BelvirexCollection
import co.belvirex.commondomain.settings.NavigationItem
import co.belvirex.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BrowseTest {

    /**
     * Collects the title of each attached row in order. mapNotNull skips rows without a
     * collectionTitleTextView, which is why the search row adds no entry, and only laid-out
     * children count, not every adapter item.
     */
    private fun RecyclerView.texts() = (0 until childCount).mapNotNull {
        getChildAt(it).findViewById<TextView?>(R.id.collectionTitleTextView)?.text?.toString()
    }

    /**
     * Returns the activity and its list once the list shows more than three rows. Without the
     * wait, the index-based clicks in the tests could hit children that do not exist yet.
     */
    private fun startApp(): Pair<MainActivity, RecyclerView> {
        // The value of StandIns.platform is discarded, so the only thing this line does is
        // evaluate it before the activity is built.
        StandIns.platform
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The ?: 0 keeps the condition false instead of throwing while the list view is not yet in
        // the layout.
        idleUntil { (activity.findViewById<RecyclerView?>(R.id.recyclerView)?.childCount ?: 0) > 3 }
        return activity to activity.findViewById(R.id.recyclerView)
    }

    /**
     * Null when the intent has no explicit component.
     */
    private fun className(intent: Intent) = intent.component?.className

    @Test
    fun listShowsTheBrowseMenuWithTheStoreCollections() {
        val (_, list) = startApp()
        // The menu's own title wins ("New In" over the store's "New Arrivals"); "Sale" has none.
        assertEquals(listOf("New In", "Women", "Sale"), list.texts())
    }

    @Test
    fun leafOpensTheProductsListAndAnItemWithSubItemsOpensThem() {
        val (activity, list) = startApp()

        // Row 1 is New In, a leaf, so it goes straight to the products list. Its collection id is
        // new-in even though the title shown came from the menu.
        list.getChildAt(1).performClick()
        // The products list is launched for a result. Each read consumes one started entry, so the
        // second click below is seen on its own.
        val productsList = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(ProductsListNavigator.PRODUCTS_LIST_ACTIVITY, className(productsList))
        assertEquals("new-in", IntentCompat.getParcelableExtra(productsList, "collection", BelvirexCollection::class.java)?.id)
        assertEquals("collections_list", productsList.getStringExtra("source"))

        // Row 2 is Women, which has children, so it opens SubItemsActivity. The intent carries the
        // whole item, checked here by its sub-items' collection ids in order.
        list.getChildAt(2).performClick()
        val subItems = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(SubItemsActivity::class.java.name, className(subItems))
        assertEquals("Women", subItems.getStringExtra("title"))
        val navigationItem = IntentCompat.getParcelableExtra(subItems, "navigationItem", NavigationItem::class.java)
        assertEquals(listOf("dresses", "shoes"), navigationItem?.subItems?.map { it.collectionId })
    }

    @Test
    fun searchBarOpensSearchOnTopOfTheCollectionsWhenSearchIsATab() {
        val (activity, list) = startApp()
        // The cast fails the test if the primary navigation fragment is not a NavHostFragment.
        val navController = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController

        list.getChildAt(0).performClick()
        // Idling the main looper lets queued navigation work finish before the back stack is read.
        ShadowLooper.idleMainLooper()

        // Search is pushed on top of the collections tab rather than replacing it: the previous
        // entry is still collections.
        assertEquals("search", navController.currentDestination?.route)
        assertEquals("collections", navController.previousBackStackEntry?.destination?.route)
    }

    /**
     * Delegates every interface member to the AppStartUpRepository object except isInitialized,
     * which always answers false, so the fragment sees start-up as not done.
     */
    class NotStartedActivity : BaseActivity() {
        override val appStartUpRepository = object : AppStartUpRepositoryInterface by co.belvirex.app.utils.repositories.appstartup.AppStartUpRepository {
            override fun isInitialized() = false
        }
    }

    @Test
    fun nothingIsFetchedBeforeStartUpIsInitialized() {
        // No MainActivity is built here, so the fragment is added by hand below into a plain
        // activity.
        StandIns.initializeApp()
        // Clearing the log first means any Analytics entry found later was written after this
        // point.
        ShadowLog.clear()
        val activity = Robolectric.buildActivity(NotStartedActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, CollectionListFragment()).commitNow()
        ShadowLooper.idleMainLooper()

        // No adapter and no Analytics logs together show the fragment did nothing while start-up
        // was not initialized.
        assertNull(activity.findViewById<RecyclerView>(R.id.recyclerView).adapter)
        assertEquals(emptyList<Any>(), ShadowLog.getLogsForTag("Analytics"))
    }

    @Test
    fun subItemsShowTheirItemsAndRouteTaps() {
        StandIns.initializeApp()
        // A three-level tree. Dresses is a leaf, while Shoes has one child whose title is null, so
        // Shoes counts as an item with sub-items.
        val women = NavigationItem(
            "Women", "women",
            listOf(NavigationItem("Dresses", "dresses"), NavigationItem("Shoes", "shoes", listOf(NavigationItem(null, "sale"))))
        )
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), SubItemsActivity::class.java)
            .putExtra("navigationItem", women).putExtra("title", "Women")
        val activity = Robolectric.buildActivity(SubItemsActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // There are three children for two items. Row 0 has no collection title, which is why
        // texts() returns only the two names and the clicks use indexes 1 and 2.
        idleUntil { list.childCount == 3 }

        assertEquals("Women", activity.findViewById<com.google.android.material.appbar.MaterialToolbar>(R.id.toolbar).title)
        assertEquals(listOf("Dresses", "Shoes"), list.texts())
        list.getChildAt(1).performClick()
        // From this screen the products list is started with nextStartedActivity rather than for a
        // result.
        val productsList = shadowOf(activity).nextStartedActivity
        assertEquals("dresses", IntentCompat.getParcelableExtra(productsList, "collection", BelvirexCollection::class.java)?.id)
        list.getChildAt(2).performClick()
        // Shoes has its own child, so tapping it opens another SubItemsActivity titled Shoes
        // instead of the products list.
        val deeper = shadowOf(activity).nextStartedActivity
        assertEquals(SubItemsActivity::class.java.name, className(deeper))
        assertEquals("Shoes", deeper.getStringExtra("title"))
    }
}
