/*
 * Each constant pairs a drawable and a string resource, which AccountMenuAdapter passes to the
 * row's icon button. The order shown in the menu comes from the list MyAccountViewModel builds,
 * not from the order declared here.
 */
package co.belvirex.app.account.utils.enums

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import co.belvirex.app.account.R

/** An option of the account menu, with its icon and title. */
enum class AccountMenuOption(@DrawableRes val icon: Int, @StringRes val title: Int) {
    ORDERS(R.drawable.account_icon_orders, R.string.account_menu_orders),
    WISHLISTS(R.drawable.menu_icon_bookmark, R.string.account_menu_wishlists),
    CONTACT_SHARING(R.drawable.account_icon_contact_sharing, R.string.account_menu_contact_sharing),
    SUBSCRIPTIONS(R.drawable.account_icon_subscriptions, R.string.account_menu_subscriptions),
    LOYALTY_REWARDS(R.drawable.account_icon_loyalty_rewards, R.string.account_menu_loyalty_rewards)
}
