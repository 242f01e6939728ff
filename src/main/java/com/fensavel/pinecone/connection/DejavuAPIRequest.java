/*
 * Reports user actions to one tracking endpoint as GET requests queued on the shared PineCone
 * request queue: favourites, index and page views, recommendation lists, searches, purchase
 * conversions and push subscriptions. Each public method follows the same steps. It returns false
 * when NetworkUtil reports no connection, substitutes a logging error listener when none is given,
 * and fills a map through addDefaultParams. It then adds an 'action' value and its own keys,
 * builds an uncached DejavuRequest and passes it to addToRequestQueueNoRetry under a tag. A true
 * result only means the request was queued; success or failure reaches the caller through the
 * listeners.
 */
package com.fensavel.pinecone.connection;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.fensavel.pinecone.model.User;
import com.fensavel.pinecone.page.general.PineCone;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.NetworkUtil;
import com.fensavel.pinecone.util.PconePersistentDbRepository;
import com.fensavel.pinecone.util.ResUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DejavuAPIRequest {
    private final static String TAG = APIRequest.class.getName();

    private final static String DEJAVU_SITE = "https://dejavu.example/actions/pageview";
    public static final boolean IS_RELEASE = true;

    /**
     * Returns "" when no user comes back or the lookup throws; the exception is swallowed. The
     * empty result makes addDefaultParams omit user_id, so anonymous actions are still sent.
     */
    protected static String getUserID(Context context) {
        String sId = "";

        try {
            User user = ResUtil.getUserInfoViaToken(context);
            if (user != null) {
                sId = user.getUserId();
            }
        }
        catch (Exception e) {

        }

        return sId;
    }

    private static void allowHttps() {
        if (IS_RELEASE) {
            HttpsTrustManager.allowAllSSL();
        }
    }
    /**
     * Every caller turns caching off so that a repeated tracking call with identical parameters
     * reaches the server again instead of being answered from Volley's cache.
     */
    private static void setShouldCache(Request request, boolean bShould) {
        if (request != null) {
            request.setShouldCache(bShould);
        }
    }

    /**
     * Works on the caller's map in place, so user_id (only when logged in) and site=pcone are
     * already present before the caller adds its action keys. Each caller passes a freshly created
     * map.
     */
    private static void addDefaultParams( Context context, Map<String, String> params ) {
        if (params == null)
            params = new HashMap<>();

        String user_id = getUserID(context);
        if (!FormCheckUtil.checkEmptyNull(user_id)) {
            params.put("user_id", user_id);
        }

        params.put("site", "pcone");
    }

    /**
     * Sends action=favorite with contract_id. For example, id "42", an empty ref and a logged-in
     * user give site, user_id, action and contract_id, with no ref key.
     */
    public static boolean doAddFavorite(Context context, String id, String ref, Response.Listener listener, Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) {
            return false;
        }

        // The fallback listener only logs. Callers that pass null get no other signal that the
        // request failed.
        if (errorListener == null) {
            errorListener = error -> Log.e(TAG, "error: " + error.toString());
        }

        Map<String, String> params = new HashMap<>();
        addDefaultParams(context, params);

        params.put("action", "favorite");
        params.put("contract_id", id);
        if (!FormCheckUtil.checkEmptyNull(ref)) {
            params.put("ref", ref);
        }

        // The trailing {} declares an anonymous subclass that overrides nothing, so the request
        // behaves exactly as a DejavuRequest.
        DejavuRequest request = new DejavuRequest(context, Request.Method.GET, DEJAVU_SITE, params, listener, errorListener) {
        };
        setShouldCache(request, false);
        PineCone http = PineCone.Companion.getInstance(context);
        // The tag names this call kind on the queue; doPageView and doPageViewByPage share the tag
        // "PageView".
        http.addToRequestQueueNoRetry(request, "AddToFavorite");

        return true;
    }

    /*
     * @param index:    頁面種類
     * @param ref:      來源 (Reference)
     * @param store_id: 店家編號
     * */
    public static boolean doIndex( Context context, String index, String ref, String store_id, Response.Listener listener, Response.ErrorListener errorListener) {
        Log.e("MerchantActivity111", "111doIndex, " + index +", ref=" + ref + ", store_id=" + store_id);
        if (!NetworkUtil.checkNetworkStatus(context)) {
            return false;
        }
        if (errorListener == null) {
            errorListener = error -> Log.e(TAG, "error: " + error.toString());
        }
        Map<String, String> params = new HashMap<>();
        addDefaultParams(context, params);

        // category carries the index page type. store_id and ref are each added only when
        // non-empty.
        params.put("action", "index");
        params.put("category", index);
        if (!FormCheckUtil.checkEmptyNull(ref)) {
            params.put("ref", ref);
        }

        if (!FormCheckUtil.checkEmptyNull(store_id)) {
            params.put("store_id", store_id);
        }

        DejavuRequest request = new DejavuRequest(context, Request.Method.GET, DEJAVU_SITE, params, listener, errorListener) {
        };
        setShouldCache(request, false);
        PineCone http = PineCone.Companion.getInstance(context);
        http.addToRequestQueueNoRetry(request, "Index");

        return true;
    }


    /**
     * Uses the same action value "pageview" as doPageView but sends 'page' where doPageView sends
     * 'contract_id'. The two requests differ only in which of those keys is present.
     */
    public static boolean doPageViewByPage(Context context, String pageType, String ref, Response.Listener listener, Response.ErrorListener errorListener ) {
        if (!NetworkUtil.checkNetworkStatus(context)) {
            return false;
        }
        if (errorListener == null) {
            errorListener = error -> Log.e(TAG, "doPageViewByPage, error: " + error.toString());
        }

        Map<String, String> params = new HashMap<>();
        addDefaultParams(context, params);

        params.put("action", "pageview");
        params.put("page", pageType);        //page type
        if (!FormCheckUtil.checkEmptyNull(ref)) {
            params.put("ref", ref);
        }

        DejavuRequest request = new DejavuRequest(context, Request.Method.GET, DEJAVU_SITE, params, listener, errorListener) {
        };
        setShouldCache(request, false);
        Log.d(TAG, "doPageViewByPage, page=" + pageType + ", ref=" + ref + ", request=" + request);
        PineCone http = PineCone.Companion.getInstance(context);
        http.addToRequestQueueNoRetry(request, "PageView");

        return true;
    }

    /**
     * 紀錄推薦列表中的商品
     */
    public static boolean doRecommended(Context context,ArrayList<String> idList, String ref, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) {
            return false;
        }
        if (errorListener == null) {
            errorListener = error -> Log.e( TAG, "error: " + error.toString());
        }
        Map<String, String> params = new HashMap<>();
        addDefaultParams(context, params);

        params.put("action", "recommended");
        if (!FormCheckUtil.checkEmptyNull(ref)) {
            params.put("ref", ref);
        }
        // Indexed keys keep list order and allow repeats, e.g. ids [a, b] become contracts[0]=a
        // and contracts[1]=b. An empty list sends no contracts keys; a null list throws here after
        // the network check has passed.
        for (int i = 0; i < idList.size(); i++) {
            params.put("contracts[" + i + "]", idList.get(i));
        }

        DejavuRequest request = new DejavuRequest(context, Request.Method.GET, DEJAVU_SITE, params, listener, errorListener) {
        };
        setShouldCache(request, false);
        PineCone http = PineCone.Companion.getInstance(context);
        http.addToRequestQueueNoRetry(request, "Recommend");

        return true;
    }

    /**
     * 紀錄商品頁瀏覽
     */
    public static boolean doPageView(Context context, String id, String ref, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) {
            return false;
        }
        if (errorListener == null) {
            errorListener = error -> Log.e(TAG, "error: " + error.toString());
        }
        Map<String, String> params = new HashMap<>();
        addDefaultParams(context, params);

        params.put("action", "pageview");
        // contract_id is put without an emptiness check, unlike ref.
        params.put("contract_id", id);
        if (!FormCheckUtil.checkEmptyNull(ref)) {
            params.put("ref", ref);
        }

        DejavuRequest request = new DejavuRequest(context, Request.Method.GET, DEJAVU_SITE, params, listener, errorListener) {
        };
        setShouldCache(request, false);
        PineCone http = PineCone.Companion.getInstance(context);
        http.addToRequestQueueNoRetry(request, "PageView");

        return true;
    }

    /**
     * 紀錄搜尋關鍵字
     */
    public static boolean doSearch(Context context, String keyword, String ref, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) {
            return false;
        }
        if (errorListener == null) {
            errorListener = error -> Log.e(TAG, "error: " + error.toString());
        }
        Map<String, String> params = new HashMap<>();
        addDefaultParams(context, params);

        params.put("action", "search");
        // The keyword is sent as given, with no emptiness check; only ref is optional.
        params.put("keyword", keyword);
        if (!FormCheckUtil.checkEmptyNull(ref)) {
            params.put("ref", ref);
        }

        DejavuRequest request = new DejavuRequest(context, Request.Method.GET, DEJAVU_SITE, params, listener, errorListener) {
        };
        setShouldCache(request, false);
        PineCone http = PineCone.Companion.getInstance(context);
        http.addToRequestQueueNoRetry(request, "Search");

        return true;
    }

    /**
     * 紀錄購買轉換：商品、訂單與金額
     */
    public static boolean doConvert(Context context, String id, String orderId, int amount, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) {
            return false;
        }
        if (errorListener == null) {
            errorListener = error -> Log.e(TAG, "error: " + error.toString());
        }
        Map<String, String> params = new HashMap<>();
        addDefaultParams(context, params);

        params.put("action", "convert");
        params.put("contract_id", id);
        params.put("order_id", orderId);
        // The amount is sent as its decimal string, e.g. 1280 becomes "1280". This method sends no
        // ref.
        params.put("amount", String.valueOf(amount));

        DejavuRequest request = new DejavuRequest(context, Request.Method.GET, DEJAVU_SITE, params, listener, errorListener) {
        };
        setShouldCache(request, false);
        PineCone http = PineCone.Companion.getInstance(context);
        http.addToRequestQueueNoRetry(request, "Convert");

        return true;
    }

    /**
     * 登記推播 token 與是否接收促銷推播 (1 接收, 0 不接收)
     */
    public static boolean doSubscribePush(Context context, int promotion, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (!NetworkUtil.checkNetworkStatus(context)) {
            return false;
        }
        if (errorListener == null) {
            errorListener = error -> Log.e(TAG, "error: " + error.toString());
        }
        Map<String, String> params = new HashMap<>();
        addDefaultParams(context, params);

        params.put("action", "subscribe_push");
        // The FCM token is read from persistent storage at call time. When none is stored, the
        // request still goes out with only the promotion flag, e.g. promotion 1 is sent as "1".
        String fcmToken = PconePersistentDbRepository.INSTANCE.getFCMToken();
        if (!FormCheckUtil.checkEmptyNull(fcmToken)) {
            params.put("fcm_token", fcmToken);
        }
        params.put("promotion", String.valueOf(promotion));

        DejavuRequest request = new DejavuRequest(context, Request.Method.GET, DEJAVU_SITE, params, listener, errorListener) {
        };
        setShouldCache(request, false);
        PineCone http = PineCone.Companion.getInstance(context);
        http.addToRequestQueueNoRetry(request, "SubscribePush");

        return true;
    }
}
