/*
 * Holds styled title and message text plus positive and negative button labels; it has no Gson
 * keys.
 */
package com.dradadex.projectx.model

import android.text.SpannableStringBuilder

data class AlertDialogData(
    val title: SpannableStringBuilder,
    val message: SpannableStringBuilder,
    val positiveButtonText: String,
    val negativeButtonText: String
)
