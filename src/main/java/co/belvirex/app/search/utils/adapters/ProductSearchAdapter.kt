/*
 * Adapter for product search rows. The owner replaces the whole list through setProducts, which
 * redraws every row. Each bound row shows the product's title and price and loads its image
 * through the given Glide request manager. A tap hands the item's product with intent params to
 * the listener. Each view holder looks up its three views once at creation, so binding only sets
 * their content.
 */
package co.belvirex.app.search.utils.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.search.R
import co.belvirex.app.search.utils.pokos.ProductSearchItem
import co.belvirex.app.utils.listeners.ItemsClickListener
import co.belvirex.commonandroid.extensions.view.inflate
import co.belvirex.commonandroid.extensions.view.setSafeOnClickListener
import com.bumptech.glide.RequestManager

/** Rows of found products (image, title, price); a tap goes to the listener. */
class ProductSearchAdapter(
    private val glide: RequestManager,
    private val listener: ItemsClickListener
) : RecyclerView.Adapter<ProductSearchAdapter.ViewHolder>() {

    /**
     * Empty until setProducts is first called, so the list starts with no rows.
     */
    private var products: List<ProductSearchItem> = emptyList()

    fun setProducts(products: List<ProductSearchItem>) {
        this.products = products
        // Every row is redrawn, because the new list is not compared with the old one.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = products.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(parent.inflate(R.layout.item_product_search))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = products[position]
        holder.titleTextView.text = item.product.title
        holder.priceTextView.text = item.product.price
        // Loading into a recycled image view replaces any earlier Glide request for that view.
        glide.load(item.product.imageUrl).into(holder.imageView)
        // The click handler captures this bind's item, so a recycled row reports the product it
        // shows now.
        holder.itemView.setSafeOnClickListener { listener.onProductClicked(item.productWithIntentParams) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.productImageView)
        val titleTextView: TextView = view.findViewById(R.id.productTitleTextView)
        val priceTextView: TextView = view.findViewById(R.id.productPriceTextView)
    }
}
