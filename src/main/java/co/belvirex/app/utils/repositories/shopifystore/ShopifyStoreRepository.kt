package co.belvirex.app.utils.repositories.shopifystore

import androidx.annotation.StringRes
import co.belvirex.app.R
import co.belvirex.commondomain.commerce.BelvirexCollection
import com.shopify.buy3.StoreClient

object ShopifyStoreRepository {
    /**
     * Resource id of the cart label; the annotation lets lint check that uses treat it as a string
     * resource.
     */
    @StringRes
    val myCartRes: Int = R.string.my_cart

    /** The store's collection with this id, or null when the store has none. */
    fun getCollection(id: String): BelvirexCollection? =
        StoreClient.collection(id)?.let { BelvirexCollection(it.id, it.title, it.imageUrl) }
}
