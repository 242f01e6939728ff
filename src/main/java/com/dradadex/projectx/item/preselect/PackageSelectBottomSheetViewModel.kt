/*
 * Holds the state of a package-selection dialog and turns it into a cart request. That state is
 * the chosen package, its count, the option in focus and the item data. addToCart flattens each
 * option group's selectedOptions map into OptionGroup entries. It wraps them, together with item,
 * package and site fields, in an AddToCartParameter that also carries the caller's ref.
 * packageItemSelect stores a newly picked package and resets the count to 1, and observers of
 * these LiveData fields react to both writes.
 */
package com.dradadex.projectx.item.preselect

import androidx.lifecycle.MutableLiveData
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.model.CommodityData
import com.dradadex.projectx.model.CommodityOption
import com.dradadex.projectx.model.CommodityPackage
import com.dradadex.projectx.model.Option
import com.dradadex.projectx.model.OptionGroup
import com.dradadex.projectx.model.ShopCartAddCartRequestParameter
import com.dradadex.projectx.utils.NotifyOrNotLiveData
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog

class PackageSelectBottomSheetViewModel : BaseViewModel(){
    /**
     * Null until a package is picked or restored; its optionGroups' selectedOptions maps hold the
     * per-option quantities that addToCart reads.
     */
    var selectedCommodityPackage: NotifyOrNotLiveData<CommodityPackage?> = NotifyOrNotLiveData(null)

    /**
     * Starts at 0 and is reset to 1 by packageItemSelect; sent as productQuantity.
     */
    var selectedCommodityPackageNum: NotifyOrNotLiveData<Int> = NotifyOrNotLiveData(0)

    /**
     * The option last clicked or updated, whose image is shown; set to null to clear the focus.
     */
    var selectedCommodityOption: MutableLiveData<CommodityOption> = MutableLiveData()

    /**
     * Calls showLoading first, then builds the request from the current field values without
     * validating them, so a missing package gives an empty optionGroups list and a null productId.
     * Example: group "g1" with selectedOptions {"a"=2, "b"=1} becomes an OptionGroup with id "g1"
     * and options a×2 and b×1.
     */
    fun addToCart(ref: String): AddToCartParameter{
        showLoading()

        val optionGroups = mutableListOf<OptionGroup>()
        XLog.v("PackageSelectBottomSheetViewModel", "addToCart, selectedCommodityPackage.value?.optionGroups=${selectedCommodityPackage.value?.optionGroups}")
        selectedCommodityPackage.value?.optionGroups?.let {
            for (commodityOptionGroup in it) {
                val options = mutableListOf<Option>()
                XLog.i("PackageSelectBottomSheetViewModel", "addToCart, commodityOptionGroup.selectedOptions=${commodityOptionGroup.selectedOptions}")
                for (entry in commodityOptionGroup.selectedOptions.entries) {
                    options.add(
                        Option(
                            optionId = entry.key,
                            quantity = entry.value.toInt()
                        )
                    )
                }
                val optionGroup = OptionGroup(
                    id = commodityOptionGroup.id,
                    options = options
                )
                optionGroups.add(optionGroup)
            }
        }

        // itemId becomes an empty string when itemInfo or its commodity is unset.
        val shopCartAddCartRequestParameter =
            ShopCartAddCartRequestParameter(
                // buy123 items are identified by their id, all others by their contract id
                itemId = when (itemInfo.value?.commodity?.source_site) {
                    "buy123" -> itemInfo.value?.commodity?.id ?: ""
                    else -> itemInfo.value?.commodity?.contractId ?: ""
                },
                optionGroups = optionGroups,
                productId = this.selectedCommodityPackage.value?.id,
                productQuantity = this.selectedCommodityPackageNum.value,
                site = ProjectXInitializedManager.SITE,
                skuId = itemInfo.value?.commodity?.displayId,
                source_site = itemInfo.value?.commodity?.source_site)

        // ref is stored unchanged next to the request.
        return AddToCartParameter(shopCartAddCartRequestParameter, ref)
    }

    /**
     * Set by the dialog from the restored selection; addToCart reads the commodity's source_site,
     * id, contractId and displayId from it.
     */
    var itemInfo: MutableLiveData<CommodityData> = MutableLiveData()

    data class AddToCartParameter(val shopCartAddCartRequestParameter: ShopCartAddCartRequestParameter, val ref: String?){
        // Writes both flags into the wrapped request object itself, so every holder of that
        // request sees them.
        fun setCartCheckStatus(check: Int, uncheckOthers: Int) {
            this.shopCartAddCartRequestParameter.apply {
                this.check = check
                this.uncheckOthers = uncheckOthers
            }
        }
    }

    /**
     * The package is set before the count, so observers see the new package first and then a count
     * of 1; a null package is stored as well.
     */
    fun packageItemSelect(commodityPackage: CommodityPackage?){
        selectedCommodityPackage.value = commodityPackage
        selectedCommodityPackageNum.value = 1
    }
}
