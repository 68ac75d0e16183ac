/*
 * Shows one browse menu entry's sub-items. onCreate reads the entry from the intent, fetches its
 * collection image and the sub-items' collections on Dispatchers.IO, then sets an adapter whose
 * first row is an image header. Tapping a row opens either the product list or another
 * SubItemsActivity for deeper entries, so nested menus open one screen per level.
 */
package co.belvirex.app.collectionlist.subitems

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.collectionlist.CollectionItem
import co.belvirex.app.collectionlist.CollectionListNavigator
import co.belvirex.app.collectionlist.CollectionListViewModel
import co.belvirex.app.collectionlist.R
import co.belvirex.app.collectionlist.databinding.ItemSubItemHeaderCollectionBinding
import co.belvirex.app.collectionlist.listeners.OnCollectionItemClickListener
import co.belvirex.app.collectionlist.viewHolders.CollectionViewHolder
import co.belvirex.app.modules.base.BaseActivity
import co.belvirex.app.utils.repositories.shopifystore.ShopifyStoreRepository
import co.belvirex.commonandroid.extensions.view.inflate
import co.belvirex.commondomain.settings.NavigationItem
import com.bumptech.glide.Glide
import com.google.android.material.appbar.MaterialToolbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The sub-items of a browse menu entry, under a header with the entry's collection image. */
class SubItemsActivity : BaseActivity(), OnCollectionItemClickListener {

    /**
     * Builds the intents for the two screens a tap can open.
     */
    private val collectionListNavigator = CollectionListNavigator()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sub_items)
        findViewById<MaterialToolbar>(R.id.toolbar).title = intent.getStringExtra("title")
        // Null when the extra is missing; the screen then shows only the header, with no image URL
        // and an empty list.
        val navigationItem = IntentCompat.getParcelableExtra(intent, "navigationItem", NavigationItem::class.java)
        lifecycleScope.launch {
            // Both lookups run on IO and come back as a Pair. The coroutine belongs to
            // lifecycleScope, so it stops if the activity is destroyed first.
            val (imageUrl, items) = withContext(Dispatchers.IO) {
                navigationItem?.collectionId?.let { ShopifyStoreRepository.getCollection(it) }?.imageUrl to
                    CollectionListViewModel.toCollectionItems(navigationItem?.subItems.orEmpty())
            }
            // The list has no adapter until the lookups finish.
            findViewById<RecyclerView>(R.id.recyclerView).adapter = SubItemsAdapter(imageUrl, items)
        }
    }

    override fun onCollectionItemClick(collectionItem: CollectionItem) {
        startActivity(
            if (collectionItem.navigationItem?.subItems.isNullOrEmpty()) {
                collectionListNavigator.getProductListActivityIntent(this, collectionItem.collection)
            } else {
                collectionListNavigator.getSubItemsActivityIntent(this, collectionItem)
            }
        )
    }

    private inner class SubItemsAdapter(
        private val imageUrl: String?,
        private val items: List<CollectionItem>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val glide = Glide.with(this@SubItemsActivity)

        /**
         * One extra row for the header at position 0.
         */
        override fun getItemCount(): Int = items.size + 1

        override fun getItemViewType(position: Int): Int = if (position == 0) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            if (viewType == 0) {
                val header = ItemSubItemHeaderCollectionBinding.inflate(layoutInflater, parent, false)
                // The image is loaded when the header holder is created; onBindViewHolder does
                // nothing for it.
                glide.load(imageUrl).placeholder(R.drawable.collection_placeholder).into(header.collectionImageView)
                object : RecyclerView.ViewHolder(header.root) {}
            } else {
                CollectionViewHolder(parent.inflate(R.layout.item_collection), glide, this@SubItemsActivity)
            }

        /**
         * Positions after the header are shifted by one, so position 1 shows items[0]. The header
         * holder fails the as? cast and is skipped.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as? CollectionViewHolder)?.bind(items[position - 1])
        }
    }
}
