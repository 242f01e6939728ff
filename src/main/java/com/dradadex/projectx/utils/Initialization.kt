/*
 * Holds the initialization payload Gson maps from JSON. Each field reads the key in its
 * SerializedName annotation and stays null when that key is absent. Helpers order the business
 * icons and look up reward entries by name.
 */
package com.dradadex.projectx.utils

import com.google.gson.annotations.SerializedName
import com.dradadex.projectx.model.AppThemes
import com.dradadex.projectx.model.BusinessForList
import com.dradadex.projectx.model.InitializationData

data class Initialization(
    @SerializedName("businesses")
    val businessIcons: Map<String, BusinessIcon>?,

    @SerializedName("keywords")
    val keywords: InitializationData?,

    @SerializedName("businesses_for_list")
    val businessForList: BusinessForList?,

    @SerializedName("tags_header")
    val tagsHeader: Map<String, TagsHeader>?,

    @SerializedName("theme")
    val theme: Map<String, AppThemes>?,

    @SerializedName("tags_icon")
    val tags_icon: List<TagIcon>?,

    @SerializedName("tags_icon_outline")
    val tagsIconOutline: List<TagIcon>?,

    @SerializedName("reward_icons")
    val rewardIcons: List<TagIcon>?,

    @SerializedName("reward_conditions")
    val rewardConditions: List<RewardCondition>?,

    @SerializedName("bottom_sheets")
    val bottomSheets: Map<String, BottomSheet>?
) {
    /**
     * Sorts the icons by ascending seq, and a missing seq counts as 0, so seq 3, none and 1 give
     * the order none, 1, 3. A null map yields an empty list.
     */
    fun getBusinessIconsListBySeq(): List<BusinessIcon> {
        return (
            businessIcons?.values?.toList()?.sortedWith { a: BusinessIcon?, b: BusinessIcon? ->
                when {
                    (a?.seq ?: 0) > (b?.seq ?: 0) -> 1
                    (a?.seq ?: 0) == (b?.seq ?: 0) -> 0
                    else -> -1
                }
            }
            ) ?: arrayListOf()
    }

    /**
     * Returns the first icon whose name equals rewardName, or null when the list is null or
     * nothing matches.
     */
    fun findRewardIcon(rewardName: String?): TagIcon? {
        return rewardIcons?.firstOrNull { it.name == rewardName }
    }

    /**
     * Works the same way over reward conditions, and the safe call compares a null entry as having
     * a null name.
     */
    fun findRewardCondition(condition: String?): RewardCondition? {
        return rewardConditions?.firstOrNull { it?.name == condition }
    }
}
