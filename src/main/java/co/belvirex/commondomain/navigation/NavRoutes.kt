package co.belvirex.commondomain.navigation

import android.net.Uri

/** Routes of the main nav graph that an internal destination url can name. */
enum class NavRoutes(val route: String) {
    HOME("home"),
    COLLECTIONS("collections"),
    CART("cart"),
    ACCOUNT("account"),
    SEARCH("search"),
    WISHLISTS("wishlists"),
    NOTIFICATIONS("notifications"),
    ORDERS("orders"),
    STORE_LOCATION("store-location");

    companion object {
        /** The route named by the url's first path segment, or null when it names none. */
        fun fromString(url: String?): String? {
            // Only the first path segment counts: "/cart/5" gives "cart"; a null or empty url has
            // no segments and gives null.
            val page = Uri.parse(url.orEmpty()).pathSegments.firstOrNull()
            // Matching is exact and case-sensitive.
            return values().firstOrNull { it.route == page }?.route
        }
    }
}
