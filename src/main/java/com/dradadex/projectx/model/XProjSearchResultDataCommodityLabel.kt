/*
 * Describes a label shown on a search result commodity: a highlight flag, wording, image URL,
 * colours and an extra image, which Gson reads from JSON. It is also carried across an Android
 * Parcel. writeToParcel and the Parcel constructor must agree on order, with the nullable
 * highlight flag first and then the five strings.
 */
package com.dradadex.projectx.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class XProjSearchResultDataCommodityLabel (
    @SerializedName(value = "is_highlight" )
    val isHighlight: Boolean?,
    @SerializedName(value = "wording" )
    val wording: String?,
    @SerializedName(value = "image_url" )
    val image: String?,
    @SerializedName(value = "background_color" )
    val background_color: String?,
    @SerializedName(value = "text_color" )
    val text_color: String?,
    @SerializedName(value = "extra_img" )
    val extra_img: String?
): Parcelable{
    // isHighlight is stored as a presence flag followed by the value.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean takes up to two ints, a presence flag and then 1 for true or 0 for false.
        // For example, false writes 1 then 0, and null writes only 0.
        if (isHighlight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isHighlight) 1 else 0)
        }
        parcel.writeString(wording)
        parcel.writeString(image)
        parcel.writeString(background_color)
        parcel.writeString(text_color)
        parcel.writeString(extra_img)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object is itself the Creator, so Android reaches both factory methods through
     * the class's static CREATOR.
     */
    companion object CREATOR: Parcelable.Creator<XProjSearchResultDataCommodityLabel> {
        override fun createFromParcel(parcel: Parcel): XProjSearchResultDataCommodityLabel {
            return XProjSearchResultDataCommodityLabel(parcel)
        }

        override fun newArray(size: Int): Array<XProjSearchResultDataCommodityLabel?> {
            return arrayOfNulls(size)
        }
    }
}
