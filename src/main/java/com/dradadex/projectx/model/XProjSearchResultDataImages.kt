/*
 * Groups image references for a search result, made of single strings plus the details and frames
 * lists, parsed by Gson and passed through Parcels. writeToParcel and the Creator must agree on
 * the five-field order bgless, details, frames, small, adult, because a parcel carries no field
 * names.
 */
package com.dradadex.projectx.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class XProjSearchResultDataImages(
    @SerializedName("bgless")
    val bgless: String?,
    @SerializedName("details")
    val details: List<String>?,
    @SerializedName("frames")
    val frames: List<String>?,
    @SerializedName("small")
    val small: String?,
    @SerializedName("adult")
    val adult: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bgless)
        // writeStringList writes the list length before its items, or -1 for null, and
        // createStringArrayList reads that back. A null list returns as null, an empty list
        // returns as an empty one, and a filled list returns as a new ArrayList.
        parcel.writeStringList(details)
        parcel.writeStringList(frames)
        parcel.writeString(small)
        parcel.writeString(adult)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<XProjSearchResultDataImages> {
        override fun createFromParcel(parcel: Parcel): XProjSearchResultDataImages {
            return XProjSearchResultDataImages(
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<XProjSearchResultDataImages?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<XProjSearchResultDataImages> = Creator()
    }
}
