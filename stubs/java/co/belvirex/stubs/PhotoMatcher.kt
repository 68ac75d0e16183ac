/*
 * Stand-in for a photo matching service (not part of the app; no served package matches photos):
 * reads the label the stand-in camera writes into a picture's pixels and answers with the store
 * products whose titles hold its words.
 */
package co.belvirex.stubs

import android.graphics.Bitmap
import com.shopify.buy3.StoreClient
import com.shopify.buy3.Storefront

object PhotoMatcher {
    const val MAX_MATCHES = 20

    fun match(picture: Bitmap): List<Storefront.Product> {
        val label = (0 until picture.width).map { (picture.getPixel(it, 0) and 0xFFFFFF).toChar() }
            .filter { it != '\u0000' }.joinToString("")
        return StoreClient.searchProducts(label, MAX_MATCHES)
    }
}
