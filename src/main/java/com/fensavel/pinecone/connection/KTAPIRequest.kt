/*
 * Builds and queues HTTP requests for an e-commerce backend, and holds the URL table the rest of
 * the app reads. Everything lives in one companion object: most endpoint URLs are getters that
 * join prefixSite or prefixSiteProjectX with a path, so assigning those vars redirects every later
 * request built from them. Each request method checks the network, picks an error listener, and
 * fills a string map of form parameters from its arguments, stored FCM tokens and cookies read
 * through PineCone. It then wraps the map in a CustomRequest and hands it to PineCone's queue
 * under a string tag, the same string the matching cancel call must use. Results arrive only
 * through the Volley listeners; the Boolean each method returns only says whether a request was
 * queued.
 */
package com.fensavel.pinecone.connection

import android.content.Context
import android.util.Log
import com.android.volley.Request
import com.android.volley.Response
import com.fensavel.pinecone.model.Constant
import com.fensavel.pinecone.page.general.PineCone
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.NetworkUtil
import com.fensavel.pinecone.util.PconePersistentDbRepository
import org.json.JSONObject

/**
 * Has no instance state; every member sits in the companion object, so callers reach them as
 * KTAPIRequest.member and all share one prefixSite and one prefixSiteProjectX.
 */
class KTAPIRequest {
    companion object {
        /**
         * Log tag used by the fallback error listeners that the request methods build when the
         * caller passes no error listener.
         */
        const val tag = "KTAPIRequest"
        /**
         * Read only by allowHttps; declared as a true val, so allowHttps never reaches
         * HttpsTrustManager while this stays true.
         */
        val isRelease = true

        /**
         * Form parameter keys: each string is the exact key the server receives, so renaming a
         * value changes the request body, not just Kotlin code.
         */
        private val tagAid = "aid"
        private val tagSid = "sid"
        private val tagEmail = "email"
        private val tagUserName = "username"
        private val tagAndroid = "Android"
        private val tagSystem = "system"
        private val tagPromotion = "promotion"
        private val tagOrder = "order"
        private val tagFrom = "from"
        private val tagApp = "app"
        private val tagAppVersion = "app_version"
        private val tagEmailSubscribe = "email_subscribe"
        private val tagOSVersion = "os_version"
        private val tagPhoneModel = "phone_model"
        private val tagFCMToken = "fcm_token"
        private val tagOldToken = "old_token"
        private val tagDeviceHash = "device_hash"

        private val tagRid = "RID"
        private val tagClickId = "Click_ID"

        const val X_PRODUCTION_HOST: String = "xapi.store.example"
        const val PCONE_PRODUCTION_HOST: String = "www.shop.example"
        const val PCONE_X_STAGE_HOST: String = "x-stage.store.example"
        const val PCONE_TEST_WEB_FENSAVEL_HOST: String = "test-web.devteam.example"
        const val X_PRE_PRODUCTION_HOST: String = "pp-xapi.store.example"
        const val PCONE_TEST_HOST: String = "x-vendor.tdev.store.example"
        const val PCONE_X_STAGE_SITE: String = "https://$PCONE_X_STAGE_HOST"
        const val PCONE_X_TEST_WEB_FENSAVEL_SITE: String = "https://$PCONE_TEST_WEB_FENSAVEL_HOST"
        /**
         * Default value of prefixSite and the fixed base of getUserConfigUrl.
         */
        const val RELEASE_SITE: String = "https://$PCONE_PRODUCTION_HOST"

        /**
         * Bare host names with no scheme, unlike the *_SITE constants, so they cannot be assigned
         * to prefixSite as they are: every URL getter appends a path starting with "/" directly to
         * that base.
         */
        const val X_STAGE_HOST = "stage-xapi.store.example"
        const val X_SERVER_TEST_HOST = "x-server-test.store.example"

        /**
         * Same shape as RELEASE_SITE, scheme plus host with no trailing slash, which is the form
         * prefixSite must have for the "/api/..." paths to join correctly.
         */
        const val TEST_SITE: String = "https://$PCONE_TEST_HOST"

        /**
         * Base for the getters that read prefixSiteProjectX, the X cart item count and X
         * add-to-cart URLs.
         */
        const val RELEASE_SITE_X_PROJECT = "https://xapi.store.example"
        /**
         * Mutable base for the get() URL properties below. Each access rereads it, so assigning,
         * say, TEST_SITE here makes later requests go to that host. The plain vals
         * getUserConfigUrl, getSubscribeAppPushUrl and getSubscribeAppPushStatusUrl do not follow
         * it.
         */
        var prefixSite: String = RELEASE_SITE
        var prefixSiteProjectX = RELEASE_SITE_X_PROJECT

        /**
         * Every request method calls this before building its request; it does work only when
         * isRelease is false.
         */
        private fun allowHttps() {
            // Trust-all SSL is only used outside release builds
            if (!isRelease) {
                HttpsTrustManager.allowAllSSL()
            }
        }

        /**
         * Built from RELEASE_SITE rather than prefixSite, so doSetUserInfo and doGetUserInfo use
         * this host whatever prefixSite is set to.
         */
        val getUserConfigUrl = RELEASE_SITE + "/api/user/config"
        /**
         * Plain vals evaluated once when the companion object initializes, so they keep the
         * prefixSite value of that moment; later assignments to prefixSite do not change the URLs
         * the two push subscription methods post to.
         */
        val getSubscribeAppPushUrl = prefixSite + "/api/subscribe/app_push"
        val getSubscribeAppPushStatusUrl = prefixSite + "/api/subscribe/app_push/status"

        // HGAPI URL
        private val getHGCheckUrl = "/api/happygo/check"
        /**
         * HG paths are relative: each HG method joins one of them to the caller's domain argument,
         * or to prefixSite when that argument is empty.
         */
        private val getHGLoginUrl = "/api/happygo/login"
        private val getHGDisconnectUrl = "/api/happygo/disconnect"
        private val getHGOTPUrl = "/api/happygo/sendOTP"
        private val getCheckHGOTPUrl = "/api/happygo/checkOTP"
        private val getHGRuleUrl = "/api/happygo/rule"
        private val getHGLoginRuleUrl = "/api/happygo/login_rule"
        private val getHGCheckDiscountPoint = "/api/happygo/checkDiscountPoint"

        /**
         * Each read rebuilds the string from the current prefixSite, e.g. with prefixSite set to
         * TEST_SITE this yields TEST_SITE followed by "/service/terms".
         */
        val GET_PRIVACY_POLICY_URL get() = prefixSite + "/service/terms"
        val CHANGE_USER_URL get() = prefixSite + "/api/chu"
        val GET_PRODUCT_LIST_V2_URL get() = prefixSite + "/api/getProductListV2"
        val GET_POPULAR_PRODUCT_LIST_URL get() = prefixSite + "/api/getPopularProductList"
        val GET_RECOMMENDED_PRODUCT_LIST_URL get() = prefixSite + "/api/getRecommendedProductList"
        val GET_NEW_PRODUCT_LIST_URL get() = prefixSite + "/api/getNewProductList"
        val GET_PRODUCT_URL get() = prefixSite + "/api/getProduct"
        val GET_LOGIN_FB_URL get() = prefixSite + "/api/userLoginFacebook"
        val GET_PRODUCT_TICKET_LIST_URL get() = prefixSite + "/api/getProductTicketList"
        val GET_LOGIN_PHONE_URL get() = prefixSite + "/api/userLoginPhone"
        val GET_LOGIN_PASSWORD_URL get() = prefixSite + "/api/userLoginPassword"
        val GET_LOGIN_EMAIL_URL get() = prefixSite + "/api/userLoginEmail"
        val GET_RESEND_VERIFY_URL get() = prefixSite + "/api/resendVerifyCode"
        val GET_ORDER_URL get() = prefixSite + "/api/getOrder"
        val GET_ORDER_REVIEW_URL get() = prefixSite + "/api/getOrderReview"
        val GET_DO_ORDER_REVIEW_URL get() = prefixSite + "/api/orderReview"
        val GET_FAQ_URL get() = prefixSite + "/api/getFaq"
        val GET_TICKET_COUNT_URL get() = prefixSite + "/api/getTicketCount"
        val GET_TICKET_LIST_URL get() = prefixSite + "/api/getTicketList"
        val GET_CREATE_TICKET_URL get() = prefixSite + "/api/createTicket"
        val GET_CREATE_PRODUCT_TICKET_URL get() = prefixSite + "/api/createProductTicket"
        val GET_CREATE_TICKET_REPLY_URL get() = prefixSite + "/api/createTicketReply"
        val GET_TICKET_DETAIL_URL get() = prefixSite + "/api/getTicketDetail"
        val GET_CLOSE_TICKET_URL get() = prefixSite + "/api/closeTicket"
        val GET_READ_TICKET_URL get() = prefixSite + "/api/readTicket"
        val GET_READ_TICKET_REPLY_URL get() = prefixSite + "/api/readTicketReply"
        val GET_FAQ_HELPED_URL get() = prefixSite + "/api/faqHelped"
        val GET_ADVERTS_PROMOTIONS_URL get() = prefixSite + "/api/advert/promotions"

        val GET_CATEGORY_MENU_URL get() = prefixSite + "/api/getCategoryMenu"

        val GET_BRANDS_URL get() = prefixSite + "/api/brands"
        /**
         * Ends with a slash, unlike GET_BRANDS_URL above, so callers append a further path segment
         * to it.
         */
        val GET_BRANDS_PRODUCTS_LIST_URL get() = prefixSite + "/api/brands/"

        val GET_CATEGORY_PAGE_INFO_URL get() = prefixSite + "/api/getCategoryPageInfo"

        val GET_USER_LOGOUT_URL get() = prefixSite + "/api/userLogout"

        val GET_HOT_SEARCHES_URL get() = prefixSite + "/api/getHotSearches"

        val GET_FCM_TOKEN_URL get() = prefixSite + "/api/setFcmToken"
        // 收藏
        val GET_COLLECTION_LIST_URL get() = prefixSite + "/api/collection/list"
        val GET_COLLECTION_URL get() = prefixSite + "/api/collection/get"
        val GET_COLLECTION_ADD_URL get() = prefixSite + "/api/collection/add"
        val GET_COLLECTION_DEL_URL get() = prefixSite + "/api/collection/delete"
        val GET_MERCHANT_INFO_URL get() = prefixSite +"/api/merchant/info"
        val GET_MERCHANT_CUSTOMIZED_CATEGORIES_URL get() = prefixSite + "/api/merchant/customizedCategories"
        val GET_MERCHANT_REVIEWS_URL get() = prefixSite + "/api/merchant/reviews"

        // 提供可設定config api
        val GET_CONFIG_URL get() = prefixSite + "/api/getConfig"

        // 首頁廣告
        val GET_ADVERTS_URL get() = prefixSite + "/api/getAdverts"
        // 取得個人資料
        val GET_USER_CONFIG get() = prefixSite +"/api/user/config"
        // 修改會員頭像
        val GET_USER_PICTURE get() = prefixSite + "/api/user/picture"

        val GET_FILTER_SEARCH_URL get() = prefixSite + "/api/filterSearchTP"

        val GET_GUESS_YOU_LIKE_LIST_URL get() = prefixSite + "/api/products/recommendation"
        // Get Cart Item Count from ProjectX
        val GET_XPROJ_CART_ITEM_COUNT_URL get() = prefixSiteProjectX + "/cart/itemsCount"
        // 賣場
        // 訂閱賣場
        val GET_SUBSCRIBE_THIS_STORE_URL get() = prefixSite + "/api/user/storeSubscribe"
        // 取消收藏賣場
        val GET_UNSUBSCRIBE_THIS_STORE_URL get() = prefixSite + "/api/user/storeUnsubscribe"
        // 該賣場是否已被User收藏
        val GET_IS_MERCHANT_STORE_SUBSCRIBED_URL get() = prefixSite + "/api/user/storeSubscribed"
        val GET_SUBSCRIBED_STORE_LIST_URL get() = prefixSite + "/api/user/storeSubscribes"
        val GET_MERCHANT_LAYOUT_URL get() = prefixSite + "/api/merchant/layout"

        val GET_ANNOUNCE_CS_URL get() = prefixSite + "/api/getAnnouncement/cs"
        val GET_EVENTS_URL get() = prefixSite + "/api/events"
        val GET_TAB_NAVIGATION_WITH_EVENTS_URL get() = prefixSite + "/api/getTabNavigationWithEvents"
        val GET_USER_CHANGE_PASSWORD get() = prefixSite + "/api/user/changePassword"
        val GET_USER_MESSAGE_URL get() = prefixSite + "/api/user/message"
        val GET_USER_MESSAGE_LIST_URL get() = prefixSite + "/api/user/messageList"
        val GET_READ_MESSAGE_URL get() = prefixSite + "/api/user/readMessage"
        val GET_CATEGORY_POPULAR_LIST_URL get() = prefixSite + "/api/getPopularProductListByCategoryId"
        val GET_DAILY_CHECKIN_URL get() = prefixSite + "/api/checkIn/daily"
        val GET_DAILY_CHECKIN_RULE_URL get() = prefixSite + "/api/checkIn/dailyRule"
        val GET_CHECKIN_STATUS_URL get() = prefixSite + "/api/checkIn/status"
        val GET_CHECKIN_GIFT_COUPON_LIST_URL get() = prefixSite + "/api/checkIn/giftCouponLists"
        val GET_REVIEW_LIKE_URL get() = prefixSite + "/api/review/like"
        val GET_REVIEW_UNLIKE_URL get() = prefixSite + "/api/review/unlike"
        val GET_APP_MEMBER_CHECK_GIFT_QUALIFY_URL get() = prefixSite + "/api/event/AppNewMember/checkGiftQualification"
        /**
         * This, CHOOSE_CVS_BRANCH_SITE and APPLY_REFUND are prefixes rather than finished URLs:
         * callers append a path segment after the trailing slash, or the partner value after
         * "?partner=".
         */
        val GET_PAYMENT_URL get() = prefixSite + "/order/gotoP2G/"
        val CHOOSE_CVS_BRANCH_SITE get() = prefixSite + "/checkout/cvs_pick?partner="
        val APPLY_REFUND get() = prefixSite + "/refund/apply/"
        val GET_DAILY_SALE_GROUPS_URL get() = prefixSite + "/api/dailySaleGroups"
        val GET_DAILY_SALE_PRODUCT_LIST_URL get() = prefixSite + "/api/dailySaleProducts"
        val GET_MUST_BUY_PRODUCT_LIST_URL get() = prefixSite + "/api/dailyMustBuy/products"

        val GET_VIDEO_PRODUCT_LIST_URL get() = prefixSite + "/api/getVideoProductList"

        val GET_SEARCH_URL get() = prefixSite + "/api/search"

        val GET_FEED_HOME_URL get() = prefixSite + "/api/feed/home"

        // 新版商品評論
        val GET_PRODUCT_ORDER_REVIEW_LIST_URL get() = prefixSite + "/api/getProductOrderReviewList"

        // 地區二階三階
        val GET_CITY_DISTRICT_URL get() = prefixSite + "/api/getCityDistrict"

        // 折價券
        val GET_CHECK_COUPON_URL get() = prefixSite + "/api/checkCoupon"

        // 付款方式
        val GET_PAYMENT_METHOD_URL get() = prefixSite + "/api/getPaymentMethods"

        // 匯款資訊
        val GET_BANK_URL get() = prefixSite + "/api/getBank"

        // 新訂單流程
        val GET_CREATE_ORDER_URL get() = prefixSite + "/api/createOrder"

        // 會員歷史訂單
        val GET_ORDER_LIST_URL get() = prefixSite + "/api/getOrderList"

        // 會員歷史訂單
        val GET_ORDERS_URL get() = prefixSite + "/api/orders"

        val GET_ORDERS_COUNT_URL get() = prefixSite + "/api/orders/count"

        // 會員中心廣告版位
        val GET_HOME_ADVERTS_URL get() = prefixSite + "/api/getHomeAdverts"
        val GET_CHECK_USER_LOGIN_URL get() = prefixSite + "/api/checkUserLogin"
        val GET_CHECK_REFUND_URL get() = prefixSite + "/api/checkRefund"
        val GET_APPLY_REFUND_URL get() = prefixSite + "/api/applyRefund"
        val GET_REFUND_PROGRESS_URL get() = prefixSite + "/api/getRefundProgress"
        val GET_REFUND_REASON_LIST_URL get() = prefixSite + "/api/getRefundReasonList"
        val GET_RELATED_CATEGORIES_BY_PRODUCT_URL get() = prefixSite + "/api/getRelatedCategoriesByProduct"
        val GET_LAST_ORDER_USER_INFO_URL get() = prefixSite + "/api/getLastOrderUserInfo"
        val GET_ANNOUNCE_SHIPPING_URL get() = prefixSite + "/api/getAnnouncement/shipping"
        val GET_ANNOUNCE_REFUND_URL get() = prefixSite + "/api/getAnnouncement/refund"
        // 商品詳頁 見容量說明
        val GET_PRODUCT_VOLUME_URL get() = prefixSite + "/api/getProductVolume"
        // 搜尋結果聯想字詞
        val GET_SEARCH_COMPLETIONS_URL get() = prefixSite + "/api/searchCompletions"
        val GET_CHECKOUT_CONDITIONAL_ANNOUNCEMENTS_URL get() = prefixSite + "/api/getConditionalAnnouncements/checkout"
        val GET_EVERY8D_WATCHING_URL get() = prefixSite + "/api/products/every8dwatching"
        val GET_HIGH_COMMISSION_PRODUCT_BY_KEYWORD_URL get() = prefixSite + "/api/highCommissionProductsByKeyword"
        val GET_THEME_URL get() = prefixSite + "/api/theme"

        val GET_REVIEW_IMAGES_URL get() = prefixSite + "/api/review/images"
        val GET_STORE_DAILY_STARS_URL get() = prefixSite + "/api/store/dailyStars"

        val GET_APP_MEMBER_EVENT_STATUS_URL get() = prefixSite + "/api/event/AppNewMember/getEventStatus"

        val GET_SOCIAL_PROOF_URL get() = prefixSite + "/api/products/socialproof"

        // 購物車 TP
        val GET_CART_ITEM_COUNT_URL get() = prefixSite + "/api/cart/getItemsCount"
        val GET_CARTS_URL get() = prefixSite + "/api/cart/getCarts"
        val GET_CART_DETAILS_URL get() = prefixSite + "/api/cart/getDetails"
        val GET_REMOVE_ITEM_FROM_CART_URL get() = prefixSite + "/api/cart/remove"
        val GET_CART_APPLY_COUPON_URL get() = prefixSite + "/api/cart/applyCoupon"
        val GET_CART_REMOVE_COUPON_URL get() = prefixSite + "/api/cart/removeCoupon"
        val GET_ADD_TO_CART_URL get() = prefixSite + "/api/cart/add"
        val GET_CREATE_ORDER_FOR_CART_URL get() = prefixSite + "/api/order/create"

        // 購物車 ProjectX
        val POST_XPROJ_ADD_TO_CART_URL get() = prefixSiteProjectX + "/cart/item"

        // 取商戶焦點廣告版位
        val GET_MERCHANT_FOCUS_PRODUCT_URL get() = prefixSite + "/api/merchant/focusproducts"

        // 取商戶熱賣商品
        val GET_MERCHANT_HOT_SALE_PRODUCT_URL get() = prefixSite + "/api/merchant/hotSaleProducts"

        // 取得商戶商品
        val GET_MERCHANT_PRODUCT_URL get() = prefixSite + "/api/merchant/products"

        // 賣場自訂分類
        val GET_MERCHANT_CATEGORY_URL get() = prefixSite + "/api/merchant/categories"
        // 取得推薦商品
        val GET_MERCHANT_RECOMMANDED_PRODUCTS_URL get() = prefixSite + "/api/merchant/recommendedProducts"
        // 取得商戶分類下商品
        val GET_MERCHANT_CUSTOMIZED_CATEGORY_PRODUCTS_URL get() = prefixSite + "/api/merchant/customizeCategoryProducts"


        /**
         * Innermost of three chained helpers: addPhoneProperty calls addAPPProperty, which calls
         * this, so one addPhoneProperty call puts four keys (from, app_version, os_version,
         * phone_model). MutableMap.put replaces any value already under a key.
         */
        private // 不檢驗 Get Post OS
        fun addOSProperty(params: MutableMap<String, String>) {
            params.put(tagFrom, tagAndroid)
        }

        private // 不檢驗 Get Post App
        fun addAPPProperty(params: MutableMap<String, String>) {
            addOSProperty(params)
            // The version comes from Constant, not from the caller, so every request built with
            // this helper reports the same app version.
            params.put(tagAppVersion, Constant.APP_VERSION_CODE)
        }

        private // 不檢驗 Get Post Phone
        fun addPhoneProperty(params: MutableMap<String, String>) {
            addAPPProperty(params)
            // Adds the device fields on top of from and app_version; callers needing only the OS
            // key, like loginHG, call addOSProperty directly.
            params.put(tagOSVersion, Constant.OS_VERSION)
            params.put(tagPhoneModel, Constant.DEVICE_NAME)
        }

        private // 有檢驗的 Get Post
        fun addSID(context: Context, params: MutableMap<String, String>) {
            val sid = PineCone.getInstance(context).pconeCookieUtils.getValueFromCookieManagerByName("sid2_raw")
            if (null != sid && !sid.isBlank()) {
                params.put(tagSid, sid)
            }
        }

        private fun addAID(context: Context, params: MutableMap<String, String>) {
            val aid = PineCone.getInstance(context).pconeCookieUtils.getValueFromCookieManagerByName("aid")
            if (null != aid && !aid.isBlank()) {
                params.put(tagAid, aid)
            }
        }

        private fun addRIDClickID(context: Context, params: MutableMap<String, String>){
            var rid = PineCone.getInstance(context).pconeCookieUtils.getValueFromCookieManagerByName("RID")
            var clickId = PineCone.getInstance(context).pconeCookieUtils.getValueFromCookieManagerByName("Click_ID")
            val aid = PineCone.getInstance(context).pconeCookieUtils.getValueFromCookieManagerByName("aid")
            if (!rid.isNullOrBlank() && !clickId.isNullOrBlank()) {
                params.put(tagRid, rid)
                params.put(tagClickId, clickId)
                params.put(tagAid, aid?:"")
            }
        }

        private fun setShouldCache(request: Request<*>?, shouldCache: Boolean) {
            request?.setShouldCache(shouldCache)
        }

        /**
         * Posts the user's push preference flags together with device fields, device_hash and FCM
         * tokens. It returns false without queuing anything when NetworkUtil reports no network.
         * It returns true once the request is queued, which says nothing about the server's
         * answer.
         */
        fun subscribeAppPush(context: Context, pushOrderEnable: String, pushSystemEnable: String, pushPromotionEnable: String, listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener?): Boolean {
            // Checked first, so with no network neither listener is ever called and the caller has
            // to act on the false return itself.
            if (!NetworkUtil.checkNetworkStatus(context.applicationContext)) {
                return false
            }
            allowHttps()
            // A null argument is replaced by a listener that only logs the error under tag, so the
            // request always carries an error listener.
            val errorListenerNotNull : Response.ErrorListener?
            if(errorListener == null){
                errorListenerNotNull = Response.ErrorListener { error -> Log.e(tag, "error: $error") }
            }else{
                errorListenerNotNull = errorListener
            }
            // Drops requests pending under "SUBSCRIBE_APP_PUSH" before this one is queued under
            // that same tag at the end, so the two strings must stay identical.
            PineCone.getInstance(context.applicationContext).cancelPendingRequests("SUBSCRIBE_APP_PUSH")
            val params = HashMap<String, String>()
            // Puts from, app_version, os_version and phone_model before any optional field is
            // added.
            addPhoneProperty(params)
            // 推播追加 device_hash
            val device_hash = PineCone.getInstance(context).pconeCookieUtils.getValueFromCookieManagerByName("device_hash")
            // Only a non-null cookie is sent, with every "device_hash=" substring removed, e.g. a
            // value "device_hash=abc" becomes "abc", while "abc" passes unchanged.
            if (device_hash != null) {
                params.put(tagDeviceHash, device_hash.replace("device_hash=",""))
            }
            // Stored tokens, with null turned into "" so checkEmptyNull always gets a string;
            // firstData comes from getFCMToken and secondData from getNewFCMToken.
            val firstData = PconePersistentDbRepository.getFCMToken() ?: ""
            val secondData = PconePersistentDbRepository.getNewFCMToken() ?: ""
            // When checkEmptyNull rejects only firstData, secondData goes out as fcm_token; when
            // it rejects only secondData, firstData goes out as fcm_token. When it rejects both,
            // the else branch adds no token key at all.
            if (!FormCheckUtil.checkEmptyNull(secondData) && FormCheckUtil.checkEmptyNull(firstData)) {
                params.put(tagFCMToken, secondData)
            }  else if (!FormCheckUtil.checkEmptyNull(firstData) && FormCheckUtil.checkEmptyNull(secondData)) {
                params.put(tagFCMToken, firstData)
            } else {
                // With both tokens non-empty, fcm_token always holds secondData. When they differ,
                // firstData is also sent as old_token, e.g. old "a" and new "b" sends both,
                // and equal tokens send that token.
                if (!FormCheckUtil.checkEmptyNull(firstData) && !FormCheckUtil.checkEmptyNull(secondData)) {
                    if (firstData != secondData) {
                        params.put(tagOldToken, firstData)
                    }
                    params.put(tagFCMToken, secondData)
                }
            }
            // Each flag is added only when checkEmptyNull rejects it, so an empty argument leaves
            // that key out of the body instead of sending an empty value.
            if (!FormCheckUtil.checkEmptyNull(pushOrderEnable)) {
                params.put(tagOrder, pushOrderEnable)
            }
            if (!FormCheckUtil.checkEmptyNull(pushSystemEnable)) {
                params.put(tagSystem, pushSystemEnable)
            }
            if (!FormCheckUtil.checkEmptyNull(pushPromotionEnable)) {
                params.put(tagPromotion, pushPromotionEnable)
            }

            // Anonymous subclass with an empty body; it only hands the POST method, the fixed push
            // URL, the params map and both listeners to CustomRequest.
            val request = object : CustomRequest(context.applicationContext, Request.Method.POST, getSubscribeAppPushUrl, params, listener, errorListenerNotNull) {
            }

            // Queued under the tag cancelled above; returning true means only that the request
            // reached the queue.
            PineCone.getInstance(context.applicationContext).addToRequestQueue(request, "SUBSCRIBE_APP_PUSH")
            return true
        }


        /**
         * Posts the same device fields, device_hash and token fields as subscribeAppPush, without
         * the three preference flags, to the fixed status URL. The return rule is the same: false
         * with no network, true once queued.
         */
        fun subscribeAppPushStatus(context: Context, listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener?): Boolean {
            if (!NetworkUtil.checkNetworkStatus(context.applicationContext)) {
                return false
            }
            allowHttps()
            val errorListenerNotNull : Response.ErrorListener?
            if(errorListener == null) {
                errorListenerNotNull = Response.ErrorListener { error -> Log.e(tag, "error: $error") }
            } else {
                errorListenerNotNull = errorListener
            }
            // Its own tag, so a status request and a subscription request never cancel each other.
            PineCone.getInstance(context.applicationContext).cancelPendingRequests("SUBSCRIBE_APP_PUSH_STATUS")
            val params = HashMap<String, String>()
            addPhoneProperty(params)
            // 推播追加 device_hash
            val device_hash = PineCone.getInstance(context).pconeCookieUtils.getValueFromCookieManagerByName("device_hash")
            if (device_hash != null) {
                params.put(tagDeviceHash, device_hash.replace("device_hash=",""))
            }
            // Same token choice as in subscribeAppPush: a lone non-empty token is sent, and when
            // both are non-empty fcm_token holds secondData, with a differing firstData as old_token.
            val firstData = PconePersistentDbRepository.getFCMToken() ?: ""
            val secondData = PconePersistentDbRepository.getNewFCMToken() ?: ""
            if (!FormCheckUtil.checkEmptyNull(secondData) && FormCheckUtil.checkEmptyNull(firstData)) {
                params.put(tagFCMToken, secondData)
            }  else if (!FormCheckUtil.checkEmptyNull(firstData) && FormCheckUtil.checkEmptyNull(secondData)) {
                params.put(tagFCMToken, firstData)
            } else {
                if (!FormCheckUtil.checkEmptyNull(firstData) && !FormCheckUtil.checkEmptyNull(secondData)) {
                    if (firstData != secondData) {
                        params.put(tagOldToken, firstData)
                    }
                    params.put(tagFCMToken, secondData)
                }
            }
            // POST, although the call only reads a status; the body carries the device and token
            // fields gathered above.
            val request = object : CustomRequest(context.applicationContext, Request.Method.POST, getSubscribeAppPushStatusUrl, params, listener, errorListenerNotNull) {
            }

            PineCone.getInstance(context.applicationContext).addToRequestQueue(request, "SUBSCRIBE_APP_PUSH_STATUS")
            return true
        }

        /**
         * Posts user settings: the four device fields plus email_subscribe, username and email,
         * each only when checkEmptyNull rejects it. Nothing pending is cancelled first;
         * cancelSetUserInfo drops queued requests by the "SET_USER_INFO" tag.
         */
        fun doSetUserInfo(context: Context, emailEnable: String, userName: String, email: String,
                          listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener?): Boolean {
            if (!NetworkUtil.checkNetworkStatus(context.applicationContext)) {
                return false
            }
            allowHttps()
            val errorListenerNotNull : Response.ErrorListener?
            if (errorListener == null) {
                errorListenerNotNull = Response.ErrorListener { error -> Log.e(tag, "error: $error") }
            } else {
                errorListenerNotNull = errorListener
            }
            val params = HashMap<String, String>()
            addPhoneProperty(params)
            if (!FormCheckUtil.checkEmptyNull(emailEnable)) {
                params.put(tagEmailSubscribe, emailEnable)
            }
            if (!FormCheckUtil.checkEmptyNull(userName)) {
                params.put(tagUserName, userName)
            }
            if (!FormCheckUtil.checkEmptyNull(email)) {
                params.put(tagEmail, email)
            }
            // Sends to getUserConfigUrl, which is fixed to RELEASE_SITE.
            val request = object : CustomRequest(context.applicationContext, Request.Method.POST, getUserConfigUrl, params, listener, errorListenerNotNull) {
            }
            PineCone.getInstance(context.applicationContext).addToRequestQueue(request, "SET_USER_INFO")
            return true
        }
        /**
         * Must use the same "SET_USER_INFO" string as the queue call in doSetUserInfo, or it
         * cancels nothing.
         */
        fun cancelSetUserInfo(context: Context) {
            PineCone.getInstance(context.applicationContext).cancelPendingRequests("SET_USER_INFO")
        }

        /**
         * Fetches user settings by GET with an empty params map; unlike the POST methods above it
         * adds no device fields and cancels nothing before queuing.
         */
        fun doGetUserInfo(context: Context, listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener?): Boolean {
            if (!NetworkUtil.checkNetworkStatus(context.applicationContext)) {
                return false
            }
            allowHttps()
            val errorListenerNotNull : Response.ErrorListener?
            if(errorListener == null) {
                errorListenerNotNull = Response.ErrorListener { error -> Log.e(tag, "error: $error") }
            } else {
                errorListenerNotNull = errorListener
            }
            val params = HashMap<String, String>()
            val request = object : CustomRequest(context.applicationContext, Request.Method.GET, getUserConfigUrl, params, listener, errorListenerNotNull) {
            }
            PineCone.getInstance(context.applicationContext).addToRequestQueue(request, "GET_USER_INFO")
            return true
        }
        /**
         * Paired with doGetUserInfo through the "GET_USER_INFO" tag.
         */
        fun cancelGetUserInfo(context: Context) {
            PineCone.getInstance(context.applicationContext).cancelPendingRequests("GET_USER_INFO")
        }

        /**
         * Posts an empty params map to the HG check path under the "CHECK_HG" tag; the domain
         * argument selects the host as shown below.
         */
        fun checkHG(context: Context, domain:String, listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener?): Boolean {
            if (!NetworkUtil.checkNetworkStatus(context.applicationContext)) {
                return false
            }
            allowHttps()
            val errorListenerNotNull : Response.ErrorListener?
            if(errorListener == null){
                errorListenerNotNull = Response.ErrorListener { error -> Log.e(KTAPIRequest.tag, "error: $error") }
            }else{
                errorListenerNotNull = errorListener
            }
            val params = HashMap<String, String>()
            var URL =""
            if (domain.length>0) {
                URL = domain + getHGCheckUrl
            }else {
                URL = KTAPIRequest.prefixSite + KTAPIRequest.getHGCheckUrl
            }
            val request = object : CustomRequest(context.applicationContext, Request.Method.POST, URL, params, listener, errorListenerNotNull) {
            }
            PineCone.getInstance(context.applicationContext).addToRequestQueue(request, "CHECK_HG")
            return true
        }

        /**
         * Posts id, phone and token as id_no, mobile and grecaptcha_response, plus from=Android,
         * to the HG login path. Only the OS key is added, not the app or device fields.
         */
        fun loginHG(context: Context, domain:String, id:String, phone:String, token:String, listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener?): Boolean {
            if (!NetworkUtil.checkNetworkStatus(context.applicationContext)) {
                return false
            }
            KTAPIRequest.allowHttps()
            val errorListenerNotNull : Response.ErrorListener?
            if(errorListener == null){
                errorListenerNotNull = Response.ErrorListener { error -> Log.e(KTAPIRequest.tag, "error: $error") }
            }else{
                errorListenerNotNull = errorListener
            }
            val params = HashMap<String, String>()
            params.put("id_no", id)
            params.put("mobile", phone)
            params.put("grecaptcha_response", token)
            // addOSProperty alone, so the body holds exactly four keys: id_no, mobile,
            // grecaptcha_response and from.
            KTAPIRequest.addOSProperty(params)
            var URL =""
            if (domain.length>0) {
                URL = domain + KTAPIRequest.getHGLoginUrl
            }else {
                URL = KTAPIRequest.prefixSite + KTAPIRequest.getHGLoginUrl
            }
            val request = object : CustomRequest(context.applicationContext, Request.Method.POST, URL, params, listener, errorListenerNotNull) {
            }
            PineCone.getInstance(context.applicationContext).addToRequestQueue(request, "LOGIN_HG")
            return true
        }

        /**
         * Posts an empty params map to the HG disconnect path under the "DISCONNECT_HG" tag, with
         * the same domain fallback to prefixSite.
         */
        fun disconnectHG(context: Context, domain:String, listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener?): Boolean {
            if (!NetworkUtil.checkNetworkStatus(context.applicationContext)) {
                return false
            }
            KTAPIRequest.allowHttps()
            val errorListenerNotNull : Response.ErrorListener?
            if(errorListener == null){
                errorListenerNotNull = Response.ErrorListener { error -> Log.e(KTAPIRequest.tag, "error: $error") }
            }else{
                errorListenerNotNull = errorListener
            }
            val params = HashMap<String, String>()
            var URL =""
            if (domain.length>0) {
                URL = domain + KTAPIRequest.getHGDisconnectUrl
            }else {
                URL = KTAPIRequest.prefixSite + KTAPIRequest.getHGDisconnectUrl
            }
            val request = object : CustomRequest(context.applicationContext, Request.Method.POST, URL, params, listener, errorListenerNotNull) {
            }
            PineCone.getInstance(context.applicationContext).addToRequestQueue(request, "DISCONNECT_HG")
            return true
        }

        /**
         * Posts id and phone as id_no and mobile to the HG OTP path; unlike loginHG it adds no
         * from key.
         */
        fun sendHGOTP(context: Context, domain:String, id:String, phone:String, listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener?): Boolean {
            if (!NetworkUtil.checkNetworkStatus(context.applicationContext)) {
                return false
            }
            KTAPIRequest.allowHttps()
            val errorListenerNotNull : Response.ErrorListener?
            if(errorListener == null){
                errorListenerNotNull = Response.ErrorListener { error -> Log.e(KTAPIRequest.tag, "error: $error") }
            }else{
                errorListenerNotNull = errorListener
            }
            val params = HashMap<String, String>()
            params.put("id_no", id)
            params.put("mobile", phone)
            var URL =""
            if (domain.length>0) {
                URL = domain + KTAPIRequest.getHGOTPUrl
            }else {
                URL = KTAPIRequest.prefixSite + KTAPIRequest.getHGOTPUrl
            }
            val request = object : CustomRequest(context.applicationContext, Request.Method.POST, URL, params, listener, errorListenerNotNull) {
            }
            PineCone.getInstance(context.applicationContext).addToRequestQueue(request, "SEND_HG_OTP")
            return true
        }

        /**
         * Posts roc_id, phone, otp_code and case_id, key names that differ from the id_no and
         * mobile keys sendHGOTP uses for the same id and phone. Each key must match what the
         * server expects for this path.
         */
        fun checkHGOTP(context: Context, domain:String, id:String, phone:String, otp:String , caseId:String, listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener?): Boolean {
            if (!NetworkUtil.checkNetworkStatus(context.applicationContext)) {
                return false
            }
            KTAPIRequest.allowHttps()
            val errorListenerNotNull : Response.ErrorListener?
            if(errorListener == null){
                errorListenerNotNull = Response.ErrorListener { error -> Log.e(KTAPIRequest.tag, "error: $error") }
            }else{
                errorListenerNotNull = errorListener
            }
            val params = HashMap<String, String>()
            params.put("roc_id", id)
            params.put("phone", phone)
            params.put("otp_code", otp)
            // caseId is sent unchanged; an empty string is still sent under case_id, since no
            // emptiness check guards any of these four keys.
            params.put("case_id", caseId)
            var URL =""
            if (domain.length>0) {
                URL = domain + KTAPIRequest.getCheckHGOTPUrl
            }else {
                URL = KTAPIRequest.prefixSite + KTAPIRequest.getCheckHGOTPUrl
            }
            val request = object : CustomRequest(context.applicationContext, Request.Method.POST, URL, params, listener, errorListenerNotNull) {
            }
            PineCone.getInstance(context.applicationContext).addToRequestQueue(request, "CHECK_HG_OTP")
            return true
        }

        /**
         * Fetches the HG rule by GET with an empty params map under the "GET_HG_RULE" tag; domain
         * selects the host, and an empty domain means prefixSite.
         */
        fun getHGRule(context: Context, domain:String,listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener?): Boolean {
            if (!NetworkUtil.checkNetworkStatus(context.applicationContext)) {
                return false
            }
            KTAPIRequest.allowHttps()
            val errorListenerNotNull : Response.ErrorListener?
            if(errorListener == null){
                errorListenerNotNull = Response.ErrorListener { error -> Log.e(KTAPIRequest.tag, "error: $error") }
            }else{
                errorListenerNotNull = errorListener
            }
            val params = HashMap<String, String>()
            var URL =""
            if (domain.length>0) {
                URL = domain + KTAPIRequest.getHGRuleUrl
            }else {
                URL = KTAPIRequest.prefixSite + KTAPIRequest.getHGRuleUrl
            }
            val request = object : CustomRequest(context.applicationContext, Request.Method.GET, URL, params, listener, errorListenerNotNull) {
            }
            PineCone.getInstance(context.applicationContext).addToRequestQueue(request, "GET_HG_RULE")
            return true
        }

        /**
         * Fetches the HG login rule by GET with an empty params map under the "GET_HG_LOGIN_RULE"
         * tag, with the same domain fallback.
         */
        fun getHGLoginRule(context: Context, domain:String,listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener?): Boolean {
            if (!NetworkUtil.checkNetworkStatus(context.applicationContext)) {
                return false
            }
            KTAPIRequest.allowHttps()
            val errorListenerNotNull : Response.ErrorListener?
            if(errorListener == null){
                errorListenerNotNull = Response.ErrorListener { error -> Log.e(KTAPIRequest.tag, "error: $error") }
            }else{
                errorListenerNotNull = errorListener
            }
            val params = HashMap<String, String>()
            var URL =""
            if (domain.length>0) {
                URL = domain + KTAPIRequest.getHGLoginRuleUrl
            }else {
                URL = KTAPIRequest.prefixSite + KTAPIRequest.getHGLoginRuleUrl
            }
            val request = object : CustomRequest(context.applicationContext, Request.Method.GET, URL, params, listener, errorListenerNotNull) {
            }
            PineCone.getInstance(context.applicationContext).addToRequestQueue(request, "GET_HG_LOGIN_RULE")
            return true
        }

        @JvmStatic
        fun getHGCheckDiscountPoint(context: Context, domain:String, displayId:String, totalAmount:Int, listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener?): Boolean {
            if (!NetworkUtil.checkNetworkStatus(context.applicationContext)) {
                return false
            }
            KTAPIRequest.allowHttps()
            val errorListenerNotNull : Response.ErrorListener?
            if(errorListener == null){
                errorListenerNotNull = Response.ErrorListener { error -> Log.e(KTAPIRequest.tag, "error: $error") }
            }else{
                errorListenerNotNull = errorListener
            }
            val params = HashMap<String, String>()
            params.put("product_display_id", displayId)
            // The Int is sent as its decimal string, e.g. 1200 becomes "1200" and -5 becomes "-5";
            // no range is checked here.
            params.put("amount", totalAmount.toString())
            var URL =""
            if (domain.length>0) {
                URL = domain + KTAPIRequest.getHGCheckDiscountPoint
            }else {
                URL = KTAPIRequest.prefixSite + KTAPIRequest.getHGCheckDiscountPoint
            }
            val request = object : CustomRequest(context.applicationContext, Request.Method.POST, URL, params, listener, errorListenerNotNull) {
            }
            PineCone.getInstance(context.applicationContext).addToRequestQueue(request, "GET_HG_RULE")
            return true
        }
    }
}
