/*
 * Declares the kinds of view and maps each MenuDestination to a FragmentType. Seven destinations
 * get their own fragment type, and every other one, including ORDERS, WEB_PAGE and UNKNOWN, falls
 * back to DEFAULT.
 */
package co.belvirex.app.utils.enums

import co.belvirex.commonui.enums.FragmentType

enum class ViewType {
    CART,
    COLLECTION,
    FRAGMENT,
    INSTALL,
    REFERRAL,
    WEBVIEW,
    WISH_LIST,
    SMS_OPTIN;

    companion object {
        /**
         * The mapping does not use the ViewType constants themselves; it depends only on the
         * destination passed in.
         */
        fun getFragmentType(menuDestination: MenuDestination): FragmentType {
            return when (menuDestination) {
                MenuDestination.COLLECTIONS -> FragmentType.COLLECTIONS
                MenuDestination.CONTACT_SHARING -> FragmentType.REFERRAL
                MenuDestination.MY_ACCOUNT -> FragmentType.ACCOUNT
                MenuDestination.DASHBOARD -> FragmentType.DASHBOARD
                MenuDestination.CART -> FragmentType.CART
                MenuDestination.SMS_OPTIN -> FragmentType.SMS_OPTIN
                MenuDestination.SEARCH -> FragmentType.SEARCH
                else -> FragmentType.DEFAULT
            }
        }
    }
}
