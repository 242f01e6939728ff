/*
 * Carries the toast_notice text sent back after a review is created.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class ReviewCreateInfo(@SerializedName("toast_notice") val toastNotice: String)
