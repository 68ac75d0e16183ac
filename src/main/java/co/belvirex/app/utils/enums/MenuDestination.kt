/*
 * Turns an action and value string pair into a destination and back into its string form. It also
 * gives the plain navigation route for destinations that have one. Those routes match the
 * argument-free routes declared in MainGraphFragment, such as "cart", "home" and "store-location".
 */
package co.belvirex.app.utils.enums

enum class MenuDestination {
    CART,
    COLLECTION,
    COLLECTIONS,
    CONTACT_SHARING,
    DASHBOARD,
    INSTALL,
    LOCATIONS,
    MY_ACCOUNT,
    NOTIFICATIONS,
    ORDERS,
    SEARCH,
    SMS_OPTIN,
    UNKNOWN,
    WEB_PAGE,
    WISH_LIST;

    /**
     * Each value here is the one that fromString accepts back, so fromString(null,
     * d.getAsString()) returns d for every constant except WEB_PAGE. WEB_PAGE falls through to ""
     * and comes back as UNKNOWN.
     */
    fun getAsString(): String {
        return when (this) {
            CART -> "NavCart"
            COLLECTION -> "collection"
            COLLECTIONS -> "browse"
            CONTACT_SHARING -> "contactSharing"
            DASHBOARD -> "sideMenu"
            INSTALL -> "install"
            LOCATIONS -> "storeLocator"
            MY_ACCOUNT -> "myAccountView"
            NOTIFICATIONS -> "notificationsViewController"
            ORDERS -> "ordersViewController"
            SEARCH -> "search"
            SMS_OPTIN -> "smsOptIn"
            WISH_LIST -> "wishlist"
            else -> ""
        }
    }

    companion object {
        /**
         * action is checked before value, so action "webpage" with value "search" gives WEB_PAGE.
         * Matching is exact and case-sensitive, and a null value with any other action gives
         * UNKNOWN.
         */
        fun fromString(action: String?, value: String?): MenuDestination {
            if (action == "collection") {
                return COLLECTION
            }
            if (action == "webpage") {
                return WEB_PAGE
            }

            return when (value) {
                "collection" -> COLLECTION
                "browse" -> COLLECTIONS
                "contactSharing" -> CONTACT_SHARING
                "myAccountView" -> MY_ACCOUNT
                "search" -> SEARCH
                "NavCart" -> CART
                "sideMenu" -> DASHBOARD
                "wishlist" -> WISH_LIST
                "storeLocator" -> LOCATIONS
                "notificationsViewController" -> NOTIFICATIONS
                "ordersViewController" -> ORDERS
                "install" -> INSTALL
                "smsOptIn" -> SMS_OPTIN
                else -> UNKNOWN
            }
        }

        /**
         * The when lists every constant and has no else branch, so adding a constant fails to
         * compile until it is mapped here. Destinations that have no graph route return null.
         */
        fun asNavRoute(menuDestination: MenuDestination): String? {
            return when (menuDestination) {
                CART -> "cart"
                COLLECTIONS -> "collections"
                DASHBOARD -> "home"
                LOCATIONS -> "store-location"
                MY_ACCOUNT -> "account"
                NOTIFICATIONS -> "notifications"
                ORDERS -> "orders"
                SEARCH -> "search"
                WISH_LIST -> "wishlists"
                COLLECTION, CONTACT_SHARING, INSTALL, SMS_OPTIN, WEB_PAGE, UNKNOWN -> null
            }
        }
    }
}
