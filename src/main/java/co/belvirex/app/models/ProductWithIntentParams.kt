package co.belvirex.app.models

import co.belvirex.commondomain.commerce.BelvirexCollection
import com.belvirex.tracker.events.ProductViewSource
import com.shopify.buy3.Storefront

/** A product to open, with what its details screen and the analytics need to know. */
data class ProductWithIntentParams(
    val product: Storefront.Product,
    val source: ProductViewSource,
    val collection: BelvirexCollection? = null,
    val isPlusSize: Boolean? = null,
    val searchTypeFromProductSource: String? = null
) {
    /**
     * Both are null when no collection is given, which is the default.
     */
    val collectionRawId: String? get() = collection?.id
    val collectionTitle: String? get() = collection?.displayTitle
}
