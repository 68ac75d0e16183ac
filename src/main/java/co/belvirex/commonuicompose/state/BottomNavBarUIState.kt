/*
 * Holds the screen list whose presence makes HomeUIState choose bottom-tab navigation.
 */
package co.belvirex.commonuicompose.state

import co.belvirex.commonuicompose.ui.Screen

data class BottomNavBarUIState(
    val screens: List<Screen>
)
