/*
 * Item record that gives every nested object a default so none is null, and is Parcelable by
 * writing itself as one Serializable value; it also serves as a bucket entry and a map item.
 */
package com.app.tgtg.model.remote.item.response

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.item.Picture
import com.app.tgtg.model.remote.item.PickupInterval
import com.app.tgtg.model.remote.item.PickupLocation
import com.app.tgtg.model.remote.item.StoreInformation
import java.io.Serializable

data class Item(
    val information: ItemInformation = ItemInformation(),
    val store: StoreInformation = StoreInformation(),
    val logoPicture: Picture = Picture(),
    val pickupInterval: PickupInterval = PickupInterval(),
    val pickupLocation: PickupLocation = PickupLocation(),
    val itemState: ItemState? = null,
    val itemsAvailable: Int = 0,
    val favorite: Boolean = false,
    val distance: Double = 0.0,
    val isLastChange: Boolean = false,
    val itemIsNew: Boolean = false,
    /** A donation rather than food to collect: the item screen hands it on to the donation screen. */
    val isDonation: Boolean = false
) : Parcelable, Serializable, listing.BucketEntry, com.app.tgtg.map.cluster.MapItem {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The whole object is written as one Serializable, so every nested type it holds must be
        // Serializable too; createFromParcel reads it back with readSerializable.
        dest.writeSerializable(this)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Item> = object : Parcelable.Creator<Item> {
            // The cast assumes the parcel holds an Item written by writeToParcel.
            override fun createFromParcel(source: Parcel): Item = source.readSerializable() as Item

            override fun newArray(size: Int): Array<Item?> = arrayOfNulls(size)
        }
    }
}
