package co.belvirex.app.utils.navigation

import android.content.Context
import android.content.Intent
import co.belvirex.utilities.helpers.IntentProvider
import com.belvirex.tracker.events.ProductViewSource
import com.shopify.buy3.Storefront

/** Opens the product details screen of the app. */
object ProductDetailsNavigator {
    const val PRODUCT_DETAILS_ACTIVITY = "co.belvirex.app.productdetails.ProductDetailsActivity"
    const val EXTRA_PRODUCT_ID = "productId"
    const val EXTRA_VARIANT_ID = "variantId"
    const val EXTRA_SOURCE = "source"
    const val EXTRA_COLLECTION_ID = "collectionId"
    const val EXTRA_COLLECTION_TITLE = "collectionTitle"
    const val EXTRA_IS_PLUS_SIZE = "isPlusSize"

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

    fun openProductDetails(
        context: Context,
        product: Storefront.Product,
        source: ProductViewSource,
        variantId: String? = null,
        collectionId: String? = null,
        collectionDisplayTitle: String? = null
    ) {
        context.startActivity(
            getProductDetailsActivityIntent(
                context.packageName, source, product, variantId, collectionId, collectionDisplayTitle
            )
        )
    }
}
