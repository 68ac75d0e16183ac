/*
 * Holds optional start, center and end title bar items; the center slot accepts only the
 * NavItemTitleBarCenter subtype.
 */
package co.belvirex.commonuicompose.state

import co.belvirex.commondomain.pokos.themes.NavItemConfig

data class TitleBarUIState(
    val start: NavItemConfig? = null,
    val center: NavItemConfig.NavItemTitleBarCenter? = null,
    val end: NavItemConfig? = null,
)
