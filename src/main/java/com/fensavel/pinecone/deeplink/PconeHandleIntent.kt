package com.fensavel.pinecone.deeplink

import android.content.Intent

//提供各功能頁面的Intent
interface PconeHandleIntent {
    /**
     * Each function serves one route check in PconeDeeplinkParseImp, e.g. getItemIntent for isToItem.
     */
    fun getMainPageIntent(): Intent
    fun getSubscribeStoreIntent(): Intent
    fun getStoreReviewPageIntent(): Intent
    fun getStorePageIntent(): Intent
    fun getHistoryIntent(): Intent
    fun getMyFavoriteIntent(): Intent
    fun getItemIntent(): Intent
    fun getCustomServiceIntent(): Intent
    fun getCustomServiceTicketIntent(): Intent
    fun getMessageCenterIntent(): Intent
    fun getMessageListPageIntent(): Intent
    fun getEventListIntent(): Intent
    /**
     * No check in PconeDeeplinkParseImp pairs with getOrderIntent.
     */
    fun getOrderIntent(): Intent
    fun getProductCategoryIntent(): Intent

    fun getProductNewPageIntent(): Intent
    fun getProductPopularPageIntent(): Intent
    fun getProductReviewPageIntent(): Intent
    fun getQaListPageIntent(): Intent
    fun getWebViewIntent(): Intent
    fun getOutsideIntent(): Intent
    fun getMyCouponsIntent(): Intent
    fun getBrandsPageIntent(): Intent
    fun getCheckInPageIntent(): Intent
    fun getCheckInGiftsPageIntent(): Intent

    fun getNotificationSettingIntent(): Intent
    fun getUserCenterIntent(): Intent
    fun getUserCenterSettingIntent(): Intent
    /**
     * This serves https links on ".pcone.com.tw" hosts. getWebViewIntent serves "web/link".
     */
    fun getUnconfirmedWebViewIntent(): Intent
}
