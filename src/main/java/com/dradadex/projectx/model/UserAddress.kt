/*
 * Holds one user address parsed from JSON, each annotated field read from the key named in its
 * annotation.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * isSelect and fullAddress carry no key annotation; fullAddress starts equal to address when built
 * through this constructor.
 */
data class UserAddress (
    @SerializedName("address")
    val address:String?,
    @SerializedName("area_city_id")
    val areaCityId:String?,
    @SerializedName("area_code_id")
    val areaCodeId:String?,
    @SerializedName("id")
    val id:String? = null,
    @SerializedName("name")
    val name:String?,
    @SerializedName("phone")
    val phone:String?,
    var isSelect:Boolean = false,
    var fullAddress:String? = address
)
