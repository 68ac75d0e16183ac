/*
 * Callbacks that add navigation arguments to dynamic fragment destinations. Most of them add one
 * nullable string, while the wishlist destination takes a string id and a boolean.
 */
package co.belvirex.app.utils.enums

import androidx.navigation.NavType
import androidx.navigation.dynamicfeatures.fragment.DynamicFragmentNavigator
import androidx.navigation.navArgument

/**
 * Adds a nullable string argument with no default under its own name, so navigation may omit it.
 */
private fun DynamicFragmentNavigator.Destination.addNullableString(name: String) =
    navArgument(name) { type = NavType.StringType; nullable = true }.let { addArgument(it.name, it.argument) }

/** Where the dashboard was opened from. */
fun dashboardArgsCallback(destination: DynamicFragmentNavigator.Destination) =
    destination.addNullableString("source")

fun wishlistArgsCallback(destination: DynamicFragmentNavigator.Destination) {
    // This argument is neither nullable nor given a default, so navigating to the wishlist needs a
    // wishlistId.
    navArgument("wishlistId") { type = NavType.StringType }.let { destination.addArgument(it.name, it.argument) }
    // Takes the value true when the caller passes none.
    navArgument("deletable") { type = NavType.BoolType; defaultValue = true }
        .let { destination.addArgument(it.name, it.argument) }
}

/** Where the account was opened from. */
fun accountArgsCallback(destination: DynamicFragmentNavigator.Destination) =
    destination.addNullableString("source")

/** The search tab to start on, by its block name. */
fun searchArgsCallback(destination: DynamicFragmentNavigator.Destination) =
    destination.addNullableString("multiBlockName")
