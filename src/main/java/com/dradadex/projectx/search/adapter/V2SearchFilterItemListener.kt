/*
 * Callback for actions raised from the search filter bottom sheet.
 */
package com.dradadex.projectx.search.adapter

interface V2SearchFilterItemListener {
    fun onSearchFilterBottomSheetAction(action: FilterItemAction)
}
