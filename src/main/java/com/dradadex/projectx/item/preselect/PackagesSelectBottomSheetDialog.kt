package com.dradadex.projectx.item.preselect

/**
 * Plain string keys and values; any code matching on them must use identical text.
 */
const val CLICKED_HORIZONTAL_UPSELL_POSITION = "clickedHorizontalUpsellPosition"
const val IS_HORIZONTAL_UPSELL = "is_horizontal_upsell"
const val STATUS = "status"
const val REBUY_ITEM = "rebuyItem"
const val BUY_MORE = "buyMore"
const val MODIFY = "modify"
