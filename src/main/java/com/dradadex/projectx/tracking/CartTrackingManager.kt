/*
 * Sends cart and coupon-selection tracking events through EventCenter.sendToGtm, with one method
 * per user action and no state of its own. Most methods build a single-entry map whose
 * dejavu_payload value comes from EventCenter.getDejavuPayload, called with a verb, a page name
 * and a ref string. That ref usually follows the pattern a_<page>_<detail>. A few methods forward
 * a caller-built map unchanged, and some add flat keys such as store_id or ref beside the payload.
 * ViewCartItem and ViewRebuyCartItem send flat keys only.
 */
package com.dradadex.projectx.tracking

import com.dradadex.projectx.utils.EventCenter

object CartTrackingManager {
    /**
     * These two are public, unlike the event names, so other code can read the payload key and the
     * cart page name. Changing DEJAVU_PAGE changes every ref built from it, for example
     * a_cart_editMode.
     */
    const val DEJAVU_PAYLOAD = "dejavu_payload"
    const val DEJAVU_PAGE = "cart"

    /**
     * Event names passed as the first argument to sendToGtm. EVENT_CLICK_CART_DELIVERY_DETAIL
     * serves both ClickTab and ClickCartDeliveryDetail.
     */
    private const val EVENT_ADD_TO_CART = "AddToCart"
    private const val EVENT_VIEW_ITEM_PRODUCT = "ViewItemProduct"
    private const val EVENT_VIEW_CART = "ViewCart"
    private const val EVENT_CLICK_CART_DELIVERY_DETAIL = "ClickCartDeliveryDetail"
    private const val EVENT_SELECT_CART_STORE = "SelectCartStore"
    private const val EVENT_SELECT_CART_ITEM = "SelectCartItem"
    private const val EVENT_VIEW_CART_ITEM = "ViewCartItem"
    private const val EVENT_VIEW_REBUY_CART_ITEM = "ViewRebuyCartItem"
    private const val EVENT_VIEW_ITEM_COUPON = "ViewItemCoupon"
    private const val EVENT_CONFIRM_ITEM_COUPON = "ConfirmItemCoupon"
    private const val EVENT_APPLY_ITEM_COUPON = "ApplyItemCoupon"
    private const val EVENT_CLOSE_ITEM_COUPON = "CloseItemCoupon"
    private const val EVENT_SELECT_BEST_ITEM_COUPON = "SelectBestItemCoupon"
    private const val EVENT_SELECT_AVAILABLE_ITEM_COUPON = "SelectAvailableItemCoupon"
    private const val EVENT_CANCEL_ITEM_COUPON = "CancelItemCoupon"
    private const val EVENT_EDIT_CART_MODE = "EditCartMode"
    private const val EVENT_CONFIREM_CART_MODE = "ConfirmCartMode"
    private const val EVENT_DELETE_CART_ITEM = "DeleteCartItem"
    private const val EVENT_SELECT_All_CART_ITEM = "SelectAllCartItem"
    private const val EVENT_CONFIRM_DELETE_ITEM = "ConfirmDeleteItem"
    private const val EVENT_DELETE_CART_SINGLE_UNAVAILABLE_ITEM =
        "DeleteCartSingleUnavailableItem"
    private const val EVENT_DELETE_CART_ALL_UNAVAILABLE_ITEM = "DeleteCartAllUnavailableItem"
    private const val EVENT_VIEW_SEARCH_RESULT = "ViewSearchResult"
    private const val EVENT_VIEW_CART_COUPON = "ViewCartCoupon"
    private const val EVENT_CONFIRM_CART_COUPON = "ConfirmCartCoupon"
    private const val EVENT_APPLY_CART_COUPON = "ApplyCartCoupon"
    private const val EVENT_ClOSE_CART_COUPON = "CloseCartCoupon"
    private const val EVENT_SELECT_AVAILABLE_CART_COUPON = "SelectAvailableCartCoupon"
    private const val EVENT_CANCEL_CART_COUPON = "CancelCartCoupon"
    private const val EVENT_APPLY_POINT = "ApplyPoint"
    private const val VIEW_RECOMMENDED_ITEMS = "ViewRecommendedItems"


    /**
     * Forwards the caller's map as the whole event body, and no payload is added here. Values must
     * be non-null, unlike in ViewCart and ViewItemCoupon.
     */
    fun ViewItemProduct(params: Map<String, Any>) {
        EventCenter.sendToGtm(EVENT_VIEW_ITEM_PRODUCT, params)
    }

    /**
     * Passes params through untouched; the Any? value type lets callers include null values.
     */
    fun ViewCart(params: Map<String, Any?>) {
        EventCenter.sendToGtm(EVENT_VIEW_CART, params)
    }

    /**
     * Shares the delivery-detail event name, so receivers tell a tab click apart only by the
     * payload's tab verb and its ref. For example, sourceSite home gives the ref a_cart_home.
     */
    fun ClickTab(sourceSite: String) {
        EventCenter.sendToGtm(
            EVENT_CLICK_CART_DELIVERY_DETAIL, mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "tab", DEJAVU_PAGE, "a_${DEJAVU_PAGE}_$sourceSite"
                )
            )
        )
    }

    fun ClickCartDeliveryDetail() {
        EventCenter.sendToGtm(
            EVENT_CLICK_CART_DELIVERY_DETAIL, mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "showDetail", DEJAVU_PAGE, "a_${DEJAVU_PAGE}_deliveryDetail"
                )
            )
        )
    }

    /**
     * Sends store_id and type as flat keys next to the payload. ref_type is appended to the ref,
     * so pickup gives a_cart_selectStore_pickup.
     */
    fun SelectCartStore(store_id: String, type: String, ref_type: String) {
        EventCenter.sendToGtm(
            EVENT_SELECT_CART_STORE, mapOf(
                "store_id" to store_id,
                "type" to type,
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "select", DEJAVU_PAGE, "a_${DEJAVU_PAGE}_selectStore_$ref_type"
                )
            )
        )
    }

    /**
     * The contract id appears twice: as a flat dejavu_contract_id key and under commodity in the
     * payload's extra map. Both receive the same argument, so they always match.
     */
    fun SelectCartItem(dejavu_contract_id: String) {
        EventCenter.sendToGtm(
            EVENT_SELECT_CART_ITEM, mapOf(
                "dejavu_contract_id" to dejavu_contract_id,
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "select",
                    DEJAVU_PAGE,
                    "a_${DEJAVU_PAGE}_selectItem", mapOf("commodity" to dejavu_contract_id)
                )
            )
        )
    }

    /**
     * Sends no dejavu payload; the fixed ref a_cart_editItem travels as a flat key beside the
     * contract id.
     */
    fun ViewCartItem(dejavu_contract_id:String){
        EventCenter.sendToGtm(
            EVENT_VIEW_CART_ITEM, mapOf(
                "dejavu_contract_id" to dejavu_contract_id,
                "ref" to "a_cart_editItem"
            )
        )
    }

    /**
     * Same shape as ViewCartItem, differing only in the event name and the ref a_cart_rebuyItem.
     */
    fun ViewRebuyCartItem(dejavu_contract_id: String) {
        EventCenter.sendToGtm(
            EVENT_VIEW_REBUY_CART_ITEM, mapOf(
                "dejavu_contract_id" to dejavu_contract_id,
                "ref" to "a_cart_rebuyItem"
            )
        )
    }

    fun ViewItemCoupon(params: Map<String, Any?>) {
        EventCenter.sendToGtm(EVENT_VIEW_ITEM_COUPON, params)
    }

    /**
     * Item-coupon actions use selectCoupon as the page rather than DEJAVU_PAGE. Confirm, apply,
     * close and cancel share the ref a_selectCoupon_ItemCoupon and differ only by verb and event
     * name.
     */
    fun ConfirmItemCoupon() {
        EventCenter.sendToGtm(
            EVENT_CONFIRM_ITEM_COUPON, mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "confirm", "selectCoupon", "a_selectCoupon_ItemCoupon"
                )
            )
        )
    }

    fun ApplyItemCoupon() {
        EventCenter.sendToGtm(
            EVENT_APPLY_ITEM_COUPON, mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "apply", "selectCoupon", "a_selectCoupon_ItemCoupon"
                )
            )
        )
    }

    fun CloseItemCoupon() {
        EventCenter.sendToGtm(
            EVENT_CLOSE_ITEM_COUPON, mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "close", "selectCoupon", "a_selectCoupon_ItemCoupon"
                )
            )
        )
    }

    /**
     * Uses its own ref, a_selectCoupon_bestItemCoupon, rather than the shared item-coupon ref.
     */
    fun SelectBestItemCoupon() {
        EventCenter.sendToGtm(
            EVENT_SELECT_BEST_ITEM_COUPON, mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "select", "selectCoupon", "a_selectCoupon_bestItemCoupon"
                )
            )
        )
    }

    /**
     * The position is appended as given, with no bounds check. Position 3 yields
     * a_selectCoupon_availableItemCoupon_3, and a negative value would yield a suffix such as _-1.
     */
    fun SelectAvailableItemCoupon(position: Int) {
        EventCenter.sendToGtm(
            EVENT_SELECT_AVAILABLE_ITEM_COUPON, mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "select",
                    "selectCoupon",
                    "a_selectCoupon_availableItemCoupon_$position"
                )
            )
        )
    }

    fun CancelItemCoupon() {
        EventCenter.sendToGtm(
            EVENT_CANCEL_ITEM_COUPON, mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "cancel", "selectCoupon", "a_selectCoupon_ItemCoupon"
                )
            )
        )
    }

    /**
     * The edit, confirm, delete and deleteConfirm actions all use the ref a_cart_editMode and
     * differ only in verb and event name. Select-all adds _selectAll to that ref.
     */
    fun EditCartMode(){
        EventCenter.sendToGtm(
            EVENT_EDIT_CART_MODE, mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "edit",
                    DEJAVU_PAGE,
                    "a_${DEJAVU_PAGE}_editMode"
                )
            )
        )
    }

    fun ConfirmCartMode(){
        EventCenter.sendToGtm(
            EVENT_CONFIREM_CART_MODE, mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "confirm",
                    DEJAVU_PAGE,
                    "a_${DEJAVU_PAGE}_editMode"
                )
            )
        )
    }

    fun DeleteCartItem(){
        EventCenter.sendToGtm(
            EVENT_DELETE_CART_ITEM, mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "delete",
                    DEJAVU_PAGE,
                    "a_${DEJAVU_PAGE}_editMode"
                )
            )
        )
    }

    fun SelectAllCartItem(){
        EventCenter.sendToGtm(
            EVENT_SELECT_All_CART_ITEM, mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "select",
                    DEJAVU_PAGE,
                    "a_${DEJAVU_PAGE}_editMode_selectAll"
                )
            )
        )
    }

    /**
     * Unlike SelectCartItem, the contract id goes only into the payload's extra map under
     * commodity, with no flat key.
     */
    fun ConfirmDeleteItem(dejavu_contract_id:String){
        EventCenter.sendToGtm(
            EVENT_CONFIRM_DELETE_ITEM, mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "deleteConfirm",
                    DEJAVU_PAGE,
                    "a_${DEJAVU_PAGE}_editMode",
                    mapOf("commodity" to dejavu_contract_id)
                )
            )
        )
    }

    /**
     * Single and all unavailable-item deletes share the delete verb and differ only by ref suffix:
     * singleUnavailableItem or allUnavailableItem.
     */
    fun DeleteCartSingleUnavailableItem(){
        EventCenter.sendToGtm(
            EVENT_DELETE_CART_SINGLE_UNAVAILABLE_ITEM, mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "delete",
                    DEJAVU_PAGE,
                    "a_${DEJAVU_PAGE}_singleUnavailableItem"
                )
            )
        )
    }

    fun DeleteCartAllUnavailableItem(){
        EventCenter.sendToGtm(
            EVENT_DELETE_CART_ALL_UNAVAILABLE_ITEM, mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "delete",
                    DEJAVU_PAGE,
                    "a_${DEJAVU_PAGE}_allUnavailableItem"
                )
            )
        )
    }

    /**
     * Carries two refs: a flat literal a_cart_similarItem and a payload ref built from
     * DEJAVU_PAGE. With DEJAVU_PAGE set to cart both read the same, but only the payload ref
     * follows changes to that constant.
     */
    fun ViewSearchResult(){
        EventCenter.sendToGtm(
            EVENT_VIEW_SEARCH_RESULT, mapOf(
                "ref" to "a_cart_similarItem",
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "search",
                    DEJAVU_PAGE,
                    "a_${DEJAVU_PAGE}_similarItem"
                )
            )
        )
    }

    /**
     * Merges with map plus, where the right side wins on duplicate keys. If params holds its own
     * dejavu_payload entry, that entry replaces the pageview payload built here; an empty params
     * sends the payload alone.
     */
    fun ViewCartCoupon(params: Map<String, Any>) {
        EventCenter.sendToGtm(
            EVENT_VIEW_CART_COUPON, mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "pageview", DEJAVU_PAGE, "a_cart_selectCartCoupon"
                )
            ) + params
        )
    }

    /**
     * Cart-coupon actions mirror the item-coupon ones, sharing the ref a_selectCoupon_CartCoupon
     * in place of a_selectCoupon_ItemCoupon.
     */
    fun ConfirmCartCoupon(){
        EventCenter.sendToGtm(
            EVENT_CONFIRM_CART_COUPON, mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "confirm",
                    "selectCoupon",
                    "a_selectCoupon_CartCoupon"
                )
            )
        )
    }

    fun ApplyCartCoupon() {
        EventCenter.sendToGtm(
            EVENT_APPLY_CART_COUPON, mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "apply", "selectCoupon", "a_selectCoupon_CartCoupon"
                )
            )
        )
    }

    fun CloseCartCoupon() {
        EventCenter.sendToGtm(
            EVENT_ClOSE_CART_COUPON, mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "close", "selectCoupon", "a_selectCoupon_CartCoupon"
                )
            )
        )
    }

    /**
     * The position is appended unchecked, so position 0 yields
     * a_selectCoupon_availableCartCoupon_0.
     */
    fun SelectAvailableCartCoupon(position: Int) {
        EventCenter.sendToGtm(
            EVENT_SELECT_AVAILABLE_CART_COUPON, mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "select",
                    "selectCoupon",
                    "a_selectCoupon_availableCartCoupon_$position"
                )
            )
        )
    }

    fun CancelCartCoupon() {
        EventCenter.sendToGtm(
            EVENT_CANCEL_CART_COUPON, mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "cancel", "selectCoupon", "a_selectCoupon_CartCoupon"
                )
            )
        )
    }

    /**
     * Uses the cart page, but its ref a_cart_applyPoints is written out in full rather than built
     * from DEJAVU_PAGE, so it won't follow changes to that constant.
     */
    fun ApplyPoint() {
        EventCenter.sendToGtm(
            EVENT_APPLY_POINT, mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "apply", DEJAVU_PAGE, "a_cart_applyPoints"
                )
            )
        )
    }
}
