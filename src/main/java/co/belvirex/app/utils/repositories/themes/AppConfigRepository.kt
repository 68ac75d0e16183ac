/*
 * Builds the home screen state (theme, title bar and bottom navigation bar) from a fetched app
 * configuration and publishes it through one LiveData held by this singleton. initializeApp first
 * checks the bottom-nav feature flag. When the flag is off, it posts a default theme with no bars
 * and fetches nothing. When the flag is on, it fetches the config from
 * AppConfigDataSourceFactory's data source and maps it with toHomeUIState. If the fetch yields
 * null, it posts a fixed five-tab bar instead. Private extension functions turn the config's
 * styles into colors, its navigation items into Screen entries and its title-bar items into
 * NavItemConfig values.
 */
package co.belvirex.app.utils.repositories.themes

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import co.belvirex.app.R
import co.belvirex.app.utils.repositories.shopifystore.ShopifyStoreRepository
import co.belvirex.commonandroid.extensions.strings.asColor
import co.belvirex.commondomain.appconfig.AppConfigResponse
import co.belvirex.commondomain.appconfig.Image
import co.belvirex.commondomain.appconfig.ImageType
import co.belvirex.commondomain.appconfig.NavItem
import co.belvirex.commondomain.appconfig.NavItemType
import co.belvirex.commondomain.appconfig.NavType
import co.belvirex.commondomain.appconfig.Navigation
import co.belvirex.commondomain.appconfig.NavigationItem
import co.belvirex.commondomain.appconfig.NavigationStyle
import co.belvirex.commondomain.featureflags.FeatureFlagRepository
import co.belvirex.commondomain.pokos.themes.NavItemConfig
import co.belvirex.commonui.extensions.imageStringToRes
import co.belvirex.commonuicompose.state.BottomNavBarUIState
import co.belvirex.commonuicompose.state.HomeUIState
import co.belvirex.commonuicompose.state.TitleBarUIState
import co.belvirex.commonuicompose.theme.BottomNavBarComponent
import co.belvirex.commonuicompose.theme.BelvirexComponents
import co.belvirex.commonuicompose.ui.Screen
import co.belvirex.utilities.extensions.kotlin.orTrue

import javax.inject.Singleton

/**
 * Implementation of [AppConfigRepositoryInterface] that fetches the app configuration
 * and exposes the resulting home UI state.
 */
@Singleton
object AppConfigRepository : AppConfigRepositoryInterface {

    /**
     * Starts as null, so observers can tell that no state has been posted yet.
     */
    private val mutableHomeUIStateLiveData = MutableLiveData<HomeUIState?>(null)
    override val homeUIStateLiveData: LiveData<HomeUIState?> = mutableHomeUIStateLiveData

    /**
     * Fetches the app configuration from the data source when the bottom navigation flag is enabled
     * and posts the resulting home UI state, falling back to the default one.
     */
    override suspend fun initializeApp(appId: String?) {

        // With the flag off, both bars are null, so the home screen shows neither a title bar nor
        // a bottom bar.
        if (isQaBottomNavEnabled().not()) {
            mutableHomeUIStateLiveData.postValue(
                HomeUIState(
                    theme = BelvirexComponents(),
                    titleBarUIState = null,
                    bottomNavBarUIState = null
                )
            )
            return
        }

        // postValue hands the value to the main thread, so this suspend function may run on any
        // dispatcher. A null response falls back to getDefaultBottomNav, which checks the flag
        // again.
        mutableHomeUIStateLiveData.postValue(
            AppConfigDataSourceFactory.dataSource.fetchAppConfig(appId)?.toHomeUIState() ?: HomeUIState(
                theme = BelvirexComponents(),
                titleBarUIState = null,
                bottomNavBarUIState = getDefaultBottomNav()
            )

        )

    }

    private fun AppConfigResponse.toHomeUIState(): HomeUIState {

        fun getTitleBarUIState(): TitleBarUIState {
            // Only a NavItemTitleBarCenter config is kept for the center slot. Any other item type
            // placed there, such as a text item, resolves to null and is not shown.
            val centerConfig = when(val c = titleBar?.data?.center?.toNavItemConfig()) {
                is NavItemConfig.NavItemTitleBarCenter -> c
                else -> null
            }

            // Only the first item of the start list and of the end list is used; any further items
            // are ignored.
            val startConfig: NavItemConfig? = titleBar?.data?.start?.firstOrNull()?.toNavItemConfig()
            val endConfig: NavItemConfig? = titleBar?.data?.end?.firstOrNull()?.toNavItemConfig()

            return TitleBarUIState(
                start = startConfig,
                center = centerConfig,
                end = endConfig
            )
        }

        fun getBottomNavigationBarState(navigation: Navigation): BottomNavBarUIState? {
            // Only a TABBAR navigation produces a bar; every other navigation type gives null.
            return if (navigation.type == NavType.TABBAR) {
                val data = navigation.data
                // Missing data or items drops the whole bar. Items that fail to map are skipped by
                // mapNotNull, so the bar can end up with an empty screen list.
                val items: List<NavigationItem> = data?.items ?: return null
                val showTitles: Boolean = data.showTabTitles.orTrue()
                BottomNavBarUIState(
                    screens = items.mapNotNull { it.toScreen(showTitles) }
                )
            } else {
                null
            }
        }

        fun getThemeComponents(): BelvirexComponents {
            val navigationStyle: NavigationStyle? = navigation?.styles
            // With no navigation styles, the default bottom nav component of BelvirexComponents is
            // used.
            val bottomNavBarStyle  = navigationStyle?.toBottomNavBarComponent()
                ?: BelvirexComponents().bottomNav
            return BelvirexComponents(bottomNavBarStyle)
        }

        // Even when titleBar and navigation are both absent, a theme is still built, while the
        // title bar and bottom bar become null.
        return HomeUIState(
            theme = getThemeComponents(),
            titleBarUIState = this.titleBar?.let { getTitleBarUIState() },
            bottomNavBarUIState = this.navigation?.let { getBottomNavigationBarState(it) }
        )
    }


    //Get colors for bottom navigation bar from the navigation style, falling back to defaults
    private fun NavigationStyle.toBottomNavBarComponent(): BottomNavBarComponent {
        // Each color falls back on its own. For example, a style with only tabSelectedColor set
        // gets that active color, while the default and background colors come from the defaults.
        val default = BottomNavBarComponent()
        return BottomNavBarComponent(
            tabActiveColor = tabSelectedColor?.asColor?.let { Color(it) }
                ?: default.tabActiveColor,
            tabDefaultColor = tabUnselectedColor?.asColor?.let { Color(it) }
                ?: default.tabDefaultColor,
            tabBarBackgroundColor = tabBarBackgroundColor?.asColor?.let { Color(it) }
                ?: default.tabBarBackgroundColor
        )
    }

    private fun NavigationItem.toScreen(showTabTitles: Boolean): Screen? {
        // An item is dropped when its destination gives no route, or when its image is missing or
        // does not resolve to an internal resource.
        val route = this.destination?.toRoute() ?: return null
        val iconRes = this.image?.toResourceId() ?: return null
        // With titles hidden, the tab gets an empty title but keeps its route and icon. A null
        // title also becomes an empty string.
        val tabTitle = this.title.takeIf { showTabTitles } ?: ""
        // The title bar title comes from the route lookup. For example, "cart" gives
        // ShopifyStoreRepository.myCartRes, while "home" gives null.
        val titleBarTitleRes: Int? = getTitleFromRoute(route)
        return Screen(
            title = tabTitle,
            route = route,
            iconRes = iconRes,
            titleBarTitle = titleBarTitleRes
        )
    }

    /**
     * Maps a route to its title bar title resource, or null when there is none.
     */
    fun getTitleFromRoute(route: String) : Int? =
        when (route) {
            "collections" -> R.string.collections_title
            "cart" -> ShopifyStoreRepository.myCartRes
            "account" -> R.string.account_title
            "wishlists" -> R.string.wishlist_default_name
            "notifications" -> R.string.notifications_title

            else -> null
        }


    /**
     * Only INTERNAL images resolve to a resource; other types give null. That null drops a tab in
     * toScreen and leaves the icon null in title-bar configs.
     */
    private fun Image.toResourceId() =
        if (this.type == ImageType.INTERNAL) imageStringToRes(url) else null


    /**
     * A nav item with no type maps to no config, so a start or end slot built from it stays empty.
     */
    private fun NavItem.toNavItemConfig(): NavItemConfig? = when(this.type){
        null -> null

        NavItemType.NAV_ITEM_ICON -> NavItemConfig.NavItemIcon(title, image?.toResourceId(), destination)
        NavItemType.NAV_ITEM_TEXT -> NavItemConfig.NavItemText(title)
        NavItemType.NAV_ITEM_COUNTRY_PICKER -> NavItemConfig.NavItemCountryPicker
        NavItemType.NAV_ITEM_CART -> NavItemConfig.NavItemCart( title, image?.toResourceId())
        NavItemType.NAV_ITEM_TITLE_BAR_CENTER -> NavItemConfig.NavItemTitleBarCenter(image)

    }

    /**
     * Returns null when the flag is off. Each icon name must resolve to a resource, because the !!
     * throws a NullPointerException otherwise.
     */
    private fun getDefaultBottomNav(): BottomNavBarUIState? =
        if (isQaBottomNavEnabled()) BottomNavBarUIState(
            screens = listOf(
                Screen(
                    title = "Home",
                    route = "home",
                    iconRes = imageStringToRes("menu-icon-bookmark")!!
                ),
                Screen(
                    title = "Collections",
                    route = "collections",
                    iconRes = imageStringToRes("menu-icon-browse")!!
                ),
                Screen(
                    title = "Cart",
                    route = "cart",
                    iconRes = imageStringToRes("menu-icon-handcart")!!
                ),
                Screen(
                    title = "Account",
                    route = "account",
                    iconRes = imageStringToRes("menu-icon-account")!!
                ),
                Screen(
                    title = "Search",
                    route = "search",
                    iconRes = imageStringToRes("menu-icon-search")!!
                ),
            )
        ) else null

    /**
     * The flag is read on each call rather than cached, so a change to it takes effect on the next
     * initializeApp.
     */
    private fun isQaBottomNavEnabled() = FeatureFlagRepository.isBottomNavEnabled()


}
