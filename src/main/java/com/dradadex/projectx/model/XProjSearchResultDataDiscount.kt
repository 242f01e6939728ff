/*
 * Wraps an optional discount point, parsed by Gson from the "point" key, and flattens it into a
 * Parcel as an int flag followed, when present, by the point's own fields. Reading mirrors this:
 * the Creator reads the flag, then hands the rest to the point's CREATOR, so both sides must stay
 * in step.
 */
package com.dradadex.projectx.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class XProjSearchResultDataDiscount(
    @SerializedName("point")
    val point: XProjSearchResultDataDiscountPoint?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks a missing point, 1 a present one
        if (point == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The point writes straight into this same parcel, not as a nested Parcelable, so no
            // class name is recorded ahead of its fields.
            point.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<XProjSearchResultDataDiscount> {
        override fun createFromParcel(parcel: Parcel): XProjSearchResultDataDiscount {
            return XProjSearchResultDataDiscount(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    XProjSearchResultDataDiscountPoint.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<XProjSearchResultDataDiscount?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<XProjSearchResultDataDiscount> = Creator()
    }
}
