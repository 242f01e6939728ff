/*
 * Every parameter has a default, so Kotlin gives this class a no-arg constructor, and Gson keeps
 * those defaults for any keys it does not find.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

open class CvsStore(
    @SerializedName("cvsspot")
    var cvsspot: String? = "",
    @SerializedName("cvsspot_addr")
    var storeaddr: String? = "",
    @SerializedName("cvsspot_name")
    var storename: String? = "",
    @SerializedName("ts")
    var ts: String? = "",
    var cvsspotPartner: String? = "",
    var checkoutFamiFrozen: FamiFrozenType? = FamiFrozenType("", "", "", "", "", "")
)
