package co.belvirex.app.utils.repositories.platform

import co.belvirex.app.utils.helpers.BuildConfigUtil
import co.belvirex.commondomain.appconfig.AppConfigResponse
import co.belvirex.commondomain.settings.AppSettings
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path

/** The platform server's documents per app id. */
interface PlatformService {
    @GET("apps/{appId}/appconfig")
    suspend fun getAppConfig(@Path("appId") appId: String): AppConfigResponse?

    @GET("apps/{appId}/settings")
    suspend fun getAppSettings(@Path("appId") appId: String): AppSettings?

    companion object {
        /** Setting that points the app at another platform server, such as one on this machine. */
        const val PLATFORM_URL_SETTING = "belvirex.platformUrl"

        // Builds a new client on each call, so a changed setting takes effect on the next create.
        // Retrofit rejects a base URL that does not end in a slash.
        fun create(): PlatformService = Retrofit.Builder()
            .baseUrl(System.getProperty(PLATFORM_URL_SETTING) ?: BuildConfigUtil().parseServer)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PlatformService::class.java)
    }
}
