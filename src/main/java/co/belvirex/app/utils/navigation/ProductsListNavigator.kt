/*
 * Builds and starts products-list intents for a collection or a search. The IntentProvider is a
 * constructor parameter that defaults to the shared one, so another provider can be supplied.
 */
package co.belvirex.app.utils.navigation

import android.content.Context
import android.content.Intent
import co.belvirex.commondomain.commerce.BelvirexCollection
import co.belvirex.commondomain.models.SearchInfo
import co.belvirex.utilities.helpers.IntentProvider
import com.belvirex.tracker.events.CollectionViewSource

/** Opens the products list screen of the app for a collection or a search. */
class ProductsListNavigator(private val intentProvider: IntentProvider = IntentProvider) {

    /**
     * Both the collection and the search info extras are put even when null, and the source goes
     * as its enum name.
     */
    fun getProductsListActivityIntent(
        appPackage: String,
        source: CollectionViewSource,
        belvirexCollection: BelvirexCollection? = null,
        searchInfo: SearchInfo? = null
    ): Intent = intentProvider.newIntentForClassName(appPackage, PRODUCTS_LIST_ACTIVITY)
        .putExtra(EXTRA_COLLECTION, belvirexCollection)
        .putExtra(EXTRA_SEARCH_INFO, searchInfo)
        .putExtra(EXTRA_SOURCE, source.name)

    /**
     * Opens a list for a collection only, with no search info.
     */
    fun openProductsListActivity(context: Context, source: CollectionViewSource, collection: BelvirexCollection?) {
        context.startActivity(getProductsListActivityIntent(context.packageName, source, collection))
    }

    companion object {
        const val PRODUCTS_LIST_ACTIVITY = "co.belvirex.app.productslist.ProductsListActivity"
        const val EXTRA_COLLECTION = "collection"
        const val EXTRA_SEARCH_INFO = "searchInfo"
        const val EXTRA_SOURCE = "source"
    }
}
