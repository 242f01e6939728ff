/*
 * Holds the data of one gallery review image and flattens it into an Android Parcel so it can be
 * passed between components. writeToParcel writes seven strings, then three nullable ints, then
 * the frame list. The Parcel constructor reads them back in exactly that order, and CREATOR sends
 * unparcelling to that constructor. Moving a field on one side but not the other shifts every
 * later read.
 */
package com.dradadex.projectx.model

import android.os.Parcel
import android.os.Parcelable

data class XGalleryReviewItem(
    val imageId: String?,
    val reviewId: String?,
    val userName: String?,
    val userImage: String?,
    val ratingDate: String?,
    val imageUrl: String?,
    val reviewContent: String?,
    val rating: Int?,
    var likeCount: Int?,
    var pageNumber: Int?,
    var imageFrames: List<String>? = emptyList(),
):Parcelable
{
    // Nullable ints are stored as a presence flag followed by the value.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.createStringArrayList()) {
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<XGalleryReviewItem> = object : Parcelable.Creator<XGalleryReviewItem> {
            override fun createFromParcel(parcel: Parcel): XGalleryReviewItem {
                return XGalleryReviewItem(parcel)
            }

            override fun newArray(size: Int): Array<XGalleryReviewItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageId)
        parcel.writeString(reviewId)
        parcel.writeString(userName)
        parcel.writeString(userImage)
        parcel.writeString(ratingDate)
        parcel.writeString(imageUrl)
        parcel.writeString(reviewContent)
        // For example, a rating of 4 writes 1 then 4, while null writes only 0, so the reader
        // skips its second readInt.
        if (rating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rating)
        }
        if (likeCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because likeCount is a var, which Kotlin will not smart-cast after
            // the null check.
            parcel.writeInt(likeCount!!)
        }

        if (pageNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pageNumber!!)
        }

        // A null imageFrames is written as a null list and read back as null, not as the
        // empty-list default.
        parcel.writeStringList(imageFrames)
    }

    override fun describeContents(): Int {
        return 0
    }

}
