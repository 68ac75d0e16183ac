/*
 * Gson models for the config's title bar and navigation. Every field is nullable with a null
 * default, so missing keys stay null. Gson reads an enum string that matches no SerializedName as
 * null. @Expose only matters to a Gson built to exclude unexposed fields.
 */
package co.belvirex.commondomain.appconfig

import co.belvirex.commondomain.models.Destination
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON nests the slots under a data key: item lists for the start and end, and a single center
 * item.
 */
data class TitleBar(@Expose @SerializedName("data") val data: Data? = null) {
    data class Data(
        @Expose @SerializedName("start") val start: List<NavItem>? = null,
        @Expose @SerializedName("center") val center: NavItem? = null,
        @Expose @SerializedName("end") val end: List<NavItem>? = null
    )
}

/**
 * Holds whether navigation is a tab bar or a menu, its items, whether tab titles show, and its tab
 * colours.
 */
data class Navigation(
    @Expose @SerializedName("type") val type: NavType? = null,
    @Expose @SerializedName("data") val data: Data? = null,
    @Expose @SerializedName("styles") val styles: NavigationStyle? = null
) {
    data class Data(
        @Expose @SerializedName("items") val items: List<NavigationItem>? = null,
        @Expose @SerializedName("showTabTitles") val showTabTitles: Boolean? = null
    )
}

/**
 * Only the strings tabbar and menu map to values here.
 */
enum class NavType {
    @SerializedName("tabbar") TABBAR,
    @SerializedName("menu") MENU
}

data class NavigationItem(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("image") val image: Image? = null,
    @Expose @SerializedName("destination") val destination: Destination? = null
)

/**
 * Colours are raw strings, and nothing here checks their format.
 */
data class NavigationStyle(
    @Expose @SerializedName("tabSelectedColor") val tabSelectedColor: String? = null,
    @Expose @SerializedName("tabUnselectedColor") val tabUnselectedColor: String? = null,
    @Expose @SerializedName("tabBarBackgroundColor") val tabBarBackgroundColor: String? = null
)

data class NavItem(
    @Expose @SerializedName("type") val type: NavItemType? = null,
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("image") val image: Image? = null,
    @Expose @SerializedName("destination") val destination: Destination? = null
)

/**
 * Its five values share names with the five NavItemConfig subclasses.
 */
enum class NavItemType {
    @SerializedName("navItemIcon") NAV_ITEM_ICON,
    @SerializedName("navItemText") NAV_ITEM_TEXT,
    @SerializedName("navItemCountryPicker") NAV_ITEM_COUNTRY_PICKER,
    @SerializedName("navItemCart") NAV_ITEM_CART,
    @SerializedName("navItemTitleBarCenter") NAV_ITEM_TITLE_BAR_CENTER
}

data class Image(
    @Expose @SerializedName("type") val type: ImageType? = null,
    @Expose @SerializedName("url") val url: String? = null
)

/**
 * Tells whether an image's url is internal or external, read from the JSON strings internal and
 * external.
 */
enum class ImageType {
    @SerializedName("internal") INTERNAL,
    @SerializedName("external") EXTERNAL
}
