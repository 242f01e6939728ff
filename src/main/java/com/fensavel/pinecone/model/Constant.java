/*
 * Gathers the app's shared fixed values in one holder class: string keys for API fields, intent
 * extras, stored settings, cookies and tracking parameters, plus request and view-type codes,
 * limits, delays and a few links. Most members are literals, which the compiler copies into each
 * class that reads them, so reading one never runs code here. A smaller set is computed once, when
 * the class is first initialised: the site prefix from KTAPIRequest, the GUID from BuildUtil, the
 * device's build fields and the hour-stamped discount links from TimeUtil. Nested classes group
 * related values by area, and the single method builds a Realm configuration.
 */
package com.fensavel.pinecone.model;

import android.os.Build;

import com.fensavel.pinecone.connection.KTAPIRequest;
import com.fensavel.pinecone.util.BuildUtil;
import com.fensavel.pinecone.util.TimeUtil;

/**
 * Holds only static members and has no instance state. A String or primitive field set from a
 * literal is a compile-time constant: javac copies its value into every reader, so a changed value
 * reaches only classes compiled against it. Fields set by a method call (GENERAL_PCONE_COOKIE_URI,
 * APP_VERSION_CODE, GUID, OS_VERSION, DEVICE_NAME and the full links) are not constants in that
 * sense. The first read of any of them runs this class's static initialiser, which calls
 * KTAPIRequest, BuildUtil and TimeUtil in field order.
 */
public class Constant {
    /**
     * A count of days, 3. Turned into seconds with SECONDS_OF_ONE_DAY it is 3 × 86400 = 259200.
     */
    public static final int FCM_TOKEN_REFRESH_DAY = 3;
    public static final String GA_API_KEY = "UA-XXXXXXXX-1";
    public static final String GA_TEST_API_KEY = "UA-XXXXXXXX-6";
    /**
     * The version as an int; APP_VERSION_CODE below turns it into the string "343". Because this
     * is a compile-time constant, each reader keeps the copy from its own compilation.
     */
    public static final int APP_VERSION = 343;
    /**
     * A compile-time true, so javac leaves out the body of any if (!IS_RELEASE) test and keeps
     * only the release branch. Flipping it changes which code is compiled in, not just a runtime
     * setting.
     */
    public static final boolean IS_RELEASE = true;
    /**
     * The leading dot is the older convention for a cookie that is also sent to subdomains of the
     * site, which includes the www and m hosts in TAG_WEBSITE and TAG_MOBILE_WEBSITE.
     */
    public static final String GENERAL_PCONE_COOKIE_DOMAIN = ".shop.example";
    public static final String GENERAL_PCONE_COOKIE_PATH = "/";// {why:Cookie path, default is "/"}
    /**
     * Read from KTAPIRequest once, during class initialisation. If the prefix site could change
     * later at runtime, this field would still hold the value seen at that moment. The same call
     * also feeds every full link built further down.
     */
    public static final String GENERAL_PCONE_COOKIE_URI = KTAPIRequest.Companion.getPrefixSite();// {why:Cookie uri}
    /**
     * In java.net.HttpCookie's numbering, version 0 is the original unversioned cookie format and
     * version 1 is the newer attribute-based one.
     */
    public static final int COOKIE_VERSION = 0;// {why:Cookie version}
    public static final String COOKIE_SHARED_PREFERENCES_FILE_NAME = "myCookies";// {why:SharedPreferences for store Cookie}
    /**
     * Integer.toString(343) gives "343". Because the value comes from a method call it is not a
     * compile-time constant, so unlike APP_VERSION it cannot serve as a switch case label or an
     * annotation value.
     */
    public static final String APP_VERSION_CODE = Integer.toString(APP_VERSION);
    /**
     * BuildUtil.getGUID() runs once, during class initialisation, and every reader then sees that
     * same string for the life of the process.
     */
    public static final String GUID = BuildUtil.getGUID();
    /**
     * OS_VERSION and DEVICE_NAME are copied once from android.os.Build at class initialisation.
     * Build.DEVICE is the device's design name, not its marketing name.
     */
    public static final String OS_VERSION = android.os.Build.VERSION.RELEASE;
    public static final String DEVICE_NAME = android.os.Build.DEVICE;

    public static final String AD_WORD_CONVERSTION_KEY = "YOUR_ADWORDS_CONVERSION_ID";

    /**
     * The two labels for the selected and unselected state of a bottom bar icon. String comparison
     * with equals is case-sensitive, so these lower-case values have to be matched exactly.
     */
    public static final String BOTTOM_BAR_ICON_SELECTED = "select";
    public static final String BOTTOM_BAR_ICON_NOT_SELECTED = "unselect";

    // {describe:Google Play Service}
    public static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    /**
     * Two adjacent request codes for the Google Play services dialogs. They sit at 9000 and 9001,
     * well away from the 1000-range screen codes further down, so a result handler that switches
     * on request code cannot confuse the two groups.
     */
    public static final int REQUEST_GOOGLE_PLAY_SERVICES = 9001;

    /**
     * Start of the plain string keys. Each value is matched as an exact string, so a value must
     * not be changed to fit its constant name. Near-identical names such as BREADCRUM and
     * BREADCRUMBS are two different keys.
     */
    public static final String BRANDS = "brands";
    public static final String BREADCRUM = "breadcrum";
    public static final String BREADCRUMBS = "breadcrumbs";
    public static final String BLOCKS = "blocks";
    public static final String COMPONENTS = "components";
    /**
     * Image keys come in two spellings side by side. IMAGE_URL_SMALL and IMAGE_URL_LARGE carry
     * "_url", while IMAGE_SMALL and IMAGE_LARGE do not, so pick the constant whose value matches
     * the field actually read.
     */
    public static final String IMAGE_URL = "image_url";
    public static final String IMAGE_URL_SMALL = "image_url_small";
    public static final String IMAGE_URL_LARGE = "image_url_large";
    public static final String IMAGE_LARGE = "image_large";
    public static final String IMAGE_SMALL = "image_small";
    public static final String IMAGE = "image";
    public static final String THUMBNAIL = "thumbnail";
    public static final String NAME = "name";
    public static final String DESC = "desc";
    public static final String PRICE = "price";
    public static final String FREE_THRESHOLD = "free_threshold";
    public static final String LINK = "link";
    /**
     * ID and TAG_ID further down both hold "id", so either one reads the same field. The same
     * holds for pairs such as ORDER_ID and TAG_ORDER_ID, or PRODUCT_ID and TAG_PRODUCT_ID.
     */
    public static final String ID = "id";
    public static final String CAN_EDIT = "can_edit";

    /**
     * QUERY_PARAM_REF and QUERY_PARAM_T are the "ref" and "t" parameter names that appear written
     * out inside the links near TAG_COUPON_DISCOUNT_LINK, for example "t=coupon&ref=a_coupon".
     */
    public static final String QUERY_PARAM_Q = "q";
    public static final String QUERY_PARAM_REF = "ref";
    public static final String QUERY_PARAM_T = "t";
    public static final String QUERY_PARAM_UTM_SOURCE = "utm_source";

    public static final String USER_ADMIN_ROLE = "user_admin_role";

    /**
     * Identifiers for the kinds of page a web view shows. Each is a distinct lower-case string, so
     * a switch on a received value needs one case per constant here.
     */
    public static class WebViewType {
        public static final String CHECK_IN_RULE = "check_in_rule";
        public static final String APPLY_REFUND = "apply_refund";
        public static final String LOGISTIC = "logistic";
        public static final String PRIVACY_POLICY = "privacy_policy";
        public static final String CVS_PAYMENT_FLOW = "cvs_payment_flow";
        public static final String YOUTUBE_WEB = "youtube_web";
    }
    /**
     * SEASONAL and TAG_SEASONAL hold the same "seasonal". PRODUCT_INFO_TOP and PRODUCT_INFO_MIDDLE
     * lack the "app_" start that APP_PRODUCT_INFO_MIDDLE in the advert positions has, so they are
     * separate values.
     */
    public static final String SEASONAL = "seasonal";
    public static final String PRODUCT_INFO_TOP = "product_info_top";
    public static final String PRODUCT_INFO_MIDDLE = "product_info_middle";

    public static final String ADVERTS = "adverts";
    public static final String ACTION = "action";
    public static final String ACTION_TEXT = "action_text";
    public static final String ACTION_VALUE = "action_value";
    public static final String INDEX = "index";

    public static final String DESCRIPTION = "description";
    public static final String STATUS = "status";

    // {describe:API Result}
    public static final String RESULT = "result";
    /**
     * RESULT and RESULTS differ only by a final "s", as do PRODUCT and PRODUCTS, CATEGORY and
     * CATEGORIES, and ORDER and ORDERS. Using the wrong one looks up a missing key at runtime and
     * is not caught when compiling.
     */
    public static final String RESULTS = "results";
    /**
     * LOGGED_IN ("logged_in") and USER_LOGGED_IN ("user_logged_in") further down are different
     * keys.
     */
    public static final String LOGGED_IN = "logged_in";
    public static final String COUNT = "count";
    public static final String META = "meta";
    /**
     * TOTAL_ITEMS is "total_items", while TAG_TOTAL_ITEMS_COUNT near the end is
     * "total_items_count"; the two are not interchangeable.
     */
    public static final String TOTAL_ITEMS = "total_items";

    // Product
    public static final String PRODUCT = "product";
    public static final String PRODUCTS = "products";
    public static final String CATEGORY = "category";
    public static final String CATEGORIES = "categories";
    public static final String RELATED_CATEGORIES = "related_categories";

    // {describe:Home Page Adverts}
    public static final String HOME_ADVERTS = "home_adverts";
    public static final String COUNTDOWN = "countdown";

    // {describe:Daily Items}
    public static final String DAILY_ITEMS = "daily_items";

    // {describe:Category Menu}
    public static final String CATEGORY_MENU = "category_menu";

    // {describe:Banner}
    public static final String BANNER = "banner";

    // {describe:Slides}
    public static final String SLIDES = "slides";
    public static final String COLLECT_COUNT = "collect_count";

    // {describe:Tab Navigation}
    public static final String TAB_NAVIGATION = "tab_navigation";
    /**
     * TAG_SELECTED_BOTTOM_INDEX is camel case ("selectedBottomIndex"), unlike the snake-case keys
     * around it. TAB_BOTTOM_NAVIGATION_BAR holds just "tabs", so neither value can be rebuilt from
     * its field name.
     */
    public static final String TAG_SELECTED_BOTTOM_INDEX = "selectedBottomIndex";
    public static final String TAB_BOTTOM_NAVIGATION_BAR = "tabs";
    public static final String ICON = "icon";
    public static final String LABEL = "label";

    // {describe:User Data}
    public static final String USER = "user";
    /**
     * Most user keys carry a "user_" start, but USERNAME is the bare "username", and USER_USERNAME
     * joins both as "user_username".
     */
    public static final String USER_EMAIL = "user_email";
    /**
     * USER_FB_ID is "user_fbid". FB_ID further down is "fbid" and TAG_FB_ID is "fb_id", so these
     * are three distinct strings.
     */
    public static final String USER_FB_ID = "user_fbid";
    public static final String USER_ID = "user_id";
    public static final String USER_IMG = "user_img";
    public static final String USERNAME = "username";
    public static final String USER_STATUS = "user_status";
    public static final String USER_USERNAME = "user_username";

    // {describe:Login Status}
    public static final String USER_LOGGED_IN = "user_logged_in";
    /**
     * USER_USER_IMG ("user_user_img") is a different key from USER_IMG ("user_img").
     */
    public static final String USER_USER_IMG = "user_user_img";

    public static final String BADGE = "badge";
    public static final String GOINDEX = "goindex";

    public static final String REASONS = "reasons";
    public static final String REASON = "reason";

    public static final String TOPICS = "topics";
    public static final String TOPIC = "topic";
    public static final String TOPIC_TITLE = "topic_title";
    public static final String TOPIC_FAQ_DETAILS = "topic_faq_details";
    public static final String TOPIC_ID = "topic_id";
    public static final String QUESTION = "question";
    public static final String ANSWER = "answer";

    public static final String TICKET = "ticket";
    public static final String TICKET_ID = "ticket_id";
    public static final String ITEM_ID = "item_id";
    public static final String MESSAGE_ID = "message_id";
    public static final String MESSAGES = "messages";
    public static final String BODY = "body";
    public static final String TEXT = "text";

    // {describe:Shipping Methods}
    public static final String SHIPPING_METHOD = "shipping_method";
    /**
     * SHIPPING_ID and TAG_SHIPPING_ID both hold "shipping_id", and SHIPPING_METHOD and
     * TAG_SHIPPING_METHOD both hold "shipping_method".
     */
    public static final String SHIPPING_ID = "shipping_id";
    public static final String SHIPPING_NAME = "shipping_name";
    public static final String IS_CVS_SHIPPING = "is_cvs_shipping";
    public static final String IS_FAST_SHIPPING = "is_fast_shipping";
    public static final String DELIVERY_DAYS = "delivery_days";
    public static final String NOTES = "notes";
    public static final String DETAIL = "detail";
    public static final String PACKAGES = "packages";

    // {describe:CVS Shipping Methods}
    public static final String CVS_SHIPPING_METHODS = "cvs_shipping_methods";
    /**
     * CVS_SHIPPING_PARTNER holds just "partner", the same as PARTNER further down; the "CVS_" in
     * the name is not part of the value.
     */
    public static final String CVS_SHIPPING_PARTNER = "partner";
    public static final String CVS_SHIPPING_PARTNER_TITLE = "partner_title";

    public static final String CART_NAME_LIST = "cart_name_list";
    public static final String CART_NAME = "cart_name";

    // {describe:Favorite Data}
    public static final String FAVORITED_COUNT = "favorited_count";
    /**
     * The three cookie names here each start with "pcone_". TAG_COOKIE_USER_TOKEN and
     * PCONE_USER_TOKEN further down share the value "pcone_user_token".
     */
    public static final String TAG_COOKIE_ADULT = "pcone_oet";
    public static final String TAG_COOKIE_DEVICE_ID = "pcone_user_device_id";
    public static final String TAG_COOKIE_APP_VERSION = "pcone_app_version";

    /**
     * TAG_AUTH_TOKEN and TAG_USER_TOKEN have no cookie prefix. That makes "user_token" and the
     * cookie name "pcone_user_token" two lines down separate names.
     */
    public static final String TAG_AUTH_TOKEN = "auth_token";
    public static final String TAG_USER_TOKEN = "user_token";
    public static final String TAG_COOKIE_USER_TOKEN = "pcone_user_token";
    /**
     * Names for timestamps and tokens. TAG_GCM_TOKEN and TAG_NEW_GCM_TOKEN are distinct, so a new
     * token and the current one can be held under separate names at the same time.
     */
    public static final String TAG_LOG_USER_VISIT_TIME = "log_user_visit_time";
    public static final String TAG_RATING_REMIND_DATE = "rating_remind_date";
    public static final String TAG_UPDATE_REVIEW_DATE = "update_review_date";
    public static final String TAG_HOT_PRODUCT_READ_DATE = "hot_product_read_date";
    public static final String TAG_NEW_GCM_TOKEN = "new_gcm_token";
    public static final String TAG_GCM_TOKEN = "gcm_token";
    public static final String TAG_GCM_TOKEN_REFRESH_TIME = "gcm_token_refresh_time";
    public static final String TAG_LINE_ECID = "ecid";
    /**
     * Built by joining the prefix site to a fixed path and query. The query already contains "?",
     * so any further parameter has to be added with "&".
     */
    public static final String TAG_COUPON_DISCOUNT_LINK = KTAPIRequest.Companion.getPrefixSite() + "/discount?t=coupon&ref=a_coupon";
    /**
     * The hour string from TimeUtil.getTodayDateHourString() is read once, at class
     * initialisation. This link and the four TODAY_HOT_DEAL links below therefore keep the hour
     * the class was loaded in for the life of the process. The five differ only in their "t"
     * value: btnTab_app, events_app, orders_app, collect_app and history_app.
     */
    public static final String TAG_DISCOUNT_LINK = KTAPIRequest.Companion.getPrefixSite() + "/discount?t=btnTab_app&timestamp=" + TimeUtil.getTodayDateHourString();
    public static final String TAG_TODAY_HOT_DEAL_DAILY_LINK_FROM_EVENTS = KTAPIRequest.Companion.getPrefixSite() + "/discount?t=events_app&timestamp=" + TimeUtil.getTodayDateHourString();
    public static final String TAG_TODAY_HOT_DEAL_DAILY_LINK_FROM_ORDERS = KTAPIRequest.Companion.getPrefixSite() + "/discount?t=orders_app&timestamp=" + TimeUtil.getTodayDateHourString();
    public static final String TAG_TODAY_HOT_DEAL_DAILY_LINK_FROM_COLLECT = KTAPIRequest.Companion.getPrefixSite() + "/discount?t=collect_app&timestamp=" + TimeUtil.getTodayDateHourString();
    public static final String TAG_TODAY_HOT_DEAL_DAILY_LINK_FROM_HISTORY = KTAPIRequest.Companion.getPrefixSite() + "/discount?t=history_app&timestamp=" + TimeUtil.getTodayDateHourString();
    /**
     * The flash-sale and daily-hot links carry only a "t" parameter and no timestamp, so unlike
     * the discount links above they do not depend on when the class was loaded.
     */
    public static final String TAG_FLASH_SALE_LINK = KTAPIRequest.Companion.getPrefixSite() + "/event/flash-sale?t=app_home_android";
    public static final String TAG_DAILY_HOT_LINK = KTAPIRequest.Companion.getPrefixSite() + "/event/dailyhot?t=store";
    public static final String TAG_DAILY_HOT_STORE_LINK = KTAPIRequest.Companion.getPrefixSite() + "/event/dailyhot?t=storeSubscribes";
    public static final String TAG_ON_BOARDING = "on_boarding";

    public static final String WARRANTY = "warranty";
    public static final String VALIDITY_DATE = "validity_date";
    public static final String VALIDITY_TIME = "validity_time";

    // {describe:Promotion}
    public static final String PROMOTION = "promotion";

    public static final String LAYOUT = "layout";

    // {describe:Input type}
    public static final String TYPE = "type";

    // {describe:Constant for intent}
    public static final String IS_FINISH = "is_finish";
    /**
     * CATEGORY_ID is the same "category_id" as TAG_CATEGORY_ID, so a value put under one name can
     * be read back with the other.
     */
    public static final String CATEGORY_ID = "category_id";
    public static final String JOINED_AT_STR = "joined_at_str";

    // {describe:Page}
    public static final String PAGE = "page";
    /**
     * PAGE and KEYWORD equal Dejavu.Key.PAGE and Dejavu.Key.KEYWORD, "page" and "keyword".
     */
    public static final String KEYWORD = "keyword";

    // {describe:Product Item}
    public static final String CUSTOM_NAME = "custom_name";
    public static final String MAIN_IMAGE_URL_LARGE = "main_image_url_large";
    public static final String MAIN_IMAGE_URL_SMALL = "main_image_url_small";
    public static final String MERCHANT_NAME = "merchant_name";
    /**
     * HIGHLIGHT_DEAL_START_TIME and HIGHLIGHT_DEAL_END_TIME run the words together ("starttime",
     * "endtime"), like START_TIME and END_TIME further down. STARTED_AT and ENDED_AT use the "_at"
     * form instead, and the spelling decides which field is matched.
     */
    public static final String HIGHLIGHT_DEAL_START_TIME = "highlight_deal_starttime";
    public static final String HIGHLIGHT_DEAL_END_TIME = "highlight_deal_endtime";
    public static final String VIDEO_URL = "video_url";
    public static final String IS_DAILY_SALE = "is_daily_sale";
    /**
     * IS_HAPPY_GO_USABLE and IS_HAPPYGO_USEABLE are two names for the same value,
     * "is_happygo_useable", so either reads the same field.
     */
    public static final String IS_HAPPY_GO_USABLE = "is_happygo_useable";
    public static final String IS_HAPPYGO_USEABLE = "is_happygo_useable";
    public static final String TOTAL_BOUGHT = "total_bought";
    public static final String DEVICE = "device";

    // {describe:Coupon Num}
    public static final String COUPON = "coupon";
    public static final String AMOUNT = "amount";
    public static final String VALUE = "value";

    // {describe:App Version}
    public static final String UPDATED_AT = "updated_at";
    public static final String LATEST_VERSION = "latest_version";

    // {describe:Info Version}
    public static final String PAYMENT_VER = "payment_ver";
    /**
     * FAQ_VER here, and PAYMENT_VER and CITY_DISTRICT_VER beside it, share their names with int
     * fields in Config near the end. Constant.PAYMENT_VER is the string "payment_ver", but
     * Constant.Config.PAYMENT_VER is the number 4, so the qualifier decides whether a key or a
     * number is meant.
     */
    public static final String FAQ_VER = "faq_ver";
    public static final String CITY_DISTRICT_VER = "city_district_ver";

    // {describe:City District}
    public static final String CITY_DISTRICTS = "city_districts";

    // {describe:Remember cvs name}
    public static final String CVS_NAME = "name";
    /**
     * CVS_NAME and CVS_ADDRESS hold the plain "name" and "address", the same as NAME and ADDRESS,
     * while CVS_MAX has its own "cvs_max".
     */
    public static final String CVS_ADDRESS = "address";
    public static final String CVS_MAX = "cvs_max";

    // {describe:Force Update}
    public static final String FORCE_UPDATE = "force_update";

    // {describe:Receiver Info}
    public static final String CITY_ID = "city_id";
    public static final String CITY_NAME = "city_name";
    public static final String DISTRICT_ID = "district_id";
    public static final String DISTRICT_NAME = "district_name";
    public static final String ADDRESS = "address";

    public static final String AREA_CODE = "area_code";
    public static final String EMAIL = "email";
    /**
     * An int length, 10, among string keys. Together with MIN_PWD_LENGTH, NAME_MAX_LENGTH,
     * EMAIL_MAX_LENGTH, the BANK_ACCOUNT lengths and STREET_MIN_LENGTH it makes up the input
     * length limits kept in this class.
     */
    public static final int PHONE_NUMBER_LENGTH = 10;
    public static final String MOBILE = "mobile";

    // {describe:Cart Service Error Message}
    public static final String EXTRA_ERROR_MSG = "extra_error_msg";
    /**
     * EXTRA_ERROR_MSG is "extra_error_msg" but ERROR_MESSAGE is the shortened camel-case "errMsg",
     * so the second cannot be rebuilt from its field name.
     */
    public static final String ERROR_MESSAGE = "errMsg";

    // {describe:Facebook Login}
    public static final String FB_EMAIL = "email";
    /**
     * FB_ID is "fbid", not "id" or "fb_id". FB_EMAIL and FB_NAME beside it repeat the generic
     * "email" and "name".
     */
    public static final String FB_ID = "fbid";
    public static final String FB_NAME = "name";
    public static final String FB_PICTURE = "picture";
    public static final String FB_DATA = "data";
    public static final String FB_URL = "url";
    public static final String FB_FIELDS = "fields";

    public static final String NOTE = "note";

    // {describe:Purchased Result Page ID}
    public static final String ORDER_ID = "order_id";

    public static final String ORDERS = "orders";
    public static final String ORDER = "order";
    /**
     * The value is spelled "useable", the same spelling as in IS_HAPPYGO_USEABLE, and it only
     * matches fields spelled that way.
     */
    public static final String USABLE = "useable";

    // {describe:Brief Product Info
    public static final String PRODUCT_IMAGE = "product_image";
    public static final String REPEAT_COUNT = "repeat_count";

    // {describe:Bank Branches}
    public static final String BANK_BRANCHES = "bank_branches";
    public static final String BRANCH_CODE = "branch_code";
    public static final String BRANCH_NAME = "branch_name";
    public static final String ATM_ACCOUNT = "atm_account";

    // {describe:Order Date
    public static final String ORDER_DATE = "order_date";
    public static final String ORDER_TIME = "order_time";

    // {describe:Gift
    public static final String GIFT_OPEN_ICON = "gift_open_icon";
    public static final String GIFT_DEFAULT_ICON = "gift_default_icon";
    public static final String CHECKIN_DEFAULT_ICON = "checkin_default_icon";
    public static final String GIFT_INFO = "gift_info";
    public static final String COUPON_TEXT = "coupon_text";
    public static final String GIFT = "gift";

    // {describe:CheckIn
    public static final String CHECK_IN = "check_in";
    public static final String CONSECUTIVE_DAYS = "consecutive_days";
    public static final String IS_SELECTED = "is_selected";
    public static final String CASHBACK = "cashback";
    public static final String SHOW_AMOUNT = "show_amount";
    public static final String HAS_COUPON = "has_coupon";
    public static final String HAS_COUPON_APPLIED = "has_coupon_applied";
    public static final String HAS_QUALIFICATION = "has_qualification";
    public static final String HAS_BEST_COUPON = "has_best_coupon";
    public static final String HAS_SUPER_KILL_COUPON = "has_super_kill_coupon";
    public static final String COUPON_INFO = "coupon_info";

    public static final String IMG_MOBILE = "img_mobile";
    public static final String IMG_PC = "img_pc";
    /**
     * URL and TAG_URL both hold "url", and PARTNER equals CVS_SHIPPING_PARTNER.
     */
    public static final String URL = "url";
    public static final String PARTNER = "partner";
    public static final String WORDING = "wording";

    // {describe:Sign In
    public static final String WARNING_MESSAGE = "warning_message";
    public static final String IS_TODAY_CHECK = "is_today_check";

    // {describe:Merchant}
    public static final String MERCHANT = "merchant";
    public static final String MERCHANTS = "merchants";
    public static final String MERCHANT_ID = "merchant_id";
    public static final String MERCHANT_TITLE = "merchant_title";
    public static final String DELIVERY = "delivery";
    public static final String IS_KD_PRODUCT = "is_kd_product";
    public static final String PRODUCTS_COUNT = "products_count";
    public static final String PRODUCTS_SALE_COUNT = "products_sale_count";
    public static final String REMAINING = "remaining";
    public static final String WEB_LINK = "web_link";

    // {describe:Payment Url}
    public static final String PAYMENT_TITLE = "payment_title";
    public static final String PAYMENT_URL_TITLE = "payment_url_title";
    public static final String PAYMENT_URL = "payment_url";

    // {describe:Bank Title & Bank Account}
    public static final String PAYMENT_BANKTITLE = "payment_banktitle";
    public static final String PAYMENT_BANKCODE = "payment_bankcode";
    public static final String PAYMENT_BANKACCOUNT = "payment_bankaccount";
    public static final String PAYMENT_DEADLINE = "payment_deadline";

    // {describe:Total Amounts}
    public static final String TOTAL_AMOUNT = "total_amount";
    public static final String FINAL_AMOUNT = "final_amount";
    public static final String DISCOUNT_AMOUNT = "discount_amount";
    public static final String IS_CREDITCARD_ONLY = "is_creditcard_only";

    // {describe:Payment Fee}
    public static final String PAYMENT_FEE = "payment_fee";

    // {describe:Order Shipping Data
    public static final String SHIPPING_DAYS = "shipping_days";
    public static final String SHIPPING_NOTICE = "shipping_notice";
    public static final String EXPECTED_SHIPPING_AT = "expected_shipping_at";
    public static final String EXPECTED_RECEIVED_AT = "expected_received_at";
    public static final String CVS_SHIPPING_DATA = "cvs_shipping_data";
    /**
     * CVS_RECEIVED_AT and CVS_RETURNED_AT drop "cvs_" from their values ("received_at",
     * "returned_at"), as do CVS_PICKUP_AT and CVS_PICKUP_DEADLINE_AT further down.
     */
    public static final String CVS_RECEIVED_AT = "received_at";
    public static final String CVS_RETURNED_AT = "returned_at";

    // {describe:Invoice Data
    public static final String INVOICE = "invoice";
    public static final String INVOICE_TO = "invoice_to";
    public static final String INVOICE_TYPE = "invoice_type";
    public static final String INVOICE_TITLE = "invoice_title";
    public static final String INVOICE_VAT = "invoice_vat";

    public static final String IS_READ = "is_read";
    public static final String READ = "read";

    // {describe:Tags}
    public static final String TAGS = "tags";
    /**
     * Several tags here repeat values defined earlier: TAG_ID is "id", TAG_ORDER_ID "order_id",
     * TAG_CATEGORY_ID "category_id", TAG_MERCHANT_ID "merchant_id" and TAG_URL "url". Strings
     * compare by value, so the TAG_ and plain names are interchangeable at runtime.
     */
    public static final String TAG_ID = "id";
    public static final String TAG_SID = "sid";
    public static final String TAG_NOTIFY = "notify";
    public static final String TAG_MESSAGE_TYPE = "message_type";
    /**
     * The three push categories use "system", "order" and "promotion", the same strings as
     * MessageType.SYSTEM, ORDER and PROMOTION at the end of the file.
     */
    public static final String TAG_PUSH_SYSTEM = "system";
    public static final String TAG_PUSH_ORDER = "order";
    public static final String TAG_PUSH_PROMOTION = "promotion";
    public static final String TAG_ORDER_ID = "order_id";
    public static final String TAG_PROMOTION_ID = "promotion_id";
    public static final String TAG_PAYMENT_METHOD = "payment_method";
    public static final String TAG_SHIPPING_METHOD = "shipping_method";
    public static final String TAG_SHIPPING_ID = "shipping_id";
    public static final String TAG_IS_CREDIT_CARD = "is_credit_card";
    public static final String TAG_FROM_BOTTOM_NAVI = "from_bottom_navi";
    public static final String TAG_CATEGORY_ID = "category_id";
    public static final String TAG_CATEGORY_TITLE = "category_title";
    public static final String TAG_CATEGORY_STRING = "category_string";
    public static final String TAG_PRODUCT_ID = "product_id";
    public static final String TAG_URL = "url";
    public static final String TAG_MERCHANT_ID = "merchant_id";
    public static final String TAG_MERCHANT_NAME = "merchant_name";
    public static final String TAG_TOPIC = "topic";
    public static final String TAG_ANNOUNCE = "announce";
    public static final String TAG_DAILY_SALE = "daily_sale";
    public static final String TAG_PRODUCT_NAME = "product_name";

    public static final String TAG_COUPON = "coupon";
    /**
     * Standard HTTP header names: "Cookie" for cookies sent and "Set-Cookie" for cookies received.
     * HTTP matches header names without regard to case, but these hold the usual capitalised
     * forms.
     */
    public static final String TAG_COOKIE = "Cookie";
    public static final String TAG_SET_COOKIE = "Set-Cookie";

    /**
     * Version tags spelled "_version", unlike the "_ver" keys earlier, with TAG_CD_VERSION written
     * out as "city_district_version". There is one tag here for each int in Config near the end:
     * payment, FAQ, city district and reason.
     */
    public static final String TAG_PAYMENT_VERSION = "payment_version";
    public static final String TAG_FAQ_VERSION = "faq_version";
    public static final String TAG_CD_VERSION = "city_district_version";
    public static final String TAG_REASON_VERSION = "reason_version";

    public static final String TAG_ORIGINAL_AMOUNT = "original_amount";
    public static final String TAG_AMOUNT = "amount";
    public static final String ALERT = "alert";

    public static final String TAG_SHIPPING_URL = "shipping_url";
    public static final String TAG_APP_FOREGROUND_TIME = "app_foreground_time";
    public static final String TAG_APP_GIFT_DISPLAY = "app_gift_display";
    public static final String TAG_APP_GIFT_NEXT_SHOWING_PEROID = "app_gift_next_showing_period";
    public static final String TAG_APP_GIFT_QUALIFY = "app_gift_qualify";
    public static final String TAG_APP_GIFT_SHOWING_TIME = "app_gift_showing_time";
    public static final String TAG_DISMISS = "dismiss";
    /**
     * A path only, starting with "/" and with no host, so it has to be joined to the prefix site
     * before it can be opened, like the SUB_LINK paths near the end.
     */
    public static final String TAG_APP_NEW_MEMBER_SUB_LINK = "/event/appnewmember/index";
    public static final String TAG_FCM_DID_SUCCESS = "fcm_did_success";
    public static final String OP_COMMENT = "op_comment";
    public static final String TAG_FACEBOOK = "facebook";
    /**
     * TAG_WEBSITE and TAG_MOBILE_WEBSITE are full origins without a trailing slash, so a path
     * added to either must begin with "/".
     */
    public static final String TAG_WEBSITE = "https://www.shop.example";
    public static final String TAG_NOTIFY_ENABLE = "notify_enable";
    // {describe:push server notify data tag}
    public static final String TAG_MODE = "mode";
    public static final String TAG_PRODUCT_IDS = "product_ids";
    public static final String TAG_SYNC = "sync";
    public static final String TAG_NOTIFY_PRODUCT_LIST = "notify_product_list";
    public static final String TAG_NOTIFY_SECRET_LIST = "notify_secret_list";
    public static final String TAG_DEEP_LINK = "deep_link";

    public static final String TAG_DATA = "data";

    public static final String TAG_COUPONS = "coupons";
    /**
     * TAG_CUSTOMIZED_CATEGORY_ID ("customizedCategoryId") and TAG_COUPON_TYPE ("CouponType",
     * capital C) break the snake-case pattern, so the case has to match exactly.
     */
    public static final String TAG_CUSTOMIZED_CATEGORY_ID = "customizedCategoryId";
    public static final String TAG_COUPON_TYPE = "CouponType";

    public static final String TAG_EMAIL = "email";
    public static final String TAG_EMAIL_SUBSCRIBE = "email_subscribe";
    public static final String TAG_AID = "aid";
    /**
     * Several tags here hold a string other than their name suggests: TAG_BIGGO_ID is
     * "utm_content" and TAG_HAMI_ID is "subid_1". TAG_CLICK_ID keeps its capitals, "Click_ID".
     */
    public static final String TAG_CLICK_ID = "Click_ID";
    public static final String TAG_BIGGO_ID = "utm_content";
    public static final String TAG_SID_RAW = "sid_raw";
    public static final String TAG_UTM_SOURCE = "utm_source";
    public static final String TAG_HAMI_ID = "subid_1";
    public static final String TAG_GYM_TRIPID = "gym_tripid";
    public static final String TAG_GYM_ID = "gym_id";
    /**
     * TAG_HTTP and TAG_HTTPS are bare scheme names without "://", while TAG_INTENT and
     * TAG_PCONE_LINK_PREFIX include it. Uri.getScheme() returns the first form, and a startsWith
     * test on the raw string needs the second.
     */
    public static final String TAG_HTTP = "http";
    public static final String TAG_HTTPS = "https";
    public static final String TAG_PCONE_HOST = "shop.example";
    /**
     * The Android intent URI scheme. Such URIs carry their target inside the URI and are turned
     * into an Intent with Intent.parseUri.
     */
    public static final String TAG_INTENT = "intent://";
    public static final String TAG_PCONE_LINK_PREFIX = "pcone://";
    public static final String TAG_SID_FROM_LINK = "sid_from_link";
    /**
     * TAG_IS_FROM_BOTTOM_NAVI_TAB ("isFromBottomNaviTab") and TAG_FROM_BOTTOM_NAVI
     * ("from_bottom_navi") are two separate keys.
     */
    public static final String TAG_IS_FROM_BOTTOM_NAVI_TAB = "isFromBottomNaviTab";
    public static final String TAG_GO_TO_CART_PAGE_AFTER_ADD_TO_CART = "goToCartPageAfterAddToCart";
    /**
     * TAG_PCONE_LINK extends TAG_PCONE_LINK_PREFIX with "product/", so every link starting with it
     * also starts with the prefix. A check for the product form has to run before a general prefix
     * check, or it is never reached.
     */
    public static final String TAG_PCONE_LINK = "pcone://product/";
    public static final String TAG_REVIEW_FROM_ORDER = "review_from_order";

    //  {describe:Branch.io Key}
    public static final String TAG_BRANCH_IO_DEEP_LINK = "$deeplink_path";
    public static final String TAG_REVIEW_RESULT_LIST = "review_result_list";
    /**
     * "/product/0", "/product/categories" and "/product/popular" all begin with "/product/", so a
     * prefix check for one of them must use the whole constant, not just "/product".
     */
    public static final String TAG_DEEP_LINK_PREFIX_HOME = "/product/0";
    public static final String TAG_DEEP_LINK_PREFIX_BRANDS = "/brands";
    public static final String TAG_DEEP_LINK_PREFIX_LOGIN_PAGE = "/user/login";
    public static final String TAG_DEEP_LINK_PREFIX_CATEGORIES = "/product/categories";
    public static final String TAG_DEEP_LINK_PRODUCT_POPULAR = "/product/popular";
    public static final String TAG_DEEP_LINK_PREFIX_ORDERS_INFO = "/orders/info";
    /**
     * Ends with "/", so cutting it off "/order/result/123" leaves "123". This path uses singular
     * "/order/", while TAG_DEEP_LINK_PREFIX_ORDERS_INFO uses "/orders/".
     */
    public static final String TAG_REDIRECT_ORDER_SUCCESS_URL_PREFIX = "/order/result/";
    public static final String TAG_DEEP_LINK_PREFIX_ACCOUNT = "/account";
    public static final String TAG_DEEP_LINK_PREFIX_COLLECTION_LIST = "/collect/list";
    public static final String TAG_USER_LOGIN = "user_login";
    public static final String TAG_ORDER_TYPE = "order_type";

    /**
     * TAG_RID is upper case "RID" while TAG_OID is lower case "oid"; each must match in case
     * exactly.
     */
    public static final String TAG_RID = "RID";
    public static final String TAG_OID = "oid";
    public static final String TAG_GIFTS = "gifts";

    public static final String TAG_NOT_REVIEW = "not_review";
    public static final String TAG_NOT_REVIEW_COUNT = "not_review_count";

    public static final String TAG_TRACKING_LIST = "tracking_list";
    /**
     * These two use "key_word" with an underscore, unlike KEYWORD ("keyword") earlier, so they are
     * different strings.
     */
    public static final String TAG_SEARCH_KEYWORD_LIST = "key_word_list";
    public static final String TAG_SEARCH_KEYWORD = "key_word";

    // {describe:Registered Facebook Information}
    public static final String TAG_USER_NAME = "user_name";
    public static final String TAG_USER_PIC = "user_pic";
    public static final String TAG_FB_ID = "fb_id";
    public static final String TAG_FB_PIC = "fb_pic";

    /**
     * TAG_SHARE_LINK and TAG_STORE_SHARE_LINK end with "/", so an id is appended directly:
     * TAG_SHARE_LINK + "42" ends in "/product/info/42". TAG_WEBSITE_PRODUCT near the end is the
     * same path without the trailing slash.
     */
    public static final String TAG_SHARE_LINK = "https://www.shop.example/product/info/";
    public static final String TAG_STORE_SHARE_LINK = "https://www.shop.example/store/";

    public static final String TAG_SOOCKER_UTM_CAMPAIGN = "utm_campaign";

    // {describe:Announcement}
    public static final String ANNOUNCEMENT = "announcement";
    public static final String TITLE = "title";
    public static final String BUTTON = "button";
    public static final String TOTAL_REMAINING = "total_remaining";
    /**
     * 1000, one second when read in milliseconds, the unit in which COUNT_DOWN_INTERVAL below is
     * 300000.
     */
    public static final int COUNT_DOWN_TICK = 1000;

    // {describe:Login & Register}
    public static final int MIN_PWD_LENGTH = 6;
    /**
     * Input limits in characters: passwords at least 6 (MIN_PWD_LENGTH above), names at most 20
     * and emails at most 50. Whether a bound is inclusive depends on the comparison each caller
     * writes.
     */
    public static final int NAME_MAX_LENGTH = 20;
    public static final int EMAIL_MAX_LENGTH = 50;
    public static final String SUGGEST_UPDATE = "suggest_update";

    // {describe:Collection Data}
    public static final String COSTS = "costs";
    public static final String BEST_PRICE = "best_price";
    public static final String LOWEST_PRICE = "lowest_price";
    public static final String BEST_COST = "best_cost";
    public static final String BEST_DISCOUNT = "best_discount";
    public static final String LOWEST_DISCOUNT = "lowest_discount";
    public static final String BEST_DISCOUNT_CODE = "best_discount_code";
    public static final String BEST_HUMANIZE_DISCOUNT = "best_humanize_discount";

    // {describe:Filter Data}
    public static final String CUSTOMIZED = "customized";
    public static final String CUSTOMIZED_CATEGORIES = "customized_categories";

    // {describe:Reviews Data}
    public static final String REVIEWS = "reviews";
    public static final String REVIEWS_COUNT = "reviews_count";
    public static final String TOTAL_PAGES = "total_pages";
    public static final String CURRENT_PAGE = "current_page";
    public static final String STATUS_CHT = "status_ch";

    public static final String CHECKOUT = "checkout";
    public static final String USER_COUPONS = "user_coupons";
    public static final String REFUND_AMOUNT_INFOS = "refund_amount_infos";

    public static final String VALID_ITEMS_COUNT = "valid_items_count";
    /**
     * Holds the camel-case key "requestCode", not a code; the REQUEST_ ints further down are the
     * codes themselves.
     */
    public static final String FLAG_FOR_ACTIVITY_RESULT = "requestCode";

    public static final String LATEST_MESSAGE_TITLE = "latest_message_title";
    public static final String UNREAD_COUNT = "unread_count";
    /**
     * 99 is the largest two-digit number, so a count clamped with Math.min(count,
     * UNREAD_COUNT_MAX) never needs more than two digits; for 120 that gives 99.
     */
    public static final int UNREAD_COUNT_MAX = 99;

    // {describe:Apply refund}
    public static final String ORDER_PRODUCT_PACKAGE_ID = "order_product_package_id";
    /**
     * PACKAGE_NUMBER is "package_num" while TAG_PACKAGE_NUMBER is "package_number", so they are
     * distinct keys despite the similar names.
     */
    public static final String PACKAGE_NUMBER = "package_num";
    public static final String TAG_PACKAGE_NUMBER = "package_number";
    public static final String NO_PARTIAL_REFUND = "no_partial_refund";
    public static final String FAQ = "faq";
    public static final String FAQS = "faqs";
    public static final String FAQ_ID = "faq_id";
    public static final String APPLY_REFUND_AT = "apply_refund_at";

    public static final String CANCELED = "canceled";
    public static final String REFUNDED_AT = "refunded_at";
    public static final String CANCELED_AT = "canceled_at";
    public static final String REFUND_CANCELED_AT = "refund_canceled_at";
    public static final String REFUND_ERROR_MESSAGE = "refund_error_message";

    // {describe:FAQ content}
    public static final String FAQ_COUNT = "faq_count";
    public static final String SHIPPING = "shipping";
    public static final String SHIPPING_AMOUNT = "shipping_amount";
    public static final String PACKAGE_ID = "package_id";
    public static final String TICKET_COUNT = "ticket_count";

    // {describe:Order Info}
    public static final String PARTIAL = "partial";

    public static final String YOUTUBE_ID = "youtube_id";
    public static final String VIDEO_ID = "video_id";

    public static final String HIGHLIGHT = "highlight";
    public static final String SLOGAN = "slogan";
    public static final String TEXT1 = "text1";
    public static final String TEXT2 = "text2";
    public static final String VIDEO = "video";
    public static final String LIKES_COUNT = "likes_count";

    // {describe:time}
    public static final String ADDED_AT = "added_at";
    public static final String CREATED_AT = "created_at";
    public static final String EXP_SHIPPING_TIME = "exp_shipping_time";
    public static final String MAX_DAYS = "max_days";
    public static final String MIN_DAYS = "min_days";
    public static final String IS_CASHBACKABLE = "is_cashbackable";

    public static final String COVER_IMAGE = "cover_image";

    // {describe:Message Data}
    public static final String TICKETS = "tickets";
    public static final String TICKET_REPLY_ID = "ticket_reply_id";

    // {describe:Volume data}
    public static final String VOLUMES = "volumes";
    public static final String VOLUME_ID = "volume_id";
    public static final String VOLUME = "volume";
    public static final String VOLUME_NAME = "volume_name";
    public static final String VOLUME_REMAINING = "volume_remaining";
    public static final String MSRP = "msrp";

    /**
     * The page size is 20. Both scroll thresholds below, 12 and 10, are smaller than one page.
     */
    public static final int QUERY_ITEM_PER_PAGE = 20;
    public static final int ENDLESS_SCROLL_ITEM_THRESHOLD = 12;// {why:Scroll item load in advance}
    public static final int ENDLESS_SCROLL_PHOTO_ITEM_THRESHOLD = 10;// {why:Scroll item load in advance}

    /**
     * Bank account lengths range from 10 to 16, and a street needs at least 5. PHONE_NUMBER_LENGTH
     * is also 10, but these limits share values, not meaning, so each can be changed on its own.
     */
    public static final int BANK_ACCOUNT_MIN_LENGTH = 10;
    public static final int BANK_ACCOUNT_MAX_LENGTH = 16;
    public static final int STREET_MIN_LENGTH = 5;

    // {describe:search}
    public static final String QUANTITY_SOLD = "quantity_sold";
    public static final String QUANTITY_SOLD_DAILY = "quantity_sold_daily";
    public static final String SORT = "sort";
    public static final String RATING = "rating";

    // {describe:Time Key}
    public static final String STARTED_AT = "started_at";
    public static final String LIMITED_SALE = "limited_sale";

    /**
     * TOAST_DELAY_TIME (1200) and LOAD_MORE_DELAY_TIME (300) are delays. Read in milliseconds,
     * like the countdown values below, they are 1.2 s and 0.3 s.
     */
    public static final int TOAST_DELAY_TIME = 1200;

    public static final String ENABLE = "enable";
    public static final String EXTRA_MSG = "extra_msg";

    public static final int LOAD_MORE_DELAY_TIME = 300;
    public static final int COUNT_DOWN_INTERVAL = 300000; // 300 sec = 5 min
    /**
     * In the same unit as COUNT_DOWN_INTERVAL, 60000 is one minute, a fifth of that five-minute
     * interval.
     */
    public static final int HG_COUNT_DOWN_INTERVAL = 60000;
    /**
     * The brand list count runs from 0 to 10. MAX_LIMIT_PRODUCT_LIST_COUNT near the end is also
     * 10, but it is a separate limit.
     */
    public static final int MAX_BRAND_PRODUCT_LIST_COUNT = 10;
    public static final int BRAND_PRODUCT_LIST_MIN_COUNT = 0;

    /**
     * Screen request codes 1000 to 1012, in order and each used once, plus 1500 for the in-app
     * update dialog. All fit in the low 16 bits that FragmentActivity requires of request codes.
     * None overlaps the 9000 and 9001 Play services codes, so one onActivityResult can switch on
     * all of them without ambiguity. A new code needs a value not already taken.
     */
    public static final int REQUEST_PURCHASER_RESULT = 1000;
    public static final int REQUEST_ADDRESSEE_RESULT = 1001;
    public static final int REQUEST_APPLY_REFUND = 1002;
    public static final int REQUEST_LOGIN = 1003;
    public static final int REQUEST_PAYMENT = 1004;
    public static final int REQUEST_PHOTO_PAGE = 1005;
    public static final int REQUEST_PICK_PHOTO = 1006;
    public static final int REQUEST_CREATE_TICKET = 1007;
    public static final int REQUEST_CHOOSE_CVS_BRANCH = 1008;
    public static final int REQUEST_MODIFY_USER_NAME = 1009;
    public static final int REQUEST_MODIFY_USER_EMAIL = 1010;
    public static final int REQUEST_MESSAGE_CENTER_CALLBACK = 1011;
    public static final int REQUEST_HAPPY_GO_VERIFY_OTP = 1012;
    public static final int REQUEST_IN_APP_UPDATE_DIALOG = 1500;

    // {describe:Event}
    public static final String EVENTS = "events";

    public static final String HOT = "hot";

    // {describe:Product Type}
    public static final String IS_LIMITED = "is_limited";

    public static final String OPTION = "option";

    public static final String CASH = "cash";

    /**
     * IS_CREDITCARD_ENABLED ("is_creditcard_enabled"), CREDITCARD_ENABLED ("creditcard_enabled")
     * and IS_CREDITCARD_ONLY are three distinct keys.
     */
    public static final String IS_CREDITCARD_ENABLED = "is_creditcard_enabled";
    public static final String PRODUCT_LIST = "product_list";
    public static final String SUB_IMAGES = "sub_images";

    public static final String TAG_CATEGORY = "category";
    public static final String TAG_PRODUCT_PHOTO = "product_photo";

    public static final String PACKAGE = "package";
    public static final String INFO = "info";
    public static final String SIZE = "size";

    // {describe:Event Data}
    public static final String TIME = "time";

    // {describe:Time Result}
    public static final String START_TIME = "starttime";
    public static final String END_TIME = "endtime";

    public static final String REMOVE_HEADER = "remove_header";
    public static final String REMOVE_MARGIN = "remove_margin";
    public static final String THUMB = "thumb";
    public static final String SQUARE = "square";
    public static final String LARGE = "large";
    public static final String SMALL = "small";

    // {describe:Shopping Cart Behavior}
    public static final String IS_LIMITED_SALE = "is_limited_sale";

    public static final String REPLY = "reply";

    public static final String TAG_WEBVIEW_TYPE = "webview_type";
    public static final String EXP_SHIPPING_NOTE = "exp_shipping_note";
    public static final String TAG_PROMOTION_NAME = "promotion_name";
    public static final String IS_APPLIED = "is_applied";
    public static final String CANNOT_USE_COUPON = "cannot_use_coupon";
    public static final String SUCCESS_WORDINGS = "success_wordings";
    public static final String PRODUCT_DESCRIPTION = "product_description";
    public static final String MATERIAL = "material";

    // {describe:Goindex Key}
    public static final String MORE = "more";

    // {describe:Introduction of Shop}
    public static final String STORES = "stores";

    // {describe:RecycleView Dynamic Item Type}
    public static final String DAILY_SALE = "daily_sale";
    /**
     * An int length limit of 500 that sits among the view types but is not one of them.
     */
    public static final int REVIEW_TEXT_LENGTH = 500;
    /**
     * The list view types take 10 to 14 and the grid types 20 to 25. The two groups never share a
     * value, so a single adapter can return types from both.
     */
    public static final int LIST_ITEM = 10;
    public static final int LIST_CONTENT_LOADING = 11;
    public static final int LIST_CONTENT_EMPTY = 12;
    public static final int LIST_ITEM_MORE = 13;
    public static final int LIST_ITEM_CLEAR = 14;
    public static final int GRID_LIST_ITEM = 20;
    public static final int GRID_LIST_ITEM_LARGE = 21;
    public static final int GRID_ITEM_LOADING = 22;
    public static final int GRID_LIST_ITEM_HEADER = 23;
    public static final int GRID_LIST_ITEM_MORE = 24;
    public static final int GRID_LIST_ITEM_EMPTY_SMALL = 25;
    /**
     * FAQ_REFUND_ID has the same value, 10, as LIST_ITEM, so once stored in an int the two cannot
     * be told apart.
     */
    public static final int FAQ_REFUND_ID = 10;

    public static final String TIP = "tip";

    public static final String WORKING_DAYS = "workingdays";
    public static final String ENABLED_DATE = "enabled_date";
    public static final String COMPLETIONS = "completions";
    public static final String ERROR = "error";
    public static final String SYSTEM = "system";

    public static final String EFFECT_BOX_LINK = "effect_box_link";
    public static final String DURATION = "duration";

    // {describe:for amount notice}
    public static final String AMOUNT_NOTICES = "amount_notices";
    public static final String TEMPLATE_ID = "template_id";
    public static final String ORDER_COUNT = "order_count";

    // {describe:Banks}
    public static final String BANKS = "banks";
    public static final String CODE = "code";

    public static final String PICTURE = "picture";
    public static final String PATH = "path";
    public static final String COUPON_CODE = "coupon_code";
    public static final String COUPON_DISCOUNT = "coupon_discount";
    public static final String COUPON_HINTS = "coupon_hints";
    public static final String COUPON_DISCOUNT_TEXT = "coupon_discount_text";

    public static final String IS_APP_ONLY = "is_app_only";

    public static final String LANDING = "landing";

    // {describe:Seller Bar}
    public static final String CATEGORY_IDS = "category_ids";
    public static final String RATING_COUNT = "rating_count";
    public static final String RATING_AVG = "rating_avg";

    // {describe:Score}
    public static final String METER_BAR_VALUE = "meter_bar_value";

    // {describe:Discount constant}
    public static final String TEN_PERCENT = "10";

    public static final String DOLLARS_SAVED = "dollars_saved";

    public static final String SENT_AT = "sent_at";
    public static final String COUPON_TIP = "coupon_tip";
    public static final String COUPON_TAG = "coupon_tag";

    // {describe:RealTime HotDeal}
    public static final String IS_HIGHLIGHT_DEAL = "is_highlight_deal";
    public static final String SALE_TITLE = "sale_title";
    public static final String DISPLAY_ID = "display_id";
    public static final String GROUPS = "groups";

    // {describe:Carrier}
    public static final String SHIP_CUSTOMIZED_TEXT = "customized_text";
    /**
     * SHIP_STARTTIME and SHIP_ENDTIME hold "started_at" and "ended_at", the same values as
     * STARTED_AT and ENDED_AT, not the "starttime" form used by START_TIME.
     */
    public static final String SHIP_STARTTIME = "started_at";
    public static final String SHIP_ENDTIME = "ended_at";
    public static final String SHIP_PCONE_NOTE = "pcone_note";
    public static final String SHIP_MERCHANT_NOTE = "merchant_note";
    public static final String SHIP_ERROR_TIME = "ship_error_time";

    public static final String SHIP_CONTACT_DEADLINE = "contact_deadline";
    public static final String SHIP_CONTACT_AT = "contacted_at";
    public static final String SHIP_CONTACT_ERROR_TIME = "contact_error_time";

    public static final String TICKET_REPLY_SPEED = "ticket_reply_speed";
    public static final String TICKET_REPLY_RATE = "ticket_reply_rate";

    public static final String TAG_POSITION = "position";

    public static final String PRODUCT_NAME = "product_name";

    public static final String IS_BUYABLE = "is_buyable";// {why:Is it possible to buy}
    public static final String COMMENT = "comment";
    public static final String SERVICE_ASK = "service_ask";

    public static final String CUSTOM_TITLE = "custom_title";
    public static final String TAG_SBID_DUE_DATE = "shopbackid_due_date";
    public static final String TAG_CONTRACT_ID = "contract_id";
    public static final String TAG_SHOPBACK_ID = "shopbackid";
    public static final String TAG_BG_DUE_DATE = "bg_due_date";

    public static final String TAG_HAMI_ID_DUE_DATE = "hami_id_due_date";
    public static final String TAG_ADULT_MASK_TIME = "adult_mask_time";
    public static final String TAG_TOTAL_ITEMS_COUNT = "total_items_count";

    // {describe:Advert positions}
    public static final String APP_INDEX_SPECIAL_EVENT = "app_index_special_event";
    /**
     * Every advert position starts with "app_", so none collides with the unprefixed
     * PRODUCT_INFO_TOP and PRODUCT_INFO_MIDDLE keys near the top, even where the remaining words
     * match.
     */
    public static final String APP_NEW_MEMBER_FLOATING_BANNER = "app_new_member_floating_banner";
    public static final String APP_KD_AD = "app_kd_ad";
    public static final String APP_LAUNCH_AD = "app_launch_ad";
    public static final String APP_INDEX_FLOATING_BANNER = "app_index_floating_banner";
    public static final String APP_PRODUCT_INFO_FLOATING_BANNER = "app_product_info_floating_banner";
    public static final String APP_BRANDS_TOP = "app_brands_top";
    public static final String APP_BRANDS_MIDDLE = "app_brands_middle";
    public static final String APP_PRODUCT_LIST_INDEX = "app_product_list_index";
    public static final String APP_PRODUCT_LIST_COMMON = "app_product_list_common";
    public static final String APP_MERCHANT_PAGE_TOP = "app_merchant_page_top";
    public static final String APP_MESSAGE_MIDDLE = "app_message_middle";
    public static final String APP_CHECKIN = "app_checkin";
    public static final String APP_SHARE_MESSAGE = "app_share_message";
    public static final String APP_PRODUCT_INFO_MIDDLE = "app_product_info_middle";
    public static final String APP_NEW_MEMBER = "app_new_member";

    // {describe:MyOrderFooter - about coupon}
    public static final String TAG_PROMOTION_DUE_DATE = "promotion_due_date";
    public static final String TAG_COUPON_DUE_DATE = "coupon_due_date";
    public static final String TAG_EVENT_DUE_DATE = "event_due_date";

    // {describe:MyOrderFooter - about RID}
    public static final String TAG_RID_DUE_DATE = "rid_due_date";

    // {describe:MyOrderFooter - about Feebee}
    public static final String TAG_LINE_ECID_DUE_DATE = "line_ecid_due_date";
    public static final String TAG_DEJAVU_DEVICE_HASH = "dejavu_device_hash";

    // {describe:MyOrderFooter - about OID}
    public static final String TAG_OID_DUE_DATE = "oid_due_date";

    // {describe:MyOrderFooter - about AID}
    public static final String TAG_AID_DUE_DATE = "aid_due_date";
    /**
     * TAG_ORDER_DATE and ORDER_DATE both hold "order_date".
     */
    public static final String TAG_ORDER_DATE = "order_date";

    // {describe:MyOrderFooter - about Dejavu}
    public static final String TAG_DEJAVU_TOKEN = "dejavu_token";
    public static final String TAG_DEJAVU_REF = "dejavu_ref";
    public static final String TAG_DEJAVU_DEVICE_ID = "dejavu_device_id";

    // {describe:StoreFragment}
    public static final String IS_SHOW_SUBSCRIBE_BUTTON = "is_show_subscribe_button";
    public static final String ICONS = "icons";
    public static final String SUBSCRIBED = "subscribed";
    public static final String SUBSCRIBED_AT = "subscribed_at";

    /**
     * The same value as TAG_COOKIE_USER_TOKEN, "pcone_user_token".
     */
    public static final String PCONE_USER_TOKEN = "pcone_user_token";

    public static final String TAG_TRACKING_SOURCE = "tracking_source";
    /**
     * Starts with "#", so anything appended after it becomes the URL fragment. HTTP clients do not
     * send the fragment to the server, so a ref placed here is seen only by code on the device
     * that reads the full URL.
     */
    public static final String TAG_FRAGMENT_REF = "#ref=";

    public static final String DELAY = "delay";

    public static final String DISPLAY_FLOAT_BUTTON = "display_float_button";

    /**
     * Both ECID tags in this class hold "ecid". The three UTM source names, including
     * QUERY_PARAM_UTM_SOURCE and TAG_UTM_SOURCE, all hold "utm_source", so each group reads one
     * and the same parameter.
     */
    public static final String TAG_FEEBEE_ECID = "ecid";
    public static final String TAG_FEEBEE_UTM_SOURCE = "utm_source";

    public static final String SEARCH_RESULT_COUNT = "search_result_count";

    /**
     * From ACTIVE_FROM to WIDTH the names run in alphabetical order, with a few ints and longs
     * mixed in.
     */
    public static final String ACTIVE_FROM = "active_from";
    public static final String ACTIVE_TO = "active_to";
    public static final String APP = "app";
    public static final String APP_LINK = "app_link";
    public static final String ATTACHMENT_URL = "attachment_url";
    public static final String BEST_COUPON_EXPIRED = "best_coupon_expired";
    public static final String BEST_DISCOUNT_PRICE = "best_discount_price";
    public static final String BTN_TEXT = "btn_text";
    public static final String BUYER_ADDRESS = "buyer_address";
    public static final String BUYER_ADD_CITY = "buyer_add_city";
    public static final String BUYER_ADD_DISTRICT = "buyer_add_district";
    public static final String BUYER_ADD_STREET = "buyer_add_street";
    public static final String BUYER_EMAIL = "buyer_email";
    public static final String BUYER_NAME = "buyer_name";
    public static final String BUYER_PHONE = "buyer_phone";
    public static final String CARTS = "carts";
    public static final String CART_DISCOUNT_AMOUNT = "cart_discount_amount";
    public static final String CATEGORY_BANNER = "category_banner";
    public static final String CONDITION = "condition";
    public static final String CONTRACT = "contract";
    public static final String CONTRACT_ID = "contract_id";
    public static final String CONTRACT_QUANTITY = "contract_quantity";
    public static final String CONTRACT_STATUS = "contract_status";
    public static final String COUPON_CHECKIN = "coupon_checkin";
    public static final String CREDITCARD_ENABLED = "creditcard_enabled";
    public static final String CTA_TEXT = "cta_text";
    public static final String CVS_PICKUP_AT = "pickup_at";
    public static final String CVS_PICKUP_DEADLINE_AT = "pickup_deadline_at";
    public static final String DETAIL_URL = "detail_url";
    public static final String DISABLE_MESSAGE = "disable_message";
    public static final String DISCOUNT = "discount";
    public static final String DISCOUNT_PRICE = "discount_price";
    public static final String DISPLAY_NAME = "display_name";
    public static final String DISTRICT = "district";
    public static final String ENDED_AT = "ended_at";
    public static final String EXPIRED = "expired";
    public static final String EXPIRE_DATE = "expire_date";
    public static final String FALLBACK_LINK = "fallback_link";
    public static final String FROM_SPLASH = "from_splash";
    public static final String HAPPY_GO_DISABLE_MSG = "happygo_disable_message";
    public static final String HEIGHT = "height";
    public static final String HOT_SEARCHES = "hot_searches";
    public static final String IMAGES = "images";
    public static final String IMG_WEB = "img_web";
    public static final String INFORMATION = "information";
    public static final String INTRODUCTION = "introduction";
    public static final String IS_ADULT = "is_adult";
    public static final String IS_ISLAND = "is_island";
    public static final String IS_PCONE_SELECTED = "is_pcone_selected";
    public static final String IS_STAR_PRODUCT = "is_star_product";
    public static final String ITEMS = "items";
    public static final String ITEMS_COUNT = "items_count";
    public static final String KW = "kw";
    public static final String LABEL_TEXT = "label_text";
    public static final String LOGIN = "login";
    public static final String LOGO = "logo";
    /**
     * MAX_LIMIT_PRODUCT_LIST_COUNT (10) and MAX_SOLD_OUT_SUGGEST_PRODUCT_LIST_COUNT (20) are int
     * limits among the alphabetical string keys.
     */
    public static final int MAX_LIMIT_PRODUCT_LIST_COUNT = 10;
    public static final int MAX_SOLD_OUT_SUGGEST_PRODUCT_LIST_COUNT = 20;
    public static final String MESSAGE = "message";
    public static final String METHODS = "methods";
    public static final String MODULE = "module";
    public static final String MSG = "msg";
    public static final String NOTIFICATION_DATA = "notification_data";
    public static final String NOTIFICATION_ID = "notification_id";
    public static final String OBJECTS = "objects";
    public static final String OWNER_TYPE = "owner_type";
    public static final String OrIGIN_SHIPPING_AMOUNT = "origin_shipping_amount";
    public static final String PACKAGE_PRICE = "package_price";
    public static final String PAID = "paid";
    public static final String PAID_AT = "paid_at";
    public static final String PAYMENTS = "payments";
    public static final String PAYMENT_CODE = "payment_code";
    public static final String PAYMENT_METHOD = "payment_method";
    public static final String PLACE_HOLDER = "place_holder";
    public static final String PREFIX = "prefix";
    public static final String PREORDER_ENDED_AT = "preorder_ended_at";
    public static final String PRICE_SECRET = "price_secret";
    public static final String PRODUCT_ID = "product_id";
    public static final String PRODUCT_INFO_EVENT_MESSAGE = "product_info_event_message";
    public static final String PRODUCT_UNIT_PRICE = "product_unit_price";
    public static final String PUSH_LOG_ID = "push_log_id";
    public static final String QUANTITY = "quantity";
    public static final String RECEIVER_ADDRESS = "receiver_address";
    public static final String RECEIVER_ADD_CITY = "receiver_add_city";
    public static final String RECEIVER_ADD_DISTRICT = "receiver_add_district";
    public static final String RECEIVER_ADD_STREET = "receiver_add_street";
    public static final String RECEIVER_NAME = "receiver_name";
    public static final String RECEIVER_PHONE = "receiver_phone";
    public static final String RECYCLE = "recycle";
    public static final String REFUND = "refund";
    public static final String REGISTER = "register";
    public static final String REPLIED_AT = "replied_at";
    public static final String REPLIES = "replies";
    public static final String REVIEW_ARRAY = "review_array";
    public static final String REVIEW_DEADLINE = "review_deadline";
    public static final String REVIEW_ENDTIME = "review_endtime";
    public static final String REVIEW_STATUS = "review_status";
    /**
     * Seconds per day: 24 × 60 × 60 = 86400. Two days is 2 × 86400 = 172800, and a year here is
     * 365 × 86400 = 31536000, with no leap day. They are long, so multiplying by 1000 to get
     * milliseconds gives 31536000000 without the overflow that an int product would hit past
     * 2147483647.
     */
    public static final long SECONDS_OF_ONE_DAY = 86400L;
    public static final long SECONDS_OF_ONE_YEAR = 31536000L;
    public static final long SECONDS_OF_TWO_DAY = 172800L;
    public static final String SELLING_STATUS = "selling_status";
    public static final String SELL_ENDTIME = "sell_endtime";
    public static final String SHIPPED = "shipped";
    public static final String SHIPPED_AT = "shipped_at";
    public static final String SHIPPING_DISCOUNT = "shipping_discount";
    /**
     * SHIPPING_TYPE is the generic "type", the same as TYPE and Dejavu.Key.TYPE, so it matches any
     * field named "type".
     */
    public static final String SHIPPING_TYPE = "type";
    public static final String SHIPPING_URL = "shipping_url";
    public static final String SHORT_NAME = "short_name";
    public static final String SITE_XPROJ_PCONE = "pcone";
    public static final String SOLD_COUNT = "sold_count";
    public static final String STORE_ID = "store_id";
    public static final String STORE_NAME = "store_name";
    public static final String SUBTITLE = "subtitle";
    public static final String SUGGESTION_LIST = "suggestion_list";
    /**
     * The same "added_at" as ADDED_AT.
     */
    public static final String TAG_ADDED_AT = "added_at";
    public static final String TAG_BACK_TO_PRODUCT_LIST = "back_to_product_list";
    public static final String TAG_BODY = "body";
    public static final String TAG_CASE_ID = "case_id";
    /**
     * TAG_CD is "city_district". TAG_CD_VERSION adds "_version" to it, and CITY_DISTRICTS is the
     * plural "city_districts".
     */
    public static final String TAG_CD = "city_district";
    public static final String TAG_CHECK_IN = "check_in";
    /**
     * TAG_COOKIE_DEJAVU_DEVICE_HASH is "device_hash", while TAG_DEJAVU_DEVICE_HASH earlier is
     * "dejavu_device_hash"; they are different strings.
     */
    public static final String TAG_COOKIE_DEJAVU_DEVICE_HASH = "device_hash";
    public static final String TAG_COUNT = "count";
    /**
     * The SUB_LINK paths have no host. TAG_DAILY_HOT_LINK, TAG_DISCOUNT_LINK and
     * TAG_FLASH_SALE_LINK above are each the prefix site plus one of these paths plus a query, so
     * a URL path starting with one of these matches the same page.
     */
    public static final String TAG_DAILY_HOT_SUB_LINK = "/event/dailyhot";
    public static final String TAG_DELIVERY_TIME = "delivery_time";
    public static final String TAG_DISCOUNT_SUB_LINK = "/discount";
    public static final String TAG_FB_FANS_LONG_LINK = "https://www.facebook.com/examplestore/";
    public static final String TAG_FB_FANS_SHORT_LINK = "fb://page/1000000000000000";
    public static final String TAG_FLASH_SALE_SUB_LINK = "/event/flash-sale";
    public static final String TAG_FROM_FB = "from_fb";
    public static final String TAG_GET_ORDER_RESPONSE = "get_order_response";
    public static final String TAG_GMC = "gmc";
    public static final String TAG_GOOD_RANKING_SUB_LINK = "/good/ranking";
    public static final String TAG_GYM_TRICKID_DUE_DATE = "gym_trickid_due_date";
    public static final String TAG_HIGHLIGHT = "hl";
    public static final String TAG_HOT_DEAL = "hot_deal";
    public static final String TAG_HOT_DEAL_DAILY_SUB_LINK = "/event/hot-deal/daily";
    public static final String TAG_HOT_DEAL_RANKING_SUB_LINK = "/event/hot-deal/ranking";
    public static final String TAG_ICON = "icon";
    public static final String TAG_IMG_MOBILE = "img_mobile";
    public static final String TAG_INTENT_PLAYSTORE_PREFIX_HTTPS = "https://play.google.com/store/apps/details?id=";
    public static final String TAG_INTENT_PLAYSTORE_PREFIX_MARKETS = "market://details?id=";
    public static final String TAG_IS_PAID = "is_paid";
    public static final String TAG_LINE_FANS_LINK = "https://line.me/ti/p/@examplestore";
    public static final String TAG_LINE_ID = "line_id";
    public static final String TAG_LINE_MSG_LINK = "https://line.me/R/msg/text/";
    public static final String TAG_MERCHANT = "merchant";
    public static final String TAG_MOBILE_WEBSITE = "https://m.shop.example";
    public static final String TAG_ORDER = "order";
    public static final String TAG_PHONE = "phone";
    /**
     * TAG_PRODUCT is plural, "products", the same as PRODUCTS, while TAG_PRODUCT_COUNT and
     * TAG_PRODUCT_IS_ADULT keep the singular.
     */
    public static final String TAG_PRODUCT = "products";
    public static final String TAG_PRODUCT_COUNT = "product_count";
    public static final String TAG_PRODUCT_IS_ADULT = "product_is_adult";
    public static final String TAG_REASON = "reason";
    public static final String TAG_REFUND = "refund";
    public static final String TAG_RESET_PWD = "reset_pwd";
    public static final String TAG_SEARCH_BUNDLE = "search_bundle";
    public static final String TAG_SEASONAL = "seasonal";
    public static final String TAG_SET_RESULT = "set_result";
    public static final String TAG_SHIPPING_DATE = "shipping_date";
    public static final String TAG_SID2 = "sid2";
    public static final String TAG_SID2_RAW = "sid2_raw";
    public static final String TAG_SID_DUE_DATE = "sid_due_date";
    public static final String TAG_SINO_ID = "sinoid";
    public static final String TAG_SOOCKER_UTM_CAMPAIGN_DUE_DATE = "utm_campaign_due_date";
    public static final String TAG_STATUS = "status";
    public static final String TAG_STYLE = "style";
    public static final String TAG_SUGGEST_UPDATE = "suggest_update";
    public static final String TAG_TARGET = "target";
    public static final String TAG_TICKET_TYPE = "ticket_type";
    public static final String TAG_TITLE = "title";
    public static final String TAG_TOAST_NOTICE = "toast_notice";
    public static final String TAG_USER_BIRTHDAY = "birth";
    public static final String TAG_USER_GENDER = "gender";
    public static final String TAG_USER_IS_ADULT = "user_is_adult";
    public static final String TAG_USER_MESSAGE_COUNT = "user_message_count";
    public static final String TAG_USER_MESSAGE_DUE_DATE = "user_message_due_date";
    /**
     * Lacks the trailing "/" that TAG_SHARE_LINK has, so an id appended here needs a "/" first.
     */
    public static final String TAG_WEBSITE_PRODUCT = "https://www.shop.example/product/info";
    public static final String TOPIC_LIST = "topic_list";
    public static final String TOTAL_SOLD = "total_sold";
    public static final String WIDTH = "width";

    // {describe:for gcm collapse key type}
    public static class MessageType {
        /**
         * These strings name five kinds of message. NotifyCollapseType below gives the same five
         * kinds int codes in a different order: TICKET comes first here but is 3 there.
         */
        public static final String TICKET = "ticket";
        public static final String SYSTEM = "system";
        public static final String ORDER = "order";
        public static final String PROMOTION = "promotion";
        public static final String ACCOUNT = "account";

        public static class NotifyCollapseType {
            /**
             * Five distinct ints, 0 to 4, one per MessageType string. Translating between the two
             * needs an explicit match by name, since position does not line up: PROMOTION is 0
             * here but fourth in MessageType.
             */
            public static final int PROMOTION = 0;
            public static final int SYSTEM = 1;
            public static final int ORDER = 2;
            public static final int TICKET = 3;
            public static final int ACCOUNT = 4;
        }
    }

    /**
     * Groups string values in nested classes. Key.REF is "ref", the same as QUERY_PARAM_REF, and
     * Ref.Others.A_COUPON is "a_coupon", the ref value written inside TAG_COUPON_DISCOUNT_LINK.
     */
    public static class Dejavu {
        public static class Ref {
            public static class CheckIn {
                public static final String A_CHECKIN_BANNER = "a_checkin_banner";
                public static final String A_CHECKIN_HISTORY = "a_checkin_history";
                public static final String A_CHECKIN_REC = "a_checkin_rec";
                public static final String A_CHECKIN_RULE = "a_checkin_rule";
                public static final String A_CHECKIN_TAG = "a_checkin_tag";
            }

            public static class Message {
                /**
                 * A_MESSAGE_REC_ and MESSAGE_ end with "_", unlike the other two values, so they
                 * can be followed directly by more text: "a_message_rec_" with "3" gives
                 * "a_message_rec_3".
                 */
                public static final String A_MESSAGE_BANNER = "a_message_banner";
                public static final String A_MESSAGE_PROMOTION = "a_message_promotion";
                public static final String A_MESSAGE_REC_ = "a_message_rec_";
                public static final String MESSAGE_ = "message_";
            }

            public static class Others {
                public static final String A_BRAND = "a_brand";
                public static final String A_COUPON = "a_coupon";
                /**
                 * A_COUPON_REC's value ends in "_" although its name does not. A_DEEPLINK and
                 * A_DEEPLINK_ differ only by that trailing underscore.
                 */
                public static final String A_COUPON_REC = "a_coupon_rec_";
                public static final String A_DEEPLINK = "a_deeplink";
                public static final String A_DEEPLINK_ = "a_deeplink_";
                public static final String A_EVENTS = "a_events";
                public static final String A_FAVORITE_ = "a_favorite_";
                public static final String A_HISTORY_ = "a_history_";
                public static final String A_NOTIFY = "a_notify";
                public static final String A_ORDER = "a_order";
            }

            public static class Category {
                /**
                 * A_CATEGORY_ ends in "_", and the _LIST and _RANKING_ values begin and end with
                 * "_". Joined with numbers they need no extra separators: "a_category_" + "5" +
                 * "_listpriceasc_" + "2" gives "a_category_5_listpriceasc_2".
                 */
                public static final String A_CATEGORY_ = "a_category_";
                public static final String A_CATEGORY_BANNER = "a_category_banner";
                public static final String A_CATEGORY_CATEGORY = "a_category_category";
                public static final String _LISTDEFAULT_ = "_listdefault_";
                public static final String _LISTPRICEASC_ = "_listpriceasc_";
                public static final String _LISTPRICEDESC_ = "_listpricedesc_";
                public static final String _LISTRATING_ = "_listrating_";
                public static final String _LISTSALE_ = "_listsale_";
                public static final String _RANKING_ = "_ranking_";
            }

            public static class Store {
                /**
                 * A_STORE_ALL_ and A_STORE_STAR_ end in "_" while A_STORE_BANNER does not.
                 */
                public static final String A_STORE_ALL_ = "a_store_all_";
                public static final String A_STORE_BANNER = "a_store_banner";
                public static final String A_STORE_STAR_ = "a_store_star_";
            }

            public static class Navigation {
                public static final String A_BUTTOM = "a_bottom";
                /**
                 * The five A_HEADER_SEARCH values all start with "a_header_search_", so a
                 * startsWith test on that text matches all five and none of the other values here.
                 */
                public static final String A_HEADER_SEARCH_AUTO = "a_header_search_auto";
                public static final String A_HEADER_SEARCH_HISTORY = "a_header_search_history";
                public static final String A_HEADER_SEARCH_HOTSEARCH = "a_header_search_hotsearch";
                public static final String A_HEADER_SEARCH_PHOTO = "a_header_search_photo";
                public static final String A_HEADER_SEARCH_USERINPUT = "a_header_search_userinput";
                public static final String A_MENU = "a_menu";
                public static final String A_NAV = "a_nav";
            }
        }

        public static class Favorite {
            public static final String CONTRACT_ID = "contract_id";
        }

        public static class Action {
            /**
             * Action values are lower-case words with no separators, such as "addtocart". CHECKOUT
             * here and the outer CHECKOUT are both "checkout".
             */
            public static final String ADDTOCART = "addtocart";
            public static final String CART = "cart";
            public static final String CHECKOUT = "checkout";
            public static final String CONVERT = "convert";
            public static final String FAVORITE = "favorite";
            public static final String INDEX = "index";
            public static final String PAGEVIEW = "pageview";
            public static final String RECOMMENDED = "recommended";
            public static final String SEARCH = "search";
        }

        public static class Key {
            /**
             * ACTION, CATEGORY, PAGE, KEYWORD, TYPE and USER_ID repeat values from the outer
             * class, so the same strings may appear under either name.
             */
            public static final String ACTION = "action";
            public static final String CATEGORY = "category";
            public static final String CONTRACTS = "contracts";
            public static final String CONTRACT_ID = "contract_id";
            public static final String DEVICE_ID = "device_id";
            public static final String KEYWORD = "keyword";
            public static final String PAGE = "page";
            public static final String REF = "ref";
            public static final String SITE = "site";
            public static final String STORE_ID = "store_id";
            public static final String TYPE = "type";
            public static final String USER_ID = "user_id";
        }
    }

    public static final class Notify {
        // {describe:for notify behavior}
        public static final String RECEIVE = "receive";
        /**
         * The same "dismiss" as the outer TAG_DISMISS.
         */
        public static final String DISMISS = "dismiss";
        public static final String CLICK = "click";
        public static final String VIEW = "view";
    }


    public static class NotifyType {
        /**
         * PRODUCT and ORDER are "product" and "order", the same as AdAction.PRODUCT and TAG_ORDER;
         * only TIME_LIMIT's value appears nowhere else in the class.
         */
        public static final String TIME_LIMIT = "time_limit";
        public static final String PRODUCT = "product";
        public static final String ORDER = "order";
    }


    /**
     * Both values use the spelling "secrete" and differ only in their first word, "pcone" or
     * "xproj". A lookup by key matches only the exact spelling, so these strings must stay exactly
     * as written.
     */
    public static final String PCONE_SECRET_CHANNEL_TYPE = "pcone_secrete_channel_type";
    public static final String XPROJ_SECRET_CHANNEL_TYPE = "xproj_secrete_channel_type";

    public static class Status {
        public static class Ticket {
            /**
             * Status.Ticket.NEW and Coupon.Status.NEW are both "new", so the enclosing class, not
             * the value, tells which set of states is meant.
             */
            public static final String NEW = "new";
            public static final String CLOSED = "closed";
            public static final String OPEN = "open";
            public static final String PENDING = "pending";
            public static final String REPLIED = "replied";
            public static final String TO_BE_REPLIED = "to_be_replied";
        }
    }

    public static class TicketContent {
        /**
         * Four content values. ORDER here is the same "order" as TicketFrom.ORDER below.
         */
        public static final String All = "all";
        public static final String ORDER = "order";
        public static final String FAQ = "faq";
        public static final String CS = "cs";
    }

    public static class TicketFrom {
        public static final String ORDER = "order";
        public static final String OTHER = "other";
    }

    public static class TickerOwner {
        /**
         * TickerOwner.ADMIN and UserRole.ADMIN are both "admin", and TickerOwner.MERCHANT equals
         * the outer TAG_MERCHANT.
         */
        public static final String ADMIN = "admin";
        public static final String MERCHANT = "merchant";
    }

    public static class UserRole {
        public static final String ADMIN = "admin";
    }

    public static class SearchType {
        /**
         * The codes start at 1, so 0, Java's default for an unset int field, matches neither
         * NORMAL nor PHOTO.
         */
        public static final int NORMAL = 1;
        public static final int PHOTO = 2;
    }

    public static class PhotoCompress {
        public static final int SIZE_200 = 200;
        public static final int SIZE_1000 = 1000;
    }

    public static class Share {
        /**
         * Share targets also start at 1, leaving 0 free. ShareTracking below uses strings, not
         * these ints, and has seven tags against the three ints here.
         */
        public static final int FB = 1;
        public static final int LINE = 2;
        public static final int FB_MESSENGER = 3;
    }

    public static class MoreProductList {
        /**
         * Modes 1 to 5. EventCoupon below reuses 1 to 3, so a mode int has meaning only together
         * with the class it came from.
         */
        public static final int MODE_HOT_SALE = 1;
        public static final int MODE_HOT_SALE_NOW = 2;
        public static final int MODE_NEW_PRODUCT = 3;
        public static final int MODE_RELATIVE = 4;
        public static final int MODE_GUESS_YOU_LIKE = 5;
    }

    public static class EventCoupon {
        public static final int MODE_EVENT = 1;
        public static final int MODE_COUPON = 2;
        public static final int MODE_COUPON_CART = 3;
    }

    public static class Coupon {
        public static class Status {
            /**
             * EXPIRED is "expired", the same as the outer EXPIRED key.
             */
            public static final String NEW = "new";
            public static final String USED = "used";
            public static final String EXPIRED = "expired";
        }
    }

    public static class Config {
        /**
         * The int versions 4, 4, 1 and 1 are compile-time constants copied into each reader, so a
         * raised value reaches a reader only when that reader is rebuilt. TAG_PAYMENT_VERSION,
         * TAG_FAQ_VERSION, TAG_CD_VERSION and TAG_REASON_VERSION are the tags with the matching
         * names.
         */
        public static final int PAYMENT_VER = 4;
        public static final int FAQ_VER = 4;
        public static final int CITY_DISTRICT_VER = 1;
        public static final int REASON_VER = 1;
    }

    public static final class AdAction {
        /**
         * Values are lower case and compared case-sensitively with equals. CATEGORY and PRODUCT
         * share their strings with Adword.TAG_PAGE_CATEGORY, Adword.TAG_PAGE_PRODUCT and the outer
         * CATEGORY and PRODUCT.
         */
        public static final String DEEPLINK = "deeplink";
        public static final String LINK = "link";
        public static final String HTML = "html";
        public static final String CATEGORY = "category";
        public static final String PRODUCT = "product";
        public static final String WEBVIEW = "webview";
        public static final String STATIC = "static";
    }

    public static class CategoryMenu {
        /**
         * The same "brands" and "categories" as the outer BRANDS and CATEGORIES keys.
         */
        public static final String TAG_BRANDS = "brands";
        public static final String TAG_CATEGORIES = "categories";
    }

    public static class ComponentType {
        /**
         * Component types are matched as exact strings. FOCUS_PRODUCT is "focus_Product" with a
         * capital P, IMAGE_CATEGORY_LIST is "img_category_list" and HOT_SALE_PRODUCT is
         * "hot_product", so these values cannot be rebuilt from their field names.
         */
        public static final String CATEGORY_PRODUCT = "category_product";
        public static final String NEW_PRODUCT = "new_product";
        public static final String MAIN_PRODUCT = "main_product";
        public static final String COUPONS = "coupons";
        public static final String IMAGE_CATEGORY_LIST = "img_category_list";
        public static final String TEXT_CATEGORY_LIST = "text_category_list";
        public static final String FOCUS_PRODUCT = "focus_Product";
        public static final String CAROUSEL = "carousel";
        public static final String SIMPLE_BOARD = "simple_board";
        public static final String STORE_INTRO = "store_intro";
        public static final String STORE_PRODUCT_LIST = "store_product_list";
        public static final String STORE_PRODUCT_LIST_TABLAYOUT = "store_product_list_tablayout";
        public static final String HOT_SALE_PRODUCT = "hot_product";
        public static final String VIDEO = "video";
    }

    public static class AIDValue {
        /**
         * Nine short lower-case strings, some only two letters, all distinct, so checking a value
         * against each with equals picks at most one.
         */
        public static final String FEEBEE = "fb";
        public static final String SOOCKER = "soocker";
        public static final String GYM = "gym";
        public static final String BIGGO = "bg";
        public static final String LINE = "line";
        public static final String SINOAPP = "sinoapp";
        public static final String HAMI = "hami";
        public static final String SB = "sb";
        public static final String SCTW = "sctw";
    }

    public static class Tracking {
        public static class Source {
            /**
             * Source codes run 0 to 40 and List codes 0 to 36, with shared names but different
             * numbers: NOTIFY is 4 here and 2 in List, and SHOPPING_CART is 40 here and 36 there.
             * Source also has LINK, FB, SUGGEST_PRODUCT, ADVERT and SEARCH_TAG, while List has
             * DEEP_LINK and PRODUCT_DETAIL, so an int from one class cannot be read with the
             * other.
             */
            public static final int SEARCH_RESULT = 0;
            public static final int LINK = 1;
            public static final int FB = 2;
            public static final int BRANCH_IO = 3;
            public static final int NOTIFY = 4;
            public static final int PRODUCT_LIST = 5;
            public static final int FAVORITE_LIST = 6;
            public static final int SUGGEST_PRODUCT = 7;
            public static final int ADVERT = 8;
            public static final int ORDER = 9;
            public static final int MERCHANT = 10;
            public static final int CATEGORY_LIST = 11;
            public static final int ADVERT_PAGE = 12;
            public static final int COUPON_LIST = 13;
            public static final int EVENT_LIST = 14;
            public static final int NOTIFY_IN_APP = 15;
            public static final int CONTACT_CS = 16;
            public static final int APPLY_REFUND = 17;
            public static final int PAYMENT = 18;
            public static final int TICKET_REPLY = 19;
            public static final int SEARCH_TAG = 20;
            public static final int MORE_HOT_SALE = 21;
            public static final int MORE_NEW_PRODUCT = 22;
            public static final int WRITE_REVIEW = 23;
            public static final int CUSTOMER_SERVICE = 24;
            public static final int CHECK_DELIVERY = 25;
            public static final int REFUND_PROGRESS = 26;
            public static final int REFUND_REJECT = 27;
            public static final int TICKET_LIST = 28;
            public static final int CS_SELECT_QUESTION = 29;
            public static final int CS_SELECT_ANSWER = 30;

            /**
             * From 31 the series continues without gaps up to SHOPPING_CART at 40, so 41 is the
             * first unused value.
             */
            public static final int MERCHANT_REVIEW = 31;
            public static final int PRODUCT_QA_LIST = 32;
            public static final int VIDEO_PRODUCT_LIST = 33;
            public static final int BRAND_LIST = 34;
            public static final int MY_ACCOUNT = 35;
            public static final int MESSAGE_CENTER = 36;
            public static final int PRODUCT_REVIEW = 37;

            public static final int MESSAGE_LIST = 38;

            public static final int CHECK_IN = 39;
            public static final int SHOPPING_CART = 40;
        }

        public static class List {
            /**
             * List codes run from 0 to 36 with no gaps. ORDER is 6 here, against 9 in Source.
             */
            public static final int SEARCH_RESULT = 0;
            public static final int DEEP_LINK = 1;
            public static final int NOTIFY = 2;
            public static final int PRODUCT_LIST = 3;
            public static final int FAVORITE_LIST = 4;
            public static final int PRODUCT_DETAIL = 5;
            public static final int ORDER = 6;
            public static final int MERCHANT = 7;
            public static final int CATEGORY_LIST = 8;
            public static final int ADVERT_PAGE = 9;
            public static final int COUPON_LIST = 10;
            public static final int EVENT_LIST = 11;
            public static final int NOTIFY_IN_APP = 12;
            public static final int CONTACT_CS = 13;
            public static final int APPLY_REFUND = 14;
            public static final int PAYMENT = 15;
            public static final int TICKET_REPLY = 16;

            public static final int MORE_HOT_SALE = 17;
            public static final int MORE_NEW_PRODUCT = 18;
            public static final int WRITE_REVIEW = 19;
            public static final int CUSTOMER_SERVICE = 20;
            public static final int CHECK_DELIVERY = 21;
            public static final int REFUND_PROGRESS = 22;
            public static final int REFUND_REJECT = 23;
            public static final int TICKET_LIST = 24;
            public static final int CS_SELECT_QUESTION = 25;
            public static final int CS_SELECT_ANSWER = 26;
            public static final int MERCHANT_REVIEW = 27;
            public static final int PRODUCT_QA_LIST = 28;

            public static final int VIDEO_PRODUCT_LIST = 29;
            public static final int BRAND_LIST = 30;
            public static final int MY_ACCOUNT = 31;
            public static final int MESSAGE_CENTER = 32;
            public static final int PRODUCT_REVIEW = 33;
            public static final int MESSAGE_LIST = 34;

            public static final int CHECK_IN = 35;
            public static final int SHOPPING_CART = 36;
        }
    }

    public static class ShareTracking {
        /**
         * Seven distinct tags, each starting with "o_adr" followed by a short target label.
         */
        public static final String TAG_LINE = "o_adrline";
        public static final String TAG_FB = "o_adrfb";
        public static final String TAG_MESSENGER = "o_adrmsg";
        public static final String TAG_COPY = "o_adrcopy";
        public static final String TAG_SMS = "o_adrsms";
        public static final String TAG_WHATSAPP = "o_adrwapp";
        public static final String TAG_MORE = "o_adrshr";
    }

    public static class SearchTracking {
        /**
         * Short lower-case labels. The three merchant ones all start with "merchant_srp_", so a
         * startsWith test on that text picks out exactly those three.
         */
        public static final String TAG_SEACH_SUGGESTION = "srp_sug";
        public static final String TAG_HOME_HOT = "home_hot";
        public static final String TAG_PAYMENT = "payment";
        public static final String TAG_EVENT = "event";
        public static final String TAG_PRODUCT_TAG = "pd_tag";
        public static final String TAG_PUSH_NOTIFICATION = "push";
        public static final String TAG_MERCHANT_SEARCH_SUGGESTION_STORE = "merchant_srp_sug_store";
        public static final String TAG_MERCHANT_SEARCH_SUGGESTION_ALL = "merchant_srp_sug_all";
        public static final String TAG_MERCHANT_SEARCH_CUSTOMIZED_CATEGORY = "merchant_srp_store_customized_category";
    }

    // {describe:tracking ecomm value}
    public static class Adword {
        /**
         * Three parameter names starting with "ecomm_" and seven TAG_PAGE values. TAG_PAGE_CART,
         * TAG_PAGE_CATEGORY and TAG_PAGE_PRODUCT share their strings with Dejavu.Action.CART, the
         * outer CATEGORY and AdAction.PRODUCT.
         */
        public static final String ECOMM_PAGETYPE = "ecomm_pagetype";
        public static final String ECOMM_PRODID = "ecomm_prodid";
        public static final String ECOMM_TOTALVALUE = "ecomm_totalvalue";
        public static final String TAG_PAGE_CART = "cart";
        public static final String TAG_PAGE_CATEGORY = "category";
        public static final String TAG_PAGE_HOME = "home";
        public static final String TAG_PAGE_OTHER = "other";
        public static final String TAG_PAGE_PRODUCT = "product";
        public static final String TAG_PAGE_PURCHASE = "purchase";
        public static final String TAG_PAGE_SEARCHRESULTS = "searchresults";
    }

    public static class SortType {
        /**
         * PRICE and RATING equal the outer PRICE and RATING keys, while "default" and "sale"
         * appear only here.
         */
        public static final String DEFAULT = "default";
        public static final String PRICE = "price";
        public static final String SALE = "sale";
        public static final String RATING = "rating";
    }

    public static class SortOrder {
        public static final String ASC = "asc";
        public static final String DESC = "desc";
    }

    public static class CollectionType {
        /**
         * TAG_SUBSCRIBED_STORE is camel case, "subscribedStore", while the other two are single
         * lower-case words.
         */
        public static final String TAG_FAVORITE = "favorite";
        public static final String TAG_HISTORY = "history";
        public static final String TAG_SUBSCRIBED_STORE = "subscribedStore";
    }

    public static class APIBooleanState {
        /**
         * Three spellings of a true value: "yes", "true" and "1". A truth test that accepts all of
         * them compares the input to each with equals, and anything else, including null, "0" or
         * "no", is then false.
         */
        public static final String YES = "yes";
        public static final String TRUE = "true";
        public static final String ONE = "1";
    }

    public static class SecretChannel {
        public static class TypeValue {
            /**
             * The numbers 0 to 7 cover the four Pcone and four XProj environments, but Pcone's
             * ordinals do not match them: Pcone.STAGE_X has ordinal 2 while PCONE_STAGE_X_VAL is
             * 6. Converting a Pcone value needs an explicit mapping.
             */
            public static final int PCONE_PRODUCTION_VAL = 0;
            public static final int PCONE_TEST_VAL = 1;
            public static final int XPROJ_PRODUCTION_VAL = 2;
            public static final int XPROJ_X_SERVER_TEST_VAL = 3;
            public static final int XPROJ_STAGE_VAL = 4;
            public static final int XPROJ_PRE_PRODUCTION_VAL = 5;
            public static final int PCONE_STAGE_X_VAL = 6;
            public static final int PCONE_TEST_WEB_FENSAVEL_VAL = 7;
        }

        public enum Pcone {
            /**
             * Declaration order sets ordinal() and the compareTo order, so reordering these
             * constants changes any ordinal that is saved or compared.
             */
            PRODUCTION,
            TEST,
            STAGE_X,
            TEST_WEB_FENSAVEL
        }

        public enum XProj {
            /**
             * Declared in the same order as their TypeValue numbers 2 to 5, so for this enum
             * ordinal() + 2 gives the TypeValue: X_STAGE has ordinal 2 and XPROJ_STAGE_VAL is 4.
             */
            X_PRODUCTION,
            X_SERVER_TEST,
            X_STAGE,
            X_PRE_PRODUCTION
        }
    }

    /** Conditions of the checkout announcements: the shipping method (a cart cost's name) they apply to. */
    public static final class Announce {
        public static final class CheckoutCondition {
            /**
             * Conditions are compared as exact strings. "7-11" contains a hyphen and digits, so it
             * cannot be rebuilt from the field name, and "home" is the only one not named for a
             * CVS.
             */
            public static final String SHIPPING_METHOD_CVS_FAMI = "fami";
            public static final String SHIPPING_METHOD_CVS_711 = "7-11";
            public static final String SHIPPING_METHOD_HOME = "home";
        }
    }

    /** The Realm configuration the older screens open: the default file, recreated when its schema needs a migration. */
    public static io.realm.RealmConfiguration getDefaultRealmConfig() {
        // Each call builds a new configuration from the builder's defaults, so every caller gets
        // the same default file name and schema. The no-argument Builder throws
        // IllegalStateException unless Realm.init(context) has run first. With
        // deleteRealmIfMigrationNeeded, a model change that would need a migration deletes the
        // file, with everything stored in it, the next time it is opened.
        return new io.realm.RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build();
    }
}
