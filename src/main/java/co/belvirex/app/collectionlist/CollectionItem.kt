/*
 * Wraps a collection with an optional navigation entry and image URL, and makes them parcelable so
 * they can be passed in an Intent or Bundle. The parcel constructor must read the fields in the
 * same order that writeToParcel writes them.
 */
package co.belvirex.app.collectionlist

import android.os.Parcel
import android.os.Parcelable
import co.belvirex.commondomain.commerce.BelvirexCollection
import co.belvirex.commondomain.settings.NavigationItem

data class CollectionItem(
    val collection: BelvirexCollection,
    val navigationItem: NavigationItem?,
    val productImageUrl: String? = null
) :
    Parcelable {

    /**
     * Uses the navigation item's title when there is one, and falls back to the collection's
     * displayTitle otherwise.
     */
    val title
        get() = navigationItem?.title ?: collection.displayTitle

    constructor(parcel: Parcel) : this(
        parcel.readParcelable(CollectionItem::class.java.classLoader)!!,
        parcel.readParcelable(CollectionItem::class.java.classLoader),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(collection, flags)
        parcel.writeParcelable(navigationItem, flags)
        parcel.writeString(productImageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CollectionItem> {
        override fun createFromParcel(parcel: Parcel): CollectionItem {
            return CollectionItem(parcel)
        }

        override fun newArray(size: Int): Array<CollectionItem?> {
            return arrayOfNulls(size)
        }
    }
}
