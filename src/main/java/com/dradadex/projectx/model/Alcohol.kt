/*
 * Holds a dialog payload read from JSON by Gson's SerializedName keys: verification status and
 * wording, body text, call-to-action text and checkbox text, each null when its key is absent.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class Alcohol (
        @SerializedName("decree_image_url")
        val decreeImageUrl: DecreeImageUrl?,

        @SerializedName("link")
        val link: Link?,

        @SerializedName("verification_status")
        val verificationStatus: String?,

        @SerializedName("verification_wording")
        val verificationWording: String?,

        @SerializedName("wording")
        val wording: String?,

        @SerializedName("cta_text")
        val ctaText: String?,

        @SerializedName("checkbox_wording")
        val checkboxWording: String?
): LinkActionDialogModel() {

    /**
     * title, msg and cta are overridden only to return the parent's values, leaving
     * LinkActionDialogModel's behaviour unchanged.
     */
    override val title get() = super.title

    override val msg get() = super.msg

    override val cta get() = super.cta

}
