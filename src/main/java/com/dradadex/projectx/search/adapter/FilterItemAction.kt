/*
 * Defines the closed set of events a search filter list can emit, each variant carrying the
 * section and item positions plus optional keys that locate and describe a change. Because the
 * class is sealed, a `when` over FilterItemAction can be exhaustive, so adding a variant makes
 * every such exhaustive `when` handle it.
 */
package com.dradadex.projectx.search.adapter

import android.view.View

sealed class FilterItemAction {

    /**
     * A payload-free singleton, so every use refers to the same instance.
     */
    object DoFilterSearch : FilterItemAction()

    /**
     * changedKey defaults to null, so this can be built with no arguments.
     */
    data class DoTriggerOnFilterChanged(
        val changedKey: String? = null
    ) : FilterItemAction()

    data class OnSectionShowMoreClicked(
        val sectionPosition: Int,
        val camelStyleFilterType: String?,
        val isShowMoreExpanded: Boolean
    ) : FilterItemAction()

    /**
     * barGroupKey has no default and must be passed even when null, while changedKey, clickedTitle
     * and trackingKey may be omitted.
     */
    data class OnToggleItemClicked(
        val sectionPosition: Int,
        val itemPosition: Int,
        val type: V2SearchFilterItemAdapter.SearchFilterType,
        val changedKey: String? = null,
        val barGroupKey: String?,
        val clickedTitle: String? = null,
        val trackingKey:String? = null
    ) : FilterItemAction()

    data class OnRangeEditTextClicked(
        val sectionPosition: Int,
        val isRangeLowerClicked: Boolean
    ) : FilterItemAction()

    data class OnRangeTextChanged(
        val sectionPosition: Int,
        val itemPosition: Int,
        val type: V2SearchFilterItemAdapter.SearchFilterType,
        val changedKey: String? = null,
        val barGroupKey: String?,
        val rangeLowerValue: String? = null,
        val rangeUpperValue: String? = null,
        val trackingKey:String? = null
    ) : FilterItemAction()

    /**
     * The generated equals and hashCode include the View, so two events compare equal only when
     * their other fields match and their view fields are equal.
     */
    data class OnRangeKeyboardButtonClicked(
        val sectionPosition: Int,
        val itemPosition: Int,
        val changedKey: String? = null,
        val view: View,
        val isUpperRangeEditText: Boolean
    ) : FilterItemAction()

    data class OnPillItemClicked(
        val sectionPosition: Int,
        val itemPosition: Int,
        val type: V2SearchFilterItemAdapter.SearchFilterType,
        val changedKey: String? = null,
        val barGroupKey: String?,
        val clickedTitle: String? = null,
        val trackingKey:String? = null,
    ) : FilterItemAction()

    data class OnImagePillItemClicked(
        val sectionPosition: Int,
        val itemPosition: Int,
        val type: V2SearchFilterItemAdapter.SearchFilterType,
        val changedKey: String? = null,
        val barGroupKey: String?,
        val clickedTitle: String? = null,
        val trackingKey:String? = null,
    ) : FilterItemAction()

    data class OnNestedPilledHeaderClicked(
        val sectionPosition: Int,
        val nestedPillPosition: Int,
        val type: V2SearchFilterItemAdapter.SearchFilterType
    ) : FilterItemAction()

    /**
     * Carries sectionPosition, nestedPillPosition and itemPosition, so three indices are given for
     * one child item.
     */
    data class OnNestedPilledChildItemClicked(
        val sectionPosition: Int,
        val nestedPillPosition: Int,
        val itemPosition: Int,
        val type: V2SearchFilterItemAdapter.SearchFilterType,
        val changedKey: String? = null,
        val barGroupKey: String?,
        val clickedTitle: String? = null,
        val trackingKey:String? = null
    ) : FilterItemAction()
}
