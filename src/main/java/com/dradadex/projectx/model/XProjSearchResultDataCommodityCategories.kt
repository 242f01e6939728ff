/*
 * Holds one category text of a search result commodity, which Gson reads from the "text" key. It
 * goes through an Android Parcel as a single string.
 */
package com.dradadex.projectx.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class XProjSearchResultDataCommodityCategories (
    @SerializedName(value = "text" )
    val text: String?
): Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes it the static field Android needs to rebuild instances
     * through the Parcel constructor.
     */
    companion object CREATOR: Parcelable.Creator<XProjSearchResultDataCommodityCategories> {
        override fun createFromParcel(parcel: Parcel): XProjSearchResultDataCommodityCategories {
            return XProjSearchResultDataCommodityCategories(parcel)
        }

        override fun newArray(size: Int): Array<XProjSearchResultDataCommodityCategories?> {
            return arrayOfNulls(size)
        }
    }
}
