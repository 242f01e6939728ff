/*
 * Builds and shows a package-selection bottom sheet for a commodity from the cart, then sends a
 * view-package tracking event. The dialog is stored on the fragment, which also receives its
 * selection callbacks, so later code can reach the open sheet through that field.
 */
package com.dradadex.projectx.cart

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.dradadex.projectx.R
import com.dradadex.projectx.item.PackagesSelectBottomSheetDialog
import com.dradadex.projectx.model.CommodityData
import com.dradadex.projectx.model.SelectedPackageData
import com.dradadex.projectx.tracking.PreSelectTrackingManager

suspend fun openPreSelectBottomSheetCoroutine(px:CartFragmentPx,
                                              selectedPackageData: SelectedPackageData,
                                              result: CommodityData,
                                              ref: String,
                                              status:String){
    px.packagesSelectBottomSheetDialog = PackagesSelectBottomSheetDialog()
    px.packagesSelectBottomSheetDialog!!.screenHeightScale = 0.85f

    val bundle = bundleOf(
        "status" to (status)
    )

    px.packagesSelectBottomSheetDialog!!.arguments = bundle

    selectedPackageData.commodityData = result
    px.packagesSelectBottomSheetDialog?.selectedPackage = selectedPackageData
    px.packagesSelectBottomSheetDialog?.packageSelectListener = px
    // showNow commits the transaction at once; mContext must be an AppCompatActivity or the cast
    // throws.
    px.packagesSelectBottomSheetDialog?.showNow((px.mContext as AppCompatActivity).supportFragmentManager,px.getString(R.string.packagesSelect))

    // A missing tracking id or source site is sent as an empty string.
    PreSelectTrackingManager.sendViewItemPackage(result.commodity?.tracking?.trackingId?:"",
        ref,
        result.commodity?.source_site?:"")
}
