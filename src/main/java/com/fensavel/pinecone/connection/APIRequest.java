/*
 * Builds the app's calls to the shop backend as Volley requests, one static method per call. Each
 * method returns false and queues nothing when NetworkUtil reports no network. Otherwise it fills
 * a map of form fields, adds device and app fields through the add*Property helpers, wraps the map
 * in a CustomRequest or, for uploads, a MultipartRequest, and hands it to the PineCone singleton's
 * queue under a tag. True means only that the request was queued; results arrive through the
 * listeners. Most URLs come from KTAPIRequest's companion getters, some from prefixSite plus a
 * path held here, and tracking calls from the site constants below.
 */
package com.fensavel.pinecone.connection;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fensavel.pinecone.connection.impl.SetUserInfoResultListener;
import com.fensavel.pinecone.model.Constant;
import com.fensavel.pinecone.model.DataPart;
import com.fensavel.pinecone.page.general.PineCone;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.NetworkUtil;
import com.fensavel.pinecone.util.PconePersistentDbRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class APIRequest {
    /**
     * Log tag for the default error listeners. It holds the full class name, so log lines read
     * com.fensavel.pinecone.connection.APIRequest rather than a short label.
     */
    private static final String TAG = APIRequest.class.getName();

    /**
     * Field name of the version=1 flag that doGetCheckInStatus sends.
     */
    private static final String TAG_VERSION = "version";

    /**
     * Keys written by the add*Property helpers. TAG_FROM is also put directly with the value app
     * by doGetTabNavigationWithEvents, so the same key carries Android or app depending on the
     * call.
     */
    private static final String TAG_FROM = "from";
    private static final String TAG_OS_VERSION = "os_version";
    private static final String TAG_APP_VERSION = "app_version";
    private static final String TAG_PHONE_MODEL = "phone_model";
    private static final String TAG_DEVICE = "device";

    /**
     * Form field names the server expects, kept in one place so every method sends the same
     * spelling. Only this one is public, and so readable from other classes.
     */
    public static final String TAG_ACCESS_TOKEN = "access_token";
    private static final String TAG_ACTION = "action";
    /**
     * Despite the TAG_ prefix this is a value, not a key: it is sent as from=Android or
     * device=Android.
     */
    private static final String TAG_ANDROID = "Android";
    /**
     * Base of the bracketed birthday fields birth[year], birth[month] and birth[day] that
     * doSetUserBirthday builds from it.
     */
    private static final String TAG_BRITHDAY = "birth";
    private static final String TAG_CATEGORIES = "categories";
    private static final String TAG_CATEGORY = "category";
    private static final String TAG_CATEGORY_ID = "category_id";
    private static final String TAG_CODE = "code";
    private static final String TAG_COMMENT = "comment";
    private static final String TAG_CONTENT = "content";
    private static final String TAG_CVSFAMISHIPPING = "cvsFamiShipping";
    private static final String TAG_DELETE_IMAGES = "delete_images";
    private static final String TAG_DESCRIPTION = "description";
    private static final String TAG_DEVICE_HASH = "device_hash";
    private static final String TAG_DISPLAY_ID = "display_id";
    private static final String TAG_EMAIL = "email";
    private static final String TAG_EMAIL_SUBSCRIBE = "email_subscribe";
    private static final String TAG_ENGINE = "engine";
    private static final String TAG_FAQ_ID = "faq_id";
    private static final String TAG_FB_ID = "fbid";
    private static final String TAG_FCM_TOKEN = "fcm_token";
    private static final String TAG_FILTER = "filter";
    private static final String TAG_GENDER = "gender";
    private static final String TAG_HASCOUPON = "hasCoupon";
    private static final String TAG_ISPCONESELECTED = "isPconeSelected";
    private static final String TAG_ISSTARPRODUCT = "isStarProduct";
    private static final String TAG_ITEM_PER_PAGE = "items_per_page";
    private static final String TAG_LOGOUT = "logout";
    private static final String TAG_MAXPRICE = "maxPrice";
    private static final String TAG_MERCHANTRATING = "merchantRating";
    private static final String TAG_MERCHANT_ID = "merchant_id";
    /**
     * Indexed as message_ids[0], message_ids[1] and so on by doReadUserMessage, one entry per
     * message ID.
     */
    private static final String TAG_MESSAGE_IDS = "message_ids";
    private static final String TAG_MINPRICE = "minPrice";
    private static final String TAG_NAME = "name";
    private static final String TAG_NOTIFY_ENABLED = "notify_enabled";
    private static final String TAG_OLD_TOKEN = "old_token";
    private static final String TAG_ORDER_BY = "order_by";
    private static final String TAG_ORDER_ID = "order_id";
    private static final String TAG_ORDER_PRODUCT_PACKAGE_ID = "order_product_package_id";
    private static final String TAG_PAGE = "page";
    private static final String TAG_PASSWORD = "password";
    private static final String TAG_PHONE = "phone";
    private static final String TAG_PRODUCTRATING = "productRating";
    /**
     * Combined as products[i][product_id] in doGetCollection, one pair of brackets for the index
     * and one for the field.
     */
    private static final String TAG_PRODUCTS = "products";
    private static final String TAG_PRODUCT_ID = "product_id";
    /**
     * Key of the search text. doGetSearchFilter also skips any q parameter found in a deeplink, so
     * only its keyword argument can set it there.
     */
    private static final String TAG_QUERY = "q";
    private static final String TAG_RATING = "rating";
    private static final String TAG_REVIEW_ID = "review_id";
    private static final String TAG_SITE = "site";
    private static final String TAG_SORT_BY = "sortBy";
    private static final String TAG_SORT_DIR = "sortDir";
    private static final String TAG_STORE_ID = "store_id";
    private static final String TAG_TICKET_ID = "ticket_id";
    private static final String TAG_TICKET_REPLY_ID = "ticket_reply_id";
    private static final String TAG_TITLE = "title";
    private static final String TAG_TOPIC_ID = "topic_id";
    private static final String TAG_TRANSLATE = "translate";
    private static final String TAG_TS_TO = "ts_to";
    private static final String TAG_TYPE = "type";
    private static final String TAG_USER_ID = "user_id";
    private static final String TAG_USER_NAME = "username";
    private static final String TAG_VALUE = "value";

    public static final String TYPE_PASSWORD_CHANGE = "password_change";
    public static final String TYPE_PASSWORD_RESET = "password_reset";
    public static final String TYPE_PHONE_VERIFY = "phone_verify";

    public static final boolean IS_RELEASE = true;

    private static final String RELEASE_SOCKET_SITE = "https://track.shop.example";

    // push tracking site
    public static  final String PREFIX_TRACKING_SITE = "https://track.shop.example/push/";
    private static final String GET_TRACK_URL = PREFIX_TRACKING_SITE + "";
    /**
     * doTrack appends the message ID right after the trailing /push/ of this value, so message 42
     * is posted to the push path ending in /push/42.
     */
    private static final String RELEASE_TRACKING_SITE = PREFIX_TRACKING_SITE;
    /**
     * Same host and path as the release push site, on port 8787.
     */
    private static final String TEST_TRACKING_SITE = "https://track.shop.example:8787/push/";
    public static final String TRACK_SITE = "https://track.shop.example";
    /**
     * Same host as TRACK_SITE, on port 8787.
     */
    public static final String TEST_TRACK_SITE = "https://track.shop.example:8787";
    // new track sites
    public static  final String PREFIX_NEW_TRACKING_SITE = "https://track.shop.example/messagelog/";
    /**
     * doNewTrack appends the message log ID after the trailing /messagelog/, so log ID 42 is
     * posted to the path ending in /messagelog/42.
     */
    private static final String RELEASE_NEW_TRACKING_SITE = PREFIX_NEW_TRACKING_SITE;
    /**
     * Same host and path as the release message-log site, on port 8787.
     */
    private static final String TEST_NEW_TRACKING_SITE = "https://track.shop.example:8787/messagelog/";
    /**
     * Host suffix with a leading dot and no scheme or path.
     */
    public static final String SITE_WITHOUT_DOMAIN = ".shop.example";

    private static void allowHttps() {
        // Certificates are checked by the platform's default trust manager.
    }

    /**
     * Adds the four device fields most account and order calls send: from=Android, the OS version,
     * the app version code and the phone model, all read from Constant. HashMap.put replaces, so
     * these values win over same-named keys already in the map, and a put of one of these keys
     * made afterwards wins over them.
     */
    private static void addPhoneProperty(Map<String, String> params) {
        if (params == null) { params = new HashMap<>(); }

         params.put(TAG_FROM, TAG_ANDROID);
         params.put(TAG_OS_VERSION, Constant.OS_VERSION);
         params.put(TAG_APP_VERSION, Constant.APP_VERSION_CODE);
         params.put(TAG_PHONE_MODEL, Constant.DEVICE_NAME);
    }
    /**
     * Shorter set for config, advert, theme and payment-method calls: from=Android and the app
     * version code only, with no OS version or phone model.
     */
    private static void addAPPProperty(Map<String, String> params) {
        if (params == null) { params = new HashMap<>(); }

        params.put(TAG_FROM, TAG_ANDROID);
        params.put(TAG_APP_VERSION, Constant.APP_VERSION_CODE);
    }
    /**
     * Adds only from=Android; no OS version field is written, despite the method name.
     */
    private static void addOSProperty(Map<String, String> params) {
        if (params == null) { params = new HashMap<>(); }

        params.put(TAG_FROM, TAG_ANDROID);
    }
    /**
     * Writes under the device key rather than from, with the value Android. The no-limit list
     * calls use it instead of the paging size field.
     */
    private static void addDeviceProperty(Map<String, String> params) {
        if (params == null) { params = new HashMap<>(); }

        params.put(TAG_DEVICE, TAG_ANDROID);
    }
    /**
     * Same device key as addDeviceProperty but with the value app; doGetAdvertPromote is its
     * caller here.
     */
    private static void addDeviceAppProperty(Map<String, String> params) {
        if (params == null) { params = new HashMap<>(); }

        params.put(TAG_DEVICE, "app");
    }

    /**
     * Null-tolerant wrapper over Volley's Request.setShouldCache. False keeps the response out of
     * Volley's cache, so each call reaches the server. Methods that never call it leave the flag
     * as the request was built.
     */
    private static void setShouldCache(Request request, boolean shouldCache) {
        if (request != null) {
            request.setShouldCache(shouldCache);
        }
    }

    /**
     * Fetches one page of a category's products, 20 per page. order_by is sent as given except for
     * price, which gets a direction suffix: orderBy price with sortDir asc sends
     * order_by=price_asc, and price with an empty sortDir sends price_desc. A null or empty
     * orderBy sends no order_by field.
     */
    public static boolean doGetProductList(Context context, int targetPage, int categoryId, String orderBy, String sortDir,
                                           Response.Listener<JSONObject> listener,
                                           Response.ErrorListener errorListener) {
        // Offline check comes first, so nothing is built or queued and neither listener is ever
        // called for this attempt; the caller sees only the false result.
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        // Callers may pass null. The fallback only logs, so a failed request then produces a log
        // line and no callback to the caller.
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        // Fixed page size used by the paged list calls in this class; targetPage is sent as given,
        // with no check for zero or negative values.
        params.put(TAG_ITEM_PER_PAGE, String.valueOf(20));
        params.put(TAG_PAGE, String.valueOf(targetPage));
        params.put(TAG_CATEGORY_ID, String.valueOf(categoryId));
        if (!FormCheckUtil.checkEmptyNull(orderBy)) {
            params.put(TAG_ORDER_BY, orderBy);
        }
        // Runs after the plain put above and replaces its value under the same order_by key, which
        // is why price never goes out without a suffix.
        if ("price".equals(orderBy)) {
            if (!FormCheckUtil.checkEmptyNull(sortDir)) {
                params.put(TAG_ORDER_BY, orderBy + "_" + sortDir);
            } else {
                params.put(TAG_ORDER_BY, orderBy + "_desc");
            }
        }

        // The empty braces make an anonymous subclass of CustomRequest that overrides nothing, so
        // it behaves as CustomRequest itself.
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                KTAPIRequest.Companion.getGET_PRODUCT_LIST_V2_URL(),
                params,
                listener,
                errorListener) { };
        // With caching off, a repeat call for the same page reaches the server instead of
        // returning a stored response.
        setShouldCache(request, false);
        // The tag groups this request in the queue; cancelPendingRequests is called with such tag
        // strings elsewhere in this class to reach pending requests of one kind.
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "PRODUCT_LIST");
        return true;
    }

    /**
     * Puts the category in the URL path, not in a field: category 15 gives the popular-list base
     * URL followed by /15. The field map is sent empty and the response is not cached.
     */
    public static boolean doGetCategoryPopularProductList(Context context, int categoryId, Response.Listener<JSONObject> listener,
                                                          Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                KTAPIRequest.Companion.getGET_CATEGORY_POPULAR_LIST_URL() + "/" + categoryId,
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "CATE_POP_PRODUCT_LIST");
        return true;
    }

    /**
     * Pages through the questions tied to one product, 20 per page. productID is put as given, so
     * a null reaches the map as a null value.
     */
    public static boolean doGetProductTicketList(Context context, int targetPage, String productID, Response.Listener<JSONObject> listener,
                                                 Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null)
            errorListener = (VolleyError error) ->
            { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        params.put(TAG_ITEM_PER_PAGE, String.valueOf(20));
        params.put(TAG_PAGE, String.valueOf(targetPage));
        params.put(TAG_PRODUCT_ID, productID);

        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                KTAPIRequest.Companion.getGET_PRODUCT_TICKET_LIST_URL(),
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "PRODUCT_TICKET_LIST");
        return true;
    }

    /**
     * Sends the source product under display_id, with the usual 20-per-page paging fields,
     * uncached.
     */
    public static boolean doGetRecommendedProductList(Context context, String sourceID, int targetPage, Response.Listener<JSONObject> listener,
                                                      Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        params.put(TAG_DISPLAY_ID, sourceID);
        params.put(TAG_ITEM_PER_PAGE, String.valueOf(20));
        params.put(TAG_PAGE, String.valueOf(targetPage));
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                KTAPIRequest.Companion.getGET_RECOMMENDED_PRODUCT_LIST_URL(),
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "RECOMMENDED_PRODUCT_LIST");
        return true;
    }

    /**
     * Only the two paging fields are sent, with no device fields, and the response is not cached.
     */
    public static boolean doGetNewProductList(Context context, int targetPage, Response.Listener<JSONObject> listener,
                                              Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null)errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        params.put(TAG_ITEM_PER_PAGE, String.valueOf(20));
        params.put(TAG_PAGE, String.valueOf(targetPage));
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                KTAPIRequest.Companion.getGET_NEW_PRODUCT_LIST_URL(),
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "NEW_PRODUCT_LIST");
        return true;
    }

    /**
     * Asks the recommendation engine named dejavu for a page of 20 products. The device is
     * identified by the device_hash cookie when it has a value and the user by user_id when
     * non-empty, so a visitor with neither sends just the paging and engine fields.
     */
    public static boolean doGetGuessYouLikeProductList(Context context, String user_id, int page, Response.Listener<JSONObject> listener,
                                              Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null)errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        params.put(TAG_ITEM_PER_PAGE, String.valueOf(20));
        params.put(TAG_PAGE, String.valueOf(page));
        params.put(TAG_ENGINE, "dejavu");
        // The cookie helper returns the raw name=value pair. replace strips the name, so
        // device_hash=abc becomes abc, and an empty remainder is not sent.
        String device_hash = PineCone.Companion.getInstance(context).getPconeCookieUtils().getValueFromCookieManagerByName(TAG_DEVICE_HASH);
        if(device_hash != null){
            device_hash = device_hash.replace(TAG_DEVICE_HASH + "=", "");
            if(!FormCheckUtil.checkEmptyNull(device_hash))
                params.put(TAG_DEVICE_HASH, device_hash);
        }
        // A null or empty user_id is left out rather than sent as an empty field.
        if(!FormCheckUtil.checkEmptyNull(user_id))
            params.put(TAG_USER_ID, user_id);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                KTAPIRequest.Companion.getGET_GUESS_YOU_LIKE_LIST_URL(),
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "NEW_PRODUCT_LIST");
        return true;
    }

    /** call for no item limit per page **/
    public static boolean doGetGuessYouLikeProductListNoLimit(Context context, String user_id, int page, Response.Listener<JSONObject> listener,
                                              Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null)errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        // No items_per_page is put, leaving the page size to the server, and device=Android is
        // added further down through addDeviceProperty.
        params.put(TAG_PAGE, String.valueOf(page));
        params.put(TAG_ENGINE, "dejavu");
        String device_hash = PineCone.Companion.getInstance(context).getPconeCookieUtils().getValueFromCookieManagerByName(TAG_DEVICE_HASH);
        if(device_hash != null){
            device_hash = device_hash.replace(TAG_DEVICE_HASH + "=", "");
            if(!FormCheckUtil.checkEmptyNull(device_hash))
                params.put(TAG_DEVICE_HASH, device_hash);
        }
        if(!FormCheckUtil.checkEmptyNull(user_id))
            params.put(TAG_USER_ID, user_id);
        addDeviceProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                KTAPIRequest.Companion.getGET_GUESS_YOU_LIKE_LIST_URL(),
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "NEW_PRODUCT_LIST");
        return true;
    }

    /**
     * Pages a merchant's reviews 20 at a time, selected by merchant_id, uncached.
     */
    public static boolean doGetMerchantReviewList(Context context, int page, String merchantID, Response.Listener<JSONObject> listener,
                                                  Response.ErrorListener errorListener){
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        params.put(TAG_ITEM_PER_PAGE, String.valueOf(20));
        params.put(TAG_PAGE, String.valueOf(page));
        params.put(TAG_MERCHANT_ID, merchantID);

        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                KTAPIRequest.Companion.getGET_MERCHANT_REVIEWS_URL(),
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "MERCHANT_REVIEW_LIST");
        return true;
    }


    /**
     * Fetches a page of order reviews for one product, 20 per page, filtered by the type and
     * volume strings, which are passed through untouched. forceUpdate decides whether Volley may
     * answer from its cache.
     */
    public static boolean doGetProductOrderReviewList(Context context, String displayID, int page, boolean forceUpdate, String type, String volume,
                                                      Response.Listener<JSONObject> listener,
                                                      Response.ErrorListener errorListener){
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        params.put(TAG_ITEM_PER_PAGE, String.valueOf(20));
        params.put(TAG_PAGE, String.valueOf(page));
        params.put(TAG_DISPLAY_ID, displayID);
        params.put(TAG_TYPE, type);
        params.put("volume", volume);

        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                KTAPIRequest.Companion.getGET_PRODUCT_ORDER_REVIEW_LIST_URL(),
                params,
                listener,
                errorListener) { };
        // forceUpdate=true gives setShouldCache(false) so the server is asked; forceUpdate=false
        // gives true and a stored response may be used.
        setShouldCache(request, !forceUpdate);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "PRODUCT_ORDER_REVIEW_LIST");
        return true;
    }

    /**
     * Same display_id, type and volume filters as doGetProductOrderReviewList but without paging
     * fields, and never cached.
     */
    public static boolean doGetReviewImagesCount(Context context, String displayID, String type, String volume,
                                                 Response.Listener<JSONObject> listener,
                                                 Response.ErrorListener errorListener){
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        params.put(TAG_DISPLAY_ID, displayID);
        params.put(TAG_TYPE, type);
        params.put("volume", volume);

        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                KTAPIRequest.Companion.getGET_REVIEW_IMAGES_URL(),
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "REVIEW_IMAGES_COUNT");
        return true;
    }

    /**
     * Reads a store's own category list by store_id. No setShouldCache call is made, so the
     * request keeps the cache flag it was built with.
     */
    public static boolean doGetMerchantCustomizedCategories(Context context, String store_id,
                                                                  Response.Listener<JSONObject> listener,
                                                                  Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null)errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();
        params.put(TAG_STORE_ID,store_id);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                KTAPIRequest.Companion.getGET_MERCHANT_CUSTOMIZED_CATEGORIES_URL(),
                params,
                listener,
                errorListener) { };
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "MERCHANT_CUSTOMIZED_CATEGORIES");
        return true;
    }

    /**
     * Subscribes to a store with a POST whose only field is store_id.
     * doGetMerchantStoreUnsubscribe mirrors it and doGetIsMerchantStoreSubscribed reads the
     * current state.
     */
    public static boolean doGetMerchantStoreSubscribe(Context context, String store_id,
                                                      Response.Listener<JSONObject> listener,
                                                      Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null)errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();
        params.put(TAG_STORE_ID, store_id);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.POST,
                KTAPIRequest.Companion.getGET_SUBSCRIBE_THIS_STORE_URL(),
                params,
                listener,
                errorListener) { };
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "SUBSCRIBE_THIS_STORE");
        return true;
    }

    /**
     * Posts the same single store_id field as the subscribe call, to the unsubscribe URL.
     */
    public static boolean doGetMerchantStoreUnsubscribe(Context context, String store_id,
                                                        Response.Listener<JSONObject> listener,
                                                        Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null)errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();
        params.put(TAG_STORE_ID, store_id);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.POST,
                KTAPIRequest.Companion.getGET_UNSUBSCRIBE_THIS_STORE_URL(),
                params,
                listener,
                errorListener) { };
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "UNSUBSCRIBE_THIS_STORE");
        return true;
    }

    /**
     * A read, yet sent as POST like the two calls above, with store_id as its only field and no
     * device fields.
     */
    public static boolean doGetIsMerchantStoreSubscribed( Context context, String store_id,
                                                          Response.Listener<JSONObject> listener,
                                                          Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null)errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();
        params.put(TAG_STORE_ID,store_id);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.POST,
                KTAPIRequest.Companion.getGET_IS_MERCHANT_STORE_SUBSCRIBED_URL(),
                params,
                listener,
                errorListener) { };
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "IS_STORE_SUBSCRIBE");
        return true;
    }

    /**
     * Lists subscribed stores with a caller-chosen page size instead of the fixed 20. The ints
     * become text by string concatenation: page 2 and size 10 send page=2 and items_per_page=10.
     */
    public static boolean doGetSubscribedStoreList( Context context, int page, int itemsPerPage,
                                                    Response.Listener<JSONObject> listener,
                                                    Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null)errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();
        params.put(TAG_PAGE, ""+page);
        params.put(TAG_ITEM_PER_PAGE, ""+itemsPerPage);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.POST,
                KTAPIRequest.Companion.getGET_SUBSCRIBED_STORE_LIST_URL(),
                params,
                listener,
                errorListener) { };
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "SUBSCRIBED_STORE_LIST");
        return true;
    }

    /**
     * Loads a store page layout by store_id as a GET, with no cache flag set here.
     */
    public static boolean doGetMerchantLayout(Context context, String store_id,
                                              Response.Listener<JSONObject> listener,
                                              Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null)errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();
        params.put(TAG_STORE_ID,store_id);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                KTAPIRequest.Companion.getGET_MERCHANT_LAYOUT_URL(),
                params,
                listener,
                errorListener) { };
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "MERCHANT_LAYOUT");
        return true;
    }

    /**
     * Uncached GET carrying from=Android and the app version code. doGetMiddleAdverts hits the
     * same URL with a merchant_id added and queues under its own tag.
     */
    public static boolean doGetAdverts(Context context, Response.Listener<JSONObject> listener,
                                              Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        addAPPProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                KTAPIRequest.Companion.getGET_ADVERTS_URL(),
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "ADVERTS");
        return true;
    }

    /**
     * Promotion adverts are requested with device=app as the only field, uncached.
     */
    public static boolean doGetAdvertPromote(Context context, Response.Listener<JSONObject> listener,
                                             Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        addDeviceAppProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                KTAPIRequest.Companion.getGET_ADVERTS_PROMOTIONS_URL(),
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "ADVERT_PROMOTIONS");
        return true;
    }

    /**
     * Fetches events with from=Android, uncached, after cancelling any events request still
     * pending.
     */
    public static boolean doGetEvents(Context context,
                                                 Response.Listener<JSONObject> listener,
                                                 Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        // Uses the same tag as the addToRequestQueue call below, so an earlier events request
        // still waiting in the queue is cancelled before this one joins it.
        PineCone.Companion.getInstance(context).cancelPendingRequests("EVENTS");
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        addOSProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                KTAPIRequest.Companion.getGET_EVENTS_URL(),
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "EVENTS");
        return true;
    }

    /**
     * Requests the cart item count with site=pcone. errorListener is passed through exactly as
     * given here, with no logging fallback put in its place.
     */
    public static boolean doGetXProjShopCartItemCount(Context context, Response.Listener<JSONObject> listener,
                                              Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        // Cancels a count request still pending under this tag before queueing the new one.
        PineCone.Companion.getInstance(context).cancelPendingRequests("XPROJ_CART_ITEM_COUNT");
        Map<String, String> params = new HashMap<>();
        params.put(TAG_SITE, "pcone");
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                KTAPIRequest.Companion.getGET_XPROJ_CART_ITEM_COUNT_URL(),
                params,
                listener,
                errorListener) { };
        Log.d("getXProjShopCartCount", "doGetXProjShopCartItemCount: request=" + request +" ,params=" + params);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "XPROJ_CART_ITEM_COUNT");
        return true;
    }

    /**
     * Fetches the customer-service announcement with an empty field map, uncached, after
     * cancelling a pending ANNOUNCE_CS request.
     */
    public static boolean doGetAnnounceCS(Context context,
                                        Response.Listener<JSONObject> listener,
                                        Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        PineCone.Companion.getInstance(context).cancelPendingRequests("ANNOUNCE_CS");
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                KTAPIRequest.Companion.getGET_ANNOUNCE_CS_URL(),
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "ANNOUNCE_CS");
        return true;
    }

    /**
     * Fetches one product's detail, sending product_id under the display_id key, uncached.
     */
    public static boolean doGetProduct(Context context, String product_id, String product_contract_display_id,
                                       Response.Listener<JSONObject> listener,
                                       Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        params.put(TAG_DISPLAY_ID, product_id);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                KTAPIRequest.Companion.getGET_PRODUCT_URL(),
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "PRODUCT_DETAIL");
        return true;
    }

    /**
     * Fetches merchant info by merchant_id, uncached; the field map and request are written to the
     * log at warn level before queueing.
     */
    public static boolean doGetMerchantInfo(Context context, String mID, Response.Listener<JSONObject> listener,
                                            Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        params.put(TAG_MERCHANT_ID, mID);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                KTAPIRequest.Companion.getGET_MERCHANT_INFO_URL(),
                params,
                listener,
                errorListener) { };
        Log.w(TAG, "doGetMerchantInfo: params=" + params +" ,request=" + request);
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "MERCHANT_INFO");
        return true;
    }
    /**
     * Posts logout=1 with the device fields. The push token goes along only when non-empty, so a
     * device that never got one logs out without the field.
     */
    public static boolean doUserLogout(Context context, String fcmToken, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        params.put(TAG_LOGOUT, "1");
        if (!FormCheckUtil.checkEmptyNull(fcmToken)) params.put(TAG_FCM_TOKEN, fcmToken);
        addPhoneProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.POST,
                KTAPIRequest.Companion.getGET_USER_LOGOUT_URL(),
                params,
                listener,
                errorListener) { };
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "USER_LOGOUT");
        return true;
    }

    /**
     * Starts a phone login by posting the number with the device fields; the number is sent as
     * given, unchecked.
     */
    public static boolean doLoginPhone(Context context, String phone, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        params.put(TAG_PHONE, phone);
        addPhoneProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.POST,
                KTAPIRequest.Companion.getGET_LOGIN_PHONE_URL(),
                params,
                listener,
                errorListener) { };
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "PHONE_LOGIN");
        return true;
    }

    /**
     * Reports a push-message event to the message-log tracker. Each entry of msg becomes a
     * bracketed field next to action, the log ID as value and the device fields. msg and each of
     * its values must be non-null, because the loop reads msg.keySet and calls toString on every
     * value.
     */
    public static boolean doNewTrack(Context context, Map msg, String action, String messageLogId,
                                  Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        // A do-nothing success listener stands in when the caller passes none, so the request
        // always carries one.
        Response.Listener successListener = (Response.Listener<JSONObject>) (JSONObject response) -> {};
        if (listener != null) successListener = listener;

        String device_id = "";
        String fcmToken = "";
        // Tokens are read only when a context and app instance exist; otherwise both stay empty
        // and no fcm_token field is sent.
        if(context != null && PineCone.Companion.getInstance(context) != null){
            fcmToken = PconePersistentDbRepository.INSTANCE.getFCMToken();
            device_id = PconePersistentDbRepository.INSTANCE.getNewFCMToken();
        }
        Map<String, String> params = new HashMap<>();
        addPhoneProperty(params);
        params.put(TAG_ACTION, action);
        params.put(TAG_VALUE, messageLogId);

        // Keys are turned to text by concatenation, so any key type works: a key id with value 9
        // gives data[id]=9, and an Integer key 1 gives data[1].
        for( Object key: msg.keySet()){
            params.put( "data[" + key +"]", msg.get(key).toString() );
        }

        // The stored FCM token wins and the value from getNewFCMToken is the fallback: an empty
        // stored token and a new value t2 send fcm_token=t2, and both empty send no token field.
        if (!TextUtils.isEmpty(fcmToken)) {
            params.put(TAG_FCM_TOKEN, fcmToken);
        } else if (!TextUtils.isEmpty(device_id)) {
            params.put(TAG_FCM_TOKEN, device_id);
        }
        // The log ID appears twice in the request: at the end of the URL path and in the value
        // field.
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.POST,
                RELEASE_NEW_TRACKING_SITE + messageLogId,
                params,
                successListener,
                errorListener) { };
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "TRACKING");
        return true;
    }

    /**
     * Older push tracker: posts display_id, action, the message ID as value and the device fields
     * to the push site followed by the message ID. The push token is chosen the same way as in
     * doNewTrack, stored token first.
     */
    public static boolean doTrack(Context context, String pid, String action, String messageID,
                                  Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Response.Listener successListener = (Response.Listener<JSONObject>) (JSONObject response) -> {};
        if (listener != null) successListener = listener;

        String device_id = "";
        String fcmToken = "";
        if(context != null && PineCone.Companion.getInstance(context) != null){
            fcmToken = PconePersistentDbRepository.INSTANCE.getFCMToken();
            device_id = PconePersistentDbRepository.INSTANCE.getNewFCMToken();
        }
        Map<String, String> params = new HashMap<>();
        addPhoneProperty(params);
        params.put(TAG_DISPLAY_ID, pid);
        params.put(TAG_ACTION, action);
        params.put(TAG_VALUE, messageID);
        if (!TextUtils.isEmpty(fcmToken)) {
            params.put(TAG_FCM_TOKEN, fcmToken);
        } else if (!TextUtils.isEmpty(device_id)) {
            params.put(TAG_FCM_TOKEN, device_id);
        }

        CustomRequest request = new CustomRequest(
                context,
                Request.Method.POST,
                RELEASE_TRACKING_SITE + messageID,
                params,
                successListener,
                errorListener) { };
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "TRACKING");
        return true;
    }


    /**
     * Registers the push token with the server, with notify_enabled as 1 or 0. Only newToken set
     * sends it as fcm_token; only oldToken set sends that as fcm_token; both set send newToken as
     * fcm_token and add old_token when the two differ. Both empty send no token field.
     */
    public static boolean doSetToken (Context context, String oldToken, String newToken, boolean notifyEnable,
                                                   Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null)  errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();
        addPhoneProperty(params);
        // Worked cases: old empty and new n1 give fcm_token=n1; old o1 and new n1 give
        // fcm_token=n1 plus old_token=o1; old and new both n1 give fcm_token=n1 alone.
        if (!FormCheckUtil.checkEmptyNull(newToken) && FormCheckUtil.checkEmptyNull(oldToken)) {
            params.put(TAG_FCM_TOKEN, newToken);
        } else if (!FormCheckUtil.checkEmptyNull(oldToken) && FormCheckUtil.checkEmptyNull(newToken)) {
            params.put(TAG_FCM_TOKEN, oldToken);
        } else if (!FormCheckUtil.checkEmptyNull(oldToken) && !FormCheckUtil.checkEmptyNull(newToken)) {
            if (!oldToken.equals(newToken)) params.put(TAG_OLD_TOKEN, oldToken);
            params.put(TAG_FCM_TOKEN, newToken);
        }
        params.put(TAG_NOTIFY_ENABLED, notifyEnable ? String.valueOf(1) : String.valueOf(0));
        // Records in the repository whether the device_hash cookie has a non-empty value; with no
        // cookie at all the stored flag is left as it was. This runs while the request is built,
        // before any server answer.
        String device_hash = PineCone.Companion.getInstance(context).getPconeCookieUtils().getValueFromCookieManagerByName(TAG_DEVICE_HASH);
        if(device_hash != null){
            device_hash = device_hash.replace(TAG_DEVICE_HASH + "=", "");
            PconePersistentDbRepository.INSTANCE.setFCMDIDSuccess(!FormCheckUtil.checkEmptyNull(device_hash));
        }
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.POST,
                KTAPIRequest.Companion.getGET_FCM_TOKEN_URL(),
                params,
                listener,
                errorListener) { };
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "SET_TOKEN");
        return true;
    }

    /**
     * Posts account settings to the user config URL. email_subscribe, username and email each go
     * only when non-empty, so passing null for one leaves that setting out of the request.
     */
    public static boolean doSetUserInfo( Context context, String emailEnable, String pushOrderEnable, String pushSystemEnable,
                                         String pushPromotionEnable, String userName, String userEmail, Response.Listener<JSONObject> listener,
                                         Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null)  errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();
        addPhoneProperty(params);
        if(!FormCheckUtil.checkEmptyNull(emailEnable)) params.put(TAG_EMAIL_SUBSCRIBE, emailEnable);
        if(!FormCheckUtil.checkEmptyNull(userName)) params.put(TAG_USER_NAME, userName);
        if(!FormCheckUtil.checkEmptyNull(userEmail)) params.put(TAG_EMAIL, userEmail);

        CustomRequest request = new CustomRequest(
                context,
                Request.Method.POST,
                KTAPIRequest.Companion.getGET_USER_CONFIG(),
                params,
                listener,
                errorListener) { };
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "SET_USER_INFO");
        return true;
    }

    /**
     * Posts a birthday to the user config URL and reports through resultListener instead of Volley
     * listeners. The date goes only when year, month and day are all non-empty; with any part
     * missing, only the device fields are posted. resultListener must be non-null, as both
     * callbacks call it.
     */
    public static boolean doSetUserBirthday( Context context, String year, String month, String day, SetUserInfoResultListener resultListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "error: " + error.toString());
                // Any network or HTTP failure is reported as code -1 with an empty message and no
                // response object.
                resultListener.result(-1, "", null);
            }
        };
        Response.Listener successListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // optInt and optString fall back to 0 and an empty string when the reply lacks
                // error or msg, so a reply without an error field reads as code 0.
                resultListener.result(response.optInt("error"),response.optString("msg"),response);
            }
        };
        Map<String, String> params = new HashMap<>();
        addPhoneProperty(params);
        if(!FormCheckUtil.checkEmptyNull(year) &&
                !FormCheckUtil.checkEmptyNull(month) &&
                !FormCheckUtil.checkEmptyNull(day)) {
            // Bracketed names such as birth[year] are sent as three separate form fields under one
            // birth prefix.
            params.put(TAG_BRITHDAY + "[year]", year);
            params.put(TAG_BRITHDAY + "[month]", month);
            params.put(TAG_BRITHDAY + "[day]", day);
        }

        CustomRequest request = new CustomRequest(
                context,
                Request.Method.POST,
                KTAPIRequest.Companion.getGET_USER_CONFIG(),
                params,
                successListener,
                errorListener) { };
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "SET_USER_INFO");
        return true;
    }

    /**
     * Same reporting as doSetUserBirthday, with -1 on failure; gender is sent only when non-empty.
     * The request is a plain CustomRequest, with no anonymous subclass.
     */
    public static boolean doSetUserGender( Context context, String gender, SetUserInfoResultListener resultListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "error: " + error.toString());
                resultListener.result(-1, "", null);
            }
        };
        Response.Listener successListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                resultListener.result(response.optInt("error"),response.optString("msg"),response);
            }
        };
        Map<String, String> params = new HashMap<>();
         addPhoneProperty(params);
         if(!FormCheckUtil.checkEmptyNull(gender)) params.put(TAG_GENDER, gender);

        CustomRequest request = new CustomRequest(
                                    context, Request.Method.POST, KTAPIRequest.Companion.getGET_USER_CONFIG(),
                                    params, successListener, errorListener);

        PineCone.Companion.getInstance(context).addToRequestQueue(request, "SET_USER_INFO");
        return true;
    }

    /**
     * Reads the user config with a GET on the URL that doSetUserInfo, doSetUserBirthday and
     * doSetUserGender post to; no fields are sent.
     */
    public static boolean doGetUserInfo(Context context, Response.Listener<JSONObject> listener,
                                        Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null)  errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                KTAPIRequest.Companion.getGET_USER_CONFIG(),
                params,
                listener,
                errorListener) { };
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "GET_USER_INFO");
        return true;
    }

    /**
     * Fetches the profile picture with a GET on the picture URL that doSetUserPic posts to and
     * doDeleteUserPic deletes.
     */
    public static boolean doGetUserPic(Context context, Response.Listener<JSONObject> listener,
                                        Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null)  errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                KTAPIRequest.Companion.getGET_USER_PICTURE(),
                params,
                listener,
                errorListener) { };
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "GET_USER_PIC");
        return true;
    }

    /**
     * Uploads a profile picture as multipart: dataParams holds the file parts by field name, and
     * the device fields travel as text parts alongside.
     */
    public static boolean doSetUserPic(Context context, Map<String, DataPart> dataParams,
                                       Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) { errorListener = (VolleyError error) ->
        { Log.e(TAG, "error: " + error.toString()); };
        }
        Map<String, String> params = new HashMap<>();
        addPhoneProperty(params);
        MultipartRequest request = new MultipartRequest(
                context,
                MultipartRequest.Method.POST,
                KTAPIRequest.Companion.getGET_USER_PICTURE(),
                params,
                dataParams,
                listener,
                errorListener) { };
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "SET_USER_PIC");
        return true;
    }

    /**
     * Removes the profile picture with an HTTP DELETE on the picture URL and an empty field map.
     */
    public static boolean doDeleteUserPic(Context context, Response.Listener<JSONObject> listener,
                                          Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null)  errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.DELETE,
                KTAPIRequest.Companion.getGET_USER_PICTURE(),
                params,
                listener,
                errorListener) { };
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "DELETE_USER_PIC");
         return true;
    }

    /**
     * Signs in with a Facebook ID and access token. The push-token fields follow doSetToken's
     * three cases, so old o1 and new n1 send fcm_token=n1 and old_token=o1. The login URL is
     * logged at error level before queueing.
     */
    public static boolean doLoginFacebook(Context context,
                                          String id, String fb_access_token, String userName,
                                          String oldToken, String newToken, boolean enable,
                                          Response.Listener<JSONObject> listener,
                                          Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null)  errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        params.put(TAG_FB_ID, id);
        params.put(TAG_USER_NAME, userName);
        if (!FormCheckUtil.checkEmptyNull(newToken) && FormCheckUtil.checkEmptyNull(oldToken)) {
            params.put(TAG_FCM_TOKEN, newToken);
        } else if (!FormCheckUtil.checkEmptyNull(oldToken) && FormCheckUtil.checkEmptyNull(newToken)) {
            params.put(TAG_FCM_TOKEN, oldToken);
        } else if (!FormCheckUtil.checkEmptyNull(oldToken) && !FormCheckUtil.checkEmptyNull(newToken)) {
            if ( !oldToken.equals(newToken) ) params.put(TAG_OLD_TOKEN, oldToken);
            params.put(TAG_FCM_TOKEN, newToken);
        }
        params.put(TAG_NOTIFY_ENABLED, enable ? String.valueOf(1) : String.valueOf(0));
        params.put(TAG_ACCESS_TOKEN, fb_access_token);
        addPhoneProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.POST,
                KTAPIRequest.Companion.getGET_LOGIN_FB_URL(),
                params,
                listener,
                errorListener) { };
        Log.e("PineCone999", "doLoginFacebook, GET_LOGIN_FB_URL=" + KTAPIRequest.Companion.getGET_LOGIN_FB_URL());
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "FB_LOGIN");
        return true;
    }

    /**
     * Password login: the account name goes under code only when non-null, the password always,
     * and the push-token fields follow doSetToken's rules with notify_enabled as 1 or 0.
     */
    public static boolean doLoginPassword( Context context, String userName, String password, String oldToken, String newToken,
                                            boolean enable, Response.Listener<JSONObject> listener,
                                           Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null)  errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        if(userName != null) params.put(TAG_CODE, userName);
        params.put(TAG_PASSWORD, password);
        addPhoneProperty(params);
        if (!FormCheckUtil.checkEmptyNull(newToken) && FormCheckUtil.checkEmptyNull(oldToken)) {
            params.put(TAG_FCM_TOKEN, newToken);
        } else if (!FormCheckUtil.checkEmptyNull(oldToken) && FormCheckUtil.checkEmptyNull(newToken)) {
            params.put(TAG_FCM_TOKEN, oldToken);
        } else if (!FormCheckUtil.checkEmptyNull(oldToken) && !FormCheckUtil.checkEmptyNull(newToken)) {
            if ( !oldToken.equals(newToken) ) params.put(TAG_OLD_TOKEN, oldToken);
            params.put(TAG_FCM_TOKEN, newToken);
        }
        params.put(TAG_NOTIFY_ENABLED, enable ? String.valueOf(1) : String.valueOf(0));
        CustomRequest request = new CustomRequest(
                    context,
                    Request.Method.POST,
                    KTAPIRequest.Companion.getGET_LOGIN_PASSWORD_URL(),
                    params,
                    listener,
                    errorListener) { };
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "PASSWORD_LOGIN");
        return true;
    }

    /**
     * Posts a new password with the same code field as doLoginPassword, left out when userName is
     * null, plus the device fields.
     */
    public static boolean doChangePassword(Context context, String userName, String password, Response.Listener<JSONObject> listener,
                                           Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null)  errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();
        if(userName != null) params.put(TAG_CODE, userName);
        params.put(TAG_PASSWORD, password);
        addPhoneProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.POST,
                KTAPIRequest.Companion.getGET_USER_CHANGE_PASSWORD(),
                params,
                listener,
                errorListener) { };
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "CHANGE_PASSWORD");
        return true;
    }

    /**
     * Posts userName under the email key and verifyCode under the username key, with the device
     * fields.
     */
    public static boolean doLoginEmail(Context context, String userName, String verifyCode, Response.Listener<JSONObject> listener,
                                          Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null)  errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        params.put(TAG_EMAIL, userName);
        params.put(TAG_USER_NAME, verifyCode);
        addPhoneProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.POST,
                KTAPIRequest.Companion.getGET_LOGIN_EMAIL_URL(),
                params,
                listener,
                errorListener) { };
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "EMAIL_LOGIN");
        return true;
    }
    /**
     * Asks for another verification code; type is passed straight through as the type field with
     * the device fields.
     */
    public static boolean doResendVerifyCode(Context context, String type, Response.Listener<JSONObject> listener,
                                       Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null)  errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        params.put(TAG_TYPE, type);
        addPhoneProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.POST,
                KTAPIRequest.Companion.getGET_RESEND_VERIFY_URL(),
                params,
                listener,
                errorListener) { };
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "RESEND_VERIFY_CODE");
        return true;
    }

    /**
     * Fetches one order by display_id as a POST with device fields, after cancelling a pending
     * GET_ORDER request so only the latest lookup stays queued.
     */
    public static boolean doGetOrder(Context context, String order_id, Response.Listener<JSONObject> listener,
                                     Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        PineCone.Companion.getInstance(context).cancelPendingRequests("GET_ORDER");
        if (errorListener == null)  errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        params.put(TAG_DISPLAY_ID, order_id);
        addPhoneProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.POST,
                KTAPIRequest.Companion.getGET_ORDER_URL(),
                params,
                listener,
                errorListener) { };
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "GET_ORDER");
        return true;
    }

    /**
     * Fetches the app config with from=Android and the app version code, uncached.
     */
    public static boolean checkConfig(Context context, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null)  errorListener = (VolleyError error) ->  { Log.e(TAG, "error: " + error.toString()); };

        Map<String, String> params = new HashMap<>();

        addAPPProperty(params);

        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                KTAPIRequest.Companion.getGET_CONFIG_URL(),
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "CHECK_CONFIG");
        return true;
    }

    /**
     * Same config URL as checkConfig, plus an exp field from the last decimal digit of the stored
     * device ID. An ID of 12345 gives 12345 % 10 = 5 and exp=5; an empty or non-numeric ID leaves
     * exp null and unsent.
     */
    public static boolean doGetBottomTabConfig(Context context, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        String deivceID = PconePersistentDbRepository.INSTANCE.getUserDeviceID();
        String exp = null;
        if (!FormCheckUtil.checkEmptyNull(deivceID)) {
            int tmpVal = -1;
            try {
                // Parse failures are swallowed and leave -1, so a non-numeric ID, an ID beyond int
                // range and an ID of exactly -1 all send no exp. A negative ID keeps its sign: -27
                // gives exp=-7.
                tmpVal = Integer.parseInt(deivceID);
            } catch (Exception e) {}
            if (tmpVal != -1) {
                exp = ""+tmpVal % 10;
            }
        }
        if (errorListener == null)  errorListener = (VolleyError error) ->  { Log.e(TAG, "error: " + error.toString()); };

        Map<String, String> params = new HashMap<>();
        if (!FormCheckUtil.checkEmptyNull(exp)) {
            params.put("exp", exp);
        }
        addAPPProperty(params);

        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                KTAPIRequest.Companion.getGET_CONFIG_URL(),
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "GET_BOTTOM_TAB_CONFIG");
        return true;
    }

    /**
     * Searches FAQ entries: type and topic_id only when non-empty, content always, even when null,
     * then v=2 and from=Android. A pending GET_FAQ request is cancelled first, so a quick series
     * of searches leaves only the latest waiting.
     */
    public static boolean doGetFAQ(Context context, String topic_id, String topic_type, String query,
                                   Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        PineCone.Companion.getInstance(context).cancelPendingRequests("GET_FAQ");
        if (errorListener == null)  errorListener = (VolleyError error) ->  { Log.e(TAG, "error: " + error.toString()); };

        Map<String, String> params = new HashMap<>();
        if (!FormCheckUtil.checkEmptyNull(topic_type)) {
            params.put(TAG_TYPE, topic_type);
        }
        if (!FormCheckUtil.checkEmptyNull(topic_id)) {
            params.put(TAG_TOPIC_ID, topic_id);
        }
        params.put(TAG_CONTENT, query);
        params.put("v", "2");
        addOSProperty(params);

        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                KTAPIRequest.Companion.getGET_FAQ_URL(),
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "GET_FAQ");
        return true;
    }

    /**
     * Posts ticket_id with the device fields to close a support ticket; no cache flag is set.
     */
    public static boolean doCloseTicket(Context context,String ticket_id, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) ->
        { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        addPhoneProperty(params);
        params.put(TAG_TICKET_ID, ticket_id);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.POST,
                KTAPIRequest.Companion.getGET_CLOSE_TICKET_URL(),
                params,
                listener,
                errorListener) { };
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "MARK_TICKET_CLOSED");
        return true;
    }
    /**
     * Posts ticket_id with the device fields to mark a ticket as read.
     */
    public static boolean doReadTicket(Context context, String ticket_id, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        addPhoneProperty(params);
        params.put(TAG_TICKET_ID, ticket_id);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.POST,
                KTAPIRequest.Companion.getGET_READ_TICKET_URL(),
                params,
                listener,
                errorListener) { };
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "READ_TICKET");
        return true;
    }

    /**
     * Applies a coupon to one cart item: cart_name and item_id pick the item, and the coupon code
     * goes under code.
     */
    public static boolean doCartApplyCoupon(Context context, String cart_name, String item_id, String coupon_code, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        addPhoneProperty(params);
        params.put("cart_name", cart_name);
        params.put("item_id", item_id);
        params.put(TAG_CODE, coupon_code);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.POST,
                KTAPIRequest.Companion.getGET_CART_APPLY_COUPON_URL(),
                params,
                listener,
                errorListener) { };
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "CART_APPLY_COUPON");
        return true;
    }

    /**
     * Same item fields as doCartApplyCoupon but no code, posted to the remove URL.
     */
    public static boolean doCartRemoveCoupon(Context context, String cart_name, String item_id, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        addPhoneProperty(params);
        params.put("cart_name", cart_name);
        params.put("item_id", item_id);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.POST,
                KTAPIRequest.Companion.getGET_CART_REMOVE_COUPON_URL(),
                params,
                listener,
                errorListener) { };
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "CART_REMOVE_COUPON");
        return true;
    }

    /**
     * The ticket_id argument is sent under ticket_reply_id, marking one reply as read.
     */
    public static boolean doReadTicketReply(Context context,String ticket_id, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null)
            errorListener = (VolleyError error) ->
            { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        addPhoneProperty(params);
        params.put(TAG_TICKET_REPLY_ID, ticket_id);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.POST,
                KTAPIRequest.Companion.getGET_READ_TICKET_REPLY_URL(),
                params,
                listener,
                errorListener) { };
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "READ_TICKET_REPLY");
        return true;
    }

    /**
     * Records that a FAQ answer helped. order_id goes only when non-empty, and a pending FAQ_HELP
     * request is cancelled first.
     */
    public static boolean doFAQHelped(Context context, String faq_id, String order_id, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        PineCone.Companion.getInstance(context).cancelPendingRequests("FAQ_HELP");
        if (errorListener == null)
            errorListener = (VolleyError error) ->
            { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        addPhoneProperty(params);
        params.put(TAG_FAQ_ID, faq_id);
        if(!TextUtils.isEmpty(order_id)) params.put(TAG_ORDER_ID, order_id);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.POST,
                KTAPIRequest.Companion.getGET_FAQ_HELPED_URL(),
                params,
                listener,
                errorListener) { };
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "FAQ_HELP");
        return true;
    }

    /**
     * Opens a support ticket as a multipart post: title, description, name, email and device
     * fields as text, attachments from dataParams, order_id only when non-empty.
     * productContractCode is sent under faq_id.
     */
    public static boolean doCreateTicket(Context context, String title, String description, String name, String email,
                                         String orderID, String productContractCode, Map<String, DataPart> dataParams,
                                         Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) ->
        { Log.e(TAG, "error: " + error.toString()); };
        // Cancels a pending CREATE_TICKET request before the new one is queued.
        PineCone.Companion.getInstance(context).cancelPendingRequests("CREATE_TICKET");
        Map<String, String> params = new HashMap<>();
        addPhoneProperty(params);
        params.put(TAG_TITLE, title);
        params.put(TAG_DESCRIPTION, description);
        params.put(TAG_NAME, name);
        params.put(TAG_EMAIL, email);
        params.put(TAG_FAQ_ID, productContractCode);
        if(!FormCheckUtil.checkEmptyNull(orderID)) params.put(TAG_ORDER_ID, orderID);

        MultipartRequest request = new MultipartRequest(
                context,
                Request.Method.POST,
                KTAPIRequest.Companion.getGET_CREATE_TICKET_URL(),
                params,
                dataParams,
                listener,
                errorListener) { };
        // Queued through addToRequestQueueNoRetry instead of addToRequestQueue, as the other
        // upload calls doCreateTicketReply and doOrderReview also are.
        PineCone.Companion.getInstance(context).addToRequestQueueNoRetry(request, "CREATE_TICKET");
        return true;
    }

    /**
     * Posts a question about a product as plain form fields with no attachments, after cancelling
     * a pending CREATE_PRODUCT_TICKET request.
     */
    public static boolean doCreateProductTicket(Context context, String product_id, String description,
                                         Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        PineCone.Companion.getInstance(context).cancelPendingRequests("CREATE_PRODUCT_TICKET");
        Map<String, String> params = new HashMap<>();
        addPhoneProperty(params);
        params.put(TAG_PRODUCT_ID, product_id);
        params.put(TAG_DESCRIPTION, description);

        CustomRequest request = new CustomRequest(
                context,
                Request.Method.POST,
                KTAPIRequest.Companion.getGET_CREATE_PRODUCT_TICKET_URL(),
                params,
                listener,
                errorListener) { };
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "CREATE_PRODUCT_TICKET");
        return true;
    }

    /**
     * Adds a reply with optional attachments to an existing ticket, sent multipart like
     * doCreateTicket and queued the same way.
     */
    public static boolean doCreateTicketReply(Context context, String ticket_id, String description, Map<String, DataPart> dataParams,
                                              Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        PineCone.Companion.getInstance(context).cancelPendingRequests("CREATE_TICKET_REPLY");
        if (errorListener == null) errorListener = (VolleyError error) ->
        { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();
        addPhoneProperty(params);
        params.put(TAG_TICKET_ID, ticket_id);
        params.put(TAG_DESCRIPTION, description);

        MultipartRequest request = new MultipartRequest(
                context,
                Request.Method.POST,
                KTAPIRequest.Companion.getGET_CREATE_TICKET_REPLY_URL(),
                params,
                dataParams,
                listener,
                errorListener) { };
        PineCone.Companion.getInstance(context).addToRequestQueueNoRetry(request, "CREATE_TICKET_REPLY");
        return true;
    }

    /**
     * Lists tickets with getList=1 and the device fields; a non-empty sortBy goes under order_id.
     * A pending TICKET_LIST request is cancelled first.
     */
    public static boolean doGetTicketList(Context context, String sortBy, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        PineCone.Companion.getInstance(context).cancelPendingRequests("TICKET_LIST");
        if (errorListener == null)
            errorListener = (VolleyError error) ->
            { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        addPhoneProperty(params);
        if(!TextUtils.isEmpty(sortBy)) params.put(TAG_ORDER_ID, sortBy);
        params.put("getList", "1");
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.POST,
                KTAPIRequest.Companion.getGET_TICKET_LIST_URL(),
                params,
                listener,
                errorListener) { };
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "TICKET_LIST");
        return true;
    }

    /**
     * Asks for the ticket count with only the device fields, after cancelling a pending
     * TICKET_COUNT request.
     */
    public static boolean doGetTicketCount(Context context, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        PineCone.Companion.getInstance(context).cancelPendingRequests("TICKET_COUNT");
        if (errorListener == null)
            errorListener = (VolleyError error) ->
            { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        addPhoneProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.POST,
                KTAPIRequest.Companion.getGET_TICKET_COUNT_URL(),
                params,
                listener,
                errorListener) { };
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "TICKET_COUNT");
        return true;
    }

    /**
     * Fetches one ticket by ticket_id. A pending TICKET_DETAIL request is cancelled first, so
     * opening tickets in quick order leaves only the last one queued.
     */
    public static boolean doGetTicketDetail(Context context, String ticket_id, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        PineCone.Companion.getInstance(context).cancelPendingRequests("TICKET_DETAIL");
        if (errorListener == null)
            errorListener = (VolleyError error) ->
            { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        params.put(TAG_TICKET_ID, ticket_id);
        addPhoneProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.POST,
                KTAPIRequest.Companion.getGET_TICKET_DETAIL_URL(),
                params,
                listener,
                errorListener) { };
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "TICKET_DETAIL");
        return true;
    }

    /**
     * Sends from=app, not the from=Android the helpers set, and turns caching off.
     */
    public static boolean doGetTabNavigationWithEvents(Context context,
                                                       Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null)
            errorListener = (VolleyError error) ->
            { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();
        params.put(TAG_FROM, "app");

        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                KTAPIRequest.Companion.getGET_TAB_NAVIGATION_WITH_EVENTS_URL(),
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "GET_TAB_NAVIGATION_WITH_EVENTS");
        return true;
    }

    /**
     * Fetches the category menu with an uncached GET.
     */
    public static boolean doGetCategoryMenu(Context context, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null)
            errorListener = (VolleyError error) ->
            { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                KTAPIRequest.Companion.getGET_CATEGORY_MENU_URL(),
                params,
                listener,
                errorListener) { };

        addOSProperty(params);
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "GET_CATEGORY_MENU");
        return true;
    }

    /**
     * Brand list: an empty field map on an uncached GET.
     */
    public static boolean doGetBrands(Context context, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null)
            errorListener = (VolleyError error) ->
            { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                KTAPIRequest.Companion.getGET_BRANDS_URL(),
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "GET_BRANDS");
        return true;
    }

    /**
     * Pages a brand's products, 20 per page. brandID is appended to the base URL with no separator
     * before it and /products after it, so brand 7 gives the base followed by 7/products.
     */
    public static boolean doGetBrandProductList(Context context, int targetPage, String brandID, Response.Listener<JSONObject> listener,
                                                Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null)errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        params.put(TAG_ITEM_PER_PAGE, String.valueOf(20));
        params.put(TAG_PAGE, String.valueOf(targetPage));

        String url = KTAPIRequest.Companion.getGET_BRANDS_PRODUCTS_LIST_URL() + brandID + "/products";

        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                url,
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "BRANDS_PRODUCT_LIST");
        return true;
    }

    /**
     * brandID is appended after a slash as the last path segment, so 12 gives the base URL
     * followed by /12. No fields are sent.
     */
    public static boolean doGetCategoryPageInfo(Context context, String brandID, Response.Listener<JSONObject> listener,
                                                Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null)errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        String url = KTAPIRequest.Companion.getGET_CATEGORY_PAGE_INFO_URL() + "/" + brandID;

        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                url,
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "GET_CATEGORY_PAGE_INFO");
        return true;
    }


    /**
     * Hot searches: an empty field map on an uncached GET.
     */
    public static boolean doGetHotSearches(Context context, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null)
            errorListener = (VolleyError error) ->
            { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                KTAPIRequest.Companion.getGET_HOT_SEARCHES_URL(),
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "GET_HOT_SEARCHES");
        return true;
    }

    /**
     * Check-in rules: an empty field map on an uncached GET.
     */
    public static boolean doGetDailyCheckInRule(Context context, Response.Listener<JSONObject> listener,
                                                Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) {
            errorListener = (VolleyError error) ->
            { Log.e(TAG, "error: " + error.toString()); };
        }
        Map<String, String> params = new HashMap<>();

        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                KTAPIRequest.Companion.getGET_DAILY_CHECKIN_RULE_URL(),
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "GET_CHECKIN_RULE");
        return true;
    }

    /**
     * Runs a filtered product search, 20 per page. filter is 1 or 0 from filterUsed, and the six
     * int filters are always sent as decimal text. Finally the deeplink's query parameters are
     * merged in, which can override most fields set before.
     */
    public static boolean doGetSearchFilter(Context context, int page, String keyword, String storeID, String sortBy, String sortDir,
                                            String target, boolean filterUsed, String categories, String minPrice, String maxPrice,
                                     int productRating, int merchantRating, int cvsFamiShipping, int hasCoupon, int isPconeSelected, int isStarProduct,
                                            String deeplink, int translate,
                                     Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) ->
        { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        Log.d(TAG, "doGetSearchFilter222: page=" + page +",keyword=" + keyword +",storeId=" + storeID +",sortBy=" + sortBy +",sortDir=" + sortDir +
                ",isFilter=" + filterUsed+ ",categories=" + categories+ ",minPrice=" + minPrice+ ",maxPrice=" + maxPrice +",deeplink=" + deeplink );
        // Keyword and store are optional; with neither, the search is narrowed only by the
        // filters.
        if(!FormCheckUtil.checkEmptyNull(keyword)) params.put(TAG_QUERY, keyword);
        if(!FormCheckUtil.checkEmptyNull(storeID)) params.put(TAG_STORE_ID, storeID);
        // An empty sortBy becomes the literal value default, so sortBy is always present.
        if(!FormCheckUtil.checkEmptyNull(sortBy)) {
            params.put(TAG_SORT_BY, sortBy);
        }else{
            params.put(TAG_SORT_BY, "default");
        }
        // Decided from the sortBy argument alone; a sortBy arriving later from the deeplink adds
        // no sortDir.
        if ("price".equals(sortBy)) {
            if(!FormCheckUtil.checkEmptyNull(sortDir))
                params.put(TAG_SORT_DIR, sortDir);
            else
                params.put(TAG_SORT_DIR, "desc");
        }
        params.put(TAG_ITEM_PER_PAGE, String.valueOf(20));
        params.put(TAG_PAGE, String.valueOf(page));

        params.put(TAG_FILTER, filterUsed ? String.valueOf(1) : String.valueOf(0));
        if(!FormCheckUtil.checkEmptyNull(categories)) params.put(TAG_CATEGORIES, categories);
        if(!FormCheckUtil.checkEmptyNull(minPrice)) params.put(TAG_MINPRICE, minPrice);
        if(!FormCheckUtil.checkEmptyNull(maxPrice)) params.put(TAG_MAXPRICE, maxPrice);
        // Only the value 2 turns translation on, sent as translate=1; any other value sends
        // nothing.
        if (translate == 2) {
            params.put("translate", String.valueOf(1));
        }
        params.put(TAG_PRODUCTRATING, String.valueOf(productRating));
        params.put(TAG_MERCHANTRATING, String.valueOf(merchantRating));
        params.put(TAG_CVSFAMISHIPPING, String.valueOf(cvsFamiShipping));
        params.put(TAG_HASCOUPON, String.valueOf(hasCoupon));
        params.put(TAG_ISPCONESELECTED, String.valueOf(isPconeSelected));
        params.put(TAG_ISSTARPRODUCT, String.valueOf(isStarProduct));


        // Added before the deeplink merge, so a from parameter in the deeplink replaces it.
        addOSProperty(params);
        // Deeplink parameters are applied last and overwrite earlier keys, so page=3 in the
        // deeplink replaces the page argument. q is never taken, and categories, minPrice and
        // maxPrice are kept from the arguments when those are non-empty. With minPrice 200 and a
        // deeplink holding q=shoes&minPrice=100&sortBy=price, q and minPrice=100 are dropped and
        // sortBy becomes price.
        try{
            if(!FormCheckUtil.checkEmptyNull(deeplink)){
                Uri uri = Uri.parse(deeplink);
                for (String paramName : uri.getQueryParameterNames()) {
                    if (paramName.equals(TAG_QUERY)) {
                        continue;
                    }
                    if (paramName.equals(TAG_CATEGORIES) && !FormCheckUtil.checkEmptyNull(categories)) {
                        continue;
                    }
                    if (paramName.equals(TAG_MINPRICE) && !FormCheckUtil.checkEmptyNull(minPrice)) {
                        continue;
                    }
                    if (paramName.equals(TAG_MAXPRICE) && !FormCheckUtil.checkEmptyNull(maxPrice)) {
                        continue;
                    }
                    // For a name repeated in the deeplink, Uri.getQueryParameter returns the first
                    // value.
                    params.put(paramName, uri.getQueryParameter(paramName));
                }
            }
        }catch (Exception e){}


        // A parse failure in the merge is swallowed; the fields merged so far stay and the search
        // is still sent.
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                KTAPIRequest.Companion.getGET_FILTER_SEARCH_URL(),
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "GET_SEARCH");
        return true;
    }

    /**
     * Performs the daily check-in as an uncached POST with the device fields.
     */
    public static boolean doDailyCheckIn(Context context, Response.Listener<JSONObject> listener,
                                         Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null)
            errorListener = (VolleyError error) ->
            { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        addPhoneProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.POST,
                KTAPIRequest.Companion.getGET_DAILY_CHECKIN_URL(),
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "GET_CHECKIN");
        return true;
    }

    /**
     * Asks for check-in status with version=1 and the device fields.
     */
    public static boolean doGetCheckInStatus(Context context, Response.Listener<JSONObject> listener,
                                          Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null)
            errorListener = (VolleyError error) ->
            { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        params.put(TAG_VERSION, "1");
        addPhoneProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.POST,
                KTAPIRequest.Companion.getGET_CHECKIN_STATUS_URL(),
                params,
                listener,
                errorListener) { };
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "CHECK_IN_STATUS");
        return true;
    }

    /**
     * Lists coupons gained from check-in, sending the device fields only.
     */
    public static boolean doGetCheckInGiftCouponList(Context context, Response.Listener<JSONObject> listener,
                                                     Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null)
            errorListener = (VolleyError error) ->
            { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        addPhoneProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.POST,
                KTAPIRequest.Companion.getGET_CHECKIN_GIFT_COUPON_LIST_URL(),
                params,
                listener,
                errorListener) { };
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "CHECK_IN_GIFT_COUPON_LIST");
        return true;
    }

    /**
     * Likes or unlikes a review. isLike picks one of two URLs, while the fields, review_id and
     * from=Android, stay the same.
     */
    public static boolean doLikeReivew(Context context, boolean isLike, long reviewId, Response.Listener<JSONObject> listener,
                                       Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null)
            errorListener = (VolleyError error) ->
            { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        addOSProperty(params);
        params.put(TAG_REVIEW_ID, String.valueOf(reviewId));
        CustomRequest request = null;
        if(isLike){
            request = new CustomRequest(
                    context,
                    Request.Method.POST,
                    KTAPIRequest.Companion.getGET_REVIEW_LIKE_URL(),
                    params,
                    listener,
                    errorListener) { };
        }else{
            request = new CustomRequest(
                    context,
                    Request.Method.POST,
                    KTAPIRequest.Companion.getGET_REVIEW_UNLIKE_URL(),
                    params,
                    listener,
                    errorListener) { };
        }

        PineCone.Companion.getInstance(context).addToRequestQueue(request, "GET_FEED_HOME");
        return true;
    }

    /**
     * Checks gift eligibility with from=Android and the app version code as a POST.
     */
    public static boolean doGetCheckGiftQualify(Context context, Response.Listener<JSONObject> listener,
                                                Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null)
            errorListener = (VolleyError error) ->
            { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        addAPPProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.POST,
                KTAPIRequest.Companion.getGET_APP_MEMBER_CHECK_GIFT_QUALIFY_URL(),
                params,
                listener,
                errorListener) { };
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "GET_CHECK_GIFT_QUALIFY");
        return true;
    }

    /**
     * Pages the user's saved collection, 20 per page, as a POST with the device fields.
     */
    public static boolean doGetCollectionList(Context context, int currentPage, Response.Listener<JSONObject> listener,
                                              Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null)
            errorListener = (VolleyError error) ->
            { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        params.put(TAG_ITEM_PER_PAGE, String.valueOf(20));
        params.put(TAG_PAGE, String.valueOf(currentPage));
        addPhoneProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.POST,
                KTAPIRequest.Companion.getGET_COLLECTION_LIST_URL(),
                params,
                listener,
                errorListener) { };
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "GET_COLLECTION_LIST");
        return true;
    }

    /**
     * The caller builds the field map. addPhoneProperty writes the device fields into that same
     * map, so the caller's map holds them afterwards, and any from or app_version the caller set
     * is replaced.
     */
    public static boolean doAddCollection(Context context, Map<String, String> params,
                                          Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null)
            errorListener = (VolleyError error) ->
            { Log.e(TAG, "error: " + error.toString()); };

        addPhoneProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.POST,
                KTAPIRequest.Companion.getGET_COLLECTION_ADD_URL(),
                params,
                listener,
                errorListener) { };
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "ADD_COLLECTION");
        return true;
    }

    /**
     * Same map handling as doAddCollection, posted to the delete URL.
     */
    public static boolean doDeleteCollection(Context context, Map<String, String> params,
                                             Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) ->
        { Log.e(TAG, "error: " + error.toString()); };

        addPhoneProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.POST,
                KTAPIRequest.Companion.getGET_COLLECTION_DEL_URL(),
                params,
                listener,
                errorListener) { };
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "DEL_COLLECTION");
        return true;
    }
    /**
     * Fetches user messages with the device fields as a POST.
     */
    public static boolean doGetUserMessage(Context context, Response.Listener<JSONObject> listener,
                                           Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null)
            errorListener = (VolleyError error) ->
            { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        addPhoneProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.POST,
                KTAPIRequest.Companion.getGET_USER_MESSAGE_URL(),
                params,
                listener,
                errorListener) { };
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "GET_MESSAGE_LIST");
        return true;
    }

    /**
     * Pages messages 20 at a time; readStatus is sent under category.
     */
    public static boolean doGetUserMessageList(Context context, String readStatus, int currentPage, Response.Listener<JSONObject> listener,
                                               Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null)
            errorListener = (VolleyError error) ->
            { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        params.put(TAG_ITEM_PER_PAGE, String.valueOf(20));
        params.put(TAG_PAGE, String.valueOf(currentPage));

        params.put(TAG_CATEGORY, String.valueOf(readStatus));
        addPhoneProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.POST,
                KTAPIRequest.Companion.getGET_USER_MESSAGE_LIST_URL(),
                params,
                listener,
                errorListener) { };
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "GET_MESSAGE_LIST");
        return true;
    }

    /**
     * Marks messages read: a whole category, with ts_to when non-empty, and the listed IDs as
     * message_ids[0], message_ids[1] and so on. Both can go in one request, and ts_to is dropped
     * when category is empty.
     */
    public static boolean doReadUserMessage(Context context,  String category, ArrayList<String> pid_list, String ts_to,
                                            Response.Listener<JSONObject> listener,
                                            Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null)
            errorListener = (VolleyError error) ->
            { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        addPhoneProperty(params);
        if(!FormCheckUtil.checkEmptyNull(category)) {
            params.put(TAG_CATEGORY, String.valueOf(category));
            if(!FormCheckUtil.checkEmptyNull(ts_to))
                params.put(TAG_TS_TO, ts_to);
        }
        if (pid_list != null) {
            for (int i = 0; i < pid_list.size(); i++) {
                params.put(TAG_MESSAGE_IDS + "[" + i + "]", pid_list.get(i));
            }
        }
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.POST,
                KTAPIRequest.Companion.getGET_READ_MESSAGE_URL(),
                params,
                listener,
                errorListener) { };
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "GET_READ_USER_MESSAGE");
        return true;
    }

    /**
     * Popular products, 20 per page, uncached.
     */
    public static boolean doGetPopularProductList(Context context, int targetPage, Response.Listener<JSONObject> listener,
                                                  Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null)errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        params.put(TAG_ITEM_PER_PAGE, String.valueOf(20));
        params.put(TAG_PAGE, String.valueOf(targetPage));
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                KTAPIRequest.Companion.getGET_POPULAR_PRODUCT_LIST_URL(),
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "POPULAR_PRODUCT_LIST");
        return true;
    }

    /**
     * Posts user_id with the device fields to the change-user URL.
     */
    public static boolean doChangeUser( Context context, String userId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null)
            errorListener = (VolleyError error) ->
            { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        params.put(TAG_USER_ID, userId);
        addPhoneProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.POST,
                KTAPIRequest.Companion.getCHANGE_USER_URL(),
                params,
                listener,
                errorListener) { };
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "CHANGE_USER");
        return true;
    }

    /**
     * Fetches an existing review for an order; order_product_package_id narrows it to one package
     * when non-empty.
     */
    public static boolean doGetOrderReview( Context context, String mOrderId, String mOrderProductPackageId,
                                              Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null)
            errorListener = (VolleyError error) ->
            { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        params.put(TAG_ORDER_ID, mOrderId);
        if(!FormCheckUtil.checkEmptyNull(mOrderProductPackageId)) params.put(TAG_ORDER_PRODUCT_PACKAGE_ID, mOrderProductPackageId);
        addPhoneProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.POST,
                KTAPIRequest.Companion.getGET_ORDER_REVIEW_URL(),
                params,
                listener,
                errorListener) { };
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "GET_ORDER_REVIEW");
        return true;
    }

    /**
     * Submits a review as multipart: rating as text, comment only when non-empty, new images from
     * dataParams, and images to drop as delete_images[0], delete_images[1] and so on. A list [11,
     * 15] sends delete_images[0]=11 and delete_images[1]=15.
     */
    public static boolean doOrderReview( Context context, String mOrderId, String mOrderProductPackageId,  int mRating, String comment,
                                               Map<String, DataPart> dataParams, ArrayList<Integer> delImageArrayList,
                                               Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) ->
        { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();
        addPhoneProperty(params);
        params.put(TAG_ORDER_ID, mOrderId);
        params.put(TAG_RATING, String.valueOf(mRating));
        if(!FormCheckUtil.checkEmptyNull(mOrderProductPackageId)) params.put(TAG_ORDER_PRODUCT_PACKAGE_ID, mOrderProductPackageId);
        if (!TextUtils.isEmpty(comment)) {
            params.put(TAG_COMMENT, comment);
        }
        if (delImageArrayList != null) {
            for (int i = 0; i < delImageArrayList.size(); i++) {
                int imageId = delImageArrayList.get(i);
                params.put(TAG_DELETE_IMAGES +"[" + i + "]", String.valueOf(imageId));
            }
        }

        MultipartRequest request = new MultipartRequest(
                context,
                Request.Method.POST,
                KTAPIRequest.Companion.getGET_DO_ORDER_REVIEW_URL(),
                params,
                dataParams,
                listener,
                errorListener) { };
        PineCone.Companion.getInstance(context).addToRequestQueueNoRetry(request, "DO_ORDER_REVIEW");
        return true;
    }

    /**
     * Asks the collection state of the listed products. It returns false without queueing for a
     * null or empty list as well as when offline. Each ID goes as products[i][product_id], so two
     * IDs give products[0][product_id] and products[1][product_id].
     */
    public static boolean doGetCollection( Context context, ArrayList<String> pid_list,
                                           Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        // Checked after the network test, so a false result alone does not tell the caller which
        // condition failed.
        if (pid_list == null) return false;
        if (pid_list.size() == 0) return false;
        if (errorListener == null)
            errorListener = (VolleyError error) ->
            { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < pid_list.size(); i++) {
            String filterArr = pid_list.get(i);
            params.put(TAG_PRODUCTS + "[" + i + "]" + "["+ TAG_PRODUCT_ID + "]", filterArr);
        }
        addPhoneProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.POST,
                KTAPIRequest.Companion.getGET_COLLECTION_URL(),
                params,
                listener,
                errorListener) { };
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "GET_COLLECTION");
        return true;
    }

    /**
     * Overload for maps whose values need not be strings. Java picks it only for an argument
     * declared as HashMap<String, Object>; the Map<String, String> maps built in this class go to
     * the first addPhoneProperty.
     */
    private static void addPhoneProperty(HashMap<String, Object> params) {
        if (params == null) { params = new HashMap<>(); }

        params.put(TAG_FROM, TAG_ANDROID);
        params.put(TAG_OS_VERSION, Constant.OS_VERSION);
        params.put(TAG_APP_VERSION, Constant.APP_VERSION_CODE);
        params.put(TAG_PHONE_MODEL, Constant.DEVICE_NAME);
    }

    /**
     * Field names used by the checkout, refund, logging and older list calls below.
     */
    private static final String TAG_ACCOUNT_ID = "account_id";
    private static final String TAG_ACCOUNT_NAME = "account_name";
    private static final String TAG_ACCOUNT_NO = "account_no";
    private static final String TAG_AMOUNT = "amount";
    private static final String TAG_APP_FOREGROUND_TIME = "app_foreground_time";
    private static final String TAG_BANK_CODE = "bank_code";
    private static final String TAG_BRANCH_CODE = "branch_code";
    private static final String TAG_CITY_ID = "city_id";
    private static final String TAG_COUNT = "count";
    private static final String TAG_COUPON_CODE = "coupon_code";
    private static final String TAG_DATE = "date";
    private static final String TAG_DEVICE_ID = "device_id";
    private static final String TAG_DISTRICT_ID = "district_id";
    private static final String TAG_GUID = "guid";
    private static final String TAG_KEYWORD = "keyword";
    private static final String TAG_MESSAGES = "messages";
    private static final String TAG_PACKAGE_ID = "package_id";
    private static final String TAG_PAYMENT_METHOD = "payment_method";
    private static final String TAG_QUANTITY = "quantity";
    private static final String TAG_REASON = "reason";
    private static final String TAG_REASON_ID = "reason_id";
    private static final String TAG_SHIPPING_TYPE = "shipping_type";
    private static final String TAG_START_TIME = "starttime";
    private static final String TAG_STREET = "street";
    private static final String TAG_TARGET = "target";
    private static final String TAG_TOTAL_ITEMS = "total_items";

    // Paths of the older calls that have no URL constant in KTAPIRequest; they are built on
    // prefixSite like the constants there.
    private static final String PATH_BANK_BRANCH = "/api/getBankBranch";
    private static final String PATH_ADD_SEARCH_LOG = "/api/addSearchLog";
    private static final String PATH_CLEAR_PAGE_VIEW = "/api/clearPageView";
    private static final String PATH_HIGH_COMMISSION_PRODUCTS = "/api/highCommissionProducts";
    private static final String PATH_SEARCH_SUGGESTION = "/api/searchSuggestion";
    private static final String PATH_POST_SLACK = "/api/postSlack";
    private static final String PATH_USER_VISIT_LOG = "/api/userVisitLog";
    private static final String PATH_USER_COUPONS = "/api/userCoupons";

    /**
     * The order being checked out, held by the older Application while the checkout screen is
     * open.
     */
    private static com.fensavel.pinecone.model.NewOrder getNewOrder(Context context) {
        // Fully qualified because the imported PineCone is the page.general class, not this one.
        // The order must be set before checkCoupon or doCreateOrder runs, since both read its
        // fields directly.
        return com.fensavel.pinecone.app.PineCone.getInstance(context).getNewOrder();
    }

    /**
     * Checks the coupon against the held order: coupon code, product display ID, package,
     * quantity, the plain amount and the payment method, numbers turned to text with
     * String.valueOf. Uncached POST with the device fields.
     */
    public static boolean checkCoupon(Context context,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        com.fensavel.pinecone.model.NewOrder order = getNewOrder(context);
        params.put(TAG_COUPON_CODE, order.coupon_code);
        params.put(TAG_DISPLAY_ID, order.display_id);
        params.put(TAG_PACKAGE_ID, String.valueOf(order.package_id));
        params.put(TAG_QUANTITY, String.valueOf(order.quantity));
        params.put(TAG_AMOUNT, String.valueOf(order.amount));
        params.put(TAG_PAYMENT_METHOD, order.payment_method);
        addPhoneProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.POST,
                KTAPIRequest.Companion.getGET_CHECK_COUPON_URL(),
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "CHECK_COUPON");
        return true;
    }

    /**
     * Asks whether the session is logged in, sending the device fields only, uncached.
     */
    public static boolean checkUserLogin(Context context,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        addPhoneProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.POST,
                KTAPIRequest.Companion.getGET_CHECK_USER_LOGIN_URL(),
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "CHECK_USER_LOGIN");
        return true;
    }

    /**
     * Logs a finished search with the same filters as doGetSearchFilter plus keyword and result
     * count. It has no success listener and only a logging error listener. sortBy and sortDir are
     * put as given, without the defaults doGetSearchFilter applies.
     */
    public static boolean doAddSearchLog(Context context, String keyword, int totalItems, String userId, String target,
                                         String sortBy, String sortDir, boolean filterUsed, String categories,
                                         String minPrice, String maxPrice, int productRating, int merchantRating,
                                         int cvsFamiShipping, int hasCoupon, int isPconeSelected, int isStarProduct) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        Response.ErrorListener errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        params.put(TAG_KEYWORD, keyword);
        params.put(TAG_TOTAL_ITEMS, String.valueOf(totalItems));
        if (!FormCheckUtil.checkEmptyNull(userId)) params.put(TAG_USER_ID, userId);
        if (!FormCheckUtil.checkEmptyNull(target)) params.put(TAG_TARGET, target);
        params.put(TAG_SORT_BY, sortBy);
        params.put(TAG_SORT_DIR, sortDir);
        params.put(TAG_FILTER, filterUsed ? String.valueOf(1) : String.valueOf(0));
        if (!FormCheckUtil.checkEmptyNull(categories)) params.put(TAG_CATEGORIES, categories);
        if (!FormCheckUtil.checkEmptyNull(minPrice)) params.put(TAG_MINPRICE, minPrice);
        if (!FormCheckUtil.checkEmptyNull(maxPrice)) params.put(TAG_MAXPRICE, maxPrice);
        params.put(TAG_PRODUCTRATING, String.valueOf(productRating));
        params.put(TAG_MERCHANTRATING, String.valueOf(merchantRating));
        params.put(TAG_CVSFAMISHIPPING, String.valueOf(cvsFamiShipping));
        params.put(TAG_HASCOUPON, String.valueOf(hasCoupon));
        params.put(TAG_ISPCONESELECTED, String.valueOf(isPconeSelected));
        params.put(TAG_ISSTARPRODUCT, String.valueOf(isStarProduct));
        addPhoneProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.POST,
                KTAPIRequest.Companion.getPrefixSite() + PATH_ADD_SEARCH_LOG,
                params,
                null,
                errorListener) { };
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "ADD_SEARCH_LOG");
        return true;
    }

    /**
     * Posts a refund request with the bank account and address. Every argument is sent, ints as
     * decimal text, so cityId 3 becomes city_id=3.
     */
    public static boolean doApplyRefund(Context context, String paymentMethod, String displayId, int count, int reasonId, String reason,
            String accountName, String accountId, String bankCode, String branchCode, String accountNo,
            int cityId, int districtId, String street,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        params.put(TAG_PAYMENT_METHOD, paymentMethod);
        params.put(TAG_DISPLAY_ID, displayId);
        params.put(TAG_COUNT, String.valueOf(count));
        params.put(TAG_REASON_ID, String.valueOf(reasonId));
        params.put(TAG_REASON, reason);
        params.put(TAG_ACCOUNT_NAME, accountName);
        params.put(TAG_ACCOUNT_ID, accountId);
        params.put(TAG_BANK_CODE, bankCode);
        params.put(TAG_BRANCH_CODE, branchCode);
        params.put(TAG_ACCOUNT_NO, accountNo);
        params.put(TAG_CITY_ID, String.valueOf(cityId));
        params.put(TAG_DISTRICT_ID, String.valueOf(districtId));
        params.put(TAG_STREET, street);
        addPhoneProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.POST,
                KTAPIRequest.Companion.getGET_APPLY_REFUND_URL(),
                params,
                listener,
                errorListener) { };
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "APPLY_REFUND");
        return true;
    }

    /**
     * Uncached refund eligibility check by display_id with the device fields.
     */
    public static boolean doCheckRefund(Context context, String displayId,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        params.put(TAG_DISPLAY_ID, displayId);
        addPhoneProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.POST,
                KTAPIRequest.Companion.getGET_CHECK_REFUND_URL(),
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "CHECK_REFUND");
        return true;
    }

    /**
     * Clears page-view history by guid and date; user_id goes only when non-empty.
     */
    public static boolean doClearPageView(Context context, String guid, String userId, String date,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        params.put(TAG_GUID, guid);
        if (!FormCheckUtil.checkEmptyNull(userId)) params.put(TAG_USER_ID, userId);
        params.put(TAG_DATE, date);
        addPhoneProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.POST,
                KTAPIRequest.Companion.getPrefixSite() + PATH_CLEAR_PAGE_VIEW,
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "CLEAR_PAGE_VIEW");
        return true;
    }

    /**
     * Turns the held checkout order into form fields and posts them. amount carries
     * discount_amount here, where checkCoupon sends the plain amount under the same key.
     * coupon_code goes only when non-empty; every other field is sent, ints and flags through
     * String.valueOf.
     */
    public static boolean doCreateOrder(Context context,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        com.fensavel.pinecone.model.NewOrder order = getNewOrder(context);
        params.put(TAG_DISPLAY_ID, order.display_id);
        params.put(TAG_PACKAGE_ID, String.valueOf(order.package_id));
        params.put(TAG_QUANTITY, String.valueOf(order.quantity));
        params.put(TAG_AMOUNT, String.valueOf(order.discount_amount));
        params.put(TAG_PAYMENT_METHOD, order.payment_method);
        params.put(TAG_SHIPPING_TYPE, order.shipping_type);
        params.put("shipping_method", order.shipping_method);
        if (!FormCheckUtil.checkEmptyNull(order.coupon_code)) params.put(TAG_COUPON_CODE, order.coupon_code);
        params.put("buyer_name", order.buyer_name);
        params.put("buyer_phone", order.buyer_phone);
        params.put("buyer_email", order.buyer_email);
        params.put("buyer_add_city", String.valueOf(order.buyer_add_city));
        params.put("buyer_add_district", String.valueOf(order.buyer_add_district));
        params.put("buyer_add_street", order.buyer_add_street);
        params.put("receiver_name", order.receiver_name);
        params.put("receiver_phone", order.receiver_phone);
        params.put("receiver_add_city", String.valueOf(order.receiver_add_city));
        params.put("receiver_add_district", String.valueOf(order.receiver_add_district));
        params.put("receiver_add_street", order.receiver_add_street);
        params.put("receiver_elevator", String.valueOf(order.receiver_elevator));
        params.put("cvs_711_store_id", order.cvs_711_store_id);
        params.put("cvs_fami_store_id", order.cvs_fami_store_id);
        params.put("invoice", String.valueOf(order.invoice));
        params.put("invoice_to", order.invoice_to);
        params.put("invoice_title", order.invoice_title);
        params.put("invoice_vat", order.invoice_vat);
        params.put("hg_point", String.valueOf(order.hgPoint));
        params.put("app", String.valueOf(order.app));
        addPhoneProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.POST,
                KTAPIRequest.Companion.getGET_CREATE_ORDER_URL(),
                params,
                listener,
                errorListener) { };
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "CREATE_ORDER");
        return true;
    }

    /**
     * Checkout announcements: from=Android on an uncached GET.
     */
    public static boolean doGetAnnounceCheckout(Context context,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        addOSProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                KTAPIRequest.Companion.getGET_CHECKOUT_CONDITIONAL_ANNOUNCEMENTS_URL(),
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "ANNOUNCE_CHECKOUT");
        return true;
    }

    /**
     * Refund announcements: from=Android on an uncached GET.
     */
    public static boolean doGetAnnounceRefund(Context context,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        addOSProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                KTAPIRequest.Companion.getGET_ANNOUNCE_REFUND_URL(),
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "ANNOUNCE_REFUND");
        return true;
    }

    /**
     * Shipping announcements: from=Android on an uncached GET.
     */
    public static boolean doGetAnnounceShipping(Context context,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        addOSProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                KTAPIRequest.Companion.getGET_ANNOUNCE_SHIPPING_URL(),
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "ANNOUNCE_SHIPPING");
        return true;
    }

    /**
     * Asks for app member event status with from=Android and the app version code, as an uncached
     * POST.
     */
    public static boolean doGetAppMemberEventStatus(Context context,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        addAPPProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.POST,
                KTAPIRequest.Companion.getGET_APP_MEMBER_EVENT_STATUS_URL(),
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "APP_MEMBER_EVENT_STATUS");
        return true;
    }

    /**
     * Bank list with from=Android, uncached; doGetBankBranch takes one bank code from it.
     */
    public static boolean doGetBank(Context context,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        addOSProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                KTAPIRequest.Companion.getGET_BANK_URL(),
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "BANK");
        return true;
    }

    /**
     * Branches of one bank by bank_code, on prefixSite plus the branch path, uncached.
     */
    public static boolean doGetBankBranch(Context context, String bankCode,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        params.put(TAG_BANK_CODE, bankCode);
        addOSProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                KTAPIRequest.Companion.getPrefixSite() + PATH_BANK_BRANCH,
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "BANK_BRANCH");
        return true;
    }

    /**
     * City and district list with from=Android, uncached; doApplyRefund sends city_id and
     * district_id as ints.
     */
    public static boolean doGetCityDistrict(Context context,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        addOSProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                KTAPIRequest.Companion.getGET_CITY_DISTRICT_URL(),
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "CITY_DISTRICT");
        return true;
    }

    /**
     * Daily sale groups with from=Android, uncached.
     */
    public static boolean doGetDailySaleGroups(Context context,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        addOSProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                KTAPIRequest.Companion.getGET_DAILY_SALE_GROUPS_URL(),
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "DAILY_SALE_GROUPS");
        return true;
    }

    /**
     * Products of one daily sale, selected by starttime, uncached.
     */
    public static boolean doGetDailySaleProductList(Context context, String startTime,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        params.put(TAG_START_TIME, startTime);
        addOSProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                KTAPIRequest.Companion.getGET_DAILY_SALE_PRODUCT_LIST_URL(),
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "DAILY_SALE_PRODUCT_LIST");
        return true;
    }

    /**
     * High-commission products matching a keyword, 20 per page, with the keyword under q.
     */
    public static boolean doGetHighCommissionProductByKeyword(Context context, int page, String keyword,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        params.put(TAG_ITEM_PER_PAGE, String.valueOf(20));
        params.put(TAG_PAGE, String.valueOf(page));
        params.put(TAG_QUERY, keyword);
        addOSProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                KTAPIRequest.Companion.getGET_HIGH_COMMISSION_PRODUCT_BY_KEYWORD_URL(),
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "GET_HCP_LIST");
        return true;
    }

    /**
     * High-commission product pages on prefixSite plus the path held here, 20 per page.
     */
    public static boolean doGetHighCommissionProductList(Context context, int page,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        params.put(TAG_ITEM_PER_PAGE, String.valueOf(20));
        params.put(TAG_PAGE, String.valueOf(page));
        addOSProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                KTAPIRequest.Companion.getPrefixSite() + PATH_HIGH_COMMISSION_PRODUCTS,
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "HIGH_COMMISSION_PRODUCT_LIST");
        return true;
    }

    /**
     * Home adverts of one type. The tag includes the type, so type top queues under
     * HOME_ADVERTS_top and each type gets its own tag.
     */
    public static boolean doGetHomeAdverts(Context context, String type,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        params.put(TAG_TYPE, type);
        addAPPProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                KTAPIRequest.Companion.getGET_HOME_ADVERTS_URL(),
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "HOME_ADVERTS_" + type);
        return true;
    }

    /**
     * Last order's user info for a shipping type, as an uncached POST with the device fields.
     */
    public static boolean doGetLastOrderUserInfo(Context context, String shippingType,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        params.put(TAG_SHIPPING_TYPE, shippingType);
        addPhoneProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.POST,
                KTAPIRequest.Companion.getGET_LAST_ORDER_USER_INFO_URL(),
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "LAST_ORDER_USER_INFO");
        return true;
    }

    /**
     * A merchant's categories by merchant_id, uncached.
     */
    public static boolean doGetMerchantCategory(Context context, String merchantId,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        params.put(TAG_MERCHANT_ID, merchantId);
        addOSProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                KTAPIRequest.Companion.getGET_MERCHANT_CATEGORY_URL(),
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "MERCHANT_CATEGORY");
        return true;
    }

    /**
     * A merchant's hot-sale products by merchant_id, uncached.
     */
    public static boolean doGetMerchantHotSaleProductList(Context context, String merchantId,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        params.put(TAG_MERCHANT_ID, merchantId);
        addOSProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                KTAPIRequest.Companion.getGET_MERCHANT_HOT_SALE_PRODUCT_URL(),
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "MERCHANT_HOT_SALE_PRODUCT_LIST");
        return true;
    }

    /**
     * Pages a store's products, 20 per page, with merchant_id always sent.
     */
    public static boolean doGetMerchantProductList(Context context, int page, String merchantId, String categoryId,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        params.put(TAG_ITEM_PER_PAGE, String.valueOf(20));
        params.put(TAG_PAGE, String.valueOf(page));
        params.put(TAG_MERCHANT_ID, merchantId);
        // A null or empty category asks for every product of the store.
        if (!FormCheckUtil.checkEmptyNull(categoryId)) params.put(TAG_CATEGORY_ID, categoryId);
        addOSProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                KTAPIRequest.Companion.getGET_MERCHANT_PRODUCT_URL(),
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "MERCHANT_PRODUCT_LIST");
        return true;
    }

    /**
     * Products the merchant recommends next to a given display_id, uncached.
     */
    public static boolean doGetMerchantRecommandedProducts(Context context, String displayId,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        params.put(TAG_DISPLAY_ID, displayId);
        addOSProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                KTAPIRequest.Companion.getGET_MERCHANT_RECOMMANDED_PRODUCTS_URL(),
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "MERCHANT_RECOMMANDED_PRODUCTS");
        return true;
    }

    /**
     * Same advert URL as doGetAdverts with merchant_id added, queued under MIDDLE_ADVERTS.
     */
    public static boolean doGetMiddleAdverts(Context context, String merchantId,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        params.put(TAG_MERCHANT_ID, merchantId);
        addAPPProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                KTAPIRequest.Companion.getGET_ADVERTS_URL(),
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "MIDDLE_ADVERTS");
        return true;
    }

    /**
     * Must-buy product list with from=Android only, uncached.
     */
    public static boolean doGetMustBuyProductList(Context context,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        addOSProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                KTAPIRequest.Companion.getGET_MUST_BUY_PRODUCT_LIST_URL(),
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "MUST_BUY_PRODUCT_LIST");
        return true;
    }

    /**
     * Pages orders of one type, 20 per page, as an uncached POST with the device fields.
     */
    public static boolean doGetOrderList(Context context, String type, int page,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        params.put(TAG_TYPE, type);
        params.put(TAG_ITEM_PER_PAGE, String.valueOf(20));
        params.put(TAG_PAGE, String.valueOf(page));
        addPhoneProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.POST,
                KTAPIRequest.Companion.getGET_ORDER_LIST_URL(),
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "ORDER_LIST");
        return true;
    }

    /**
     * Posts type=remind to the orders URL with the device fields.
     */
    public static boolean doGetOrdersRemind(Context context,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        params.put(TAG_TYPE, "remind");
        addPhoneProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.POST,
                KTAPIRequest.Companion.getGET_ORDERS_URL(),
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "ORDERS_REMIND");
        return true;
    }

    /**
     * Payment methods with from=Android and the app version code, uncached.
     */
    public static boolean doGetPaymentMethod(Context context,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        addAPPProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                KTAPIRequest.Companion.getGET_PAYMENT_METHOD_URL(),
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "PAYMENT_METHOD");
        return true;
    }

    /**
     * Same popular-list URL and tag as doGetPopularProductList, without items_per_page and with
     * device=Android.
     */
    public static boolean doGetPopularProductListNoLimit(Context context, int page,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        params.put(TAG_PAGE, String.valueOf(page));
        addDeviceProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                KTAPIRequest.Companion.getGET_POPULAR_PRODUCT_LIST_URL(),
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "POPULAR_PRODUCT_LIST");
        return true;
    }

    /**
     * Refund progress for one order by order_id, uncached POST.
     */
    public static boolean doGetRefundProgress(Context context, String orderId,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        params.put(TAG_ORDER_ID, orderId);
        addPhoneProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.POST,
                KTAPIRequest.Companion.getGET_REFUND_PROGRESS_URL(),
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "REFUND_PROGRESS");
        return true;
    }

    /**
     * Refund reasons with from=Android, uncached; doApplyRefund sends one as reason_id.
     */
    public static boolean doGetRefundReasonList(Context context,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        addOSProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                KTAPIRequest.Companion.getGET_REFUND_REASON_LIST_URL(),
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "REFUND_REASON_LIST");
        return true;
    }

    /**
     * Related categories for a product by display_id, uncached.
     */
    public static boolean doGetRelatedCategoriesByProduct(Context context, String displayId,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        params.put(TAG_DISPLAY_ID, displayId);
        addOSProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                KTAPIRequest.Companion.getGET_RELATED_CATEGORIES_BY_PRODUCT_URL(),
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "RELATED_CATEGORIES");
        return true;
    }

    /**
     * Plain search, 20 per page; type goes only when non-empty, the keyword always.
     */
    public static boolean doGetSearch(Context context, int page, String keyword, String type,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        params.put(TAG_QUERY, keyword);
        if (!FormCheckUtil.checkEmptyNull(type)) params.put(TAG_TYPE, type);
        params.put(TAG_ITEM_PER_PAGE, String.valueOf(20));
        params.put(TAG_PAGE, String.valueOf(page));
        addOSProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                KTAPIRequest.Companion.getGET_SEARCH_URL(),
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "SEARCH");
        return true;
    }

    /**
     * Search completions for the typed keyword, uncached.
     */
    public static boolean doGetSearchCompletion(Context context, String keyword,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        params.put(TAG_QUERY, keyword);
        addOSProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                KTAPIRequest.Companion.getGET_SEARCH_COMPLETIONS_URL(),
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "SEARCH_COMPLETION");
        return true;
    }

    /**
     * Search suggestions on prefixSite plus the path held here, with from=Android.
     */
    public static boolean doGetSearchSuggestion(Context context,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        addOSProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                KTAPIRequest.Companion.getPrefixSite() + PATH_SEARCH_SUGGESTION,
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "SEARCH_SUGGESTION");
        return true;
    }

    /**
     * Social-proof data for a product by display_id, uncached.
     */
    public static boolean doGetSocialProof(Context context, String displayId,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        params.put(TAG_DISPLAY_ID, displayId);
        addOSProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                KTAPIRequest.Companion.getGET_SOCIAL_PROOF_URL(),
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "SOCIAL_PROOF");
        return true;
    }

    /**
     * Daily star stores with from=Android, uncached.
     */
    public static boolean doGetStartStore(Context context,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        addOSProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                KTAPIRequest.Companion.getGET_STORE_DAILY_STARS_URL(),
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "STORE_DAILY_STARS");
        return true;
    }

    /**
     * Theme with from=Android and the app version code, uncached.
     */
    public static boolean doGetTheme(Context context,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        addAPPProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                KTAPIRequest.Companion.getGET_THEME_URL(),
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "THEME");
        return true;
    }

    /**
     * The user's coupons on prefixSite plus the path held here, an uncached POST with the device
     * fields.
     */
    public static boolean doGetUserCoupons(Context context,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        addPhoneProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.POST,
                KTAPIRequest.Companion.getPrefixSite() + PATH_USER_COUPONS,
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "USER_COUPONS");
        return true;
    }

    /**
     * Video product pages, 20 per page, uncached.
     */
    public static boolean doGetVideoProductList(Context context, int page,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        params.put(TAG_ITEM_PER_PAGE, String.valueOf(20));
        params.put(TAG_PAGE, String.valueOf(page));
        addOSProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.GET,
                KTAPIRequest.Companion.getGET_VIDEO_PRODUCT_LIST_URL(),
                params,
                listener,
                errorListener) { };
        setShouldCache(request, false);
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "VIDEO_PRODUCT_LIST");
        return true;
    }

    /**
     * Posts the given lines under the messages field with the device fields, to prefixSite plus
     * the path held here.
     */
    public static boolean doPostSlack(Context context, ArrayList<String> messages,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        if (errorListener == null) errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        // The trace lines are sent in order as one text.
        StringBuilder builder = new StringBuilder();
        // No separator is placed between lines, so [x, y] gives xy, and a null list sends an empty
        // messages field.
        if (messages != null) { for (String message : messages) builder.append(message); }
        params.put(TAG_MESSAGES, builder.toString());
        addPhoneProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.POST,
                KTAPIRequest.Companion.getPrefixSite() + PATH_POST_SLACK,
                params,
                listener,
                errorListener) { };
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "POST_SLACK");
        return true;
    }

    /**
     * Logs one foreground session with its time, device_id and, when non-empty, user_id. It has no
     * success listener and only a logging error listener.
     */
    public static boolean doUserVisitLog(Context context, String appForegroundTime, String userId, String deviceId) {
        if (!NetworkUtil.checkNetworkStatus(context)) return false;
        allowHttps();
        Response.ErrorListener errorListener = (VolleyError error) -> { Log.e(TAG, "error: " + error.toString()); };
        Map<String, String> params = new HashMap<>();

        params.put(TAG_APP_FOREGROUND_TIME, appForegroundTime);
        if (!FormCheckUtil.checkEmptyNull(userId)) params.put(TAG_USER_ID, userId);
        params.put(TAG_DEVICE_ID, deviceId);
        addPhoneProperty(params);
        CustomRequest request = new CustomRequest(
                context,
                Request.Method.POST,
                KTAPIRequest.Companion.getPrefixSite() + PATH_USER_VISIT_LOG,
                params,
                null,
                errorListener) { };
        PineCone.Companion.getInstance(context).addToRequestQueue(request, "USER_VISIT_LOG");
        return true;
    }
}
