/*
 * Drives the collection list screen's RecyclerView. The adapter takes its items later through
 * setCollectionItems, but its search icon flags only at construction, so changing those needs a
 * new adapter. CollectionViewHolder, also used by the sub-items screen, turns a CollectionItem
 * into a row.
 */
package co.belvirex.app.collectionlist.viewHolders

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.collectionlist.CollectionItem
import co.belvirex.app.collectionlist.R
import co.belvirex.app.collectionlist.listeners.OnCollectionItemClickListener
import co.belvirex.commonandroid.extensions.view.inflate
import co.belvirex.commonandroid.extensions.view.setVisible
import co.belvirex.commonui.listeners.SearchBarListener
import com.bumptech.glide.RequestManager

/** A search bar row, then one row per collection item. */
class CollectionListAdapter(
    private val glide: RequestManager,
    private val onCollectionItemClickListener: OnCollectionItemClickListener,
    private val searchBarListener: SearchBarListener,
    private val showBarcodeScanner: Boolean,
    private val showPhotoSearch: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var collectionItems: List<CollectionItem> = emptyList()

    fun setCollectionItems(items: List<CollectionItem>) {
        collectionItems = items
        // Redraws every row, search bar included, since no diff is computed.
        notifyDataSetChanged()
    }

    /**
     * The search bar row is always there, so an empty list still shows one row.
     */
    override fun getItemCount(): Int = collectionItems.size + 1

    override fun getItemViewType(position: Int): Int = if (position == 0) SEARCH_BAR else COLLECTION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == SEARCH_BAR) {
            object : RecyclerView.ViewHolder(parent.inflate(R.layout.item_collection_search_bar)) {}
        } else {
            CollectionViewHolder(parent.inflate(R.layout.item_collection), glide, onCollectionItemClickListener)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CollectionViewHolder) {
            // Collection rows start at position 1, so position 3 shows collectionItems[2].
            holder.bind(collectionItems[position - 1])
        } else {
            // The search bar holder keeps no state of its own, so its listener and icon visibility
            // are set again on each bind.
            holder.itemView.setOnClickListener { searchBarListener.onSearchBarClicked(it) }
            holder.itemView.findViewById<View>(R.id.barcodeScannerIcon).setVisible(showBarcodeScanner)
            holder.itemView.findViewById<View>(R.id.photoSearchIcon).setVisible(showPhotoSearch)
        }
    }

    private companion object {
        const val SEARCH_BAR = 0
        const val COLLECTION = 1
    }
}

/** A collection row: its image and title; a tap hands the item to the listener. */
class CollectionViewHolder(
    view: View,
    private val glide: RequestManager,
    private val listener: OnCollectionItemClickListener
) : RecyclerView.ViewHolder(view) {

    fun bind(item: CollectionItem) {
        itemView.findViewById<TextView>(R.id.collectionTitleTextView).text = item.title
        // A product image URL, when present, wins over the collection's own image.
        glide.load(item.productImageUrl ?: item.collection.imageUrl)
            .placeholder(R.drawable.collection_placeholder)
            .into(itemView.findViewById(R.id.collectionImageView) as ImageView)
        // Replaced on each bind so a recycled row reports the item it now shows.
        itemView.setOnClickListener { listener.onCollectionItemClick(item) }
    }
}
