/*
 * A collection's id, title and optional image url that can travel in bundles through hand-written
 * Parcelable code.
 */
package co.belvirex.commondomain.commerce

import android.os.Parcel
import android.os.Parcelable

/** A store collection as the app shows it. */
data class BelvirexCollection(
    val id: String,
    val displayTitle: String,
    val imageUrl: String? = null
) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them. The non-null asserts throw if the
     * id or title comes back null.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!, parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(displayTitle)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BelvirexCollection> {
        override fun createFromParcel(parcel: Parcel): BelvirexCollection = BelvirexCollection(parcel)
        override fun newArray(size: Int): Array<BelvirexCollection?> = arrayOfNulls(size)
    }
}
