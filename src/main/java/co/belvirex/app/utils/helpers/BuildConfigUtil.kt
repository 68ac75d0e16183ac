/*
 * Holds the app's build and environment settings. The two feature flags are read from the
 * generated BuildConfig. Every other value is fixed when the object is created, and isDebugBuild
 * can be changed only inside the class.
 */
package co.belvirex.app.utils.helpers

import co.belvirex.app.BuildConfig

class BuildConfigUtil {
    var isDebugBuild: Boolean = false
        private set
    val appsFlyerOneLinkUrl: String = ""
    val isAppsFlyerEnabled: Boolean = BuildConfig.APPSFLYER_ENABLED
    val appsFlyerDevKey: String = ""
    val isIterableEnabled: Boolean = BuildConfig.ITERABLE_ENABLED
    val iterableApiKey: String = ""
    val sailthruScheme: String = "link.brand.example"
    val storeDomain: String = "www.store.example"
    val isBelvirexProd: Boolean = true
    val appStoreVersion: String = "1 (18)"
    val parseServer: String = "https://api.platform.example/api/"
    val mobileBelvirexUrl: String = parseServer.removeSuffix("api/")
    val packageId: String = "co.belvirex.app.id_YOUR_APP_ID"
    val appId: String = "YOUR_APP_ID"
    val internalVersionName: String = "11.8.0"
    val internalVersionCode: Int = 200
}
