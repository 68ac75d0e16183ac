/*
 * One snapshot of the collection list and of which search bar icons show.
 */
package co.belvirex.app.collectionlist.pokos

import co.belvirex.app.collectionlist.CollectionItem

data class CollectionListState(
    val collectionItems: List<CollectionItem>,
    val showBarcodeScanner: Boolean,
    val showPhotoSearch: Boolean
)
