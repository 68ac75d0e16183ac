package co.belvirex.commondomain.settings

import com.google.gson.annotations.SerializedName

/** Search settings of the app. */
data class SearchSettings(
    @SerializedName("showBarcodeScanner") val showBarcodeScanner: Boolean? = null,
    @SerializedName("showPhotoSearch") val showPhotoSearch: Boolean? = null
)
