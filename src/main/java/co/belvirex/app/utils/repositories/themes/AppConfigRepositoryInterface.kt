/*
 * Exposes the home UI state as nullable live data and a suspending per-app initialization.
 */
package co.belvirex.app.utils.repositories.themes

import androidx.lifecycle.LiveData
import co.belvirex.commonuicompose.state.HomeUIState

interface AppConfigRepositoryInterface {
    val homeUIStateLiveData: LiveData<HomeUIState?>

    suspend fun initializeApp(appId: String?)
}
