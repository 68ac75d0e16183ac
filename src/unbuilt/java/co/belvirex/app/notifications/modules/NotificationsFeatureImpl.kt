/*
 * Supplies the notifications feature: each getNotificationsFragment call builds a new
 * NotificationsFragment, and the companion Provider creates the feature object.
 */
package co.belvirex.app.notifications.modules

import co.belvirex.app.di.dynamicfeatures.interfaces.NotificationsFeatureInterface
import co.belvirex.app.modules.base.BaseFragment
import co.belvirex.utilities.annotations.DoNotRename
import javax.inject.Singleton

@DoNotRename
@Singleton
class NotificationsFeatureImpl : NotificationsFeatureInterface {

    override fun getNotificationsFragment(): BaseFragment = NotificationsFragment()

    companion object Provider : NotificationsFeatureInterface.Provider {
        // The dependencies argument is not read, and every call returns a new instance.
        override fun get(dependencies: NotificationsFeatureInterface.Dependencies): NotificationsFeatureInterface {
            return NotificationsFeatureImpl()
        }
    }
}
