/*
 * Carries one nullable wording string, parsed by Gson, and writes it to a Parcel as a single
 * string. XProjSearchResultDataDiscount writes and reads this object inline, so changing the
 * fields here also changes that parent's parcel layout.
 */
package com.dradadex.projectx.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class XProjSearchResultDataDiscountPoint(
    @SerializedName("wording")
    val wording: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(wording)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<XProjSearchResultDataDiscountPoint> {
        override fun createFromParcel(parcel: Parcel): XProjSearchResultDataDiscountPoint {
            return XProjSearchResultDataDiscountPoint(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<XProjSearchResultDataDiscountPoint?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<XProjSearchResultDataDiscountPoint> = Creator()
    }
}
