/*
 * Stand-in for the store SDK's client (not part of the app): answers the app's store calls from
 * the store data file (stubs/store.json, or the file the setting STORE_DATA_SETTING names),
 * computing each answer from that data.
 */
package com.shopify.buy3

import com.google.gson.Gson
import java.io.File

object StoreClient {

    const val STORE_DATA_SETTING = "belvirex.storeData"

    private class CartLine(val productId: String? = null, val quantity: Int = 0)
    private class Cart(val id: String? = null, val lines: List<CartLine>? = null)
    private class Customer(val accessToken: String? = null) : Storefront.Customer()
    private class StoreData(
        val collections: List<Storefront.Collection>? = null,
        val products: List<Storefront.Product>? = null,
        val customers: List<Customer>? = null,
        val carts: List<Cart>? = null
    )

    private val data: StoreData
        get() = Gson().fromJson(
            File(System.getProperty(STORE_DATA_SETTING) ?: "stubs/store.json").readText(),
            StoreData::class.java
        )

    fun collection(id: String): Storefront.Collection? = data.collections?.firstOrNull { it.id == id }

    fun product(id: String): Storefront.Product? = data.products?.firstOrNull { it.id == id }

    /** One page of the products whose title holds every word of [query], in the data's order. */
    fun searchProducts(query: String, first: Int, after: Int = 0): List<Storefront.Product> {
        val words = query.lowercase().split(' ').filter { it.isNotBlank() }
        if (words.isEmpty()) return emptyList()
        return data.products.orEmpty()
            .filter { product -> words.all { product.title.lowercase().contains(it) } }
            .drop(after).take(first)
    }

    fun productsByBarcode(barcode: String): List<Storefront.Product> =
        data.products.orEmpty().filter { barcode.trim() in it.barcodes }

    fun customer(accessToken: String): Storefront.Customer? =
        data.customers?.firstOrNull { it.accessToken == accessToken }

    /** The number of items in the cart: the sum of its lines' quantities, 0 for an unknown cart. */
    fun cartItemCount(cartId: String): Int =
        data.carts?.firstOrNull { it.id == cartId }?.lines.orEmpty().sumOf { it.quantity }
}
