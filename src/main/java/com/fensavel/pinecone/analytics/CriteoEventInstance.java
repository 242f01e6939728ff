/*
 * Sends shopping events to the Criteo events SDK through one shared EventService that is built on
 * first use from the Context passed to init. Each add...Event method first calls getEventService,
 * which sets country, language, account name, customer ID and an MD5-hashed email again on every
 * call. It then builds an event priced in TWD and sends it. Any exception, such as an unparsable
 * price string, is logged to Crashlytics and that event is dropped. Call init before the first
 * event, because the service is built once with whatever context is stored at that moment.
 */
package com.fensavel.pinecone.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.criteo.events.AppLaunchEvent;
import com.criteo.events.BasketViewEvent;
import com.criteo.events.DeeplinkEvent;
import com.criteo.events.EventService;
import com.criteo.events.HomeViewEvent;
import com.criteo.events.ProductListViewEvent;
import com.criteo.events.ProductViewEvent;
import com.criteo.events.TransactionConfirmationEvent;
import com.criteo.events.product.BasketProduct;
import com.criteo.events.product.Product;
import com.fensavel.pinecone.app.PineCone;
import com.fensavel.pinecone.model.FavoriteModel;
import com.fensavel.pinecone.model.ProductList;
import com.fensavel.pinecone.model.User;
import com.fensavel.pinecone.util.ResUtil;
import com.fensavel.pinecone.util.TimeUtil;

import java.util.ArrayList;
import java.util.Currency;

public class CriteoEventInstance {
    private static final String TAG = CriteoEventInstance.class.getName();
    /**
     * Eager singleton: every caller shares this one object and so the same mContext and
     * mEventService.
     */
    private static CriteoEventInstance sInstance = new CriteoEventInstance();
    private Context mContext = null;

    /**
     * Created on the first getEventService call and reused after that; nothing in this class
     * replaces it.
     */
    private EventService mEventService = null;

    public static CriteoEventInstance getInstance() {
        return sInstance;
    }

    /**
     * Only stores the context; a service that already exists is not rebuilt with the new context.
     */
    public void init(Context context) {
        mContext = context;
    }


    /**
     * Builds the service lazily, then overwrites its identity fields on every call, so a login or
     * logout between events shows up in the next event.
     */
    public EventService getEventService() {
        if (mEventService == null) {
            mEventService = new EventService(mContext);
        }

        if (mEventService != null) {
            mEventService.setCountry("TW");
            mEventService.setLanguage("zh");
            mEventService.setAccountName("com.fensavel.pinecone");
            // Empty string when no user can be resolved, as getUserID returns "" on any failure.
            mEventService.setCustomerId(getUserID());

            // The user's email comes from PineCone and is hashed with ResUtil.md5 before it is
            // sent, declared as HASHED_MD5.
            String md5 = ResUtil.md5(PineCone.getInstance(mContext).getUserEmail());
            mEventService.setEmail(md5, EventService.EmailType.HASHED_MD5);
        }

        return mEventService;
    }

    //region Event
    public void addAppLaunchEvent() {
        try {
            // The return value is ignored; the call is made for its side effect of creating and
            // refreshing mEventService.
            getEventService();
            if (mEventService != null) {
                AppLaunchEvent appLaunch = new AppLaunchEvent();
                mEventService.send(appLaunch);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void addDeeplinkEvent(String deeplink) {
        try {
            getEventService();
            if (mEventService != null) {
                DeeplinkEvent deeplinkEvent = new DeeplinkEvent(deeplink);
                mEventService.send(deeplinkEvent);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void addHomeViewEvent() {
        try {
            getEventService();
            if (mEventService != null) {
                HomeViewEvent homeView = new HomeViewEvent();
                mEventService.send(homeView);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }




    public void addProductViewEvent(String disply_id, String lowest_price) {

        try {
            getEventService();
            if (mEventService != null) {
                // The price arrives as text, e.g. "199" becomes 199.0; a null or non-numeric
                // string throws, the catch below logs it, and no event is sent.
                ProductViewEvent productView = new ProductViewEvent(disply_id, Double.parseDouble(lowest_price));
                productView.setCurrency(Currency.getInstance("TWD"));
                mEventService.send(productView);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void addBasketViewEvent(String disply_id, String price, int quantity) {

        try {
            getEventService();
            if (mEventService != null) {
                // Same parsing rule as the product view; quantity is passed through unchanged.
                BasketProduct basketProduct = new BasketProduct(disply_id, Double.parseDouble(price), quantity);
                BasketViewEvent basketViewEvent = new BasketViewEvent(basketProduct);
                basketViewEvent.setCurrency(Currency.getInstance("TWD"));
                mEventService.send(basketViewEvent);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Takes price as a double, so unlike the view events there is no string parsing that can fail
     * here.
     */
    public void addTransactionConfirmationEvent(String orderId, String productId, double price, int quantity) {
        try {
            getEventService();
            if (mEventService != null) {
                BasketProduct basketProduct = new BasketProduct(productId, price, quantity);
                TransactionConfirmationEvent transactionConfirmationEvent = new TransactionConfirmationEvent(orderId, basketProduct);
                transactionConfirmationEvent.setCurrency(Currency.getInstance("TWD"));

                // Defaults used if the PineCone reads throw: empty SIDs and a due date of 0, so
                // the expiry check fails whenever the current time is positive.
                String SID2_RAW = "";
                String SID_RAW = "";
                long sidDueDate = 0L;
                try {
                    SID2_RAW= PineCone.getInstance(mContext).getSID2_RAW();
                    SID_RAW = PineCone.getInstance(mContext).getSID_RAW();
                    sidDueDate = PineCone.getInstance(mContext).getSIDDueDateForOlderVersionUpdate();
                } catch (Exception e) {
                    // keep whatever values were read before the failure
                } finally {
                    // deduplicate only while a still valid SID mentions "cto"
                    if (sidDueDate > TimeUtil.getCurrentTime()) {
                        // The deduplication flag is set to true when the due date is still ahead
                        // and either SID2_RAW or SID_RAW contains "cto". SID2_RAW is checked
                        // first. For example, with SID2_RAW empty, SID_RAW = "xcto" and a due date
                        // in the future, the flag becomes true. With the same SIDs and an expired
                        // due date, it becomes false.
                        if (TextUtils.isEmpty(SID2_RAW) || !SID2_RAW.contains("cto")) {

                            if (!TextUtils.isEmpty(SID_RAW) && SID_RAW.contains("cto")) {
                                transactionConfirmationEvent.setDeduplication(true);
                            } else {
                                transactionConfirmationEvent.setDeduplication(false);
                            }
                        } else {
                            transactionConfirmationEvent.setDeduplication(true);
                        }
                    } else {
                        transactionConfirmationEvent.setDeduplication(false);
                    }
                }
                // Reached whether or not the SID reads failed, because the finally block always
                // sets the deduplication flag first.
                mEventService.send(transactionConfirmationEvent);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }





    /**
     * Sends at most the first three entries as products. For example, a list of 5 gives products
     * for indexes 0, 1 and 2, and a list of 2 gives two products.
     */
    public void addProductListViewEvent(ArrayList<ProductList> product_list_array) {
        try {
            getEventService();
            if (mEventService != null) {
                ArrayList<Product> productArrayList = new ArrayList<>();
                ProductList product_list;
                // A null or empty list still sends a list-view event, with no products.
                if (product_list_array != null) {
                    if (product_list_array.size() > 0) {
                        product_list = product_list_array.get(0);
                        for (int i = 0; i < 1; i++) {
                            // Uses display_id and lowest_price exactly as the model holds them,
                            // with no parsing.
                            Product product = new Product(product_list.display_id, product_list.lowest_price);
                            productArrayList.add(product);
                        }
                    }

                    if (product_list_array.size() > 1) {
                        product_list = product_list_array.get(1);
                        for (int i = 0; i < 1; i++) {
                            Product product = new Product(product_list.display_id, product_list.lowest_price);
                            productArrayList.add(product);
                        }
                    }

                    if (product_list_array.size() > 2) {
                        product_list = product_list_array.get(2);
                        for (int i = 0; i < 1; i++) {
                            Product product = new Product(product_list.display_id, product_list.lowest_price);
                            productArrayList.add(product);
                        }
                    }
                }
                ProductListViewEvent productListViewEvent = new ProductListViewEvent(productArrayList);
                productListViewEvent.setCurrency(Currency.getInstance("TWD"));
                mEventService.send(productListViewEvent);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Same first-three rule as addProductListViewEvent, but reads favorite items. It sends the
     * same event type.
     */
    public void addFavoriteProductListViewEvent(ArrayList<FavoriteModel> favoriteModelArrayList) {
        try {
            getEventService();
            if (mEventService != null) {
                ArrayList<Product> productArrayList = new ArrayList<>();
                FavoriteModel product_list;
                if (favoriteModelArrayList != null) {
                    if (favoriteModelArrayList.size() > 0) {
                        product_list = favoriteModelArrayList.get(0);
                        for (int i = 0; i < 1; i++) {
                            Product product = new Product(product_list.display_id, product_list.lowest_price);
                            productArrayList.add(product);
                        }
                    }

                    if (favoriteModelArrayList.size() > 1) {
                        product_list = favoriteModelArrayList.get(1);
                        for (int i = 0; i < 1; i++) {
                            Product product = new Product(product_list.display_id, product_list.lowest_price);
                            productArrayList.add(product);
                        }
                    }

                    if (favoriteModelArrayList.size() > 2) {
                        product_list = favoriteModelArrayList.get(2);
                        for (int i = 0; i < 1; i++) {
                            Product product = new Product(product_list.display_id, product_list.lowest_price);
                            productArrayList.add(product);
                        }
                    }
                }
                ProductListViewEvent productListViewEvent = new ProductListViewEvent(productArrayList);
                productListViewEvent.setCurrency(Currency.getInstance("TWD"));
                mEventService.send(productListViewEvent);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
    //endregion

    //region Utils
    protected String getUserID() {
        // Any failure, or a null user from the token, leaves the ID as "". The exception is
        // swallowed, so the event is still sent without a customer ID.
        String userId = "";
        try {
            User user = ResUtil.getUserInfoViaToken(mContext);
            userId = (user != null ? user.getUserId() : "");
        } catch (Exception e) {
        }

        return userId;
    }


    //endregion
}
