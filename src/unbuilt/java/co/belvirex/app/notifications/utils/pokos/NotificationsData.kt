/*
 * Pairs the notification list with an optional app icon URL for every row.
 */
package co.belvirex.app.notifications.utils.pokos

import co.belvirex.app.notifications.model.Notification

data class NotificationsData(val notifications: List<Notification>, val appIconUrl: String?)
