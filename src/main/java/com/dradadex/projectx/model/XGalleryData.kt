/*
 * Parcelable holder for two optional image payloads, so gallery data can pass through Android
 * parcels; writeToParcel and the CREATOR companion must write and read the fields in the same
 * order.
 */
package com.dradadex.projectx.model

import android.os.Parcel
import android.os.Parcelable

data class XGalleryData(val xImageViewData: XGalleryDataXImageViewer?, val reviewUnboxImageData: XGalleryDataReviewUnboxImage?):
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each field is preceded by an int flag: 0 for null, or 1 followed by the nested object's
        // own parcel data.
        if (xImageViewData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            xImageViewData.writeToParcel(parcel, flags)
        }
        
        if (reviewUnboxImageData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            reviewUnboxImageData.writeToParcel(parcel, flags)
        }
    }
    
    companion object CREATOR : Parcelable.Creator<XGalleryData> {
        override fun createFromParcel(parcel: Parcel): XGalleryData {
            // Named arguments are evaluated in the order written, so each flag is read just before
            // its object, matching writeToParcel.
            return XGalleryData(
                xImageViewData = if (parcel.readInt() == 0) null else XGalleryDataXImageViewer.CREATOR.createFromParcel(parcel),
                reviewUnboxImageData = if (parcel.readInt() == 0) null else XGalleryDataReviewUnboxImage.CREATOR.createFromParcel(parcel)
            )
        }
        
        override fun newArray(size: Int): Array<XGalleryData?> {
            return arrayOfNulls(size)
        }
    }
}
