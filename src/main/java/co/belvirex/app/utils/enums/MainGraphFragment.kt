/*
 * Each constant pairs a navigation route pattern with the fully qualified class name of the
 * fragment that shows it. Some constants also carry a callback that takes a
 * DynamicFragmentNavigator.Destination. Placeholders in braces, such as {wishlistId}, {deletable}
 * and {source}, mark the arguments a route takes.
 */
package co.belvirex.app.utils.enums

import androidx.navigation.dynamicfeatures.fragment.DynamicFragmentNavigator

/**
 * The fragment is named by a string rather than a class reference, so a mistyped name still
 * compiles. argsCallback defaults to null, so the constants without a fourth argument have no
 * callback.
 */
enum class MainGraphFragment(
    val route: String,
    val fragmentClassName: String,
    val argsCallback: ((DynamicFragmentNavigator.Destination) -> Unit)? = null
) {
    Dashboard(
        "home",
        "co.belvirex.app.dashboard.DashboardFragment",
        ::dashboardArgsCallback
    ),
    Wishlists(
        "wishlists",
        "co.belvirex.app.wishlists.wishlistSelection.WishlistSelectionFragment",
    ),
    /**
     * The path carries a required wishlistId, and the query part carries an optional deletable
     * flag.
     */
    Wishlist(
        "wishlists/{wishlistId}?deletable={deletable}",
        "co.belvirex.app.wishlists.favorites.FavoritesFragment",
        ::wishlistArgsCallback
    ),
    /**
     * WishlistEdit and WishlistCreate point at the same fragment class and differ only by route,
     * so that fragment must handle both the edit route with a wishlistId and the create route
     * without one.
     */
    WishlistEdit(
        "wishlists/{wishlistId}/edit",
        "co.belvirex.app.wishlists.wishlistNaming.WishlistNamingFragment",
    ),
    WishlistCreate(
        "wishlists/create",
        "co.belvirex.app.wishlists.wishlistNaming.WishlistNamingFragment",
    ),
    Account(
        "account?source={source}",
        "co.belvirex.app.account.modules.myAccount.MyAccountFragment",
        ::accountArgsCallback
    ),
    Cart(
        "cart",
        "co.belvirex.app.cart.modules.cart.CartFragment",
    ),
    Collections(
        "collections",
        "co.belvirex.app.collectionlist.CollectionListFragment",
    ),
    Notifications(
        "notifications",
        "co.belvirex.app.notifications.modules.NotificationsFragment",
    ),
    Orders(
        "orders",
        "co.belvirex.app.order.MyOrdersFragment",
    ),
    Search(
        "search",
        "co.belvirex.app.search.modules.search.SearchFragment",
        ::searchArgsCallback
    ),
    StoreLocations(
        "store-location",
        "co.belvirex.app.storeLocator.modules.StoreLocatorFragment",
    )
}
