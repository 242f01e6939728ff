/*
 * Shows the details of one order, identified by the "order_id" extra. When the user is logged in,
 * onCreate fetches the order from the server. Otherwise it opens login, and onStart registers for
 * a sticky LoginEvent that triggers the fetch. onResponse parses the JSON into mOrder and calls
 * updateView. updateView fills every section and then hands off to updatePaidDeadline or
 * updateStatusDetail, depending on payment method and status. Each clickable view carries its own
 * id as a tag, and onClick routes on that tag; nearly every route does nothing while mOrder is
 * still null. Returning from a successful refund application fetches the order again.
 */
package com.fensavel.pinecone.app;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.adapter.OrderPageProductListAdapter;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager;
import com.fensavel.pinecone.connection.APIErrHelper;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.listener.LoginEvent;
import com.fensavel.pinecone.model.Constant;
import com.fensavel.pinecone.model.Order;
import com.fensavel.pinecone.model.OrderProduct;
import com.fensavel.pinecone.model.Refund;
import com.fensavel.pinecone.util.DialogUtil;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.IntentUtil;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.ResUtil;
import com.fensavel.pinecone.util.TimeUtil;
import com.fensavel.pinecone.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The activity plays three roles: it is the success listener for every doGetOrder call, the click
 * listener for every tagged view, and the callback the product list adapter uses for row taps.
 */
public class OrderActivity extends BaseActivity implements
        Response.Listener<JSONObject>,
        View.OnClickListener,
        OrderPageProductListAdapter.OrderProductListAdapterCallback {

    public final String TAG = OrderActivity.class.getName();
    /**
     * Set only from the intent extra. It becomes the toolbar title and the key for every
     * doGetOrder call. When it is empty, no fetch is made, so mOrder stays null and the page is
     * never filled.
     */
    private String mDisplayId;
    /**
     * Null until the first successful response. updateView returns early and almost every click
     * handler returns while it is null. Each refetch replaces it.
     */
    private Order mOrder;
    /**
     * Both flags come from intent extras and default to false. Either one makes onBackPressed open
     * the product list before finishing. isBackToProductList also switches the toolbar navigation
     * icon to a close icon.
     */
    private boolean isFromNotify = false;
    private boolean isBackToProductList = false;

    private View mLoading;
    private Context mContext;
    private Context mApplicationContext;
    private Activity mActivity;
    /**
     * Login state cached from the app-wide singleton. onStart registers for LoginEvent only while
     * it is false. onEvent refetches only on a false-to-true change.
     */
    private boolean mIsLogin = false;
    private TextView mStatus;
    private TextView mStatusDetail;
    private TextView mCustomText;
    private Button mViewDeliveryDetail;
    private Button mViewRefundDetail;
    private Button mBackBtn;
    private TextView mAddressee;
    private TextView mAddresseeInfo;
    private TextView mFAQCount;
    private View mTicketLayout;
    private AppCompatImageView mProductIcon;
    private TextView mProductName;
    private TextView mVolumeName;
    private TextView mLabelAmount;
    private TextView mTotalAmount;
    private TextView mPurchaseWay;
    private TextView mOrderId;
    private TextView mOrderTime;
    private TextView mPurchaseTime;
    private TextView mShipTime;
    private TextView mRefundApplyTime;
    private TextView mStoreReceivedTime;
    private TextView mPickupTime;
    private TextView mReturnTime;
    private TextView mRefundSuccessTime;
    private View mCheckRefund;
    private View mCheckDelivery;
    private View mContactStore;
    private ConstraintLayout mRefundApplyLayout;
    private View mRefundApply;
    private TextView mShippingDate;
    private TextView mPaidDeadlineView;
    private Button mPaidUrlBtn;
    private TextView mDeliveryAmount;
    private View mOrderSelect;
    private TextView mFeeAmount;
    private View mInvoiceLayout;
    private TextView mInvoiceTitle;
    private TextView mTaxId;
    private View mCheckReviewLayout;
    private View mWriteReviewLayout;
    private TextView mReviewTextHint;
    private View mCheckReviewBtn;
    private View mWriteReviewBtn;
    private TextView mDiscountAmount;
    private View mDiscountView;
    private TextView mDiscountTitle;
    private TextView mDeliveryWay;
    private TextView mNoPartialRefundTv;
    private TextView mPurchaseProof;
    private TextView mInvoiceType;
    private TextView mDeliveryOriginAmount;
    private TextView mMerchantNote;
    private TextView mPconeNote;
    private TextView mAmountAnnounce;

    /**
     * Both default to 0 when the extra is absent. onClick and onBackPressed compare mTrackingList
     * against fixed values, and both values are forwarded unchanged when the order list is opened.
     */
    private int mTrackingList; //來源頁面
    private int mTrackingSource; //來源類型

    private String mSID;


    private RecyclerView orderProductRV;
    private TextView merchantNameTv;
    private AppCompatImageView merchantPicIv;
    private RelativeLayout viewStoreBtn;
    private TextView orderAmountTv;
    private View orderAmountLayout;
    /**
     * Created in setupViews with this activity as its callback, so row taps arrive at
     * OnProductItemClicked. updateView replaces its data with mOrder.products on each render.
     */
    private OrderPageProductListAdapter orderPageProductListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);

        // Extras must be read before setupViews, because updateToolbar runs inside it and puts
        // mDisplayId into the title. With no intent at all, every field keeps its default.
        Intent intent = getIntent();
        if (intent != null) {
            mDisplayId = intent.getStringExtra("order_id");
            isFromNotify = intent.getBooleanExtra("notify", false);
            isBackToProductList = intent.getBooleanExtra("back_to_product_list", false);
            mTrackingList = intent.getIntExtra("tracking_list", 0);
            mTrackingSource = intent.getIntExtra("tracking_source", 0);
        }


        mContext = this;
        mApplicationContext = getApplicationContext();
        mActivity = this;

        // Tags this screen for the tracking code in the base class before any view work happens.
        setTrackingTag(getString(R.string.ga_order));

        // setupViews already calls updateToolbar once, and the second call here writes the same
        // title and icon again.
        setupViews();
        updateToolbar();

        // The login check happens once here. The fetch passes no error listener, so only
        // onResponse runs, and a network failure leaves the page empty.
        mIsLogin = PineCone.getInstance(mApplicationContext).getUserLogin();
        if (mIsLogin) {
            if (!TextUtils.isEmpty(mDisplayId)) {
                APIRequest.doGetOrder(mApplicationContext, mDisplayId, this, null);
            }
        } else {
            // Clears any sticky LoginEvent left over from earlier. Otherwise the registration in
            // onStart would deliver that old event at once, and onEvent would act on it before the
            // user has logged in. A failure here is ignored and login still opens.
            try {
                EventBus.getDefault().removeStickyEvent(LoginEvent.class);
            } catch (Exception e) {
            }
            IntentUtil.launchLoginActivity(mContext);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs an ad-tracking event with category "other" and empty extra fields on every resume,
        // not just the first.
        AnalyticsControl.logAdWordEvent(mApplicationContext, "other", "", "");
    }

    /**
     * A sticky subscription on the main thread. It receives the most recent LoginEvent as soon as
     * onStart registers and any later ones while registered. On a successful login it refreshes
     * the flag from the singleton and fetches the order. Any other event, such as a failed or
     * cancelled login, leaves through onBackPressed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(LoginEvent event) {
        if (event.isLogin() && !mIsLogin) {
            mIsLogin = PineCone.getInstance(mApplicationContext).getUserLogin();

            if (!TextUtils.isEmpty(mDisplayId)) {
                APIRequest.doGetOrder(mApplicationContext, mDisplayId, this, null);
            }
        } else {
            onBackPressed();
        }
    }

    @Override
    protected void onStop() {
        // Guarded because onStart registers only while logged out. Without the check,
        // unregistering a subscriber that was never registered would go to EventBus in the
        // logged-in case. Pairing onStart with onStop means register is never called twice, which
        // EventBus rejects.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Once mIsLogin becomes true, later starts skip registration, so no further login events
        // reach this screen.
        if (!mIsLogin) EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void updateToolbar() {
        super.updateToolbar();
        Toolbar toolbar = getToolbar();

        TextView textView = toolbar.findViewById(R.id.title);
        textView.setText("#" + mDisplayId);

        if (isBackToProductList) {
            toolbar.setNavigationIcon(R.drawable.ic_clear_36dp);
        }
    }

    /**
     * Binds every view once. Each clickable view gets its own R.id as its tag before the shared
     * listener is set, because onClick matches on the tag and ignores views without one. Any new
     * button needs both steps.
     */
    private void setupViews() {
        setToolbar();
        updateToolbar();

        mLoading = findViewById(R.id.progress);
        mStatus = findViewById(R.id.status);
        mStatusDetail = findViewById(R.id.status_detail);
        mCustomText = findViewById(R.id.custom_delivery);

        mViewDeliveryDetail = findViewById(R.id.view_delivery_detail);
        mViewDeliveryDetail.setTag(R.id.view_delivery_detail);
        mViewDeliveryDetail.setOnClickListener(this);

        mViewRefundDetail = findViewById(R.id.view_refund_detail);
        mViewRefundDetail.setTag(R.id.view_refund_detail);
        mViewRefundDetail.setOnClickListener(this);

        mBackBtn = findViewById(R.id.back_to_order_list);
        mBackBtn.setTag(R.id.back_to_order_list);
        mBackBtn.setOnClickListener(this);

        mAddressee = findViewById(R.id.addressee);
        mAddresseeInfo = findViewById(R.id.addresseeInfo);

        mTicketLayout = findViewById(R.id.ticketLayout);
        mTicketLayout.setTag(R.id.ticketLayout);
        mTicketLayout.setOnClickListener(this);
        mFAQCount = findViewById(R.id.ticketCount);

        mProductIcon = findViewById(R.id.productIcon);
        mProductName = findViewById(R.id.productName);
        mVolumeName = findViewById(R.id.volumeName);
        mLabelAmount = findViewById(R.id.labelAmount);
        mTotalAmount = findViewById(R.id.totalAmount);
        mPurchaseWay = findViewById(R.id.purchaseWay);

        orderAmountLayout = findViewById(R.id.orderAmountLayout);
        orderAmountTv = findViewById(R.id.orderAmount);

        mDiscountView = findViewById(R.id.discount_layout);
        mDiscountTitle = findViewById(R.id.discountTitle);
        mDiscountAmount = findViewById(R.id.discountAmount);
        mDeliveryOriginAmount = findViewById(R.id.deliveryOriginAmount);
        mDeliveryAmount = findViewById(R.id.deliveryAmount);
        mDeliveryWay = findViewById(R.id.deliveryWay);
        mPurchaseProof = findViewById(R.id.purchaseProof);
        mInvoiceType = findViewById(R.id.invoiceType);
        mOrderId = findViewById(R.id.orderId);
        mOrderTime = findViewById(R.id.orderTime);
        mPurchaseTime = findViewById(R.id.purchaseTime);
        mShipTime = findViewById(R.id.shipTime);
        mRefundApplyTime = findViewById(R.id.refundApplyTime);
        mStoreReceivedTime = findViewById(R.id.storeReceivedTime);
        mPickupTime = findViewById(R.id.pickupTime);
        mReturnTime = findViewById(R.id.returnTime);
        mRefundSuccessTime = findViewById(R.id.refundSuccessTime);

        mCheckRefund = findViewById(R.id.check_refund);
        mCheckRefund.setTag(R.id.check_refund);
        mCheckRefund.setOnClickListener(this);

        mCheckDelivery = findViewById(R.id.check_delivery);
        mCheckDelivery.setTag(R.id.check_delivery);
        mCheckDelivery.setOnClickListener(this);

        mContactStore = findViewById(R.id.contact_store);
        mContactStore.setTag(R.id.contact_store);
        mContactStore.setOnClickListener(this);

        mRefundApplyLayout = findViewById(R.id.refundApplyLayout);
        mRefundApply = findViewById(R.id.refund_apply);
        mRefundApply.setTag(R.id.refund_apply);
        mRefundApply.setOnClickListener(this);
        mNoPartialRefundTv = findViewById(R.id.noPartialRefundTv);

        // mPaidUrlBtn gets no tag and no listener here. updateView gives it a listener of its own
        // whenever a payment URL exists.
        mShippingDate = findViewById(R.id.shipping_date);
        mPaidDeadlineView = findViewById(R.id.paid_deadline);
        mPaidUrlBtn = findViewById(R.id.paid_url);
        mFeeAmount = findViewById(R.id.feeAmount);

        mInvoiceLayout = findViewById(R.id.invoiceLayout);
        mInvoiceTitle = findViewById(R.id.invoiceTitle);
        mTaxId = findViewById(R.id.taxId);

        mCheckReviewLayout = findViewById(R.id.checkReviewLayout);
        mWriteReviewLayout = findViewById(R.id.writeReviewLayout);
        mReviewTextHint = findViewById(R.id.reviewTextHint);
        mCheckReviewBtn = findViewById(R.id.check_review);
        mCheckReviewBtn.setTag(R.id.check_review);
        mCheckReviewBtn.setOnClickListener(this);
        mWriteReviewBtn = findViewById(R.id.write_review);
        mWriteReviewBtn.setTag(R.id.write_review);
        mWriteReviewBtn.setOnClickListener(this);

        mMerchantNote = findViewById(R.id.merchant_note);
        mPconeNote = findViewById(R.id.pcone_note);

        mAmountAnnounce = findViewById(R.id.amountAnnounce);


        merchantPicIv = findViewById(R.id.orderPageMerchantPicIv);
        merchantNameTv = findViewById(R.id.orderPageMerchantNameTv);
        viewStoreBtn = findViewById(R.id.viewMerchantStoreLayout);
        viewStoreBtn.setTag(R.id.viewMerchantStoreLayout);
        viewStoreBtn.setOnClickListener(this);
        orderProductRV = findViewById(R.id.orderProductRV);
        // Created before any data arrives, so the list starts empty until updateView supplies the
        // products.
        orderPageProductListAdapter = new OrderPageProductListAdapter(mContext, this);
        orderProductRV.setAdapter(orderPageProductListAdapter);

    }

    private void updateView() {
        // Returns before touching any view when parsing produced no order, so the screen keeps its
        // loading state.
        if (mOrder == null) return;
        ResUtil.loadMerchantImage(merchantPicIv, Uri.parse(mOrder.merchant_logo));
        merchantNameTv.setText(mOrder.merchant_name);

        // Builds the merchandise subtotal from each product: unit price times quantity, minus that
        // line's discount. For example, lines of 100×2 with 20 off and 50×1 with 0 off give 180 +
        // 50 = 230. Coupons, shipping and fees are not included; mTotalAmount shows final_amount
        // separately.
        int amount = 0;
        for (OrderProduct product : mOrder.products) {
            amount += (product.pkg_price * product.pkg_num - product.discount_amount);
        }
        orderAmountTv.setText(getString(R.string.label_dollar_symbol_with_value_argument, amount));


        mDeliveryWay.setText(mOrder.shipping_name);
        mDeliveryAmount.setText(getString(R.string.label_dollar_symbol_with_value_argument,
                mOrder.shipping_amount));
        mDeliveryOriginAmount.setText(getString(R.string.label_dollar_symbol_with_value_argument,
                mOrder.origin_shipping_amount));
        // The strike-through is ORed into the current paint flags so other flags on the view are
        // kept. Visibility below decides whether the struck price is seen at all.
        mDeliveryOriginAmount.setPaintFlags(mDeliveryOriginAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // The struck original price appears only when shipping is now free and the original was
        // not. Shipping 0 with an original of 60 shows a struck 60. Shipping 0 with an original of
        // 0 hides it. Any nonzero shipping hides it even if it was reduced.
        if (mOrder.shipping_amount == 0) {
            mDeliveryOriginAmount.setVisibility(
                    mOrder.shipping_amount == mOrder.origin_shipping_amount ? View.GONE : View.VISIBLE);
        } else {
            mDeliveryOriginAmount.setVisibility(View.GONE);
        }

        // Statuses that need the buyer's attention (unpaid, payment expired, and the two
        // customized error states) get the red style. Every other status gets the black style.
        if ("not_paid".equals(mOrder.status)
                || "paid_expired".equals(mOrder.status)) {
            //red
            ResUtil.setTextAppearance(mContext, mStatus, R.style.RedText16);
        } else if ("customized_contact_error".equals(mOrder.status)
                || "customized_ship_error".equals(mOrder.status)) {
            //red
            ResUtil.setTextAppearance(mContext, mStatus, R.style.RedText16);
        } else {
            //black
            ResUtil.setTextAppearance(mContext, mStatus, R.style.BlackText16);
        }

        // The merchant's custom delivery text is shown only while a customized order is awaiting
        // contact, being prepared or shipped.
        if ("customized_awaiting_contact".equals(mOrder.status)
                || "customized_prepare_shipping".equals(mOrder.status)
                || "customized_shipped".equals(mOrder.status)) {
            mCustomText.setText(mOrder.shipping_customized_text);
            mCustomText.setVisibility(View.VISIBLE);
        } else {
            mCustomText.setVisibility(View.GONE);
        }

        mStatus.setText(mOrder.status_cht);

        // The ticket row and its count appear only when at least one FAQ ticket exists. A count of
        // 0 or less hides the row.
        if (mOrder.faq_count > 0) {
            mTicketLayout.setVisibility(View.VISIBLE);
            mFAQCount.setText(String.valueOf(mOrder.faq_count));
        } else {
            mTicketLayout.setVisibility(View.GONE);
        }


        mAddressee.setText(getString(R.string.label_addressee) + " : " + mOrder.receiver_name);

        // Convenience-store pickup is detected by a non-empty store name, partner and store
        // address. Display is "partner title-store name" above the store address. The partner
        // title itself is not checked. Otherwise the receiver's phone and home address fill the
        // two lines.
        if (!TextUtils.isEmpty(mOrder.cvs_name)
                && !TextUtils.isEmpty(mOrder.cvs_shipping_partner)
                && !TextUtils.isEmpty(mOrder.cvs_add)) {
            String partnerTitle = mOrder.cvs_shipping_partner_title;
            String cvsName = mOrder.cvs_name;
            String cvsAdd = mOrder.cvs_add;
            mAddresseeInfo.setText(partnerTitle + "-" + cvsName + "\n" + cvsAdd);
        } else {
            mAddresseeInfo.setText(mOrder.receiver_phone + "\n" + mOrder.receiver_address);
        }

        orderPageProductListAdapter.updateOrderProductData(mOrder.products);
        // Only the first coupon is displayed. The discount row is hidden when the list is null,
        // empty, or the first title fails checkEmptyNull, even if later coupons exist.
        if (mOrder.coupons == null || mOrder.coupons.isEmpty()
                || FormCheckUtil.checkEmptyNull(mOrder.coupons.get(0).getTitle())) {
            mDiscountView.setVisibility(View.GONE);
        } else {
            //優惠名
            mDiscountTitle.setText(mOrder.coupons.get(0).getTitle());
            mDiscountAmount.setText(ResUtil.getDiscountStringWithDollarSymbol(mContext,
                    mOrder.coupons.get(0).getDiscountAmount()));
            mDiscountView.setVisibility(View.VISIBLE);
        }

        mLabelAmount.setText(getString(R.string.label_order_amount));
        mTotalAmount.setText(ResUtil.getStringWithDollarSymbol(mContext, mOrder.final_amount));

        // A server-supplied payment title wins. Otherwise a label is derived from the
        // payment_method code.
        if (!FormCheckUtil.checkEmptyNull(mOrder.payment_title)) {
            mPurchaseWay.setText(mOrder.payment_title);
        } else {
            mPurchaseWay.setText(ResUtil.getPaymentMethod(mContext, mOrder.payment_method));
        }

        // The type label is always set. Buyer title and tax id appear only for invoice type 3.
        mInvoiceType.setText(ResUtil.getInvoiceType(mContext, mOrder.invoice));
        //3 為統一編號
        if (3 == mOrder.invoice) {
            mInvoiceTitle.setText(mOrder.invoice_title);
            mTaxId.setText(mOrder.invoice_vat);
            mInvoiceLayout.setVisibility(View.VISIBLE);
        } else {
            mInvoiceLayout.setVisibility(View.GONE);
        }

        mOrderId.setText(getString(R.string.label_order_id) + " : "
                + ResUtil.getStringWithOrderSymbol(mContext, mOrder.display_id));
        mOrderTime.setText(getString(R.string.label_order_time) + " : " + mOrder.order_time);

        // Each timeline row follows one pattern: shown with its label when the timestamp is
        // non-empty, otherwise hidden. Payment, shipping and refund times are shown as received.
        // Store arrival, pickup and return times are cut to the date by TimeUtil.formatOnlyDate.
        if (!FormCheckUtil.checkEmptyNull(mOrder.paid_at)) {
            mPurchaseTime.setText(
                    getString(R.string.label_purchase_time) + " : "
                            + mOrder.paid_at);
            mPurchaseTime.setVisibility(View.VISIBLE);
        } else {
            mPurchaseTime.setVisibility(View.GONE);
        }

        if (!FormCheckUtil.checkEmptyNull(mOrder.shipped_at)) {
            mShipTime.setText(getString(R.string.label_shipping_time) + " : " + mOrder.shipped_at);
            mShipTime.setVisibility(View.VISIBLE);
        } else {
            mShipTime.setVisibility(View.GONE);
        }


        // Only orders being prepared that have an expected ship date get the highlighted line. The
        // yellow span runs from the first place the date occurs in the formatted text up to the
        // text's last space. The template therefore needs a space after the date argument, or the
        // indices fall outside what setSpan accepts.
        if ("prepare_shipping".equals(mOrder.status)
                && !FormCheckUtil.checkEmptyNull(mOrder.expected_shipping_at)) {
            String dateString = String.format(mContext.getString(R.string.description_shipping),
                    mOrder.expected_shipping_at);

            int startIndex = dateString.indexOf(mOrder.expected_shipping_at);
            int endIndex = dateString.lastIndexOf(" ");

            Spannable spannable = new SpannableString(dateString);
            spannable.setSpan(
                    new ForegroundColorSpan(ResUtil.getColor(mContext, R.color.colorYellow)), startIndex, endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            mShippingDate.setText(spannable);
            mShippingDate.setVisibility(View.VISIBLE);
        } else if ("customized_awaiting_contact".equals(mOrder.status)) {
            // Unlike the branch above, the deadline is not checked for emptiness here. The status
            // alone selects this branch, and the same first-occurrence-to-last-space span is used.
            String dateString = String.format(mContext.getString(R.string.description_contact_deadline),
                    mOrder.shipping_contact_deadline);

            int startIndex = dateString.indexOf(mOrder.shipping_contact_deadline);
            int endIndex = dateString.lastIndexOf(" ");

            Spannable spannable = new SpannableString(dateString);
            spannable.setSpan(
                    new ForegroundColorSpan(ResUtil.getColor(mContext, R.color.colorYellow)), startIndex, endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            mShippingDate.setText(spannable);
            mShippingDate.setVisibility(View.VISIBLE);
        } else if ("customized_prepare_shipping".equals(mOrder.status)) {
            // The whole line turns yellow through setTextColor instead of a span, because the
            // expected-shipping note is free text and holds no date to locate.
            String dateString = String.format(mContext.getString(R.string.description_custom_shipping),
                    mOrder.exp_shipping_note);
            mShippingDate.setTextColor(ResUtil.getColor(mContext, R.color.colorYellow));
            mShippingDate.setText(dateString);
            mShippingDate.setVisibility(View.VISIBLE);
        } else {
            mShippingDate.setVisibility(View.GONE);
        }

        if (!FormCheckUtil.checkEmptyNull(mOrder.apply_refund_at)) {
            mRefundApplyTime.setText(
                    getString(R.string.label_refund_apply) + " : " + mOrder.apply_refund_at);
            mRefundApplyTime.setVisibility(View.VISIBLE);
        } else {
            mRefundApplyTime.setVisibility(View.GONE);
        }

        if (!FormCheckUtil.checkEmptyNull(mOrder.cvs_received_at)) {
            mStoreReceivedTime.setText(
                    getString(R.string.label_store_arrive_date) + " : "
                            + TimeUtil.formatOnlyDate(mOrder.cvs_received_at));
            mStoreReceivedTime.setVisibility(View.VISIBLE);
        } else {
            mStoreReceivedTime.setVisibility(View.GONE);
        }

        if (!FormCheckUtil.checkEmptyNull(mOrder.cvs_pickup_at)) {
            mPickupTime.setText(
                    getString(R.string.label_pickup_date) + " : "
                            + TimeUtil.formatOnlyDate(mOrder.cvs_pickup_at));
            mPickupTime.setVisibility(View.VISIBLE);
        } else {
            mPickupTime.setVisibility(View.GONE);
        }

        if (!FormCheckUtil.checkEmptyNull(mOrder.cvs_returned_at)) {
            mReturnTime.setText(
                    getString(R.string.label_pickup_overdue_returned) + " : "
                            + TimeUtil.formatOnlyDate(mOrder.cvs_returned_at));
            mReturnTime.setVisibility(View.VISIBLE);
        } else {
            mReturnTime.setVisibility(View.GONE);
        }


        if (!FormCheckUtil.checkEmptyNull(mOrder.refunded_at)) {
            mRefundSuccessTime.setText(
                    getString(R.string.label_refund_success) + " : "
                            + mOrder.refunded_at);
            mRefundSuccessTime.setVisibility(View.VISIBLE);
        } else {
            mRefundSuccessTime.setVisibility(View.GONE);
        }

        // The payment fee is always shown, including a zero fee.
        mFeeAmount.setText(ResUtil.getStringWithDollarSymbol(this, mOrder.payment_fee));

        // The loading view is hidden here as well as in onResponse, so rendering always ends with
        // the spinner gone.
        mLoading.setVisibility(View.GONE);

        // Unpaid or expired orders not paid by credit card show payment instructions and a
        // deadline, and updateStatusDetail is skipped. Orders waiting at or returned from a store
        // show a pickup or return date. Every other case hides the deadline line. The last two
        // cases then fill the status detail and buttons through updateStatusDetail.
        if (!"creditcard".equals(mOrder.payment_method)
                && ("not_paid".equals(mOrder.status)
                || "paid_expired".equals(mOrder.status))) {
            mPaidDeadlineView.setVisibility(View.VISIBLE);

            // Writes the payment instructions into mStatusDetail and hides the action buttons. The
            // deadline text set next goes to a different view, so the order of these two calls
            // does not matter.
            updatePaidDeadline();

            mPaidDeadlineView.setText(mContext.getString(R.string.label_paid_deadline)
                    + ":" + mOrder.payment_deadline);

            // The pay button appears only when the order carries a payment URL. Its caption comes
            // from the server.
            if (FormCheckUtil.checkEmptyNull(mOrder.payment_url)) {
                mPaidUrlBtn.setVisibility(View.GONE);
            } else {
                mPaidUrlBtn.setVisibility(View.VISIBLE);
                mPaidUrlBtn.setText(mOrder.payment_url_title);
                // A new listener is attached on every render. It reads mOrder when clicked, so it
                // always opens the URL of the order loaded most recently.
                mPaidUrlBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtil.launchWebActivity(mContext,
                                "cvs_payment_flow",
                                mOrder.payment_url);
                    }
                });
            }
        } else if ("store_received".equals(mOrder.status)
                || "returned_store".equals(mOrder.status)) {
            // The outer condition allows only these two statuses, so one of the inner branches
            // always replaces the empty default.
            String dateString = "";

            if ("store_received".equals(mOrder.status)) {
                dateString = String.format(
                        mContext.getString(R.string.description_store_pickup_deadline),
                        TimeUtil.formatOnlyDate(mOrder.cvs_pickup_deadline));
            } else if ("returned_store".equals(mOrder.status)) {
                dateString = String.format(
                        mContext.getString(R.string.description_store_pickup_overdue_returned),
                        TimeUtil.formatOnlyDate(mOrder.cvs_returned_at));
            }

            mPaidDeadlineView.setText(dateString);
            mPaidDeadlineView.setVisibility(View.VISIBLE);

            updateStatusDetail();
        } else {
            mPaidDeadlineView.setVisibility(View.GONE);

            updateStatusDetail();
        }

        // When a review can be written, each hint is followed by a newline and the write layout is
        // shown. After submission, only the check layout is shown. Any other review status hides
        // both. review_array is iterated directly, so it must not be null when the status is
        // "available".
        if ("available".equals(mOrder.review_status)) {
            mCheckReviewLayout.setVisibility(View.GONE);
            mWriteReviewLayout.setVisibility(View.VISIBLE);

            StringBuilder hintTv = new StringBuilder();
            for (String hint : mOrder.review_array) {
                hintTv.append(hint);
                hintTv.append("\n");
            }

            mReviewTextHint.setText(hintTv.toString());

        } else if ("submitted".equals(mOrder.review_status)) {
            mCheckReviewLayout.setVisibility(View.VISIBLE);
            mWriteReviewLayout.setVisibility(View.GONE);
        } else {
            mCheckReviewLayout.setVisibility(View.GONE);
            mWriteReviewLayout.setVisibility(View.GONE);
        }
        // updateStatusDetail also sets this note in several branches. This line runs last, so its
        // result is what the user sees for every status.
        mNoPartialRefundTv.setVisibility(mOrder.no_partial_refund ? View.VISIBLE : View.GONE);
    }

    /**
     * ATM orders get a template with the payment title, "bank code(bank name)", account number and
     * amount due. Every other non-credit-card method gets the template with the payment title,
     * payment code and amount. Both amounts come from final_amount.
     */
    private void updatePaidDeadline() {
        String detail;

        if ("atm".equals(mOrder.payment_method)) {
            detail = String.format(mContext.getString(R.string.description_atm_not_paid),
                    mOrder.payment_title,
                    mOrder.payment_bankcode + "(" + mOrder.payment_banktitle + ")",
                    mOrder.payment_bankaccount,
                    ResUtil.getStringWithDollarSymbol(mContext, mOrder.final_amount));
        } else {
            detail = String.format(mContext.getString(R.string.description_cvs_not_paid),
                    mOrder.payment_title,
                    mOrder.payment_code,
                    ResUtil.getStringWithDollarSymbol(mContext, mOrder.final_amount));
        }

        mStatusDetail.setText(detail);

        // Unpaid orders must not offer delivery or refund actions, so all action views are hidden
        // after the instructions are written.
        hideAllBtns();
    }

    /**
     * Resets the five status-dependent action views. The no-partial-refund note and the two note
     * views are not touched, so callers set those themselves.
     */
    private void hideAllBtns() {
        mViewDeliveryDetail.setVisibility(View.GONE);
        mViewRefundDetail.setVisibility(View.GONE);
        mCheckRefund.setVisibility(View.GONE);
        mCheckDelivery.setVisibility(View.GONE);
        mRefundApplyLayout.setVisibility(View.GONE);
    }

    /**
     * Starts by hiding every action view, then each status turns back on only its own buttons and
     * builds its detail text. Refund statuses show the refund buttons. Delivery statuses show the
     * delivery buttons and the refund entry. Customized statuses show the refund entry and, on
     * errors, the notes. A status matched by no branch leaves everything hidden.
     */
    private void updateStatusDetail() {
        String detail = "";
        String refundDays = "";

        hideAllBtns();

        if ("refund_canceled".equals(mOrder.status)) {
            mViewRefundDetail.setVisibility(View.VISIBLE);
            mCheckRefund.setVisibility(View.VISIBLE);
            detail = String.format(getString(R.string.description_refund_cancel), mOrder.refund_canceled_at);
        } else if ("prepare_shipping".equals(mOrder.status)) {
            mRefundApplyLayout.setVisibility(View.VISIBLE);
            mNoPartialRefundTv.setVisibility(mOrder.no_partial_refund ? View.VISIBLE : View.GONE);
            // Pre-orders show a ship window from ship_started_at to ship_ended_at, cut to dates.
            // Other orders show a day count after payment.
            if ("preorder".equals(mOrder.shipping_type)) {
                detail = String.format(
                        mContext.getString(R.string.description_prepare_shipping_preorder),
                        mOrder.paid_at,
                        TimeUtil.formatOnlyDate(mOrder.ship_started_at),
                        TimeUtil.formatOnlyDate(mOrder.ship_ended_at));
            } else {
                String dayRangeString;

                // Equal bounds print one number, and a 0–0 range is shown as "1". For example, 5
                // and 5 give "5", 0 and 0 give "1", and 3 and 7 give "3-7".
                if (mOrder.min_days == mOrder.max_days) {
                    if (mOrder.max_days == 0) {
                        dayRangeString = "1";
                    } else {
                        dayRangeString = String.valueOf(mOrder.max_days);
                    }
                } else {
                    dayRangeString = String.valueOf(mOrder.min_days) + "-" + String.valueOf(mOrder.max_days);
                }

                detail = String.format(
                        mContext.getString(R.string.description_prepare_shipping_normal),
                        mOrder.paid_at,
                        dayRangeString);
            }
        } else if ("shipped".equals(mOrder.status)) {
            mViewDeliveryDetail.setVisibility(View.VISIBLE);
            mCheckDelivery.setVisibility(View.VISIBLE);
            mRefundApplyLayout.setVisibility(View.VISIBLE);
            mNoPartialRefundTv.setVisibility(mOrder.no_partial_refund ? View.VISIBLE : View.GONE);
            detail = String.format(getString(R.string.description_shipped), mOrder.shipped_at);
        } else if ("refund_error".equals(mOrder.status)) {
            mViewRefundDetail.setVisibility(View.VISIBLE);
            mCheckRefund.setVisibility(View.VISIBLE);
            detail = getString(R.string.description_refund_error);
        } else if ("refunded".equals(mOrder.status)) {
            mViewRefundDetail.setVisibility(View.VISIBLE);
            mCheckRefund.setVisibility(View.VISIBLE);
            // The refunded text differs only by template: credit card payments and other payments
            // each have their own, both filled with refunded_at.
            if ("creditcard".equals(mOrder.payment_method)) {
                detail = String.format(mContext.getString(R.string.description_credit_card_refunded),
                        mOrder.refunded_at);
            } else {
                detail = String.format(mContext.getString(R.string.description_refunded),
                        mOrder.refunded_at);
            }
        } else if ("refunding".equals(mOrder.status)) {
            mViewRefundDetail.setVisibility(View.VISIBLE);
            mCheckRefund.setVisibility(View.VISIBLE);

            // The expected refund duration label depends on whether the money returns to a card or
            // to a bank. It is filled into the refunding template after the apply time.
            if ("creditcard".equals(mOrder.payment_method)) {
                refundDays = getString(R.string.label_refund_days_credit_card);
            } else {
                refundDays = getString(R.string.label_refund_days_bank);
            }

            detail = String.format(getString(R.string.description_refunding),
                    mOrder.apply_refund_at, refundDays);
        } else if ("store_received".equals(mOrder.status)) {
            mViewDeliveryDetail.setVisibility(View.VISIBLE);
            mCheckDelivery.setVisibility(View.VISIBLE);
            mRefundApplyLayout.setVisibility(View.VISIBLE);
            mNoPartialRefundTv.setVisibility(mOrder.no_partial_refund ? View.VISIBLE : View.GONE);
            // Builds a three-line summary: store as "partner title-name", store address, and
            // arrival date. The other store statuses below reorder these lines and add the pickup
            // date or pickup deadline.
            detail = mContext.getString(R.string.label_pickup_store_name) + ": "
                    + mOrder.cvs_shipping_partner_title + "-"
                    + mOrder.cvs_name + "\n"
                    + mContext.getString(R.string.label_store_addr) + ": "
                    + mOrder.cvs_add + "\n"
                    + mContext.getString(R.string.label_store_arrive_date) + ": "
                    + TimeUtil.formatOnlyDate(mOrder.cvs_received_at);
        } else if ("picked_up".equals(mOrder.status)) {
            mViewDeliveryDetail.setVisibility(View.VISIBLE);
            mCheckDelivery.setVisibility(View.VISIBLE);
            mRefundApplyLayout.setVisibility(View.VISIBLE);
            mNoPartialRefundTv.setVisibility(mOrder.no_partial_refund ? View.VISIBLE : View.GONE);
            detail = mContext.getString(R.string.label_pickup_date) + ": "
                    + TimeUtil.formatOnlyDate(mOrder.cvs_pickup_at) + "\n"
                    + mContext.getString(R.string.label_pickup_store_name) + ": "
                    + mOrder.cvs_shipping_partner_title + "-"
                    + mOrder.cvs_name + "\n"
                    + mContext.getString(R.string.label_store_addr) + ": "
                    + mOrder.cvs_add;
        } else if ("returned_store".equals(mOrder.status)) {
            mViewDeliveryDetail.setVisibility(View.VISIBLE);
            mCheckDelivery.setVisibility(View.VISIBLE);
            mRefundApplyLayout.setVisibility(View.VISIBLE);
            mNoPartialRefundTv.setVisibility(mOrder.no_partial_refund ? View.VISIBLE : View.GONE);
            detail = mContext.getString(R.string.label_store_arrive_date) + ": "
                    + TimeUtil.formatOnlyDate(mOrder.cvs_received_at) + "\n"
                    + mContext.getString(R.string.label_pickup_store_name) + ": "
                    + mOrder.cvs_shipping_partner_title + "-"
                    + mOrder.cvs_name + "\n"
                    + mContext.getString(R.string.label_store_addr) + ": "
                    + mOrder.cvs_add + "\n"
                    + mContext.getString(R.string.label_pickup_deadline) + ": "
                    + TimeUtil.formatOnlyDate(mOrder.cvs_pickup_deadline);
        } else if ("customized_awaiting_contact".equals(mOrder.status)) {
            mRefundApplyLayout.setVisibility(View.VISIBLE);
            mNoPartialRefundTv.setVisibility(mOrder.no_partial_refund ? View.VISIBLE : View.GONE);
            detail = mContext.getString(R.string.label_purchase_time) + ": "
                    + mOrder.paid_at;
        } else if ("customized_prepare_shipping".equals(mOrder.status)) {
            mRefundApplyLayout.setVisibility(View.VISIBLE);
            mNoPartialRefundTv.setVisibility(mOrder.no_partial_refund ? View.VISIBLE : View.GONE);
            detail = mContext.getString(R.string.label_purchase_time) + ": "
                    + mOrder.paid_at + "\n"
                    + mContext.getString(R.string.label_contact_time) + ": "
                    + mOrder.shipping_contact_at;
        } else if ("customized_shipped".equals(mOrder.status)) {
            // No detail text is built for shipped customized orders, so the check at the end hides
            // mStatusDetail.
            mRefundApplyLayout.setVisibility(View.VISIBLE);
            mNoPartialRefundTv.setVisibility(mOrder.no_partial_refund ? View.VISIBLE : View.GONE);
        } else if ("customized_contact_error".equals(mOrder.status)) {
            detail = mContext.getString(R.string.label_contact_deadline) + ": "
                    + mOrder.shipping_contact_deadline + "\n"
                    + mContext.getString(R.string.label_merchant_report_error) + ": "
                    + mOrder.shipping_contact_error_time;
            mRefundApplyLayout.setVisibility(View.VISIBLE);
            mNoPartialRefundTv.setVisibility(mOrder.no_partial_refund ? View.VISIBLE : View.GONE);
            // The note views are updated only in the two customized error branches. In other
            // statuses they keep whatever visibility the layout or an earlier render left. The
            // merchant note is prefixed with its label, and the other note is shown as received.
            if (!FormCheckUtil.checkEmptyNull(mOrder.shipping_merchant_note)) {
                String title = getString(R.string.label_order_merchant_note);
                String content = mOrder.shipping_merchant_note;
                mMerchantNote.setText(title + "\n" + content);
                mMerchantNote.setVisibility(View.VISIBLE);
            } else {
                mMerchantNote.setVisibility(View.GONE);
            }

            if (!FormCheckUtil.checkEmptyNull(mOrder.shipping_pcone_note)) {
                mPconeNote.setText(mOrder.shipping_pcone_note);
                mPconeNote.setVisibility(View.VISIBLE);
            } else {
                mPconeNote.setVisibility(View.GONE);
            }
        } else if ("customized_ship_error".equals(mOrder.status)) {
            detail = mContext.getString(R.string.label_assume_delivery_time) + ": "
                    + mOrder.exp_shipping_note + "\n"
                    + mContext.getString(R.string.label_merchant_report_error) + ": "
                    + mOrder.shipping_error_time;
            mRefundApplyLayout.setVisibility(View.VISIBLE);
            mNoPartialRefundTv.setVisibility(mOrder.no_partial_refund ? View.VISIBLE : View.GONE);
            if (!FormCheckUtil.checkEmptyNull(mOrder.shipping_merchant_note)) {
                String title = getString(R.string.label_order_merchant_note);
                String content = mOrder.shipping_merchant_note;
                mMerchantNote.setText(title + "\n" + content);
                mMerchantNote.setVisibility(View.VISIBLE);
            } else {
                mMerchantNote.setVisibility(View.GONE);
            }

            if (!FormCheckUtil.checkEmptyNull(mOrder.shipping_pcone_note)) {
                mPconeNote.setText(mOrder.shipping_pcone_note);
                mPconeNote.setVisibility(View.VISIBLE);
            } else {
                mPconeNote.setVisibility(View.GONE);
            }
        }

        // An empty detail hides the row instead of leaving a blank line. This covers unmatched
        // statuses and the customized-shipped case.
        if (detail.length() == 0) {
            mStatusDetail.setVisibility(View.GONE);
        } else {
            mStatusDetail.setText(detail);
            mStatusDetail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks the server whether this order can be refunded and routes by the answer. It is reached
     * only from the refund-apply button after the null check on mOrder. Every dialog call is
     * skipped once the activity is destroyed, because the fragment manager can no longer be used.
     */
    private void checkApplyRefundStatus() {
        if (!isDestroy())
            DialogUtil.showProgressDialog(mContext, getSupportFragmentManager(), null,
                    getString(R.string.label_check_refund_status));

        // A false return means the request was not sent. The code treats that as having no
        // network: the progress dialog is closed and showNoNetwork runs, and neither listener
        // fires.
        if (!APIRequest.doCheckRefund(mApplicationContext,
                mOrder.display_id,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (!isDestroy())
                            DialogUtil.hideProgressDialog(getSupportFragmentManager());

                        if (JsonParserUtil.isSuccess(response)) {
                            Refund refund = JsonParserUtil.parseRefund(response);
                            // "refundable" opens the application form with the refund data, using
                            // the Activity reference. "applied" opens refund progress. "expired"
                            // opens the rejection screen. Any other status shows the server's
                            // message in a failure alert.
                            if ("refundable".equals(refund.status)) {
                                IntentUtil.launchApplyRefundActivity(mActivity,
                                        mOrder.display_id,
                                        refund);
                            } else if ("applied".equals(refund.status)) {
                                IntentUtil.launchRefundProgressActivity(mContext,
                                        mOrder.display_id, 6, 9);
                            } else if ("expired".equals(refund.status)) {
                                IntentUtil.launchRefundRejectActivity(mContext, mOrder.display_id);
                            } else {
                                if (!isDestroy())
                                    DialogUtil.showAlertDialog(getSupportFragmentManager(),
                                            getString(R.string.warming_refund_fail),
                                            refund.msg, null);
                            }
                        } else {
                            // A response that is not marked successful shows its "msg" field in
                            // the same failure alert. An empty message gives an alert with only
                            // the title.
                            if (!isDestroy())
                                DialogUtil.showAlertDialog(getSupportFragmentManager(),
                                        getString(R.string.warming_refund_fail),
                                        response.optString("msg"), null);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Transport errors only close the progress dialog. No message is shown, so
                        // the tap appears to do nothing.
                        if (!isDestroy())
                            DialogUtil.hideProgressDialog(getSupportFragmentManager());
                    }
                })) {
            if (!isDestroy())
                DialogUtil.hideProgressDialog(getSupportFragmentManager());
            showNoNetwork();
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        // The spinner is hidden before checking the result, so it also disappears on error
        // responses.
        mLoading.setVisibility(View.GONE);

        if (JsonParserUtil.isSuccess(response)) {
            mOrder = JsonParserUtil.parseOrderModel(response);

            // Parsing happens even after destruction, but views are touched only while the
            // activity is alive.
            if (!isDestroy())
                updateView();
        } else {
            // Both session errors send the user to log in with a warning, and this screen stays
            // open. Any other error shows the server message and leaves through onBackPressed,
            // which can open the product list.
            if (APIErrHelper.ERROR_NOT_LOGIN.equals(response.optString("error"))
                    || APIErrHelper.ERROR_LOGIN_AGAIN.equals(response.optString("error"))) {
                ToastUtil.showWarningToast(mContext, R.string.warming_not_logged_in);
                IntentUtil.launchLoginActivity(mContext);
            } else {
                String msg = response.optString("msg");
                ToastUtil.showWarningToast(mContext, msg);
                onBackPressed();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the refund application request reloads the order, so the
        // new status and buttons appear. This path has an error listener, which hides the spinner
        // and reports no network.
        if (resultCode == RESULT_OK && requestCode == Constant.REQUEST_APPLY_REFUND) {
            mLoading.setVisibility(View.VISIBLE);
            APIRequest.doGetOrder(mApplicationContext, mDisplayId, this, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    mLoading.setVisibility(View.GONE);
                    if (!isDestroy())
                        showNoNetwork();
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        // Views without a tag are ignored. That is why setupViews tags each clickable view before
        // giving it this listener.
        if (view == null)
            return;

        Object tag = view.getTag();

        if (tag == null)
            return;

        // 'Check delivery detail' button
        if (tag.equals(R.id.view_delivery_detail) || tag.equals(R.id.check_delivery)) {
            if (mOrder == null) return;

            // Passes the order's shipping and store fields unchanged. Fields that are empty for
            // non-store deliveries are forwarded as they are, and is_cvs_shipping tells the
            // receiving screen which kind it is.
            IntentUtil.launchCheckDeliveryActivity(mContext,
                    mOrder.display_id,
                    mOrder.product_image,
                    mOrder.product_name,
                    mOrder.merchant_title,
                    mOrder.shipping_id,
                    mOrder.shipping_method,
                    mOrder.shipping_url,
                    mOrder.shipped_at,
                    mOrder.cvs_shipping_partner,
                    mOrder.cvs_shipping_partner_title,
                    mOrder.cvs_name,
                    mOrder.cvs_add,
                    mOrder.cvs_pickup_deadline,
                    mOrder.cvs_pickup_at,
                    mOrder.cvs_returned_at,
                    mOrder.cvs_received_at,
                    mOrder.is_cvs_shipping,
                    mOrder.products_count,
                    6,
                    9);
        }
        // 'View refund detail' button
        else if (tag.equals(R.id.view_refund_detail) || tag.equals(R.id.check_refund)) {
            if (mOrder == null) return;

            IntentUtil.launchRefundProgressActivity(mContext, mOrder.display_id, 6, 9);
        }
        // 'Contact store' button
        else if (tag.equals(R.id.contact_store)) {
            if (mOrder == null) return;
            IntentUtil.launchContactCSActivity(mContext,
                    mOrder.display_id,
                    "",
                    mOrder.product_image,
                    mOrder.product_name,
                    mOrder.merchant_title,
                    mOrder.products_count,
                    "order",
                    6,
                    9);
        } else if (tag.equals(R.id.ticketLayout)) {
            if (mOrder == null) return;

            IntentUtil.launchTicketListActivity(mContext,
                    mOrder.display_id,
                    mOrder.product_image,
                    mOrder.product_name,
                    mOrder.merchant_title,
                    mOrder.products_count,
                    6,
                    9);
        }
        // 'Refund Apply' button
        else if (tag.equals(R.id.refund_apply)) {
            if (mOrder == null) return;
            checkApplyRefundStatus();
        }
        // 'Check Review' button
        else if (tag.equals(R.id.check_review)) {
            // Both review buttons open the same list with identical arguments. Which layout is
            // visible depends on review_status in updateView.
            if (mOrder == null) return;

            IntentUtil.launchWriteReviewListActivity(
                    mContext, true, mOrder.display_id, 6, 9);
        }
        // 'Write Review' button
        else if (tag.equals(R.id.write_review)) {
            if (mOrder == null) return;

            IntentUtil.launchWriteReviewListActivity(
                    mContext, true, mOrder.display_id, 6, 9);
        }
        // 'Back to order List' button
        else if (tag.equals(R.id.back_to_order_list)) {
            // For these tracking sources, the order list opens with "all" and the original
            // tracking values, and this screen finishes. Every other source falls back to
            // onBackPressed. In this branch the null check on mOrder comes after the source test,
            // so other sources can still go back before the order loads.
            if (mTrackingList == 1
                    || mTrackingList == 2
                    || mTrackingList == 12
                    || mTrackingList == 15
                    || mTrackingList == 34
                    || mTrackingList == 13) {
                if (mOrder == null) return;

                IntentUtil.launchOrderListActivity(
                        this, "all", mTrackingList, mTrackingSource);
                finish();
            } else {
                onBackPressed();
            }
        }
        //商店資訊
        else if (tag.equals(R.id.viewMerchantStoreLayout)) {
            if (mOrder == null) return;

            // Opens the merchant page with a fixed source string, then records the tap with both
            // analytics services.
            IntentUtil.launchMerchantActivity(mContext,
                    mOrder.merchant_display_id,
                    mOrder.merchant_name,
                    "a_order");

            AnalyticsControl.logEvent("\u8a02\u55ae\u9801\u5546\u5e97\u8cc7\u8a0a", "\u9ede\u64ca");
            FirebaseAnalyticsManager.getInstance().logEvent("order_store_click");
        }
    }

    @Override
    public void onBackPressed() {
        // Opened from a notification, asked to return to the product list, opened from tracking
        // sources 1, 2 or 15, or being the task's only activity: in any of these cases the product
        // list opens first, so finishing does not leave the app without a screen. finish runs in
        // every case, and super.onBackPressed is not called.
        if (isFromNotify
                || isBackToProductList
                || mTrackingList == 1
                || mTrackingList == 2
                || mTrackingList == 15
                || isTaskRoot()) {
            IntentUtil.launchProductListActivity(this);
        }
        finish();
    }

    @Override
    public void finish() {
        // Every exit path goes through here, including onBackPressed and the order-list branch, so
        // all of them use the fade transition.
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * The route depends on the order's contract status. "available" opens the product page.
     * "unavailable" shows an alert only. "outdated" warns first and opens the product only when
     * the dialog button is pressed. Any other status does nothing. The analytics below are logged
     * in every case once an order is loaded.
     */
    @Override
    public void OnProductItemClicked(final String productId) {
        if (mOrder == null) return;

        if ("available".equals(mOrder.contract_status)) {
            IntentUtil.launchProductDetailActivity(mContext, productId, "a_order", false, 6, 9);
        } else if ("unavailable".equals(mOrder.contract_status)) {
            DialogUtil.showAlertDialog(getSupportFragmentManager(), "",
                    getString(R.string.warming_order_product_not_for_sale), null);
        } else if ("outdated".equals(mOrder.contract_status)) {
            DialogUtil.showAlertDialog(
                    getSupportFragmentManager(),
                    "",
                    getString(R.string.warming_order_product_contract_different),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            IntentUtil.launchProductDetailActivity(
                                    mContext, productId, "a_order", false, 6, 9);
                        }
                    });
        }

        AnalyticsControl.logEvent("\u8a02\u55ae\u9801\u5546\u54c1\u8cc7\u8a0a", "\u9ede\u64ca");
        FirebaseAnalyticsManager.getInstance().logEvent("order_product_click");
    }
}
