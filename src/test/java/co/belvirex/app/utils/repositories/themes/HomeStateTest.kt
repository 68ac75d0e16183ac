/*
 * Checks how AppConfigRepository turns the platform's app config into the home UI state: the title
 * bar, the bottom tabs and the tab colours. It also covers the defaults when the fetch gives
 * nothing, the effect of the bottom-nav flag, and a config full of bad entries served from a temp
 * folder through PlatformServer. The state property idles the main looper and reads the live data
 * on every use, so assertions made after initializeApp see the value it posted. The last three
 * tests check smaller pieces directly: FeatureFlagRepository defaults and overrides, Destination
 * route and page parsing, and the badge layers of CartIconDrawableHelper.
 */
package co.belvirex.app.utils.repositories.themes

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ShapeDrawable
import androidx.compose.ui.graphics.Color
import org.robolectric.RuntimeEnvironment
import co.belvirex.StandIns
import co.belvirex.app.R
import co.belvirex.app.utils.helpers.CartIconDrawableHelper
import co.belvirex.app.utils.repositories.platform.PlatformService
import co.belvirex.commondomain.featureflags.FeatureFlagRepository
import co.belvirex.commondomain.global.BelvirexConfiguration
import co.belvirex.commondomain.models.Destination
import co.belvirex.commondomain.models.Type
import co.belvirex.commondomain.models.customnotifications.DestinationPage
import co.belvirex.commondomain.models.customnotifications.QueryParameter
import co.belvirex.commondomain.pokos.themes.NavItemConfig
import co.belvirex.commondomain.settings.AppSettings
import co.belvirex.commondomain.settings.AppSettings.Access
import co.belvirex.commonuicompose.ui.Screen
import co.belvirex.stubs.PlatformServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class HomeStateTest {

    /**
     * A getter, not a stored field: each read idles first, and the !! fails if no value has been
     * posted.
     */
    private val state get() = ShadowLooper.idleMainLooper().let { AppConfigRepository.homeUIStateLiveData.value!! }

    /**
     * Replaces the whole settings object, so every other setting takes its default and only the
     * bottom-nav beta flag is on.
     */
    private fun bottomNavOn() {
        BelvirexConfiguration.app = AppSettings(access = Access(isBottomNavBetaEnabled = true))
    }

    @Test
    fun appConfigFromThePlatformBecomesTheHomeState() {
        StandIns.initializeApp()

        val titleBar = state.titleBarUIState!!
        // The cast fails the test if the start item is not an icon item.
        assertEquals(R.drawable.menu_icon_search, (titleBar.start as NavItemConfig.NavItemIcon).icon)
        assertEquals("search", titleBar.start.destination?.toRoute())
        assertEquals("https://cdn.store.example/logo.png", titleBar.center?.image?.url)
        assertEquals(NavItemConfig.NavItemCart("Cart", R.drawable.menu_icon_bag), titleBar.end)
        // Four screens in config order. Only Search has no title resource.
        assertEquals(
            listOf(
                Screen("Collections", "collections", R.drawable.menu_icon_browse, R.string.collections_title),
                Screen("Search", "search", R.drawable.menu_icon_search, null),
                Screen("Account", "account", R.drawable.menu_icon_account, R.string.account_title),
                Screen("Cart", "cart", R.drawable.menu_icon_handcart, R.string.my_cart)
            ),
            state.bottomNavBarUIState?.screens
        )
        assertEquals(Color(0xFFFB8C00), state.theme.bottomNav.tabActiveColor)
        assertEquals(Color(0xFF263238), state.theme.bottomNav.tabBarBackgroundColor)
        // Navigation goes by bottom tab once the tabs come from the config.
        assertTrue(state.navigateByBottomTab)
    }

    @Test
    fun defaultTabsWhenTheFetchGivesNothing() {
        StandIns.platform
        bottomNavOn()
        // The app id no-such-app gives the fetch nothing. The result is the default tabs in the
        // fixed order home, collections, cart, account, search, and no title bar.
        runBlocking { AppConfigRepository.initializeApp("no-such-app") }

        assertEquals(listOf("home", "collections", "cart", "account", "search"), state.bottomNavBarUIState?.screens?.map { it.route })
        assertNull(state.titleBarUIState)
    }

    @Test
    fun noTabsNorTitleBarWhenTheFlagIsOff() {
        StandIns.platform
        BelvirexConfiguration.app = AppSettings(access = Access(isBottomNavBetaEnabled = false))
        // Even with the known app id, turning the flag off gives no tabs, no title bar and
        // navigation by the top menu.
        runBlocking { AppConfigRepository.initializeApp("YOUR_APP_ID") }

        assertNull(state.bottomNavBarUIState)
        assertNull(state.titleBarUIState)
        assertTrue(state.navigateByTopMenu)
    }

    @Test
    fun tabsWithoutRouteOrInternalIconAreDroppedAndBadColoursFallBack() {
        // Writes the config under odd/appconfig.json, so the app id odd resolves to it through the
        // local server.
        val dir = Files.createTempDirectory("platform").toFile()
        File(dir, "odd").mkdirs()
        // Each of the first four tabs breaks one rule: an external destination, an unknown route,
        // an external image, or an unknown icon name. Only Account passes. The colour string
        // cannot be parsed, and the title bar has a text center and a start item without a type.
        File(dir, "odd/appconfig.json").writeText(
            """{"navigation": {"type": "tabbar", "data": {"showTabTitles": false, "items": [
              {"title": "Ext", "image": {"type": "internal", "url": "menu-icon-browse"}, "destination": {"type": "external", "url": "/collections"}},
              {"title": "Unknown", "image": {"type": "internal", "url": "menu-icon-browse"}, "destination": {"type": "internal", "url": "/nowhere"}},
              {"title": "Remote icon", "image": {"type": "external", "url": "menu-icon-browse"}, "destination": {"type": "internal", "url": "/collections"}},
              {"title": "No icon", "image": {"type": "internal", "url": "no-such-icon"}, "destination": {"type": "internal", "url": "/collections"}},
              {"title": "Account", "image": {"type": "internal", "url": "menu-icon-account"}, "destination": {"type": "internal", "url": "/account"}}]},
              "styles": {"tabSelectedColor": "not a colour"}},
              "titlebar": {"data": {"center": {"type": "navItemText", "title": "Shop"}, "start": [{"title": "untyped"}]}}}"""
        )
        val server = PlatformServer(dir).start()
        // The previous platform URL is saved so it can be put back in finally, where the server is
        // also stopped.
        val saved = System.getProperty(PlatformService.PLATFORM_URL_SETTING)
        try {
            System.setProperty(PlatformService.PLATFORM_URL_SETTING, server.url)
            bottomNavOn()
            runBlocking { AppConfigRepository.initializeApp("odd") }
        } finally {
            saved?.let { System.setProperty(PlatformService.PLATFORM_URL_SETTING, it) }
            server.stop()
        }

        // Only Account survives. Its title is empty, matching showTabTitles false.
        assertEquals(listOf(Screen("", "account", R.drawable.menu_icon_account, R.string.account_title)), state.bottomNavBarUIState?.screens)
        // The unparseable colour falls back to black.
        assertEquals(Color.Black, state.theme.bottomNav.tabActiveColor)
        // Neither title bar entry is kept.
        assertNull(state.titleBarUIState?.center)
        assertNull(state.titleBarUIState?.start)
    }

    @Test
    fun featureFlagRules() {
        // With no settings at all, bottom nav and cart v2 are off while Bugsnag performance is on.
        BelvirexConfiguration.app = null
        assertFalse(FeatureFlagRepository.isBottomNavEnabled())
        assertFalse(FeatureFlagRepository.isCartV2Enabled())
        assertTrue(FeatureFlagRepository.isBugsnagPerformanceEnabled())

        // The cart v2 flag follows isCartV2APIPhase2Enabled, and Bugsnag performance follows
        // isBugSnagEnabled.
        BelvirexConfiguration.app = AppSettings(access = Access(isCartV2APIPhase2Enabled = true, isBugSnagEnabled = false))
        assertTrue(FeatureFlagRepository.isCartV2Enabled())
        assertFalse(FeatureFlagRepository.isBugsnagPerformanceEnabled())
    }

    @Test
    fun destinationRoutesAndPages() {
        // Only internal destinations with a known path give a route. An external type or an
        // unknown path gives null.
        assertEquals("account", Destination(Type.INTERNAL, "/account").toRoute())
        assertNull(Destination(Type.EXTERNAL, "/account").toRoute())
        assertNull(Destination(Type.INTERNAL, "/nowhere").toRoute())
        assertEquals(DestinationPage.PRODUCT, Destination(Type.INTERNAL, "/product/p1").getPage())
        // A null type gives no page, even for a product path.
        assertNull(Destination(null, "/product/p1").getPage())
        // With no id query parameter, the last path segment p1 is used. The bare /product gives
        // null, so the page segment itself is never taken as an id.
        assertEquals("p1", Destination(Type.INTERNAL, "/product/p1").getQueryParameterOrLastPathSegment(QueryParameter.ID))
        assertNull(Destination(Type.INTERNAL, "/product").getQueryParameterOrLastPathSegment(QueryParameter.ID))
    }

    @Test
    fun cartIconHasACountBadgeOnlyWithProducts() {
        val context = RuntimeEnvironment.getApplication()
        val helper = CartIconDrawableHelper()

        // With 3 products the count layer is a ShapeDrawable and there is no sizing layer.
        val withCount = helper.build(context, productCount = 3)
        assertTrue(withCount.findDrawableByLayerId(R.id.cartProductCount) is ShapeDrawable)
        assertNull(withCount.findDrawableByLayerId(R.id.cartSizing))

        // With 0 products the count layer is a plain ColorDrawable, and showPadding adds the
        // cartSizing layer.
        val empty = helper.build(context, productCount = 0, showPadding = true)
        assertTrue(empty.findDrawableByLayerId(R.id.cartProductCount) is ColorDrawable)
        assertTrue(empty.findDrawableByLayerId(R.id.cartSizing) != null)
    }
}
