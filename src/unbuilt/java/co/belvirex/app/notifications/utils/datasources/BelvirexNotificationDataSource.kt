/*
 * Loads notifications from a Parse cloud function: fetchNotifications sends the app id, and
 * parseNotifications turns each returned object's data map into a Notification with Gson, keeping
 * only live ones.
 */
package co.belvirex.app.notifications.utils.datasources

import co.belvirex.app.notifications.model.Notification
import co.belvirex.app.utils.helpers.ParseHelper
import co.belvirex.app.utils.helpers.PreferencesHelper
import co.belvirex.utilities.extensions.kotlin.getIfNotBlank
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.parse.ParseObject
import org.json.JSONObject

object BelvirexNotificationDataSource : NotificationDataSourceInterface {

    private const val NOTIFICATION_DATE_FORMAT = "EEE MMM dd HH:mm:ss z yyyy"
    private val gson: Gson by lazy { GsonBuilder()
            .setDateFormat(NOTIFICATION_DATE_FORMAT).create() }

    override suspend fun fetchNotifications(): List<Notification> {
        // The lambda turns the stored app id into a Long and back to a string, so a non-numeric id
        // makes toLong throw.
        val params = mapOf("appId" to PreferencesHelper.getInstance().appId.getIfNotBlank { PreferencesHelper.getInstance().appId.toLong().toString() })
        val notifications: ArrayList<ParseObject> = ParseHelper.callFunctionInBackground("mobile_getNotifications", params)
        return parseNotifications(notifications)
    }

    private fun parseNotifications(data: ArrayList<ParseObject>): List<Notification> {
        return data.mapNotNull { obj ->
            try {
                gson.fromJson(obj.getMap<Any>("data")?.let { JSONObject(it).toString() }, Notification::class.java).also {
                    // createdAt comes from the Parse object itself, not from the data JSON.
                    it.createdAt = obj.createdAt
                }
            } catch (e: Exception) {
                null
            }
        }.filter {
            it.isLive == true
        }
    }
}
