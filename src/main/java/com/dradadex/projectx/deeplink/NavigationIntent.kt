/*
 * Models each navigation destination as one case of a closed hierarchy, and every case except one
 * wraps an Android Intent for that destination. Code elsewhere produces one of these values, and a
 * consumer branches on the case to decide what to launch. Because the hierarchy is sealed, a
 * Kotlin when expression used as an expression must cover every case or add an else branch, so
 * adding a case forces those branches to be updated. Unconfirmed is the only case that carries no
 * Intent.
 */
package com.dradadex.projectx.deeplink

import android.content.Intent

/**
 * Kotlin allows subclasses of a sealed class only in the same package and module, which lets the
 * compiler check when expressions for exhaustiveness. As data classes, the cases compare by their
 * wrapped Intent, and Intent does not override equals, so two values are equal only when they hold
 * the same Intent object.
 */
sealed class NavigationIntent {
    /**
     * Its field has the same name as the field in ToMyFavorite, but the two are separate types, so
     * a when branch that matches one never matches the other.
     */
    data class AddToMyFavoriteList(val myFavoriteIntent: Intent) : NavigationIntent()

    data class ToBrandsPage(val brandsPageIntent: Intent) : NavigationIntent()

    data class ToCampaigns(val campaignsIntent: Intent) : NavigationIntent()

    data class ToCart(val cartIntent: Intent) : NavigationIntent()

    data class ToCheckInGiftsPage(val checkInGiftsPageIntent: Intent) : NavigationIntent()

    data class ToCheckInPage(val checkInPageIntent: Intent) : NavigationIntent()

    data class ToCoupon(val couponIntent: Intent) : NavigationIntent()

    data class ToCustomService(val customServiceIntent: Intent) : NavigationIntent()

    data class ToCustomServiceTicket(val customServiceTicketIntent: Intent) : NavigationIntent()

    data class ToEventList(val eventListPageIntent: Intent) : NavigationIntent()

    data class ToFaq(val faqIntent: Intent) : NavigationIntent()

    data class ToFeedComments(val feedCommentsIntent: Intent) : NavigationIntent()

    data class ToFeeds(val feedsIntent: Intent) : NavigationIntent()

    data class ToFirstBuy(val firstBuyIntent: Intent) : NavigationIntent()

    data class ToFlashSale(val flashSaleIntent: Intent) : NavigationIntent()

    data class ToHistory(val historyIntent: Intent) : NavigationIntent()

    data class ToHotCategory(val hotCategoryIntent: Intent) : NavigationIntent()

    data class ToIndex(val indexIntent: Intent) : NavigationIntent()

    data class ToItem(val itemIntent: Intent) : NavigationIntent()

    data class ToKycVerify(val kycVerifyIntent: Intent) : NavigationIntent()

    data class ToLive(val liveIntent: Intent) : NavigationIntent()

    data class ToLiveList(val liveListIntent: Intent) : NavigationIntent()

    data class ToMainPage(val mainPageIntent: Intent) : NavigationIntent()

    data class ToMessageCenter(val messageCenterIntent: Intent) : NavigationIntent()

    data class ToMessageListPage(val messageListPageIntent: Intent) : NavigationIntent()

    data class ToMyCoupons(val myCouponsIntent: Intent) : NavigationIntent()

    data class ToMyFavorite(val myFavoriteIntent: Intent) : NavigationIntent()

    data class ToNewUser(val newUserIntent: Intent) : NavigationIntent()

    data class ToNotification(val notificationIntent: Intent) : NavigationIntent()

    data class ToNotificationSetting(val notificationSettingIntent: Intent) : NavigationIntent()

    data class ToOrder(val orderIntent: Intent) : NavigationIntent()

    data class ToOutside(val outsideIntent: Intent) : NavigationIntent()

    data class ToPoint(val pointIntent: Intent) : NavigationIntent()

    data class ToProductCategoryPage(val productCategoryPageIntent: Intent) : NavigationIntent()

    data class ToProductNewPage(val productNewPageIntent: Intent) : NavigationIntent()

    data class ToProductPopularPage(val productPopularPageIntent: Intent) : NavigationIntent()

    data class ToProductReviewPage(val productReviewPageIntent: Intent) : NavigationIntent()

    data class ToQaListPage(val qaListPageIntent: Intent) : NavigationIntent()

    data class ToRankLists(val rankListsIntent: Intent) : NavigationIntent()

    data class ToResetPwd(val resetPwdIntent: Intent) : NavigationIntent()

    data class ToSearch(val searchIntent: Intent) : NavigationIntent()

    data class ToSpecial(val specialIntent: Intent) : NavigationIntent()

    data class ToStore(val storePageIntent: Intent) : NavigationIntent()

    data class ToStoreReview(val storeReviewPageIntent: Intent) : NavigationIntent()

    data class ToSubscribeStore(val subscribeStoreIntent: Intent) : NavigationIntent()

    data class ToUserCenter(val userCenterIntent: Intent) : NavigationIntent()

    data class ToUserCenterSetting(val userCenterSettingIntent: Intent) : NavigationIntent()

    data class ToVouchers(val vouchersIntent: Intent) : NavigationIntent()

    data class ToWebView(val webViewIntent: Intent) : NavigationIntent()

    /**
     * This is a singleton with no payload, so every use is the same instance, and a consumer that
     * receives it gets no Intent from this value.
     */
    object Unconfirmed : NavigationIntent()

    /**
     * Unlike Unconfirmed, this case carries an Intent, so a consumer can tell the two unconfirmed
     * cases apart by whether an Intent is present.
     */
    data class UnconfirmedToWebView(val unconfirmedWebViewIntent: Intent) : NavigationIntent()
}
