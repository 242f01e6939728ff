/*
 * Holds a review average and count as nullable strings, filled by Gson from the "avg" and "count"
 * keys, and passes them through Android Parcels. writeToParcel and the nested Creator must handle
 * the fields in the same order, avg then count, because a parcel stores no field names.
 */
package com.dradadex.projectx.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class XProjSearchResultDataCommodityReviewsInfo(
    @SerializedName("avg")
    val avg: String?,
    @SerializedName("count")
    val count: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avg)
        parcel.writeString(count)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<XProjSearchResultDataCommodityReviewsInfo> {
        override fun createFromParcel(parcel: Parcel): XProjSearchResultDataCommodityReviewsInfo {
            return XProjSearchResultDataCommodityReviewsInfo(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<XProjSearchResultDataCommodityReviewsInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<XProjSearchResultDataCommodityReviewsInfo> = Creator()
    }
}
