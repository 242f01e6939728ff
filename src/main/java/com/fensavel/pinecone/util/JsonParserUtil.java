package com.fensavel.pinecone.util;

import android.content.Context;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.dradadex.projectx.model.MerchantCoupons;
import com.dradadex.projectx.utils.XLog;
import com.fensavel.pinecone.model.Adverts;
import com.fensavel.pinecone.model.AdvertsNew;
import com.fensavel.pinecone.model.Bank;
import com.fensavel.pinecone.model.CheckoutAnnounce;
import com.fensavel.pinecone.model.City;
import com.fensavel.pinecone.model.Coupon;
import com.fensavel.pinecone.model.DailySaleGroups;
import com.fensavel.pinecone.model.District;
import com.fensavel.pinecone.model.FAQ;
import com.fensavel.pinecone.model.Favorite;
import com.fensavel.pinecone.model.HomeTheme;
import com.fensavel.pinecone.model.MerchantProductFilterCategory;
import com.fensavel.pinecone.model.Order;
import com.fensavel.pinecone.model.OrderNotReview;
import com.fensavel.pinecone.model.OrderUserInfo;
import com.fensavel.pinecone.model.Payments;
import com.fensavel.pinecone.model.Reason;
import com.fensavel.pinecone.model.Refund;
import com.fensavel.pinecone.model.RefundProgress;
import com.fensavel.pinecone.model.RelatedCategory;
import com.fensavel.pinecone.model.ReviewFilter;
import com.fensavel.pinecone.model.ReviewFilterOptions;
import com.fensavel.pinecone.model.SearchAutoComplete;
import com.fensavel.pinecone.model.SearchFilterCategory;
import com.fensavel.pinecone.model.SearchFilterOptions;
import com.fensavel.pinecone.model.SocialProof;
import com.fensavel.pinecone.model.Topics;
import com.fensavel.pinecone.model.Volumes;
import com.fensavel.pinecone.model.AdvertsPromote;
import com.fensavel.pinecone.model.Category;
import com.fensavel.pinecone.model.CategoryBanner;
import com.fensavel.pinecone.model.CategoryMenu;
import com.fensavel.pinecone.model.CheckInCoupons;
import com.fensavel.pinecone.model.CheckInDailyItem;
import com.fensavel.pinecone.model.CheckInGiftCouponList;
import com.fensavel.pinecone.model.CheckInGifts;
import com.fensavel.pinecone.model.CheckInResult;
import com.fensavel.pinecone.model.CheckInRules;
import com.fensavel.pinecone.model.CheckInStatus;
import com.fensavel.pinecone.model.Config;
import com.fensavel.pinecone.model.Events;
import com.fensavel.pinecone.model.FAQList;
import com.fensavel.pinecone.model.FavoriteModel;
import com.fensavel.pinecone.model.HotSearchTag;
import com.fensavel.pinecone.model.Images;
import com.fensavel.pinecone.model.KTBottomNavigationBarItem;
import com.fensavel.pinecone.model.KTBrands;
import com.fensavel.pinecone.model.KTGiftQualify;
import com.fensavel.pinecone.model.KTOrder;
import com.fensavel.pinecone.model.KTOrderProduct;
import com.fensavel.pinecone.model.KTProductCoupon;
import com.fensavel.pinecone.model.KTVolumes;
import com.fensavel.pinecone.model.Merchant;
import com.fensavel.pinecone.model.OrderCoupon;
import com.fensavel.pinecone.model.OrderReview;
import com.fensavel.pinecone.model.Packages;
import com.fensavel.pinecone.model.Product;
import com.fensavel.pinecone.model.ProductList;
import com.fensavel.pinecone.model.ProductTicket;
import com.fensavel.pinecone.model.Reply;
import com.fensavel.pinecone.model.ReviewImages;
import com.fensavel.pinecone.model.Reviews;
import com.fensavel.pinecone.model.SubImages;
import com.fensavel.pinecone.model.Tags;
import com.fensavel.pinecone.model.Ticket;
import com.fensavel.pinecone.model.TopicList;
import com.fensavel.pinecone.model.User;
import com.fensavel.pinecone.model.UserMessage;
import com.fensavel.pinecone.model.UserMessageList;
import com.fensavel.pinecone.page.collections.SubscribedStoreItem;
import com.fensavel.pinecone.page.collections.SubscribedStoreItemInfo;
import com.fensavel.pinecone.page.general.PineCone;
import com.fensavel.pinecone.page.merchant.KTMerchantCustomizeCategoryAdapter;
import com.fensavel.pinecone.page.merchant.MerchantModule;
import com.fensavel.pinecone.page.merchant.MerchantModuleCarousel;
import com.fensavel.pinecone.page.merchant.MerchantModuleCategoryProduct;
import com.fensavel.pinecone.page.merchant.MerchantModuleCoupons;
import com.fensavel.pinecone.page.merchant.MerchantModuleData;
import com.fensavel.pinecone.page.merchant.MerchantModuleDataAction;
import com.fensavel.pinecone.page.merchant.MerchantModuleDataCategory;
import com.fensavel.pinecone.page.merchant.MerchantModuleDataImage;
import com.fensavel.pinecone.page.merchant.MerchantModuleDataSimpleBoardObject;
import com.fensavel.pinecone.page.merchant.MerchantModuleDataUrl;
import com.fensavel.pinecone.page.merchant.MerchantModuleDataVideo;
import com.fensavel.pinecone.page.merchant.MerchantModuleHotProduct;
import com.fensavel.pinecone.page.merchant.MerchantModuleMainProduct;
import com.fensavel.pinecone.page.merchant.MerchantModuleNewProduct;
import com.fensavel.pinecone.page.merchant.MerchantModuleSimpleBoard;
import com.fensavel.pinecone.page.merchant.MerchantModuleStoreIntro;
import com.fensavel.pinecone.page.merchant.MerchantModuleTextCategoryList;
import com.fensavel.pinecone.page.merchant.MerchantModuleVideo;
import com.fensavel.pinecone.page.merchant.ModuleDataSlideImageItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmList;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonParserUtil {

    /**
     * Log tag for the Log.d, Log.i and Log.e calls made by the layout, module-data and bottom-tab
     * parsers.
     */
    private static final String TAG = JsonParserUtil.class.getCanonicalName();

    /**
     * Check request status if equal to 0, it is success.
     * @param json json from response.
     * @return True is success or False is something wrong.
     */
    public static boolean isSuccess(JSONObject json) {
        // optInt gives 0 for a missing or non-numeric "error", so a response without that key
        // counts as success; any other number, e.g. 1, counts as failure.
        return json.optInt("error") == 0;
    }

    /**
     * Parse user from response.
     * @param json a JSONObject.
     * @return User
     */
    public static User parseUser(Context context, JSONObject json) {
        // Builds a new User from the flat keys of a login-state response; missing strings become
        // "" and a missing user_logged_in becomes false. Unlike parseToken, nothing is written to
        // storage and no user id or admin flag is read.
        User user = new User();
        user.setUserLogin(json.optBoolean("user_logged_in"));
        user.setEmail(json.optString("email"));
        user.setUserName(json.optString("username"));
        user.setFbID(json.optString("fbid"));
        user.setFbImage(json.optString("user_user_img"));
        return user;
    }

    /**
     * Parse user from token payload and store the login info.
     * @param json
     * @return User
     */
    public static User parseToken(Context context, JSONObject json) {
        // The token payload uses user_-prefixed keys (user_email rather than email), so parseUser
        // cannot be reused for it; user_user_img is the one key both methods read.
        User user = new User();
        user.setUserId(json.optString("user_id"));
        // True only for the exact string "logged_in"; any other status or a missing key reads as
        // logged out.
        user.setUserLogin("logged_in".equals(json.optString("user_status")));
        user.setEmail(json.optString("user_email"));
        user.setUserName(json.optString("user_username"));
        user.setFbID(json.optString("user_fbid"));
        user.setFbImage(json.optString("user_user_img"));
        // Admin only when user_admin_role is exactly "admin"; any other role, or none, gives
        // false.
        user.setAdmin("admin".equals(json.optString("user_admin_role")));

        // Persisting happens inside the parser, so every call replaces the stored login state.
        // Each of the three blocks below writes "" when FormCheckUtil.checkEmptyNull flags the
        // value, so a name, email or id left from an earlier user is overwritten rather than kept.
        PconePersistentDbRepository.INSTANCE.setUserLogin(user.isUserLogin());
        if(!FormCheckUtil.checkEmptyNull(user.getUserName())) {
            PconePersistentDbRepository.INSTANCE.setUserName(user.getUserName());
        } else {
            PconePersistentDbRepository.INSTANCE.setUserName("");
        }
        if(!FormCheckUtil.checkEmptyNull(user.getEmail())) {
            PconePersistentDbRepository.INSTANCE.setUserEmail(user.getEmail());
        } else {
            PconePersistentDbRepository.INSTANCE.setUserEmail("");
        }
        if(!FormCheckUtil.checkEmptyNull(user.getFbID())) {
            PconePersistentDbRepository.INSTANCE.setUserFBId(user.getFbID());
        } else {
            PconePersistentDbRepository.INSTANCE.setUserFBId("");
        }

        return user;
    }

    /**
     * Writes the config response into the Config object held by the page.general PineCone
     * singleton and returns that same object rather than a copy, so anyone already holding it sees
     * the new values.
     */
    public static Config parseConfig(Context context, JSONObject json) {

        Config config = PineCone.Companion.getInstance(context).getConfig();
        // Every version and update field is overwritten: a key missing from json sets its int to 0
        // and its string to "", not to the value the Config held before.
        config.setLatest_version(json.optInt("latest_version"));
        config.setForce_update(json.optInt("force_update"));
        config.setSuggest_update(json.optInt("suggest_update"));
        config.setCity_district_ver(json.optInt("city_district_ver"));
        config.setFaq_ver(json.optInt("faq_ver"));
        config.setPayment_ver(json.optInt("payment_ver"));
        config.setMsg(json.optString("msg"));
        config.setTitle(json.optString("title"));
        // The update time does not come from the response; TimeUtil.getConfigDueDate supplies it
        // at parse time.
        config.setUpdateTime(TimeUtil.getConfigDueDate());
        // checkBooleanFromObject accepts true, the integer 1 and the strings "1", "yes" and "true"
        // for happygo_enable; anything else, a missing key included, gives false.
        config.setHappygo_enable(checkBooleanFromObject(json,"happygo_enable"));
        return config;
    }

    /**
     * Refills the two brand-page advert lists of the page.general PineCone singleton from
     * adverts.app_brands_top and adverts.app_brands_middle; nothing is returned, so callers read
     * the lists afterwards.
     */
    public static void parseBrandsBanner(Context context, JSONObject json) {

        JSONObject advertsJSONObject = json.optJSONObject("adverts");
        // Without an adverts object both lists are emptied before returning, so adverts from an
        // earlier response do not stay in them.
        if(advertsJSONObject == null) {
            PineCone.Companion.getInstance(context).getBrandTopAdvertsArrayList().clear();
            PineCone.Companion.getInstance(context).getBrandMiddleAdvertsArrayList().clear();
            return;
        }

        JSONArray appBrandsTop = advertsJSONObject.optJSONArray("app_brands_top");
        Adverts adverts;
        // Clearing before the loop makes the list hold this response only; when app_brands_top is
        // missing the list stays empty while the middle list is still refilled below.
        PineCone.Companion.getInstance(context).getBrandTopAdvertsArrayList().clear();
        if(appBrandsTop != null) {
            for (int i = 0; i < appBrandsTop.length(); i++) {
                adverts = parseAdvert(appBrandsTop.optJSONObject(i));
                // Adverts that TimeUtil.isOverdue reports as ended are dropped, the rest keep
                // their response order; an advert without endtime hands "" to isOverdue.
                if(!TimeUtil.isOverdue(adverts.getEndTime())) {
                    PineCone.Companion.getInstance(context).getBrandTopAdvertsArrayList().add(adverts);
                }
            }
        }

        JSONArray appBrandsMiddle = advertsJSONObject.optJSONArray("app_brands_middle");
        // The adverts variable is shared with the top loop, but each iteration assigns a fresh
        // object from parseAdvert, so nothing carries over between the two arrays.
        PineCone.Companion.getInstance(context).getBrandMiddleAdvertsArrayList().clear();
        if(appBrandsMiddle != null) {
            for (int i = 0; i < appBrandsMiddle.length(); i++) {
                adverts = parseAdvert(appBrandsMiddle.optJSONObject(i));
                if(!TimeUtil.isOverdue(adverts.getEndTime())) {
                    PineCone.Companion.getInstance(context).getBrandMiddleAdvertsArrayList().add(adverts);
                }
            }
        }

    }

    /**
     * Refills the singleton's launch-advert list from adverts.app_launch_ad under the same
     * clear-then-filter rules as parseBrandsBanner.
     */
    public static void parseAppLaunchAdverts(Context context, JSONObject json) {

        JSONObject advertsJSONObject = json.optJSONObject("adverts");
        if(advertsJSONObject == null) {
            // A response without adverts empties the list, so a launch advert from an earlier call
            // does not remain in it.
            PineCone.Companion.getInstance(context).getAppLaunchAdvertsArrayList().clear();
            return;
        }

        // APP-Launch
        JSONArray appLaunchArray = advertsJSONObject.optJSONArray("app_launch_ad");
        PineCone.Companion.getInstance(context).getAppLaunchAdvertsArrayList().clear();
        if(appLaunchArray != null) {
            for (int i = 0; i < appLaunchArray.length(); i++) {
                Adverts adverts = parseAdvert(appLaunchArray.optJSONObject(i));
                // Filtering happens at parse time, so the list holds the adverts that
                // TimeUtil.isOverdue did not flag when this response was parsed.
                if(!TimeUtil.isOverdue(adverts.getEndTime())) {
                    PineCone.Companion.getInstance(context).getAppLaunchAdvertsArrayList().add(adverts);
                }
            }
        }
    }

    /**
     * Refills the singleton's new-member advert list from adverts.app_new_member, clearing it
     * first so a missing object or array leaves it empty.
     */
    public static void parseAppNewMemberAdverts(Context context, JSONObject json) {

        JSONObject advertsJSONObject = json.optJSONObject("adverts");
        if(advertsJSONObject == null) {
            PineCone.Companion.getInstance(context).getAppNewMemberArrayList().clear();
            return;
        }

        JSONArray appNewMemberArray = advertsJSONObject.optJSONArray("app_new_member");
        PineCone.Companion.getInstance(context).getAppNewMemberArrayList().clear();
        if(appNewMemberArray != null) {
            for (int i = 0; i < appNewMemberArray.length(); i++) {
                Adverts adverts = parseAdvert(appNewMemberArray.optJSONObject(i));
                if(!TimeUtil.isOverdue(adverts.getEndTime())) {
                    PineCone.Companion.getInstance(context).getAppNewMemberArrayList().add(adverts);
                }
            }
        }
    }

    /**
     * Refills the singleton's check-in advert list from adverts.app_checkin under the same
     * clear-then-filter rules as the other advert parsers.
     */
    public static void parseCheckInAdverts(Context context, JSONObject json) {
        JSONObject advertsJSONObject = json.optJSONObject("adverts");
        if(advertsJSONObject == null) {
            PineCone.Companion.getInstance(context).getAppCheckInAdvertsArrayList().clear();
            return;
        }

        JSONArray appCheckInArray = advertsJSONObject.optJSONArray("app_checkin");
        PineCone.Companion.getInstance(context).getAppCheckInAdvertsArrayList().clear();
        if(appCheckInArray != null) {
            for (int i = 0; i < appCheckInArray.length(); i++) {
                Adverts adverts = parseAdvert(appCheckInArray.optJSONObject(i));
                if(!TimeUtil.isOverdue(adverts.getEndTime())) {
                    PineCone.Companion.getInstance(context).getAppCheckInAdvertsArrayList().add(adverts);
                }
            }
        }
    }

    /**
     * Refills the singleton's app_product_list_common advert list; same clear-then-filter rules as
     * parseAppLaunchAdverts.
     */
    public static void parseListCommonAdverts(Context context, JSONObject json) {

        JSONObject advertsJSONObject = json.optJSONObject("adverts");
        if(advertsJSONObject == null) {
            PineCone.Companion.getInstance(context).getAppProductListCommonAdvertsArrayList().clear();
            return;
        }

        // Here the list is cleared before the array is looked up rather than after; the outcome is
        // the same, an empty list when the array is missing.
        PineCone.Companion.getInstance(context).getAppProductListCommonAdvertsArrayList().clear();
        JSONArray appProductListCommonArray = advertsJSONObject.optJSONArray("app_product_list_common");
        if(appProductListCommonArray != null) {
            for (int i = 0; i < appProductListCommonArray.length(); i++) {
                Adverts adverts = parseAdvert(appProductListCommonArray.optJSONObject(i));
                if(!TimeUtil.isOverdue(adverts.getEndTime())) {
                    PineCone.Companion.getInstance(context).getAppProductListCommonAdvertsArrayList().add(adverts);
                }
            }
        }
    }

    /**
     * Refills three promote lists of the singleton from the data object:
     * product_info_event_message, coupon_checkin and service_ask. Each list is cleared first and
     * keeps only items whose end time is not overdue, in response order.
     */
    public static void parseAdvertsPromote(Context context, JSONObject json) {

        JSONObject contentJSONObject = json.optJSONObject("data");
        // This response nests its arrays under data, not adverts; without data all three lists are
        // emptied.
        if(contentJSONObject == null) {
            PineCone.Companion.getInstance(context).getProductAdvertsPromoteArrayList().clear();
            PineCone.Companion.getInstance(context).getCouponAdvertsPromoteArrayList().clear();
            PineCone.Companion.getInstance(context).getServiceAskArrayList().clear();
            return;
        }

        // 產品頁面
        JSONArray productArray = contentJSONObject.optJSONArray("product_info_event_message");
        PineCone.Companion.getInstance(context).getProductAdvertsPromoteArrayList().clear();
        if(productArray != null) {
            for (int i = 0; i < productArray.length(); i++) {
                AdvertsPromote advertsPromote = parseAdvertPromote(productArray.optJSONObject(i));
                // AdvertsPromote keeps its end time in the endtime field that parseAdvertPromote
                // fills from the "endtime" key, so a missing key reaches isOverdue as "".
                if(!TimeUtil.isOverdue(advertsPromote.getEndtime())) {
                    PineCone.Companion.getInstance(context).getProductAdvertsPromoteArrayList().add(advertsPromote);
                }
            }
        }

        // 優惠券
        JSONArray couponArray = contentJSONObject.optJSONArray("coupon_checkin");
        PineCone.Companion.getInstance(context).getCouponAdvertsPromoteArrayList().clear();
        if(couponArray != null) {
            for (int i = 0; i < couponArray.length(); i++) {
                AdvertsPromote advertsPromote = parseAdvertPromote(couponArray.optJSONObject(i));
                if(!TimeUtil.isOverdue(advertsPromote.getEndtime())) {
                    PineCone.Companion.getInstance(context).getCouponAdvertsPromoteArrayList().add(advertsPromote);
                }
            }
        }

        // 服務中心
        JSONArray askArray = contentJSONObject.optJSONArray("service_ask");
        PineCone.Companion.getInstance(context).getServiceAskArrayList().clear();
        if(askArray != null) {
            for (int i = 0; i < askArray.length(); i++) {
                AdvertsPromote advertsPromote = parseAdvertPromote(askArray.optJSONObject(i));
                if(!TimeUtil.isOverdue(advertsPromote.getEndtime())) {
                    PineCone.Companion.getInstance(context).getServiceAskArrayList().add(advertsPromote);
                }
            }
        }

    }

    /**
     * Refills the singleton's app_kd_ad advert list under the same clear-then-filter rules as
     * parseAppLaunchAdverts.
     */
    public static void parseAppKDAdverts(Context context, JSONObject json) {
        JSONObject advertsJSONObject = json.optJSONObject("adverts");
        if(advertsJSONObject == null) {
            PineCone.Companion.getInstance(context).getAppKDAdvertArrayList().clear();
            return;
        }

        JSONArray appKDArray = advertsJSONObject.optJSONArray("app_kd_ad");
        PineCone.Companion.getInstance(context).getAppKDAdvertArrayList().clear();
        if(appKDArray != null) {
            for (int i = 0; i < appKDArray.length(); i++) {
                Adverts adverts = parseAdvert(appKDArray.optJSONObject(i));
                if(!TimeUtil.isOverdue(adverts.getEndTime())) {
                    PineCone.Companion.getInstance(context).getAppKDAdvertArrayList().add(adverts);
                }
            }
        }
    }

    /**
     * Parse Adverts object
     * @param jsonObject json from response
     * @return Adverts
     * */
    private static Adverts parseAdvert(JSONObject jsonObject) {
        // Copies seven keys as strings; a missing key becomes "" through optString, so callers
        // comparing start or end times get "" rather than null.
        Adverts adverts = new Adverts();

        adverts.setDisplayId(jsonObject.optString("display_id"));
        adverts.setImageUrl(jsonObject.optString("image_url"));
        adverts.setAction(jsonObject.optString("action"));
        adverts.setActionValue(jsonObject.optString("action_value"));
        adverts.setStartTime(jsonObject.optString("starttime"));
        adverts.setEndTime(jsonObject.optString("endtime"));
        adverts.setTitle(jsonObject.optString("title"));

        return adverts;
    }

    /**
     * Parse AdvertsPromote object
     * @param jsonObject json from response
     * @return AdvertsPromote
     * */
    private static AdvertsPromote parseAdvertPromote(JSONObject jsonObject) {
        // Reads the common text, action and time fields, then the style values, which the response
        // may send either nested under style or as a top-level tag_color.
        AdvertsPromote advertsPromote = new AdvertsPromote();

        advertsPromote.setDisplay_id(jsonObject.optString("display_id"));
        advertsPromote.setAction(jsonObject.optString("action"));
        advertsPromote.setTag(jsonObject.optString("tag"));
        advertsPromote.setTitle(jsonObject.optString("title"));
        advertsPromote.setStarttime(jsonObject.optString("starttime"));
        advertsPromote.setEndtime(jsonObject.optString("endtime"));
        advertsPromote.setAction_value(jsonObject.optString("action_value"));
        // Three cases: style is an object, whose values are read with text_size defaulting to 14;
        // style is present but not an object (for example null), which sets white colours, size 14
        // and an empty image and font; style is absent, where only the top-level tag_color is read
        // and the other style fields keep their AdvertsPromote defaults.
        if(jsonObject.has("style")) {
            JSONObject styleObject = jsonObject.optJSONObject("style");
            if(styleObject != null) {
                advertsPromote.setTag_color(styleObject.optString("tag_color"));
                advertsPromote.setText_color(styleObject.optString("text_color"));
                // optInt falls back to 14 when text_size is missing or not numeric, matching the
                // size the non-object branch sets.
                advertsPromote.setText_size(styleObject.optInt("text_size", 14));
                advertsPromote.setBackground_image(styleObject.optString("background_image"));
                advertsPromote.setFont_style(styleObject.optString("font_style"));
            } else {
                advertsPromote.setTag_color("#FFFFFF");
                advertsPromote.setText_color("#FFFFFF");
                advertsPromote.setText_size(14);
                advertsPromote.setBackground_image("");
                advertsPromote.setFont_style("");
            }
        } else {
            advertsPromote.setTag_color(jsonObject.optString("tag_color"));
        }

        return advertsPromote;
    }

    /**
     * Parse: 首頁關鍵字推薦
     * @param json json
     * @return ArrayList<HotSearchTag>
     * */
    public static ArrayList<HotSearchTag> parseHotSearches(JSONObject json) {
        // Each element of hot_searches becomes one HotSearchTag with image, name and kw; a missing
        // array gives an empty list, not null.
        ArrayList<HotSearchTag> hotSearchList = new ArrayList<>();

        JSONArray jsonArray = json.optJSONArray("hot_searches");
        JSONObject jsonObject;
        if(jsonArray != null) {
            for(int q= 0; q < jsonArray.length(); q++) {
                jsonObject = jsonArray.optJSONObject(q);
                HotSearchTag hotSearchTag = new HotSearchTag();
                hotSearchTag.image = jsonObject.optString("image");
                hotSearchTag.name = jsonObject.optString("name");
                hotSearchTag.kw = jsonObject.optString("kw");

                hotSearchList.add(hotSearchTag);
            }
        }

        return hotSearchList;
    }

    /**
     * Parse EventList
     * @param json
     * @return ArrayList<Events>
     * */
    public static ArrayList<Events> parseEventList(JSONObject json) {

        // One Events per element of events, copying its ten string fields as sent; the list is
        // empty when the key is missing.
        ArrayList<Events> eventList = new ArrayList<>();
        JSONArray jsonArray = json.optJSONArray("events");
        JSONObject jsonObject;
        if(jsonArray != null) {
            for(int q= 0; q < jsonArray.length(); q++) {
                jsonObject = jsonArray.optJSONObject(q);
                Events events = new Events();
                events.id = jsonObject.optString("id");
                events.img_pc = jsonObject.optString("img_pc");
                events.img_mobile = jsonObject.optString("img_mobile");
                events.web_link = jsonObject.optString("web_link");
                events.app_link = jsonObject.optString("app_link");
                events.title = jsonObject.optString("title");
                events.desc = jsonObject.optString("desc");
                events.btn_text = jsonObject.optString("btn_text");
                events.started_at = jsonObject.optString("started_at");
                events.ended_at = jsonObject.optString("ended_at");
                eventList.add(events);
            }
        }

        return eventList;

    }

    /**
     * Parse Product item
     * 只有 Parse ProductList 有此物
     * */
    private static ProductList parseProductListItem(JSONObject jsonObject) {
        // Fills one ProductList from a product element. Plain fields use opt* defaults (0 or ""),
        // hot defaults to 0, flags go through checkBooleanFromObject, and the best_* and
        // order_count numbers go through checkIntFromObject, which leaves -1 when the key is
        // missing or unparsable.
        ProductList productItem = new ProductList();
        productItem.display_id = jsonObject.optString("display_id");
        productItem.image = jsonObject.optString("image");
        productItem.discount = jsonObject.optString("discount");
        productItem.total_remaining = jsonObject.optInt("total_remaining");
        productItem.total_bought = jsonObject.optInt("total_bought");
        productItem.name = jsonObject.optString("name");
        productItem.msrp = jsonObject.optInt("msrp");
        productItem.lowest_price = jsonObject.optInt("lowest_price");
        productItem.coupon_code = jsonObject.optString("coupon_code");
        productItem.starttime = jsonObject.optString("starttime");
        productItem.endtime = jsonObject.optString("endtime");
        productItem.op_comment = jsonObject.optString("op_comment");
        productItem.coupon_tag = jsonObject.optString("coupon_tag");
        productItem.coupon_discount = jsonObject.optString("coupon_discount");
        productItem.sell_endtime = jsonObject.optString("sell_endtime");
        productItem.store_name = jsonObject.optString("store_name");
        productItem.rating_avg = jsonObject.optString("rating_avg");
        productItem.rating_count = jsonObject.optString("rating_count");
        productItem.collect_count = jsonObject.optString("collect_count");
        productItem.youtube_id = jsonObject.optString("youtube_id");
        productItem.hot = jsonObject.optInt("hot", 0);
        productItem.text1 = jsonObject.optString("text1");
        productItem.text2 = jsonObject.optString("text2");
        productItem.category = jsonObject.optString("category");

        // These flags may arrive as booleans, the integer 1 or the strings "1", "yes" and "true";
        // all of those map to true and anything else to false.
        productItem.has_coupon = checkBooleanFromObject(jsonObject, "has_coupon");
        productItem.has_super_kill_coupon = checkBooleanFromObject(jsonObject, "has_super_kill_coupon");
        productItem.is_fast_shipping = checkBooleanFromObject(jsonObject, "is_fast_shipping");
        productItem.is_pcone_selected = checkBooleanFromObject(jsonObject, "is_pcone_selected");
        productItem.is_star_product = checkBooleanFromObject(jsonObject, "is_star_product");
        productItem.is_adult = checkBooleanFromObject(jsonObject, "is_adult");

        productItem.effect_box_link = jsonObject.optString("effect_box_link");

        // has_best_coupon stays an int: checkBoolIntFromObject turns true or "yes" into 1 and
        // passes an integer through unchanged.
        productItem.has_best_coupon = checkBoolIntFromObject(jsonObject, "has_best_coupon");
        // -1 marks a value the response did not provide, e.g. best_price "980" gives 980 while a
        // missing best_price gives -1.
        productItem.best_price = checkIntFromObject(jsonObject, "best_price");
        productItem.best_discount = checkIntFromObject(jsonObject, "best_discount");

        productItem.order_count = checkIntFromObject(jsonObject, "order_count");

        return productItem;
    }

    /**
     * Parse product list with size limited.
     * @param jsonObject json
     * @param size limited number
     * @return ArrayList<ProductList>
     * */
    public static ArrayList<ProductList> parseProductListWithLimit(JSONObject jsonObject, int size) {
        JSONObject currentJSONObject;
        ArrayList<ProductList> productListArrayList = new ArrayList<>();
        JSONArray jsonArray = jsonObject.optJSONArray("products");

        if(jsonArray != null) {
            // Clamp the limit to the array length, e.g. 3 products with size 5 read 3; a size of 0
            // or below reads none and returns an empty list.
            if(jsonArray.length() < size) {
                size = jsonArray.length();
            }
            for(int q = 0; q < size; q++) {
                currentJSONObject = jsonArray.optJSONObject(q);
                productListArrayList.add(parseProductListItem(currentJSONObject));
            }
        }

        return productListArrayList;

    }

    /**
     * Parse product list.
     * @param jsonObject json
     * @return ArrayList<ProductList>
     * */
    public static ArrayList<ProductList> parseProductList(JSONObject jsonObject) {
        JSONObject currentJSONObject;
        ArrayList<ProductList> productListArrayList = new ArrayList<>();
        JSONArray jsonArray = jsonObject.optJSONArray("products");
        // Unlike parseProductListWithLimit, every element is read and each one is wrapped in its
        // own try block.
        if(jsonArray != null) {
            for(int q = 0; q < jsonArray.length(); q++) {
                try {
                    // A failing element is skipped and the loop continues, so one malformed
                    // product drops only itself from the result.
                    currentJSONObject = jsonArray.optJSONObject(q);
                    productListArrayList.add(parseProductListItem(currentJSONObject));
                }
                catch (Exception e) {
                    // The whole response text is attached as a Crashlytics custom key before the
                    // exception is recorded; the key is set again on each failure, so every report
                    // carries the response it came from.
                    FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
                    // 記錄 原始 api response
                    instance.setCustomKey("api.response", jsonObject.toString());
                    instance.recordException(e);
                }
            }
        }

        return productListArrayList;
    }

    /**
     * Parse subscribed store list.
     * @param jsonObject json
     * @return ArrayList<SubscribedStoreItem>
     * */
    public static ArrayList<SubscribedStoreItem> parseSubscribeStoreList(JSONObject jsonObject) {
        // Each element of stores pairs an info object with that store's own products array,
        // producing one SubscribedStoreItem per store in response order.
        ArrayList<SubscribedStoreItem> subscribedStoreArrayList = new ArrayList<>();
        JSONArray jsonArray = jsonObject.optJSONArray("stores");

        if(jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject currentJSONObject = jsonArray.optJSONObject(i);
                // Elements that are not objects are skipped without adding an entry.
                if(currentJSONObject != null) {
                    JSONObject infoObject = currentJSONObject.optJSONObject("info");
                    // parseProductList is handed the store element, so it reads the store's own
                    // products key, not the top-level response.
                    ArrayList<ProductList> productList = parseProductList(currentJSONObject);
                    SubscribedStoreItemInfo info = new SubscribedStoreItemInfo(
                                infoObject.optString("store_id"),
                                infoObject.optString("store_name"),
                                infoObject.optString("logo"),
                                infoObject.optString("subscribed_at")
                    );
                    subscribedStoreArrayList.add(new SubscribedStoreItem(info, productList));
                }
            }
        }

        return subscribedStoreArrayList;
    }

    /**
     * Parse layout
     * */
    public static List<MerchantModule> parseMerchantLayoutModule(JSONObject json) {
        // Builds the ordered module list of a merchant store page from layout.components; the list
        // follows the component order, with components of unknown name left out.
        List<MerchantModule> moduleList = new ArrayList<>();

        MerchantModule currentModule = null;

        JSONObject jsonObject = json.optJSONObject("layout");
        // Components sit under a layout object; a missing components array gives an empty list.
        JSONArray jsonArray = jsonObject.optJSONArray("components");

        String moduleTypeName;
        if(jsonArray != null) {
            for (int q = 0; q < jsonArray.length(); q++) {
                jsonObject = jsonArray.optJSONObject(q);
                // Reset for each component so a null or unknown component adds nothing instead of
                // adding the previous module a second time.
                currentModule = null;

                if(jsonObject != null) {
                    // The component name selects both the module class below and, through
                    // parseMerchantDynamicModuleData, the parser for its data.
                    moduleTypeName = jsonObject.optString("name");
                    Log.d(TAG, "parseMerchantLayoutModule: moduleTypeName=" + moduleTypeName);
                    if(!FormCheckUtil.checkEmptyNull(moduleTypeName)) {
                        switch (moduleTypeName) {
                            // Every case passes the same id, name, title, remove_header and
                            // remove_margin values plus the data parsed for the same name; only
                            // the module class differs between cases.
                            case "category_product":
                                currentModule = new MerchantModuleCategoryProduct(
                                                        jsonObject.optString("id"),
                                                        jsonObject.optString("name"),
                                                        jsonObject.optString("title"),
                                                        jsonObject.optBoolean("remove_header"),
                                                        jsonObject.optBoolean("remove_margin"),
                                                        // Parse module data.
                                                        parseMerchantDynamicModuleData(
                                                                jsonObject.optJSONObject("data"),
                                                                jsonObject.optString("name")
                                                        )
                                                );
                                break;
                            case "new_product":
                                currentModule = new MerchantModuleNewProduct(
                                                        jsonObject.optString("id"),
                                                        jsonObject.optString("name"),
                                                        jsonObject.optString("title"),
                                                        jsonObject.optBoolean("remove_header"),
                                                        jsonObject.optBoolean("remove_margin"),
                                                        // Parse module data.
                                                        parseMerchantDynamicModuleData(
                                                                jsonObject.optJSONObject("data"),
                                                                jsonObject.optString("name")
                                                        )
                                                );
                                break;
                            case "simple_board":
                                currentModule = new MerchantModuleSimpleBoard(
                                                        jsonObject.optString("id"),
                                                        jsonObject.optString("name"),
                                                        jsonObject.optString("title"),
                                                        jsonObject.optBoolean("remove_header"),
                                                        jsonObject.optBoolean("remove_margin"),
                                                        // Parse module simple board data.
                                                        parseMerchantDynamicModuleData(
                                                                jsonObject.optJSONObject("data"),
                                                                jsonObject.optString("name")
                                                        )
                                                );
                                break;
                            case "carousel":
                                currentModule = new MerchantModuleCarousel(
                                                        jsonObject.optString("id"),
                                                        jsonObject.optString("name"),
                                                        jsonObject.optString("title"),
                                                        jsonObject.optBoolean("remove_header"),
                                                        jsonObject.optBoolean("remove_margin"),
                                                        // Parse module carousel data.
                                                        parseMerchantDynamicModuleData(
                                                                jsonObject.optJSONObject("data"),
                                                                jsonObject.optString("name")
                                                        )
                                                );
                                break;
                            case "video":
                                currentModule = new MerchantModuleVideo(
                                                        jsonObject.optString("id"),
                                                        jsonObject.optString("name"),
                                                        jsonObject.optString("title"),
                                                        jsonObject.optBoolean("remove_header"),
                                                        jsonObject.optBoolean("remove_margin"),
                                                        parseMerchantDynamicModuleData(
                                                                jsonObject.optJSONObject("data"),
                                                                jsonObject.optString("name")
                                                        )
                                                );
                                break;
                            case "hot_product":
                                currentModule = new MerchantModuleHotProduct(
                                                        jsonObject.optString("id"),
                                                        jsonObject.optString("name"),
                                                        jsonObject.optString("title"),
                                                        jsonObject.optBoolean("remove_header"),
                                                        jsonObject.optBoolean("remove_margin"),
                                                        parseMerchantDynamicModuleData(
                                                                jsonObject.optJSONObject("data"),
                                                                jsonObject.optString("name")
                                                        )
                                                );
                                break;
                            case "main_product":
                                currentModule = new MerchantModuleMainProduct(
                                                        jsonObject.optString("id"),
                                                        jsonObject.optString("name"),
                                                        jsonObject.optString("title"),
                                                        jsonObject.optBoolean("remove_header"),
                                                        jsonObject.optBoolean("remove_margin"),
                                                        parseMerchantDynamicModuleData(
                                                                jsonObject.optJSONObject("data"),
                                                                jsonObject.optString("name")
                                                        )
                                                );

                                break;
                            case "store_intro":
                                currentModule = new MerchantModuleStoreIntro(
                                                        jsonObject.optString("id"),
                                                        jsonObject.optString("name"),
                                                        jsonObject.optString("title"),
                                                        jsonObject.optBoolean("remove_header"),
                                                        jsonObject.optBoolean("remove_margin"),
                                                        parseMerchantDynamicModuleData(
                                                                jsonObject.optJSONObject("data"),
                                                                jsonObject.optString("name")
                                                        )
                                                );
                                break;
                            // Both category-list names build a MerchantModuleTextCategoryList; the
                            // name passed in still tells the two apart.
                            case "img_category_list":
                            case "text_category_list":
                                currentModule = new MerchantModuleTextCategoryList(
                                                        jsonObject.optString("id"),
                                                        jsonObject.optString("name"),
                                                        jsonObject.optString("title"),
                                                        jsonObject.optBoolean("remove_header"),
                                                        jsonObject.optBoolean("remove_margin"),
                                                        parseMerchantDynamicModuleData(
                                                                jsonObject.optJSONObject("data"),
                                                                jsonObject.optString("name")
                                                        )
                                                );
                                break;
                            case "coupons":
                                currentModule = new MerchantModuleCoupons(
                                                        jsonObject.optString("id"),
                                                        jsonObject.optString("name"),
                                                        jsonObject.optString("title"),
                                                        jsonObject.optBoolean("remove_header"),
                                                        jsonObject.optBoolean("remove_margin"),
                                                        parseMerchantDynamicModuleData(
                                                                jsonObject.optJSONObject("data"),
                                                                jsonObject.optString("name")
                                                        )
                                                );
                                break;
                        }
                    }
                }

                // Names with no case, and empty names, leave currentModule null and are not added.
                if(currentModule != null) {
                    moduleList.add(currentModule);
                }
            }
        }

        return moduleList;
    }

    /**
     * Parse: Get data from API to match parsed layout module data.
     * */
    public static MerchantModuleData parseMerchantDynamicModuleData(JSONObject jsonObject, String moduleTypeName) {
        Log.i(TAG, "parseMerchantDynamicModuleData: moduleTypeName=" + moduleTypeName);
        Log.i(TAG, "parseMerchantDynamicModuleData: dataJsonObject=" + jsonObject);

        // The other eight data parsers get an empty JSONObject when data is missing, so their opt*
        // reads return defaults; new_product and hot_product receive the original value, null
        // included, and handle null themselves.
        JSONObject dataObject = jsonObject != null ? jsonObject : new JSONObject();
        if(!FormCheckUtil.checkEmptyNull(moduleTypeName)) {
            switch (moduleTypeName) {
                case "store_intro":
                    return parseKTModuleStoreIntroData(dataObject);
                case "category_product":
                    return parseKTModuleCategoryProductData(dataObject);
                case "new_product":
                    // new_product gets the raw value, so a missing data object reaches
                    // parseKTModuleNewProductData as null, where title and custom_title stay null
                    // and the product list is empty.
                    return parseKTModuleNewProductData(jsonObject);
                case "simple_board":
                    return parseKTModuleSimpleBoardData(dataObject);
                case "carousel":
                    return parseKTModuleCarouselData(dataObject);
                case "video":
                    return parseKTModuleVideoData(dataObject);
                case "hot_product":
                    return parseKTModuleHotProductData(jsonObject);
                case "main_product":
                    return parseKTModuleMainProductData(dataObject);
                case "img_category_list":
                case "text_category_list":
                    return parseKTModuleCategoryListData(dataObject);
                case "coupons":
                    return parseKTModuleCouponsData(dataObject);
            }
        }

        // An empty or unrecognised module name yields null, which the module constructor in
        // parseMerchantLayoutModule then receives as its data.
        return null;
    }

    /**
     * 根據 JSONObject 轉型 MerchantModuleVideo.data
     * */
    private static MerchantModuleData parseKTModuleVideoData(JSONObject jsonObject) {
        // MerchantModuleData takes twelve positional arguments; as this file fills them they are
        // slide items, title, custom_title, sort, type, products, simple-board objects, video url,
        // video id, categories, introduction and coupons. Video data sets only title,
        // custom_title, video_url and video_id.
        MerchantModuleData moduleData = new MerchantModuleData(
                            null,
                            jsonObject.optString("title"),
                            jsonObject.optString("custom_title"),
                            null,
                            null,
                            null,
                            null,
                            jsonObject.optString("video_url"),
                            jsonObject.optString("video_id"),
                            null,
                            null,
                            null
                        );

        return moduleData;
    }

    /**
     * 根據 JSONObject 轉型 MerchantModuleCarousel.data
     * */
    private static MerchantModuleData parseKTModuleCarouselData(JSONObject jsonObject) {
        ArrayList<ModuleDataSlideImageItem> itemArrayList = new ArrayList<>();

        JSONObject slide;

        // custom_title is read before the slides check so the early return still carries it.
        String customTitle = jsonObject.optString("custom_title");

        String imageObjType;

        MerchantModuleDataVideo moduleDataVideo = null;

        JSONArray slidesArray = jsonObject.optJSONArray("slides");
        // Without slides the data holds an empty item list and the custom title, with title left
        // null.
        if(slidesArray == null) {
            return new MerchantModuleData(
                    itemArrayList,
                    null,
                    customTitle,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
            );
        }

        MerchantModuleDataImage moduleDataImage = null;
        MerchantModuleDataAction moduleDataAction = null;
        // 背景影片
        JSONObject videoJSONObject;
        // Each slide adds one ModuleDataSlideImageItem carrying the slide's type string; image
        // slides read image.url's large and small variants and the action's type and path, video
        // slides read the video's url and video_id.
        for(int q= 0; q < slidesArray.length(); q++) {
            slide = slidesArray.optJSONObject(q);
            imageObjType = slide.optString("type");
            switch (imageObjType) {
                case "image":
                    JSONObject image = slide.optJSONObject("image");
                    JSONObject imageUrl = image.optJSONObject("url");
                    JSONObject action = slide.optJSONObject("action");
                    MerchantModuleDataUrl moduleDataUrl = new MerchantModuleDataUrl(
                            imageUrl.optString("large"),
                            imageUrl.optString("small")
                    );
                    moduleDataImage = new MerchantModuleDataImage(
                            image.optString("id"),
                            image.optString("width"),
                            image.optString("height"),
                            moduleDataUrl
                    );

                    moduleDataAction = new MerchantModuleDataAction(
                            action.optString("type"),
                            action.optString("path")
                    );

                    break;
                case "video":
                    videoJSONObject = slide.optJSONObject("video");
                    moduleDataVideo = new MerchantModuleDataVideo(
                                videoJSONObject.optString("url"),
                                videoJSONObject.optString("video_id")
                    );
                    break;
            }

            itemArrayList.add(
                        new ModuleDataSlideImageItem(
                                imageObjType,
                                moduleDataImage,
                                moduleDataAction,
                                moduleDataVideo
                        )
            );
        }

        // With slides, the result also carries title, which the no-slides branch leaves null.
        MerchantModuleData moduleData = new MerchantModuleData(
                itemArrayList,
                jsonObject.optString("title"),
                customTitle,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null
        );

        return moduleData;
    }

    /**
     * 根據 JSONObject 轉型 MerchantModuleMainProduct.data
     * */
    private static MerchantModuleData parseKTModuleMainProductData(JSONObject jsonObject) {
        // The products are parseProductList on the data object itself, copied into a new list;
        // sort and type fill the fourth and fifth positions.
        ArrayList<ProductList> productListArrayList =  new ArrayList<>(parseProductList(jsonObject));

        MerchantModuleData moduleData = new MerchantModuleData(
                null,
                jsonObject.optString("title"),
                jsonObject.optString("custom_title"),
                jsonObject.optString("sort"),
                jsonObject.optString("type"),
                productListArrayList,
                null,
                null,
                null,
                null,
                null,
                null
        );

        return moduleData;
    }

    /**
     * 根據 JSONObject 轉型 MerchantModuleSimpleBoard.data
     * */
    private static MerchantModuleData parseKTModuleSimpleBoardData(JSONObject jsonObject) {
        ArrayList<MerchantModuleDataSimpleBoardObject> moduleDataSimpleBoardObjectArrayList = new ArrayList<>();

        JSONArray objectsJSONArray = jsonObject.optJSONArray("objects");
        JSONObject object;
        MerchantModuleDataSimpleBoardObject moduleDataSimpleBoardObject;

        JSONObject imageJSONObject, imageUrl, action;
        MerchantModuleDataImage moduleDataImage;
        MerchantModuleDataUrl moduleDataUrl;
        MerchantModuleDataAction moduleDataAction;
        MerchantModuleData moduleData;

        String customTitle = jsonObject.optString("custom_title");

        if(objectsJSONArray != null) {
            // The length is read once into s; each object needs its image, image.url and action
            // objects to build an entry, and keeps its own type string.
            for(int q = 0, s = objectsJSONArray.length(); q < s; q++) {
                object = objectsJSONArray.optJSONObject(q);

                // action
                action = object.optJSONObject("action");

                // image
                imageJSONObject = object.optJSONObject("image");

                // url
                imageUrl = imageJSONObject.optJSONObject("url");

                // module data url
                moduleDataUrl = new MerchantModuleDataUrl(
                        imageUrl.optString("large"),
                        imageUrl.optString("small")
                );

                // module data image
                moduleDataImage = new MerchantModuleDataImage(
                        imageJSONObject.optString("id"),
                        imageJSONObject.optString("width"),
                        imageJSONObject.optString("height"),
                        moduleDataUrl
                );

                // module data action
                moduleDataAction = new MerchantModuleDataAction(
                        action.optString("type"),
                        action.optString("path")
                );

                moduleDataSimpleBoardObject = new MerchantModuleDataSimpleBoardObject(
                        object.optString("type"),
                        moduleDataImage,
                        moduleDataAction
                );

                moduleDataSimpleBoardObjectArrayList.add(moduleDataSimpleBoardObject);
            }
        }

        // Simple-board entries go in the seventh position, with title and custom_title read from
        // the data object.
        moduleData = new MerchantModuleData(
                null,
                jsonObject.optString("title"),
                customTitle,
                null,
                null,
                null,
                moduleDataSimpleBoardObjectArrayList,
                null,
                null,
                null,
                null,
                null
        );

        return moduleData;
    }

    /**
     * 根據 JSONObject 轉型 MerchantModuleHotProduct.data
     * */
    private static MerchantModuleData parseKTModuleHotProductData(JSONObject jsonObject) {
        ArrayList<ProductList> productListArrayList = new ArrayList<>();
        // title stays null unless data is present, while an empty list rather than null is passed
        // for products.
        String title = null;

        // data 可能不存在
        if(jsonObject != null) {
            title = jsonObject.optString("title");
            productListArrayList.addAll(parseProductList(jsonObject));
        }

        // custom_title is null, not "", when the data object is missing.
        MerchantModuleData moduleData = new MerchantModuleData(
                null,
                title,
                jsonObject != null ? jsonObject.optString("custom_title") : null,
                null,
                null,
                productListArrayList,
                null,
                null,
                null,
                null,
                null,
                null
        );

        return moduleData;
    }

    /**
     * 根據 JSONObject 轉型 MerchantModuleNewProduct.data
     * */
    private static MerchantModuleData parseKTModuleNewProductData(JSONObject jsonObject) {
        ArrayList<ProductList> productListArrayList = new ArrayList<>();
        // Same null handling as parseKTModuleHotProductData: without data, title and custom_title
        // are null and the product list is empty.
        String title = null;

        // data 可能不存在
        if(jsonObject != null) {
            title = jsonObject.optString("title");
            productListArrayList.addAll( parseProductList(jsonObject));
        }

        MerchantModuleData moduleData = new MerchantModuleData(
                null,
                title,
                jsonObject != null ? jsonObject.optString("custom_title") : null,
                null,
                null,
                productListArrayList,
                null,
                null,
                null,
                null,
                null,
                null
        );

        return moduleData;
    }

    /**
     * 根據 JSONObject 轉型 MerchantModuleTextCategoryList.data
     * */
    private static MerchantModuleData parseKTModuleCategoryListData(JSONObject jsonObject) {
        ArrayList<MerchantModuleDataCategory> moduleDataCategoryArrayList = new ArrayList<>();

        MerchantModuleDataImage moduleDataImage;
        MerchantModuleDataUrl moduleDataUrl;
        MerchantModuleDataCategory moduleDataCategory;
        MerchantModuleData moduleData;
        MerchantModuleDataAction action;
        JSONObject categoryJSONObject, actionJSONObject, imageJSONObject, imageUrl;

        JSONArray categoryJSONArray = jsonObject.optJSONArray("categories");
        String title = jsonObject.optString("title");

        if(categoryJSONArray != null) {
            // One MerchantModuleDataCategory per element of categories, in response order; image
            // and action are each optional.
            for(int q =0, s = categoryJSONArray.length(); q < s; q++) {
                categoryJSONObject = categoryJSONArray.optJSONObject(q);
                imageJSONObject = categoryJSONObject.optJSONObject("image");
                actionJSONObject = categoryJSONObject.optJSONObject("action");

                // A missing image gives a null image; an image without url still builds a
                // MerchantModuleDataImage whose url is null.
                if(imageJSONObject != null) {

                    imageUrl = imageJSONObject.optJSONObject("url");
                    if(imageUrl != null) {
                        moduleDataUrl = new MerchantModuleDataUrl(
                                imageUrl.optString("large"),
                                imageUrl.optString("small")
                        );
                    } else {
                        moduleDataUrl = null;
                    }

                    moduleDataImage = new MerchantModuleDataImage(
                            imageJSONObject.optString("id"),
                            imageJSONObject.optString("width"),
                            imageJSONObject.optString("height"),
                            moduleDataUrl
                    );
                } else {
                    moduleDataImage = null;
                }

                // A missing action gives null rather than an action holding empty strings.
                if(actionJSONObject != null) {
                    action = new MerchantModuleDataAction(
                            actionJSONObject.optString("type"),
                            actionJSONObject.optString("path")
                    );
                } else {
                    action = null;
                }

                // custom_name is read here, unlike the single category built by
                // parseKTModuleCategoryProductData, which passes "".
                moduleDataCategory = new MerchantModuleDataCategory(
                            categoryJSONObject.optString("id"),
                            categoryJSONObject.optString("type"),
                            categoryJSONObject.optString("name"),
                            categoryJSONObject.optString("custom_name"),
                            moduleDataImage,
                            action
                );
                moduleDataCategoryArrayList.add(moduleDataCategory);
            }
        }

        // Categories go in the tenth position; title was read before the loop.
        moduleData = new MerchantModuleData(
                null,
                title,
                jsonObject.optString("custom_title"),
                null,
                null,
                null,
                null,
                null,
                null,
                moduleDataCategoryArrayList,
                null,
                null
        );

        return moduleData;
    }

    /**
     * 根據 JSONObject 轉型 MerchantModuleCategoryProduct.data
     * */
    private static MerchantModuleData parseKTModuleCategoryProductData(JSONObject jsonObject) {

        ArrayList<MerchantModuleDataCategory> categoryList = new ArrayList<>();
        JSONObject categoryJSONObject = jsonObject.optJSONObject("category");

        MerchantModuleDataAction action;
        MerchantModuleData data;

        // The action is read from the data object, not from inside category, and is attached to
        // the single category built below.
        JSONObject actionJSONObject = jsonObject.optJSONObject("action");
        String title = jsonObject.optString("title");
        if(actionJSONObject != null) {
            action = new MerchantModuleDataAction(
                    actionJSONObject.optString("type"),
                    actionJSONObject.optString("path")
            );
        } else {
            action = null;
        }

        // When category is present the list holds exactly one entry with an empty custom name and
        // no image; otherwise it stays empty.
        if(categoryJSONObject != null) {
            categoryList.clear();
            categoryList.add(
                    new MerchantModuleDataCategory(
                            categoryJSONObject.optString("id"),
                            categoryJSONObject.optString("type"),
                            categoryJSONObject.optString("name"),
                            "",
                            null,
                            action
                    )
            );
        }

        // Products come from the same data object's products array through parseProductList,
        // including its per-item error reporting.
        ArrayList<ProductList> productList = new ArrayList<>(parseProductList(jsonObject));

        data = new MerchantModuleData(
                null,
                title,
                jsonObject.optString("custom_title"),
                null,
                null,
                productList,
                null,
                null,
                null,
                categoryList,
                null,
                null
        );

        return data;
    }

    /**
     * 根據 JSONObject 轉型 MerchantModuleStoreIntro.data
     * */
    private static MerchantModuleData parseKTModuleStoreIntroData(JSONObject jsonObject) {

        MerchantModuleData data;

        // Only the introduction string is set, in the eleventh position; a missing key gives "".
        data = new MerchantModuleData(
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                jsonObject.optString("introduction"),
                null
        );

        return data;
    }

    private static MerchantModuleData parseKTModuleCouponsData(JSONObject jsonObject) {
        JSONObject couponInfo = jsonObject.optJSONObject("coupon_info");
        // Without coupon_info every position is null, the same shape the method returns when Gson
        // fails below.
        if (couponInfo == null) {
            return new MerchantModuleData(
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null
            );
        }

        MerchantCoupons merchantCoupons = null;
        try {
            // Gson maps coupon_info's fields onto MerchantCoupons; on a parse error the stack
            // trace is printed and the coupons position receives null.
            merchantCoupons = new Gson().fromJson(couponInfo.toString(), MerchantCoupons.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new MerchantModuleData(
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            merchantCoupons
        );
    }

    /**
     * Parse Merchant.
     * @param jsonObject json
     * @return an Merchant object
     * */
    public static Merchant parseMerchant(JSONObject jsonObject) {
        Merchant merchant = new Merchant();
        merchant.store_id = jsonObject.optString("store_id");
        merchant.store_name = jsonObject.optString("store_name");
        merchant.joined_at_str = jsonObject.optString("joined_at_str");
        merchant.products_sale_count = jsonObject.optInt("products_sale_count");
        merchant.logo = jsonObject.optString("logo");
        merchant.cover_image = jsonObject.optString("cover_image");
        merchant.rating_count = jsonObject.optInt("rating_count");
        merchant.ticket_reply_speed = jsonObject.optString("ticket_reply_speed");
        // reviews_count defaults to 0; the opt* reads above give 0 or "" for missing keys.
        merchant.reviews_count = jsonObject.optInt("reviews_count",0);
        merchant.enabled_date = jsonObject.optString("enabled_date");
        // The getX calls below throw when a key is missing or holds an unusable type, and each
        // catch supplies the fallback: products_count -1, rating, shipping_days and
        // ticket_reply_rate null, and isShowSubscribeButton true.
        try {
            merchant.products_count = jsonObject.getInt("products_count");
        } catch (Exception e) {
            e.printStackTrace();
            merchant.products_count = -1;
        }
        try {
            merchant.rating = jsonObject.getString("rating");
        } catch (Exception e) {
            e.printStackTrace();
            merchant.rating = null;
        }
        try {
            merchant.shipping_days = jsonObject.getString("shipping_days");
        } catch (Exception e) {
            e.printStackTrace();
            merchant.shipping_days = null;
        }
        try {
            merchant.ticket_reply_rate = jsonObject.getString("ticket_reply_rate");
        } catch (Exception e) {
            e.printStackTrace();
            merchant.ticket_reply_rate = null;
        }
        try {
            merchant.isShowSubscribeButton = jsonObject.getBoolean("is_show_subscribe_button");
        }
        catch (Exception e) {
            e.printStackTrace();
            merchant.isShowSubscribeButton = true;
        }

        return merchant;
    }

    /**
     * Parse TopicList
     * */
    public static ArrayList<TopicList> parseTopicList(JSONObject json) {
        TopicList item;
        ArrayList<TopicList> topicList = new ArrayList<>();
        JSONArray jsonArray = json.optJSONArray("topics");
        JSONObject jsonObject,faqJSONObject;
        JSONArray faqJSONArray;
        FAQList faqItem;

        if(jsonArray != null) {
            for(int q= 0; q < jsonArray.length(); q++) {
                jsonObject = jsonArray.optJSONObject(q);
                item = new TopicList();
                // id is 0 when missing or not numeric.
                item.setId(jsonObject.optInt("id"));
                item.setTopic(jsonObject.optString("topic"));
                item.setStarted_at(jsonObject.optString("started_at"));
                item.setEnded_at(jsonObject.optString("ended_at"));
                // Each topic gets its own empty FAQ list first, so a topic without faq returns an
                // empty list from getFaq and the adds below have a list to go into.
                item.setFaq(new ArrayList<>());
                faqJSONArray = jsonObject.optJSONArray("faq");
                if(faqJSONArray != null) {
                    for(int i = 0; i < faqJSONArray.length(); i++) {
                        faqJSONObject = faqJSONArray.optJSONObject(i);
                        faqItem = new FAQList();
                        faqItem.setFaq_id(faqJSONObject.optString("faq_id"));
                        faqItem.setQuestion(faqJSONObject.optString("question"));
                        faqItem.setAnswer(faqJSONObject.optString("answer"));
                        faqItem.setOwner_type(faqJSONObject.optString("owner_type"));
                        faqItem.setStarted_at(faqJSONObject.optString("started_at"));
                        faqItem.setEnded_at(faqJSONObject.optString("ended_at"));
                        item.getFaq().add(faqItem);
                    }
                }
                topicList.add(item);
            }
        }

        return topicList;
    }

    /**
     * Builds one FavoriteModel per element of products; addFavoritesToDB reuses this method and
     * copies every field into a Realm Favorite.
     */
    public static ArrayList<FavoriteModel> parseFavorites(JSONObject json) {
        JSONObject currentJSONObject;

        JSONArray jsonArray = json.optJSONArray("products");

        ArrayList<FavoriteModel> favoriteArrayList = new ArrayList<>();

        FavoriteModel favoriteItem;

        if(jsonArray != null) {
            for(int q = 0; q < jsonArray.length(); q++) {
                currentJSONObject = jsonArray.optJSONObject(q);
                favoriteItem = new FavoriteModel();
                favoriteItem.display_id = currentJSONObject.optString("display_id");
                favoriteItem.contract_id = currentJSONObject.optString("contract_id");
                favoriteItem.image = currentJSONObject.optString("image");
                favoriteItem.discount = currentJSONObject.optString("discount");
                favoriteItem.name = currentJSONObject.optString("name");
                favoriteItem.added_at = currentJSONObject.optString("added_at");
                favoriteItem.msrp = currentJSONObject.optInt("msrp");
                favoriteItem.total_bought = currentJSONObject.optInt("total_bought");
                favoriteItem.lowest_price = currentJSONObject.optInt("lowest_price");
                // is_buyable is read as a plain int, 0 when missing.
                favoriteItem.is_buyable = currentJSONObject.optInt("is_buyable");
                favoriteItem.collect_count = currentJSONObject.optString("collect_count");
                favoriteItem.category = currentJSONObject.optString("category");
                favoriteItem.rating_avg =  currentJSONObject.optString("rating_avg");
                favoriteItem.rating_count = currentJSONObject.optString("rating_count");
                favoriteItem.effect_box_link = currentJSONObject.optString("effect_box_link");
                // has_best_coupon and price_secret go through checkBoolIntFromObject (true or
                // "yes" becomes 1, integers pass through), and best_price and best_discount are -1
                // when absent.
                favoriteItem.has_best_coupon = checkBoolIntFromObject(currentJSONObject,"has_best_coupon");
                favoriteItem.best_price = checkIntFromObject(currentJSONObject,"best_price");
                favoriteItem.best_discount = checkIntFromObject(currentJSONObject,"best_discount");

                favoriteItem.price_secret = checkBoolIntFromObject(currentJSONObject,"price_secret");
                favoriteItem.is_adult = checkBooleanFromObject(currentJSONObject, "is_adult");

                favoriteItem.fallback_link = currentJSONObject.optString("fallback_link");

                favoriteArrayList.add(favoriteItem);
            }
        }
        return favoriteArrayList;

    }

    /**
     * Builds the home tab navigation entries from tab_navigation, keeping response order but
     * leaving out entries whose url starts with the product-link prefix.
     */
    public static ArrayList<Category> parseCategory(JSONObject json) {
        JSONObject currentJSONObject;

        JSONArray jsonArray = json.optJSONArray("tab_navigation");

        ArrayList<Category> itemList = new ArrayList<>();

        Category item;
        if(jsonArray != null) {
            for(int q = 0; q < jsonArray.length(); q++) {
                currentJSONObject = jsonArray.optJSONObject(q);
                item = new Category();
                // category_id is 0 when missing or not numeric.
                item.setCategory_id(currentJSONObject.optInt("category_id"));
                item.setType(currentJSONObject.optString("type"));
                item.setUrl(currentJSONObject.optString("url"));
                item.setName(currentJSONObject.optString("name"));
                item.setIcon(currentJSONObject.optString("icon"));
                item.setActive_from(currentJSONObject.optString("active_from"));
                item.setActive_to(currentJSONObject.optString("active_to"));
                item.setImg_web(currentJSONObject.optString("img_web"));
                item.setImg_mobile(currentJSONObject.optString("img_mobile"));
                /*
                * 不讓Pcone://product/{id} 映像在首頁TabNavigation
                * */
                if(!item.getUrl().startsWith("pcone://product/")) {
                    // Reached only for urls without the product-link prefix; a missing url is ""
                    // from optString and is therefore kept.
                    itemList.add(item);
                }
            }
        }

        return itemList;

    }

    /**
     * Parse HashMap of bottom navigation tab item.
     * */
    public static HashMap<Integer, KTBottomNavigationBarItem> parseBottomTabItemHashMap(JSONObject jsonObject) {
        // Builds a map from each tab's index to its item; a repeated index keeps the later tab,
        // and a missing index maps to 0.
        HashMap<Integer, KTBottomNavigationBarItem> bottomNavigationBarItemHashMap = new HashMap<>();

        JSONArray tabJSONArray = jsonObject.optJSONArray("tabs");
        XLog.Companion.i("parseBottomTabItemHashMap", "jsonArray="+tabJSONArray);

        JSONObject jsonObjectCurrent;
        KTBottomNavigationBarItem currentBNBItem;
        if(tabJSONArray != null) {
            for(int q = 0; q < tabJSONArray.length(); q++) {
                jsonObjectCurrent = tabJSONArray.optJSONObject(q);
                currentBNBItem = new KTBottomNavigationBarItem();
                currentBNBItem.setIndex(jsonObjectCurrent.optInt("index"));
                currentBNBItem.setName(jsonObjectCurrent.optString("name"));
                currentBNBItem.setLink(jsonObjectCurrent.optString("link"));

                // 取得並設置圖示
                jsonObject = jsonObjectCurrent.optJSONObject("icon");
                // The parameter variable is reused to hold the icon object; both icon urls stay at
                // their defaults when icon is absent or not an object.
                if(jsonObject != null) {
                    currentBNBItem.setIconSelect(jsonObject.optString("select"));
                    currentBNBItem.setIconUnselect(jsonObject.optString("unselect"));
                }
                // Logs each parsed tab at error level with all five of its values.
                Log.e(TAG,
                        "parseBottomTabItemHashMap: index=" + currentBNBItem.getIndex() + " ," +
                        "name=" + currentBNBItem.getName() + " ," +
                        "link=" + currentBNBItem.getLink() + " ," +
                        "iconSelect=" + currentBNBItem.getIconSelect() + " ," +
                        "iconUnselect=" + currentBNBItem.getIconUnselect()
                );

                // Keys are the server's index values, so callers look tabs up by index rather than
                // by position in the array.
                bottomNavigationBarItemHashMap.put(currentBNBItem.getIndex(), currentBNBItem);
            }
        }

        return bottomNavigationBarItemHashMap;
    }

    /**
     * Parse merchant customize category list
     * @param jsonObject json
     * @return an ArrayList of MerchantCustomizeCategoryItem
     * */
    public static ArrayList<KTMerchantCustomizeCategoryAdapter.MerchantCustomizeCategoryItem> parseMerchantCustomizeCategories(JSONObject jsonObject) {
        ArrayList<KTMerchantCustomizeCategoryAdapter.MerchantCustomizeCategoryItem> merchantCustomizeCategoryItemArrayList = new ArrayList<>();

        JSONArray jsonArray = jsonObject.optJSONArray("categories");
        JSONObject currentJSONObject;

        if(jsonArray != null) {
            for(int i = 0; i< jsonArray.length(); i++) {
                currentJSONObject = jsonArray.optJSONObject(i);
                // Each category contributes id, type, name and products_count (0 when missing), in
                // response order.
                merchantCustomizeCategoryItemArrayList.add(
                            new KTMerchantCustomizeCategoryAdapter.MerchantCustomizeCategoryItem(
                                        currentJSONObject.optString("id"),
                                        currentJSONObject.optString("type"),
                                        currentJSONObject.optString("name"),
                                        currentJSONObject.optInt("products_count")
                            )
                );
            }
        }

        return merchantCustomizeCategoryItemArrayList;
    }

    /**
     * Parse category banner
     * @param jsonObject json
     * @return CategoryBanner object
     * */
    public static CategoryBanner parseCategoryBanner(JSONObject jsonObject) {
        CategoryBanner categoryBanner = new CategoryBanner();
        // A null argument returns an empty CategoryBanner; each field is set only when its key
        // exists and otherwise keeps the CategoryBanner default.
        if(jsonObject != null) {
            if(jsonObject.has("img_web")) {
                categoryBanner.img_web = jsonObject.optString("img_web");
            }

            if(jsonObject.has("img_mobile")) {
                categoryBanner.img_mobile = jsonObject.optString("img_mobile");
            }

            // The app object carries action, action_value and image_url; an app value that is not
            // an object is ignored.
            if(jsonObject.has("app")) {
                JSONObject appJSONObject = jsonObject.optJSONObject("app");
                if(appJSONObject != null) {
                    categoryBanner.action = appJSONObject.optString("action");
                    categoryBanner.action_value = appJSONObject.optString("action_value");
                    categoryBanner.image_url = appJSONObject.optString("image_url");
                }
            }
        }
        return categoryBanner;
    }

    /**
     * Parse category menu from json which includes category menu array
     * @param jsonObject json
     * @return a Category tree
     * */
    public static ArrayList<CategoryMenu> parseCategoryMenu(JSONObject jsonObject) {
        // Delegates to the JSONArray overload with category_menu; a missing key passes null and
        // yields an empty list.
        return parseCategoryMenu(jsonObject.optJSONArray("category_menu"));
    }

    /**
     * Parse category menu from json which will be category menu array directly.
     * @param jsonArray json array includes category menu.
     * @return a Category tree
     * @note This method is overload
     * */
    public static ArrayList<CategoryMenu> parseCategoryMenu(JSONArray jsonArray) {
        CategoryMenu categoryMenu;
        JSONArray categoryMenuJsonArray;
        JSONObject menuObject, bannerObject;
        ArrayList<CategoryMenu> categoryMenuArrayList = new ArrayList<>();
        if(jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                menuObject = jsonArray.optJSONObject(i);
                categoryMenu = new CategoryMenu();
                categoryMenu.store_id = menuObject.optString("store_id");
                categoryMenu.id = menuObject.optInt("id");
                categoryMenu.name = menuObject.optString("name");
                categoryMenu.thumb = menuObject.optString("thumb");
                categoryMenu.type = menuObject.optString("type");
                // Nested entries under more are parsed by recursion into moreList, one call per
                // nesting level, and the raw array text is kept in moreString as well.
                if(menuObject.has("more")) {
                    categoryMenuJsonArray = menuObject.optJSONArray("more");
                    if(categoryMenuJsonArray != null) {
                        categoryMenu.moreString = categoryMenuJsonArray.toString();
                        categoryMenu.moreList = JsonParserUtil.parseCategoryMenu(categoryMenuJsonArray);
                    }
                }
                // Banner fields stay at their defaults when banner is missing or not an object.
                if(menuObject.has("banner")) {
                    bannerObject = menuObject.optJSONObject("banner");
                    if(bannerObject != null) {
                        categoryMenu.banner_action = bannerObject.optString("action");
                        categoryMenu.banner_action_value = bannerObject.optString("action_value");
                        categoryMenu.banner_image_url = bannerObject.optString("image_url");
                    }
                }

                categoryMenuArrayList.add(categoryMenu);
            }
        }

        return categoryMenuArrayList;
    }

    /**
     * Parse Brands
     * */
    public static ArrayList<KTBrands> parseBrands(JSONArray jsonArray) {
        ArrayList<KTBrands> brandsArrayList = new ArrayList<>();

        JSONObject jsonObject, logoJSONObject;
        KTBrands brands;

        if(jsonArray != null) {
            for(int q = 0; q < jsonArray.length(); q++) {
                jsonObject = jsonArray.optJSONObject(q);
                brands = new KTBrands();
                brands.setId(jsonObject.optString("id"));
                brands.setName(jsonObject.optString("name"));
                brands.setStoreId(jsonObject.optString("store_id"));
                brands.setProductsCount(jsonObject.optInt("products_count"));
                // logo holds small and square variants; both keep their defaults without a logo
                // object.
                if(jsonObject.has("logo")) {
                    logoJSONObject = jsonObject.optJSONObject("logo");
                    if(logoJSONObject != null) {
                        brands.setLogoSmall(logoJSONObject.optString("small"));
                        brands.setLogoSquare(logoJSONObject.optString("square"));
                    }
                }

                brandsArrayList.add(brands);
            }
        }
        return brandsArrayList;
    }

    public static ArrayList<Ticket> parseTicketList(JSONObject jsonObject) {
        ArrayList<Ticket> ticketArrayList = new ArrayList<>();

        JSONArray ticketJsonArray = jsonObject.optJSONArray("tickets");
        JSONObject currentJSONObject;
        Ticket currentTicket;

        // One Ticket per element of tickets with id, update time, title, status, the status_ch
        // text and the read flag as an int.
        if(ticketJsonArray != null) {
            for(int i = 0; i < ticketJsonArray.length(); i++) {
                currentJSONObject = ticketJsonArray.optJSONObject(i);
                currentTicket = new Ticket();

                currentTicket.setId(currentJSONObject.optString("id"));
                currentTicket.setUpdated_at(currentJSONObject.optString("updated_at"));
                currentTicket.setTitle(currentJSONObject.optString("title"));
                currentTicket.setStatus(currentJSONObject.optString("status"));
                currentTicket.setStatus_cht(currentJSONObject.optString("status_ch"));
                currentTicket.setRead(currentJSONObject.optInt("read"));
                ticketArrayList.add(currentTicket);
            }
        }
        return ticketArrayList;
    }

    /**
     * Collects a ticket detail response into one Ticket; ticket, order, faq and replies are
     * separate top-level keys, each optional.
     */
    public static Ticket parseTicketReplyList(JSONObject json) {
        Ticket ticket = new Ticket();

        JSONObject ticketJSONObject = json.optJSONObject("ticket");
        JSONArray imageJSONArray;
        JSONObject orderJSONObject, faqJSONObject, currentJSONObject, objectJSONObject;
        JSONArray repliesJSONArray;
        Reply reply;
        JSONArray imagesJSONArray;
        Images images;
        // Without a ticket object the ticket's own fields and image list are not set, while order,
        // faq and replies below are still read.
        if(ticketJSONObject != null) {
            ticket.setId(ticketJSONObject.optString("id"));
            ticket.setCreated_at(ticketJSONObject.optString("created_at"));
            ticket.setTitle(ticketJSONObject.optString("title"));
            ticket.setDescription(ticketJSONObject.optString("description"));
            ticket.setStatus(ticketJSONObject.optString("status"));
            ticket.setStatus_cht(ticketJSONObject.optString("status_ch"));
            ticket.setRead(ticketJSONObject.optInt("read"));

            imageJSONArray = ticketJSONObject.optJSONArray("images");
            // The image list is created before the loop, so a ticket without images holds an empty
            // list.
            ticket.setImagesArrayList(new ArrayList<>());

            if(imageJSONArray != null) {
                for(int i = 0; i < imageJSONArray.length(); i++) {
                    currentJSONObject = imageJSONArray.optJSONObject(i);
                    images = new Images();
                    images.imageLarge = currentJSONObject.optString("image_large");
                    images.imageSmall = currentJSONObject.optString("image_small");
                    images.id = currentJSONObject.optInt("id");
                    ticket.getImagesArrayList().add(images);
                }
            }
        }

        // Order fields come from a top-level order object, not from inside ticket.
        orderJSONObject = json.optJSONObject("order");
        if(orderJSONObject != null) {
            ticket.setOrder_id(orderJSONObject.optString("order_id"));
            ticket.setProduct_name(orderJSONObject.optString("product_name"));
            ticket.setProduct_image(orderJSONObject.optString("product_image"));
            ticket.setMerchant_title(orderJSONObject.optString("merchant_title"));
        }
        faqJSONObject = json.optJSONObject("faq");

        // A new FAQ object is set before the response is checked, so without faq its fields stay
        // at their defaults.
        ticket.setFaq(new Ticket.FAQ());
        if(faqJSONObject != null) {
            if(ticket.getFaq() != null) {
                ticket.getFaq().setFaq_id(faqJSONObject.optString("faq_id"));
                ticket.getFaq().setQuestion(faqJSONObject.optString("question"));
                ticket.getFaq().setAnswer(faqJSONObject.optString("answer"));
                ticket.getFaq().setOwner_type(faqJSONObject.optString("owner_type"));
                ticket.getFaq().setStarted_at(faqJSONObject.optString("started_at"));
                ticket.getFaq().setEnded_at(faqJSONObject.optString("ended_at"));
            }
        }


        repliesJSONArray = json.optJSONArray("replies");
        // Replies keep response order, and each reply gets a new image list before its images are
        // read.
        ticket.setRepliesArrayList(new ArrayList<>());
        if(repliesJSONArray != null) {
            for(int i = 0; i < repliesJSONArray.length(); i++) {
                currentJSONObject = repliesJSONArray.optJSONObject(i);
                reply = new Reply();
                reply.setReplied_at(currentJSONObject.optString("replied_at"));
                reply.setUsername(currentJSONObject.optString("username"));
                reply.setTicket_reply_id(currentJSONObject.optInt("ticket_reply_id"));
                reply.setReply(currentJSONObject.optString("reply"));
                reply.setImagesArrayList(new ArrayList<>());
                imagesJSONArray = currentJSONObject.optJSONArray("images");
                if(imagesJSONArray != null) {
                    for(int j = 0; j < imagesJSONArray.length(); j++) {
                        images = new Images();
                        objectJSONObject = imagesJSONArray.optJSONObject(j);
                        images.imageLarge = objectJSONObject.optString("image_large");
                        images.imageSmall = objectJSONObject.optString("image_small");
                        images.id = objectJSONObject.optInt("id");
                        reply.getImagesArrayList().add(images);
                    }
                }
                ticket.getRepliesArrayList().add(reply);
            }
        }

        return ticket;
    }


    /**
     * Parse product
     * */
    public static Product parseProduct(JSONObject jsonObject) {

        // Builds a Product from a product detail object in one pass; the sections are independent
        // except that is_adult must be read before the reviews, which copy it, and each review's
        // fields before its images.
        Product product = new Product();

        product.display_id = jsonObject.optString("display_id");
        product.contract_id = jsonObject.optString("contract_id");
        product.product_name = jsonObject.optString("product_name");
        product.product_description = jsonObject.optString("product_description");
        product.msrp = jsonObject.optInt("msrp");
        product.invoice_type = jsonObject.optString("invoice_type");
        product.lowest_price = jsonObject.optInt("lowest_price");
        product.coupon_code = jsonObject.optString("coupon_code");
        product.op_comment = jsonObject.optString("op_comment");
        product.coupon_discount = jsonObject.optString("coupon_discount");
        product.effect_box_link = jsonObject.optString("effect_box_link"); //特效

        product.is_highlight_deal = jsonObject.optBoolean("is_highlight_deal");
        product.highlight_deal_starttime = jsonObject.optString("highlight_deal_starttime");
        product.highlight_deal_endtime = jsonObject.optString("highlight_deal_endtime");

        // ticket_count is read twice: here into product_ticket_count with a default of 0, and
        // again further down into ticket_count.
        product.product_ticket_count = jsonObject.optInt("ticket_count", 0);

        product.total_bought = jsonObject.optInt("total_bought");
        product.is_happygo_useable = checkBooleanFromObject(jsonObject, "is_happygo_useable");

        // has_best_coupon as an int: 1 for true or the strings "1", "yes" and "true", an integer
        // as sent, 0 otherwise.
        product.has_best_coupon = checkBoolIntFromObject(jsonObject, "has_best_coupon");

        product.is_app_only = checkBooleanFromObject(jsonObject, "is_app_only");

        product.is_creditcard_only = checkBooleanFromObject(jsonObject, "is_creditcard_only");
        product.creditcard_enabled = checkBooleanFromObject(jsonObject, "creditcard_enabled");

        product.is_adult = checkBooleanFromObject(jsonObject, "is_adult");

        product.cannot_use_coupon = checkBooleanFromObject(jsonObject, "cannot_use_coupon");

        // best_price and best_humanize_discount are -1 when missing; best_discount is read as a
        // double, so "12.5" or 12.5 gives 12.5 and a missing key gives -1.0.
        product.best_price = checkIntFromObject(jsonObject, "best_price");
        product.best_discount = checkDoubleFromObject(jsonObject, "best_discount");

        product.best_humanize_discount = checkIntFromObject(jsonObject, "best_humanize_discount");

        product.best_discount_code = jsonObject.optString("best_discount_code");

        product.best_coupon_expired = jsonObject.optString("best_coupon_expired");

        product.is_kd_product = checkBooleanFromObject(jsonObject, "is_kd_product");
        // is_cashbackable is true unless the response says otherwise: a missing key, a Long or a
        // Double keep the default true, while any string other than "1", "yes" or "true" gives
        // false.
        product.is_cashbackable = checkBooleanFromObjectWithDefault(jsonObject, "is_cashbackable", true);

        product.order_count = checkIntFromObject(jsonObject, "order_count");

        // TimeUtil.isNewDailySaleStart decides which flag is read: when it reports true only
        // is_daily_sale comes from the response and is_limited_sale is forced false, otherwise the
        // reverse. Both default to false.
        if(TimeUtil.isNewDailySaleStart()) {
            product.is_limited_sale = false;
            product.is_daily_sale = jsonObject.optBoolean("is_daily_sale", false);
        } else {
            product.is_daily_sale = false;
            product.is_limited_sale = jsonObject.optBoolean("is_limited_sale", false);
        }

        // The daily_sale details are read only in the new daily-sale mode and only when daily_sale
        // is an object; otherwise those fields keep their Product defaults.
        if(jsonObject.has("daily_sale")) {
            if(TimeUtil.isNewDailySaleStart()) {
                JSONObject currentJSONObject = jsonObject.optJSONObject("daily_sale");
                if (currentJSONObject != null) {
                    product.daily_sale_starttime = currentJSONObject.optString("starttime");
                    product.daily_sale_endtime = currentJSONObject.optString("endtime");
                    product.daily_sale_status = currentJSONObject.optString("status");
                    product.daily_sale_quantity = currentJSONObject.optInt("quantity", 0);
                    product.daily_sale_price_secret = checkBoolIntFromObject(currentJSONObject, "price_secret");
                    product.daily_sale_quantity_sold = currentJSONObject.optInt("quantity_sold", 0);
                    product.daily_sale_meter_bar_value = currentJSONObject.optInt("meter_bar_value", 0);
                    product.daily_sale_is_limited = checkBooleanFromObject(currentJSONObject, "is_limited");
                    product.daily_sale_contract_quantity = currentJSONObject.optInt("contract_quantity", 0);
                    product.daily_sale_selling_status = currentJSONObject.optString("selling_status");
                }
            }
        }

        // countdown is stored unparsed as the JSONObject itself, null when missing or not an
        // object.
        product.countdownJSONObject = jsonObject.optJSONObject("countdown");

        // tagsArrayList is created before the key is checked, so it is empty rather than null
        // without tags; the later lists follow the same pattern except cvsShippingArrayList, which
        // is created only when merchant is an object.
        product.tagsArrayList = new ArrayList<>();
        if(jsonObject.has("tags")) {
            JSONArray jsonArray = jsonObject.optJSONArray("tags");
            JSONObject currentJSONObject;
            if(jsonArray != null) {
                Tags tags;
                for (int i = 0; i < jsonArray.length(); i++) {
                    currentJSONObject = jsonArray.optJSONObject(i);
                    tags = new Tags();
                    tags.setName(currentJSONObject.optString("name"));
                    product.tagsArrayList.add(tags);
                }
            }
        }

        // Merchant fields come from the nested merchant object; products_count and reviews_count
        // default to 0.
        JSONObject merchantObject = jsonObject.optJSONObject("merchant");
        JSONArray jsonArray;
        if(merchantObject != null) {
            product.merchant_id = merchantObject.optString("id");
            product.store_name = merchantObject.optString("store_name");
            product.products_count = merchantObject.optInt("products_count", 0);
            product.merchant_reviews_count = merchantObject.optInt("reviews_count", 0);
            product.logo = merchantObject.optString("logo");
            product.merchant_rating = merchantObject.optString("rating");
            product.shipping_days = merchantObject.optString("shipping_days");
            product.ticket_reply_rate = merchantObject.optString("ticket_reply_rate");

            product.cvsShippingArrayList = new ArrayList<>();
            if(merchantObject.has("cvs_shipping_methods")) {
                jsonArray = merchantObject.optJSONArray("cvs_shipping_methods");
                // cvs_shipping_methods is an array of strings; the null check in the loop
                // condition ends the loop at once when the value is not an array.
                for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                    product.cvsShippingArrayList.add(jsonArray.optString(i));
                }
            }
        }

        // One Packages per element, with pkg holding the package key; best_price, best_discount
        // and best_discount_price are -1 when missing and cvs_max defaults to 0.
        jsonArray = jsonObject.optJSONArray("packages");
        product.packagesArrayList = new ArrayList<>();
        if(jsonArray != null) {
            JSONObject currentJSONObject;
            Packages packages;
            for (int i = 0; i < jsonArray.length(); i++) {
                currentJSONObject = jsonArray.optJSONObject(i);
                packages = new Packages();
                packages.package_id = currentJSONObject.optInt("package_id");
                packages.pkg = currentJSONObject.optInt("package");
                packages.price = currentJSONObject.optInt("price");
                packages.discount = currentJSONObject.optString("discount");
                packages.discount_price = currentJSONObject.optInt("discount_price");
                packages.dollars_saved = currentJSONObject.optInt("dollars_saved");
                packages.total_sold = currentJSONObject.optInt("total_sold");
                packages.cvs_max = currentJSONObject.optInt("cvs_max", 0);
                packages.best_price = checkIntFromObject(currentJSONObject,"best_price");
                packages.best_discount = checkIntFromObject(currentJSONObject,"best_discount");
                packages.best_discount_price= checkIntFromObject(currentJSONObject,"best_discount_price");

                product.packagesArrayList.add(packages);
            }
        }

        product.lowest_discount = jsonObject.optString("lowest_discount");

        // Volumes fill two parallel lists with the same content, index for index:
        // KTVolumesArrayList and volumesArrayList of the older Volumes type.
        product.KTVolumesArrayList = new ArrayList<>();
        product.volumesArrayList = new ArrayList<>();

        KTVolumes volumes;
        jsonArray = jsonObject.optJSONArray("volumes");
        if(jsonArray != null) {
            JSONObject currentJSONObject;
            for (int i = 0; i < jsonArray.length(); i++) {
                currentJSONObject = jsonArray.optJSONObject(i);
                volumes = new KTVolumes();
                // Either key spelling is accepted: volume_id wins over id and volume_remaining
                // over remaining; with neither, the KTVolumes default stays.
                if(
                        currentJSONObject.has("volume_id")
                ) {
                    volumes.setVolumeId(currentJSONObject.optInt("volume_id"));
                } else if(
                        currentJSONObject.has("id")
                ) {
                    volumes.setVolumeId(currentJSONObject.optInt("id"));
                }

                volumes.setOption(currentJSONObject.optString("option"));

                if(currentJSONObject.has("volume_remaining")) {
                    volumes.setVolumeRemaining(currentJSONObject.optInt("volume_remaining"));
                } else if(currentJSONObject.has("remaining")) {
                    volumes.setVolumeRemaining(currentJSONObject.optInt("remaining"));
                }

                product.KTVolumesArrayList.add(volumes);

                // The older screens read the same options as Volumes.
                Volumes olderVolumes = new Volumes();
                // The Volumes entry copies the already resolved KTVolumes values, so both lists
                // agree whichever key spelling the response used.
                olderVolumes.volume_id = volumes.getVolumeId();
                olderVolumes.option = volumes.getOption();
                olderVolumes.volume_remaining = volumes.getVolumeRemaining();
                product.volumesArrayList.add(olderVolumes);
            }
        }

        product.total_remaining = jsonObject.optInt("total_remaining");
        product.collect_count = jsonObject.optInt("collect_count");
        product.ticket_count = jsonObject.optInt("ticket_count");
        product.sold_count = jsonObject.optInt("sold_count");

        product.main_image_url_small = jsonObject.optString("main_image_url_small");
        product.main_image_url_large = jsonObject.optString("main_image_url_large");

        product.rating_avg = jsonObject.optString("rating_avg");
        product.rating_count = jsonObject.optString("rating_count");

        JSONObject currentJSONObject;
        SubImages subImages;
        product.subImagesArrayList = new ArrayList<>();
        // Sub images keep response order, each with a small and a large url; a missing or
        // non-array sub_images leaves the list empty.
        if(jsonObject.has("sub_images")) {
            jsonArray = jsonObject.optJSONArray("sub_images");
            if(jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    currentJSONObject = jsonArray.optJSONObject(i);
                    subImages = new SubImages();
                    subImages.setImage_url_small(currentJSONObject.optString("image_url_small"));
                    subImages.setImage_url_large(currentJSONObject.optString("image_url_large"));
                    product.subImagesArrayList.add(subImages);
                }
            }
        }

        // Each review is read with its images; review ids are longs, 0 when missing.
        product.reviewsArrayList = new ArrayList<>();
        if(jsonObject.has("reviews")) {
            JSONArray objectJSONArray = jsonObject.optJSONArray("reviews");
            if(objectJSONArray != null) {
                Reviews obj;
                ReviewImages imgObj;
                JSONObject objectJSONObject;
                JSONArray jsonArrayImages;
                for (int i = 0; i<objectJSONArray.length(); i++) {
                    currentJSONObject = objectJSONArray.optJSONObject(i);
                    obj = new Reviews();

                    obj.setId(currentJSONObject.optLong("id"));
                    obj.setUsername(currentJSONObject.optString("username"));
                    obj.setUser_img(currentJSONObject.optString("user_img"));
                    obj.setRating(currentJSONObject.optString("rating"));
                    obj.setComment(currentJSONObject.optString("comment"));
                    obj.setTime(currentJSONObject.optString("time"));
                    obj.setVolume_name(currentJSONObject.optString("volume_name"));
                    obj.setLikes_count(currentJSONObject.optInt("likes_count"));

                    obj.setProduct_is_adult(checkBooleanFromObject(currentJSONObject,"is_adult"));
                    // A review of an adult product is marked adult even when the review itself is
                    // not, e.g. product is_adult true with the review's is_adult missing gives
                    // true.
                    if(product.is_adult && !obj.getProduct_is_adult()){
                        obj.setProduct_is_adult(true);
                    }

                    obj.setImages(new ArrayList<>());
                    // Images are read after the review's own fields are set because each image
                    // copies them; without an images key the review's list stays empty.
                    if(currentJSONObject.has("images")) {
                        jsonArrayImages = currentJSONObject.optJSONArray("images");
                        for (int j = 0; j < jsonArrayImages.length(); j++) {
                            objectJSONObject = jsonArrayImages.optJSONObject(j);
                            imgObj = new ReviewImages();
                            imgObj.id = objectJSONObject.optInt("id");
                            imgObj.image_small = objectJSONObject.optString("image_small");
                            imgObj.image_large = objectJSONObject.optString("image_large");

                            //將每一張圖使用外部已解析好的資料處理一次
                            imgObj.comment = obj.getComment();
                            imgObj.review_id = obj.getId();
                            imgObj.username = obj.getUsername();
                            imgObj.user_img = obj.getUser_img();
                            imgObj.rating = obj.getRating();
                            imgObj.product_is_adult = obj.getProduct_is_adult();
                            imgObj.likes_count = obj.getLikes_count();
                            imgObj.is_like = obj.is_like();

                            obj.getImages().add(imgObj);
                        }
                    }

                    product.reviewsArrayList.add(obj);
                }
            }
        }

        // breadcrumbs keeps the whole array as text, and category becomes the name of the last
        // element of the first inner array, e.g. [[{"name":"Home"},{"name":"Shoes"}]] gives
        // "Shoes". An empty array leaves breadcrumbs "" and category unchanged.
        if(jsonObject.has("breadcrumbs")) {
            product.breadcrumbs = "";
            jsonArray = jsonObject.optJSONArray("breadcrumbs");
            if(jsonArray != null && jsonArray.length() > 0) {
                product.breadcrumbs = jsonArray.toString();
                JSONArray contentJa = jsonArray.optJSONArray(0);
                if(contentJa != null && contentJa.length() > 0) {
                    JSONObject contentJson = contentJa.optJSONObject(contentJa.length() - 1);
                    product.category = contentJson.optString("name");
                }
            }
        }

        product.preorder_ended_at = jsonObject.optString("preorder_ended_at");

        // The shipping window and item notes come from the shipping object; min_days and max_days
        // default to 1.
        if(jsonObject.has("shipping")) {
            currentJSONObject = jsonObject.optJSONObject("shipping");
            product.shipping_type = currentJSONObject.optString("type");
            product.ship_started_at = currentJSONObject.optString("started_at");
            product.ship_ended_at = currentJSONObject.optString("ended_at");
            product.min_days = currentJSONObject.optInt("min_days", 1);
            product.max_days = currentJSONObject.optInt("max_days", 1);
            // 物件配送資訊
            product.shipping_size = currentJSONObject.optString("size");
            product.shipping_material = currentJSONObject.optString("material");
            product.shipping_notice = currentJSONObject.optString("shipping_notice");
            product.shipping_warranty = currentJSONObject.optString("warranty");
            product.shipping_recycle = currentJSONObject.optString("recycle");
            // Product.parseShippingInfo reads the detailed information from the whole shipping
            // object, only when information is present.
            if(currentJSONObject.has("information")) {
                product.parseShippingInfo(currentJSONObject);
            }
        }

        product.couponDiscountArrayList = new ArrayList<>();
        // coupon_discount_text and youtube_id are arrays of strings copied in order as sent.
        if(jsonObject.has("coupon_discount_text")) {
            jsonArray = jsonObject.optJSONArray("coupon_discount_text");
            if(jsonArray != null) {
                String string;
                for (int j = 0; j < jsonArray.length(); j++) {
                    string = jsonArray.optString(j);
                    product.couponDiscountArrayList.add(string);
                }
            }
        }

        product.youTubeIdArrayList  = new ArrayList<>();
        if(jsonObject.has("youtube_id")) {
            jsonArray = jsonObject.optJSONArray("youtube_id");
            if(jsonArray != null) {
                String string;
                for (int j = 0; j < jsonArray.length(); j++) {
                    string = jsonArray.optString(j);
                    product.youTubeIdArrayList.add(string);
                }
            }
        }

        // One KTProductCoupon per element; daily_sale is normalised to 1 or 0, or kept as the
        // integer sent.
        product.couponArrayList = new ArrayList<>();
        if(jsonObject.has("coupons")) {
            jsonArray = jsonObject.optJSONArray("coupons");
            if(jsonArray != null) {
                JSONObject object;
                KTProductCoupon coupon;
                for (int j = 0; j < jsonArray.length(); j++) {
                    object = jsonArray.optJSONObject(j);
                    coupon = new KTProductCoupon();
                    coupon.setType(object.optString("type"));
                    coupon.setValue(object.optString("value"));
                    coupon.setDesc(object.optString("desc"));
                    coupon.setCode(object.optString("code"));
                    coupon.setDevice(object.optString("device"));
                    coupon.setExpireDate(object.optString("expire_date"));
                    coupon.setDailySale(checkBoolIntFromObject(object,"daily_sale"));
                    product.couponArrayList.add(coupon);
                }
            }
        }

        // meta supplies the share message and the description; both keep their defaults when meta
        // is not an object.
        if(jsonObject.has("meta")) {
            currentJSONObject = jsonObject.optJSONObject("meta");
            if(currentJSONObject != null) {
                product.meta_app_share_message = currentJSONObject.optString("app_share_message");
                product.meta_description = currentJSONObject.optString("description");
            }
        }

        return product;

    }

    /**
     * Parse KT Order from JSONObject.
     * @return KTOrder
     * */
    public static KTOrder parseOrder(JSONObject jsonObject) {

        // Reads a full order object into a KTOrder: flat fields first, then the nested cvs,
        // volume, review, notice, working-day, shipping, coupon, merchant and product sections.
        KTOrder order = new KTOrder();

        order.setDisplayId(jsonObject.optString("display_id")); // 凭证编号
        order.setContractId(jsonObject.optString("contract_id")); // 契约编号
        order.setContractStatus(jsonObject.optString("contract_status")); // 契约状态
        order.setMerchantTitle(jsonObject.optString("merchant_title")); //商家名称
        order.setProductName(jsonObject.optString("product_name")); // 商品名称
        order.setProductImage(jsonObject.optString("product_image")); // 商品图片 url
        order.setProductId(jsonObject.optString("product_id")); // 商品 id

        // package, package_num and package_price are ints, 0 when missing.
        order.setPkg(jsonObject.optInt("package")); // 套餐数量
        order.setPkgNum(jsonObject.optInt("package_num")); // 购买组数
        order.setPkgPrice(jsonObject.optInt("package_price")); // 套餐价格

        order.setOrderDate(jsonObject.optString("order_date")); // 下单时间
        order.setOrderTime(jsonObject.optString("order_time")); // 下单时间

        order.setPaidAt(jsonObject.optString("paid_at")); // 付款时间
        order.setShippedAt(jsonObject.optString("shipped_at")); // 出货时间
        order.setApplyRefundAt(jsonObject.optString("apply_refund_at")); // 申请退款时间
        order.setRefundedAt(jsonObject.optString("refunded_at")); // 退款成功时间
        order.setRefundCanceledAt(jsonObject.optString("refund_canceled_at")); // 取消退款时间

        order.setExpectedShippingAt(jsonObject.optString("expected_shipping_at")); // 预计出货日期
        order.setRefundErrorMessage(jsonObject.optString("refund_error_message")); // 退款的错误讯息
        order.setExpectedReceivedAt(jsonObject.optString("expected_received_at")); // 预计到货时间

        order.setExpShippingTime(jsonObject.optString("exp_shipping_time"));
        order.setExpShippingNote(jsonObject.optString("exp_shipping_note"));

        // final_amount and the other amounts are ints; a missing amount is 0.
        order.setFinalAmount(jsonObject.optInt("final_amount"));

        order.setReceiverName(jsonObject.optString("receiver_name")); // 收件人名
        order.setReceiverAddress(jsonObject.optString("receiver_address")); // 收件人地址
        order.setReceiverPhone(jsonObject.optString("receiver_phone")); // 收件人电话

        order.setBuyerAddCity(jsonObject.optInt("buyer_add_city")); // 买家地址所属城市
        order.setBuyerAddDistrict(jsonObject.optInt("buyer_add_district")); // 买家地址所属地区
        order.setBuyerAddStreet(jsonObject.optString("buyer_add_street"));
        order.setBuyerAddress(jsonObject.optString("buyer_address"));

        order.setInvoice(jsonObject.optInt("invoice"));
        order.setStatus(jsonObject.optString("status")); // 订单状态
        order.setStatusCht(jsonObject.optString("status_ch")); // 订单状态中文

        // 付款资讯
        order.setPaymentMethod(jsonObject.optString("payment_method")); // 付款方式
        order.setPaymentTitle(jsonObject.optString("payment_title"));
        order.setPaymentCode(jsonObject.optString("payment_code")); // 付款代码
        order.setPaymentDeadline(jsonObject.optString("payment_deadline"));
        order.setPaymentBankCode(jsonObject.optString("payment_bankcode")); // 转账银行代码
        order.setPaymentBankTitle(jsonObject.optString("payment_banktitle"));
        order.setPaymentBankAccount(jsonObject.optString("payment_bankaccount"));
        order.setPaymentUrl(jsonObject.optString("payment_url")); // 付款网址
        order.setPaymentUrlTitle(jsonObject.optString("payment_url_title"));
        order.setPaymentFee(jsonObject.optInt("payment_fee")); // 付款手续费

        order.setInvoiceVat(jsonObject.optString("invoice_vat"));
        order.setInvoiceTitle(jsonObject.optString("invoice_title"));
        order.setFaqCount(jsonObject.optInt("faq_count")); // 相關問題的FAQ 數量

        order.setShippingMethod(jsonObject.optString("shipping_method")); // 物流方式
        order.setShippingId(jsonObject.optString("shipping_id"));
        order.setShippingUrl(jsonObject.optString("shipping_url"));

        order.setDollarsSaved(jsonObject.optInt("dollars_saved")); // 省下金额

        order.setInvoiceType(jsonObject.optInt("invoice_type")); //發票類型

        order.setDiscountAmount(jsonObject.optInt("discount_amount"));

        //待評論 已評論
        order.setReviewStatus(jsonObject.optString("review_status"));

        //此訂單是否為超取
        order.setCvsShipping(jsonObject.optBoolean("is_cvs_shipping"));

        order.setCartDiscountAmount(jsonObject.optInt("cart_discount_amount"));

        //超取資訊
        JSONObject currentJSONObject = jsonObject.optJSONObject("cvs_shipping_data");
        // cvs_shipping_data is optional; without it the cvs fields keep their KTOrder defaults.
        if(currentJSONObject != null) {
            order.setCvsName(currentJSONObject.optString("name"));
            order.setCvsAdd(currentJSONObject.optString("address"));
            order.setCvsShippingPartner(currentJSONObject.optString("partner"));
            order.setCvsShippingPartnerTitle(currentJSONObject.optString("partner_title"));
            order.setCvsReceivedAt(currentJSONObject.optString("received_at"));
            order.setCvsPickupDeadline(currentJSONObject.optString("pickup_deadline_at"));
            order.setCvsPickupAt(currentJSONObject.optString("pickup_at"));
            order.setCvsReturnedAt(currentJSONObject.optString("returned_at"));
        }

        //訂單出貨
        order.setVolumeArrayList(new ArrayList<>());
        // Each order volume keeps only option and quantity; volume ids and remaining counts are
        // not read here.
        JSONArray jsonArray = jsonObject.optJSONArray("volumes");
        KTVolumes volumes;
        if(jsonArray != null) {
            for(int i = 0; i < jsonArray.length(); i++) {
                currentJSONObject = jsonArray.optJSONObject(i);
                volumes = new KTVolumes();
                volumes.setOption(currentJSONObject.optString("option"));
                volumes.setVolumeQuantity(currentJSONObject.optInt("quantity"));
                order.getVolumeArrayList().add(volumes);
            }
        }

        // review_array is a list of strings, and the empty list is set first, so an order without
        // the key holds an empty list.
        order.setReviewArray(new ArrayList<>());
        if(jsonObject.has("review_array")) {
            jsonArray = jsonObject.optJSONArray("review_array");
            if(jsonArray != null && jsonArray.length() > 0) {
                String reviewString;
                for (int i = 0; i < jsonArray.length(); i++) {
                    reviewString = jsonArray.optString(i);
                    order.getReviewArray().add(reviewString);
                }
            }
        }

        // amount_notices elements are objects; only each one's body text is kept, in order.
        order.setAmountNotices(new ArrayList<>());
        if(jsonObject.has("amount_notices")) {
            jsonArray = jsonObject.optJSONArray("amount_notices");
            if(jsonArray != null && jsonArray.length() > 0) {
                String bodyString;
                for (int i = 0; i < jsonArray.length(); i++) {
                    bodyString = jsonArray.optJSONObject(i).optString("body");
                    order.getAmountNotices().add(bodyString);
                }
            }
        }

        // workingdays supplies the shipping, delivery and refund day texts.
        if(jsonObject.has("workingdays")) {
            currentJSONObject = jsonObject.optJSONObject("workingdays");
            order.setShipping(currentJSONObject.optString("shipping"));
            order.setDelivery(currentJSONObject.optString("delivery"));
            order.setRefund(currentJSONObject.optString("refund"));
        }

        // The shipping object adds contact and error times and notes; min_days and max_days
        // default to 1, as in parseProduct.
        if(jsonObject.has("shipping")) {
            currentJSONObject = jsonObject.optJSONObject("shipping");

            order.setShippingType(currentJSONObject.optString("type"));
            order.setShipStartedAt(currentJSONObject.optString("started_at"));
            order.setShipEndedAt(currentJSONObject.optString("ended_at"));

            //出貨狀態
            order.setShippingContactDeadline(currentJSONObject.optString("contact_deadline"));
            order.setShippingCustomizedText(currentJSONObject.optString("customized_text"));
            order.setShippingContactAt(currentJSONObject.optString("contacted_at"));
            order.setShippingContactErrorTime(currentJSONObject.optString("contact_error_time"));
            order.setShippingErrorTime(currentJSONObject.optString("ship_error_time"));
            order.setShippingMerchantNote(currentJSONObject.optString("merchant_note"));
            order.setShippingPconeNote(currentJSONObject.optString("pcone_note"));

            order.setMinDays(currentJSONObject.optInt("min_days", 1));
            order.setMaxDays(currentJSONObject.optInt("max_days", 1));
        }

        // Each applied coupon keeps its title and discount_amount.
        order.setCoupons(new ArrayList<>());
        if(jsonObject.has("coupons")) {
            jsonArray = jsonObject.optJSONArray("coupons");
            if(jsonArray != null && jsonArray.length()>0) {
                for(int i = 0; i < jsonArray.length(); i++) {
                    OrderCoupon orderCoupon = new OrderCoupon();
                    currentJSONObject = jsonArray.optJSONObject(i);
                    orderCoupon.setTitle(currentJSONObject.optString("title"));
                    orderCoupon.setDiscountAmount(currentJSONObject.optInt("discount_amount"));
                    order.getCoupons().add(orderCoupon);
                }
            }
        }

        // The merchant section adds name, display id and logo, and no_partial_refund through
        // checkBooleanFromObject.
        if(jsonObject.has("merchant")) {
            currentJSONObject = jsonObject.optJSONObject("merchant");
            if(currentJSONObject != null) {
                order.setMerchantName(currentJSONObject.optString("name"));
                order.setMerchantDisplayId(currentJSONObject.optString("display_id"));
                order.setMerchantLogo(currentJSONObject.optString("logo"));
                order.setNoPartialRefund(checkBooleanFromObject(currentJSONObject, "no_partial_refund"));
            }
        }

        // These five top-level values are set only when present, so a missing key leaves the
        // KTOrder default instead of 0 or "".
        if(jsonObject.has("origin_shipping_amount")) {
            order.setOriginShippingAmount(jsonObject.optInt("origin_shipping_amount"));
        }

        if(jsonObject.has("shipping_amount")) {
            order.setShippingAmount(jsonObject.optInt("shipping_amount"));
        }

        if(jsonObject.has("shipping_name")) {
            order.setShippingName(jsonObject.optString("shipping_name"));
        }

        if(jsonObject.has("free_threshold")) {
            order.setFreeThreshold(jsonObject.optInt("free_threshold"));
        }

        if(jsonObject.has("products_count")) {
            order.setProductsCount(jsonObject.optInt("products_count"));
        }

        order.setProducts(new ArrayList<>());
        if(jsonObject.has("products")) {
            jsonArray = jsonObject.optJSONArray("products");
            if(jsonArray != null && jsonArray.length()>0) {
                for(int i = 0; i < jsonArray.length(); i++) {
                    // KTOrderProduct reads each product element through its own constructor.
                    KTOrderProduct ktOrderProduct = new KTOrderProduct(jsonArray.optJSONObject(i));
                    order.getProducts().add(ktOrderProduct);
                }
            }
        }

        // review_deadline is set only when the key exists.
        if(jsonObject.has("review_deadline")) {
            order.setReviewDeadline(jsonObject.optString("review_deadline"));
        }


        return order;
    }

    /**
     * Parse Merchant-Review, it will parse to Reviews directly
     * */
    public static ArrayList<Reviews> parseMerchantReview(JSONObject jsonObject) {
        // Reads the reviews array into Reviews; each element may carry user and product data
        // either flat or nested, and the nested objects win.
        ArrayList<Reviews> reviewsArrayList = new ArrayList<>();

        if(jsonObject.has("reviews")) {
            JSONArray objectJSONArray = jsonObject.optJSONArray("reviews");
            if(objectJSONArray != null) {
                Reviews obj;
                ReviewImages imgObj;
                JSONObject currentJSONObject, objectJSONObject, userJSONObject, productJSONObject;
                JSONArray jsonArrayImages;
                for (int i = 0; i<objectJSONArray.length(); i++) {
                    currentJSONObject = objectJSONArray.optJSONObject(i);
                    obj = new Reviews();

                    obj.setId(currentJSONObject.optLong("id"));
                    obj.setUsername(currentJSONObject.optString("username"));
                    obj.setUser_img(currentJSONObject.optString("user_img"));

                    // 使用者物件
                    if (currentJSONObject.has("user")) {
                        // A nested user object overrides the flat username and user_img read just
                        // above, even when its values are missing and become "".
                        userJSONObject = currentJSONObject.optJSONObject("user");
                        if (userJSONObject != null) {
                            obj.setUsername(userJSONObject.optString("username"));
                            obj.setUser_img(userJSONObject.optString("user_img"));
                        }
                    }

                    obj.setRating(currentJSONObject.optString("rating"));
                    obj.setComment(currentJSONObject.optString("comment"));
                    obj.setTime(currentJSONObject.optString("time"));
                    obj.setVolume_name(currentJSONObject.optString("volume_name"));
                    obj.setProduct_id(currentJSONObject.optString("product_id"));
                    obj.setProduct_image(currentJSONObject.optString("product_image"));
                    obj.setProduct_name(currentJSONObject.optString("product_name"));
                    obj.setLikes_count(currentJSONObject.optInt("likes_count"));

                    // The adult flag is first read from the review and then replaced by the nested
                    // product's is_adult when product is an object.
                    obj.setProduct_is_adult(checkBooleanFromObject(currentJSONObject,"is_adult"));

                    // 產品物件
                    if (currentJSONObject.has("product")) {
                        productJSONObject = currentJSONObject.optJSONObject("product");
                        if (productJSONObject != null) {
                            obj.setProduct_id(productJSONObject.optString("id"));
                            obj.setProduct_image(productJSONObject.optString("image"));
                            obj.setProduct_name(productJSONObject.optString("name"));

                        obj.setProduct_is_adult(checkBooleanFromObject(productJSONObject,"is_adult"));
                        }
                    }

                    // Images are built after every review field is final, so each one copies the
                    // overridden user and product values.
                    obj.setImages(new ArrayList<>());
                    if(currentJSONObject.has("images")) {
                        jsonArrayImages = currentJSONObject.optJSONArray("images");
                        if (jsonArrayImages != null) {
                            for (int j = 0; j < jsonArrayImages.length(); j++) {
                                objectJSONObject = jsonArrayImages.optJSONObject(j);
                                imgObj = new ReviewImages();
                                imgObj.id = objectJSONObject.optInt("id");
                                imgObj.image_small = objectJSONObject.optString("image_small");
                                imgObj.image_large = objectJSONObject.optString("image_large");

                                //將每一張圖使用外部已解析好的資料處理一次
                                imgObj.comment = obj.getComment();
                                imgObj.review_id = obj.getId();
                                imgObj.username = obj.getUsername();
                                imgObj.user_img = obj.getUser_img();
                                imgObj.rating = obj.getRating();
                                imgObj.product_is_adult = obj.getProduct_is_adult();
                                imgObj.likes_count = obj.getLikes_count();
                                imgObj.is_like = obj.is_like();

                                obj.getImages().add(imgObj);
                            }
                        }
                    }

                    reviewsArrayList.add(obj);
                }
            }
        }

        return reviewsArrayList;
    }

    /**
     * Parse Product-Review: the same reviews array as a merchant's
     * */
    public static ArrayList<Reviews> parseProductReview(JSONObject jsonObject) {
        // Product reviews share the merchant review format, so the same rules apply, including the
        // nested user and product overrides.
        return parseMerchantReview(jsonObject);
    }

    /**
     * Parse Star Stores
     * */
    public static ArrayList<com.fensavel.pinecone.model.KTStarStore> parseStarStore(JSONObject json) {
        // Each store in stores gets its id, name, slogan and logo, and each element of its
        // products array becomes a KTStarStoreProducts appended to the list getProducts returns.
        ArrayList<com.fensavel.pinecone.model.KTStarStore> storeList = new ArrayList<>();
        JSONArray jsonArray = json.optJSONArray("stores");
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                com.fensavel.pinecone.model.KTStarStore store = new com.fensavel.pinecone.model.KTStarStore();
                store.setId(jsonObject.optString("id"));
                store.setName(jsonObject.optString("name"));
                store.setSlogan(jsonObject.optString("slogan"));
                store.setLogo(jsonObject.optString("logo"));
                JSONArray productArray = jsonObject.optJSONArray("products");
                if (productArray != null) {
                    for (int j = 0; j < productArray.length(); j++) {
                        JSONObject productObject = productArray.optJSONObject(j);
                        com.fensavel.pinecone.model.KTStarStoreProducts product = new com.fensavel.pinecone.model.KTStarStoreProducts();
                        product.setDisplayId(productObject.optString("display_id"));
                        product.setThumbnail(productObject.optString("thumbnail"));
                        product.setEffectBoxLink(productObject.optString("effect_box_link"));
                        store.getProducts().add(product);
                    }
                }
                storeList.add(store);
            }
        }
        return storeList;
    }

    /**
     * Parse Daily-Sale product list
     * */
    public static ArrayList<com.fensavel.pinecone.model.DailySaleProductList> parseDailySaleProductList(JSONObject json) {
        ArrayList<com.fensavel.pinecone.model.DailySaleProductList> productList = new ArrayList<>();
        JSONArray jsonArray = json.optJSONArray("products");
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                com.fensavel.pinecone.model.DailySaleProductList product = new com.fensavel.pinecone.model.DailySaleProductList();
                // Prices arrive as strings here (lowest_price, msrp), unlike ProductList, where
                // they are ints.
                product.display_id = jsonObject.optString("display_id");
                product.sale_title = jsonObject.optString("sale_title");
                product.thumbnail = jsonObject.optString("thumbnail");
                product.daily_sale_status = jsonObject.optString("daily_sale_status");
                product.daily_sale_starttime = jsonObject.optString("daily_sale_starttime");
                product.daily_sale_endtime = jsonObject.optString("daily_sale_endtime");
                product.lowest_price = jsonObject.optString("lowest_price");
                product.selling_status = jsonObject.optString("selling_status");
                product.coupon_text = jsonObject.optString("coupon_text");
                product.msrp = jsonObject.optString("msrp");
                product.contract_quantity = jsonObject.optInt("contract_quantity");
                product.quantity_sold = jsonObject.optInt("quantity_sold");
                product.daily_sale_quantity_sold = jsonObject.optInt("daily_sale_quantity_sold");
                product.daily_sale_quantity = jsonObject.optInt("daily_sale_quantity");
                // daily_sale_price_secret is a plain int, 0 when missing.
                product.daily_sale_price_secret = jsonObject.optInt("daily_sale_price_secret");
                product.daily_sale_meter_bar_value = jsonObject.optInt("daily_sale_meter_bar_value");
                product.is_limited = checkBooleanFromObject(jsonObject, "is_limited");
                product.is_adult = checkBooleanFromObject(jsonObject, "is_adult");
                productList.add(product);
            }
        }
        return productList;
    }

    /**
     * Parse Happy Go discount points of a product
     * */
    public static com.fensavel.pinecone.model.HGProduct parseHGProduct(JSONObject json) {
        // Returns null rather than an empty object when results is missing or not an object.
        JSONObject jsonObject = json.optJSONObject("results");
        if (jsonObject == null) return null;
        com.fensavel.pinecone.model.HGProduct product = new com.fensavel.pinecone.model.HGProduct();
        // All seven point and amount figures are ints, 0 when missing.
        product.happygo_point_unit = jsonObject.optInt("happygo_point_unit");
        product.happygo_amount_unit = jsonObject.optInt("happygo_amount_unit");
        product.user_happygo_point = jsonObject.optInt("user_happygo_point");
        product.max_discount_point = jsonObject.optInt("max_discount_point");
        product.max_discount_amount = jsonObject.optInt("max_discount_amount");
        product.product_discount_point = jsonObject.optInt("product_discount_point");
        product.product_discount_amount = jsonObject.optInt("product_discount_amount");
        return product;
    }

    /**
     * Parse Product Ticket
     * */
    public static ArrayList<ProductTicket> parseProductTicket(JSONObject jsonObject) {
        ArrayList<ProductTicket> productTicketArrayList = new ArrayList<>();

        if(jsonObject.has("tickets")) {
            JSONArray objectsJA = jsonObject.optJSONArray("tickets");
            if(objectsJA != null) {
                ProductTicket obj;
                JSONObject currentJSONObject, replyJSONObject, objectJSONObject;
                JSONArray imageJA;
                Images images;
                for (int i = 0; i < objectsJA.length(); i++) {
                    currentJSONObject = objectsJA.optJSONObject(i);
                    obj = new ProductTicket();
                    // ticket_id is a long, 0 when missing.
                    obj.ticket_id = currentJSONObject.optLong("ticket_id", 0);
                    obj.user_img = currentJSONObject.optString("user_img");
                    obj.username = currentJSONObject.optString("username");
                    obj.description = currentJSONObject.optString("description");
                    obj.updated_at = currentJSONObject.optString("updated_at");

                    // A reply object is set even when the response has none; its image list is
                    // created only when reply is an object.
                    obj.reply = new ProductTicket.Reply();
                    replyJSONObject = currentJSONObject.optJSONObject("reply");
                    if(replyJSONObject != null) {
                        obj.reply.ticket_reply_id = replyJSONObject.optLong("ticket_reply_id");
                        obj.reply.user_id = replyJSONObject.optLong("user_id");
                        obj.reply.read = replyJSONObject.optInt("read");
                        obj.reply.comment = replyJSONObject.optString("comment");
                        obj.reply.updated_at = replyJSONObject.optString("updated_at");

                        imageJA = replyJSONObject.optJSONArray("images");
                        obj.reply.imagesArrayList = new ArrayList<>();
                        if(imageJA != null) {
                            for (int j = 0; j < imageJA.length(); j++) {
                                objectJSONObject = imageJA.optJSONObject(j);
                                images = new Images();
                                images.imageLarge = objectJSONObject.optString("image_large");
                                images.imageSmall = objectJSONObject.optString("image_small");
                                images.id = objectJSONObject.optInt("id");

                                obj.reply.imagesArrayList.add(images);
                            }
                        }
                    }

                    productTicketArrayList.add(obj);
                }
            }
        }

        return productTicketArrayList;
    }

    /**
     * User message.
     * 此Class只用來告訴使用者有無訊息
     *
     * @param jsonObject jsonObject
     * @return UserMessage
     * */
    public static UserMessage parseUserMessage(JSONObject jsonObject) {
        UserMessage userMessage = new UserMessage();

        // 取得通知類別
        JSONObject um_jsonObject;
        // categories holds order, promotion and system objects; each present one gives its
        // unread_count (0 when missing) and latest_message_title.
        if(jsonObject.has("categories")) {
            um_jsonObject = jsonObject.optJSONObject("categories");
            JSONObject currentJSONObject;
            // 1. 取得訂單類別
            if(um_jsonObject.has("order")) {
                currentJSONObject = um_jsonObject.optJSONObject("order");
                userMessage.setOrder_unread_count(currentJSONObject.optInt("unread_count"));
                userMessage.setOrder_last_message_title(currentJSONObject.optString("latest_message_title"));
            }

            // 2. 取得優惠類別
            if(um_jsonObject.has("promotion")) {
                currentJSONObject = um_jsonObject.optJSONObject("promotion");
                userMessage.setPromotion_unread_count(currentJSONObject.optInt("unread_count"));
                userMessage.setPromotion_last_message_title(currentJSONObject.optString("latest_message_title"));
            }

            // 3. 取得系統類別
            if(um_jsonObject.has("system")) {
                currentJSONObject = um_jsonObject.optJSONObject("system");
                userMessage.setSystem_unread_count(currentJSONObject.optInt("unread_count"));
                userMessage.setSystem_last_message_title(currentJSONObject.optString("latest_message_title"));
            }
        }

        return userMessage;
    }

    /**
     * User message list.
     *
     * @param jsonObject json object
     * @return UserMessageList
     * */
    public static ArrayList<UserMessageList> parseUserMessageList(JSONObject jsonObject) {
        ArrayList<UserMessageList> userMessageLists = new ArrayList<>();

        // One UserMessageList per message, in order; is_read becomes the read int and app_link the
        // link.
        if(jsonObject.has("messages")) {
            JSONArray messageArray = jsonObject.optJSONArray("messages");
            if(messageArray != null) {
                JSONObject currentJSONObject;
                for (int i = 0; i < messageArray.length(); i++) {
                    currentJSONObject = messageArray.optJSONObject(i);
                    UserMessageList item = new UserMessageList();
                    item.setId(currentJSONObject.optString("id"));
                    item.setThumbnail(currentJSONObject.optString("thumbnail"));
                    item.setTitle(currentJSONObject.optString("title"));
                    item.setMsg(currentJSONObject.optString("msg"));
                    item.setRead(currentJSONObject.optInt("is_read"));
                    item.setTime(currentJSONObject.optString("time"));
                    item.setLink(currentJSONObject.optString("app_link"));
                    item.setCreatedAt(currentJSONObject.optString("created_at"));
                    item.setTemplateId(currentJSONObject.optInt("template_id"));
                    userMessageLists.add(item);
                }
            }
        }

        return userMessageLists;
    }

    /**
     * Check in rules.
     *
     * @param jsonObject json object
     * @return CheckInRules
     * */
    public static CheckInRules parseCheckInRules(JSONObject jsonObject) {
        CheckInRules checkInRules = new CheckInRules();
        // detail_url is "" when missing; results is created first, so it is empty without the key.
        checkInRules.detail_url = jsonObject.optString("detail_url");

        checkInRules.results = new ArrayList<>();
        // 準備 checkInRules list
        if(jsonObject.has("results")) {

            JSONArray listArray = jsonObject.optJSONArray("results");
            for (int i = 0; i < listArray.length(); i++) {
                checkInRules.results.add(listArray.optString(i));
            }
        }

        return checkInRules;
    }

    /**
     * Check in item.
     *
     * @param jsonObject json object
     * @return CheckInStatus
     * */
    public static CheckInStatus parseCheckInStatus(JSONObject jsonObject) {
        CheckInStatus status = new CheckInStatus();
        status.title = jsonObject.optString("title");
        status.consecutive_days = jsonObject.optInt("consecutive_days");
        // is_today_check accepts booleans, the integer 1 and the strings "1", "yes" and "true".
        status.is_today_check = checkBooleanFromObject(jsonObject, "is_today_check");

        // daily_items is assigned only when the key exists; without it the field keeps its
        // CheckInStatus default.
        if(jsonObject.has("daily_items")) {
            status.daily_items = new ArrayList<CheckInDailyItem>();
            JSONArray array = jsonObject.optJSONArray("daily_items");
            JSONObject item;
            for (int i = 0; i < array.length(); i++) {
                item = array.optJSONObject(i);
                CheckInDailyItem dailyItem = new CheckInDailyItem();
                dailyItem.label = item.optString("label");
                dailyItem.check_in = checkBooleanFromObject(item, "check_in");
                dailyItem.gift = checkBooleanFromObject(item, "gift");
                dailyItem.checkin_default_icon = item.optString("checkin_default_icon");
                dailyItem.gift_default_icon = item.optString("gift_default_icon");
                dailyItem.gift_open_icon = item.optString("gift_open_icon"); 
                status.daily_items.add(dailyItem);
            }
        }

        return status;
    }

    /**
     * Each of button, gift and coupon is read only when its key exists; otherwise result keeps its
     * default for that part.
     */
    public static CheckInResult parseCheckInResult(JSONObject jsonObject) {
        CheckInResult result = new CheckInResult();

        if(jsonObject.has("button")) {
            JSONObject buttonObject = jsonObject.optJSONObject("button");
            result.button_action = buttonObject.optString("action");
            result.button_text = buttonObject.optString("text");
        }

        if(jsonObject.has("gift")) {
            JSONObject giftObject = jsonObject.optJSONObject("gift");
            result.gift = new CheckInGifts();
            result.gift.title = giftObject.optString("title");
            result.gift.gift_info = giftObject.optString("gift_info");
            result.gift.notes = giftObject.optString("notes");
        }

        if(jsonObject.has("coupon")) {
            JSONObject couponObject = jsonObject.optJSONObject("coupon");
            result.coupon = new CheckInCoupons();
            result.coupon.title = couponObject.optString("title");
            result.coupon.app_link = couponObject.optString("app_link");
            result.coupon.code = couponObject.optString("code");
            result.coupon.status = couponObject.optString("status");
            result.coupon.type = couponObject.optString("type");
            result.coupon.thumbnail = couponObject.optString("thumbnail");
            result.coupon.validity_date= couponObject.optString("validity_date");
            result.coupon.coupon_info = couponObject.optString("coupon_info");
            result.coupon.discount = couponObject.optString("discount");
            result.coupon.cash = couponObject.optString("cash");
            result.coupon.text1 = couponObject.optString("text1");
            result.coupon.text2 = couponObject.optString("text2");
        }

        return result;
    }

    /**
     * gifts and coupons are assigned only when their keys exist; gift entries keep title, subtitle
     * and thumbnail, coupon entries seven text fields.
     */
    public static CheckInGiftCouponList parseCheckInGiftCouponList(JSONObject jsonObject) {
        CheckInGiftCouponList list = new CheckInGiftCouponList();
        if(jsonObject.has("gifts")) {
            list.gifts = new ArrayList<CheckInGifts>();
            JSONArray giftsArray = jsonObject.optJSONArray("gifts");
            JSONObject giftObject;
            for(int i = 0; i < giftsArray.length(); i++) {
                giftObject = giftsArray.optJSONObject(i);
                CheckInGifts gift = new CheckInGifts();
                gift.title = giftObject.optString("title");
                gift.subtitle = giftObject.optString("subtitle");
                gift.thumbnail = giftObject.optString("thumbnail");
                list.gifts.add(gift);
            }
        }

        if(jsonObject.has("coupons")) {
            list.coupons = new ArrayList<CheckInCoupons>();
            JSONArray couponsArray = jsonObject.optJSONArray("coupons");
            JSONObject couponObject;
            for(int i = 0; i < couponsArray.length(); i++) {
                couponObject = couponsArray.optJSONObject(i);
                CheckInCoupons coupon = new CheckInCoupons();
                coupon.title = couponObject.optString("title");
                coupon.app_link = couponObject.optString("app_link");
                coupon.code = couponObject.optString("code");
                coupon.status= couponObject.optString("status");
                coupon.type = couponObject.optString("type");
                coupon.thumbnail = couponObject.optString("thumbnail");
                coupon.validity_date = couponObject.optString("validity_date");
                list.coupons.add(coupon);
            }
        }

        return list;
    }

    /**
     * Parse gift qualification.
     *
     * @param jsonObject jsonObject
     * @return KTGiftQualify
     * */
    public static KTGiftQualify parseGiftQualify(JSONObject jsonObject) {
        // Both values are set only when their keys exist; expired is -1 when present but neither
        // an integer nor a numeric string.
        KTGiftQualify giftQualify = new KTGiftQualify();
        if(jsonObject.has("has_qualification")) {
            giftQualify.setHas_qualification(checkBooleanFromObject(jsonObject, "has_qualification"));
        }

        if(jsonObject.has("expired")) {
            giftQualify.setExpired(checkIntFromObject(jsonObject, "expired"));
        }
        return giftQualify;
    }

    /**
     *
     * 支援將 JSONObject 的 value: String, int, boolean 轉boolean
     */
    public static boolean checkBooleanFromObjectWithDefault(JSONObject jsonObj, String key, boolean defaultValue){
        // Start from the caller's default, which is returned when the key is missing or holds a
        // type not tested below, such as a Long, a Double or JSONObject.NULL.
        boolean isValue = defaultValue;
        Object o = jsonObj.opt(key);
        try{
            if(o instanceof Boolean){
                isValue = jsonObj.optBoolean(key, defaultValue);
            }else if(o instanceof String) {
                // Strings are compared exactly: "1", "yes" and "true" give true, and any other
                // string, "TRUE" or "0" included, gives false rather than the default.
                String value = jsonObj.optString(key);
                if("1".equals(value) || "yes".equals(value) || "true".equals(value)){
                    isValue = true;
                } else {
                    isValue = false;
                }
            }else if(o instanceof Integer){
                // Only the integer 1 is true; 0, 2 or -1 give false.
                int value = jsonObj.optInt(key, defaultValue ? 1 : 0);
                if(value == 1){
                    isValue = true;
                } else {
                    isValue = false;
                }
            }
        }catch(Exception e){
        }
        // The empty catch keeps whatever value was reached before the exception.
        return isValue;
    }

    public static boolean checkBooleanFromObject(JSONObject jsonObj, String key){
        // Same rules as checkBooleanFromObjectWithDefault with a default of false: true only for
        // Boolean true, the integer 1, or the strings "1", "yes" and "true".
        boolean isValue = false;
        Object o = jsonObj.opt(key);
        try{
            if(o instanceof Boolean){
                isValue = jsonObj.optBoolean(key, false);
            }else if(o instanceof String) {
                String value = jsonObj.optString(key);
                if("1".equals(value) || "yes".equals(value) || "true".equals(value)){
                    isValue = true;
                }
            }else if(o instanceof Integer){
                int value = jsonObj.optInt(key, 0);
                if(value == 1){
                    isValue = true;
                }
            }
        }catch(Exception e){
            
        }
        return isValue;
    }

    public static int checkBoolIntFromObject(JSONObject jsonObj, String key){
        // Returns an int flag: a Boolean gives 1 or 0, the strings "1", "yes" or "true" give 1, an
        // Integer is returned unchanged (2 stays 2), and anything else gives 0.
        int isValue = 0;
        Object o = jsonObj.opt(key);
        try{
            if(o instanceof Boolean){
                isValue = jsonObj.optBoolean(key, false) ? 1 : 0;
            }else if(o instanceof String) {
                String value = jsonObj.optString(key);
                if("1".equals(value) || "yes".equals(value) || "true".equals(value)){
                    isValue = 1;
                }
            }else if(o instanceof Integer){
                isValue = jsonObj.optInt(key, 0);
            }
        }catch(Exception e){

        }
        return isValue;
    }

    public static int checkIntFromObject(JSONObject jsonObj, String key){
        // -1 is returned when the key is missing, the value is neither Integer nor String, or the
        // string does not parse, e.g. "12" gives 12 but "12.5" or " 12" gives -1.
        int result = -1;
        try{
            Object o = jsonObj.opt(key);
            if(o instanceof Integer){
                result = jsonObj.optInt(key);
            }else if(o instanceof String){
                String value = jsonObj.optString(key);
                result = Integer.parseInt(value);
            }
        }catch(Exception e){            
        }
        
        return result;
    }
    
    public static double checkDoubleFromObject(JSONObject jsonObj, String key){
        // -1.0 is returned when the key is missing, the value is not a Double, Integer or String,
        // or the string does not parse; "3.5" gives 3.5 and the integer 7 gives 7.0.
        double result = -1.0;
        try{
            Object o = jsonObj.opt(key);
            if(o instanceof Double){
                result = jsonObj.optDouble(key);
            }else if(o instanceof Integer){
                result = jsonObj.optInt(key);
            }else if(o instanceof String){
                String value = jsonObj.optString(key);
                result = Double.parseDouble(value);
            }
        }catch(Exception e){
            
        }
        
        return result;
    }
    
    public static String optString(final JSONObject json, final String key) {
        // isNull is true for a missing key and for JSON null, so both return null instead of "" or
        // the text "null"; any other value comes from optString with null as the fallback.
        if (json.isNull(key)) {
            return null;
        } else {
            return json.optString(key, null);
        }
    }

    public static ArrayList<String> parseReviewResult(JSONObject jsonObject)
    {
        // Copies the success_wordings strings in order; the list is empty without the key or when
        // it is not an array.
        ArrayList<String> results = new ArrayList<>();
        String valueString = "";
        if(jsonObject.has("success_wordings")) {
            JSONArray resultArray = jsonObject.optJSONArray("success_wordings");
            if(resultArray != null) {
                for (int i = 0; i < resultArray.length(); i++) {
                    valueString = resultArray.optString(i);
                    results.add(valueString);
                }
            }
        }

        return results;
    }

    public static OrderReview parseOrderReview(JSONObject jsonObject)
    {
        // rating is 0 when missing; imagesArrayList is created before the key is checked, so it is
        // empty rather than null without images.
        OrderReview result = new OrderReview();
        result.display_id = jsonObject.optString("display_id");
        result.merchant_title = jsonObject.optString("merchant_title");
        result.product_name = jsonObject.optString("product_name");
        result.product_image = jsonObject.optString("product_image");
        result.rating = jsonObject.optInt("rating", 0);
        result.comment = jsonObject.optString("comment");
        result.can_edit = jsonObject.optBoolean("can_edit");
        result.review_endtime = jsonObject.optString("review_endtime");
        result.updated_at = jsonObject.optString("updated_at");
        result.status =  jsonObject.optString("status");
        result.imagesArrayList = new ArrayList<>();
        if(jsonObject.has("images")) {
            JSONArray jsonArray = jsonObject.optJSONArray("images");
            if(jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject imageObject = jsonArray.optJSONObject(i);
                    Images images = new Images();
                    images.id = imageObject.optInt("id");
                    images.imageSmall = imageObject.optString("image_small");
                    images.imageLarge = imageObject.optString("image_large");
                    result.imagesArrayList.add(images);
                }
            }
        }

        return result;
    }

    /**
     * Called once a Realm transaction that stores parsed rows has been committed.
     */
    public interface onTransactionSuccess {
        /**
         * Invoked by the Realm success callbacks of parseCity, parsePayments, parseReason and
         * parseTopic; no error callback is registered, so a failed transaction does not reach it.
         */
        void onTransactionSuccess();
    }

    /**
     * The array under key, each element read by Gson into type's public fields (JSON keys are
     * the field names); empty when the key is missing.
     */
    private static <T> ArrayList<T> parseArray(JSONObject json, String key, Class<T[]> type) {
        // A missing or non-array key gives an empty list; otherwise Gson reads the array text, and
        // a Gson parse error propagates to the caller.
        JSONArray jsonArray = json.optJSONArray(key);
        if (jsonArray == null) {
            return new ArrayList<>();
        }
        // Arrays.asList is fixed-size, so the result is copied into an ArrayList that callers such
        // as parseReviewFilter can add to.
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(jsonArray.toString(), type)));
    }

    /**
     * The object under key read by Gson into type's public fields; the fields keep their
     * defaults when the key is missing.
     */
    private static <T> T parseObject(JSONObject json, String key, Class<T> type) {
        JSONObject jsonObject = json.optJSONObject(key);
        // A missing or non-object key is parsed as "{}", so the result is a new instance with
        // default field values, not null.
        return new Gson().fromJson(jsonObject == null ? "{}" : jsonObject.toString(), type);
    }

    /**
     * Replaces list with the adverts under "adverts"/key that are not overdue.
     */
    private static void parseAdvertList(JSONObject json, String key, ArrayList<Adverts> list) {
        // The list is cleared before anything is read, so a response without adverts or without
        // this key leaves it empty.
        list.clear();
        JSONObject advertsJSONObject = json.optJSONObject("adverts");
        // Null when adverts is missing or not an object, which skips the loop.
        JSONArray jsonArray = advertsJSONObject == null ? null : advertsJSONObject.optJSONArray(key);
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                // Same parseAdvert call and TimeUtil.isOverdue filter as the advert parsers
                // earlier in the class.
                Adverts adverts = parseAdvert(jsonArray.optJSONObject(i));
                if (!TimeUtil.isOverdue(adverts.getEndTime())) {
                    list.add(adverts);
                }
            }
        }
    }

    /**
     * This method and the ones below refill lists obtained from
     * com.fensavel.pinecone.app.PineCone.getInstance, a different class from the page.general
     * PineCone the earlier advert parsers use.
     */
    public static void parseBanner(Context context, JSONObject json) {
        parseAdvertList(json, "app_product_list_index",
                com.fensavel.pinecone.app.PineCone.getInstance(context).getAppProductListIndexAdvertsArrayList());
    }

    public static void parseSpecialEvent(Context context, JSONObject json) {
        parseAdvertList(json, "app_index_special_event",
                com.fensavel.pinecone.app.PineCone.getInstance(context).getAppIndexSpecialEventAdvertsArrayList());
    }

    public static void parseFloatingAdverts(Context context, JSONObject json) {
        // Both floating banner lists are refilled from the same response, each cleared first and
        // filtered on its own.
        com.fensavel.pinecone.app.PineCone pineCone = com.fensavel.pinecone.app.PineCone.getInstance(context);
        parseAdvertList(json, "app_index_floating_banner", pineCone.getAppIndexFloatingBannerArrayList());
        parseAdvertList(json, "app_product_info_floating_banner", pineCone.getAppProductInfoFloatingBannerArrayList());
    }

    public static void parseAppNewMemberFloatingAdverts(Context context, JSONObject json) {
        parseAdvertList(json, "app_new_member_floating_banner",
                com.fensavel.pinecone.app.PineCone.getInstance(context).getAppNewMemberFloatingBannerArrayList());
    }

    public static void parseProductInfoBanner(Context context, JSONObject json) {
        parseAdvertList(json, "app_product_info_top",
                com.fensavel.pinecone.app.PineCone.getInstance(context).getProductInfoTopAdvertsArrayList());
    }

    public static void parseMiddleAdverts(Context context, JSONObject json) {
        parseAdvertList(json, "app_product_info_middle",
                com.fensavel.pinecone.app.PineCone.getInstance(context).getProductInfoMiddleAdvertsArrayList());
    }

    /**
     * Parse the home themes: "theme" holds one list per place ("home_special", "daily_sale").
     */
    public static void parseTheme(Context context, JSONObject json) {
        // Both theme lists are refilled from the theme object; without theme both are emptied.
        com.fensavel.pinecone.app.PineCone pineCone = com.fensavel.pinecone.app.PineCone.getInstance(context);
        JSONObject themeJSONObject = json.optJSONObject("theme");
        parseHomeThemes(themeJSONObject, "home_special", pineCone.getAdvertHomeSpecialThemeArrayList());
        parseHomeThemes(themeJSONObject, "daily_sale", pineCone.getDailySaleThemeArrayList());
    }

    private static void parseHomeThemes(JSONObject themeJSONObject, String key, ArrayList<HomeTheme> list) {
        list.clear();
        JSONArray jsonArray = themeJSONObject == null ? null : themeJSONObject.optJSONArray(key);
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                HomeTheme theme = new HomeTheme();
                // font_size defaults to -1 when missing, while the four margins default to 0.
                theme.fontSize = jsonObject.optInt("font_size", -1);
                theme.backgroundColor = jsonObject.optString("background_color");
                theme.backgroundImg = jsonObject.optString("background_img");
                theme.textColor = jsonObject.optString("text_color");
                theme.startTime = jsonObject.optString("starttime");
                theme.endTime = jsonObject.optString("endtime");
                theme.marginTop = jsonObject.optInt("margin_top");
                theme.marginBottom = jsonObject.optInt("margin_bottom");
                theme.marginLeft = jsonObject.optInt("margin_left");
                theme.marginRight = jsonObject.optInt("margin_right");
                list.add(theme);
            }
        }
    }

    /**
     * AdvertsNew entries are read by Gson, and unlike Adverts no end-time filtering happens here.
     */
    public static ArrayList<AdvertsNew> parseNewAdverts(JSONObject json) {
        return parseArray(json, "adverts", AdvertsNew[].class);
    }

    public static ArrayList<ProductList> parseMustBuyProductListNew(JSONObject json) {
        // Same result as parseProductList, including its per-item error reporting.
        return parseProductList(json);
    }

    public static ArrayList<com.fensavel.pinecone.model.KTStarStore> parseStarStoreNew(Context context, JSONObject json) {
        // Delegates to parseStarStore, so the same per-store and per-product rules apply.
        return parseStarStore(json);
    }

    public static ArrayList<DailySaleGroups> parseDailySaleGroups(JSONObject json) {
        // Groups are read by Gson from the groups array, empty when the key is missing.
        return parseArray(json, "groups", DailySaleGroups[].class);
    }

    public static SocialProof parseSocialProof(JSONObject json) {
        // An absent social_proof gives a SocialProof with default field values, not null.
        return parseObject(json, "social_proof", SocialProof.class);
    }

    public static ArrayList<String> parseCouponHintList(JSONObject json) {
        return parseArray(json, "hints", String[].class);
    }

    public static ArrayList<Coupon> parseCouponList(JSONObject json) {
        return parseArray(json, "coupons", Coupon[].class);
    }

    public static ArrayList<String> parseSearchSuggestion(JSONObject json) {
        return parseArray(json, "suggestions", String[].class);
    }

    public static ArrayList<String> parseSearchPlaceHolder(JSONObject json) {
        return parseArray(json, "placeholders", String[].class);
    }

    public static ArrayList<SearchAutoComplete> parseSearchAutoCompleteList(JSONObject json) {
        return parseArray(json, "completions", SearchAutoComplete[].class);
    }

    public static SearchFilterOptions parseSearchFilterOptions(JSONObject json) {
        SearchFilterOptions options = new SearchFilterOptions();
        // Categories come through Gson, while the six filter flags accept booleans, the integer 1
        // or the strings "1", "yes" and "true".
        options.categoriesArrayList = parseArray(json, "categories", SearchFilterCategory[].class);
        options.is_pcone_selected = checkBooleanFromObject(json, "is_pcone_selected");
        options.is_star_product = checkBooleanFromObject(json, "is_star_product");
        options.has_coupon = checkBooleanFromObject(json, "has_coupon");
        options.cvs_fami_shipping = checkBooleanFromObject(json, "cvs_fami_shipping");
        options.product_rating = checkBooleanFromObject(json, "product_rating");
        options.merchant_rating = checkBooleanFromObject(json, "merchant_rating");
        return options;
    }

    public static ReviewFilter parseReviewFilter(JSONObject filters) {
        ReviewFilter filter = new ReviewFilter();
        // Both calls append to the lists ReviewFilter already holds rather than replacing them.
        filter.optionsArrayList.addAll(parseArray(filters, "options", ReviewFilterOptions[].class));
        filter.volumes.addAll(parseArray(filters, "volumes", String[].class));
        return filter;
    }

    public static ArrayList<com.fensavel.pinecone.model.RelatedCategory> parseRelatedCategory(JSONObject json) {
        return parseArray(json, "categories", RelatedCategory[].class);
    }

    public static ArrayList<MerchantProductFilterCategory> parseMerchantProductsCategory(JSONObject json) {
        // Only the direct children of each top-level category are flagged isSubItem; deeper levels
        // are not visited.
        ArrayList<MerchantProductFilterCategory> categories = parseArray(json, "categories", MerchantProductFilterCategory[].class);
        for (MerchantProductFilterCategory category : categories) {
            if (category.categories != null) {
                for (MerchantProductFilterCategory subCategory : category.categories) {
                    subCategory.isSubItem = true;
                }
            }
        }
        return categories;
    }

    /**
     * Parse an order (of the older screens) from the order object itself.
     */
    public static Order parseOrderModel(JSONObject jsonObject) {
        // Gson reads the whole object passed in, not a key inside it.
        return new Gson().fromJson(jsonObject.toString(), Order.class);
    }

    public static ArrayList<Order> parseOrderList(JSONObject json) {
        // Elements of orders use the same Order fields as parseOrderModel.
        return parseArray(json, "orders", Order[].class);
    }

    public static ArrayList<OrderNotReview> parseOrderNotReview(JSONObject json) {
        // Reads the same orders key as parseOrderList, but into OrderNotReview, whose declared
        // fields Gson fills.
        return parseArray(json, "orders", OrderNotReview[].class);
    }

    public static ArrayList<CheckoutAnnounce> parseCheckoutAnnounce(JSONObject json) {
        return parseArray(json, "announcements", CheckoutAnnounce[].class);
    }

    public static OrderUserInfo parseOderUserInfo(JSONObject json) {
        return parseObject(json, "user_info", OrderUserInfo.class);
    }

    public static Refund parseRefund(JSONObject json) {
        // Refund and RefundProgress both read the refund object, each keeping only the fields its
        // class declares, since Gson ignores the rest.
        return parseObject(json, "refund", Refund.class);
    }

    public static RefundProgress parseRefundProgress(JSONObject json) {
        return parseObject(json, "refund", RefundProgress.class);
    }

    public static ArrayList<Bank> parseBank(JSONObject json) {
        return parseArray(json, "banks", Bank[].class);
    }

    public static ArrayList<Bank.Branch> parseBranch(JSONObject json) {
        return parseArray(json, "branches", Bank.Branch[].class);
    }

    /**
     * Stores the collection's products (the "products" of parseFavorites) in the Realm database,
     * as synced with the server.
     */
    public static void addFavoritesToDB(JSONObject json, Realm realm) {
        // Reuses parseFavorites, then copies every FavoriteModel field into a Realm Favorite.
        final ArrayList<Favorite> favorites = new ArrayList<>();
        for (FavoriteModel model : parseFavorites(json)) {
            Favorite favorite = new Favorite();
            favorite.display_id = model.display_id;
            favorite.contract_id = model.contract_id;
            favorite.image = model.image;
            favorite.discount = model.discount;
            favorite.name = model.name;
            favorite.added_at = model.added_at;
            favorite.msrp = model.msrp;
            favorite.total_bought = model.total_bought;
            favorite.lowest_price = model.lowest_price;
            favorite.is_buyable = model.is_buyable;
            favorite.collect_count = model.collect_count;
            favorite.category = model.category;
            favorite.rating_avg = model.rating_avg;
            favorite.rating_count = model.rating_count;
            favorite.effect_box_link = model.effect_box_link;
            favorite.has_best_coupon = model.has_best_coupon;
            favorite.best_price = model.best_price;
            favorite.best_discount = model.best_discount;
            favorite.price_secret = model.price_secret;
            favorite.is_adult = model.is_adult;
            favorite.fallback_link = model.fallback_link;
            // Marked as synced because these rows come straight from the server response.
            favorite.sync = true;
            favorites.add(favorite);
        }
        // executeTransaction runs synchronously on the caller's thread; copyToRealmOrUpdate
        // updates rows that share a primary key and inserts the rest, while favorites absent from
        // the response are not deleted.
        realm.executeTransaction(transactionRealm -> transactionRealm.copyToRealmOrUpdate(favorites));
    }

    /**
     * Stores the cities of "cities", each with its districts, in the Realm database.
     */
    public static void parseCity(Context context, JSONObject json, Realm realm, final onTransactionSuccess listener) {
        // City rows and their districts are built before any transaction starts, so parsing
        // happens on the calling thread and only the write runs in the background.
        final ArrayList<City> cities = new ArrayList<>();
        JSONArray cityArray = json.optJSONArray("cities");
        if (cityArray != null) {
            for (int i = 0; i < cityArray.length(); i++) {
                JSONObject cityObject = cityArray.optJSONObject(i);
                City city = new City();
                city.city_id = cityObject.optInt("city_id");
                city.city_name = cityObject.optString("city_name");
                city.is_island = cityObject.optBoolean("is_island");
                // Each city gets a new RealmList so its districts are written together with it.
                city.district = new RealmList<>();
                JSONArray districtArray = cityObject.optJSONArray("district");
                if (districtArray != null) {
                    for (int j = 0; j < districtArray.length(); j++) {
                        JSONObject districtObject = districtArray.optJSONObject(j);
                        District district = new District();
                        district.district_id = districtObject.optInt("district_id");
                        district.area_code = districtObject.optInt("area_code");
                        district.district_name = districtObject.optString("district_name");
                        district.is_island = districtObject.optBoolean("is_island");
                        city.district.add(district);
                    }
                }
                cities.add(city);
            }
        }
        // executeTransactionAsync writes on a background thread, and the listener runs after the
        // commit succeeds.
        realm.executeTransactionAsync(transactionRealm -> transactionRealm.copyToRealmOrUpdate(cities),
                listener::onTransactionSuccess);
    }

    /**
     * Stores the payment methods of "payments" in the Realm database.
     */
    public static void parsePayments(Context context, JSONObject json, Realm realm, final onTransactionSuccess listener) {
        // Builds Payments rows from payments with name, title, description and payment_fee (0 when
        // missing), then writes them asynchronously like parseCity.
        final ArrayList<Payments> payments = new ArrayList<>();
        JSONArray jsonArray = json.optJSONArray("payments");
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                Payments payment = new Payments();
                payment.name = jsonObject.optString("name");
                payment.title = jsonObject.optString("title");
                payment.description = jsonObject.optString("description");
                payment.payment_fee = jsonObject.optInt("payment_fee");
                payments.add(payment);
            }
        }
        realm.executeTransactionAsync(transactionRealm -> transactionRealm.copyToRealmOrUpdate(payments),
                listener::onTransactionSuccess);
    }

    /**
     * Stores the refund reasons of "reasons" in the Realm database.
     */
    public static void parseReason(Context context, JSONObject json, Realm realm, final onTransactionSuccess listener) {
        // Builds Reason rows with id (0 when missing) and reason text, then writes them
        // asynchronously like parseCity.
        final ArrayList<Reason> reasons = new ArrayList<>();
        JSONArray jsonArray = json.optJSONArray("reasons");
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                Reason reason = new Reason();
                reason.id = jsonObject.optInt("id");
                reason.reason = jsonObject.optString("reason");
                reasons.add(reason);
            }
        }
        realm.executeTransactionAsync(transactionRealm -> transactionRealm.copyToRealmOrUpdate(reasons),
                listener::onTransactionSuccess);
    }

    /**
     * Stores the customer-service topics of "topics", each with its FAQ, in the Realm database.
     */
    public static void parseTopic(Context context, JSONObject json, Realm realm, final onTransactionSuccess listener) {
        // Reuses parseTopicList, then keeps only each topic's id and text and the id, question and
        // answer of its FAQs.
        final ArrayList<Topics> topics = new ArrayList<>();
        for (TopicList topicList : parseTopicList(json)) {
            Topics topic = new Topics();
            // The int id becomes a string, e.g. 12 gives "12", and a missing id gives "0".
            topic.id = String.valueOf(topicList.getId());
            topic.topic = topicList.getTopic();
            topic.faq = new RealmList<>();
            for (FAQList faqList : topicList.getFaq()) {
                FAQ faq = new FAQ();
                faq.faqId = faqList.getFaq_id();
                faq.question = faqList.getQuestion();
                faq.answer = faqList.getAnswer();
                topic.faq.add(faq);
            }
            topics.add(topic);
        }
        realm.executeTransactionAsync(transactionRealm -> transactionRealm.copyToRealmOrUpdate(topics),
                listener::onTransactionSuccess);
    }
}
