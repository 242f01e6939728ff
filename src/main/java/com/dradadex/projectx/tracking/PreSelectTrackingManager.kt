/*
 * Reports how a user works through purchase choices as tracking events: the item package screen,
 * the options popup, the quantity buttons and add to cart. Most methods build one payload with
 * EventCenter.getDejavuPayload and put the commodity id in its extra, adding source_site on view
 * events. They store it under DEJAVU_PAYLOAD and send it through EventCenter.sendToGtm with a
 * private event-name constant. sendAddToCart differs: it sends flat product fields next to the
 * payload and attaches FBConversionDataObject data. No state is kept between calls.
 */
package com.dradadex.projectx.tracking

import com.dradadex.projectx.model.Commodity
import com.dradadex.projectx.utils.EventCenter
import com.dradadex.projectx.utils.Utils

object PreSelectTrackingManager {

    /**
     * Item package event names. VIEW_ITEM_PACKAGE is sent by both sendViewItemPackage and
     * sendOverseaViewItemPackage.
     */
    private const val VIEW_ITEM_PACKAGE = "ViewItemPackage"
    private const val SELECT_ITEM_PACKAGE = "SelectItemPackage"
    private const val ADD_ITEM_PACKAGE_AMOUNT = "AddItemPackageAmount"
    private const val MINUS_ITEM_PACKAGE_AMOUNT = "MinusItemPackageAmount"

    /**
     * Options popup event names, each used by exactly one method.
     */
    private const val VIEW_OPTIONS = "ViewOptions"
    private const val SELECT_OPTIONS = "SelectOptions"
    private const val ADD_OPTIONS_AMOUNT = "AddOptionsAmount"
    private const val MINUS_OPTIONS_AMOUNT = "MinusOptionsAmount"

    /**
     * Public and equal to the ADD_TO_CART constant in OverseaPreselectTrackingManager, so
     * add-to-cart events from both objects share one event name.
     */
    const val ADD_TO_CART = "AddToCart"

    private const val DEJAVU_PAYLOAD = "dejavu_payload"

    fun sendOverseaViewItemPackage(id: String, ref: String, source_site: String) {
        // Sends VIEW_ITEM_PACKAGE with objectName "options". Its payload is shaped like
        // sendViewOptions' payload, and it differs from sendViewItemPackage only in objectName.
        val params = mapOf(
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                eventName = "pageview",
                objectName = "options",
                ref = ref,
                extra = mapOf(
                    "commodity" to id,
                    "source_site" to source_site
                )
            )
        )
        EventCenter.sendToGtm(VIEW_ITEM_PACKAGE, params)
    }

    // 商品包裝選擇
    fun sendViewItemPackage(id: String, ref: String, source_site: String) {
        // objectName "itemPackage" with commodity and source_site in extra; the ref comes from the
        // caller.
        val params = mapOf(
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                eventName = "pageview",
                objectName = "itemPackage",
                ref = ref,
                extra = mapOf(
                    "commodity" to id,
                    "source_site" to source_site
                )
            )
        )
        EventCenter.sendToGtm(VIEW_ITEM_PACKAGE, params)
    }

    fun sendAddToCart(commodity: Commodity?, selectedAmount: String?, page: String, ref: String) {
        // A null commodity gives "null" strings for sku_id and the other text fields, and a null
        // payment_possibility. For selectedAmount "250", product_amount is the string "250", while
        // the FB sum gets Utils.parseDouble("250"). A null selectedAmount sends "0" as
        // product_amount but passes null to Utils.parseDouble.
        EventCenter.sendToGtm(
            eventName = ADD_TO_CART,
            paramsMap = mapOf(
                "sku_id" to commodity?.displayId.toString(),
                "dejavu_contract_id" to commodity?.contractId.toString(),
                "product_line" to commodity?.productLine.toString(),
                "product_category" to commodity?.tracking?.productCategory.toString(),
                "product_name" to commodity?.name.toString(),
                "product_quantity" to 1,
                "product_amount" to (selectedAmount ?: "0"),
                "payment_possibility" to commodity?.tracking?.paymentPossibility?.toDouble(),
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    eventName = "addToCart",
                    objectName = page,
                    ref = ref,
                    extra = mapOf(
                        "commodity" to commodity?.tracking?.trackingId.toString(),
                        "fbConversionData" to FBConversionDataObject.getFBConversionData(
                            eventName = ADD_TO_CART,
                            eventPreview = "ac",
                            commodity = arrayListOf(commodity),
                            sum = Utils.parseDouble(selectedAmount),
                            paymentPossibility = commodity?.tracking?.paymentPossibility?.toDouble()
                        )
                    )
                )
            )
        )
    }

    // 查看規格選項popup
    fun sendViewOptions(id: String, ref: String, source_site: String) {
        // Unlike the select, add and minus events for options, the view event also carries
        // source_site in extra.
        val params = mapOf(
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                eventName = "pageview",
                objectName = "options",
                ref = ref,
                extra = mapOf(
                    "commodity" to id,
                    "source_site" to source_site
                )
            )
        )
        EventCenter.sendToGtm(VIEW_OPTIONS, params)
    }

    // 選擇規格
    fun sendSelectOptions(id: String, ref: String) {
        // Extra holds only the commodity id, and the ref is chosen by the caller.
        val params = mapOf(
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                eventName = "select",
                objectName = "options",
                ref = ref,
                extra = mapOf(
                    "commodity" to id
                )
            )
        )
        EventCenter.sendToGtm(SELECT_OPTIONS, params)
    }

    // 加入規格購買數量
    fun sendAddOptionsAmount(id: String) {
        // The ref is fixed and no quantity is sent, so each tap is recorded as one "add" event
        // without the resulting amount.
        val params = mapOf(
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                eventName = "add",
                objectName = "options",
                ref = "a_options_amountAdd",
                extra = mapOf(
                    "commodity" to id
                )
            )
        )
        EventCenter.sendToGtm(ADD_OPTIONS_AMOUNT, params)
    }

    // 減少規格購買數量
    fun sendMinusOptionsAmount(id: String) {
        // Counterpart of sendAddOptionsAmount, with eventName "minus" and ref
        // "a_options_amountMinus".
        val params = mapOf(
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                eventName = "minus",
                objectName = "options",
                ref = "a_options_amountMinus",
                extra = mapOf(
                    "commodity" to id
                )
            )
        )
        EventCenter.sendToGtm(MINUS_OPTIONS_AMOUNT, params)
    }

    // 選擇商品包裝
    fun sendSelectItemPackage(id: String, ref: String) {
        // Same payload shape as sendSelectOptions, but with objectName "itemPackage" and the
        // SELECT_ITEM_PACKAGE event name.
        val params = mapOf(
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                eventName = "select",
                objectName = "itemPackage",
                ref = ref,
                extra = mapOf(
                    "commodity" to id
                )
            )
        )
        EventCenter.sendToGtm(SELECT_ITEM_PACKAGE, params)
    }

    // 加入商品包裝購買數量
    fun sendAddItemPackageAmount(id: String, ref: String) {
        // The ref is fixed at "a_itemPackage_amountAdd", mirroring sendAddOptionsAmount but with
        // objectName "itemPackage".
        val params = mapOf(
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                eventName = "add",
                objectName = "itemPackage",
                ref = "a_itemPackage_amountAdd",
                extra = mapOf(
                    "commodity" to id
                )
            )
        )
        EventCenter.sendToGtm(ADD_ITEM_PACKAGE_AMOUNT, params)
    }

    // 減少商品包裝購買數量
    fun sendMinusItemPackageAmount(id: String, ref: String) {
        // The ref is fixed at "a_itemPackage_amountMinus"; it pairs with sendAddItemPackageAmount
        // for the item package quantity buttons.
        val params = mapOf(
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                eventName = "minus",
                objectName = "itemPackage",
                ref = "a_itemPackage_amountMinus",
                extra = mapOf(
                    "commodity" to id
                )
            )
        )
        EventCenter.sendToGtm(MINUS_ITEM_PACKAGE_AMOUNT, params)
    }
}
