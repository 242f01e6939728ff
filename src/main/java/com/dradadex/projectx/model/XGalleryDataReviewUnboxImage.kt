/*
 * Packs the details of one clicked image (two commodity ids, its position and id, a filter type, a
 * count, an index, an optional page and optional review info) into a Parcel. writeToParcel writes
 * the fields in constructor order, and CREATOR reads them back in that same order, so any added or
 * reordered field must change on both sides.
 */
package com.dradadex.projectx.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class XGalleryDataReviewUnboxImage(
    val commodityDisplayId: String,
    val commodityContractId: String,
    val clickedImagePosition: Int,
    val headerFilterType: String,
    val currentPage: Int? = null,
    val clickedImageId: String,
    val totalImageCount: String,
    val imageIndex: Int,
    var reviewInfo: CommodityReviewsInfo? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<XGalleryDataReviewUnboxImage> {
        override fun createFromParcel(parcel: Parcel): XGalleryDataReviewUnboxImage {
            return XGalleryDataReviewUnboxImage(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) (null) else (parcel.readInt()),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() == 0) (null) else {
                    // The review info is read from the current parcel position, so its own fields
                    // must sit right after the flag, where writeToParcel put them.
                    parcelableCreator<CommodityReviewsInfo>().createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<XGalleryDataReviewUnboxImage?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(commodityDisplayId)
            writeString(commodityContractId)
            writeInt(clickedImagePosition)
            writeString(headerFilterType)
            // An int flag comes before each nullable field, 0 when it is absent and 1 when it is
            // present.
            if (null == currentPage)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(currentPage)
            }
            writeString(clickedImageId)
            writeString(totalImageCount)
            writeInt(imageIndex)
            if (null == reviewInfo)
                writeInt(0)
            else {
                writeInt(1)
                // reviewInfo is a var, so Kotlin cannot smart-cast it after the null check, and
                // the safe call is needed even in this branch.
                reviewInfo?.writeToParcel(parcel, flags)
            }
        }
    }
}
