package co.belvirex.commondomain.settings

import com.google.gson.annotations.SerializedName

/** Search settings of the app. */
data class SearchSettings(
    @SerializedName("showBarcodeScanner") val showBarcodeScanner: Boolean? = null,
    @SerializedName("showPhotoSearch") val showPhotoSearch: Boolean? = null,
    @SerializedName("popularSearches") val popularSearches: List<String>? = null,
    @SerializedName("collectionIds") val collectionIds: List<String>? = null,
    @SerializedName("multiPageSearch") val multiPageSearch: Boolean? = null,
    @SerializedName("tabs") val tabs: List<Tab>? = null
) {
    /** A search tab: its block name, title and own recommendations. */
    data class Tab(
        @SerializedName("name") val name: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("popularSearches") val popularSearches: List<String>? = null,
        @SerializedName("collectionIds") val collectionIds: List<String>? = null
    )
}
