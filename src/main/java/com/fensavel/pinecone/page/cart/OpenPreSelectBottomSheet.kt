/*
 * Chooses and shows one of two preselect bottom sheets for a commodity, then sends a matching view
 * tracking event. A preselectMode of "attribute_first" selects the oversea dialog. Its view model
 * state is prepared first, and after showNow it is given the selected package, the user's sku and
 * input values. Every other mode uses the packages dialog. The new dialog is stored in a fragment
 * field, and the fragment registers itself as its listener.
 */
package com.fensavel.pinecone.page.cart

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.dradadex.projectx.item.preselect.OverseaPreselectBottomSheetDialog
import com.dradadex.projectx.item.preselect.PackagesSelectBottomSheetDialog
import com.dradadex.projectx.model.CommodityData
import com.dradadex.projectx.model.SelectedPackageData
import com.dradadex.projectx.tracking.PreSelectTrackingManager
import com.fensavel.pinecone.R

internal fun CartFragmentPx.openPreSelectBottomSheet(
    result: CommodityData,
    selectedPackageData: SelectedPackageData,
    ref: String,
    status: String,
    isHorizontalUpsell: Boolean?,
    clickedHorizontalUpsellPosition: Int?
) {
    // Attribute-first commodities use the oversea preselect dialog
    if (result.commodity?.preselectMode == "attribute_first") {
        // The view model is prepared for this commodity before any dialog state is read from it
        // below.
        fViewModel.initOverseaPreselectHelper(result.commodity)
        fViewModel.initCheckPreselectItemEnableStatus()

        overseaPreselectBottomSheetDialog =
            OverseaPreselectBottomSheetDialog().apply {
                // Both dialogs take 85% of the screen height.
                screenHeightScale = 0.85f
                // Only this dialog also gets the fragment's check value; null upsell values go
                // into the bundle as given.
                arguments =
                    bundleOf(
                        "check" to check,
                        "status" to status,
                        "is_horizontal_upsell" to isHorizontalUpsell,
                        "clickedHorizontalUpsellPosition" to clickedHorizontalUpsellPosition
                    )
                // Dragging is turned off only for the oversea dialog.
                this.canDragDialog = false
            }

        overseaPreselectBottomSheetDialog?.setCommodity(result.commodity)
        overseaPreselectBottomSheetDialog?.setOverseaPreselectListener(this)
        // showNow adds the dialog synchronously, so it is attached before the setters below run.
        overseaPreselectBottomSheetDialog?.showNow(
            (mContext as AppCompatActivity).supportFragmentManager,
            getString(R.string.packagesSelect)
        )
        selectedPackageData.commodityData = result
        overseaPreselectBottomSheetDialog?.setSelectedPackage(selectedPackageData)
        overseaPreselectBottomSheetDialog?.setUserSelectedSku(fViewModel.skuInfoByUserInputValue)
        overseaPreselectBottomSheetDialog?.updatePreselectAddToCartRelatedUI(
            fViewModel.skuGeneratedByUserInputLiveData.value
        )
        // This second call comes after the dialog has received the selected package and sku.
        fViewModel.initCheckPreselectItemEnableStatus()
        // The view model derives initial input values from the package data, and the dialog
        // receives both.
        overseaPreselectBottomSheetDialog?.initUserInputValue(
            fViewModel.initSelectedPackageData(selectedPackageData),
            selectedPackageData
        )
    // A missing trackingId or source_site is sent as an empty string, so a commodity without
    // tracking sends "" with ref.
    PreSelectTrackingManager.sendOverseaViewItemPackage(
        if (result.commodity?.tracking?.trackingId == null) {
            ""
        } else {
            result.commodity?.tracking?.trackingId!!
        },
        ref,
        if (result.commodity?.source_site == null) {
            ""
        } else {
            result.commodity?.source_site!!
        }
        )
    } else {
        // Any other preselectMode, including null, uses this dialog with no check argument and no
        // drag setting.
        packagesSelectBottomSheetDialog =
            PackagesSelectBottomSheetDialog().apply {
                screenHeightScale = 0.85f
                arguments =
                    bundleOf(
                        "status" to status,
                        "is_horizontal_upsell" to isHorizontalUpsell,
                        "clickedHorizontalUpsellPosition" to clickedHorizontalUpsellPosition
                    )
            }
        selectedPackageData.commodityData = result
        packagesSelectBottomSheetDialog?.setSelectedPackage(selectedPackageData)
        packagesSelectBottomSheetDialog?.setPackageSelectListener(this)
        // Unlike the oversea branch, the package and listener are set before showNow.
        packagesSelectBottomSheetDialog?.showNow(
            (mContext as AppCompatActivity).supportFragmentManager,
            getString(R.string.packagesSelect)
        )
        // Uses the same empty-string defaults as the oversea event.
        PreSelectTrackingManager.sendViewItemPackage(
        if (result.commodity?.tracking?.trackingId == null) {
            ""
        } else {
            result.commodity?.tracking?.trackingId!!
        },
        ref,
        if (result.commodity?.source_site == null) {
            ""
        } else {
            result.commodity?.source_site!!
        }
    )
    }
}
