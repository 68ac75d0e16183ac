/*
 * Feeds notifications to a RecyclerView: assigning notificationsData copies its list into the
 * private notifications field and redraws the whole list, and each bound row gets its notification
 * plus the shared app icon URL.
 */
package co.belvirex.app.notifications.utils.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.notifications.model.Notification
import co.belvirex.app.notifications.utils.listeners.NotificationClickListener
import co.belvirex.app.notifications.utils.pokos.NotificationsData
import co.belvirex.app.notifications.utils.viewholders.NotificationViewHolder

class NotificationAdapter(private val clickListener: NotificationClickListener) : RecyclerView.Adapter<NotificationViewHolder>() {

    var notificationsData: NotificationsData? = null
        set(value) {
            field = value
            // Assigning null empties the list, so getItemCount then returns zero.
            notifications = value?.notifications ?: emptyList()
            notifyDataSetChanged()
        }
    private var notifications: List<Notification> = emptyList()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        return NotificationViewHolder(parent, clickListener)
    }

    override fun getItemCount(): Int {
        return notifications.size
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        // getOrNull keeps an out-of-range position from throwing, and the holder then receives
        // null.
        holder.bind(notifications.getOrNull(position), notificationsData?.appIconUrl)
    }
}
