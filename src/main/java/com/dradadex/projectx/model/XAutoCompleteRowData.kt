/*
 * Row data with required prefix and suffix text; colors and store id default to null.
 */
package com.dradadex.projectx.model

data class XAutoCompleteRowData(
    val prefixText: String,
    val suffixText: String,
    val prefixTextColor: String? = null,
    val suffixTextColor: String? = null,
    val storeId: String? = null,
)
