/*
 * Builds intents for the product details activity and starts it. Before starting the screen,
 * openProductDetails records the product in a recently viewed list, stored as JSON in shared
 * preferences. getRecentlyViewed reads that list back. getProductDetailsActivityIntent records
 * nothing, so callers that start its intent themselves leave the list unchanged.
 */
package co.belvirex.app.utils.navigation

import android.content.Context
import android.content.Intent
import co.belvirex.utilities.helpers.IntentProvider
import com.belvirex.tracker.events.ProductViewSource
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.shopify.buy3.Storefront

/** Opens the product details screen of the app; the products it opens are remembered on the device. */
object ProductDetailsNavigator {
    const val PRODUCT_DETAILS_ACTIVITY = "co.belvirex.app.productdetails.ProductDetailsActivity"
    const val EXTRA_PRODUCT_ID = "productId"
    const val EXTRA_VARIANT_ID = "variantId"
    const val EXTRA_SOURCE = "source"
    const val EXTRA_COLLECTION_ID = "collectionId"
    const val EXTRA_COLLECTION_TITLE = "collectionTitle"
    const val EXTRA_IS_PLUS_SIZE = "isPlusSize"
    /**
     * Serves both as the preferences file name and as the key inside that file.
     */
    private const val RECENTLY_VIEWED = "recentlyViewed"
    /**
     * On each save, entries beyond this count are dropped from the end, where the oldest ones are.
     */
    private const val MAX_RECENTLY_VIEWED = 20

    /** A product opened here, with the variant it was opened with. */
    data class ViewedProduct(val productId: String, val variantId: String?)

    /**
     * Null extras are still put on the intent, and a null isPlusSize becomes false.
     */
    fun getProductDetailsActivityIntent(
        packageName: String,
        source: ProductViewSource,
        product: Storefront.Product,
        variantId: String? = null,
        collectionId: String? = null,
        collectionTitle: String? = null,
        isPlusSize: Boolean? = null
    ): Intent = IntentProvider.newIntentForClassName(packageName, PRODUCT_DETAILS_ACTIVITY)
        .putExtra(EXTRA_PRODUCT_ID, product.id)
        .putExtra(EXTRA_VARIANT_ID, variantId)
        .putExtra(EXTRA_SOURCE, source.name)
        .putExtra(EXTRA_COLLECTION_ID, collectionId)
        .putExtra(EXTRA_COLLECTION_TITLE, collectionTitle)
        .putExtra(EXTRA_IS_PLUS_SIZE, isPlusSize == true)

    /**
     * collectionDisplayTitle goes into the collection title extra, and isPlusSize is always false
     * on this path.
     */
    fun openProductDetails(
        context: Context,
        product: Storefront.Product,
        source: ProductViewSource,
        variantId: String? = null,
        collectionId: String? = null,
        collectionDisplayTitle: String? = null
    ) {
        /**
         * The product goes first and its older entry is removed, so each product appears only
         * once. For example, with [B, A, C] stored, opening A gives [A, B, C]. The variant saved
         * is the one from this call, replacing the earlier one.
         */
        val viewed = listOf(ViewedProduct(product.id, variantId)) + getRecentlyViewed(context).filter { it.productId != product.id }
        /**
         * The list is cut to the cap before it is serialized, and apply writes it asynchronously.
         */
        preferences(context).edit().putString(RECENTLY_VIEWED, Gson().toJson(viewed.take(MAX_RECENTLY_VIEWED))).apply()
        context.startActivity(
            getProductDetailsActivityIntent(
                context.packageName, source, product, variantId, collectionId, collectionDisplayTitle
            )
        )
    }

    /** The products opened here, newest first, each once. */
    fun getRecentlyViewed(context: Context): List<ViewedProduct> =
        preferences(context).getString(RECENTLY_VIEWED, null)
            ?.let { Gson().fromJson<List<ViewedProduct>>(it, object : TypeToken<List<ViewedProduct>>() {}.type) }
            .orEmpty()

    /**
     * A private preferences file named after the same key.
     */
    private fun preferences(context: Context) = context.getSharedPreferences(RECENTLY_VIEWED, Context.MODE_PRIVATE)
}
