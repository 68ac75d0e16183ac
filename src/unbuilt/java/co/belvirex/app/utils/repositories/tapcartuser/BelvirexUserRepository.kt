/*
 * Keeps the belvirex auth token in preferences and mirrors whether it is present in
 * isUserIdentifiedLiveData. It also exposes an identify-user request in callback and suspend
 * forms. The suspend form runs the callback form through SuspendAsyncHelper, logs any throwable
 * and returns null. The callback form needs the user id, the user token, the shop API key and the
 * store all to be non-null.
 */
package co.belvirex.app.utils.repositories.tapcartuser

import androidx.lifecycle.MutableLiveData

import co.belvirex.app.BuildConfig
import co.belvirex.app.utils.adapterPatterns.cancellableRequest.CancellableCallAdapter
import co.belvirex.app.utils.helpers.PreferencesHelper
import co.belvirex.app.utils.helpers.SuspendAsyncHelper
import co.belvirex.app.utils.repositories.user.UserRepository
import co.belvirex.app.utils.sealeds.exceptions.AuthenticationException
import co.belvirex.commondomain.global.BelvirexConfiguration
import co.belvirex.commondomain.utils.LogHelper
import co.belvirex.commonui.adapters.adapterpatterns.CancellableRequest
import co.belvirex.utilities.extensions.kotlin.getIfNotBlank
import co.belvirex.utilities.extensions.kotlin.generics.safeLet

/**
 * Repository that handles all requests related to the belvirex user.
 */
object BelvirexUserRepository : BelvirexUserRepositoryInterface {
    override val isUserIdentifiedLiveData = MutableLiveData<Boolean>()
    /**
     * The getter reads preferences on every access. The setter writes first and then updates the
     * flag, with null or blank meaning not identified; setValue must run on the main thread.
     */
    override var authToken: String?
        get() = PreferencesHelper.instance.belvirexAuthToken
        set(value) {
            PreferencesHelper.instance.belvirexAuthToken = value
            isUserIdentifiedLiveData.value = !(value.isNullOrBlank())
        }


    override suspend fun identifyUser(): String? = try {
        SuspendAsyncHelper.runCancellableRequestAsSuspendAsync { success, failure ->
            identifyUser(success, failure)
        }
    } catch (throwable: Throwable) {
        with(LogHelper) {
            logError(this@BelvirexUserRepository.TAG, "Call to auth_identifyUser failed", throwable)
        }
        null
    }

    override fun identifyUser(
        success: ((String) -> Unit)?,
        failure: ((Throwable) -> Unit)?
    ): CancellableRequest = CancellableCallAdapter(
        safeLet(
            candidate1 = UserRepository.user?.id?.toString(),
            candidate2 = UserRepository.userToken?.token,
            candidate3 = BelvirexConfiguration.app?.shopifyApiKey,
            candidate4 = BelvirexConfiguration.app?.shopifyStore,
            body = identifyUserCallback(
                apiVersion = PreferencesHelper.instance.appId.getIfNotBlank { BuildConfig.BELVIREX_APP_CONFIG_VERSION }.toString(),
                expirationDate = UserRepository.userToken?.expiration.toString(),
                success = success,
                failure = failure
            )
        ) ?: run {
            // Failure is reported synchronously, before the adapter is built, and the adapter
            // receives null instead of a request.
            failure?.invoke(defaultException)
            null
        }
    )

    /**
     * One exception instance is shared by every failed call.
     */
    private val defaultException = AuthenticationException.IdentifyCustomerException()

    /**
     * Only the flag is reset; the stored token stays in preferences.
     */
    override fun clear() {
        isUserIdentifiedLiveData.value = false
    }

    /**
     * Seeds the flag from the stored token when the object is first used, because the setter does
     * not run on load. That first use therefore has to happen on the main thread.
     */
    init {
        authToken.let {
            isUserIdentifiedLiveData.value = !(it.isNullOrBlank())
        }
    }
}
