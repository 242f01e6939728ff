/*
 * Describes one cart as read by Gson from JSON, with nested group, item and shipment objects, each
 * annotated property reading the key named in its @SerializedName.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class Cart(
    @SerializedName("title_image")
    val titleImage: ShopCartInfoTitleImage?,

    @SerializedName("app_link")
    val appLink: String?,

    @SerializedName("groups")
    val groups: List<Cart_Group>?,

    @SerializedName("image")
    val image: String?,

    @SerializedName("items")
    val items: List<Cart_Item>?,

    @SerializedName("shipment")
    val shipment: Cart_Shipment?,

    @SerializedName("site")
    val site: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("desc")
    val desc: String?,

    @SerializedName("type")
    val type: String?,

    @SerializedName("track_type")
    val track_type: String?,

    @SerializedName("web_link")
    val webLink: String?,

    @SerializedName("store_id")
    var store_id: String? = "",

    var isAllItemsSelected: Boolean = false
)
