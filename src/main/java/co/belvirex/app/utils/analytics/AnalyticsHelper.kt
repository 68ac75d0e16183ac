package co.belvirex.app.utils.analytics

import android.util.Log
import co.belvirex.commondomain.commerce.BelvirexCollection
import com.shopify.buy3.Storefront

/**
 * Stand-in for the analytics back end, which this part of the app does not hold: each event is
 * written to the log under [TAG].
 */
class AnalyticsHelper private constructor() : AnalyticsInterface {

    private fun log(event: String, vararg params: Pair<String, Any?>) {
        // Parameters become "key=value" joined by ", "; trim drops the trailing space when there
        // are none, e.g. "browse_opened".
        Log.i(TAG, "$event ${params.joinToString { "${it.first}=${it.second}" }}".trim())
    }

    override fun logBrowseOpened() = log("browse_opened")

    override fun logBrowseCollectionClicked(collection: BelvirexCollection) =
        log("browse_collection_clicked", "collection_id" to collection.id, "title" to collection.displayTitle)

    override fun logBrowseSubMenuCollectionOpened(title: String) =
        log("browse_sub_menu_opened", "title" to title)

    override fun logSearchBarBlockClicked() = log("search_bar_clicked")

    override fun logProductSelectedAfterSearch(product: Storefront.Product, searchType: String?) =
        log("product_selected_after_search", "product_id" to product.id, "search_type" to searchType)

    companion object {
        const val TAG = "Analytics"

        // Each call gives a new instance; the private constructor leaves this as the only way to
        // get one.
        fun newInstance(): AnalyticsInterface = AnalyticsHelper()
    }
}
