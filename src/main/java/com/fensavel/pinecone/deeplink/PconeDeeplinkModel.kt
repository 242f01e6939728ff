/*
 * Turns a deeplink Uri into a navigation action in three steps, each feeding the next.
 * handleDeeplink asks a parser built on the Uri a fixed series of yes/no questions and returns the
 * NavigationPage of the first one that is true. getIntent turns that page into a NavigationIntent
 * wrapping data that HandleIntentImp builds from the same Uri. navigationTo then hands the wrapped
 * data to the matching NavigationConverterImp method, which opens the page. The parser, intent
 * builder and converter are the three type arguments given to BaseDeeplinkModel, and a link that
 * matches no rule ends as Unconfirmed.
 */
package com.fensavel.pinecone.deeplink

import android.content.Context
import android.net.Uri

import com.dradadex.projectx.deeplink.BaseDeeplinkModel
import com.dradadex.projectx.deeplink.NavigationIntent
import com.dradadex.projectx.deeplink.NavigationPage
import com.dradadex.projectx.utils.XLog

/**
 * These key names are top-level and public, so other code can refer to them without going through
 * this class.
 */
const val NAVIGATE_TO = "navigateTo"
const val FRAGMENT_TYPE = "fragmentType"
const val REQUEST_CODE = "requestCode"

/**
 * Keeps the Uri in a mutable property: the parser reads its current value on every access, while
 * handleIntent keeps whatever value it had when first used.
 */
class PconeDeeplinkModel(var tempUri: Uri) : BaseDeeplinkModel<PconeDeeplinkParseImp, HandleIntentImp, NavigationConverterImp>(tempUri) {

    /**
     * This is a getter, not a stored value, so every read builds a new PconeDeeplinkParseImp from
     * tempUri. A single handleDeeplink call therefore builds one parser per rule it tests: up to
     * 32 when nothing matches.
     */
    override val deeplinkParse: PconeDeeplinkParseImp
        get() = PconeDeeplinkParseImp(tempUri)

    /**
     * Built once, on first access, from tempUri as it is at that moment; reassigning tempUri later
     * does not rebuild it.
     */
    override val handleIntent: HandleIntentImp
        by lazy { HandleIntentImp(tempUri) }

    /**
     * Created once, lazily, and takes no Uri; each navigationTo branch passes it the context, the
     * intent data and the ref.
     */
    override val navigationConverter: NavigationConverterImp
        by lazy { NavigationConverterImp() }

    /**
     * Tests the rules from top to bottom and returns the page of the first one that is true, so
     * order decides overlaps. A Uri for which both isStoreReviewPage and isStorePage return true
     * yields STORE_REVIEW, and one matching both isToUserCenterSetting and isToUserCenter yields
     * USER_CENTER_SETTING. When all 32 rules are false, the result is UNCONFIRMED.
     */
    override fun handleDeeplink(): NavigationPage {
        return when {
            deeplinkParse.isToMainPage() -> NavigationPage.MAIN
            deeplinkParse.isToItem() -> NavigationPage.ITEM
            deeplinkParse.isToOrder() -> NavigationPage.ORDER
            deeplinkParse.isToCart() -> NavigationPage.CART
            deeplinkParse.isToUserCenterSetting() -> NavigationPage.USER_CENTER_SETTING
            deeplinkParse.isToUserCenter() -> NavigationPage.USER_CENTER
            deeplinkParse.isToSubscribeStore() -> NavigationPage.SUBSCRIBE_STORE
            deeplinkParse.isToNotificationSetting() -> NavigationPage.NOTIFICATION_SETTING
            deeplinkParse.isToSearch() -> NavigationPage.SEARCH
            deeplinkParse.isStoreReviewPage() -> NavigationPage.STORE_REVIEW
            deeplinkParse.isStorePage() -> NavigationPage.STORE
            deeplinkParse.isBrandsPage() -> NavigationPage.BRANDS_PAGE
            deeplinkParse.isToHistory() -> NavigationPage.HISTORY
            deeplinkParse.isToMyFavorite() -> NavigationPage.MY_FAVORITE
            // Adding to the favorite list gets its own page here, although getIntent later builds
            // it from the same favorite data as MY_FAVORITE.
            deeplinkParse.isAddToMyFavoriteByDeeplink() -> NavigationPage.ADD_TO_MY_FAVORITE_LIST
            deeplinkParse.isToFlashSale() -> NavigationPage.FLASH_SALE
            deeplinkParse.isToEventList() -> NavigationPage.EVENT_LIST
            deeplinkParse.isToMyCoupons() -> NavigationPage.MY_COUPONS
            deeplinkParse.isToWebView() -> NavigationPage.WEB_VIEW
            deeplinkParse.isToCustomService() -> NavigationPage.CUSTOM_SERVICE
            deeplinkParse.isToCustomServiceTicket() -> NavigationPage.CUSTOM_SERVICE_TICKET
            deeplinkParse.isToMessageCenter() -> NavigationPage.MESSAGE_CENTER
            deeplinkParse.isToMessageListPage() -> NavigationPage.MESSAGE_LIST_PAGE
            deeplinkParse.isToCheckInPage() -> NavigationPage.CHECK_IN
            deeplinkParse.isToCheckInGiftsPage() -> NavigationPage.CHECK_IN_GIFTS
            deeplinkParse.isToProductCategory() -> NavigationPage.PRODUCT_CATEGORY
            deeplinkParse.isToQaList() -> NavigationPage.PRODUCT_QA_LIST
            deeplinkParse.isToProductReview() -> NavigationPage.PRODUCT_REVIEW
            deeplinkParse.isToProductPopular() -> NavigationPage.PRODUCT_POPULAR
            deeplinkParse.isToProductNew() -> NavigationPage.PRODUCT_NEW
            // isToOutside is tested before isToUnconfirmedWebView, so a link that matches both
            // goes to GoOutside.
            deeplinkParse.isToOutside() -> NavigationPage.GoOutside
            // This is the last rule before the fallback, so only a link that failed every earlier
            // test can reach UNCONFIRMED_TO_WEBVIEW.
            deeplinkParse.isToUnconfirmedWebView() -> NavigationPage.UNCONFIRMED_TO_WEBVIEW
            else -> NavigationPage.UNCONFIRMED
        }
    }

    /**
     * Each page calls its own HandleIntentImp getter, and only in the chosen branch, so the lazy
     * handleIntent is first created here if nothing touched it earlier. UNCONFIRMED and any page
     * not listed fall to else and become NavigationIntent.Unconfirmed, which wraps no
     * HandleIntentImp result.
     */
    override fun getIntent(page: NavigationPage): NavigationIntent  {
        return when(page) {
            NavigationPage.MAIN -> NavigationIntent.ToMainPage(handleIntent.getMainPageIntent())
            NavigationPage.ITEM -> NavigationIntent.ToItem(handleIntent.getItemIntent())
            NavigationPage.ORDER -> NavigationIntent.ToOrder(handleIntent.getOrderIntent())
            NavigationPage.CART -> NavigationIntent.ToCart(handleIntent.getCartIntent())
            NavigationPage.USER_CENTER -> NavigationIntent.ToUserCenter(handleIntent.getUserCenterIntent())
            NavigationPage.SUBSCRIBE_STORE -> NavigationIntent.ToSubscribeStore(handleIntent.getSubscribeStoreIntent())
            NavigationPage.NOTIFICATION_SETTING -> NavigationIntent.ToNotificationSetting(handleIntent.getNotificationSettingIntent())
            NavigationPage.USER_CENTER_SETTING -> NavigationIntent.ToUserCenterSetting(handleIntent.getUserCenterSettingIntent())
            NavigationPage.SEARCH -> NavigationIntent.ToSearch(handleIntent.getSearchIntent())
            NavigationPage.STORE_REVIEW -> NavigationIntent.ToStoreReview(handleIntent.getStoreReviewPageIntent())
            NavigationPage.STORE -> NavigationIntent.ToStore(handleIntent.getStorePageIntent())
            NavigationPage.BRANDS_PAGE -> NavigationIntent.ToBrandsPage(handleIntent.getBrandsPageIntent())
            NavigationPage.HISTORY -> NavigationIntent.ToHistory(handleIntent.getHistoryIntent())
            NavigationPage.MY_FAVORITE -> NavigationIntent.ToMyFavorite(handleIntent.getMyFavoriteIntent())
            // Reuses getMyFavoriteIntent, the same data that MY_FAVORITE uses; only the wrapper
            // type AddToMyFavoriteList differs.
            NavigationPage.ADD_TO_MY_FAVORITE_LIST -> NavigationIntent.AddToMyFavoriteList(handleIntent.getMyFavoriteIntent())
            NavigationPage.FLASH_SALE -> NavigationIntent.ToFlashSale(handleIntent.getFlashSaleIntent())
            NavigationPage.EVENT_LIST -> NavigationIntent.ToEventList(handleIntent.getEventListIntent())
            NavigationPage.MY_COUPONS -> NavigationIntent.ToMyCoupons(handleIntent.getMyCouponsIntent())
            NavigationPage.WEB_VIEW -> NavigationIntent.ToWebView(handleIntent.getWebViewIntent())
            NavigationPage.CUSTOM_SERVICE -> NavigationIntent.ToCustomService(handleIntent.getCustomServiceIntent())
            NavigationPage.CUSTOM_SERVICE_TICKET -> NavigationIntent.ToCustomServiceTicket(handleIntent.getCustomServiceTicketIntent())
            NavigationPage.MESSAGE_CENTER -> NavigationIntent.ToMessageCenter(handleIntent.getMessageCenterIntent())
            NavigationPage.MESSAGE_LIST_PAGE -> NavigationIntent.ToMessageListPage(handleIntent.getMessageListPageIntent())
            NavigationPage.CHECK_IN -> NavigationIntent.ToCheckInPage(handleIntent.getCheckInPageIntent())
            NavigationPage.CHECK_IN_GIFTS -> NavigationIntent.ToCheckInGiftsPage(handleIntent.getCheckInGiftsPageIntent())
            NavigationPage.PRODUCT_CATEGORY -> NavigationIntent.ToProductCategoryPage(handleIntent.getProductCategoryIntent())
            NavigationPage.PRODUCT_QA_LIST -> NavigationIntent.ToQaListPage(handleIntent.getQaListPageIntent())
            NavigationPage.PRODUCT_REVIEW -> NavigationIntent.ToProductReviewPage(handleIntent.getProductReviewPageIntent())
            NavigationPage.PRODUCT_POPULAR -> NavigationIntent.ToProductPopularPage(handleIntent.getProductPopularPageIntent())
            NavigationPage.PRODUCT_NEW -> NavigationIntent.ToProductNewPage(handleIntent.getProductNewPageIntent())
            NavigationPage.GoOutside -> NavigationIntent.ToOutside(handleIntent.getOutsideIntent())
            // This uses getUnconfirmedWebViewIntent, a getter separate from getWebViewIntent,
            // which serves WEB_VIEW.
            NavigationPage.UNCONFIRMED_TO_WEBVIEW -> NavigationIntent.UnconfirmedToWebView(handleIntent.getUnconfirmedWebViewIntent())
            else -> NavigationIntent.Unconfirmed
        }
    }

    /**
     * Logs the intent and ref under tag, then checks the intent's runtime type and calls the
     * matching converter method with the value that wrapper holds. No branch tests for
     * NavigationIntent.Unconfirmed and the when has no else, so an intent of any type not tested
     * below is only logged and opens nothing.
     */
    override fun navigationTo(context: Context, navigationIntent: NavigationIntent, ref: String?) {
        XLog.i(
                tag, "navigationTo, navigationIntent=$navigationIntent, ref=$ref"
        )

        // The page converters take a non-null ref; a missing one is sent as "".
        val refOrEmpty = ref ?: ""
        // The when has no subject, so each branch is a separate is-check. The smart cast after a
        // true check lets that branch read the subtype's field directly, for example
        // mainPageIntent on ToMainPage.
        when {
            // Only the main page goes through goToMainPage; the other branches use nextTo or goTo
            // methods named for their own page.
            navigationIntent is NavigationIntent.ToMainPage-> navigationConverter.goToMainPage(context, navigationIntent.mainPageIntent, refOrEmpty)
            navigationIntent is NavigationIntent.ToItem -> navigationConverter.nextToItemActivity(context, navigationIntent.itemIntent, refOrEmpty)
            navigationIntent is NavigationIntent.ToOrder -> navigationConverter.nextToOrder(context, navigationIntent.orderIntent, refOrEmpty)
            navigationIntent is NavigationIntent.ToCart -> navigationConverter.nextToCart(context, navigationIntent.cartIntent, refOrEmpty)
            navigationIntent is NavigationIntent.ToUserCenter -> navigationConverter.nextToUserCenter(context, navigationIntent.userCenterIntent, refOrEmpty)
            navigationIntent is NavigationIntent.ToSubscribeStore -> navigationConverter.nextToSubscribeStore(context, navigationIntent.subscribeStoreIntent, refOrEmpty)
            navigationIntent is NavigationIntent.ToNotificationSetting -> navigationConverter.nextToNotificationSetting(context, navigationIntent.notificationSettingIntent, refOrEmpty)
            navigationIntent is NavigationIntent.ToUserCenterSetting -> navigationConverter.nextToUserCenterSetting(context, navigationIntent.userCenterSettingIntent, refOrEmpty)
            navigationIntent is NavigationIntent.ToSearch -> navigationConverter.nextToSearch(context, navigationIntent.searchIntent, refOrEmpty)
            navigationIntent is NavigationIntent.ToStoreReview -> navigationConverter.goToStoreReviewPage(context, navigationIntent.storeReviewPageIntent, refOrEmpty)
            navigationIntent is NavigationIntent.ToStore -> navigationConverter.goToStorePage(context, navigationIntent.storePageIntent, refOrEmpty)
            navigationIntent is NavigationIntent.ToBrandsPage -> navigationConverter.goToBrandsPage(context, navigationIntent.brandsPageIntent, refOrEmpty)
            navigationIntent is NavigationIntent.ToHistory -> navigationConverter.nextToHistory(context, navigationIntent.historyIntent, refOrEmpty)
            navigationIntent is NavigationIntent.ToMyFavorite -> navigationConverter.nextToMyFavorite(context, navigationIntent.myFavoriteIntent, refOrEmpty)
            // Adding to the favorite list opens the same favorite page as ToMyFavorite, through
            // the same converter method and with the same kind of data.
            navigationIntent is NavigationIntent.AddToMyFavoriteList -> navigationConverter.nextToMyFavorite(context, navigationIntent.myFavoriteIntent, refOrEmpty)
            navigationIntent is NavigationIntent.ToFlashSale -> navigationConverter.nextToFlashSale(context, navigationIntent.flashSaleIntent, refOrEmpty)
            navigationIntent is NavigationIntent.ToEventList -> navigationConverter.goToEventListPage(context, navigationIntent.eventListPageIntent, refOrEmpty)
            navigationIntent is NavigationIntent.ToMyCoupons -> navigationConverter.nextToMyCoupons(context, navigationIntent.myCouponsIntent, refOrEmpty)
            navigationIntent is NavigationIntent.ToWebView -> navigationConverter.nextToWebView(context, navigationIntent.webViewIntent, refOrEmpty)
            navigationIntent is NavigationIntent.ToCustomService -> navigationConverter.goToCustomServicePage(context, navigationIntent.customServiceIntent, refOrEmpty)
            navigationIntent is NavigationIntent.ToCustomServiceTicket -> navigationConverter.goToCustomServiceTicketPage(context, navigationIntent.customServiceTicketIntent, refOrEmpty)
            navigationIntent is NavigationIntent.ToMessageCenter -> navigationConverter.goToMessageCenterPage(context, navigationIntent.messageCenterIntent, refOrEmpty)
            navigationIntent is NavigationIntent.ToMessageListPage -> navigationConverter.goToMessageListPage(context, navigationIntent.messageListPageIntent, refOrEmpty)
            navigationIntent is NavigationIntent.ToCheckInPage -> navigationConverter.goToCheckInPage(context, navigationIntent.checkInPageIntent, refOrEmpty)
            navigationIntent is NavigationIntent.ToCheckInGiftsPage -> navigationConverter.goToCheckInGiftsPage(context, navigationIntent.checkInGiftsPageIntent, refOrEmpty)
            navigationIntent is NavigationIntent.ToProductCategoryPage -> navigationConverter.goToProductCategoryPage(context, navigationIntent.productCategoryPageIntent, refOrEmpty)
            navigationIntent is NavigationIntent.ToQaListPage -> navigationConverter.goToQaListPage(context, navigationIntent.qaListPageIntent, refOrEmpty)
            navigationIntent is NavigationIntent.ToProductReviewPage -> navigationConverter.goToProductReviewPage(context, navigationIntent.productReviewPageIntent, refOrEmpty)
            navigationIntent is NavigationIntent.ToProductPopularPage -> navigationConverter.goToProductPopularPage(context, navigationIntent.productPopularPageIntent, refOrEmpty)
            navigationIntent is NavigationIntent.ToProductNewPage -> navigationConverter.goToProductNewPage(context, navigationIntent.productNewPageIntent, refOrEmpty)
            // Outside links keep their own converter method, nextToOutside, instead of sharing one
            // with the web-view branches.
            navigationIntent is NavigationIntent.ToOutside -> navigationConverter.nextToOutside(context, navigationIntent.outsideIntent, refOrEmpty)
            // Unconfirmed links that were still judged to be web-view targets go through
            // unconfirmedNextToWebView, a converter method separate from nextToWebView.
            navigationIntent is NavigationIntent.UnconfirmedToWebView -> navigationConverter.unconfirmedNextToWebView(context, navigationIntent.unconfirmedWebViewIntent, refOrEmpty)
        }
    }

    companion object {
        /**
         * Log tag used by navigationTo.
         */
        const val tag = "DeeplinkModel"
    }
}
