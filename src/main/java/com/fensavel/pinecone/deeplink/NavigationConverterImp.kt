/*
 * Routes each deep-link destination to a screen. Most destinations go through the two private
 * launch overloads. The first wraps ref in a Bundle under dejavu_ref. The second marks the intent
 * for a new task when needed and starts the target through KtIntentUtil with R.anim.fade_in and
 * R.anim.fade_out. Other destinations are handed to KTActivityNavigator helpers, the deeplink
 * manager or PineCone, some without ref. BaseNavigationConverter methods not overridden here are
 * delegated to a BaseNavigationConverterImp.
 */
package com.fensavel.pinecone.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.dradadex.projectx.deeplink.BaseNavigationConverter
import com.dradadex.projectx.deeplink.BaseNavigationConverterImp
import com.dradadex.projectx.reviewlist.XReviewListActivity
import com.dradadex.projectx.utils.Constants
import com.fensavel.pinecone.R
import com.fensavel.pinecone.page.checkin.KTCheckInActivity
import com.fensavel.pinecone.page.checkin.KTCheckInGiftsActivity
import com.fensavel.pinecone.page.collections.KTCollectionListActivity
import com.fensavel.pinecone.page.coupons.KTCouponsActivity
import com.fensavel.pinecone.page.customservice.CustomerServiceActivity
import com.fensavel.pinecone.page.customservice.KTTicketReplyActivity
import com.fensavel.pinecone.page.events.KTEventListActivity
import com.fensavel.pinecone.page.general.KTCatProductListActivity
import com.fensavel.pinecone.page.general.PineCone
import com.fensavel.pinecone.page.item.PconeItemActivity
import com.fensavel.pinecone.page.message.KTMessageListActivity
import com.fensavel.pinecone.page.more_product_list.MoreProductListActivity
import com.fensavel.pinecone.page.product_event_webview.KTProductEventActivity
import com.fensavel.pinecone.page.usercenter.KTNotifySettingActivity
import com.fensavel.pinecone.page.usercenter.KTxUserCenterActivity
import com.fensavel.pinecone.util.KTActivityNavigator
import com.fensavel.pinecone.util.KtIntentUtil

/**
 * Opens the app page of each deep link with the intent HandleIntentImp built for it; the intent's
 * own extras win over the ref added here. The ProjectX pages (search, flash sale, order, cart,
 * KYC, vouchers) are opened by BaseNavigationConverterImp.
 */
class NavigationConverterImp : PconeNavigationConverter, BaseNavigationConverter by BaseNavigationConverterImp() {

    override fun goToMainPage(context: Context, intent: Intent, ref: String) {
        // Only ref is passed on; the deeplink manager opens the main page, not this intent.
        PineCone.deeplinkManager.goMainPage(context, ref)
    }

    override fun nextToItemActivity(context: Context, intent: Intent, ref: String) {
        // Unlike the other pages, the item page gets ref under the key ref instead of dejavu_ref,
        // and it starts with Constants.FLAG_INTENT_TO_ITEM as its request code.
        launch(context, PconeItemActivity::class.java, intent, bundleOf("ref" to ref), Constants.FLAG_INTENT_TO_ITEM)
    }

    override fun nextToUserCenter(context: Context, userCenterIntent: Intent, ref: String) {
        launch(context, KTxUserCenterActivity::class.java, userCenterIntent, ref)
    }

    /**
     * Same rule as the account settings entry: logged-in users get the settings page, everyone
     * else the login page.
     */
    override fun nextToUserCenterSetting(context: Context, userCenterSettingIntent: Intent, ref: String) {
        PineCone.getInstance(context).openSettingsPage(context, ref)
    }

    override fun nextToSubscribeStore(context: Context, subscribeStoreIntent: Intent, ref: String) {
        // Subscribed stores, history and favourites all open KTCollectionListActivity; only the
        // intent passed in differs between the three.
        launch(context, KTCollectionListActivity::class.java, subscribeStoreIntent, ref)
    }

    override fun nextToHistory(context: Context, historyIntent: Intent, ref: String) {
        launch(context, KTCollectionListActivity::class.java, historyIntent, ref)
    }

    override fun nextToMyFavorite(context: Context, myFavoriteIntent: Intent, ref: String) {
        launch(context, KTCollectionListActivity::class.java, myFavoriteIntent, ref)
    }

    override fun nextToNotificationSetting(context: Context, notificationSettingIntent: Intent, ref: String) {
        launch(context, KTNotifySettingActivity::class.java, notificationSettingIntent, ref)
    }

    override fun nextToMyCoupons(context: Context, myCouponsIntent: Intent, ref: String) {
        launch(context, KTCouponsActivity::class.java, myCouponsIntent, ref)
    }

    /**
     * A web/link without a url parameter opens nothing.
     */
    override fun nextToWebView(context: Context, webViewIntent: Intent, ref: String) {
        // isNullOrBlank also rejects a whitespace-only url, so url=" " returns here just like a
        // missing extra.
        if (webViewIntent.getStringExtra("url").isNullOrBlank()) return
        launch(context, KTProductEventActivity::class.java, webViewIntent, ref)
    }

    override fun unconfirmedNextToWebView(context: Context, unconfirmedWebViewIntent: Intent, ref: String) {
        // Unlike nextToWebView, there is no url check: the page opens with whatever the intent
        // holds.
        launch(context, KTProductEventActivity::class.java, unconfirmedWebViewIntent, ref)
    }

    override fun nextToOutside(context: Context, outsideIntent: Intent, ref: String) {
        // ref is not passed on; the browser gets the intent itself, with the new-task flag added
        // when context is not an Activity.
        KTActivityNavigator.launchBrowser(context, outsideIntent.withNewTaskIfNeeded(context))
    }

    override fun goToCustomServicePage(context: Context, customServicePageIntent: Intent, ref: String) {
        launch(context, CustomerServiceActivity::class.java, customServicePageIntent, ref)
    }

    /**
     * A link naming a ticket opens that ticket's thread; otherwise the ticket list (of the order,
     * when order_id is given).
     */
    override fun goToCustomServiceTicketPage(context: Context, customServiceTicketPageIntent: Intent, ref: String) {
        // A blank ticket_id, such as an empty string, counts as missing and leads to the list.
        if (customServiceTicketPageIntent.getStringExtra("ticket_id").isNullOrBlank()) {
            KTActivityNavigator.launchTicketListActivity(context, customServiceTicketPageIntent.withNewTaskIfNeeded(context))
        } else {
            // 1007 goes to KtIntentUtil as the request code of the thread page.
            launch(context, KTTicketReplyActivity::class.java, customServiceTicketPageIntent, ref, 1007)
        }
    }

    override fun goToMessageCenterPage(context: Context, messageCenterPageIntent: Intent, ref: String) {
        // The message center is opened by KTActivityNavigator with the intent alone; ref does not
        // reach it.
        KTActivityNavigator.launchMessageCenterActivity(context, messageCenterPageIntent.withNewTaskIfNeeded(context))
    }

    override fun goToMessageListPage(context: Context, messageListPageIntent: Intent, ref: String) {
        launch(context, KTMessageListActivity::class.java, messageListPageIntent, ref)
    }

    override fun goToEventListPage(context: Context, eventListPageIntent: Intent, ref: String) {
        launch(context, KTEventListActivity::class.java, eventListPageIntent, ref)
    }

    override fun goToProductCategoryPage(context: Context, productCategoryPageIntent: Intent, ref: String) {
        // Constants.FLAG_ITEM_TO_CATEGORY is passed as the request code.
        launch(context, KTCatProductListActivity::class.java, productCategoryPageIntent, ref, Constants.FLAG_ITEM_TO_CATEGORY)
    }

    override fun goToStorePage(context: Context, storePageIntent: Intent, ref: String) {
        // The intent goes to launchMerchantActivity as given, without withNewTaskIfNeeded, and ref
        // goes as a named argument.
        KTActivityNavigator.launchMerchantActivity(context, storePageIntent, ref = ref)
    }

    override fun goToStoreReviewPage(context: Context, storeReviewIntent: Intent, ref: String) {
        // Neither ref nor a new-task flag is added for the store review page.
        KTActivityNavigator.launchMerchantReviewActivity(context, storeReviewIntent)
    }

    override fun goToProductReviewPage(context: Context, productReviewPageIntent: Intent, ref: String) {
        // The review list is a ProjectX activity but is still launched here, with
        // Constants.FLAG_ITEM_TO_REVIEW as its request code.
        launch(context, XReviewListActivity::class.java, productReviewPageIntent, ref, Constants.FLAG_ITEM_TO_REVIEW)
    }

    override fun goToProductPopularPage(context: Context, productPopularPageIntent: Intent, ref: String) {
        // Popular and new products share MoreProductListActivity; only the intent passed in
        // differs.
        launch(context, MoreProductListActivity::class.java, productPopularPageIntent, ref)
    }

    override fun goToProductNewPage(context: Context, productNewPageIntent: Intent, ref: String) {
        launch(context, MoreProductListActivity::class.java, productNewPageIntent, ref)
    }

    override fun goToQaListPage(context: Context, qaListPageIntent: Intent, ref: String) {
        // The Q&A list goes to KTActivityNavigator with the intent unchanged and no ref.
        KTActivityNavigator.launchProductTicketActivity(context, qaListPageIntent)
    }

    override fun goToBrandsPage(context: Context, brandsPageIntent: Intent, ref: String) {
        // Brands get the new-task flag when needed, but no ref.
        KTActivityNavigator.launchBrandProductListActivity(context, brandsPageIntent.withNewTaskIfNeeded(context))
    }

    override fun goToCheckInPage(context: Context, checkInPageIntent: Intent, ref: String) {
        // Check-in and its gifts page take the default path: a dejavu_ref extra and no request
        // code.
        launch(context, KTCheckInActivity::class.java, checkInPageIntent, ref)
    }

    override fun goToCheckInGiftsPage(context: Context, checkInGiftsPageIntent: Intent, ref: String) {
        launch(context, KTCheckInGiftsActivity::class.java, checkInGiftsPageIntent, ref)
    }

    private fun launch(context: Context, target: Class<*>, intent: Intent, ref: String, requestCode: Int? = null) {
        // Because requestCode defaults to null, the target starts without a request code unless a
        // caller names one.
        launch(context, target, intent, bundleOf("dejavu_ref" to ref), requestCode)
    }

    /**
     * requestCode only applies when context is an Activity (see KtIntentUtil).
     */
    private fun launch(context: Context, target: Class<*>, intent: Intent, extras: Bundle, requestCode: Int?) {
        // Every page started through here passes R.anim.fade_in and R.anim.fade_out. The extras
        // are the Bundle the caller built, e.g. dejavu_ref=ref, or ref=ref for the item page.
        KtIntentUtil.launchActivity(
            context, target, intent.withNewTaskIfNeeded(context), extras,
            null, null, requestCode, R.anim.fade_in, R.anim.fade_out
        )
    }

    /**
     * Deep links can arrive with the application context, which can only start an activity in a
     * new task.
     */
    private fun Intent.withNewTaskIfNeeded(context: Context): Intent {
        // addFlags changes the caller's intent in place and the same object is returned, so the
        // flag stays on it afterwards; an Activity context leaves the intent untouched.
        if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return this
    }
}
