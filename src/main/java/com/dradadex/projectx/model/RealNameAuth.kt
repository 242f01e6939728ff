/*
 * Two nullable link strings read from JSON; a plain class, so it has no data-class equality or
 * copy.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

class RealNameAuth(
    @SerializedName("service_link")
    val serviceLink: String?,

    @SerializedName("notice_link")
    val noticeLink: String?
)
