/*
 * Gson model of an app config payload, where each field is optional and stays null when absent.
 */
package co.belvirex.commondomain.appconfig

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AppConfigResponse(
    @Expose @SerializedName("appId") val appId: String? = null,
    @Expose @SerializedName("titlebar") val titleBar: TitleBar? = null,
    @Expose @SerializedName("navigation") val navigation: Navigation? = null
)
