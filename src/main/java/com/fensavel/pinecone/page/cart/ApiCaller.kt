/*
 * Declares what the cart rows need from the page that hosts them. It covers edit mode and a list
 * of ids marked for deletion, selecting, unselecting and deleting items per site, and the
 * delete-confirm, shipment, coupon and package preselect sheets. It also covers recommendation
 * clicks and a call to redraw the list.
 */
package com.fensavel.pinecone.page.cart

import android.widget.ImageView

import com.dradadex.projectx.model.AbstractCouponGroup
import com.dradadex.projectx.model.Cart
import com.dradadex.projectx.model.CartGroupRecommendCommodity
import com.dradadex.projectx.model.Cart_Shipment
import com.dradadex.projectx.model.Item
import com.dradadex.projectx.model.SelectedPackageData

interface ApiCaller {
    val isEditMode: Boolean
    /**
     * Holds nullable strings and is changed through the add and remove methods below, per item or
     * per whole cart.
     */
    val deleteList: ArrayList<String?>
    fun showItemIcons(
        imageview: ImageView,
        icon: String
    )
    fun showShipmentInfo(shipment: Cart_Shipment?)
    /**
     * The id list and its entries may be null, while site is always given, as it is for
     * unSelectItems and deleteItems.
     */
    fun selectItems(itemIds: List<String?>?, site: String)
    fun unSelectItems(itemIds: List<String?>?, site: String)
    fun showCartItemDeleteConfirmDialog(item: Item?)
    fun updateUseCouponBottomSheetIfNeed()
    /**
     * selectedCartItemInfo and the horizontal-upsell arguments are optional and default to null.
     */
    fun openPreSelectBottomSheet(selectedPackageData: SelectedPackageData,
        selectedItemInfo: SelectedItemInfo, selectedCartItemInfo: SelectedCartItemInfo? = null,
        status: String, ref: String, isHorizontalUpsell: Boolean? = null,
        clickedHorizontalUpsellPosition: Int? = null)
    fun deleteItems(itemIds: List<String?>?, site: String)
    fun showCouponList(itemId: String?, couponNoticeText: String?, couponGroups: List<AbstractCouponGroup>?)
    fun notifyListChanged()
    fun addAllToDeleteList(cart: Cart?)
    fun removeAllFromDeleteList(cart: Cart?)
    fun addToDeleteList(item: Item?)
    fun removeFromDeleteList(item: Item?)
    /**
     * Answers for one cart, which may be null.
     */
    fun checkIfAllSelectedToDelete(cart: Cart?): Boolean
    fun openMoreInfo(appLink: String?)
    fun onCartRecommendItemClicked(position: Int, item: CartGroupRecommendCommodity?)
}
