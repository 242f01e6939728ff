/*
 * Gson model for a dialog with a title, a message and an optional Cta carrying text and a link.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

open class LinkActionDialogModel {

    @SerializedName("title") open val title: String = ""

    @SerializedName("msg") open val msg: String = ""

    /**
     * Null when the JSON has no cta object.
     */
    @SerializedName("cta") open val cta: Cta? = null

    open class Cta {

        @SerializedName("text") open val text: String = ""

        @SerializedName("link") open val link: String = ""
    }
}
