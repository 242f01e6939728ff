/*
 * Gson model for one search-filter section, plus per-item selection state kept in a
 * SparseBooleanArray keyed by item position. Only pill-type sections get that array, so toggling,
 * querying and counting fall back to false or zero for other types. The two maps are created
 * lazily on first read and never read as null.
 */
package com.dradadex.projectx.model

import android.util.SparseBooleanArray
import androidx.collection.ArrayMap
import com.google.gson.annotations.SerializedName

data class V2SearchFilterSection(
    @SerializedName("columns") val columns: Int?,
    @SerializedName("items") val items: List<V2SearchFilterItem>?,
    @SerializedName("key") val key: String?,
    @SerializedName("subtitle") val sectionSubtitle: String?,
    @SerializedName("title") val sectionTitle: String?,
    @SerializedName("bg_color") val bgColor: String?,
    @SerializedName("title_color") val titleColor: String?,
    @SerializedName("subtitle_color") val subtitleColor: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("is_visible_in_bar") val isVisibleInBar: Boolean?,
    @SerializedName("bar_group_key") val barGroupKey: String?,
    @SerializedName("tracking_key") val trackingKey: String?
) {

    /**
     * Built on first read for "nested_pill", "image_pill" or "pill"; any other type, null
     * included, stays null and is retried on each read.
     */
    var selections : SparseBooleanArray? = null
        get() {
            if (field == null) {
                field = when (type) {
                    "nested_pill", "image_pill", "pill" -> SparseBooleanArray()
                    else -> null
                }
            }
            return field
        }

    var userInputValue: ArrayMap<String,String>? = null
        get() {
            if (field == null) {
                field = ArrayMap()
            }
            return field
        }

    var userInputValueForTracking: ArrayMap<Int,ArrayMap<String,Any?>>? = null
        get() {
            if (field == null) {
                field = ArrayMap()
            }
            return field
        }
    /**
     * Check one item if selected or not and get the current selection state
     */
    fun selectionChanged(position: Int): Boolean {
        // An unseen position is first stored as false, so the first call on position 3 stores and
        // returns true and a second call returns false.
        selections?.run {
            if (this.indexOfKey(position) < 0) {
                this.append(position,false)
            }
            this.put(position,!this.get(position))
        }
        return isSelected(position)
    }

    fun isSelected(position: Int): Boolean {
        // Elvis binds tighter than >=, so a null array gives -1 and false without reading a value.
        return selections?.indexOfKey(position) ?: -1 >= 0 && selections?.get(position) ?: false
    }

    fun containsSelectedItem() : Boolean {
        // Positions toggled back off stay stored as false, so only a current true counts here.
        return selections?.indexOfValue(true) ?: -1 >= 0
    }

    fun getSelectionSelectedCount() : Int {
        var count = 0
        selections?.run {
            // Counts only true entries: {1:true, 4:false, 7:true} gives 2.
            for (pos in 0 until this.size()) {
                this.keyAt(pos)
                if (this.valueAt(pos)) ++count
            }
        }
        return count
    }

    // maps the snake_case filter type to its lowerCamelCase form
    fun getLowerCamelStyleFilterType() : String? {
        // A null or unlisted type returns null.
        return when(type) {
            "nested_pill" -> "nestedPill"
            "image_pill" -> "imagePill"
            "toggle" -> "toggle"
            "pill" -> "pill"
            "range" -> "range"
            else -> null
        }
    }
}
