/*
 * Compose theme values for the bottom nav bar, defaulting to a black active tab, gray inactive
 * tabs and a white background.
 */
package co.belvirex.commonuicompose.theme

import androidx.compose.ui.graphics.Color

data class BottomNavBarComponent(
    val tabActiveColor: Color = Color.Black,
    val tabDefaultColor: Color = Color.Gray,
    val tabBarBackgroundColor: Color = Color.White
)

data class BelvirexComponents(
    val bottomNav: BottomNavBarComponent = BottomNavBarComponent()
)
