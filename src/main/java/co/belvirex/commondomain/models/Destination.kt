package co.belvirex.commondomain.models

import android.net.Uri
import co.belvirex.commondomain.models.customnotifications.DestinationPage
import co.belvirex.commondomain.models.customnotifications.QueryParameter
import co.belvirex.commondomain.navigation.NavRoutes
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Destination(
    @Expose @SerializedName("type") val type: Type? = null,
    @Expose @SerializedName("url") val url: String? = null
) {

    /** Android URI parsed lazily from the url string. */
    private val uri: Uri by lazy {
        Uri.parse(url.orEmpty())
    }

    /** Find and retrieve query parameter from URI. */
    fun getQueryParameter(parameter: QueryParameter): String? {
        return uri.getQueryParameter(parameter.value)
    }

    /** Find and retrieve query parameter or last path segment from URI. */
    fun getQueryParameterOrLastPathSegment(parameter: QueryParameter): String? {
        // A last path segment is used only when there are at least two segments, so a lone page
        // name is never returned as the parameter.
        return getQueryParameter(parameter) ?: if (uri.pathSegments.size > 1) uri.pathSegments.lastOrNull() else null
    }

    /** Use path segments from URI to find associated page in [DestinationPage] enum. */
    fun getPage(): DestinationPage? {
        // Only internal destinations map to a page, matched on the first path segment.
        if (type == Type.INTERNAL) {
            DestinationPage.values().forEach {
                if (it.pathName == uri.pathSegments?.getOrNull(0)) {
                    return it
                }
            }
        }
        return null
    }

    /**
     * Function to get the NavRoutes from the destination url.
     * Returns null if the destination is not an internal link.
     */
    fun toRoute(): String? {
        // External or untyped destinations never yield a route.
        return if (type == Type.INTERNAL) {
            NavRoutes.fromString(url)
        } else {
            null
        }
    }
}
