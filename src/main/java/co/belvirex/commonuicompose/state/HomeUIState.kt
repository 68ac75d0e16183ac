/*
 * Bundles a theme with optional title bar and bottom bar states, and derives the navigation mode
 * from them.
 */
package co.belvirex.commonuicompose.state

import co.belvirex.commonuicompose.theme.BelvirexComponents

data class HomeUIState(
    val theme: BelvirexComponents = BelvirexComponents(),
    val titleBarUIState: TitleBarUIState? = null,
    val bottomNavBarUIState: BottomNavBarUIState? = null
) {
    /**
     * Both flags are set once at construction and are always opposite, so a null bottom bar means
     * top-menu navigation.
     */
    val navigateByBottomTab = bottomNavBarUIState != null
    val navigateByTopMenu = !navigateByBottomTab
}
