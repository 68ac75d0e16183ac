/*
 * Builds the intents that the collection list launches. A collection's product list is delegated
 * to ProductsListNavigator, together with the app package name and the collections_list view
 * source. A sub-items screen is opened as SubItemsActivity, carrying the navigation item and title
 * as extras. The IntentProvider is a constructor parameter with a shared default, so intent
 * creation can be swapped out.
 */
package co.belvirex.app.collectionlist

import android.content.Context
import android.content.Intent
import co.belvirex.app.collectionlist.subitems.SubItemsActivity
import co.belvirex.app.utils.navigation.ProductsListNavigator
import co.belvirex.commondomain.commerce.BelvirexCollection
import co.belvirex.utilities.helpers.IntentProvider
import com.belvirex.tracker.events.CollectionViewSource

class CollectionListNavigator(
    private val intentProvider: IntentProvider = IntentProvider
) {
    fun getProductListActivityIntent(
        context: Context,
        belvirexCollection: BelvirexCollection
    ): Intent {
        // A new ProductsListNavigator is made on each call, using this navigator's intentProvider.
        val productsListNavigator = ProductsListNavigator(intentProvider)
        val appPackage = context.packageName
        val source = CollectionViewSource.collections_list
        return productsListNavigator.getProductsListActivityIntent(appPackage, source, belvirexCollection)
    }

    /**
     * This function returns an intent to open [SubItemsActivity] with selected collection item
     * @param context - caller context
     * @param collectionItem - selected collection item
     * @return Intent
     */
    fun getSubItemsActivityIntent(
        context: Context,
        collectionItem: CollectionItem
    ): Intent {
        val subItemsIntent = intentProvider.newIntentForClass(context, SubItemsActivity::class.java)
        // Extras are keyed "navigationItem" and "title", and the navigation item may be null here.
        subItemsIntent.putExtra("navigationItem", collectionItem.navigationItem)
        subItemsIntent.putExtra("title", collectionItem.title)
        return subItemsIntent
    }
}
