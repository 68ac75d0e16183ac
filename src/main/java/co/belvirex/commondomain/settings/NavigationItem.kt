/*
 * A Parcelable tree of browse-menu entries. Each entry writes its title, collection id and
 * sub-items, and reading rebuilds the subtree.
 */
package co.belvirex.commondomain.settings

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** An entry of the app's browse menu: a collection, optionally with deeper entries. */
data class NavigationItem(
    @SerializedName("title") val title: String? = null,
    @SerializedName("collectionId") val collectionId: String? = null,
    @SerializedName("subItems") val subItems: List<NavigationItem>? = null
) : Parcelable {

    /**
     * createTypedArrayList calls CREATOR, and so this constructor, for each child, so nesting of
     * any depth round-trips. A null sub-item list is written as null and read back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(CREATOR)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(collectionId)
        parcel.writeTypedList(subItems)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NavigationItem> {
        override fun createFromParcel(parcel: Parcel): NavigationItem = NavigationItem(parcel)
        override fun newArray(size: Int): Array<NavigationItem?> = arrayOfNulls(size)
    }
}
