/*
 * Holds the commodity shown in an oversea preselect sheet together with the chosen package, SKU
 * and quantity. Views are expected to fill these values first. addToCart then reads them into a
 * single add-to-cart request and wraps it with the caller's ref, and getSelectedSkuIndex finds
 * where the chosen SKU sits in the commodity's SKU list.
 */
package com.dradadex.projectx.item.preselect

import androidx.lifecycle.MutableLiveData
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.model.Commodity
import com.dradadex.projectx.model.CommodityPackage
import com.dradadex.projectx.model.Option
import com.dradadex.projectx.model.OptionGroup
import com.dradadex.projectx.model.ShopCartAddCartRequestParameter
import com.dradadex.projectx.model.Sku
import com.dradadex.projectx.utils.NotifyOrNotLiveData
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog

class OverseaPreselectBottomSheetViewModel: BaseViewModel() {
    private val tag = javaClass.simpleName
    /* 商品相關資料 */
    var commodityLiveData = MutableLiveData<Commodity>()
    var selectedCommodityPackage = NotifyOrNotLiveData<CommodityPackage?>(null) // 選中的資費組合
    var selectedSku = NotifyOrNotLiveData<Sku?>(null) // 選中的SKU選項
    var selectedCommodityPackageNum = NotifyOrNotLiveData<Int>(0) // 選中商品數量

    fun addToCart(ref: String): PackageSelectBottomSheetViewModel.AddToCartParameter {
        // Loading is shown here, but it is not dismissed within this method.
        showLoading()
        val optionGroupList = ArrayList<OptionGroup>()
        // Exactly one option group is sent, built from the selected SKU, and the selected quantity
        // is used as its option amount.
        optionGroupList.add(
            OptionGroup(
                selectedSku.value?.optionGroupId.toString(),
                arrayListOf(Option(selectedSku.value?.optionId.toString(), selectedCommodityPackageNum.value))
            )
        )
        XLog.d(tag, "addToCart, optionGroupList=$optionGroupList")
        // A missing commodity or contractId becomes an empty item id instead of null.
        val itemId = commodityLiveData.value?.contractId ?: ""
        XLog.d(tag, "addToCart, itemId=$itemId, commodity=${commodityLiveData.value.toString()}")

        val addCartRequestParameter = ShopCartAddCartRequestParameter(
            itemId = itemId,
            optionGroups = optionGroupList,
            productId = selectedCommodityPackage.value?.id,
            productQuantity = selectedCommodityPackageNum.value,
            site = ProjectXInitializedManager.SITE,
            skuId = commodityLiveData.value?.displayId,
            source_site = commodityLiveData.value?.source_site
        )
        // Only builds the parameter; the actual request is sent elsewhere.
        return PackageSelectBottomSheetViewModel.AddToCartParameter(addCartRequestParameter, ref)
    }

    fun getSelectedSkuIndex(): Int {
        return try {
            // indexOf compares by equals and returns -1 when the SKU is absent, but gives 0 when
            // the commodity or its SKU list is null.
            commodityLiveData.value?.skus?.indexOf(selectedSku.value) ?: 0
        } catch (exception: Exception) {
            exception.printStackTrace()
            0
        }
    }
}
