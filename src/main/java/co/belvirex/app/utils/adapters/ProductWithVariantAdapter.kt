/*
 * Adapter for products that carry a variant id. bind replaces the list and redraws all rows. Each
 * row shows the product title and its image through Glide. A tap reports the item to the listener
 * together with the source fixed at construction. Unlike the search adapter, the source comes from
 * the adapter rather than from each item.
 */
package co.belvirex.app.utils.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.R
import co.belvirex.app.utils.listeners.ProductWithVariantIdListener
import co.belvirex.app.utils.pokos.ProductWithVariantId
import co.belvirex.commonandroid.extensions.view.inflate
import com.belvirex.tracker.events.ProductViewSource
import com.bumptech.glide.RequestManager

/** Products with their image and title; a tap goes to [listener] with [source]. */
class ProductWithVariantAdapter(
    private val glideRequestManager: RequestManager,
    private val listener: ProductWithVariantIdListener,
    private val source: ProductViewSource
) : RecyclerView.Adapter<ProductWithVariantAdapter.ViewHolder>() {

    private var items: List<ProductWithVariantId> = emptyList()

    fun bind(items: List<ProductWithVariantId>) {
        this.items = items
        // Every row is redrawn, because the new items are not compared with the old ones.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(parent.inflate(R.layout.item_product_with_variant))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.product.title
        glideRequestManager.load(item.product.imageUrl).into(holder.image)
        // The handler captures this bind's item, so a recycled row reports the product it shows
        // now, always with the adapter's one source.
        holder.itemView.setOnClickListener { listener.onProductClicked(item, source) }
    }

    override fun getItemCount() = items.size

    /**
     * Looks up the image and title views once per holder, so binding only sets their content.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.productImageView)
        val title: TextView = view.findViewById(R.id.productTitleLabel)
    }
}
