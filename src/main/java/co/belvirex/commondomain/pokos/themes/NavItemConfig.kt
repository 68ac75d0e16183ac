package co.belvirex.commondomain.pokos.themes

import co.belvirex.commondomain.appconfig.Image
import co.belvirex.commondomain.models.Destination

/** What one slot of the title bar shows; icons are drawable resource ids. */
sealed class NavItemConfig {
    data class NavItemIcon(val title: String?, val icon: Int?, val destination: Destination?) : NavItemConfig()
    data class NavItemText(val title: String?) : NavItemConfig()
    /**
     * Has no fields, so one shared instance serves every country-picker slot.
     */
    object NavItemCountryPicker : NavItemConfig()
    data class NavItemCart(val title: String?, val icon: Int?) : NavItemConfig()
    data class NavItemTitleBarCenter(val image: Image?) : NavItemConfig()
}
