/*
 * Shows the shipping status of one order, either as home delivery with a tracking number or as a
 * CVS pickup with store and pickup dates. onCreate copies intent extras into fields. If the user
 * is logged in, checkIfNeedQuery either renders those fields at once or fetches the order with
 * APIRequest.doGetOrder, whose reply arrives in onResponse and overwrites the fields before
 * updateView runs. If not, the login screen is opened and a sticky LoginEvent received after
 * onStart resumes the same path. updateView sets each row's visibility from its field and requests
 * checkout announcements, which updateCheckDeliveryAnnounce filters by shipping kind and partner.
 */
package com.fensavel.pinecone.app;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Response;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.listener.LoginEvent;
import com.fensavel.pinecone.model.CheckoutAnnounce;
import com.fensavel.pinecone.model.Constant;
import com.fensavel.pinecone.model.Order;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.IntentUtil;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.ResUtil;
import com.fensavel.pinecone.util.TimeUtil;
import com.fensavel.pinecone.util.ToastUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Serves as the single click listener for every button, which onClick tells apart by view tag, and
 * as the listener for the order-detail reply.
 */
public class CheckDeliveryActivity extends BaseActivity
        implements View.OnClickListener, Response.Listener<JSONObject> {

    /**
     * The activity context is used for toasts, the clipboard and launching the web page; the
     * application context is passed to API requests and to PineCone.getInstance.
     */
    private Context mContext;
    private Context mApplicationContext;

    private String mOrderId;
    /**
     * Each field starts from an intent extra and may be replaced in onResponse; a null or empty
     * value hides its row in updateView.
     */
    private String mShippingDate, mLogistics, mLogisticsId, mDeliveryDate, mShippingUrl, mShippingParter, mShippingParterTitle;
    private String mCVSName, mCVSAdd, mCVSPickupDeadline, mCVSPickupAt, mCVSReturnAt, mCVSReceiveAt;
    /**
     * Set only from the intent and never from the server reply; it decides which fields
     * checkIfNeedQuery requires and which announcement condition applies.
     */
    private boolean mIsCVSShipping = false;
    /**
     * mTrackingList changes navigation: the values 1, 2, 12, 34 and 6 are tested in onClick, and 1
     * and 2 in onBackPressed.
     */
    private int mTrackingList, mTrackingSource;

    //For delivery contact CS usage
    private String mMerchantName;
    private String mProductIcon;
    private String mProductName;
    /**
     * Defaults to 0 and, unlike the other contact fields, is not refreshed by onResponse.
     */
    private int mProductCount;

    /**
     * Decides whether onStart registers for LoginEvent and whether a received LoginEvent loads the
     * order or closes the screen.
     */
    private boolean mIsLogin = false;

    //UI Component
    private View mLoading;
    private TextView mOrderIdView, mShippingDateView, mLogisticsView, mLogisticsIdView, mDeliveryDateView;
    private TextView mReturnDateView, mPickupDateView, mPickupDeadlineView;
    private TextView mPickupStoreAddrView, mPickupStoreName;
    private View mQuery, mGoProductList, mBackOrderList, mContactStore;
    private View mShippingDateLayout, mDeliveryTimeLayout, mLogisticsLayout;
    private View mReturnDateLayout, mPickupDateLayout, pickupDeadlineLayout;
    private View mPickupStoreNameLayout, mPickupStoreAddLayout;

    private View mAnnounceLayout;
    private TextView mAnnounceText;
    /**
     * Starts empty, so the announcement row keeps its layout visibility until an announcement
     * reply is parsed.
     */
    private ArrayList<CheckoutAnnounce> checkoutAnnounces = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_delivery);

        mContext = this;
        mApplicationContext = getApplicationContext();
        Intent intent = getIntent();
        // Without an intent every field stays null and mIsCVSShipping stays false, so a logged-in
        // user goes through doGetOrder, which finds no order id, warns and closes.
        if (intent != null) {
            mOrderId = intent.getStringExtra("order_id");
            //For delivery contact CS usage
            mProductIcon = intent.getStringExtra("product_image");
            mProductName = intent.getStringExtra("product_name");
            mMerchantName = intent.getStringExtra("merchant_name");
            mProductCount = intent.getIntExtra("products_count", 0);

            mShippingDate = intent.getStringExtra("shipping_date");
            mLogistics = intent.getStringExtra("shipping_method");
            mLogisticsId = intent.getStringExtra("shipping_id");
            mDeliveryDate = intent.getStringExtra("delivery_time");
            mShippingUrl = intent.getStringExtra("shipping_url");
            mShippingParter = intent.getStringExtra("partner");
            mShippingParterTitle = intent.getStringExtra("partner_title");

            mCVSName = intent.getStringExtra("name");
            mCVSAdd = intent.getStringExtra("address");
            mCVSPickupDeadline = intent.getStringExtra("pickup_deadline_at");
            mCVSPickupAt = intent.getStringExtra("pickup_at");
            mCVSReturnAt = intent.getStringExtra("returned_at");
            mCVSReceiveAt = intent.getStringExtra("received_at");
            mIsCVSShipping = intent.getBooleanExtra("is_cvs_shipping", false);

            mTrackingList = intent.getIntExtra("tracking_list", 0);
            mTrackingSource = intent.getIntExtra("tracking_source", 0);
        }
        setTrackingTag(getString(R.string.ga_delivery));

        // Must run before updateView or any reply handler, since those write to the view fields
        // assigned here.
        setupViews();

        // Logged in: load now. Otherwise any old sticky LoginEvent is removed first, because
        // registering in onStart delivers the latest sticky event at once; only a login posted
        // after this point then reaches onEvent.
        mIsLogin = PineCone.getInstance(mApplicationContext).getUserLogin();
        if (mIsLogin) {
            checkIfNeedQuery();
        } else {
            try {
                // Any failure while removing the sticky event is ignored, and the login screen is
                // still opened.
                EventBus.getDefault().removeStickyEvent(LoginEvent.class);
            } catch (Exception e) {
            }

            IntentUtil.launchLoginActivity(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs an event with category "other" and empty remaining fields on every resume.
        AnalyticsControl.logAdWordEvent(mApplicationContext, "other", "", "");
    }

    private void setupViews() {
        setToolbar(R.string.title_activity_check_delivery);
        updateToolbar();

        mLoading = findViewById(R.id.id_loading_layout);

        mOrderIdView = findViewById(R.id.order_id);
        mShippingDateView = findViewById(R.id.shipping_date);
        mLogisticsView = findViewById(R.id.delivery_way);

        mLogisticsIdView = findViewById(R.id.logistics_id);
        // Each clickable view is tagged with its own id resource, and onClick compares tags
        // against these ids. The tracking number is both selectable and clickable, so a tap copies
        // it.
        mLogisticsIdView.setTag(R.id.logistics_id);
        mLogisticsIdView.setOnClickListener(this);
        mLogisticsIdView.setTextIsSelectable(true);

        mDeliveryDateView = findViewById(R.id.delivery_time);

        mQuery = findViewById(R.id.query);
        mQuery.setTag(R.id.query);
        mQuery.setOnClickListener(this);

        mGoProductList = findViewById(R.id.go_to_product_list);
        mGoProductList.setTag(R.id.go_to_product_list);
        mGoProductList.setOnClickListener(this);

        mBackOrderList = findViewById(R.id.go_to_order_list);
        mBackOrderList.setTag(R.id.go_to_order_list);
        mBackOrderList.setOnClickListener(this);

        mContactStore = findViewById(R.id.contact_store);
        mContactStore.setTag(R.id.contact_store);
        mContactStore.setOnClickListener(this);

        mReturnDateLayout = findViewById(R.id.returnDateLayout);
        mPickupDateLayout = findViewById(R.id.pickupDateLayout);
        pickupDeadlineLayout = findViewById(R.id.pickupDeadlineLayout);
        mPickupStoreAddLayout = findViewById(R.id.pickupStoreAddLayout);
        mPickupStoreNameLayout = findViewById(R.id.pickupStoreNameLayout);
        mLogisticsLayout = findViewById(R.id.logisticsLayout);

        mReturnDateView = findViewById(R.id.return_date);
        mPickupDateView = findViewById(R.id.pickup_date);
        mPickupDeadlineView = findViewById(R.id.pickup_deadline);
        mPickupStoreAddrView = findViewById(R.id.pickup_storeAddr);
        mPickupStoreName = findViewById(R.id.pickup_storeName);
        mShippingDateLayout = findViewById(R.id.shippingDateLayout);
        mDeliveryTimeLayout = findViewById(R.id.deliveryTimeLayout);

        mAnnounceLayout = findViewById(R.id.announce_layout);
        mAnnounceText = findViewById(R.id.announce_text);
    }

    private void updateView() {
        // Hides the loading overlay. updateView runs only once the data is ready, either straight
        // from the extras or after a successful order reply.
        mLoading.setVisibility(View.GONE);

        mOrderIdView.setText(ResUtil.getStringWithOrderSymbol(this, mOrderId));
        if (!FormCheckUtil.checkEmptyNull(mShippingDate)) {
            mShippingDateView.setText(mShippingDate);
            mShippingDateLayout.setVisibility(View.VISIBLE);
        } else {
            mShippingDateLayout.setVisibility(View.GONE);
        }

        // Prefers the shipping method text and falls back to the partner's full name. If both are
        // empty, the view keeps its layout text.
        if (!FormCheckUtil.checkEmptyNull(mLogistics)) {
            mLogisticsView.setText(mLogistics);
        } else if (!FormCheckUtil.checkEmptyNull(mShippingParter)) {
            mLogisticsView.setText(ResUtil.getShippingPartnerFullName(mContext, mShippingParter));
        }

        if (!FormCheckUtil.checkEmptyNull(mLogisticsId)) {
            mLogisticsIdView.setText(mLogisticsId);
            mLogisticsLayout.setVisibility(View.VISIBLE);
        } else {
            mLogisticsLayout.setVisibility(View.GONE);
        }

        // For CVS orders the delivery row is shown, with the received date formatted, only when a
        // received date exists; otherwise its visibility is left as the layout sets it. For home
        // delivery the row is always shown, empty if mDeliveryDate is null.
        if (mIsCVSShipping) {
            if (!FormCheckUtil.checkEmptyNull(mCVSReceiveAt)) {
                String received_string = String.format(getString(R.string.description_cvs_received_at), TimeUtil.formatOnlyDate(mCVSReceiveAt));
                mDeliveryDateView.setText(received_string);
                mDeliveryTimeLayout.setVisibility(View.VISIBLE);
            }
        } else {
            mDeliveryDateView.setText(mDeliveryDate);
            mDeliveryTimeLayout.setVisibility(View.VISIBLE);
        }

        // The return, pickup and deadline rows depend only on their own fields, not on the CVS
        // flag.
        if (!FormCheckUtil.checkEmptyNull(mCVSReturnAt)) {
            String returnedAt = String.format(getString(R.string.description_cvs_returned_at), TimeUtil.formatOnlyDate(mCVSReturnAt));
            mReturnDateView.setText(returnedAt);
            mReturnDateLayout.setVisibility(View.VISIBLE);
        } else {
            mReturnDateLayout.setVisibility(View.GONE);
        }

        if (!FormCheckUtil.checkEmptyNull(mCVSPickupAt)) {
            mPickupDateView.setText(TimeUtil.formatOnlyDate(mCVSPickupAt));
            mPickupDateLayout.setVisibility(View.VISIBLE);
        } else {
            mPickupDateLayout.setVisibility(View.GONE);
        }

        if (!FormCheckUtil.checkEmptyNull(mCVSPickupDeadline)) {
            String pickupDeadline = String.format(getString(R.string.description_cvs_pickup_deadline), TimeUtil.formatOnlyDate(mCVSPickupDeadline));
            mPickupDeadlineView.setText(pickupDeadline);
            pickupDeadlineLayout.setVisibility(View.VISIBLE);
        } else {
            pickupDeadlineLayout.setVisibility(View.GONE);
        }

        if (!FormCheckUtil.checkEmptyNull(mCVSAdd)) {
            mPickupStoreAddrView.setText(mCVSAdd);
            mPickupStoreAddLayout.setVisibility(View.VISIBLE);
        } else {
            mPickupStoreAddLayout.setVisibility(View.GONE);
        }

        // Hidden only when both the partner code and the store name are empty. Otherwise title "A"
        // and name "B" give "A-B", and either one alone is shown by itself. A partner code with no
        // title and no name still shows the row with empty text.
        if (FormCheckUtil.checkEmptyNull(mShippingParter) && FormCheckUtil.checkEmptyNull(mCVSName)) {
            mPickupStoreNameLayout.setVisibility(View.GONE);
        } else {
            String storeTitle = FormCheckUtil.checkEmptyNull(mShippingParterTitle) ? "" : mShippingParterTitle;
            String storeName = FormCheckUtil.checkEmptyNull(mCVSName) ? "" : mCVSName;
            mPickupStoreName.setText(storeTitle.isEmpty() || storeName.isEmpty() ? storeTitle + storeName : storeTitle + "-" + storeName);
            mPickupStoreNameLayout.setVisibility(View.VISIBLE);
        }

        // The query button is shown only when a tracking URL exists, because its click opens that
        // URL.
        if (!FormCheckUtil.checkEmptyNull(mShippingUrl)) {
            mQuery.setVisibility(View.VISIBLE);
        } else {
            mQuery.setVisibility(View.GONE);
        }

        // Requested on every updateView call, with no error listener, so a failed request or a
        // non-success reply leaves the announcement row unchanged. The partner is read when the
        // reply arrives, not when the request is made.
        APIRequest.doGetAnnounceCheckout(mApplicationContext, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (!JsonParserUtil.isSuccess(response)) {
                    return;
                }
                checkoutAnnounces = JsonParserUtil.parseCheckoutAnnounce(response);
                updateCheckDeliveryAnnounce(mShippingParter);
            }
        }, null);
    }

    /**
     * Shows the first announcement whose condition matches the shipping kind and whose msg is not
     * empty, and hides the row if none matches. A null or empty list hides it. A CVS order whose
     * partner is neither "fami" nor "7-11" matches no branch, so visibility is left unchanged.
     * Example: a home order with announcements [CVS-fami "x", home "", home "y"] shows "y".
     */
    private void updateCheckDeliveryAnnounce(String shippingPartner) {
        if (checkoutAnnounces == null) {
            mAnnounceLayout.setVisibility(View.GONE);
            return;
        }
        if (checkoutAnnounces.size() == 0) {
            mAnnounceLayout.setVisibility(View.GONE);
            return;
        }
        if (mIsCVSShipping && "fami".equals(shippingPartner)) {
            //全家
            for (CheckoutAnnounce announce : checkoutAnnounces) {
                if (Constant.Announce.CheckoutCondition.SHIPPING_METHOD_CVS_FAMI.equals(announce.condition)) {
                    if (!FormCheckUtil.checkEmptyNull(announce.msg)) {
                        mAnnounceText.setText(announce.msg);
                        mAnnounceLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                }
            }
            mAnnounceLayout.setVisibility(View.GONE);
        } else if (mIsCVSShipping && "7-11".equals(shippingPartner)) {
            //七
            for (CheckoutAnnounce announce : checkoutAnnounces) {
                if (Constant.Announce.CheckoutCondition.SHIPPING_METHOD_CVS_711.equals(announce.condition)) {
                    if (!FormCheckUtil.checkEmptyNull(announce.msg)) {
                        mAnnounceText.setText(announce.msg);
                        mAnnounceLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                }
            }
            mAnnounceLayout.setVisibility(View.GONE);
        } else if (!mIsCVSShipping) {
            //宅配
            for (CheckoutAnnounce announce : checkoutAnnounces) {
                if (Constant.Announce.CheckoutCondition.SHIPPING_METHOD_HOME.equals(announce.condition)) {
                    if (!FormCheckUtil.checkEmptyNull(announce.msg)) {
                        mAnnounceText.setText(announce.msg);
                        mAnnounceLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                }
            }
            mAnnounceLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Decides whether the extras are complete. A CVS order needs a partner and a store name; home
     * delivery needs the ship date, method, tracking number and URL. Any missing value triggers a
     * fetch. A home order with all four but no delivery_time renders without a fetch and shows an
     * empty delivery time.
     */
    private void checkIfNeedQuery() {
        if (mIsCVSShipping) {
            if (TextUtils.isEmpty(mShippingParter) || TextUtils.isEmpty(mCVSName)) {
                doGetOrder();
            } else {
                updateView();
            }
        } else {
            if (TextUtils.isEmpty(mShippingDate) || TextUtils.isEmpty(mLogistics)
                    || TextUtils.isEmpty(mLogisticsId) || TextUtils.isEmpty(mShippingUrl)) {
                doGetOrder();
            } else {
                updateView();
            }
        }
    }

    /**
     * Without an order id there is nothing to fetch, so the user is warned and the screen closes
     * through onBackPressed.
     */
    private void doGetOrder() {
        if (!TextUtils.isEmpty(mOrderId)) {
            APIRequest.doGetOrder(mApplicationContext, mOrderId, this, null);
        } else {
            ToastUtil.showWarningToast(mContext, R.string.warming_order_id_wrong);
            onBackPressed();
        }
    }

    /**
     * Delivered on the main thread, including a sticky event present at registration. It loads
     * only when the event reports a login and this screen has not yet recorded one, and it
     * re-reads the login state from PineCone. Every other case, including a logout or a second
     * login event, closes the screen.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent event) {
        if (event.isLogin() && !mIsLogin) {
            mIsLogin = PineCone.getInstance(mApplicationContext).getUserLogin();
            checkIfNeedQuery();
        } else {
            onBackPressed();
        }
    }

    @Override
    protected void onStop() {
        // Unregisters on every stop. onStart registers again only while mIsLogin is false, so once
        // login is recorded a restart no longer listens.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!mIsLogin) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onClick(View view) {
        // Views without a tag are ignored. The tag set in setupViews selects the action.
        if (view == null) {
            return;
        }

        Object object = view.getTag();
        if (object == null) {
            return;
        }

        if (object.equals(R.id.go_to_product_list)) {
            IntentUtil.launchProductListActivity(this);
        } else if (object.equals(R.id.go_to_order_list)) {
            // For these tracking values the order list is opened and this screen finished. The
            // slide transition set after finish replaces the fade that finish applies. Any other
            // value goes through onBackPressed.
            if (mTrackingList == 1
                    || mTrackingList == 2
                    || mTrackingList == 12
                    || mTrackingList == 34
                    || mTrackingList == 6) {
                IntentUtil.launchXProjectOrderListActivity(this, null);
                this.finish();
                // 添加切換動畫
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            } else {
                onBackPressed();
            }
        } else if (object.equals(R.id.contact_store)) {
            // The order, product and merchant values come from the extras, or from the order reply
            // if one was received.
            IntentUtil.launchContactCSActivity(this, mOrderId, "", mProductIcon, mProductName,
                    mMerchantName, mProductCount, "order",
                    21, 25);
        } else if (object.equals(R.id.query)) {
            // The tracking number is copied before the carrier page opens, so it can be pasted
            // there.
            copyLogistics();

            //To transfer webpage
            IntentUtil.launchWebActivity(mContext, "logistic", mShippingUrl);
        } else if (object.equals(R.id.logistics_id)) {
            copyLogistics();
        }
    }

    private void copyLogistics() {
        // Does nothing when there is no tracking number, so neither the clipboard nor a toast
        // changes.
        if (!FormCheckUtil.checkEmptyNull(mLogisticsId)) {
            ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Copy Text", mLogisticsId);
            clipboard.setPrimaryClip(clip);

            ToastUtil.showToast(mContext, getString(R.string.description_copy_logistics_id_success));
        }
    }

    @Override
    public void onBackPressed() {
        // When the tracking value is 1 or 2, or when this activity is the task root and there is
        // nothing beneath it to return to, the product list is opened first. The screen always
        // finishes.
        if (mTrackingList == 1 ||
                mTrackingList == 2 || this.isTaskRoot()) {
            IntentUtil.launchProductListActivity(this);
        }
        CheckDeliveryActivity.this.finish();
    }

    /**
     * Every exit path goes through here and gets the fade transition unless the caller sets another afterwards.
     */
    @Override
    public void finish() {
        // super.finish runs first, so the transition set next applies to this exit.
        super.finish();
        // 退出動畫
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * A failed reply shows the server's "msg" and closes the screen. The shipping, CVS and contact
     * fields are replaced here. The CVS flag from the intent is kept.
     */
    @Override
    public void onResponse(org.json.JSONObject response) {
        if (!JsonParserUtil.isSuccess(response)) {
            ToastUtil.showWarningToast(this, response.optString("msg"));
            onBackPressed();
            return;
        }

        // Every shipping and CVS field below is overwritten, even with empty values, so the
        // intent's values for them are discarded.
        Order obj = JsonParserUtil.parseOrderModel(response);

        mShippingDate = obj.shipped_at;
        mLogistics = obj.shipping_method;
        mLogisticsId = obj.shipping_id;
        mShippingUrl = obj.shipping_url;
        mShippingParter = obj.cvs_shipping_partner;
        mShippingParterTitle = obj.cvs_shipping_partner_title;
        mCVSName = obj.cvs_name;
        mCVSAdd = obj.cvs_add;
        mCVSPickupDeadline = obj.cvs_pickup_deadline;
        mCVSPickupAt = obj.cvs_pickup_at;
        mCVSReturnAt = obj.cvs_returned_at;
        mCVSReceiveAt = obj.cvs_received_at;

        //To refresh contact CS related
        mProductIcon = obj.product_image;
        mProductName = obj.product_name;
        mMerchantName = obj.merchant_title;

        // The tracking number alone decides the outcome, even for CVS orders: with one the screen
        // renders, and without one the user is told the order has not shipped and the screen
        // closes.
        if (!FormCheckUtil.checkEmptyNull(mLogisticsId)) {
            updateView();
        } else {
            ToastUtil.showWarningToast(this, R.string.warming_order_not_shipped);
            onBackPressed();
        }
    }
}
