/*
 * Wraps a SettingsMenu and works out, from its type and destination strings, how the menu item is
 * shown and where it routes. The companion builds two fixed entries: an install entry whose title
 * comes from string resources, and a my-account view entry. menuDestination is resolved once at
 * construction, while viewType re-reads the type each time it is read. toScreen turns an entry
 * into a Screen for the Compose UI.
 */
package co.belvirex.app.models.app

import co.belvirex.app.R
import co.belvirex.app.utils.enums.MenuDestination
import co.belvirex.app.utils.enums.ViewType
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepository
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepositoryInterface
import co.belvirex.commonui.extensions.getImageResource
import co.belvirex.commondomain.global.BelvirexConfiguration
import co.belvirex.commondomain.settings.SettingsMenu
import co.belvirex.commonuicompose.ui.Screen

import java.util.Locale

data class MenuEntry(val settingsMenu: SettingsMenu) {

    companion object {

        const val INSTALL = "install"
        const val COLLECTION = "collection"
        const val VIEW = "view"

        fun installEntry(resourceRepository: ResourceRepositoryInterface = ResourceRepository): MenuEntry {
            return MenuEntry(SettingsMenu().apply {
                title = installTitle(resourceRepository)
                image = "ic_get_app"
                type = INSTALL
                destination = MenuDestination.INSTALL.asString
            })
        }

        private fun installTitle(resourceRepository: ResourceRepositoryInterface): String {
            val baseTitle = resourceRepository.getString(R.string.main_install)
            // A null app, null settings or null flag all count as false, so the title is
            // uppercased only when the setting is explicitly true.
            val shouldUseUppercase = BelvirexConfiguration.getApp()?.settings?.isMenuUpperCase == true
            return if (shouldUseUppercase) baseTitle.uppercase(Locale.getDefault()) else baseTitle
        }

        fun myAccountEntry(): MenuEntry = MenuEntry(SettingsMenu().apply {
            type = VIEW
            destination = MenuDestination.MY_ACCOUNT.asString
        })
    }

    /**
     * Because this is computed at construction, later changes to the SettingsMenu's type or
     * destination do not update it.
     */
    val menuDestination: MenuDestination = MenuDestination.fromString(
        menuType = settingsMenu.type,
        destination = settingsMenu.destination,
    )

    /**
     * Any type other than the three constants, including null, falls to WEBVIEW; for example, type
     * "view" with a cart destination gives CART.
     */
    val viewType: ViewType
        get() = when (settingsMenu.type) {
            COLLECTION -> ViewType.COLLECTION
            INSTALL -> ViewType.INSTALL
            VIEW -> when (menuDestination) {
                MenuDestination.CONTACT_SHARING -> ViewType.REFERRAL
                MenuDestination.WISH_LIST -> ViewType.WISH_LIST
                MenuDestination.SMS_OPTIN -> ViewType.SMS_OPTIN
                MenuDestination.CART -> ViewType.CART
                else -> ViewType.FRAGMENT
            }
            else -> ViewType.WEBVIEW
        }
}

/**
 * A null title becomes an empty string, and when no image resource is found the default menu icon
 * is used.
 */
fun MenuEntry.toScreen(): Screen {
	return Screen(
		title = settingsMenu.title.orEmpty(),
		routeName = menuDestination.asString,
		iconSrc = settingsMenu.getImageResource() ?: R.drawable.menu_icon_throwback_home
	)
}
