/*
 * Gson-mapped cart entry with id, name, image, app and web links, and availability with a text for
 * when it is unavailable.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable because Gson leaves a field null when its JSON key is absent.
 */
data class Cart_Item(
        @SerializedName("app_link")
        val appLink: String?,
        @SerializedName("available")
        val available: Boolean?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("image")
        val image: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("unavailable_desc")
        val unavailableDesc: String?,
        @SerializedName("web_link")
        val webLink: String?
)
