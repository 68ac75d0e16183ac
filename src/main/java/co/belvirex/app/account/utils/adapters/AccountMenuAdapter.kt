/*
 * Lists account menu options in a RecyclerView; the list starts empty, so nothing shows until
 * setAccountMenuOptions is called.
 */
package co.belvirex.app.account.utils.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.account.databinding.ItemAccountMenuBinding
import co.belvirex.app.account.utils.enums.AccountMenuOption
import co.belvirex.app.account.utils.listeners.AccountMenuListener

/** The account menu: one icon button per option; a tap goes to [listener]. */
class AccountMenuAdapter(private val listener: AccountMenuListener) :
    RecyclerView.Adapter<AccountMenuAdapter.ViewHolder>() {

    private var options: List<AccountMenuOption> = emptyList()

    fun setAccountMenuOptions(accountMenuOptions: List<AccountMenuOption>) {
        options = accountMenuOptions
        // Replaces the whole list and redraws every row, as no diff is computed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemAccountMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val option = options[position]
        // The option's icon and title resource ids go to the row's icon button.
        holder.binding.iconButton.bind(option.icon, option.title)
        // Set again on each bind so a recycled row reports the option it now shows.
        holder.binding.iconButton.setOnClickListener { listener.onAccountMenuOptionClicked(option) }
    }

    override fun getItemCount() = options.size

    class ViewHolder(val binding: ItemAccountMenuBinding) : RecyclerView.ViewHolder(binding.root)
}
