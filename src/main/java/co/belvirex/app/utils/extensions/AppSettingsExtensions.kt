package co.belvirex.app.utils.extensions

import co.belvirex.app.R
import co.belvirex.commondomain.settings.AppSettings

/** The cart icon the app settings pick, or null when they pick none. */
fun AppSettings.getCartIcon(): Int? = when (theme?.cartIcon) {
    "bag" -> R.drawable.menu_icon_bag
    "cart" -> R.drawable.menu_icon_handcart
    else -> null
}
