/*
 * Carries a search result's nullable original-price text and nullable primary object, mapped from
 * JSON keys by Gson and passed between Android components as a Parcelable. The parcel constructor
 * must read in the order writeToParcel writes: the string, a 0/1 marker, then the nested primary
 * only after a 1.
 */
package com.dradadex.projectx.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class XProjSearchResultDataWordings(
    @SerializedName("display_original_price")
    val displayOriginalPrice: String?,
    @SerializedName("primary")
    val primary: XProjSearchResultDataPrimary?
): Parcelable {
  constructor(parcel: Parcel) : this(
      parcel.readString(),
      // A leading int flags whether the nested primary object follows
      if (parcel.readInt() == 0) null else XProjSearchResultDataPrimary.CREATOR.createFromParcel(parcel)
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(displayOriginalPrice)
    // A null primary writes only the 0 marker, so no nested fields follow it.
    if (primary == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      primary.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    /**
     * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<XProjSearchResultDataWordings> = object : Parcelable.Creator<XProjSearchResultDataWordings> {
      override fun createFromParcel(parcel: Parcel): XProjSearchResultDataWordings = XProjSearchResultDataWordings(parcel)
      override fun newArray(size: Int): Array<XProjSearchResultDataWordings?> = arrayOfNulls(size)
    }
  }

}
