/*
 * Holds the app's string keys, numeric flags and a few shared values in one companion object, so
 * callers read them as Constants.NAME without an instance. Most members are compile-time const
 * values. A few are var fields or a runtime object that every reader shares. The string values
 * name keys, section types and back-navigation refs, and no two Int flags share a value.
 */
package com.dradadex.projectx.utils

import java.text.SimpleDateFormat
import java.util.Locale

class Constants {
    /**
     * Const members are inlined at each use site, so changing one needs its callers recompiled.
     */
    companion object {
        const val HOME = "home"
        const val MAIN_BANNER = "main_banner"
        const val SMALL_BANNER = "small_banner"
        const val BANNER2 = "banner2"
        const val DAILY_SALE = "daily_sale"
        const val HOT_EVENTS = "hot_events"
        const val TAB_TYPE = "tab_type"
        /**
         * The value has no underscore although the name does, so text must match sneakpeek
         * exactly.
         */
        const val SNEAK_PEEK = "sneakpeek"
        const val AREA_KILLER = "area_killer"
        /**
         * A fixed Double, not fetched at runtime; by the trailing ratio, 2.5 US dollars times 30.0
         * gives 75.0.
         */
        const val EXCHANGE_RATE_US = 30.0 // 匯率美元比台幣
        const val COMMODITY_DISPLAY_ID = "display_id"
        const val TAB_DISPLAY_ID = "tab_display_id"
        const val NEW_PRODUCTS = "new_products"
        const val ACTIVE_POINT = "active_point"
        const val REF = "ref"
        const val REF_CAMPAIGN_BACK_TO_MAIN = "campaign_back_to_main"
        /**
         * No two Int flags in this object share a value, so a new flag should take an unused
         * number to stay distinguishable.
         */
        const val FLAG_REQUEST_CODE_NONE = 0
        const val FLAG_CART_LOGIN = 116
        const val FLAG_USER_DASHBOARD_LOGIN = 119
        const val FLAG_ITEM_FAVOUR_LOGIN = 201
        /**
         * Declared var rather than const, so this is a mutable field that any code can reassign.
         * Readers see whatever value was stored last, starting at 200.
         */
        var flag_order_login = 200
        const val FLAG_COUPON_OVERLAY_LOGIN = 202
        const val FLAG_CONFIRM_ADULT = 301
        const val FLAG_IS_NOT_ADULT = 300
        const val FLAG_BACK_TO_PREVIOUS = 401
        const val KEY_ORDER_NO = "orderNo"
        const val KEY_ORDER_STATUS = "orderStatus"
        const val KEY_REWARD_CONDITION = "rewardCondition"
        const val SECTION = "section"
        const val POINT = "point"
        const val GMC = "gmc"
        const val KEY_USER_ID = "user_id"
        const val KEY_PCONE_PRODUCT_ID = "product_id"
        const val FLAG_ITEM_TO_CART = 501
        const val FLAG_ITEM_TO_CATEGORY = 502
        const val FLAG_ITEM_TO_REVIEW = 503
        const val FLAG_ITEM_COUPON_LOGIN = 504
        const val FLAG_CART_TO_CHECKOUT = 118
        const val REF_CHECKOUT_BACK_TO_CART = "checkout_back_to_cart"
        const val FLAG_NOTIFICATION_LOGIN = 615
        const val FLAG_POINT_HEADER_LOGIN = 616
        const val TYPE_POINT_HEADER = "point_header"
        const val X_API_VERSION = "9.0.0"

        const val UTM_CAMPAIGN = "utm_campaign"
        const val KEY_COMMODITY_ID = "commodity_id"
        const val REF_WEBVIEW_BACK_TO_MAIN = "webview_back_to_main"
        const val REF_ITEM_BACK_TO_MAIN = "item_back_to_main"
        const val FLAG_INTENT_TO_ITEM = 510
        /**
         * Camel-case displayId differs from COMMODITY_DISPLAY_ID's display_id, so the two are
         * separate keys.
         */
        const val KEY_DISPLAY_ID = "displayId"

        const val TAG_NOTIFICATION_SHOW_UP_RATE = "notificationShowUpRate"

        // Event 參數
        const val PARAM_NUMBER = "number"
        const val PARAM_POPUP = "popup"

        const val FLAG_INTENT_TO_NOTIFICATION_SETTINGS = 402
        const val TEXT_STYLE_MEDIUM = "sans-serif-black"
        const val REF_ORDER_DETAIL_BACK_TO_ORDER_LIST_MAIN = "order_detail_back_to_order_list_main"
        const val REF_REFUND_WEBVIEW_BACK_TO_ORDER_DETAIL = "refund_webview_back_to_order_detail"

        // 首頁聯動
        const val FLAG_INTENT_HOME_TO_CART = 600
        const val FLAG_INTENT_HOME_TO_SPECIAL = 605
        const val FLAG_INTENT_HOME_TO_SEARCH_AUTO_SUGGEST = 610
        const val FLAG_INTENT_HOME_TO_SEARCH_RESULT = 620
        const val FLAG_INTENT_HOME_TO_LOGIN = 625
        const val FLAG_INTENT_HOME_TO_NOTIFICATION = 640
        const val FLAG_INTENT_HOME_TO_WEBVIEW = 650
        const val FLAG_INTENT_HOME_TO_FLASH_SALE = 660
        const val FLAG_INTENT_HOME_TO_DAILY_CAMPAIGN = 630
        const val FLAG_INTENT_HOME_TO_DAILY_LOTTERY = 635
        const val REF_SPECIAL_BACK_TO_MAIN = "special_back_to_main"
        const val REF_SEARCH_SUGGEST_BACK_TO_MAIN = "search_suggest_back_to_main"
        const val REF_SEARCH_RESULT_BACK_TO_MAIN = "search_result_back_to_main"
        const val REF_SEARCH_RESULT_BACK_TO_SUGGEST = "search_result_back_to_suggest"
        const val REF_CART_BACK_TO_MAIN = "cart_back_to_main"
        const val REF_NOTIFICATION_BACK_TO_MAIN = "notification_back_to_main"
        const val REF_DAILY_CAMPAIGN_BACK_TO_MAIN = "dailycampaign_back_to_main"
        const val REF_DAILY_LOTTERY_BACK_TO_MAIN = "dailylottery_back_to_main"
        const val FLAG_INTENT_HOME_TO_INDEX = 655
        const val REF_INDEX_BACK_TO_MAIN = "index_back_to_main"

        const val FLAG_INTENT_TO_SEARCH_RESULT = 520
        const val FLAG_INTENT_HOME_TO_CAMPAIGN = 645
        /**
         * A var, so this page name can be changed at runtime; the same holds for
         * dejavu_page_orders and IS_CAMPAIGN below.
         */
        var dejavu_page_main = "main"

        // 訂單頁
        const val FLAG_INTENT_ORDER = 670
        var dejavu_page_orders = "orders"

        var IS_CAMPAIGN = "isCampaign"

        const val TASK_ID = "taskId"

        // DateFormat
        val dateFormatterByDay = SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN)
        /**
         * Twenty days in milliseconds: 20 × 24 × 60 × 60 × 1000 = 1,728,000,000. The L suffix
         * keeps it a Long.
         */
        const val TWENTY_DAYS_LONG_TIME = 1728000000L
        /**
         * Same value as GMC, so both names refer to the identical key string.
         */
        const val KEY_GMC = "gmc"
        const val KEY_BUY123_URL = "item_url"
        const val KEY_BUY123_SKUID = "skuid"

        const val KYC_PHOTO_FILE_PATH = "photoFilePath"

        /**
         * The reject status is the exact text reject, not rejected.
         */
        const val KYC_STATUS_NOT_FOUND = "not_found"
        const val KYC_STATUS_PENDING = "pending"
        const val KYC_STATUS_APPROVED = "approved"
        const val KYC_STATUS_REJECT = "reject"

        const val SMS_CONSENT_REQUEST = 1000  // Set to an unused request code
        /**
         * Sits right after SMS_CONSENT_REQUEST at 1001, so the two request codes stay distinct.
         */
        const val REQUEST_CODE_ASK_PERMISSIONS = 1001

        const val FLAG_INTENT_KYC_TO_LOGIN = 750
        const val FLAG_INTENT_KYC_TO_CAMERA = 751

        const val FLAG_VOUCHERS_LOGIN = 901
        const val VOUCHERS_AVAILABLE = "available"
        const val VOUCHERS_UNAVAILABLE = "unavailable"

        // Line 登入
        const val FLAG_LINE_LOGIN = 801
        const val FLAG_LINE_OAUTH_LOGIN = 802

        /**
         * Key names for cover timing and display ids, one pair each for text covers and image
         * covers.
         */
        const val COVER_TEXT_LAST_SHOW_TIME = "coverTextLastShowTime"
        const val COVER_IMAGE_LAST_SHOW_TIME = "coverImageLastShowTime"
        const val COVERS_FILE_NAME = "coversFile"
        const val COVER_TEXT_DISPLAY_ID = "coverTextDisplayId"
        const val COVER_IMAGE_DISPLAY_ID = "coverImageDisplayId"

        const val FLAG_INTENT_USER_DASHBOARD_TO_LOGIN = 617 // 會員資訊登入
        /**
         * A dollar sign followed by a hyphen starts no Kotlin string template, so this is the
         * literal text $---.
         */
        const val POINT_DEFAULT = "$---"

        const val KEY_FLASH_SALE_COMMODITY_ID = "flash_sale_commodity_id"
        const val KEY_FLASH_SALE_TABLE_ID = "flash_sale_table_id"

        const val FLAG_INTENT_FLASH_SALE_TO_LOGIN = 665
    }
}
