/*
 * A product entry from a search result that Gson fills from JSON using the serialized names and
 * that Android can pass between components as a Parcelable. The private constructor reads fields
 * in exactly the order writeToParcel writes them, so adding, removing or reordering a property
 * means changing both in step. Nullable values are framed by a leading int: 0 means null and
 * nothing follows, 1 means the value follows. Lists put a size int after that flag. CREATOR is
 * what the platform calls to rebuild an instance, and it hands the Parcel to the private
 * constructor.
 */
package com.dradadex.projectx.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * The properties override members of BaseListCommodityData. The defaults on rewards and isOversea
 * apply only when Kotlin code omits those arguments.
 */
data class XProjSearchResultDataCommodity (
    @SerializedName("adult")
    override val adult: Boolean?,
    @SerializedName("app_only")
    override val appOnly: Boolean?,
    @SerializedName("business")
    override val business: String?,
    @SerializedName("discount")
    override val discount: XProjSearchResultDataDiscount?,
    @SerializedName("display_id")
    override val displayId: String?,
    @SerializedName("id")
    override val id: String?,
    @SerializedName("images")
    override val images: XProjSearchResultDataImages?,
    @SerializedName("is_pcone_choice")
    override val isPconeChoice: Boolean,
    @SerializedName("labels")
    override val labels: List<XProjSearchResultDataCommodityLabel>?,
    @SerializedName("tags")
    override val tags: List<String>?,
    @SerializedName("name")
    override val name: String?,
    @SerializedName("price")
    override val price: String?,
    @SerializedName("price_display_type")
    override val priceDisplayType: String?,
    @SerializedName("reviews_info")
    override val reviewsInfo: XProjSearchResultDataCommodityReviewsInfo?,
    @SerializedName("sold_count")
    override val soldCount: String?,
    @SerializedName("source_site")
    override val sourceSite: String?,
    @SerializedName("wordings")
    override val wordings: XProjSearchResultDataWordings?,
    @SerializedName("product_line")
    override val productLine: String?,
    @SerializedName("categories")
    override val categories: XProjSearchResultDataCommodityCategories?,
    @SerializedName("tracking")
    override val tracking: CommodityTracking?,
    @SerializedName("rewards")
    override val rewards: List<RecommendListRewardModel>? = null,
    @SerializedName("tags_header")
    override val tagsHeader: String?,
    @SerializedName("is_oversea")
    override val isOversea: Boolean? = false,
) : BaseListCommodityData(), Parcelable {

    // Arguments follow the declared property order, which is also the write order. For a nullable
    // Boolean such as adult, false is written as 1 then 0 and read back as flag 1 then value 0,
    // giving false. Null is written as a single 0, so no second int is consumed.
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readInt().let {
            // Each nested object is read only when its flag is non-zero, which keeps the read
            // position aligned with what writeToParcel emitted.
            if (it == 0) null else XProjSearchResultDataDiscount.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            if (it == 0) null else XProjSearchResultDataImages.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt() != 0,
        parcel.readInt().let {
            // A label list is read as a flag, then a count, then that many labels. An empty
            // non-null list is written as 1 then 0 and comes back as an empty list, not null.
            if (it == 0) null else mutableListOf<XProjSearchResultDataCommodityLabel>().apply {
                repeat(parcel.readInt()) {
                    add(XProjSearchResultDataCommodityLabel.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            if (it == 0) null else XProjSearchResultDataCommodityReviewsInfo.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            if (it == 0) null else XProjSearchResultDataWordings.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.readInt().let {
            if (it == 0) null else XProjSearchResultDataCommodityCategories.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let {
            // parcelableCreator finds the Creator of the reified type at runtime, because the type
            // is named here without a companion CREATOR.
            if (it == 0) null else parcelableCreator<CommodityTracking>().createFromParcel(parcel)
        },
        parcel.readInt().let {
            if (it == 0) null else mutableListOf<RecommendListRewardModel>().apply {
                repeat(parcel.readInt()) {
                    add(parcelableCreator<RecommendListRewardModel>().createFromParcel(parcel))
                }
            }
        },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
    )

    // Zero declares that no file descriptors are carried in the written data.
    override fun describeContents(): Int {
        return 0
    }

    // The write order must match the constructor's read order one for one. The flags value is
    // passed down unchanged to every nested writeToParcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        adult.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        appOnly.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        parcel.writeString(business)
        discount.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(displayId)
        parcel.writeString(id)
        images.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        // isPconeChoice is non-null, so it gets no presence flag, only 1 or 0, and the reader
        // takes exactly one int for it.
        parcel.writeInt(if (isPconeChoice) 1 else 0)
        labels.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The size goes ahead of the elements so the reader's repeat knows how many labels
                // to rebuild.
                parcel.writeInt(it.size)
                it.forEach { label -> label.writeToParcel(parcel, flags) }
            }
        }
        // writeStringList handles a null list on its own, unlike labels, which need an explicit
        // flag.
        parcel.writeStringList(tags)
        parcel.writeString(name)
        parcel.writeString(price)
        parcel.writeString(priceDisplayType)
        reviewsInfo.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(soldCount)
        parcel.writeString(sourceSite)
        wordings.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(productLine)
        categories.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        tracking.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        // Rewards use the same flag, count and elements framing as labels.
        rewards.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { reward -> reward.writeToParcel(parcel, flags) }
            }
        }
        parcel.writeString(tagsHeader)
        // Although isOversea defaults to false, it is still nullable, so a null value is written
        // as a single 0 flag.
        isOversea.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Parcelable machinery
         * looks it up.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<XProjSearchResultDataCommodity> {
            override fun createFromParcel(parcel: Parcel): XProjSearchResultDataCommodity {
                return XProjSearchResultDataCommodity(parcel)
            }

            // The platform fills these slots itself, so they start out as nulls.
            override fun newArray(size: Int): Array<XProjSearchResultDataCommodity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
