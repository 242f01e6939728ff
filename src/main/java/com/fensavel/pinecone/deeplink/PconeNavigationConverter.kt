/*
 * Declares one navigation call per deeplink destination. Each call takes a Context, an Intent
 * already built for that destination (such as the ones PconeHandleIntent returns) and a ref
 * string. The interface fixes only the pairing of destination and intent, and implementations
 * decide how the intent is used. Every ref defaults to an empty string except in nextToMyFavorite.
 */
package com.fensavel.pinecone.deeplink

import android.content.Context
import android.content.Intent

/** 依 Deeplink 導覽至各頁面 */
interface PconeNavigationConverter {
    fun nextToSubscribeStore(context: Context, subscribeStoreIntent: Intent, ref: String = "")
    fun nextToHistory(context: Context, historyIntent: Intent, ref: String = "")
    fun nextToUserCenter(context: Context, userCenterIntent: Intent, ref: String = "")
    fun nextToUserCenterSetting(context: Context, userCenterSettingIntent: Intent, ref: String = "")
    fun nextToNotificationSetting(context: Context, notificationSettingIntent: Intent, ref: String = "")

    /**
     * This ref has no default, so every caller must pass one explicitly.
     */
    fun nextToMyFavorite(context: Context, myFavoriteIntent: Intent, ref: String)
    fun nextToItemActivity(context: Context, intent: Intent, ref: String = "")
    fun nextToMyCoupons(context: Context, myCouponsIntent: Intent, ref: String = "")

    fun nextToWebView(context: Context, webViewIntent: Intent, ref: String = "")
    fun nextToOutside(context: Context, outsideIntent: Intent, ref: String = "")
    /**
     * Pairs with https links whose host ends in ".pcone.com.tw", unlike nextToWebView.
     */
    fun unconfirmedNextToWebView(context: Context, unconfirmedWebViewIntent: Intent, ref: String = "")
    fun goToCustomServicePage(context: Context, customServicePageIntent: Intent, ref: String = "")
    fun goToCustomServiceTicketPage(context: Context, customServiceTicketPageIntent: Intent, ref: String = "")
    fun goToMessageCenterPage(context: Context, messageCenterPageIntent: Intent, ref: String = "")
    fun goToMessageListPage(context: Context, messageListPageIntent: Intent, ref: String = "")
    fun goToEventListPage(context: Context, eventListPageIntent: Intent, ref: String = "")
    /**
     * Reached for product links whose first segment is numeric.
     */
    fun goToProductCategoryPage(context: Context, productCategoryPageIntent: Intent, ref: String = "")
    fun goToStorePage(context: Context, storePageIntent: Intent, ref: String = "")
    fun goToStoreReviewPage(context: Context, storeReviewIntent: Intent, ref: String = "")


    fun goToProductReviewPage(context: Context, productReviewPageIntent: Intent, ref: String = "")
    fun goToProductPopularPage(context: Context, productPopularPageIntent: Intent, ref: String = "")
    fun goToProductNewPage(context: Context, productNewPageIntent: Intent, ref: String = "")
    fun goToQaListPage(context: Context, qaListPageIntent: Intent, ref: String = "")

    fun goToBrandsPage(context: Context, brandsPageIntent: Intent,  ref: String = "")

    fun goToCheckInPage(context: Context, checkInPageIntent: Intent, ref: String = "")

    fun goToCheckInGiftsPage(context: Context, checkInGiftsPageIntent: Intent, ref: String = "")
    /**
     * Receives the main page intent, used for product/0 links or those with an empty host.
     */
    fun goToMainPage(context: Context, intent: Intent, ref: String = "")
}
