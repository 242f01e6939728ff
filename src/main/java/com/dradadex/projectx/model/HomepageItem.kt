/*
 * Holds one homepage entry as Gson reads it from JSON. Each property is bound to its snake_case
 * key through @SerializedName. Every property is nullable, so a key the payload leaves out simply
 * stays null. The nested image, link, wording and tracking objects are parsed the same way.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * Layout fields (rows, columns, blocks, frames) sit beside price and product fields, so callers
 * null-check only those their item uses; blocks is a list of string-to-Link maps.
 */
data class HomepageItem(
    @SerializedName("background_color")
    val backgroundColor: String?,
    @SerializedName("delay")
    val delay: Int?,
    @SerializedName("image")
    val image: Image?,
    @SerializedName("link")
    val link: Link?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("tag")
    val tag: String?,
    @SerializedName("price_text")
    val priceText: String?,
    @SerializedName("original_price_text")
    val originalPriceText: String?,
    @SerializedName("price_text_prefix")
    val priceText_Prefix: String?,
    @SerializedName("rows")
    val rows: Int?,
    @SerializedName("columns")
    val columns: Int?,
    @SerializedName("blocks")
    val blocks: List<Map<String, Link>>?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("display_id")
    val displayId: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("product_line")
    val productLine: String?,
    @SerializedName("product_category")
    val productCategory: String?,
    @SerializedName("wordings")
    val wording: HomepageItemWording?,
    @SerializedName("tracking")
    val tracking: HomepageItemTracking?,
    @SerializedName("action")
    val action: String?,
    @SerializedName("frames")
    val frames: List<String>?

)
