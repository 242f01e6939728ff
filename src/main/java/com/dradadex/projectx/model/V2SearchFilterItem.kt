/*
 * Gson-mapped filter node that can nest child items and, for pill types, tracks which child
 * positions are toggled on. Every selection method reads one lazily built array and returns false
 * or zero when the type has none.
 */
package com.dradadex.projectx.model

import android.util.SparseBooleanArray
import com.google.gson.annotations.SerializedName

data class V2SearchFilterItem(
    @SerializedName("columns") val columns: Int?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("img") val img: String?,
    @SerializedName("items") val items: List<V2SearchFilterItem>?,
    @SerializedName("key") val key: String?,
    @SerializedName("bar_group_key") val barGroupKey: String?,
    @SerializedName("max_placeholder") val maxPlaceholder: String?,
    @SerializedName("min_placeholder") val minPlaceholder: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("value") val value: String?,
    @SerializedName("tracking_key") val trackingKey: String?
) {
    // Only pill-style filters keep a per-position selection state
    var subSelections: SparseBooleanArray? = null
        get() {
            // Creation waits for the first read; for other types the field stays null and this
            // check runs again on every access.
            if (field == null) field = when (type) {
                "pill", "image_pill" -> SparseBooleanArray()
                else -> null
            }
            return field
        }

    fun selectionChanged(position: Int): Boolean {
        subSelections?.let {
            // A position not yet stored is first recorded as false, so the toggle below turns it
            // true on the first change.
            if (it.indexOfKey(position) < 0) it.append(position, false)
            it.put(position, it[position].not())
        }
        return isSelected(position)
    }

    fun isSelected(position: Int): Boolean {
        return subSelections?.let {
            it.indexOfKey(position) >= 0 && it[position]
        } ?: false
    }

    /**
     * indexOfValue gives -1 when no flag is true, and a null array also maps to -1.
     */
    fun containsSelectedItem(): Boolean = (subSelections?.indexOfValue(true) ?: -1) >= 0
    fun getSubSelectionSelectedCount(): Int =
        subSelections?.run { (0 until size()).count { valueAt(it) } } ?: 0
}
