/*
 * Defines the actions the package dialog sends to its listener, each cart action wrapping an
 * AddToCartParameter. The dialog sends UpdateCart in modify status and AddToCart otherwise.
 * OnPreselectItemClicked carries section and item positions, optional property and value ids, and
 * item data that defaults to null.
 */
package com.dradadex.projectx.item.preselect

import com.dradadex.projectx.model.CommodityData

sealed class PreselectItemAction {
    data class UpdateCart(val addToCartParameter: PackageSelectBottomSheetViewModel.AddToCartParameter): PreselectItemAction()
    data class AddToCart(val addToCartParameter: PackageSelectBottomSheetViewModel.AddToCartParameter): PreselectItemAction()
    data class OverseaProductAddToCart(val addToCartParameter: PackageSelectBottomSheetViewModel.AddToCartParameter): PreselectItemAction()
    data class OnPreselectItemClicked(val sectionPosition: Int,
                                      val position: Int,
                                      val propertyId: Int?,
                                      val valueId: Int?,
                                      val commodityData: CommodityData? = null): PreselectItemAction()
}
