/*
 * Analytics events the app records for browsing and search; an implementation such as
 * AnalyticsHelper decides where each event goes.
 */
package co.belvirex.app.utils.analytics

import co.belvirex.commondomain.commerce.BelvirexCollection
import com.shopify.buy3.Storefront

interface AnalyticsInterface {
    fun logBrowseOpened()
    fun logBrowseCollectionClicked(collection: BelvirexCollection)
    fun logBrowseSubMenuCollectionOpened(title: String)
    fun logSearchBarBlockClicked()
    fun logProductSelectedAfterSearch(product: Storefront.Product, searchType: String?)
}
