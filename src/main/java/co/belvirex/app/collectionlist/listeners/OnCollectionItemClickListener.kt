/*
 * Receives the item of a tapped collection row from CollectionViewHolder.
 */
package co.belvirex.app.collectionlist.listeners

import co.belvirex.app.collectionlist.CollectionItem

interface OnCollectionItemClickListener {
    fun onCollectionItemClick(collectionItem: CollectionItem)
}
