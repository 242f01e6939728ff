/*
 * Holds one review image's id, large and small strings mapped from JSON by Gson, plus mutable
 * pageNumber and imageIndex that have no JSON mapping. As a Parcelable, writeToParcel and CREATOR
 * must handle the fields in the same order.
 */
package com.dradadex.projectx.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CommodityReview_Image(
    @SerializedName("id")
    val id: String,
    @SerializedName("large")
    val large: String,
    @SerializedName("small")
    val small: String,
    var pageNumber: Int,
    var imageIndex: Int,
):Parcelable{

    companion object {
        @JvmField
        val CREATOR:Parcelable.Creator<CommodityReview_Image> = object :Parcelable.Creator<CommodityReview_Image>{
            override fun createFromParcel(parcel: Parcel): CommodityReview_Image {
                // Reads back three strings then two ints, matching the write order; reordering
                // only one side would swap values.
                return CommodityReview_Image(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<CommodityReview_Image?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * pageNumber and imageIndex are written with their current values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(id)
            writeString(large)
            writeString(small)
            writeInt(pageNumber)
            writeInt(imageIndex)
        }
    }
}
