package co.belvirex.commonuicompose.ui

/**
 * Icon and title are Android resource ids; title stays null when no title resource is given.
 */
data class Screen(
    val label: String,
    val destination: String,
    val icon: Int,
    val title: Int? = null
)
