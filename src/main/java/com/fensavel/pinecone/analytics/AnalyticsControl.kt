/*
 * Gathers the app's analytics calls into one object, covering page views, events, promotions,
 * impressions and ecommerce steps. Most methods forward to the GoogleAnalyticsManager singleton
 * with fixed category, action and label strings for the store pages. Several of them first return
 * without sending anything when checkEmptyNull flags a required argument. The checkout, remove and
 * purchase methods build a Product and ProductAction themselves and send them as one screen-view
 * hit on the APP_TRACKER tracker. logAdWordEvent reports a parameter map to the AdWords
 * remarketing reporter instead.
 */
package com.fensavel.pinecone.analytics

import android.content.Context
import android.text.TextUtils
import android.util.Log

import com.google.ads.conversiontracking.AdWordsRemarketingReporter
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.ecommerce.Product
import com.google.android.gms.analytics.ecommerce.ProductAction
import com.fensavel.pinecone.model.NewOrder
import com.fensavel.pinecone.model.ProductList
import com.fensavel.pinecone.util.FormCheckUtil.checkEmptyNull

object AnalyticsControl {

    @JvmStatic
    fun logPage(tag: String?) {
        GoogleAnalyticsManager.getInstance().setTracker(tag)
    }

    @JvmStatic
    fun viewPromotion(id: String?, name: String?, creative: String?) {
        GoogleAnalyticsManager.getInstance().viewPromotion(id, name, creative)
    }

    @JvmStatic
    fun clickPromotion(action: String?, id: String?, name: String?, creative: String?) {
        GoogleAnalyticsManager.getInstance().clickPromotion(action, id, name, creative)
    }

    @JvmStatic
    fun logEvent(tag: String?, action: String?) {
        GoogleAnalyticsManager.getInstance().setEventTracker(tag, action)
    }

    /**
     * Passes isBackground as false, so it sends the same hit as the four-argument Boolean overload
     * called with false.
     */
    @JvmStatic
    fun logEvent(tag: String?, action: String?, label: String?) {
        GoogleAnalyticsManager.getInstance().setEventTracker(tag, action, label, false)
    }

    @JvmStatic
    fun logEvent(tag: String?, action: String?, label: String?, isBackground: Boolean) {
        GoogleAnalyticsManager.getInstance().setEventTracker(tag, action, label, isBackground)
    }

    /**
     * A numeric fourth argument selects this overload and its setEventTracker counterpart, rather
     * than the Boolean one.
     */
    @JvmStatic
    fun logEvent(tag: String?, action: String?, label: String?, value: Long) {
        GoogleAnalyticsManager.getInstance().setEventTracker(tag, action, label, value)
    }

    @JvmStatic
    fun logAdWordEvent(context: Context?, page: String, productId: String, totalValue: String) {
        // A null context sends nothing; the reporter is given the application context, not the
        // caller's.
        if (context == null) return

        val map: MutableMap<String, Any> = HashMap()
        map["ecomm_pagetype"] = page
        // Only pages other than "home" and "other" carry a product id and total value, and each
        // only when non-empty. For example, page "product" with productId "A1" and an empty
        // totalValue sends just ecomm_pagetype and ecomm_prodid.
        if (page != "home" && page != "other") {
            if (!TextUtils.isEmpty(productId)) map["ecomm_prodid"] = productId
            if (!TextUtils.isEmpty(totalValue)) map["ecomm_totalvalue"] = totalValue
        }
        AdWordsRemarketingReporter.reportWithConversionId(
            context.applicationContext, "YOUR_ADWORDS_CONVERSION_ID",
            map
        )
    }

    @JvmStatic
    fun logMerchantCategoryBarClickEvent() {
        GoogleAnalyticsManager.getInstance().setEventTracker("商店頁分類篩選", "點擊")
    }

    @JvmStatic
    fun logMerchantCategoryItemSelectedEvent(categoryId: String?) {
        // Same category and action as logMerchantCategoryBarClickEvent; only the category id used
        // as the label tells the two events apart.
        GoogleAnalyticsManager.getInstance().setEventTracker("商店頁分類篩選", "點擊", categoryId)
    }

    @JvmStatic
    fun onMerchantFocusClicked() {
        GoogleAnalyticsManager.getInstance().setEventTracker("商店頁", "點擊注目商品")
    }

    @JvmStatic
    fun onMerchantHotSaleClicked(indexForTracking: Int) {
        // The index is written into the label, so indexForTracking 3 gives "第 3 個".
        GoogleAnalyticsManager.getInstance().setEventTracker(
            "商店頁",
            "點擊熱銷商品", "第 $indexForTracking 個"
        )
    }

    @JvmStatic
    fun onMerchantCategoriedProductClicked(indexForTracking: Int) {
        GoogleAnalyticsManager.getInstance().setEventTracker(
            "商店頁",
            "點擊分類商品", "第 $indexForTracking 個"
        )
    }

    @JvmStatic
    fun onMerchantInfoClicked() {
        GoogleAnalyticsManager.getInstance().setEventTracker("商店頁", "點擊", "商店詳情")
    }

    @JvmStatic
    fun onMerchantPageGoToReviewPageClicked() {
        GoogleAnalyticsManager.getInstance().setEventTracker("商店頁", "點擊", "商店評價")
    }

    @JvmStatic
    fun onMerchantPageHeaderShareClicked() {
        GoogleAnalyticsManager.getInstance().setEventTracker("商店頁", "點擊", "分享")
    }

    @JvmStatic
    fun onMerchantPageHeaderHomeClicked() {
        GoogleAnalyticsManager.getInstance().setEventTracker("商店頁", "點擊", "首頁")
    }

    @JvmStatic
    fun onMerchantPageHeaderSearchViewClicked() {
        GoogleAnalyticsManager.getInstance().setEventTracker("商店頁", "點擊", "搜尋框")
    }

    @JvmStatic
    fun doMerchantStoreSubscribe() {
        GoogleAnalyticsManager.getInstance().setEventTracker("商店頁", "加入關注")
    }

    @JvmStatic
    fun doMerchantStoreUnsubscribe() {
        GoogleAnalyticsManager.getInstance().setEventTracker("商店頁", "取消關注")
    }

    @JvmStatic
    fun onMerchantViewPagerTabLayoutSelected(tabLabel: String?) {
        // Returns early when checkEmptyNull flags the label. Any label other than the three listed
        // below sends nothing and logs nothing.
        if (checkEmptyNull(tabLabel)) return
        when (tabLabel) {
            "首頁" -> {
                Log.d("PagerTabLayoutSelected", "onTabSelected: 首頁")
                GoogleAnalyticsManager.getInstance().setEventTracker("商店頁", "點擊頁籤", "首頁")
            }
            "商品" -> {
                Log.d("PagerTabLayoutSelected", "onTabSelected: 商品")
                GoogleAnalyticsManager.getInstance().setEventTracker("商店頁", "點擊頁籤", "商品")
            }
            "分類" -> {
                Log.d("PagerTabLayoutSelected", "onTabSelected: 分類")
                GoogleAnalyticsManager.getInstance().setEventTracker("商店頁", "點擊頁籤", "分類")
            }
        }
    }

    fun onMerchantVideoModuleVideoPlayed() {
        GoogleAnalyticsManager.getInstance().setEventTracker("商店頁", "點擊自訂模組", "影片模組")
    }

    fun onMerchantFocusProductShowed() {
        // Sends an empty label with the Boolean flag set to true, through the same setEventTracker
        // overload that logEvent with isBackground uses.
        GoogleAnalyticsManager.getInstance().setEventTracker("商店頁", "顯示注目商品", "", true)
    }

    fun onMerchantCustomizedModuleShowed(
        moduleNameForTracking: String?,
        isNonInteraction: Boolean
    ) {
        GoogleAnalyticsManager.getInstance().setEventTracker(
            "商店頁", "顯示自訂模組",
            moduleNameForTracking, isNonInteraction
        )
    }

    /**
     * GA 追蹤顯示商店類型操作
     * @param pageNameForTracking 商店類型名稱
     * @param isNonInteraction 是否非互動事件
     */
    @JvmStatic
    fun onMerchantPageShowed(pageNameForTracking: String?, isNonInteraction: Boolean) {
        // The page name itself becomes the event category, with action "顯示" and an empty label.
        if (checkEmptyNull(pageNameForTracking)) return
        GoogleAnalyticsManager.getInstance().setEventTracker(
            pageNameForTracking, "顯示", "",
            isNonInteraction
        )
    }

    fun onMerchantCustomizedModuleClicked(labelForTracking: String?) {
        if (checkEmptyNull(labelForTracking)) return
        GoogleAnalyticsManager.getInstance().setEventTracker(
            "商店頁", "點擊自訂模組",
            labelForTracking
        )
    }

    fun onUnSubscribeStoreClicked() {
        GoogleAnalyticsManager.getInstance().setEventTracker("關注商店頁", "取消關注")
    }

    fun onSubscribedStoreListItemButtonClicked(
        actionForTracking: String?,
        labelForTracking: String?
    ) {
        // Action and label are both required; if either is flagged, no event is sent.
        if (checkEmptyNull(actionForTracking)) return
        if (checkEmptyNull(labelForTracking)) return
        GoogleAnalyticsManager.getInstance()
            .setEventTracker("關注商店頁", actionForTracking, labelForTracking)
    }

    fun onMerchantProductsSortTabClicked(category: String?, sortBy: String?) {
        if (checkEmptyNull(sortBy)) return
        // Maps the sort key to its display label. An unrecognised key still sends, labelled as the
        // default sort, and category is passed on unchecked.
        val sortName = when (sortBy) {
            "default" -> "綜合排序"
            "sale" -> "熱銷"
            "price" -> "價格"
            "rating" -> "好評"
            else -> "綜合排序"
        }
        GoogleAnalyticsManager.getInstance().setEventTracker(category, "點擊排序", sortName)
    }

    fun onMerchantProductListProductItemClicked(
        category: String?,
        sortBy: String?,
        productIndex: Int
    ) {
        if (checkEmptyNull(sortBy)) return
        // Uses the same mapping as the sort-tab method, then appends the index. For example,
        // sortBy "sale" with productIndex 4 gives "熱銷_4", and an unknown key with index 0 gives
        // "綜合排序_0".
        var sortName = when (sortBy) {
            "default" -> "綜合排序"
            "sale" -> "熱銷"
            "price" -> "價格"
            "rating" -> "好評"
            else -> "綜合排序"
        }

        sortName = "${sortName}_$productIndex"
        GoogleAnalyticsManager.getInstance().setEventTracker(category, "點擊商品", sortName)
    }

    fun onMerchantCategoryItemClicked(indexForTracking: String?) {
        if (checkEmptyNull(indexForTracking)) return
        GoogleAnalyticsManager.getInstance()
            .setEventTracker("商店分類頁", "點擊分類", indexForTracking)
    }

    fun onMerchantModuleContentScrolled(labelForTracking: String?) {
        if (checkEmptyNull(labelForTracking)) return
        GoogleAnalyticsManager.getInstance()
            .setEventTracker("商店頁", "滑動自訂模組", labelForTracking)
    }

    @JvmStatic
    fun onMerchantCategorySearchResultProductClicked(indexForTracking: String?) {
        if (checkEmptyNull(indexForTracking)) return
        GoogleAnalyticsManager.getInstance()
            .setEventTracker("商店分類頁", "點擊搜尋結果商品", indexForTracking)
    }

    @JvmStatic
    fun impression(screen: String?, productList: ProductList, position: Int, keyword: String?, list: String?, source: String?) {
        GoogleAnalyticsManager.getInstance().logImpression(screen, productList, position, keyword, list, source)
    }

    @JvmStatic
    fun clickImpression(list: String?, productList: ProductList, position: Int, keyword: String?, fromList: String?, source: String?) {
        GoogleAnalyticsManager.getInstance().clickImpression(list, productList, position, keyword, fromList, source)
    }

    /**
     * Checkout step of one product, sent with the order amount as the product price.
     */
    @JvmStatic
    fun logCheckout(displayId: String?, amount: Int) {
        // Only id and price are set: no name, quantity, list or source, unlike the order-based
        // overload.
        val product = Product().setId(displayId).setPrice(amount.toDouble())
        val builder = HitBuilders.ScreenViewBuilder()
            .addProduct(product)
            .setProductAction(ProductAction(ProductAction.ACTION_CHECKOUT))
        GoogleAnalyticsManager.getInstance().getTracker(GoogleAnalyticsManager.TrackerName.APP_TRACKER).send(builder.build())
    }

    /**
     * Checkout of the order's product, bound to the list named by tag.
     */
    @JvmStatic
    fun logCheckout(tag: String?, order: NewOrder?, trackingList: Int, trackingSource: Int) {
        // Checkout and remove differ only in the ProductAction type handed to
        // sendOrderProductAction.
        sendOrderProductAction(tag, order, ProductAction(ProductAction.ACTION_CHECKOUT), trackingList, trackingSource)
    }

    /**
     * The order's product left the checkout, bound to the list named by tag.
     */
    @JvmStatic
    fun logRemove(tag: String?, order: NewOrder?, trackingList: Int, trackingSource: Int) {
        sendOrderProductAction(tag, order, ProductAction(ProductAction.ACTION_REMOVE), trackingList, trackingSource)
    }

    /**
     * Each caller passes a new ProductAction, and this method writes the list and source onto it
     * before sending.
     */
    private fun sendOrderProductAction(tag: String?, order: NewOrder?, action: ProductAction, trackingList: Int, trackingSource: Int) {
        // Nothing is sent without an order.
        if (order == null) return
        val product = Product()
            .setId(order.display_id)
            .setName(order.product_name)
            .setBrand(order.merchant_name)
            .setCategory(order.category)
            .setPrice(order.package_lowest_price.toDouble())
            .setQuantity(order.quantity)
        // The coupon is attached only when checkEmptyNull does not flag it; otherwise the product
        // has no coupon field.
        if (!checkEmptyNull(order.coupon_code)) product.setCouponCode(order.coupon_code)
        action.setProductActionList(tag)
        // The list source joins the two ints with a hyphen: trackingList 3 and trackingSource 7
        // give "3-7".
        action.setProductListSource("$trackingList-$trackingSource")
        val builder = HitBuilders.ScreenViewBuilder().addProduct(product).setProductAction(action)
        // Sent as a screen-view hit carrying the product and action on APP_TRACKER, not through
        // setEventTracker.
        GoogleAnalyticsManager.getInstance().getTracker(GoogleAnalyticsManager.TrackerName.APP_TRACKER).send(builder.build())
    }

    /**
     * Purchase of one product: the order id is the transaction id and the amount its revenue.
     */
    @JvmStatic
    fun logPurchase(
        tag: String?, productId: String?, orderId: String?, productName: String?, merchantName: String?,
        amount: Int, packageLowestPrice: Int, quantity: Int, coupon: String?, isCreditCard: Boolean,
        trackingList: Int, trackingSource: Int
    ) {
        // The product price is the package's lowest price, while the action's revenue is the
        // amount argument. For example, price 200, quantity 2 and amount 350 report 200 per item
        // and 350 revenue.
        val product = Product()
            .setId(productId)
            .setName(productName)
            .setBrand(merchantName)
            .setPrice(packageLowestPrice.toDouble())
            .setQuantity(quantity)
        // isCreditCard true gives checkout option "creditcard"; false gives "other".
        val action = ProductAction(ProductAction.ACTION_PURCHASE)
            .setTransactionId(orderId)
            .setTransactionRevenue(amount.toDouble())
            .setCheckoutOptions(if (isCreditCard) "creditcard" else "other")
            .setProductActionList(tag)
            .setProductListSource("$trackingList-$trackingSource")
        // A coupon goes on both the product and the transaction; without one, neither gets a
        // coupon field.
        if (!checkEmptyNull(coupon)) {
            product.setCouponCode(coupon)
            action.setTransactionCouponCode(coupon)
        }
        val builder = HitBuilders.ScreenViewBuilder().addProduct(product).setProductAction(action)
        GoogleAnalyticsManager.getInstance().getTracker(GoogleAnalyticsManager.TrackerName.APP_TRACKER).send(builder.build())
    }

    @JvmStatic
    fun onMerchantSearchThisStoreProductClicked() {
        GoogleAnalyticsManager.getInstance().setEventTracker("商店搜尋頁", "點擊", "搜尋本店商品")
    }

    @JvmStatic
    fun onMerchantSearchAllProductClicked() {
        // Shares category and action with the this-store search above; only the label differs.
        GoogleAnalyticsManager.getInstance().setEventTracker("商店搜尋頁", "點擊", "搜尋全站商品")
    }

    @JvmStatic
    fun onMerchantSearchEmptyViewSearchAllClicked() {
        // A separate category from the store search page, so results-page clicks are counted apart
        // from search-page clicks.
        GoogleAnalyticsManager.getInstance().setEventTracker("商店搜尋結果頁", "點擊", "搜尋全站商品")
    }

    @JvmStatic
    fun onMyAccountPageNavigationBarClicked(label: String?) {
        // The label is passed on without the checkEmptyNull test that
        // onMerchantCustomizedModuleClicked applies.
        GoogleAnalyticsManager.getInstance().setEventTracker("我的帳戶頁", "點擊", label)
    }
}
