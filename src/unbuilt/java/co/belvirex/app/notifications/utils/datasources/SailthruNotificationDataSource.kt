/*
 * Reads notifications from the Sailthru integration: isEnabled checks whether that integration is
 * switched on, and fetchNotifications converts each stored message with asNotification.
 */
package co.belvirex.app.notifications.utils.datasources

import co.belvirex.app.models.settings.integrations.IntegrationHelper
import co.belvirex.app.notifications.model.Notification
import co.belvirex.app.notifications.utils.extensions.asNotification
import co.belvirex.app.utils.sailthru.Sailthru
import co.belvirex.app.utils.sealeds.exceptions.FeatureException
import co.belvirex.commondomain.integrations.IntegrationValues

object SailthruNotificationDataSource : NotificationDataSourceInterface {

    fun isEnabled(): Boolean {
        return IntegrationHelper.getIntegration(IntegrationValues.SAILTHRU)?.enabled == true
    }

    override suspend fun fetchNotifications(): List<Notification> {
        // A missing Sailthru instance is reported as a LoadNotificationException rather than an
        // empty list, while a null message list still yields an empty list.
        if (Sailthru.getInstance() == null) {
            throw FeatureException.LoadNotificationException()
        } else {
            return Sailthru.getInstance()?.getMessages()?.map { it.asNotification() } ?: emptyList()
        }
    }
}
