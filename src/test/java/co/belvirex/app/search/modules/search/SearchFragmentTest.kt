/*
 * Exercises SearchFragment inside a bare BaseActivity: typing, paging, submitting, recommendation
 * pills, tabs from the search settings, the cart badge, barcode scanning, photo search and a
 * failing store. Each test calls open, which builds a fresh activity, adds the fragment and waits
 * until the progress indicator is gone. Helpers then look up views by id inside that fragment's
 * view and read visibility, row titles or pill texts. Typing goes through the SearchBar's inner
 * EditText and waits the same way, so assertions see a settled screen, and navigation is checked
 * through the shadow activity's next started intent. Some tests change the store file property or
 * BelvirexConfiguration.app before open, and the property is cleared in finally blocks.
 */
package co.belvirex.app.search.modules.search

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.StandIns
import co.belvirex.app.modules.base.BaseActivity
import co.belvirex.app.search.R
import co.belvirex.app.search.modules.barcodeScanner.BarcodeScannerActivity
import co.belvirex.app.search.modules.photosearch.PhotoSearchActivity
import co.belvirex.app.utils.navigation.CartNavigator
import co.belvirex.app.utils.navigation.ProductDetailsNavigator
import co.belvirex.app.utils.navigation.ProductsListNavigator
import co.belvirex.commondomain.commerce.BelvirexCollection
import co.belvirex.commondomain.global.BelvirexConfiguration
import co.belvirex.commondomain.models.SearchInfo
import co.belvirex.commonui.customviews.InlineSelectorView
import co.belvirex.commonui.customviews.SearchBar
import co.belvirex.idleUntil
import co.belvirex.stubs.Camera
import com.google.android.material.tabs.TabLayout
import com.shopify.buy3.StoreClient
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest {

    /**
     * Set by open and replaced on each call. Reading it before any open throws, because it is
     * lateinit.
     */
    private lateinit var activity: BaseActivity
    private lateinit var view: View

    @Before
    fun startApp() {
        // The view model factory keeps the first test's application: drop it (robolectric#6251).
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory::class.java, "_instance", null)
        // Every test starts from initializeApp. Tests that alter the configuration do so after
        // this point and before open.
        StandIns.initializeApp()
    }

    private fun tabsOff() {
        // Replaces the app settings with a copy that has multiPageSearch off. The !! calls fail
        // fast if there are no app or search settings. Tests call this before open.
        BelvirexConfiguration.app = BelvirexConfiguration.app!!.let { it.copy(search = it.search!!.copy(multiPageSearch = false)) }
    }

    /**
     * bundleOf stores the key even when multiBlockName is null. A second open replaces both
     * activity and view, so the helpers then read the new fragment.
     */
    private fun open(multiBlockName: String? = null) {
        activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val fragment = SearchFragment().apply { arguments = bundleOf("multiBlockName" to multiBlockName) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        view = fragment.requireView()
        settle()
    }

    private fun <T : View> find(id: Int): T = view.findViewById(id)

    /**
     * Only GONE counts as the end of loading; INVISIBLE keeps the wait going.
     */
    private fun settle() = idleUntil { find<View>(R.id.progressIndicator).visibility == View.GONE }

    private fun type(text: String) {
        find<SearchBar>(R.id.searchBar).editText().setText(text)
        settle()
    }

    /**
     * single() throws unless the bar has exactly one direct EditText child.
     */
    private fun SearchBar.editText() = (0 until childCount).map { getChildAt(it) }.filterIsInstance<EditText>().single()

    private fun shown(id: Int) = find<View>(id).visibility == View.VISIBLE

    private fun rows(list: RecyclerView): List<View> {
        // Waits until the list has one child view per adapter item, so row indexes match item
        // positions.
        idleUntil { list.childCount == list.adapter!!.itemCount }
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun titles(list: RecyclerView = find(R.id.searchProductsRecyclerView)) =
        rows(list).map { it.findViewById<TextView>(R.id.productTitleTextView).text.toString() }

    /**
     * Child 0 of an InlineSelectorView is read as the heading text and child 1 as the group that
     * holds the pills.
     */
    private fun pills(id: Int): List<TextView> = (find<InlineSelectorView>(id).getChildAt(1) as ViewGroup)
        .let { group -> (0 until group.childCount).map { group.getChildAt(it) as TextView } }

    private fun pillTexts(id: Int) = pills(id).map { it.text.toString() }

    private fun nextStarted(): Intent = shadowOf(activity).nextStartedActivity

    @Test
    fun typingGivesTheStoresMatchingProducts() {
        open()
        // Before any text is entered, neither the results nor the empty state is shown.
        assertEquals(listOf(false, false), listOf(shown(R.id.searchProductsRecyclerView), shown(R.id.searchEmptyStateView)))

        type("dress")
        assertEquals(listOf("Linen Summer Dress", "Silk Evening Dress"), titles())
        assertEquals(false, shown(R.id.searchRecommendationsView))

        // No product matches both words, so the list hides and the empty state shows.
        type("dress hat")
        assertEquals(listOf(false, true), listOf(shown(R.id.searchProductsRecyclerView), shown(R.id.searchEmptyStateView)))

        // Child 2 of the SearchBar is used as the clear control. Clearing empties the text, hides
        // both result views and brings the recommendations back.
        find<SearchBar>(R.id.searchBar).let { it.getChildAt(2).performClick(); assertEquals("", it.text) }
        assertEquals(listOf(false, false), listOf(shown(R.id.searchProductsRecyclerView), shown(R.id.searchEmptyStateView)))
        assertEquals(true, shown(R.id.searchRecommendationsView))
    }

    @Test
    fun reachingTheEndOfTheListLoadsTheNextPage() {
        // A temporary store of 25 products, all titled with Item, which is more than one page.
        val store = File.createTempFile("store", ".json")
        store.writeText("""{"products": [${(1..25).joinToString { "{\"id\": \"i$it\", \"title\": \"Item $it\"}" }}]}""")
        // The store path is a process-wide system property, so it is cleared in finally to put
        // later tests back on the default data.
        System.setProperty(StoreClient.STORE_DATA_SETTING, store.path)
        try {
            open()
            type("item")
            val list = find<RecyclerView>(R.id.searchProductsRecyclerView)
            // The first search loads exactly one page of PAGE_SIZE items.
            assertEquals(SearchViewModel.PAGE_SIZE, list.adapter!!.itemCount)
            // Scrolling to the last loaded row fetches the next page. Reaching 25 items means the
            // rest arrived; for example, if PAGE_SIZE were 20, the second page would add 5.
            list.scrollToPosition(SearchViewModel.PAGE_SIZE - 1)
            idleUntil { list.adapter!!.itemCount == 25 }
        } finally {
            System.clearProperty(StoreClient.STORE_DATA_SETTING)
        }
    }

    @Test
    fun submitOpensTheProductsListAndKeepsARecentSearch() {
        tabsOff()
        open()
        // The trailing space is trimmed. Both the SearchInfo sent and the stored recent search are
        // plain summer.
        type("summer ")
        find<SearchBar>(R.id.searchBar).editText().onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        val intent = nextStarted()
        assertEquals(ProductsListNavigator.PRODUCTS_LIST_ACTIVITY, intent.component?.className)
        assertEquals(SearchInfo("summer"), intent.getSerializableExtra(ProductsListNavigator.EXTRA_SEARCH_INFO))

        // A second open builds a new activity and fragment. The recent search still showing means
        // it is kept outside the fragment.
        open()
        assertEquals("Recent searches", find<InlineSelectorView>(R.id.searchRecommendationsView).let { (it.getChildAt(0) as TextView).text })
        assertEquals(listOf("summer"), pillTexts(R.id.searchRecommendationsView))
    }

    @Test
    fun productTapGivesTheProductDetailsIntent() {
        open()
        type("sneakers")
        // single() also checks that sneakers matches exactly one product.
        rows(find(R.id.searchProductsRecyclerView)).single().performClick()

        val intent = nextStarted()
        assertEquals(ProductDetailsNavigator.PRODUCT_DETAILS_ACTIVITY, intent.component?.className)
        assertEquals("p3", intent.getStringExtra(ProductDetailsNavigator.EXTRA_PRODUCT_ID))
        assertEquals("search", intent.getStringExtra(ProductDetailsNavigator.EXTRA_SOURCE))
        // The flags must equal CLEAR_TOP exactly, so adding any other flag would fail this test.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.flags)
    }

    @Test
    fun aRecommendationPillSearchesItsText() {
        tabsOff()
        open()
        // With tabs off and no search history, the pills come from the configuration: two search
        // terms and two collection titles.
        assertEquals(listOf("dress", "sneakers"), pillTexts(R.id.searchRecommendationsView))
        assertEquals(listOf("New Arrivals", "Sale"), pillTexts(R.id.collectionsRecommendationsView))

        // Index 1 is the sneakers pill. Tapping it fills the bar with its text and runs that
        // search.
        pills(R.id.searchRecommendationsView)[1].performClick()
        settle()
        assertEquals("sneakers", find<SearchBar>(R.id.searchBar).text)
        assertEquals(listOf("Canvas Sneakers"), titles())
    }

    @Test
    fun tabsOfTheSettingsWithTheBlockNameChoosingTheFirst() {
        // The block name shoes selects the second tab, and that tab's terms and collections
        // replace the first tab's.
        open("shoes")
        val tabs = find<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Women", "Shoes"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        assertEquals(1, tabs.selectedTabPosition)
        assertEquals(listOf("sneakers"), pillTexts(R.id.searchRecommendationsView))
        assertEquals(listOf("Shoes"), pillTexts(R.id.collectionsRecommendationsView))

        pills(R.id.collectionsRecommendationsView).single().performClick()
        val collection = nextStarted().getParcelableExtra<BelvirexCollection>(ProductsListNavigator.EXTRA_COLLECTION)
        assertEquals("shoes", collection?.id)

        // An unknown block name falls back to tab 0, Women, and that tab's collections.
        open("no-such-block")
        assertEquals(0, find<TabLayout>(R.id.tabLayout).selectedTabPosition)
        assertEquals(listOf("Women", "Dresses"), pillTexts(R.id.collectionsRecommendationsView))
    }

    @Test
    fun cartBadgeCountsTheDevicesCartAndOpensTheCart() {
        // Saves a cart id in the view model's preference file before open. The badge then reports
        // the item count of the cart with that id, three here.
        RuntimeEnvironment.getApplication().getSharedPreferences(SearchViewModel.PREFERENCES, Context.MODE_PRIVATE)
            .edit().putString(SearchViewModel.CART_ID, "demo-cart").commit()
        open()
        val cartIcon = find<View>(R.id.cartIconView)
        assertEquals("Cart, 3 items", cartIcon.contentDescription)

        cartIcon.performClick()
        val intent = nextStarted()
        assertEquals(CartNavigator.CART_ACTIVITY, intent.component?.className)
        assertEquals("icon", intent.getStringExtra(CartNavigator.EXTRA_SOURCE))
    }

    /**
     * Runs a whole scanner round trip: it sets Camera.barcodeInView, moves the clock forward one
     * second and taps the scanner entry. It then builds BarcodeScannerActivity from the requested
     * intent and passes its result code and intent back to the search activity.
     */
    private fun scan(code: String?) {
        Camera.barcodeInView = code
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        find<View>(R.id.barcodeScannerLayout).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        val scanner = Robolectric.buildActivity(BarcodeScannerActivity::class.java, request).setup().get()
        shadowOf(activity).receiveResult(request, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        settle()
    }

    @Test
    fun aScannedCodeShowsItsProductAndAnUnknownCodeTheEmptyState() {
        open()
        // A null code leaves the screen as it was, with neither results nor the empty state.
        scan(null)
        assertEquals(listOf(false, false), listOf(shown(R.id.searchProductsRecyclerView), shown(R.id.searchEmptyStateView)))

        scan("5901234123457")
        assertEquals(listOf("Canvas Sneakers"), titles())

        // A code with no matching product shows the empty state instead of a list.
        scan("0000000000000")
        assertEquals(listOf(false, true), listOf(shown(R.id.searchProductsRecyclerView), shown(R.id.searchEmptyStateView)))
    }

    @Test
    fun photoSearchListsTheMatchedProductsAndOpensOne() {
        // Set before open so the photo search screen started later sees this scene.
        Camera.sceneInView = "summer"
        open()
        find<View>(R.id.photoSearchLayout).performClick()
        val photoSearch = Robolectric.buildActivity(PhotoSearchActivity::class.java, nextStarted()).setup().get()
        // The photo search list is read as the first child of that screen's content view.
        val list = photoSearch.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView
        idleUntil { list.adapter!!.itemCount > 0 }
        assertEquals(listOf("Linen Summer Dress", "Striped Summer Top"), titles(list))

        // Row 1 is Striped Summer Top, whose product id is p5. The source is photo_search, not
        // search.
        rows(list)[1].performClick()
        val intent = shadowOf(photoSearch).nextStartedActivity
        assertEquals("p5", intent.getStringExtra(ProductDetailsNavigator.EXTRA_PRODUCT_ID))
        assertEquals("photo_search", intent.getStringExtra(ProductDetailsNavigator.EXTRA_SOURCE))
    }

    @Test
    fun aFailingStoreShowsNeitherProductsNorTheEmptyState() {
        // A path to a file that does not exist makes the store calls in this block fail.
        System.setProperty(StoreClient.STORE_DATA_SETTING, "no/such/store.json")
        try {
            tabsOff()
            open()
            type("dress")
            scan("5901234123457")
        } finally {
            System.clearProperty(StoreClient.STORE_DATA_SETTING)
        }
        // After the failed search and scan, the results, the empty state and the collection pills
        // are all hidden, and loading has ended.
        assertEquals(listOf(false, false), listOf(shown(R.id.searchProductsRecyclerView), shown(R.id.searchEmptyStateView)))
        assertEquals(false, shown(R.id.collectionsRecommendationsView))
        assertEquals(false, shown(R.id.progressIndicator))
    }
}
