/*
 * Every activity extending this gets appStartUpRepository, the AppStartUpRepository object unless
 * a subclass overrides it; MainActivity uses it to start the app.
 */
package co.belvirex.app.modules.base

import androidx.appcompat.app.AppCompatActivity
import co.belvirex.app.utils.repositories.appstartup.AppStartUpRepository
import co.belvirex.app.utils.repositories.appstartup.AppStartUpRepositoryInterface

open class BaseActivity : AppCompatActivity() {
    open val appStartUpRepository: AppStartUpRepositoryInterface = AppStartUpRepository
}
