/*
 * Reports app events to Firebase Analytics through one shared instance, which must get a Context
 * through init before use. Every logging method first calls getFirebaseAnalytics. That method
 * creates the FirebaseAnalytics object once and then, on every call, sets or clears its user id
 * from the user read from the stored token. Each method builds a Bundle from its arguments and
 * logs it under a standard Firebase event or a name the caller gives. Many methods leave out a
 * string when FormCheckUtil.checkEmptyNull flags it, and leave out an index or quantity of -1.
 * Every exception is caught and dropped, so a failed log never reaches the caller.
 */
package com.fensavel.pinecone.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fensavel.pinecone.model.NewOrder;
import com.fensavel.pinecone.model.User;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.ResUtil;

public class FirebaseAnalyticsManager {

    /**
     * Made lazily from mContext on first use and reused after that.
     */
    private FirebaseAnalytics mFirebaseAnalytics;
    private static final FirebaseAnalyticsManager sInstance = new FirebaseAnalyticsManager();
    /**
     * Set by init. It is used both to create the analytics object and to read the current user.
     */
    private  Context mContext;

    public void init(Context context) {
        mContext = context;
    }

    /**
     * The synchronized keyword guards only this getter. The instance is built once when the class
     * loads, and init and the logging methods take no lock.
     */
    public synchronized static FirebaseAnalyticsManager getInstance() {
        return sInstance;
    }


    public FirebaseAnalytics getFirebaseAnalytics() {

        // The object is created on first use only, so init must run before the first event.
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        }

        // Keep the analytics user id in sync with the logged-in user
        if (mFirebaseAnalytics != null) {
            try {
                // This runs on every call, so a login or logout shows up from the next event on.
                // If it throws, the exception is dropped and the id set earlier stays.
                User user = ResUtil.getUserInfoViaToken(mContext);
                if (user != null) {
                    mFirebaseAnalytics.setUserId(user.getUserId());
                } else {
                    mFirebaseAnalytics.setUserId(null);
                }
            } catch (Exception ignored) {
            }
        }
        return mFirebaseAnalytics;
    }


    /**
     * Always logs SELECT_CONTENT, with type under "method". For index 2 the bundle gets "index" =
     * "2"; for -1 it gets no index.
     */
    public void logEvent(String type, String contentType, String idKey, String contentItemName, int index) {
        try {
            // The call refreshes the user id and creates the object if needed. The result is read
            // through the field rather than the return value.
            getFirebaseAnalytics();
            if (mFirebaseAnalytics != null) {
                Bundle params = new Bundle();
                params.putString("method", type);
                params.putString("content_type", contentType);

                // Item name and id are added only when checkEmptyNull returns false for them.
                if (!FormCheckUtil.checkEmptyNull(contentItemName)) {
                    params.putString("item_name", contentItemName);
                }

                if (!FormCheckUtil.checkEmptyNull(idKey)) {
                    params.putString("item_id", idKey);
                }

                if (index != -1) {
                    params.putString("index", String.valueOf(index));
                }

                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * Logs the named event with an empty Bundle rather than null.
     */
    public void logEvent(String eventName) {
        try {
            getFirebaseAnalytics();
            if (mFirebaseAnalytics != null) {
                Bundle params = new Bundle();
                mFirebaseAnalytics.logEvent(eventName, params);
            }
        } catch (Exception ignored) {
        }
    }



    public void logEvent(String eventName,  String name) {
        try {
            getFirebaseAnalytics();
            if (mFirebaseAnalytics != null) {
                Bundle params = new Bundle();
                if (!FormCheckUtil.checkEmptyNull(name)) {
                    params.putString("item_name", name);
                }

                mFirebaseAnalytics.logEvent(eventName, params);
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * Builds the same bundle as logEvent(String, String).
     */
    public void logSplashEvent(String eventName, String name) {
        try {
            getFirebaseAnalytics();
            if (mFirebaseAnalytics != null) {
                Bundle params = new Bundle();

                if (!FormCheckUtil.checkEmptyNull(name)) {
                    params.putString("item_name", name);
                }
                mFirebaseAnalytics.logEvent(eventName, params);
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * Both flags are always sent as strings. With index -1, true and false the bundle holds
     * after_price "1" and effect_box "2" and has no index.
     */
    public void logEvent(String eventName, int index, boolean hasDiscountPrice, boolean hasEffectTag) {
        try {
            getFirebaseAnalytics();
            if (mFirebaseAnalytics != null) {
                Bundle params = new Bundle();

                if (index != -1) {
                    params.putString("index", String.valueOf(index));
                }

                // "1" for true, "2" for false
                if (hasDiscountPrice) {
                    params.putString("after_price", "1");
                } else {
                    params.putString("after_price", "2");
                }

                if (hasEffectTag) {
                    params.putString("effect_box", "1");
                } else {
                    params.putString("effect_box", "2");
                }

                mFirebaseAnalytics.logEvent(eventName, params);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The id goes under "item_name", not "item_id".
     */
    public void logEvent(String eventName, String id, int index) {
        try {
            getFirebaseAnalytics();
            if (mFirebaseAnalytics != null) {
                Bundle params = new Bundle();

                if (!FormCheckUtil.checkEmptyNull(id)) {
                    params.putString("item_name", id);
                }
                if (index != -1) {
                    params.putString("index", String.valueOf(index));
                }

                mFirebaseAnalytics.logEvent(eventName, params);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Uses Firebase's standard content-type and item-name keys, with index added as a string
     * unless it is -1.
     */
    public void logEvent(String eventName, String name, String type, int index) {
        try {
            getFirebaseAnalytics();
            if (mFirebaseAnalytics != null) {
                Bundle params = new Bundle();

                if (!FormCheckUtil.checkEmptyNull(name)) {
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, type);
                }

                if (!FormCheckUtil.checkEmptyNull(name)) {
                    params.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
                }

                if (index != -1) {
                    params.putString("index", String.valueOf(index));
                }

                mFirebaseAnalytics.logEvent(eventName, params);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Quantity is stored as an int under QUANTITY unless it is -1, so 0 is still sent.
     */
    public void logEvent(String eventName, int quantity) {
        try {
            getFirebaseAnalytics();
            if (mFirebaseAnalytics != null) {
                Bundle params = new Bundle();

                if (quantity != -1) {
                    params.putInt(FirebaseAnalytics.Param.QUANTITY, quantity);
                }

                mFirebaseAnalytics.logEvent(eventName, params);
            }
        } catch (Exception ignored) {
        }
    }



    /** A cart coupon was applied: whether the server accepted it. */
    public void logCouponApplyEvent(String eventName, boolean success) {
        try {
            getFirebaseAnalytics();
            if (mFirebaseAnalytics != null) {
                Bundle params = new Bundle();
                // Stored as a real boolean, unlike the "1"/"2" strings in logEvent.
                params.putBoolean("success", success);
                mFirebaseAnalytics.logEvent(eventName, params);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The id goes in as given, with no empty check.
     */
    public void logCatProductEvent(String eventName, String id) {
        try {
            getFirebaseAnalytics();
            if (mFirebaseAnalytics != null) {
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.ITEM_ID, id);
                mFirebaseAnalytics.logEvent(eventName, params);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Logs VIEW_ITEM_LIST with the category as its only parameter.
     */
    public void viewItemList(String category) {

        try {
            getFirebaseAnalytics();

            if (mFirebaseAnalytics != null) {
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category);
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, params);
            }

        } catch (Exception ignored) {
        }

    }


    /**
     * All three values go in as given under Firebase's standard item keys.
     */
    public void addToWishList(String category, String itemName, String itemId) {

        try {
            getFirebaseAnalytics();

            if (mFirebaseAnalytics != null) {
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category);
                params.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
                params.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, params);
            }

        } catch (Exception ignored) {
        }

    }


    /**
     * Logs LOGIN with the login type under METHOD.
     */
    public void login(String type) {

        try {
            getFirebaseAnalytics();
            if (mFirebaseAnalytics != null) {
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.METHOD, type);
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, params);
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * Logs "app_open", adding "source" only when checkEmptyNull returns false for it.
     */
    public void open(String source) {

        try {
            getFirebaseAnalytics();
            if (mFirebaseAnalytics != null) {
                Bundle params = new Bundle();
                if (!FormCheckUtil.checkEmptyNull(source)) {
                    params.putString("source", source);
                }

                mFirebaseAnalytics.logEvent("app_open", params);
            }

        } catch (Exception ignored) {
        }
    }


    /**
     * Logs "sign_up" with the type under "method".
     */
    public void singUp(String type){
        try {
            getFirebaseAnalytics();
            if (mFirebaseAnalytics != null) {
                Bundle params = new Bundle();
                params.putString("method", type);
                mFirebaseAnalytics.logEvent("sign_up", params);
            }

        } catch (Exception ignored) {
        }
    }

    /**
     * Logs SEARCH. The term is always sent, the three string filters are added only when
     * checkEmptyNull returns false, and the six int filters are always sent.
     */
    public void search(String keywrod,String sortBy,String sortDir,String categories,
                       String minPrice,String maxPrice,int goodProduct,int goodStore,
                       int cvsShipping,int hasCoupon,int isPconeSelected,int isStarProduct) {

        try {
            getFirebaseAnalytics();
            if (mFirebaseAnalytics != null) {

                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.SEARCH_TERM, keywrod);

                // If checkEmptyNull flags sortBy, it is reported as "default".
                if (!FormCheckUtil.checkEmptyNull(sortBy)) {
                    params.putString("sort_by", sortBy);
                } else {
                    params.putString("sort_by", "default");
                }

                // The sort direction is only taken from the caller when sorting by price
                if ("price".equals(sortBy)) {
                    if (!FormCheckUtil.checkEmptyNull(sortDir)) {
                        params.putString("sort_dir", sortDir);
                    }else {
                        params.putString("sort_dir", "desc");
                    }
                }else {
                    params.putString("sort_dir", "desc");
                }

                if (!FormCheckUtil.checkEmptyNull(categories)) {
                    params.putString("filter_categories", categories);
                }

                if (!FormCheckUtil.checkEmptyNull(minPrice)) {
                    params.putString("filter_minPrice", minPrice);
                }

                if (!FormCheckUtil.checkEmptyNull(maxPrice)) {
                    params.putString("filter_maxPrice", maxPrice);
                }

                // The six int flags are sent whatever their value, including 0.
                params.putInt("filter_goodProduct", goodProduct);
                params.putInt("filter_goodStore", goodStore);
                params.putInt("filter_cvsShipping", cvsShipping);
                params.putInt("filter_hasCoupon", hasCoupon);
                params.putInt("filter_isPconeSelected", isPconeSelected);
                params.putInt("filter_isStarProduct", isStarProduct);

                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SEARCH, params);
            }

        } catch (Exception ignored) {
        }
    }

    public void onMerchantFocusClicked() {
        try {
            getFirebaseAnalytics();
            if (mFirebaseAnalytics != null) {

                // Logged with a null Bundle, so the event has no parameters.
                mFirebaseAnalytics.logEvent("store_focus_product_click",null);
            }

        } catch (Exception ignored) {
        }

    }

    public void onMerchantPageHeaderSearchViewClicked() {
        try {
            getFirebaseAnalytics();
            if (mFirebaseAnalytics != null) {

                mFirebaseAnalytics.logEvent("store_search_click",null);
            }

        } catch (Exception ignored) {
        }

    }

    /**
     * The order being checked out, as one cart item. Nothing is sent without an order.
     */
    public void addToCart(NewOrder order) {
        try {
            getFirebaseAnalytics();
            if (mFirebaseAnalytics != null) {
                // The null check comes after the analytics lookup, so the user id is still
                // refreshed when no order is given.
                if (order == null) return;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.ITEM_ID, order.display_id);
                params.putString(FirebaseAnalytics.Param.ITEM_NAME, order.product_name);
                params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, order.category);
                // QUANTITY goes in as a long and PRICE and VALUE as doubles. Currency is fixed to
                // "TWD".
                params.putLong(FirebaseAnalytics.Param.QUANTITY, order.quantity);
                params.putDouble(FirebaseAnalytics.Param.PRICE, order.package_lowest_price);
                params.putDouble(FirebaseAnalytics.Param.VALUE, order.amount);
                params.putString(FirebaseAnalytics.Param.CURRENCY, "TWD");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, params);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The paid order: its id, amount and payment fee.
     */
    public void purchase(String orderId, int amount, int paymentFee, boolean isCreditCard) {
        try {
            getFirebaseAnalytics();
            if (mFirebaseAnalytics != null) {
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.TRANSACTION_ID, orderId);
                // The int amount and fee are widened to doubles, so 1200 becomes 1200.0, and the
                // payment fee is sent under SHIPPING.
                params.putDouble(FirebaseAnalytics.Param.VALUE, amount);
                params.putDouble(FirebaseAnalytics.Param.SHIPPING, paymentFee);
                params.putString(FirebaseAnalytics.Param.CURRENCY, "TWD");
                // Only two payment types are reported: "creditcard" or "other".
                params.putString("payment_type", isCreditCard ? "creditcard" : "other");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, params);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * A cart item was removed: whether it carried a coupon.
     */
    public void logCartProductItemRemovedEvent(String eventName, boolean hasCoupon) {
        try {
            getFirebaseAnalytics();
            if (mFirebaseAnalytics != null) {
                Bundle params = new Bundle();
                // Stored as a real boolean under "has_coupon".
                params.putBoolean("has_coupon", hasCoupon);
                mFirebaseAnalytics.logEvent(eventName, params);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * A store of the home page was tapped.
     */
    public void logHomeStoreEvent(String eventName, String storeId) {
        try {
            getFirebaseAnalytics();
            if (mFirebaseAnalytics != null) {
                Bundle params = new Bundle();
                // The store id is added only when checkEmptyNull returns false for it.
                if (!FormCheckUtil.checkEmptyNull(storeId)) {
                    params.putString("store_id", storeId);
                }
                mFirebaseAnalytics.logEvent(eventName, params);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * A product of a home page store was tapped.
     */
    public void logHomeStoreProductEvent(String eventName, String displayId) {
        try {
            getFirebaseAnalytics();
            if (mFirebaseAnalytics != null) {
                Bundle params = new Bundle();
                // The display id goes under the standard ITEM_ID key, and only when checkEmptyNull
                // returns false for it.
                if (!FormCheckUtil.checkEmptyNull(displayId)) {
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, displayId);
                }
                mFirebaseAnalytics.logEvent(eventName, params);
            }
        } catch (Exception ignored) {
        }
    }

    public void logMerchantCategoryBarClickEvent() {
        try {
            getFirebaseAnalytics();
            if (mFirebaseAnalytics != null) {
                // No parameters, so the Bundle is null.
                mFirebaseAnalytics.logEvent("store_category_bar_click", null);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The category id is sent as given; 0 is the whole store.
     */
    public void logMerchantCategoryItemSelectedEvent(int categoryId) {
        try {
            getFirebaseAnalytics();
            if (mFirebaseAnalytics != null) {
                Bundle params = new Bundle();
                // The id is sent as a string, so 12 becomes "12".
                params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, String.valueOf(categoryId));
                mFirebaseAnalytics.logEvent("store_category_select", params);
            }
        } catch (Exception ignored) {
        }
    }

    public void onMerchantHotSaleClicked(int position) {
        try {
            getFirebaseAnalytics();
            if (mFirebaseAnalytics != null) {
                Bundle params = new Bundle();
                // The position is always sent as a string, even -1, unlike the other index
                // parameters that skip -1.
                params.putString("index", String.valueOf(position));
                mFirebaseAnalytics.logEvent("store_hot_sale_click", params);
            }
        } catch (Exception ignored) {
        }
    }

    public void logProductEvent(String eventName, String displayId, String productName, String category) {
        try {
            getFirebaseAnalytics();
            if (mFirebaseAnalytics != null) {
                Bundle params = new Bundle();
                // All three values go in as given, with no empty checks.
                params.putString(FirebaseAnalytics.Param.ITEM_ID, displayId);
                params.putString(FirebaseAnalytics.Param.ITEM_NAME, productName);
                params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category);
                mFirebaseAnalytics.logEvent(eventName, params);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Same as the four-argument form, with three flags of the product page.
     */
    public void logProductEvent(String eventName, String displayId, String productName, String category,
                                boolean hasCoupon, boolean hasCvsShipping, boolean isCollected) {
        try {
            getFirebaseAnalytics();
            if (mFirebaseAnalytics != null) {
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.ITEM_ID, displayId);
                params.putString(FirebaseAnalytics.Param.ITEM_NAME, productName);
                params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category);
                // The three flags are stored as real booleans.
                params.putBoolean("has_coupon", hasCoupon);
                params.putBoolean("has_cvs_shipping", hasCvsShipping);
                params.putBoolean("is_collected", isCollected);
                mFirebaseAnalytics.logEvent(eventName, params);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The keyword is sent as given, even when it is empty.
     */
    public void viewSearchResult(String keyword) {
        try {
            getFirebaseAnalytics();
            if (mFirebaseAnalytics != null) {
                Bundle params = new Bundle();
                // Logs VIEW_SEARCH_RESULTS with the keyword under SEARCH_TERM.
                params.putString(FirebaseAnalytics.Param.SEARCH_TERM, keyword);
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_SEARCH_RESULTS, params);
            }
        } catch (Exception ignored) {
        }
    }
}
