package co.belvirex.app.search.utils.pokos

import co.belvirex.app.models.ProductWithIntentParams
import com.belvirex.tracker.events.ProductViewSource
import com.shopify.buy3.Storefront

/** A product found by a search, with the kind of search that found it. */
data class ProductSearchItem(val product: Storefront.Product, val source: ProductViewSource) {
    /**
     * Built anew on each read; the search type sent is the source's enum name, e.g.
     * "photo_search".
     */
    val productWithIntentParams: ProductWithIntentParams
        get() = ProductWithIntentParams(product, source, searchTypeFromProductSource = source.name)
}
