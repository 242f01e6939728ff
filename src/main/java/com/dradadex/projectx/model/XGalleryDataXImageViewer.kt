/*
 * Packs an image viewer's state into a Parcel: the image data, the visible position and two
 * optional string lists. The fields are read back in the same order they are written.
 */
package com.dradadex.projectx.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class XGalleryDataXImageViewer(
    val imageData: CommodityImageData,
    val visiblePosition: Int,
    val imageFrames: List<String>? = listOf(),
    val descData: List<String>? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<XGalleryDataXImageViewer> {
        override fun createFromParcel(parcel: Parcel): XGalleryDataXImageViewer {
            return XGalleryDataXImageViewer(
                parcelableCreator<CommodityImageData>().createFromParcel(parcel),
                parcel.readInt(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<XGalleryDataXImageViewer?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        imageData.writeToParcel(parcel, flags)
        parcel.writeInt(visiblePosition)
        parcel.writeStringList(imageFrames)
        parcel.writeStringList(descData)
    }
}
