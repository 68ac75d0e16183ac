/*
 * Gson model of the per-app settings that start-up fetches from the platform and stores in
 * BelvirexConfiguration.app. Every field is nullable with a null default, so missing keys stay
 * null. browseMenu holds this package's Parcelable NavigationItem, not the appconfig class of the
 * same name. A copy with a new account replaces that whole block, so any flag left out becomes
 * null.
 */
package co.belvirex.commondomain.settings

import com.google.gson.annotations.SerializedName

/** App settings served by the platform per app id. */
data class AppSettings(
    @SerializedName("appId") val appId: String? = null,
    @SerializedName("storeName") val storeName: String? = null,
    @SerializedName("access") val access: Access? = null,
    @SerializedName("theme") val theme: Theme? = null,
    @SerializedName("browseMenu") val browseMenu: List<NavigationItem>? = null,
    @SerializedName("search") val search: SearchSettings? = null,
    @SerializedName("account") val account: AccountSettings? = null
) {
    /**
     * Colours are raw strings. BelvirexConfiguration exposes accentColor and iconColor as
     * merchantThemeAccent and merchantThemeIcon; cartIcon is not read there.
     */
    data class Theme(
        @SerializedName("accentColor") val accentColor: String? = null,
        @SerializedName("iconColor") val iconColor: String? = null,
        @SerializedName("cartIcon") val cartIcon: String? = null
    )

    /** Access flags; a missing flag is read as its default by FeatureFlagRepository. */
    data class Access(
        @SerializedName("isSailthruBackInStockEnabled") val isSailthruBackInStockEnabled: Boolean? = null,
        @SerializedName("isCartV2APIPhase1Enabled") val isCartV2APIPhase1Enabled: Boolean? = null,
        @SerializedName("isCartV2APIPhase2Enabled") val isCartV2APIPhase2Enabled: Boolean? = null,
        @SerializedName("isCartV2APIPhase3Enabled") val isCartV2APIPhase3Enabled: Boolean? = null,
        @SerializedName("isCartV2DevEnabled") val isCartV2DevEnabled: Boolean? = null,
        @SerializedName("isCustomCartBlocksPhase1Enabled") val isCustomCartBlocksPhase1Enabled: Boolean? = null,
        @SerializedName("isCustomPagesDevEnabled") val isCustomPagesDevEnabled: Boolean? = null,
        @SerializedName("isBottomNavBetaEnabled") val isBottomNavBetaEnabled: Boolean? = null,
        @SerializedName("isBugSnagEnabled") val isBugSnagEnabled: Boolean? = null,
        @SerializedName("isBugsnagPerformanceEnabled") val isBugsnagPerformanceEnabled: Boolean? = null,
        @SerializedName("isEmbraceEnabled") val isEmbraceEnabled: Boolean? = null
    )
}
