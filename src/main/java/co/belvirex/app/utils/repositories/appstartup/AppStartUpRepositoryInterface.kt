package co.belvirex.app.utils.repositories.appstartup

import android.content.Intent

import co.belvirex.app.models.BelvirexUpdateInfo
import co.belvirex.app.models.startuprepository.GoogleAppUpdate
import co.belvirex.app.utils.helpers.SingleLiveEvent

/**
 * This interface defines a contract for handling app startup configuration.
 */
interface AppStartUpRepositoryInterface {
    /**
     * Flag to indicate whether the app has been initialized.
     */
    fun isInitialized(): Boolean

    /**
     * Emits the update type reported by Google.
     */
    val updateTypeFromGoogleLiveData: SingleLiveEvent<GoogleAppUpdate>

    /**
     * Initializes the app configuration.
     *
     * @param parseNotificationId The parse notification ID, if any.
     * @param externalNotificationId The external notification ID, if any.
     * @param intent The intent associated with the startup, if any.
     * @param belvirexUpdateInfo Update info, if any.
     */
    suspend fun initialize(
        parseNotificationId: String?,
        externalNotificationId: String?,
        intent: Intent?,
        belvirexUpdateInfo: BelvirexUpdateInfo? = null
    )
}
