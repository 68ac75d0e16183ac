/*
 * Callback for a tapped product row, carrying what is needed to open its details.
 */
package co.belvirex.app.utils.listeners

import co.belvirex.app.models.ProductWithIntentParams

interface ItemsClickListener {
    fun onProductClicked(productWithIntentParams: ProductWithIntentParams)
}
