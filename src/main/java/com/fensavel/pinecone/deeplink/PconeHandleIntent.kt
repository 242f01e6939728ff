package com.fensavel.pinecone.deeplink

import android.content.Intent

//提供各功能頁面的Intent
interface PconeHandleIntent {
    /**
     * Each property serves one route check in PconeDeeplinkParseImp, e.g. itemIntent for isToItem.
     */
    val mainPageIntent: Intent
    val subscribeStoreIntent: Intent
    val storeReviewPageIntent: Intent
    val storePageIntent: Intent
    val historyIntent: Intent
    val myFavoriteIntent: Intent
    val itemIntent: Intent
    val customServiceIntent: Intent
    val customServiceTicketIntent: Intent
    val messageCenterIntent: Intent
    val messageListPageIntent: Intent
    val eventListIntent: Intent
    /**
     * No check in PconeDeeplinkParseImp pairs with orderIntent.
     */
    val orderIntent: Intent
    val productCategoryIntent: Intent

    val productNewPageIntent: Intent
    val productPopularPageIntent: Intent
    val productReviewPageIntent: Intent
    val qaListPageIntent: Intent
    val webViewIntent: Intent
    val outsideIntent: Intent
    val myCouponsIntent: Intent
    val brandsPageIntent: Intent
    val checkInPageIntent: Intent
    val checkInGiftsPageIntent: Intent

    val notificationSettingIntent: Intent
    val userCenterIntent: Intent
    val userCenterSettingIntent: Intent
    /**
     * This serves https links on ".pcone.com.tw" hosts. webViewIntent serves "web/link".
     */
    val unconfirmedWebViewIntent: Intent
}
