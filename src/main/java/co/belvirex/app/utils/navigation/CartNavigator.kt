/*
 * Starts the cart activity by class name within the app's package, passing the source as an extra.
 */
package co.belvirex.app.utils.navigation

import android.content.Context
import co.belvirex.utilities.helpers.IntentProvider
import com.belvirex.tracker.events.CartViewSource

/** Opens the cart screen of the app. */
object CartNavigator {
    const val CART_ACTIVITY = "co.belvirex.app.cart.CartActivity"
    const val EXTRA_SOURCE = "source"

    /**
     * The source is put as its enum name, a String, rather than as the enum value itself.
     */
    fun openCartFromSource(context: Context, source: CartViewSource) {
        context.startActivity(
            IntentProvider.newIntentForClassName(context.packageName, CART_ACTIVITY).putExtra(EXTRA_SOURCE, source.name)
        )
    }
}
