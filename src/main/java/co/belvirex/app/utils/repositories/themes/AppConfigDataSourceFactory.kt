/*
 * Supplies a source that fetches an app's config from the platform server. A null app id yields
 * null without a request, and any thrown exception is logged and also yields null.
 */
package co.belvirex.app.utils.repositories.themes

import co.belvirex.app.utils.repositories.platform.PlatformService
import co.belvirex.commondomain.appconfig.AppConfigResponse
import co.belvirex.commondomain.utils.LogHelper

interface AppConfigDataSource {
    /** The app config of [appId], or null when it can't be had. */
    suspend fun fetchAppConfig(appId: String?): AppConfigResponse?
}

object AppConfigDataSourceFactory {
    /**
     * Each read of this property builds a new source object, and each fetch creates a new Retrofit
     * service.
     */
    val dataSource: AppConfigDataSource
        get() = object : AppConfigDataSource {
            override suspend fun fetchAppConfig(appId: String?): AppConfigResponse? = try {
                appId?.let { PlatformService.create().getAppConfig(it) }
            } catch (e: Exception) {
                LogHelper.logError("AppConfigDataSource", e.message, e)
                null
            }
        }
}
