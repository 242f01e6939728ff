/*
 * Holds display price text, its suffix, a label and unit text for a search result, parsed by Gson
 * and sent through Parcels as four nullable strings. The write order displayPrice,
 * displayPriceSuffix, label, unit_text must match the Creator's read order. Because all four are
 * strings, a mismatch would not fail and would silently put values in the wrong properties.
 */
package com.dradadex.projectx.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class XProjSearchResultDataPrimary(
    @SerializedName("display_price")
    val displayPrice: String?,
    @SerializedName("display_price_suffix")
    val displayPriceSuffix: String?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("unit_text")
    val unit_text: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayPrice)
        parcel.writeString(displayPriceSuffix)
        parcel.writeString(label)
        parcel.writeString(unit_text)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<XProjSearchResultDataPrimary> {
        override fun createFromParcel(parcel: Parcel): XProjSearchResultDataPrimary {
            // The positional arguments follow the same order that writeToParcel uses.
            return XProjSearchResultDataPrimary(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<XProjSearchResultDataPrimary?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<XProjSearchResultDataPrimary> = Creator()
    }
}
