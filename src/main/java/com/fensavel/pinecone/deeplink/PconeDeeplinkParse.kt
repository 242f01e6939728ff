/*
 * Declares the yes/no questions a deeplink parser answers about one link, each saying whether the
 * link points to a certain kind of page. PconeDeeplinkModel.handleDeeplink asks such questions in
 * a fixed order and takes the first true answer.
 */
package com.fensavel.pinecone.deeplink

interface PconeDeeplinkParse {
    fun isToItem(): Boolean
    fun isToMainPage(): Boolean
    fun isToUserCenterSetting(): Boolean
    fun isToUserCenter(): Boolean
    fun isToSubscribeStore(): Boolean
    fun isToNotificationSetting(): Boolean
    fun isToHistory(): Boolean
    fun isToMyFavorite(): Boolean
    fun isAddToMyFavoriteByDeeplink(): Boolean
    fun isToEventList(): Boolean
    fun isToMyCoupons(): Boolean
    fun isToWebView(): Boolean
    fun isToCustomService(): Boolean
    fun isToCustomServiceTicket(): Boolean
    fun isToMessageCenter(): Boolean
    fun isToMessageListPage(): Boolean
    fun isToCheckInPage(): Boolean
    fun isToCheckInGiftsPage(): Boolean
    fun isToProductCategory(): Boolean
    fun isToQaList(): Boolean
    fun isToProductReview(): Boolean
    fun isToProductPopular(): Boolean
    fun isToProductNew(): Boolean
    fun isToOutside(): Boolean

    fun isStoreReviewPage(): Boolean
    fun isStorePage() : Boolean
    fun isBrandsPage(): Boolean

    /**
     * handleDeeplink tests this one last, just before its UNCONFIRMED fallback.
     */
    fun isToUnconfirmedWebView(): Boolean
}
