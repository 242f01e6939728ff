/*
 * Gson-mapped attribute with a property, its values and chosen ids, plus a selection index kept on
 * this object. The index starts null, meaning nothing is selected; the setter toggles it and the
 * checks read it.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName
import com.dradadex.projectx.utils.XLog

data class Attribute(
        @SerializedName("property")
        val property: Property?,
        @SerializedName("values")
        val values: List<Value>?,
        @SerializedName("property_id")
        val propertyId: Int?,
        @SerializedName("value_id")
        val valueId: Int?
) {
    /**
     * False whenever nothing is selected, so an unselected attribute matches no position.
     */
    fun isSelected(position: Int): Boolean {
        val selectedPosition = this.selectedPosition
        return selectedPosition != null && selectedPosition == position
    }

    /**
     * Example: with 2 selected, passing 2 clears the selection and returns 2; passing 5 selects 5
     * and also returns 2.
     */
    fun setSelectedAndReturnPreviousSelectedPosition(selectedIndex: Int): Int? {
        val previousSelectedPosition = this.selectedPosition

        // Selecting the already selected position clears the selection
        this.selectedPosition =
                if (previousSelectedPosition != null && previousSelectedPosition == selectedIndex) {
                    null
                } else {
                    selectedIndex
                }

        XLog.d("setSelectedAndReturnPreviousSelectedPosition", "selectedIndex=$selectedIndex, previousSelectedPosition=$previousSelectedPosition")
        return previousSelectedPosition
    }

    /**
     * A negative index can be stored, but it reports false here.
     */
    fun isThisSectionSelected(): Boolean {
        val selectedPosition = this.selectedPosition
        return selectedPosition != null && selectedPosition >= 0
    }

    private var selectedPosition: Int? = null
}
