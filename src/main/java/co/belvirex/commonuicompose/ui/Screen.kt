package co.belvirex.commonuicompose.ui

/**
 * Icon and title bar title are Android resource ids; titleBarTitle stays null when no title
 * resource is given.
 */
data class Screen(
    val title: String,
    val route: String,
    val iconRes: Int,
    val titleBarTitle: Int? = null
)
