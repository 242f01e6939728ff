/*
 * Turns shopping data from the app's models into Firebase Analytics e-commerce events and logs
 * them through one shared FirebaseAnalytics instance. The companion's init block fetches that
 * instance once, from the application context, on the first use of any member. Apart from the A/B
 * test event, every sender resets the shared params bundle and builds one child Bundle per
 * product, holding a name, an id and usually a "line > category" string from
 * getProductLineAndCategoryString. It collects these with append into the items array, adds
 * currency "TWD" or a list name and, where computed, a value, then calls logEvent. Most values are
 * an amount times a payment possibility, and only the two favourite senders and the view-item
 * sender round to two places.
 */
package com.dradadex.projectx.tracking.tagprovider

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.dradadex.projectx.model.BaseListCommodityData
import com.dradadex.projectx.model.CheckoutInfo
import com.dradadex.projectx.model.CommodityData
import com.dradadex.projectx.model.FlashSaleCommodity
import com.dradadex.projectx.model.OrderSuccessTrackingInfoData
import com.dradadex.projectx.model.ShopCartInfo
import com.dradadex.projectx.model.XProjSearchResultDataCommodity
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import java.math.BigDecimal

/**
 * add_payment_info and add_shipping_info not implement
 */
class FirebaseEventManager {
    /**
     * Everything lives in the companion, so callers use FirebaseEventManager.sendX without an
     * instance, and all calls share the fields below.
     */
    companion object {
        private const val EVENT_AB_TEST_START = "ABTestStart"

        private lateinit var mContext: Context
        private lateinit var mFirebaseAnalytics: FirebaseAnalytics
        /**
         * Shared scratch bundle; each sender assigns a fresh bundleOf() before filling it, so keys
         * from an earlier event do not carry over.
         */
        private lateinit var params: Bundle

        init {
            // mContext is set only when applicationContext is non-null; otherwise reading it on
            // the next line throws UninitializedPropertyAccessException, so the application
            // context must be registered before any member of this companion is first used.
            ProjectXInitializedManager.applicationContext?.let { mContext = it }
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext)
        }

        /**
         * Logs under the custom name in EVENT_AB_TEST_START with an empty bundle and leaves params
         * untouched.
         */
        fun sendABTestStart() =
            mFirebaseAnalytics.logEvent(EVENT_AB_TEST_START, bundleOf())

        /**
         * A null list logs an empty items array, and only the first 10 item bundles are sent, in
         * list order.
         */
        fun sendViewFlashSale(commodities: List<FlashSaleCommodity>?){
            params = bundleOf()
            var bundleArray = arrayOf<Bundle>()
            commodities?.forEach { commodity ->
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, commodity?.displayId)
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, commodity?.name)
                bundleArray = append(bundleArray, bundle)
            }
            // take(10) returns a List, so toTypedArray turns it back into the array that
            // putParcelableArray expects.
            params.putParcelableArray( FirebaseAnalytics.Param.ITEMS, bundleArray.take(10).toTypedArray())
            params.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, "flash_sale")
            mFirebaseAnalytics.logEvent (FirebaseAnalytics.Event.VIEW_ITEM_LIST, params)
        }

        /**
         * Same shape as sendViewFlashSale but with list name "search_result" and no cap on the
         * number of items.
         */
        fun sendViewSearch(searchedResult: List<XProjSearchResultDataCommodity>?) {
            params = bundleOf()
            var bundleArray = arrayOf<Bundle>()
            searchedResult?.forEach { commodity ->
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, commodity.displayId)
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, commodity.name)
                bundleArray = append(bundleArray, bundle)
            }
            params.putParcelableArray( FirebaseAnalytics.Param.ITEMS, bundleArray)
            params.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, "search_result")
            mFirebaseAnalytics.logEvent (FirebaseAnalytics.Event.VIEW_ITEM_LIST, params)
        }

        /**
         * Value is the tracked payment amount alone, with no possibility factor, and a missing
         * tracking block or amount gives 0.0.
         */
        fun sendFirebaseClickToFavoriteForListCommodity(commodityData: BaseListCommodityData) {
            var bundleArray = arrayOf<Bundle>()
            val price = commodityData.tracking?.trackingPaymentAmount?.toDouble() ?: 0.0
            val value: Double = roundTo2DecimalPlaces(price)
            params = bundleOf()

            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, commodityData.name)
            bundle.putString (
                FirebaseAnalytics.Param.ITEM_ID, commodityData.displayId
            )
            bundle.putString (
                FirebaseAnalytics.Param.ITEM_CATEGORY,
                getProductLineAndCategoryString(commodityData.productLine, commodityData.tracking?.productCategory)
            )

            bundleArray = append(bundleArray, bundle)
            params.putParcelableArray( FirebaseAnalytics.Param.ITEMS, bundleArray)
            params.putString(FirebaseAnalytics.Param.CURRENCY, "TWD")
            params.putDouble(FirebaseAnalytics.Param.VALUE, value)

            XLog.e("FirebaseEvent", "add to favorite list params : " + params)
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, params)
        }

        fun sendFirebaseClickToFavorite(commodityData: CommodityData) {
            var bundleArray = arrayOf<Bundle>()
            val price = commodityData.commodity?.tracking?.paymentAmount ?: "0"
            val paymentPossibility = (commodityData.commodity?.tracking?.paymentPossibility ?: "0").toDouble()
            val value: Double = roundTo2DecimalPlaces(paymentPossibility * price.toDouble())
            params = bundleOf()

            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, commodityData.commodity?.name)
            bundle.putString(
                FirebaseAnalytics.Param.ITEM_ID, commodityData.commodity?.displayId
            )

            bundle.putString(
                FirebaseAnalytics.Param.ITEM_CATEGORY,
                getProductLineAndCategoryString(commodityData.commodity?.productLine, commodityData.commodity?.tracking?.productCategory)
            )

            bundleArray = append(bundleArray, bundle)
            params.putParcelableArray( FirebaseAnalytics.Param.ITEMS, bundleArray)
            params.putString(FirebaseAnalytics.Param.CURRENCY, "TWD")
            params.putDouble(FirebaseAnalytics.Param.VALUE, value)

            XLog.e("FirebaseEvent", "add to favorite list params : " + params)
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, params)
        }

        /**
         * Computes value the same way as sendFirebaseClickToFavorite and logs VIEW_ITEM instead; a
         * missing commodity leaves name and id null and value 0.0.
         */
        fun sendFirebaseViewItem(commodityData: CommodityData) {
            var bundleArray = arrayOf<Bundle>()

            val price = commodityData.commodity?.tracking?.paymentAmount ?: "0"
            val percent = (commodityData.commodity?.tracking?.paymentPossibility ?: "0").toDouble()
            val value = roundTo2DecimalPlaces(percent * price.toDouble())

            params = bundleOf()

            val bundle = Bundle()
            bundle.putString(
                FirebaseAnalytics.Param.ITEM_NAME, commodityData.commodity?.name
            )
            bundle.putString (
                FirebaseAnalytics.Param.ITEM_ID, commodityData.commodity?.displayId
            )
            bundle.putString (
                FirebaseAnalytics.Param.ITEM_CATEGORY,
                getProductLineAndCategoryString(commodityData.commodity?.productLine, commodityData.commodity?.tracking?.productCategory)
            )
            bundleArray = append(bundleArray, bundle)

            params.putParcelableArray( FirebaseAnalytics.Param.ITEMS, bundleArray)
            params.putString(FirebaseAnalytics.Param.CURRENCY, "TWD")
            params.putDouble(FirebaseAnalytics.Param.VALUE, value)

            XLog.e("FirebaseEvent", "view item params : " + params)
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, params)
        }

        /**
         * Unlike the commodity-based senders, this one does not round the value; itemPrice must
         * parse as a Double, so "100" with paymentPossibility 0.5 yields 50.0, while an empty
         * string throws NumberFormatException.
         */
        fun sendFirebaseAddToCart(itemName: String, itemId: String, itemLine: String,
                                  itemCategory: String, itemPrice: String, paymentPossibility: Double) {
            var bundleArray = arrayOf<Bundle>()
            params = bundleOf()

            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)
            bundle.putString (FirebaseAnalytics.Param.ITEM_ID, itemId)
            bundle.putString (
                FirebaseAnalytics.Param.ITEM_CATEGORY,
                getProductLineAndCategoryString(itemLine, itemCategory)
            )

            var value = 0.0
            var price = 0.0
            price += itemPrice.toDouble()
            value += price * paymentPossibility
            bundleArray = append(bundleArray, bundle)
            params.putParcelableArray( FirebaseAnalytics.Param.ITEMS, bundleArray)

            params.putString(FirebaseAnalytics.Param.CURRENCY, "TWD")
            params.putDouble(FirebaseAnalytics.Param.VALUE, value)

            XLog.e("FirebaseEvent", "add to cart params : " + params)
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, params)
        }

        /**
         * Walks carts, then groups, then items, skipping null carts, carts whose type is
         * "invalid", and null groups; a null item still produces a bundle with an empty name,
         * category and id.
         */
        fun sendFirebaseParamsViewCart(shopCartInfo: ShopCartInfo, paymentPossibility: Float?) {
            var bundleArray = arrayOf<Bundle>()
            params = bundleOf()
            // cart_quantity counts cart entries, including invalid and null ones, not items.
            val count = shopCartInfo.carts?.size ?: 0
            var value = 0.0

            shopCartInfo.carts?.forEach { carts ->
                if (carts?.type != "invalid" && carts != null) {
                    carts.groups?.forEach { group ->
                        if (group != null) {
                            group.items?.forEach { item ->
                                val bundle = Bundle()
                                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, item?.name ?: "")
                                bundle.putString (
                                    FirebaseAnalytics.Param.ITEM_CATEGORY,
                                    getProductLineAndCategoryString(item?.productLine, item?.categoryName)
                                )
                                bundle.putString (FirebaseAnalytics.Param.ITEM_ID, item?.skuId ?: "")
                                // A missing priceNum adds 0.0, and the running sum is never
                                // rounded.
                                value += item?.priceNum?.toDouble() ?: 0.0
                                bundleArray = append(bundleArray, bundle)
                            }
                        }
                    }
                }
            }

            // A null possibility keeps the raw total; for example, items priced 100 and 50 with
            // possibility 0.5 give 75.0.
            value *= paymentPossibility?.toDouble() ?: 1.0

            params.putParcelableArray( FirebaseAnalytics.Param.ITEMS, bundleArray)
            params.putString(FirebaseAnalytics.Param.CURRENCY, "TWD")
            params.putDouble(FirebaseAnalytics.Param.VALUE, value)
            XLog.e("FirebaseEvent", "VIEW_CART params : " + params + "}")
            // Added after the log line, so the printed params omit cart_quantity, while the logged
            // event includes it.
            params.putInt("cart_quantity", count)
            mFirebaseAnalytics.logEvent (FirebaseAnalytics.Event.VIEW_CART, params)
        }

        /**
         * Items carry name, category and sku id, and value comes from the order's final amount
         * rather than from summed item prices.
         */
        fun snedFirebaseParamsBeginCheckout(checkoutInfo: CheckoutInfo) {
            var bundleArray = arrayOf<Bundle>()
            params = bundleOf()
            checkoutInfo.checkoutItems?.forEach { item ->
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, item.name)
                bundle.putString (
                    FirebaseAnalytics.Param.ITEM_CATEGORY,
                    getProductLineAndCategoryString(item.productLine, item.categoryName)
                )
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, item.skuId)
                bundleArray = append(bundleArray, bundle)
            }

            // A missing finalAmount defaults to 0.0, so value is then 0.0 whatever the
            // paymentPossibility.
            var value = checkoutInfo.priceDetail?.finalAmount?.toDouble() ?: 0.0
            value *= checkoutInfo.paymentPossibility ?: 1.0

            params.putParcelableArray(FirebaseAnalytics.Param.ITEMS, bundleArray)
            params.putString(FirebaseAnalytics.Param.CURRENCY, "TWD")
            params.putDouble(FirebaseAnalytics.Param.VALUE, value)
            XLog.e("FirebaseEvent", "BEGIN_CHECKOUT params : " + params)
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, params)
        }

        /**
         * orderId becomes the transaction id, and items are built from the tracking products with
         * the same three fields as at checkout; null products give an empty items array.
         */
        fun sendFirebasePurchase(orderId: String, orderSuccessTrackingInfoData: OrderSuccessTrackingInfoData) {
            var bundleArray = arrayOf<Bundle>()
            params = bundleOf()

            orderSuccessTrackingInfoData.products?.forEach { product ->
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, product.product_name)
                bundle.putString(
                    FirebaseAnalytics.Param.ITEM_CATEGORY,
                    getProductLineAndCategoryString(product.product_line, product.product_category)
                )
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, product.sku_id)
                bundleArray = append(bundleArray, bundle)
            }

            // A missing amount defaults to 0.0 and a missing possibility to 1.0. An amount of 1200
            // with no possibility reports 1200.0.
            val value = (orderSuccessTrackingInfoData.payment_amount?.toDouble() ?: 0.0) * (orderSuccessTrackingInfoData.payment_possibility ?: 1.0)
            params.putParcelableArray(FirebaseAnalytics.Param.ITEMS, bundleArray)
            params.putString(FirebaseAnalytics.Param.CURRENCY, "TWD")
            params.putString(FirebaseAnalytics.Param.TRANSACTION_ID, orderId)
            params.putDouble(FirebaseAnalytics.Param.VALUE, value)
            XLog.e("FirebaseEvent", "PURCHASE params : " + params)

            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, params)
        }

        /**
         * Joins the two parts with " > ", dropping a blank category and omitting the prefix for a
         * blank line: ("Books", "Novels") gives "Books > Novels", (null, "Novels") gives "Novels",
         * and ("Books", null) gives "Books > " with the separator kept.
         */
        private fun getProductLineAndCategoryString(productLine: String?, itemCategory: String?): String{
            var result = ""
            val prefix = if (!productLine.isNullOrBlank()) "$productLine > " else ""
            val category = if (itemCategory.isNullOrBlank()) "" else itemCategory

            result += "$prefix$category"
            return result
        }

        // Returns a copy of the array with the element added at the end
        @Suppress("UNCHECKED_CAST")
        private fun <T> append(arr: Array<T>, element: T): Array<T> {
            // copyOf with a larger size returns an Array<T?> padded with null, hence the unchecked
            // cast back once the new last slot is filled; each call copies the whole array, so
            // building n items costs n copies.
            val array = arr.copyOf(arr.size + 1)
            array[arr.size] = element
            return array as Array<T>
        }

        /**
         * BigDecimal(value) takes the double's exact binary value, so a half that the double
         * cannot represent exactly may round down; 2.675, stored just below 2.675, becomes 2.67.
         */
        private fun roundTo2DecimalPlaces(value: Double): Double {
            val bigDecimal = BigDecimal(value)
            return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
        }
    }
}
