/*
 * Runs the checkout screen for one pending order draft, taken from the PineCone singleton and
 * changed in place by nearly every method here. Buyer and receiver details come from the account,
 * from the last-order API and from the purchaser and addressee screens, and update*Info re-renders
 * them. Those methods also set the isPurchaseFill and isAddresseeFill flags that attemptSend
 * checks before createOrder posts the order; on success doGetOrder opens the payment step.
 * Delivery type, invoice kind, coupon discount and payment fee all feed updateTotalAmount. The
 * city and payment Realm tables may first need filling, with getCityDone and getPaymentDone
 * resuming the work, while flowTracking keeps a step log for failure reports.
 */
package com.fensavel.pinecone.app;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.adapter.PaymentSelectAdapter;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.analytics.CriteoEventInstance;
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager;
import com.fensavel.pinecone.connection.APIErrHelper;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.model.CheckoutAnnounce;
import com.fensavel.pinecone.model.City;
import com.fensavel.pinecone.model.Constant;
import com.fensavel.pinecone.model.District;
import com.fensavel.pinecone.model.NewOrder;
import com.fensavel.pinecone.model.Order;
import com.fensavel.pinecone.model.OrderFlow;
import com.fensavel.pinecone.model.OrderUserInfo;
import com.fensavel.pinecone.model.Payments;
import com.fensavel.pinecone.util.DialogUtil;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.IntentUtil;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.ResUtil;
import com.fensavel.pinecone.util.TimeUtil;
import com.fensavel.pinecone.util.ToastUtil;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.exceptions.RealmMigrationNeededException;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Implements the Volley listener pair for the create-order request,
 * PaymentSelectAdapter.OnItemSelectListener for payment choices and
 * DialogInterface.OnClickListener, so the activity itself is passed as the callback in those
 * places.
 */
public class CheckoutActivity extends BaseActivity implements View.OnClickListener,
        Response.Listener<JSONObject>, Response.ErrorListener, PaymentSelectAdapter.OnItemSelectListener, DialogInterface.OnClickListener {

    private final String TAG = CheckoutActivity.class.getName();
    /**
     * Last-order buyer and receiver data from the server, kept so getCityDone can apply it after
     * the city table has been filled.
     */
    private OrderUserInfo mInfo;

    private ProgressBar mProgressBar;
    private Button mSendButton;
    private TextView mPurchaser;
    private TextView mPurchaserMore;
    private TextView mAddressee;
    private TextView mAddresseeMore;
    private View mInvoiceGroup;
    private View mReceiptGroup;
    private View mInvoiceReceiverGroup;
    private SimpleDraweeView mProductIcon;
    private TextView mDeliveryTimeConfirm;
    private TextView mProductName;
    private TextView mVolumeName;
    private TextView mTotalAmount;
    private TextView mFeeView;
    private TextView mMerchantName;
    private TextView mPaymentMethod;
    private View mPurchaserNotFillHint;
    private View mAddresseeNotFillHint;

    private EditText mInvoiceTitle;
    private EditText mTaxId;
    private View mChoosePayment;
    private View mPaymentRightIcon;

    private CheckedTextView mHomeDeliveryCheck;
    private CheckedTextView mCVSFamiDeliveryCheck;
    private CheckedTextView mCVS711DeliveryCheck;
    private TextView mCVSBranchMore;
    private View mCVSFamiDeliveryGroup;
    private View mCVS711DeliveryGroup;
    private Button mCheckCoupon;
    private Button mCancelCoupon;
    private EditText mCouponCode;
    private String mReceiverAddress;

    private View mCouponLayout;
    private TextView mCouponAmount;

    private CheckedTextView mInvoiceBuyerCheck;
    private CheckedTextView mInvoiceReceiverCheck;

    private CheckedTextView mInvoice2Check;
    private CheckedTextView mInvoice3Check;

    private TextView mShipTimeHint;

    private View mTaxIdHint;
    private View mInvoiceTitleHint;

    private View mInvoice3CheckMore;

    private Context mContext;
    private Context mApplicationContext;
    private FragmentManager mFragmentManager;

    private Realm mRealm;

    /**
     * Shared order draft that every step writes into; createOrder sets its final fields before
     * calling APIRequest.doCreateOrder, which is passed no order argument.
     */
    private NewOrder mNewOrder;
    /**
     * Coupon discount from the last successful checkCoupon response, and zero when no coupon is
     * applied; updateTotalAmount and createOrder subtract it from the order amount.
     */
    private int mDiscountAmount = 0;
    /**
     * Fee of the chosen payment method, added after the amount-minus-discount value has been
     * clamped at zero.
     */
    private int mFeeAmount = 0;
    /**
     * Tracking values read from the launching intent (default 0), passed on to analytics calls and
     * to the payment activity.
     */
    private int mTrackingList = 0;
    private int mTrackingSource = 0;

    /**
     * Set by updateAddresseeInfo and updatePurchaserInfo from the draft's fields; attemptSend
     * refuses to continue while either one is false.
     */
    private boolean isAddresseeFill = false;
    private boolean isPurchaseFill = false;

    private TextView mLabelInvoiceReceiver;
    /**
     * Set by the invoice title and tax ID text watchers; attemptSend reads them only when the
     * three-part invoice option is checked.
     */
    private boolean isInvoiceTitleFill = false;
    private boolean isTaxIdFill = false;
    /**
     * Becomes true after a successful last-order fetch, so later onResume calls do not request and
     * overwrite the form again.
     */
    private boolean isGetLastOrderInfo = false;

    /**************** 付款方式 ****************/
    private Activity mActivity;
    private TextView mPaymentDescription;
    private TextView mPaymentHint;
    /**
     * Payment methods loaded from the Realm Payments table by updatePayment; when it is empty,
     * onItemSelect ignores choices and updateCreditCardOnly falls back to defaults.
     */
    private RealmList<Payments> mPaymentList = new RealmList<>();
    private View mCreditCardOnlyPaymentHint;
    private View mCreditCardNotEnableHint;
    private View mPaymentDescriptionLayout;
    /*****************************************************/
    private boolean mNeedCheckCoupon = false;
    /**
     * Mirrors showProgress: true from createOrder until the order response settles, and
     * onBackPressed blocks leaving while it is true.
     */
    private boolean mIsProcessCheckout = false;
    /**
     * Running log of checkout steps and field-presence flags; it is sent by doPostSlack on
     * missing-info order errors and cleared on a successful order.
     */
    private ArrayList<String> flowTracking = new ArrayList<>();

    private View mAnnounceLayout;
    private TextView mAnnounceText;
    /**
     * Announcements replaced by each onResume fetch and read by updateCheckoutAnnounce when a
     * delivery option is tapped.
     */
    private ArrayList<CheckoutAnnounce> checkoutAnnounces = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout);
        mContext = this;
        mActivity = this;
        mApplicationContext = getApplicationContext();
        mFragmentManager = getSupportFragmentManager();

        // The draft must be read first, because checkNoLastOrder, setupViews and the analytics
        // calls below all read its fields.
        mNewOrder = PineCone.getInstance(mApplicationContext).getNewOrder();
        Intent intent = getIntent();
        if (intent != null) {
            mTrackingList = intent.getIntExtra("tracking_list",0);
            mTrackingSource = intent.getIntExtra("tracking_source",0);
        }
        // Prefills the buyer email and phone from the account before any view is bound;
        // updateLastOrderInfo may later replace them.
        checkNoLastOrder();
        // Realm must be open before onResume, whose updateViews and buildFullAddress query the
        // city and payment tables through mRealm.
        openRealm();
        // Binds views and listeners; updateViews, which runs in onResume, depends on these fields
        // being set.
        setupViews();

        setTrackingTag(getString(R.string.ga_checkout));
        AnalyticsControl.logCheckout(mNewOrder.display_id,mNewOrder.amount);
        AnalyticsControl.logCheckout(getString(R.string.ga_checkout), mNewOrder, mTrackingList, mTrackingSource);
        FirebaseAnalyticsManager.getInstance().addToCart(mNewOrder);

    }

    /**
     * Tries the default Realm first and falls back to the configuration from Constant if that
     * throws, a migration error included.
     */
    private void openRealm(){
        try {
            mRealm = Realm.getDefaultInstance();
        } catch (RealmMigrationNeededException e) {
            mRealm = Realm.getInstance(Constant.getDefaultRealmConfig());
        } catch (Exception e) {
            mRealm = Realm.getInstance(Constant.getDefaultRealmConfig());
        }
        finally {
            // The finally block also runs when the fallback throws, and mRealm may then be null,
            // so auto-refresh is enabled only on a real instance.
            if (mRealm != null)
                mRealm.setAutoRefresh(true);
        }
    }

    /**
     * Nulls the field after closing so updateLastOrderInfo and updatePayment can tell that the
     * instance is gone.
     */
    private void closeRealm(){
        if(mRealm != null && !mRealm.isClosed()){
            mRealm.close();
            mRealm = null;
        }
    }

    /**
     * 預設填入登入帳號的 Email 和 手機
     */
    private void checkNoLastOrder() {
        // Without a draft there is nothing to fill.
        if (mNewOrder == null) {
            return;
        }

        String email = PineCone.getInstance(mApplicationContext).getUserEmail();
        // Copies the account email only when the account has one and the draft's field is still
        // empty, so values already in the draft are kept; the phone follows the same rule.
        if (!FormCheckUtil.checkEmptyNull(email) && FormCheckUtil.checkEmptyNull(mNewOrder.buyer_email)) {
            mNewOrder.buyer_email = email;
        }

        String phone = PineCone.getInstance(mApplicationContext).getUserPhone();
        if (!FormCheckUtil.checkEmptyNull(phone) && FormCheckUtil.checkEmptyNull(mNewOrder.buyer_phone)) {
            mNewOrder.buyer_phone = phone;
        }
        flowTracking.add("checkNoLastOrder \n");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches the checkout announcements on every resume; on success the list is only
        // replaced, and it is shown the next time a delivery option is tapped.
        APIRequest.doGetAnnounceCheckout(getApplicationContext(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if(!JsonParserUtil.isSuccess(response)) return;
                checkoutAnnounces = JsonParserUtil.parseCheckoutAnnounce(response);
            }
        },null);
        // Sends basket-view and cart analytics events with the draft's id, price, quantity and
        // amount.
        if(mNewOrder!=null){
            CriteoEventInstance.getInstance().addBasketViewEvent(mNewOrder.display_id, String.valueOf(mNewOrder.package_lowest_price), mNewOrder.quantity);
            AnalyticsControl.logAdWordEvent(mApplicationContext, "cart",mNewOrder.display_id, String.valueOf(mNewOrder.amount));

        }
        // Re-renders product, price, shipping and payment views from the draft each time the
        // screen returns to the foreground.
        updateViews();
        // Fetches last-order data only until one fetch has succeeded; failures leave the flag
        // false, so the next resume tries again.
        if (!isGetLastOrderInfo && mNewOrder != null) {
            doGetLastOrderUserInfo();
        }
    }

    /**
     * Shows a blocking progress dialog that the failure paths below hide, or that
     * updateLastOrderInfo hides once the data is applied.
     */
    private void doGetLastOrderUserInfo(){
        flowTracking.add("doGetLOUI \n");
        showProgressDialog(true);
        /**
         * 先檢查 city table 是否存在資料
         */
        checkCityExist(mRealm);

        // The request is keyed by the draft's shipping_type.
        APIRequest.doGetLastOrderUserInfo(mApplicationContext, mNewOrder.shipping_type, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (JsonParserUtil.isSuccess(response)) {
                    isGetLastOrderInfo = true;
                    mInfo = JsonParserUtil.parseOderUserInfo(response);
                    /** 若city table存在資料 接下來update上次填寫ui */
                    if(PineCone.getInstance(mApplicationContext).getCDInsert()){
                        updateLastOrderInfo(mInfo);
                    }else{
                        //city table 沒有資料時從檔案新增
                        insertCityFromFile(mRealm);
                    }
                } else {
                    // Server-side failure: hides the dialog, shows the server message and logs it
                    // into flowTracking.
                    showProgressDialog(false);
                    String msg = response.optString("msg");
                    ToastUtil.showWarningToast(mContext, msg);
                    CheckoutActivity.this.flowTracking.add("doGetLOUI fail: "+msg+"\n");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showProgressDialog(false);
                CheckoutActivity.this.flowTracking.add("doGetLOUI fail: "+error.getLocalizedMessage()+"\n");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 matches the purchaser screen launched from onClick and 1001 the
        // addressee screen; on OK the matching section is re-rendered from the draft.
        flowTracking.add("onActivityResult: "+resultCode+"\n");
        if (resultCode == Activity.RESULT_OK) {
            if (1000 == requestCode) {
                updatePurchaserInfo();
            } else if (1001 == requestCode) {
                updateAddresseeInfo();
            } else if (1004 == requestCode) {
                // An OK result for request 1004 closes checkout.
                finish();
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // A cancelled 1004 result shows the message extra in an alert, but only when the
            // result carries data.
            if (1004 == requestCode) {
                if (data != null) {
                    String message = data.getStringExtra("message");
                    DialogUtil.showAlertDialog(mFragmentManager, getString(R.string.warming_payment_not_finish), message, null);
                }
            }
        }
    }

    /**
     * Rebuilds buyer_full_add from the city and district ids, then decides whether the buyer
     * section is complete.
     */
    private void updatePurchaserInfo() {
        flowTracking.add("UPI \n");
        mNewOrder.buyer_full_add = buildFullAddress(mNewOrder.buyer_add_city, mNewOrder.buyer_add_district, mNewOrder.buyer_add_street);
        // The name label is updated only when a name exists, so an empty name leaves the previous
        // label text in place.
        if (!FormCheckUtil.checkEmptyNull(mNewOrder.buyer_name)) {
            mPurchaser.setText(getString(R.string.label_purchaser) + " : " + mNewOrder.buyer_name);
        }

        // The buyer section counts as complete only when name, phone, email and full address are
        // all non-empty; the full address is "" whenever the city or district lookup fails.
        if ( FormCheckUtil.checkEmptyNull(mNewOrder.buyer_name)
                || FormCheckUtil.checkEmptyNull(mNewOrder.buyer_phone)
                || FormCheckUtil.checkEmptyNull(mNewOrder.buyer_email)
                || FormCheckUtil.checkEmptyNull(mNewOrder.buyer_full_add)
                ) {
                isPurchaseFill = false;
                mPurchaserNotFillHint.setVisibility(View.VISIBLE);
                mPurchaserMore.setVisibility(View.GONE);
            } else {
                isPurchaseFill = true;
                // Shows phone, email and address on three lines below the name.
                String purchaseMore = mNewOrder.buyer_phone + "\n"
                        + mNewOrder.buyer_email
                        + "\n" + mNewOrder.buyer_full_add ;
                mPurchaserNotFillHint.setVisibility(View.GONE);
                mPurchaserMore.setText(purchaseMore);
                mPurchaserMore.setVisibility(View.VISIBLE);

            }
        flowTracking.add("buyer fill: "+isPurchaseFill+"\n");
    }

    /**
     * Renders the receiver section for the current deliver_type and recomputes isAddresseeFill;
     * for a type other than home, cvs_711 or cvs_fami the flag keeps its old value.
     */
    private void updateAddresseeInfo() {

        flowTracking.add("update receiver ui \n");
        if (!FormCheckUtil.checkEmptyNull(mNewOrder.receiver_name)) {
            mAddressee.setText(getString(R.string.label_addressee) + " : " + mNewOrder.receiver_name);
        }

        // Rebuilt on every call, also for store pickup, so switching back to home delivery shows a
        // current address.
        mNewOrder.receiver_full_add = buildFullAddress(mNewOrder.receiver_add_city, mNewOrder.receiver_add_district, mNewOrder.receiver_add_street);
        if ("customized".equals(mNewOrder.shipping_type)) {
            // For customized shipping an elevator label is appended: receiver_elevator of 1 gives
            // the has-elevator label, and any other value gives the no-elevator label.
            mNewOrder.receiver_full_add += " ("+(mNewOrder.receiver_elevator == 1 ? getString(R.string.label_has_elevator) : getString(R.string.label_no_elevator))+")";
        }

        if ("home".equals(mNewOrder.deliver_type)) {
            flowTracking.add("dt home \n");

            // The store-branch hint applies only to store pickup.
            mCVSBranchMore.setVisibility(View.GONE);

            // Joins phone and address with a line break only when both exist; with only a phone
            // the text is just the phone.
            StringBuilder addresseeMoreBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(mNewOrder.receiver_phone)) {
                addresseeMoreBuilder.append(mNewOrder.receiver_phone);
            }

            if (!TextUtils.isEmpty(mNewOrder.receiver_full_add)) {
                if (addresseeMoreBuilder.length() > 0) {
                    addresseeMoreBuilder.append("\n");
                }
                addresseeMoreBuilder.append(mNewOrder.receiver_full_add);
            }

            // The detail text is changed only when a receiver name exists; with no name it keeps
            // whatever it showed before.
            if (!FormCheckUtil.checkEmptyNull(mNewOrder.receiver_name)) {

                if (addresseeMoreBuilder.length() > 0) {
                    mAddresseeMore.setText(addresseeMoreBuilder.toString());
                    mAddresseeMore.setVisibility(View.VISIBLE);

                } else {
                    mAddresseeMore.setVisibility(View.GONE);
                }
            }

            // Home delivery needs receiver name, phone and full address.
            if (FormCheckUtil.checkEmptyNull(mNewOrder.receiver_name)
                    || FormCheckUtil.checkEmptyNull(mNewOrder.receiver_phone)
                    || FormCheckUtil.checkEmptyNull(mNewOrder.receiver_full_add)
                    ) {
                    isAddresseeFill = false;
                    mAddresseeNotFillHint.setVisibility(View.VISIBLE);
                } else {
                    isAddresseeFill = true;
                    mAddresseeNotFillHint.setVisibility(View.GONE);
            }
        } else if ("cvs_711".equals(mNewOrder.deliver_type)) {
            flowTracking.add("dt "+mNewOrder.deliver_type+"\n");
            StringBuilder addresseeMoreBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(mNewOrder.receiver_phone)) {
                addresseeMoreBuilder.append(mNewOrder.receiver_phone);
            }

            if (!TextUtils.isEmpty(mNewOrder.cvs_711_name)) {
                if (addresseeMoreBuilder.length() > 0) {
                    addresseeMoreBuilder.append("\n");
                }
                addresseeMoreBuilder.append(mNewOrder.cvs_711_name);
            }

            if (!TextUtils.isEmpty(mNewOrder.cvs_711_add)) {
                addresseeMoreBuilder.append("\n");
                addresseeMoreBuilder.append(mNewOrder.cvs_711_add);
            }

            // With a receiver name, the store-branch hint appears only while the store name or
            // address is still missing.
            if (!FormCheckUtil.checkEmptyNull(mNewOrder.receiver_name)) {
                mAddresseeNotFillHint.setVisibility(View.GONE);
                if (addresseeMoreBuilder.length() > 0) {
                    mAddresseeMore.setText(addresseeMoreBuilder.toString());
                    mAddresseeMore.setVisibility(View.VISIBLE);

                } else {
                    mAddresseeMore.setVisibility(View.GONE);
                }
                if(!FormCheckUtil.checkEmptyNull(mNewOrder.cvs_711_name)
                        && !FormCheckUtil.checkEmptyNull(mNewOrder.cvs_711_add)){
                    mCVSBranchMore.setVisibility(View.GONE);
                }
                else{
                    mCVSBranchMore.setVisibility(View.VISIBLE);
                }
            } else {
                // Without a receiver name the general not-filled hint is shown instead of the
                // store-branch hint.
                mAddresseeNotFillHint.setVisibility(View.VISIBLE);
                mCVSBranchMore.setVisibility(View.GONE);
            }
            // 7-11 pickup counts as complete with receiver name, store id, store name, store
            // address and shipping partner; the receiver phone is not required here.
            if (FormCheckUtil.checkEmptyNull(mNewOrder.receiver_name)
                || FormCheckUtil.checkEmptyNull(mNewOrder.cvs_711_store_id)
                || FormCheckUtil.checkEmptyNull(mNewOrder.cvs_711_name)
                || FormCheckUtil.checkEmptyNull(mNewOrder.cvs_711_add)
                || FormCheckUtil.checkEmptyNull(mNewOrder.cvs_shipping_partner)) {
                isAddresseeFill = false;
            } else {
                isAddresseeFill = true;
            }

        } else if ("cvs_fami".equals(mNewOrder.deliver_type)) {
            flowTracking.add("dt "+mNewOrder.deliver_type+"\n");
            StringBuilder addresseeMoreBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(mNewOrder.receiver_phone)) {
                addresseeMoreBuilder.append(mNewOrder.receiver_phone);
            }

            if (!TextUtils.isEmpty(mNewOrder.cvs_fami_name)) {
                if (addresseeMoreBuilder.length() > 0) {
                    addresseeMoreBuilder.append("\n");
                }
                addresseeMoreBuilder.append(mNewOrder.cvs_fami_name);
            }

            if (!TextUtils.isEmpty(mNewOrder.cvs_fami_add)) {
                addresseeMoreBuilder.append("\n");
                addresseeMoreBuilder.append(mNewOrder.cvs_fami_add);
            }

            if (!FormCheckUtil.checkEmptyNull(mNewOrder.receiver_name)) {

                mAddresseeNotFillHint.setVisibility(View.GONE);
                if (addresseeMoreBuilder.length() > 0) {
                    mAddresseeMore.setText(addresseeMoreBuilder.toString());
                    mAddresseeMore.setVisibility(View.VISIBLE);

                } else {
                    mAddresseeMore.setVisibility(View.GONE);
                }
                if(!FormCheckUtil.checkEmptyNull(mNewOrder.cvs_fami_name)
                        && !FormCheckUtil.checkEmptyNull(mNewOrder.cvs_fami_add)){
                    mCVSBranchMore.setVisibility(View.GONE);
                }
                else{
                    mCVSBranchMore.setVisibility(View.VISIBLE);
                }

            } else {
                mAddresseeNotFillHint.setVisibility(View.VISIBLE);
                mCVSBranchMore.setVisibility(View.GONE);
            }

            if (FormCheckUtil.checkEmptyNull(mNewOrder.receiver_name)
                    || FormCheckUtil.checkEmptyNull(mNewOrder.cvs_fami_store_id)
                    || FormCheckUtil.checkEmptyNull(mNewOrder.cvs_fami_name)
                    || FormCheckUtil.checkEmptyNull(mNewOrder.cvs_fami_add)
                    || FormCheckUtil.checkEmptyNull(mNewOrder.cvs_shipping_partner)) {
                isAddresseeFill = false;
            } else {
                isAddresseeFill = true;
            }

        }
        flowTracking.add("receiver fill: "+isAddresseeFill+"\n");
    }

    /**
     * Shows the first announcement whose condition matches the delivery type; any value other than
     * cvs_fami or cvs_711, home included, uses the home condition.
     */
    private void updateCheckoutAnnounce(String dt){
        // A null or empty list, for example before the onResume fetch succeeds, hides the banner.
        if(checkoutAnnounces==null){
            mAnnounceLayout.setVisibility(View.GONE);
            return;
        }
        if(checkoutAnnounces.size()==0){
            mAnnounceLayout.setVisibility(View.GONE);
            return;
        }
        if("cvs_fami".equals(dt)){
            // The loop returns on the first match, so a later announcement with the same condition
            // is never shown; with no match the banner is hidden.
            for(CheckoutAnnounce announce:checkoutAnnounces){
                if(Constant.Announce.CheckoutCondition.SHIPPING_METHOD_CVS_FAMI.equals(announce.condition)){
                    mAnnounceText.setText(announce.msg);
                    mAnnounceLayout.setVisibility(View.VISIBLE);
                    return;
                }
            }
            mAnnounceLayout.setVisibility(View.GONE);
        }
        else if("cvs_711".equals(dt)){
            for(CheckoutAnnounce announce:checkoutAnnounces){
                if(Constant.Announce.CheckoutCondition.SHIPPING_METHOD_CVS_711.equals(announce.condition)){
                    mAnnounceText.setText(announce.msg);
                    mAnnounceLayout.setVisibility(View.VISIBLE);
                    return;
                }
            }
            mAnnounceLayout.setVisibility(View.GONE);
        }
        else{
            for(CheckoutAnnounce announce:checkoutAnnounces){
                if(Constant.Announce.CheckoutCondition.SHIPPING_METHOD_HOME.equals(announce.condition)){
                    mAnnounceText.setText(announce.msg);
                    mAnnounceLayout.setVisibility(View.VISIBLE);
                    return;
                }
            }
            mAnnounceLayout.setVisibility(View.GONE);
        }

    }

    private void updateLastOrderInfo(OrderUserInfo info) {
        flowTracking.add("===== ULOI start =====\n");
        // Hides the progress dialog opened by doGetLastOrderUserInfo, including when this is
        // reached later through getCityDone.
        showProgressDialog(false);
        //沒有上次填寫的購買人與收件人 改用帳號的 email 與 電話 存進buyer
        if(FormCheckUtil.checkEmptyNull(info.buyer_name)
                && FormCheckUtil.checkEmptyNull(info.receiver_name)){

            String email = PineCone.getInstance(mApplicationContext).getUserEmail();
            String phone = PineCone.getInstance(mApplicationContext).getUserPhone();
            if (!FormCheckUtil.checkEmptyNull(email)) {
                mNewOrder.buyer_email = email;
            }
            if (!FormCheckUtil.checkEmptyNull(phone)) {
                mNewOrder.buyer_phone = phone;
            }
            mPurchaserNotFillHint.setVisibility(View.VISIBLE);
            mAddresseeNotFillHint.setVisibility(View.VISIBLE);
            return;
        }

        // Realm may have been closed by onDestroy before this callback ran; a destroyed activity
        // stops here, and otherwise the Realm is reopened.
        if (mRealm == null) {
            if (isDestroy()) {
                return;
            }
            openRealm();
        }

        //已有上次填寫資料可以顯示
        //buyer部分 若帶入的值是空或是不合法 就不要幫他帶
        if (!FormCheckUtil.checkEmptyNull(info.buyer_name) && !FormCheckUtil.checkNameNotValid(info.buyer_name)) {
            mNewOrder.buyer_name = info.buyer_name;
        }
        if (!FormCheckUtil.checkEmptyNull(info.buyer_email) && FormCheckUtil.checkEmail(info.buyer_email)) {
            mNewOrder.buyer_email = info.buyer_email;
        }
        if (!FormCheckUtil.checkEmptyNull(info.buyer_phone) && FormCheckUtil.checkPhone(info.buyer_phone)) {
            mNewOrder.buyer_phone = info.buyer_phone;
        }

        // City and district ids are copied as they are, while the street is copied only when
        // non-empty.
        mNewOrder.buyer_add_city = info.buyer_add_city;
        mNewOrder.buyer_add_district = info.buyer_add_district;
        if (!FormCheckUtil.checkEmptyNull(info.buyer_add_street)) {
            mNewOrder.buyer_add_street = info.buyer_add_street;
        }
        mNewOrder.buyer_full_add = buildFullAddress(info.buyer_add_city, info.buyer_add_district, info.buyer_add_street);
        //receiver部分 若帶入的值是空或是不合法 就不要幫他帶
        if (!FormCheckUtil.checkEmptyNull(info.receiver_name) && !FormCheckUtil.checkNameNotValid(info.receiver_name)) {
            mNewOrder.receiver_name = info.receiver_name;
        }
        if (!FormCheckUtil.checkEmptyNull(info.receiver_phone) && FormCheckUtil.checkPhone(info.receiver_phone)) {
            mNewOrder.receiver_phone = info.receiver_phone;
        }

        mNewOrder.receiver_add_city = info.receiver_add_city;
        mNewOrder.receiver_add_district = info.receiver_add_district;
        if (!FormCheckUtil.checkEmptyNull(info.receiver_add_street)) {
            mNewOrder.receiver_add_street = info.receiver_add_street;
        }

        mNewOrder.receiver_full_add = buildFullAddress(info.receiver_add_city, info.receiver_add_district, info.receiver_add_street);

        // Created on first use so the history step below can be appended.
        if(mNewOrder.orderFlowArrayList==null){
            mNewOrder.orderFlowArrayList = new ArrayList<>();
        }
        flowTracking.add("bn: "+!FormCheckUtil.checkEmptyNull(mNewOrder.buyer_name)+"\n");
        flowTracking.add("bfd: "+!FormCheckUtil.checkEmptyNull(mNewOrder.buyer_full_add)+"\n");
        flowTracking.add("rn: "+!FormCheckUtil.checkEmptyNull(mNewOrder.receiver_name)+"\n");
        flowTracking.add("rfd: "+!FormCheckUtil.checkEmptyNull(mNewOrder.receiver_full_add)+"\n");
        flowTracking.add("===== ULOI end =====\n");

        // Records a last_order history step holding the applied names and the current timestamp.
        OrderFlow step = new OrderFlow();
        step.buyer_name = mNewOrder.buyer_name;
        step.receiver_name = mNewOrder.receiver_name;
        step.type = "last_order";
        step.time_stamp = TimeUtil.getTodayDateTimeString();
        mNewOrder.orderFlowArrayList.add(step);

        // Re-renders both sections; they rebuild each full address from the draft's own fields and
        // set the completeness flags that attemptSend reads.
        updatePurchaserInfo();
        updateAddresseeInfo();
    }

    /**
     * Returns "" while the city table is not yet filled (after starting the fill) or when no city
     * and district match the ids; otherwise it returns area code, a space, then city, district and
     * street joined directly.
     */
    private String buildFullAddress(int cityId, int districtId, String street) {

        /**
         * 先檢查 city table 是否存在資料
         */
        checkCityExist(mRealm);
        if(!PineCone.getInstance(mApplicationContext).getCDInsert()){
            insertCityFromFile(mRealm);
            return "";
        }
        //有了 city table的資料後 進行組合
        String fullAddress = "";
        // Copies the query results into a list and scans it for the city id.
        RealmList<City> mCityList = new RealmList<>();
        RealmResults<City> resultCities = mRealm.where(City.class).findAll();
        mCityList.addAll(resultCities);

        for (City city : mCityList) {
            if (city.realmGet$city_id() == cityId) {

                for (District district : city.realmGet$district()) {

                    if (district.realmGet$district_id() == districtId) {
                        // Example: area code 100, city name C, district name D and street S give
                        // "100 CDS", with a space only after the area code.
                        fullAddress = district.realmGet$area_code() + " " +
                                city.realmGet$city_name() + district.realmGet$district_name() + street;
                        break;
                    }
                }
                // Stops at the first city with the id even if none of its districts matched, in
                // which case the result stays "".
                break;
            }
        }
        return fullAddress;
    }

    /**
     * Binds every view; each clickable view gets its own resource id as its tag, and onClick
     * dispatches on that tag.
     */
    private void setupViews() {

        setToolbar(R.string.title_activity_checkout);
        updateToolbar();

        View view = findViewById(R.id.purchaserInfo);
        view.setTag(R.id.purchaserInfo);
        view.setOnClickListener(this);

        View addressView = findViewById(R.id.addresseeInfo);
        addressView.setTag(R.id.addresseeInfo);
        addressView.setOnClickListener(this);

        mProgressBar = findViewById(R.id.progressBar);
        mSendButton = findViewById(R.id.send);
        mSendButton.setTag(R.id.send);
        mSendButton.setOnClickListener(this);

        mCheckCoupon = findViewById(R.id.checkButton);
        mCheckCoupon.setTag(R.id.checkButton);
        mCheckCoupon.setOnClickListener(this);

        mCancelCoupon = findViewById(R.id.cancelButton);
        mCancelCoupon.setTag(R.id.cancelButton);
        mCancelCoupon.setOnClickListener(this);

        mInvoiceGroup = findViewById(R.id.invoiceGroup);
        mReceiptGroup = findViewById(R.id.receiptGroup);
        mInvoiceReceiverGroup = findViewById(R.id.invoiceReceiverGroup);
        mInvoice2Check = findViewById(R.id.invoice2Checked);
        mInvoice3Check = findViewById(R.id.invoice3Checked);

        mInvoice2Check.setTag(R.id.invoice2Checked);
        mInvoice2Check.setOnClickListener(this);
        mInvoice3Check.setTag(R.id.invoice3Checked);
        mInvoice3Check.setOnClickListener(this);

        mInvoice3CheckMore = findViewById(R.id.invoice3CheckedMore);

        // Starts on the two-part invoice, with the three-part title and tax ID fields hidden.
        mInvoice2Check.setChecked(true);
        mInvoice3Check.setChecked(false);

        mLabelInvoiceReceiver = findViewById(R.id.label_invoice_receiver);
        mInvoiceBuyerCheck = findViewById(R.id.buyerChecked);
        mInvoiceReceiverCheck = findViewById(R.id.receiverChecked);
        mInvoiceBuyerCheck.setTag(R.id.buyerChecked);
        mInvoiceBuyerCheck.setOnClickListener(this);
        mInvoiceReceiverCheck.setTag(R.id.receiverChecked);
        mInvoiceReceiverCheck.setOnClickListener(this);

        //預設為收件者
        mInvoiceBuyerCheck.setChecked(false);
        mInvoiceReceiverCheck.setChecked(true);

        mHomeDeliveryCheck = findViewById(R.id.home_delivery_check);
        mCVSFamiDeliveryCheck = findViewById(R.id.cvs_fami_delivery_check);
        mCVS711DeliveryCheck = findViewById(R.id.cvs_711_delivery_check);
        mCVSFamiDeliveryGroup = findViewById(R.id.cvs_fami_delivery_group);
        mCVS711DeliveryGroup = findViewById(R.id.cvs_711_delivery_group);

        mHomeDeliveryCheck.setTag(R.id.home_delivery_check);
        mHomeDeliveryCheck.setOnClickListener(this);
        mCVSFamiDeliveryCheck.setTag(R.id.cvs_fami_delivery_check);
        mCVSFamiDeliveryCheck.setOnClickListener(this);
        mCVS711DeliveryCheck.setTag(R.id.cvs_711_delivery_check);
        mCVS711DeliveryCheck.setOnClickListener(this);

        //預設為宅配
        mHomeDeliveryCheck.setChecked(true);
        mCVSFamiDeliveryCheck.setChecked(false);
        mCVS711DeliveryCheck.setChecked(false);

        mInvoiceTitleHint = findViewById(R.id.invoiceTitleHint);
        mTaxIdHint = findViewById(R.id.taxIdHint);
        mInvoiceTitle = findViewById(R.id.invoiceTitle);
        // The hint shows only while the title is empty; the title counts as filled from three
        // characters, so "AB" is still incomplete.
        mInvoiceTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    mInvoiceTitleHint.setVisibility(View.GONE);
                } else {
                    mInvoiceTitleHint.setVisibility(View.VISIBLE);
                }

                if (s.length() >= 3) {
                    isInvoiceTitleFill = true;
                } else {
                    isInvoiceTitleFill = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mTaxId = findViewById(R.id.taxId);
        // A tax ID counts as filled only at exactly 8 characters, all digits: "12345678" passes,
        // "1234567A" fails and gets a format error, and "1234" fails with no error.
        mTaxId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    mTaxIdHint.setVisibility(View.GONE);

                } else {
                    mTaxIdHint.setVisibility(View.VISIBLE);
                }

                if (s.length() == 8) {
                    isTaxIdFill = true;
                } else {
                    isTaxIdFill = false;

                }

                if(s.length()>0 && !TextUtils.isDigitsOnly(s)) {
                    isTaxIdFill = false;
                    mTaxId.setError(getString(R.string.warming_tax_id_format_error));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mCouponCode = findViewById(R.id.coupon_code);
        // Any change to the coupon text, including the text being cleared by code, marks the
        // coupon as needing a check.
        mCouponCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mNeedCheckCoupon = true;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mProductIcon = findViewById(R.id.productIcon);
        mMerchantName = findViewById(R.id.merchantName);
        mProductName = findViewById(R.id.productName);
        mVolumeName = findViewById(R.id.volumeName);
        mTotalAmount = findViewById(R.id.totalAmount);
        mFeeView = findViewById(R.id.feeAmount);
        mPaymentHint = findViewById(R.id.paymentHint);
        mPaymentDescription = findViewById(R.id.paymentDescription);
        mPaymentMethod = findViewById(R.id.paymentMethod);
        mCreditCardOnlyPaymentHint = findViewById(R.id.creditCardOnlyPaymentHint);
        mCreditCardNotEnableHint = findViewById(R.id.creditCardNotEnableHint);

        mChoosePayment = findViewById(R.id.choosePayment);
        mChoosePayment.setTag(R.id.choosePayment);
        mChoosePayment.setOnClickListener(this);
        mPaymentRightIcon = findViewById(R.id.paymentRightArrowIcon);

        mPurchaser = findViewById(R.id.purchaserMan);
        mPurchaserMore = findViewById(R.id.purchaserMore);

        mPurchaserNotFillHint = findViewById(R.id.purchaserNotFillHint);
        mAddresseeNotFillHint = findViewById(R.id.addresseeNotFillHint);

        mAddressee = findViewById(R.id.addresseeMan);
        mAddresseeMore = findViewById(R.id.addresseeMore);
        mCVSBranchMore = findViewById(R.id.cvsBranchMore);

        mCouponLayout = findViewById(R.id.couponLayout);
        mCouponAmount = findViewById(R.id.couponAmount);

        mPaymentDescriptionLayout = findViewById(R.id.paymentDescriptionLayout);
        // Kept hidden until a payment method is picked or the card-only setup reveals it.
        mPaymentDescriptionLayout.setVisibility(View.GONE);

        mDeliveryTimeConfirm = findViewById(R.id.deliveryTimeConfirm);
        mShipTimeHint = findViewById(R.id.shipTimeHint);

        // Loads the product image from the draft's icon URL when one is set.
        if(!isDestroy() && !FormCheckUtil.checkEmptyNull(mNewOrder.product_icon)) {
            mProductIcon.setImageURI(Uri.parse(mNewOrder.product_icon));
        }

        //超商取貨選項的text加上先付款標示
        String text = getString(R.string.label_cvs_fami_delivery);
        String orgTextFami = getString(R.string.label_pay_first);
        String newTextFami = text + "(" + orgTextFami +")";
        mCVSFamiDeliveryCheck.setText(newTextFami);

        text = getString(R.string.label_cvs_7_11_delivery);
        String orgText711 = getString(R.string.label_pay_first);
        String newText711 = text + "(" + orgText711 +")";
        mCVS711DeliveryCheck.setText(newText711);

        mAnnounceLayout  = findViewById(R.id.layout_announce);
        mAnnounceText = findViewById(R.id.text_announce);
    }

    /**
     * Clears the list before checking Realm, so a closed or missing Realm leaves it empty rather
     * than stale.
     */
    private void updatePayment(){
        flowTracking.add("updatePayment \n");
        if (mPaymentList == null) {
            mPaymentList = new RealmList<>();
        }
        mPaymentList.clear();
        if (mRealm == null || mRealm.isClosed()) {
            return;
        }
        RealmResults<Payments> resultPayments = mRealm.where(Payments.class).findAll();
        mPaymentList.addAll(resultPayments);
    }

    private void updateViews() {

        // Store pickup options are shown only when the draft enables them.
        mCVS711DeliveryGroup.setVisibility(mNewOrder.isCVS711Enable ? View.VISIBLE : View.GONE);
        mCVSFamiDeliveryGroup.setVisibility(mNewOrder.isCVSFamiEnable ? View.VISIBLE : View.GONE);
        // Uses the payment table if it is already filled; otherwise it fills it from the file, and
        // getPaymentDone reloads the list later.
        checkPaymentExist(mRealm);
        if(PineCone.getInstance(mApplicationContext).getPaymentInsert()){
            updatePayment();
        }
        else{
            insertPaymentFromFile(mRealm);
        }
        // The invoice and einvoice types show the invoice options; every other type shows the
        // receipt group.
        if ("invoice".equals(mNewOrder.invoice_type) || "einvoice".equals(mNewOrder.invoice_type)) {
            mInvoiceGroup.setVisibility(View.VISIBLE);
            mReceiptGroup.setVisibility(View.GONE);
        } else {
            mInvoiceGroup.setVisibility(View.GONE);
            mReceiptGroup.setVisibility(View.VISIBLE);
        }

        mInvoiceReceiverGroup.setVisibility(View.GONE);

        mMerchantName.setText(mNewOrder.merchant_name);
        mProductName.setText(mNewOrder.product_name);

        // Builds the package line: preferential label, pkg with the package-count label, the
        // package price with a dollar symbol, a cross symbol and package_number, plus volumeString
        // on a new line when present.
        String volume = getString(R.string.label_preferential) + " : " + mNewOrder.pkg + getString(R.string.label_package_count) + " "
                + ResUtil.getStringWithDollarSymbol(mContext, mNewOrder.package_price) +
                ResUtil.getCrossSymbol(mContext) + mNewOrder.package_number;
        if (!FormCheckUtil.checkEmptyNull(mNewOrder.volumeString)) {
            volume += "\n" + mNewOrder.volumeString;
        }
        mVolumeName.setText(volume);

        updateTotalAmount();

        // A draft with no display id or a zero package price cannot be checked out, so the alert's
        // button closes the screen.
        if ((TextUtils.isEmpty(mNewOrder.display_id) || mNewOrder.package_price == 0) && !isDestroy()) {
            DialogUtil.showAlertDialog(mFragmentManager, null, getString(R.string.warming_new_order_info_missing), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    CheckoutActivity.this.finish();
                }
            });
        }

        // Preorders show the shipping window as start and end dates.
        if ("preorder".equals(mNewOrder.shipping_type)) {
            String hintText = String.format(getString(R.string.description_shipping_time_hint_preorder), TimeUtil.formatOnlyDate(mNewOrder.ship_started_at), TimeUtil.formatOnlyDate(mNewOrder.ship_ended_at));
            mShipTimeHint.setText(hintText);

        } else if ("customized".equals(mNewOrder.shipping_type)) {
            String hintText = getString(R.string.description_shipping_time_hint_custom);
            mShipTimeHint.setText(hintText);

            mDeliveryTimeConfirm.setVisibility(View.VISIBLE);

        } else {
            // Normal shipping days: min 3 and max 5 give "3-5", min = max = 4 gives "4", and min =
            // max = 0 gives "1".
            String shipDate = "";
            if (mNewOrder.min_days == mNewOrder.max_days) {
                if (mNewOrder.max_days == 0) {
                    shipDate = "1";
                } else {
                    shipDate = String.valueOf(mNewOrder.max_days);
                }
            } else{
                shipDate = String.valueOf(mNewOrder.min_days) + "-" + String.valueOf(mNewOrder.max_days);
            }

            String hintText = String.format(getString(R.string.description_shipping_time_hint_normal), shipDate);
            mShipTimeHint.setText(hintText);
        }

        // Card-only orders hide the chooser arrow and preselect credit card; onClick also ignores
        // taps on the chooser in this case.
        if (mNewOrder.is_creditcard_only ) {
            mCreditCardOnlyPaymentHint.setVisibility(View.VISIBLE);
            mPaymentRightIcon.setVisibility(View.GONE);
            updateCreditCardOnly();
        } else {
            mCreditCardOnlyPaymentHint.setVisibility(View.GONE);
            mPaymentRightIcon.setVisibility(View.VISIBLE);
        }
        mCreditCardNotEnableHint.setVisibility(mNewOrder.creditcard_enabled?View.GONE:View.VISIBLE);
    }

    private void updateTotalAmount() {
        // Example: amount 1000 with discount 1200 clamps the total to 0 and adds the 1000 amount,
        // not the 1200 discount, to the savings; a fee of 60 then shows $60.
        int total = mNewOrder.amount - mDiscountAmount;
        int saveMoney;
        if (total < 0) {
            total = 0;
            saveMoney = mNewOrder.saveMoney + mNewOrder.amount;
        } else {
            saveMoney = mNewOrder.saveMoney + mDiscountAmount;
        }

        // The fee is added after clamping, so even a fully discounted order shows its payment fee.
        int displayTotal = total+mFeeAmount;
        mTotalAmount.setText(ResUtil.getDollarSymbol(mContext) + String.valueOf(displayTotal) + " ("+ getString(R.string.label_package_save) + ResUtil.getDollarSymbol(mContext) + String.valueOf(saveMoney) + ")");
    }

    /**
     * Returns false with an alert on the first failed rule: receiver name length, buyer name
     * length, then, when receiver and buyer are marked equal, matching names and phones, and for
     * home delivery matching full addresses.
     */
    private boolean checkNameValid() {

        if(!FormCheckUtil.checkNameLengthValid(mNewOrder.receiver_name)){
            DialogUtil.showAlertDialog(mFragmentManager, "", getString(R.string.warming_name_length_not_valid_addressee), null);
            return false;
        }
        if(!FormCheckUtil.checkNameLengthValid(mNewOrder.buyer_name)){
            DialogUtil.showAlertDialog(mFragmentManager, "", getString(R.string.warming_name_length_not_valid_purchaser), null);
            return false;
        }

        if (mNewOrder.is_receiver_buyer_equal) {
            if (!mNewOrder.receiver_name.equals(mNewOrder.buyer_name) || !mNewOrder.receiver_phone.equals(mNewOrder.buyer_phone)) {
                DialogUtil.showAlertDialog(mFragmentManager, "", getString(R.string.warming_receiver_buyer_not_the_same), null);
                return false;
            }
            if("home".equals(mNewOrder.deliver_type)){
                if(!mNewOrder.buyer_full_add.equals(mNewOrder.receiver_full_add)){
                    DialogUtil.showAlertDialog(mFragmentManager, "", getString(R.string.warming_receiver_buyer_not_the_same), null);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Applies only when a store option is enabled and a store delivery is selected; each rule
     * checks the receiver first, then the buyer, and stops at the first failure.
     */
    private boolean checkCVSNameValid() {
        flowTracking.add("checkCVSNameValid \n");
        if ((mNewOrder.isCVSFamiEnable || mNewOrder.isCVS711Enable) && ("cvs_fami".equals(mNewOrder.deliver_type) || "cvs_711".equals(mNewOrder.deliver_type))) {
            if(FormCheckUtil.checkNameNotValid(mNewOrder.receiver_name)){
                DialogUtil.showAlertDialog(mFragmentManager, "", getString(R.string.warming_name_addressee_cht_error), null);
                return false;
            }
            if(FormCheckUtil.checkNameNotValid(mNewOrder.buyer_name)){
                DialogUtil.showAlertDialog(mFragmentManager, "", getString(R.string.warming_name_purchaser_cht_error), null);
                return false;
            }
            if (!FormCheckUtil.checkCVSNameLengthValid(mNewOrder.receiver_name)) {
                DialogUtil.showAlertDialog(mFragmentManager, "", getString(R.string.warming_cvs_name_length_not_match_addressee), null);
                return false;
            }
            if (!FormCheckUtil.checkCVSNameLengthValid(mNewOrder.buyer_name)) {
                DialogUtil.showAlertDialog(mFragmentManager, "", getString(R.string.warming_cvs_name_length_not_match_purchaser), null);
                return false;
            }
            if (!FormCheckUtil.checkCVSNameValid(mNewOrder.receiver_name)) {
                DialogUtil.showAlertDialog(mFragmentManager, "", getString(R.string.warming_cvs_name_not_valid_addressee), null);
                return false;
            }
            if (!FormCheckUtil.checkCVSNameValid(mNewOrder.buyer_name)) {
                DialogUtil.showAlertDialog(mFragmentManager, "", getString(R.string.warming_cvs_name_not_valid_purchaser), null);
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true, unlike the other checks, when no payment method is chosen, after showing the
     * choose-payment alert.
     */
    private boolean checkPaymentMethodEmpty(){
        flowTracking.add("checkPaymentMethodEmpty \n");
        if(TextUtils.isEmpty(mNewOrder.payment_method)){
            DialogUtil.showAlertDialog(mFragmentManager, null, getString(R.string.label_choose_payment_method), null);
            return true;
        }
        return false;
    }

    /**
     * Gates run in this order: buyer complete, receiver complete (with a store-specific message
     * for pickup), name rules, store name rules, payment method, three-part invoice fields and
     * coupon check; only when all pass is createOrder called.
     */
    private void attemptSend() {
        flowTracking.add("attemptSend \n ");
        if (!isPurchaseFill) {
            if(!isDestroy()) {
                DialogUtil.showAlertDialog(mFragmentManager, null, getString(R.string.warming_purchaser_not_complete), null);
            }
            return;
        }

        if (!isAddresseeFill) {
            if(!isDestroy()) {
                if("cvs_fami".equals(mNewOrder.deliver_type) ||
                   "cvs_711".equals(mNewOrder.deliver_type)){
                    DialogUtil.showAlertDialog(mFragmentManager, null, getString(R.string.warming_addressee_not_select_store), null);
                }
                else{
                    DialogUtil.showAlertDialog(mFragmentManager, null, getString(R.string.warming_addressee_not_complete), null);
                }


            }
            return;
        }

        if (!checkNameValid()) {
            return;
        }
        if (!checkCVSNameValid()) {
            return;
        }

        if(checkPaymentMethodEmpty()){
            return;
        }

        /**************** check 統編, 發票抬頭 ****************/
        if (mInvoice3Check.isChecked()) {
            mInvoiceTitle.setError(null);
            mTaxId.setError(null);
            if (!isInvoiceTitleFill) {
                mInvoiceTitle.requestFocus();
                mInvoiceTitle.setError(getString(R.string.warming_invoice_title_not_complete));
                return;
            }

            if(!isTaxIdFill) {
                mTaxId.requestFocus();
                mTaxId.setError(getString(R.string.warming_tax_id_not_complete));
                return;
            }
        }
        /*******************************************************/
        /**************** check coupon ****************/
        if (mNeedCheckCoupon) {
            if(!isDestroy()) {
                DialogUtil.showAlertDialog(mFragmentManager, null, getString(R.string.warming_coupon_not_check), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mCouponCode.getText().clear();
                        mNewOrder.coupon_code = "";
                        createOrder();
                    }
                }, getString(R.string.label_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }
            return;
        }
        /**********************************************/

        createOrder();
    }

    private void createOrder() {
        flowTracking.add("createOrder checking start \n");
        hideKeypad();

        // The amount sent to the server is amount minus coupon discount plus payment fee. For
        // example, 1000 - 100 + 60 gives 960. As in updateTotalAmount, amount minus discount is
        // clamped at zero.
        mNewOrder.discount_amount = Math.max(mNewOrder.amount - mDiscountAmount, 0) + mFeeAmount;
        // Disables the send button and marks checkout in progress until a response or error
        // callback clears it.
        showProgress(true);
        // Invoice value: receipt gives 1, a checked two-part option gives 2, and anything else
        // gives 3.
        if ("receipt".equals(mNewOrder.invoice_type)) {
            mNewOrder.invoice = 1;
        } else if (mInvoice2Check.isChecked()) {
            mNewOrder.invoice = 2;
        } else {
            mNewOrder.invoice = 3;
        }

        // Empty title and tax ID fields are stored as "", so values from an earlier attempt are
        // not sent again.
        Editable editable = mInvoiceTitle.getText();
        if (editable.length() > 0) {
            mNewOrder.invoice_title = editable.toString();
        } else {
            mNewOrder.invoice_title = "";
        }

        editable = mTaxId.getText();
        if (editable.length() > 0) {
            mNewOrder.invoice_vat = editable.toString();
        } else {
            mNewOrder.invoice_vat = "";
        }
        // The code is copied only when the field has text; otherwise the draft keeps its earlier
        // value, such as the "" set by the unchecked-coupon dialog.
        editable = mCouponCode.getText();
        if (editable.length() > 0) {
            mNewOrder.coupon_code = editable.toString();
        }

        flowTracking.add("createOrder checking end \n");
        flowTracking.add("createOrder process \n");
        flowTracking.add("b_name: "+!FormCheckUtil.checkEmptyNull(mNewOrder.buyer_name)+"\n");
        flowTracking.add("b_add: "+!FormCheckUtil.checkEmptyNull(mNewOrder.buyer_full_add)+"\n");
        flowTracking.add("r_name: "+!FormCheckUtil.checkEmptyNull(mNewOrder.receiver_name)+"\n");
        flowTracking.add("r_add: "+!FormCheckUtil.checkEmptyNull(mNewOrder.receiver_full_add)+"\n");

        // A false return means the request was not sent, so the progress is undone and the
        // no-network message shown; otherwise onResponse or onErrorResponse finishes the flow.
        if (!APIRequest.doCreateOrder(mApplicationContext, this, this)) {
            showProgress(false);
            showNoNetwork();
        }
    }

    private void checkCoupon() {
        flowTracking.add("checkCoupon \n");
        // The code is stored in the draft before the request is made.
        mNewOrder.coupon_code = mCouponCode.getText().toString();
        if (TextUtils.isEmpty(mNewOrder.coupon_code)) {
            ToastUtil.showWarningToast(mContext, R.string.label_fill_coupon_code_hint);
            return;
        }

        // The waiting dialog is hidden in both callbacks and also when the request could not be
        // sent.
        DialogUtil.showProgressDialog(mContext, mFragmentManager, "", getString(R.string.label_apply_coupon_waiting));
        if (!APIRequest.checkCoupon(mApplicationContext, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject result) {
                DialogUtil.hideProgressDialog(mFragmentManager);
                if (JsonParserUtil.isSuccess(result)) {
                    ToastUtil.showSuccessToast(mContext, R.string.label_coupon_code_available);
                    // optInt yields 0 when the response has no discount_amount.
                    mDiscountAmount = result.optInt("discount_amount");
                    mCouponLayout.setVisibility(View.VISIBLE);
                    mCouponAmount.setText(ResUtil.getDiscountStringWithDollarSymbol(mContext, mDiscountAmount));

                    updateTotalAmount();
                    mNeedCheckCoupon = false;
                    // Locks the code field and swaps the check button for cancel, so the applied
                    // code can only be removed through clearCoupon.
                    mCouponCode.setEnabled(false);

                    updateCouponButton(true);

                } else {

                    String msg = result.optString("msg");
                    ToastUtil.showWarningToast(mContext, msg);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                DialogUtil.hideProgressDialog(mFragmentManager);
                showProgress(false);
            }
        })) {
            DialogUtil.hideProgressDialog(mFragmentManager);
            showNoNetwork();
        }
    }

    private void showProgress(boolean show) {
        // The flag is set before the null check, so the back-press guard is right even if the
        // views are not bound yet.
        mIsProcessCheckout = show;
        if (mProgressBar == null) {
            return;
        }

        if (show) {
            mProgressBar.setVisibility(View.VISIBLE);
            mSendButton.setEnabled(false);
        } else {
            mProgressBar.setVisibility(View.GONE);
            mSendButton.setEnabled(true);
        }
    }

    private void showProgressDialog(boolean show){
        if(show){
            DialogUtil.showProgressDialog(mContext, mFragmentManager, "", getString(R.string.label_loading));
        }else{
            DialogUtil.hideProgressDialog(mFragmentManager);
        }
    }

    private void showPaymentMethod(){
        if(!isDestroy()){
            // Passes whether credit card is enabled and this activity, which implements both
            // OnItemSelectListener and DialogInterface.OnClickListener.
            DialogUtil.showPaymentMethodDialog(mContext, mNewOrder.creditcard_enabled, mFragmentManager, this);
        }
    }

    /**
     * Asks for confirmation before removing an applied coupon.
     */
    private void clearCoupon() {
        if (!isDestroy()) {
            DialogUtil.showAlertDialog(mFragmentManager, null, getString(R.string.warming_coupon_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    applyClearCoupon();
                }
            }, getString(R.string.label_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Undoes a successful checkCoupon: restores the check button, empties the code, sets the
     * discount to 0, recomputes the total and re-enables the field.
     */
    private void applyClearCoupon() {
        updateCouponButton(false);
        mNewOrder.coupon_code = "";
        mDiscountAmount = 0;
        mCouponLayout.setVisibility(View.GONE);
        mCouponAmount.setText(ResUtil.getDiscountStringWithDollarSymbol(mContext, mDiscountAmount));
        updateTotalAmount();

        mCouponCode.getText().clear();
        mCouponCode.setEnabled(true);
        mCouponCode.requestFocus();
    }

    private void updateCouponButton(boolean isApply) {
        if (isApply) {
            mCheckCoupon.setVisibility(View.GONE);
            mCancelCoupon.setVisibility(View.VISIBLE);
        } else {
            mCheckCoupon.setVisibility(View.VISIBLE);
            mCancelCoupon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tag set in setupViews; a view with no tag is ignored.
        if (v == null) {
            return;
        }

        Object tag = v.getTag();
        if (tag == null) {
             return;
        }

        if (tag.equals(R.id.send)) {
            attemptSend();

        } else if (tag.equals(R.id.checkButton)) {
            hideKeypad();
            checkCoupon();

        } else if (tag.equals(R.id.cancelButton)) {
            clearCoupon();
        }else if (tag.equals(R.id.purchaserInfo)) {
            flowTracking.add("launch fill buyer info page \n");
            // The request codes here are the ones onActivityResult matches to re-render each
            // section.
            IntentUtil.launchPurchaserActivity(this, 1000);

        } else if (tag.equals(R.id.addresseeInfo)) {
            flowTracking.add("launch fill receiver info page \n");
            IntentUtil.launchAddresseeActivity(this, 1001);

        } else if (tag.equals(R.id.invoice2Checked)) {
            // The invoice value is set right away, although createOrder computes it again from the
            // checkboxes and invoice_type.
            mNewOrder.invoice = 2;
            mInvoice2Check.setChecked(true);
            mInvoice3Check.setChecked(false);

            mInvoice3CheckMore.setVisibility(View.GONE);

        } else if (tag.equals(R.id.invoice3Checked)) {
            mNewOrder.invoice = 3;
            mInvoice2Check.setChecked(false);
            mInvoice3Check.setChecked(true);

            mInvoice3CheckMore.setVisibility(View.VISIBLE);

        } else if (tag.equals(R.id.buyerChecked)) {
            // Records who receives the invoice; the receiver is the preselected default.
            mNewOrder.invoice_to = "buyer";
            mInvoiceBuyerCheck.setChecked(true);
            mInvoiceReceiverCheck.setChecked(false);

        } else if (tag.equals(R.id.receiverChecked)) {
            mNewOrder.invoice_to = "receiver";
            mInvoiceBuyerCheck.setChecked(false);
            mInvoiceReceiverCheck.setChecked(true);

        } else if (tag.equals(R.id.choosePayment)) {
            // Card-only orders keep the preselected credit card, so the picker is not opened.
            if(!mNewOrder.is_creditcard_only){
                showPaymentMethod();
            }
        }else if (tag.equals(R.id.home_delivery_check)) {
            mNewOrder.deliver_type = "home";
            mHomeDeliveryCheck.setChecked(true);
            mCVSFamiDeliveryCheck.setChecked(false);
            mCVS711DeliveryCheck.setChecked(false);

            mHomeDeliveryCheck.invalidate();
            mCVSFamiDeliveryCheck.invalidate();
            mCVS711DeliveryCheck.invalidate();
            updateAddresseeInfo();
            updateCheckoutAnnounce("home");
        } else if (tag.equals(R.id.cvs_fami_delivery_check)) {
            mNewOrder.deliver_type = "cvs_fami";
            // Store pickup also sets the shipping partner that updateAddresseeInfo requires;
            // choosing home delivery leaves the partner unchanged.
            mNewOrder.cvs_shipping_partner = "fami";
            mHomeDeliveryCheck.setChecked(false);
            mCVSFamiDeliveryCheck.setChecked(true);
            mCVS711DeliveryCheck.setChecked(false);

            mHomeDeliveryCheck.invalidate();
            mCVSFamiDeliveryCheck.invalidate();
            mCVS711DeliveryCheck.invalidate();
            updateAddresseeInfo();
            updateCheckoutAnnounce("cvs_fami");
        }
        else if (tag.equals(R.id.cvs_711_delivery_check)) {
            mNewOrder.deliver_type = "cvs_711";
            mNewOrder.cvs_shipping_partner = "7-11";
            mHomeDeliveryCheck.setChecked(false);
            mCVSFamiDeliveryCheck.setChecked(false);
            mCVS711DeliveryCheck.setChecked(true);

            mHomeDeliveryCheck.invalidate();
            mCVSFamiDeliveryCheck.invalidate();
            mCVS711DeliveryCheck.invalidate();
            updateAddresseeInfo();
            updateCheckoutAnnounce("cvs_711");
        }
    }

    /**
     * Runs after the order is created: fetches it by display id and opens payment with server
     * values such as final_amount alongside local ones such as the fee and tracking values.
     */
    private void doGetOrder(String displayId) {

        // The card choice is captured before the request, so it reflects the method that was sent
        // with the order.
        final boolean isCreditCard = "creditcard".equals(mNewOrder.payment_method);
        if (!APIRequest.doGetOrder(mApplicationContext, displayId, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject result) {

                if (JsonParserUtil.isSuccess(result)) {
                    Order order = JsonParserUtil.parseOrderModel(result);
                    IntentUtil.launchPaymentActivity(mActivity, order.product_id,
                            order.display_id, order.product_name, order.merchant_title,
                            mNewOrder.amount, order.final_amount, mNewOrder.coupon_code, isCreditCard,
                            mNewOrder.package_lowest_price, mNewOrder.quantity, mFeeAmount,
                            mTrackingList,mTrackingSource);
                } else {
                    String msg = result.optString("msg");
                    if(!isDestroy()) {
                        DialogUtil.showAlertDialog(mFragmentManager, mContext.getString(R.string.warming_checkout_fail), msg, null);
                    }
                }
                // Progress is cleared whether the fetch succeeded or not.
                showProgress(false);
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showProgress(false);
            }
        })) {
            showProgress(false);
            showNoNetwork();
        }
    }

    /**
     * Sends the flowTracking log; both callbacks ignore the result.
     */
    private void doPostSlack(){
        APIRequest.doPostSlack(mApplicationContext, flowTracking, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    /**
     * Handles the create-order response: on failure the send button is re-enabled, login errors
     * open the login screen, and other errors show the server message.
     */
    @Override
    public void onResponse(JSONObject result) {

        if (!JsonParserUtil.isSuccess(result)) {
            showProgress(false);
            if(APIErrHelper.ERROR_NOT_LOGIN.equals(result.optString("error")) ||
                    APIErrHelper.ERROR_LOGIN_AGAIN.equals(result.optString("error"))){
                IntentUtil.launchLoginActivity(mContext);
            }else{
                // Missing buyer or receiver info errors also send the step log before the message
                // is shown.
                if(APIErrHelper.ERROR_ORDER_NO_BUYER_INFO.equals(result.optString("error")) ||
                        APIErrHelper.ERROR_ORDER_NO_RECEIVER_INFO.equals(result.optString("error"))){
                    doPostSlack();
                }
                String msg = result.optString("msg");
                if(!isDestroy()){
                        DialogUtil.showAlertDialog(mFragmentManager, mContext.getString(R.string.warming_checkout_fail), msg, null);
                    }
            }

        }
        else {
            // A successful order clears the step log so later failure reports start fresh.
            if(flowTracking!=null){
                flowTracking.clear();
            }

            String displayId = result.optString("order_id");
            // Any analytics exception is swallowed so it cannot stop the order fetch that follows.
            try{
                AnalyticsControl.logEvent(getString(R.string.ga_checkout),getString(R.string.ga_create_order), displayId);
            }catch (Exception e){

            }

            // Progress stays on through doGetOrder, which clears it.
            doGetOrder(displayId);
        }
    }

    @Override
    public void onBackPressed() {
        flowTracking.add("onBackPressed \n");
        // While an order is being created or fetched, leaving is refused with a warning.
        if (mIsProcessCheckout) {
            if(!isDestroy()){
                DialogUtil.showAlertDialog(mFragmentManager, null, mContext.getString(R.string.warming_checkout_process), null);
            }

        } else {
            if(!isDestroy()){
                // The first button does nothing, keeping the user on the screen; the second logs a
                // removal event and closes checkout.
                DialogUtil.showCustomAlertDialog(mFragmentManager, "", getString(R.string.warming_exit_checkout),
                        getString(R.string.action_buy_right_now), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // do nothing
                            }
                        }, getString(R.string.action_buy_time), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AnalyticsControl.logRemove(getString(R.string.ga_checkout),mNewOrder,mTrackingList,mTrackingSource);
                                CheckoutActivity.this.finish();
                            }
                        });
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Realm is closed before super.onDestroy; the field is set to null so late callbacks see
        // that it is gone.
        closeRealm();
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Every exit, including the finish calls inside dialogs and onActivityResult, uses the
        // fade transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A network error on create-order re-enables sending.
        showProgress(false);
    }

    /**
     * Preselects credit card for card-only orders, taking the title and fee of the first
     * "creditcard" entry in the payment list.
     */
    private void updateCreditCardOnly(){
        if(mPaymentDescriptionLayout!=null){
            mPaymentDescriptionLayout.setVisibility(View.VISIBLE);
        }
        if(mPaymentDescription!=null){
            mPaymentDescription.setText(R.string.description_credit_card_payment);
        }

        String title = getString(R.string.label_credit_card);
        String hint = getString(R.string.description_payment_method_creditcard);
        // If the list has entries but none named "creditcard", payment_method and the fee stay
        // unchanged and the default title is shown.
        if(mPaymentList!=null&&mPaymentList.size()>0){
            for(Payments payment: mPaymentList){
                if("creditcard".equals(payment.name)){
                    mNewOrder.payment_method = payment.name;
                    title = payment.title;
                    this.mFeeAmount = payment.payment_fee;
                    break;
                }
            }
        }
        else {
            // With an empty list, credit card is chosen with no fee.
            mFeeAmount =0;
            mNewOrder.payment_method = "creditcard";
            title = getString(R.string.label_credit_card);
        }
        if(mPaymentHint!=null) {
            mPaymentHint.setText(hint);
            mPaymentHint.setVisibility(View.VISIBLE);
        }
        if(mFeeView!=null){
            mFeeView.setText(ResUtil.getStringWithDollarSymbol(mContext,mFeeAmount));
        }
        if(mPaymentMethod!=null){
            mPaymentMethod.setText(title);
        }
        // Recomputes the total so the fee is included.
        updateTotalAmount();
    }

    /**
     * Applies a payment method picked in the dialog: label, description, hint, fee, draft method
     * and total.
     */
    @Override
    public void onItemSelect(String paymentMethod, String title, String hint, int fee) {

        // Selections are ignored while the payment table has not been loaded.
        if(mPaymentList.size()==0){
            return;
        }

        if(mCreditCardNotEnableHint!=null){
            mCreditCardNotEnableHint.setVisibility(View.GONE);
        }
        mPaymentDescriptionLayout.setVisibility(View.VISIBLE);
        if(mPaymentMethod!=null) {
            mPaymentMethod.setText(title);
        }
        if(mPaymentDescription!=null){
            if("creditcard".equals(paymentMethod)){
                mPaymentDescription.setText(R.string.description_credit_card_payment);
            }
            else{
                mPaymentDescription.setText(R.string.description_others_payment);
            }
        }
        if(mPaymentHint!=null){
            String hintStr;
            // The ATM hint is formatted with tomorrow's date.
            String availableDate = TimeUtil.getTomorrowDate();

            if ("atm".equals(paymentMethod)) {
                hintStr = String.format(getString(R.string.description_purchase_atm), availableDate);
                mPaymentHint.setText(hintStr);
                mPaymentHint.setVisibility(View.VISIBLE);
            } else if ("cvs_ok".equals(paymentMethod) || "cvs_fami".equals(paymentMethod)
                    ||"cvs_ibon".equals(paymentMethod) ||"cvs_hilife".equals(paymentMethod)
                    || (paymentMethod!=null&&paymentMethod.startsWith("cvs_"))) {
                hintStr = hint;

                mPaymentHint.setText(hintStr);
                mPaymentHint.setVisibility(View.VISIBLE);
            }
            else {
                // Other methods use the passed hint, or the credit card description when that hint
                // is empty.
                hintStr = FormCheckUtil.checkEmptyNull(hint)?getString(R.string.description_payment_method_creditcard):hint;
                mPaymentHint.setText(hintStr);
                mPaymentHint.setVisibility(View.VISIBLE);
            }


        }
        // The fee must be set before updateTotalAmount, which adds it to the displayed total.
        mFeeAmount = fee;
        mFeeView.setText(ResUtil.getStringWithDollarSymbol(mContext,mFeeAmount));
        mNewOrder.payment_method = paymentMethod;
        updateTotalAmount();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A click on a dialog that uses this activity as its listener reopens the payment method
        // picker.
        showPaymentMethod();
    }

    /**
     * Reloads the payment list once the table has been filled.
     */
    @Override
    protected void getPaymentDone() {
        if(PineCone.getInstance(mContext).getPaymentInsert()){
            updatePayment();
        }
    }

    @Override
    protected void getPaymentFail() {
        // Clears the inserted flag so the next updateViews tries filling the table from the file
        // again.
        PineCone.getInstance(mApplicationContext).setPaymentInsert(false);
    }

    @Override
    protected void getCityDone() {
        // Applies the saved last-order data once the city table exists, but only if the last-order
        // fetch has succeeded.
        if(PineCone.getInstance(mApplicationContext).getCDInsert() && mInfo != null){
            updateLastOrderInfo(mInfo);
        }
    }
}
