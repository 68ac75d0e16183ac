package co.belvirex.app.models.startuprepository

/** The kind of in-app update Google offers. */
enum class GoogleAppUpdate {
    /**
     * FLEXIBLE lets use continue during the download; IMMEDIATE blocks the app until the update
     * finishes.
     */
    FLEXIBLE,
    IMMEDIATE
}
