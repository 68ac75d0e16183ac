package co.belvirex.commondomain.settings

import com.google.gson.annotations.SerializedName

/** Account settings of the app: which account menu options are on. */
data class AccountSettings(
    @SerializedName("showOrders") val showOrders: Boolean? = null,
    @SerializedName("showWishlists") val showWishlists: Boolean? = null,
    @SerializedName("showContactSharing") val showContactSharing: Boolean? = null,
    @SerializedName("showSubscriptions") val showSubscriptions: Boolean? = null,
    /** With a URL the subscriptions open on the web, without one in the app. */
    @SerializedName("subscriptionsWebUrl") val subscriptionsWebUrl: String? = null,
    @SerializedName("showLoyaltyRewards") val showLoyaltyRewards: Boolean? = null
)
