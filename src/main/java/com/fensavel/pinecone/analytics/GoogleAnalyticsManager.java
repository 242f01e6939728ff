/*
 * Wraps the Google Analytics SDK in one app-wide instance that turns app model objects into screen
 * views, events and ecommerce hits: impressions, product clicks, detail views, promotions and
 * add-to-cart. Every send goes through getTracker. It creates one Tracker per TrackerName on first
 * use, caches it in mTrackers, and refreshes the user ID field on each call. init must supply a
 * Context before the first getTracker call, because tracker creation and the user lookup both read
 * mContext. Values written with Tracker.set, such as currency, user ID and custom dimension 2,
 * stay on the cached tracker and go out with later hits, not only the one being built.
 */
package com.fensavel.pinecone.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Logger;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.google.android.gms.analytics.ecommerce.Promotion;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.model.Packages;
import com.fensavel.pinecone.model.ProductList;
import com.fensavel.pinecone.model.User;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.ResUtil;

import java.util.HashMap;

public class GoogleAnalyticsManager {

    /**
     * Created when the class loads, so getInstance needs no null check; the instance holds no
     * Context until init runs.
     */
    private static final GoogleAnalyticsManager sInstance = new GoogleAnalyticsManager();

    /**
     * Stores the context that getTracker uses for the SDK instance, the app name string and the
     * user lookup. Calling it again swaps the context but does not rebuild trackers already in
     * mTrackers.
     */
    public void init(Context context) {
        mContext = context;
    }

    private Context mContext;

    /**
     * Enum used to identify the tracker that needs to be used for tracking.
     */
    public enum TrackerName {
        APP_TRACKER, // Tracker used only in this app.
    }

    /**
     * Returns the eager instance; every method below fetches its tracker through this call.
     */
    public static synchronized GoogleAnalyticsManager getInstance() {
        return sInstance;
    }

    /**
     * Cache of configured trackers, one per enum constant. getTracker is synchronized on the
     * instance, so callers that go through it get a single Tracker per name, created once.
     */
    public HashMap<TrackerName, Tracker> mTrackers = new HashMap<>();

    /**
     * On the first request for a name, builds and caches a tracker with logging, dispatch,
     * exception reporting, app identity and currency. On every call, not just the first, it
     * rewrites '&uid'. The value is the logged-in user's ID, or null when the lookup throws.
     * Because the tracker is reused, the ID always reflects the current login state at send time.
     */
    public synchronized Tracker getTracker(TrackerName trackerName) {
        if (!mTrackers.containsKey(trackerName)) {

            // Reads mContext, so init must already have been called.
            GoogleAnalytics googleAnalytics = GoogleAnalytics.getInstance(mContext);
            googleAnalytics.getLogger().setLogLevel(Logger.LogLevel.VERBOSE);
            // A one-second local dispatch period makes queued hits leave the device almost
            // immediately instead of being batched.
            googleAnalytics.setLocalDispatchPeriod(1);//time unit is second

            //創建新tracker
            Tracker t = googleAnalytics.newTracker("YOUR_GA_TRACKING_ID");
            t.enableExceptionReporting(true);//exception

            t.setAppName(mContext.getString(R.string.app_name_pinecone));//設定app名稱
            t.setAppVersion("8.125");//app版本
            //Application ID
            t.setAppId("com.fensavel.pinecone");

            // The tracker is cached before '&cu' is set, but both happen inside this synchronized
            // method, so no caller can get it without the currency.
            mTrackers.put(trackerName, t);

            // '&cu' is the currency for ecommerce prices on all later hits from this tracker.
            // Prices sent by logImpression, logViewContent and logAddToCart are therefore read as
            // TWD.
            t.set("&cu", "TWD");
        }
        Tracker tracker = mTrackers.get(trackerName);

        //已登入時以會員ID辨識同一個使用者
        try {
            // If the lookup returns null, getUserId throws. That exception lands in the catch
            // below along with any thrown by the lookup itself.
            User user = ResUtil.getUserInfoViaToken( mContext );
            tracker.set("&uid", user.getUserId() );
        } catch (Exception e) {
            // Clearing the field matters because the cached tracker would otherwise keep sending
            // the previous user's ID after logout.
            tracker.set("&uid", null );
        }
        return tracker;
    }

    /**
     * send screen name to GA
     */
    public void setTracker(String pageName) {
        // The screen name is set on the shared tracker, so it also stays attached to later hits,
        // such as events, until another screen name replaces it.
        Tracker t = GoogleAnalyticsManager.getInstance().getTracker(GoogleAnalyticsManager.TrackerName.APP_TRACKER);

        t.setScreenName(pageName);

        t.send( new HitBuilders.ScreenViewBuilder().build() );
    }

    /**
     * The setEventTracker overloads send through the shared tracker and differ only in the
     * optional fields they add. This one sends just category and action; the others add a label, a
     * non-interaction flag or a numeric value.
     */
    public void setEventTracker(String category_i18n, String uxUiEventAction_i18n) {
        Tracker tracker = GoogleAnalyticsManager.getInstance().getTracker(GoogleAnalyticsManager.TrackerName.APP_TRACKER);

        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder().setCategory(category_i18n)
                .setAction(uxUiEventAction_i18n);

        tracker.send(eventBuilder.build());
    }

    /**
     * @param category_i18n      this analytic's usecase category
     * @param uxUiEventAction_i18n   user interface event action
     * @param label_i18n         event label
     */
    public void setEventTracker(String category_i18n, String uxUiEventAction_i18n, String label_i18n) {
        Tracker tracker = GoogleAnalyticsManager.getInstance().getTracker(GoogleAnalyticsManager.TrackerName.APP_TRACKER);

        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder().setCategory(category_i18n)
                .setAction(uxUiEventAction_i18n).setLabel(
                        label_i18n);

        tracker.send(eventBuilder.build());
    }

    public void setEventTracker(String category_i18n, String uxUiEventAction_i18n, String label_i18n, boolean isBackground) {
        Tracker tracker = GoogleAnalyticsManager.getInstance().getTracker(GoogleAnalyticsManager.TrackerName.APP_TRACKER);

        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder().setCategory(category_i18n)
                .setAction(uxUiEventAction_i18n).setLabel(
                        label_i18n);
        // Non-interaction hits do not count as user engagement, so events fired in the background
        // do not, for example, turn a bounce into an engaged session.
        if (isBackground)
            eventBuilder.setNonInteraction(true);

        tracker.send(eventBuilder.build());
    }

    /**
     * The value is a whole number attached to the event, e.g. 3 for a quantity, and is summed in
     * event reports.
     */
    public void setEventTracker(String category_i18n, String uxUiEventAction_i18n, String label_i18n, long value) {
        Tracker googleAnalyticsTracker = GoogleAnalyticsManager.getInstance().getTracker(GoogleAnalyticsManager.TrackerName.APP_TRACKER);

        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder().setCategory(category_i18n)
                .setAction(uxUiEventAction_i18n).setLabel(
                        label_i18n).setValue(value);

        googleAnalyticsTracker.send(eventBuilder.build());
    }

    /**
     * 由網址帶入campaign參數並送出screen view
     *
     * @param url uri string format
     */
    public void setCampaignTracker(String url) {
        GoogleAnalyticsManager analytic = GoogleAnalyticsManager.getInstance();

        // setCampaignParamsFromUrl copies the utm_* query parameters of the URL into this screen
        // view. A URL without them produces a plain screen view.
        analytic.getTracker(
                GoogleAnalyticsManager.TrackerName.APP_TRACKER).send
                ( new HitBuilders.ScreenViewBuilder()
                          .setCampaignParamsFromUrl
                                  (url
                                          )
                                  .build()
                );
    }

    /**
     * Impression: add a product impression bound to a list
     */
    public void logImpression(String screenFrom_i18n, ProductList productList, int postion, String keyword,
                              String comefronListId_i18n,
                              String trackerSource_i18n) {

        //product
        Product product = new Product();
        // Each call sends one screen view carrying exactly one impression. The list name groups
        // impressions in reports, and the position is whatever index the caller passes.
        product.setId(productList.display_id);
        product.setName(productList.name);
        product.setPrice(productList.lowest_price);
        product.setBrand(productList.store_name);
        product.setPosition(postion);
        // The keyword goes out twice: as product-scoped dimension 2 here and as hit-level '&cd2'
        // below. The hit-level value stays on the tracker for later hits until another call
        // overwrites it.
        product.setCustomDimension(2, keyword);

        //add impression
        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
        builder.addImpression(product, comefronListId_i18n);

        //send builder
        Tracker tracker = GoogleAnalyticsManager.getInstance().getTracker(GoogleAnalyticsManager.TrackerName.APP_TRACKER);
        //set dimensions
        tracker.set("&cd2", keyword);// custom dimension 2

        // The impression rides on a screen view hit. The screen name is whatever setTracker last
        // stored on the tracker.
        tracker.send(builder.build());
    }

    /**
     * click means you can see the product detail
     * add the product click to the current screenview hit
     */
    public void clickImpression(String list_i18n, ProductList productList, int postion, String keyword,
                                String comefronListId_i18n,
                                String trackerSource_i18n) {
        // Builds the same product fields as logImpression, so a click can be matched to its
        // earlier impression by id and position.
        Product product = new Product();
        product.setId(productList.display_id);
        product.setName(productList.name);
        product.setPrice(productList.lowest_price);
        product.setBrand(productList.store_name);
        product.setPosition(postion);

        //custom dimensions
        product.setCustomDimension(2, keyword);

        // Create a ProductAction object
        ProductAction productAction = new ProductAction(ProductAction.ACTION_CLICK);
        // Bind the Product and ProductAction to a ScreenView HitBuilder
        HitBuilders.ScreenViewBuilder screenViewBuilder = new HitBuilders.ScreenViewBuilder();
        //set list to click
        productAction.setProductActionList(comefronListId_i18n);
        // A screen view holding one product with a click action tied to the list name. Reports
        // credit the click to that list.
        screenViewBuilder.addProduct(product);
        screenViewBuilder.setProductAction(productAction);

        //set dimensions
        Tracker tracker = GoogleAnalyticsManager.getInstance().getTracker(GoogleAnalyticsManager.TrackerName.APP_TRACKER);
        // This overwrites the tracker-level dimension 2, so later hits also carry this keyword.
        tracker.set("&cd2", keyword);// custom dimension 2

        // Send the event
        tracker.send(screenViewBuilder.build());
    }

    /**
     * product detail page view
     */
    public void logViewContent(String page_i18n, com.fensavel.pinecone.model.Product oneProduct, int atPosition, int trackfrom) {

        //product
        com.google.android.gms.analytics.ecommerce.Product product = new com.google.android.gms.analytics.ecommerce.Product();
        // Uses the app's own Product model, fully qualified because the SDK Product is imported by
        // simple name. The coupon is attached only when FormCheckUtil reports it non-empty.
        product.setId(oneProduct.display_id);
        product.setName(oneProduct.product_name);
        product.setPrice(oneProduct.lowest_price);
        product.setBrand(oneProduct.store_name);
        if ( !FormCheckUtil.checkEmptyNull( oneProduct.coupon_code ) ) {
            product.setCouponCode(oneProduct.coupon_code);
        }
        // log view product & bind the product action with its list and source
        ProductAction productAction = new ProductAction(ProductAction.ACTION_DETAIL);

        // The list and source names are resolved from the int codes through resource lookups. Each
        // is set only when the result is non-empty, so an unknown code leaves that field off the
        // detail action.
        if (mContext != null) {
            String category_i18n = ResUtil.getTrackingList( mContext, atPosition );
            if (!TextUtils.isEmpty( category_i18n ) )
                productAction.setProductActionList( category_i18n );

            String keyword = ResUtil.getTrackingSource( mContext, trackfrom );
            if ( !TextUtils.isEmpty( keyword ) )
                productAction.setProductListSource( keyword );
        }
        HitBuilders.ScreenViewBuilder screenViewBuilder = new HitBuilders.ScreenViewBuilder();
        screenViewBuilder.addProduct(product);//add product
        screenViewBuilder.setProductAction(productAction);//bind product action


        GoogleAnalyticsManager.getInstance().getTracker(
                GoogleAnalyticsManager.TrackerName.APP_TRACKER).send(screenViewBuilder.build());
    }

    /**
     * promotion view
     */
    public void viewPromotion(String startSessionWithType
            ,String trackinglist,String promotionActionName) {

        // The same string serves as both creative and position. The promotion action is given as
        // the literal "view" on an event hit.
        Promotion promotion = new Promotion()
                .setId(startSessionWithType)
                .setName(trackinglist)
                .setCreative(promotionActionName)
                .setPosition(promotionActionName);

        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                .addPromotion(promotion)
                .setPromotionAction("view");

        GoogleAnalyticsManager.getInstance().getTracker(
                GoogleAnalyticsManager.TrackerName.APP_TRACKER).send(eventBuilder.build());
    }

    /**
     * promotion click, sent as an event under the promotion category
     */
    public void clickPromotion
    (String action, String id
            ,String name ,String creative ) {

        // The event category comes from a string resource when a context exists, otherwise from a
        // fixed English fallback. The label below repeats the promotion name.
        String promotionAction = mContext!=null ? mContext.getString(R.string.ga_promotion_notification) : "Internal Promotion";

        Promotion promotion = new Promotion()
                .setId(id)
                .setName(name)
                .setCreative(creative)
                .setPosition(creative);

        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                // A promotion to add to the hit.
                .addPromotion(promotion)

                        // Indicate that the promotion was clicked.
                .setPromotionAction(Promotion.ACTION_CLICK)
                .setCategory(promotionAction)
                .setAction(action)
                .setLabel(name);

        GoogleAnalyticsManager.getInstance().getTracker(
                GoogleAnalyticsManager.TrackerName.APP_TRACKER).send( eventBuilder.build() );

    }

    /**
     * The price comes from the chosen package, not the product, and the quantity is the number of
     * packages. For example, pkg.price 300 with packageNum 2 sends price 300 and quantity 2. "add"
     * is the string value of ProductAction.ACTION_ADD.
     */
    public void logAddToCart( com.fensavel.pinecone.model.Product product, Packages pkg, int packageNum ) {
        Product gaProduct = new Product();
        gaProduct.setId( product.display_id );
        gaProduct.setName( product.product_name );
        gaProduct.setPrice( pkg.price );
        gaProduct.setQuantity( packageNum );

        ProductAction action = new ProductAction( "add" );

        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
        builder.addProduct( gaProduct );
        builder.setProductAction( action );

        GoogleAnalyticsManager analytic = GoogleAnalyticsManager.getInstance();
        analytic.getTracker( GoogleAnalyticsManager.TrackerName.APP_TRACKER ).send( builder.build() );
    }
}
