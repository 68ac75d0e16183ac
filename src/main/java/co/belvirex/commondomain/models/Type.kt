package co.belvirex.commondomain.models

import com.google.gson.annotations.SerializedName

/** Kind of a [Destination]: a page of the app, or a link out of it. */
enum class Type {
    /**
     * Wire values are lower-case; an unknown value reads as null under Gson.
     */
    @SerializedName("internal") INTERNAL,
    @SerializedName("external") EXTERNAL
}
