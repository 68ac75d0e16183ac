package co.belvirex.app.utils.repositories.appstartup

import android.content.Intent
import co.belvirex.app.models.BelvirexUpdateInfo
import co.belvirex.app.models.startuprepository.GoogleAppUpdate
import co.belvirex.app.utils.helpers.BuildConfigUtil
import co.belvirex.app.utils.helpers.SingleLiveEvent
import co.belvirex.app.utils.repositories.platform.PlatformService
import co.belvirex.app.utils.repositories.themes.AppConfigRepository
import co.belvirex.commondomain.global.BelvirexConfiguration
import co.belvirex.commondomain.utils.LogHelper

object AppStartUpRepository : AppStartUpRepositoryInterface {

    /**
     * Volatile because initialize runs in a coroutine while isInitialized may be read on another
     * thread.
     */
    @Volatile
    private var initialized = false

    override fun isInitialized(): Boolean = initialized

    /** Google's in-app updates are a host this part of the app does not have: nothing is posted. */
    override val updateTypeFromGoogleLiveData = SingleLiveEvent<GoogleAppUpdate>()

    /** Loads the app settings of the platform, then the app config, then reports initialized. */
    override suspend fun initialize(
        parseNotificationId: String?,
        externalNotificationId: String?,
        intent: Intent?,
        belvirexUpdateInfo: BelvirexUpdateInfo?
    ) {
        val appId = BuildConfigUtil().appId
        // A failed settings load is logged and leaves app null; start-up still goes on to load the
        // app config.
        BelvirexConfiguration.app = try {
            PlatformService.create().getAppSettings(appId)
        } catch (e: Exception) {
            LogHelper.logError("AppStartUpRepository", e.message, e)
            null
        }
        AppConfigRepository.initializeApp(appId)
        // Set last, so isInitialized turns true only after both loads have been tried.
        initialized = true
    }
}
