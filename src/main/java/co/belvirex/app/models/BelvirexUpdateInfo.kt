package co.belvirex.app.models

/** An update of the app that the platform announces. */
data class BelvirexUpdateInfo(
    val versionCode: Int? = null,
    val isForced: Boolean = false
)
