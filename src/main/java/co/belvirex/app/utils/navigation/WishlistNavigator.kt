/*
 * Starts the wishlist activity by class name within the calling context's own package, building
 * the intent through IntentProvider.
 */
package co.belvirex.app.utils.navigation

import android.content.Context
import co.belvirex.utilities.helpers.IntentProvider

/** Opens the wishlists screen of the app. */
object WishlistNavigator {
    const val WISHLIST_ACTIVITY = "co.belvirex.app.wishlists.WishlistActivity"

    fun openWishlistActivity(context: Context) {
        context.startActivity(IntentProvider.newIntentForClassName(context.packageName, WISHLIST_ACTIVITY))
    }
}
