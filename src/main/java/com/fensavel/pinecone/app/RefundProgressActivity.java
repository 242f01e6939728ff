/*
 * Shows the refund progress of one order, fetched from the server by the order id in the launch
 * intent. When the user is logged in, onCreate requests the data at once; otherwise it opens login
 * and listens for a sticky LoginEvent, registered in onStart and dropped in onStop, so the request
 * is made once login succeeds. onResponse parses the reply into mRefundProgress, fills the two
 * list adapters and then calls updateViews, which sets every text and section visibility from that
 * model. Back and the order-list button pick the next screen from the tracking_list extra, and
 * every exit goes through finish for a fade transition.
 */
package com.fensavel.pinecone.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.adapter.RefundAmountInfoListAdapter;
import com.fensavel.pinecone.adapter.RefundProductListAdapter;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.listener.LoginEvent;
import com.fensavel.pinecone.model.RefundProgress;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.IntentUtil;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.ResUtil;
import com.fensavel.pinecone.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class RefundProgressActivity extends BaseActivity implements
        Response.Listener<JSONObject>,
        Response.ErrorListener, View.OnClickListener {

    private final String TAG = RefundProgressActivity.class.getName();
    /**
     * Application context used for the login check, API calls and analytics, so these do not hold
     * on to this activity.
     */
    private Context mApplicationContext;

    private String mOrderId;

    private RefundProgress mRefundProgress;
    private RecyclerView refundProductListRv;
    private RecyclerView refundAmountInfoRv;
    private RefundProductListAdapter refundProductAdapter;
    private TextView mReasonDetail;
    private TextView mChooseReason;
    private TextView mOrderIdView;
    private TextView mRefundTime;
    private TextView mRefundStatus;
    private TextView mRefundMethod;
    private TextView mAccountName;
    private TextView mAccountID;
    private TextView mBankCode;
    private TextView mBankBranch;
    private TextView mAccountNO;
    private TextView mRefundError;
    private View mRefundAccountInfo;
    private View mContactStore;
    private View mBackOrderList;
    private View mGoProductList;
    private View mLoading;
    private View mRefundAddLayout;
    private View mRefundDetailLayout;
    private RefundAmountInfoListAdapter refundAmountInfoListAdapter;

    /**
     * Login state as seen by this screen; onStart registers for LoginEvent only while it is false,
     * and onEvent compares it with the event so the data is fetched only on the change to logged
     * in.
     */
    private boolean mIsLogin = false;
    /**
     * Value of the tracking_list extra, 0 when absent; onBackPressed and onClick use it to decide
     * where the user goes on leaving.
     */
    private int mTrackingList;

    private int mTrackingSource;

    private TextView mDescriptionRefundApply;

    private TextView mRefundAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        mApplicationContext = getApplicationContext();

        Intent launchIntent = getIntent();
        if (launchIntent != null) {
            // May be null or empty, in which case no refund request is ever made.
            mOrderId = launchIntent.getStringExtra("order_id");
            mTrackingList = launchIntent.getIntExtra("tracking_list", 0);

            mTrackingSource = launchIntent.getIntExtra("tracking_source", 0);
        }
        setTrackingTag(getString(R.string.ga_refund_process));

        setContentView(R.layout.activity_refund_progress);

        setupViews();

        mIsLogin = PineCone.getInstance(mApplicationContext).getUserLogin();
        if (mIsLogin) {
            if (!TextUtils.isEmpty(mOrderId)) {
                doGetRefundProcess();
            }
        } else {
            // The sticky LoginEvent is removed before login starts because registering in onStart
            // would otherwise deliver the last stored event at once, and an event left from an
            // earlier login would fetch or close this screen before the user signs in. A failure
            // of the removal is ignored so login still opens.
            try {
                EventBus.getDefault().removeStickyEvent(LoginEvent.class);
            } catch (Exception ex) {
                // do nothing
            }
            IntentUtil.launchLoginActivity(this);
        }
    }

    @Override
    protected void onResume() {

        super.onResume();
        AnalyticsControl.logAdWordEvent(mApplicationContext, "other", "", "");
    }// end of onResume

    /**
     * Sticky, so an event posted while this activity was stopped is still delivered when onStart
     * registers. A successful login re-reads the stored login state and fetches the refund data;
     * an event with isLogin false, or one arriving when already logged in, closes the screen
     * through onBackPressed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent loginEvent) {

        boolean isLogin = loginEvent.isLogin();
        if (isLogin && !mIsLogin) {
            mIsLogin = PineCone.getInstance(mApplicationContext).getUserLogin();
            if (!TextUtils.isEmpty(mOrderId)) {
                doGetRefundProcess();
            }
        } else {
            onBackPressed();
        }
    }

    @Override
    protected void onStop() {

        // Guarded because onStart registers only while not logged in, so this activity may not be
        // registered here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    @Override
    protected void onStart() {

        super.onStart();
        // onCreate sets mIsLogin before this runs, so a logged-in user never registers and no
        // later LoginEvent can trigger a second fetch.
        if (!mIsLogin) {
            EventBus.getDefault().register(this);
        }
    }

    private void setupViews() {

        setToolbar(R.string.title_activity_refund_progress);
        updateToolbar();
        refundProductListRv = findViewById(R.id.refundProductListRv);
        refundProductAdapter = new RefundProductListAdapter(this);
        refundProductListRv.setAdapter(refundProductAdapter);
        mReasonDetail = findViewById(R.id.reasonDetail);
        mChooseReason = findViewById(R.id.chooseReason);
        refundAmountInfoRv = findViewById(R.id.refundAmountInfoRv);
        refundAmountInfoListAdapter = new RefundAmountInfoListAdapter(this);
        refundAmountInfoRv.setAdapter(refundAmountInfoListAdapter);
        mOrderIdView = findViewById(R.id.order_id);
        mRefundTime = findViewById(R.id.refund_time);
        mRefundStatus = findViewById(R.id.refund_status);
        mRefundMethod = findViewById(R.id.refund_method);
        mDescriptionRefundApply = findViewById(R.id.description_refund_apply);
        mAccountName = findViewById(R.id.accountName);
        mAccountID = findViewById(R.id.accountID);
        mBankCode = findViewById(R.id.bankCode);
        mBankBranch = findViewById(R.id.bankBranch);
        mAccountNO = findViewById(R.id.accountNO);
        mRefundAccountInfo = findViewById(R.id.refund_account_info);
        mRefundError = findViewById(R.id.refund_error);

        mGoProductList = findViewById(R.id.go_to_product_list);
        // Each button carries its own view id as tag; onClick matches the tag, not the view, to
        // choose the action.
        mGoProductList.setTag(R.id.go_to_product_list);
        mGoProductList.setOnClickListener(this);

        mBackOrderList = findViewById(R.id.go_to_order_list);
        mBackOrderList.setTag(R.id.go_to_order_list);
        mBackOrderList.setOnClickListener(this);

        mContactStore = findViewById(R.id.contact_store);
        mContactStore.setTag(R.id.contact_store);
        mContactStore.setOnClickListener(this);

        mLoading = findViewById(R.id.loading);
        mRefundDetailLayout = findViewById(R.id.refund_detail_layout);
        mRefundAddLayout = findViewById(R.id.refund_address_layout);
        mRefundAddress = findViewById(R.id.refund_address);
    }

    private void updateViews() {

        RefundProgress refundProgress = mRefundProgress;
        // A missing model, for example when parsing failed, closes the screen instead of showing
        // empty fields.
        if (refundProgress == null) {
            onBackPressed();
            return;
        }

        // The reason detail section appears only when the description has text; the chosen reason
        // title below is set either way.
        if (FormCheckUtil.checkEmptyNull(refundProgress.reason_description)) {
            mRefundDetailLayout.setVisibility(View.GONE);
        } else {
            mRefundDetailLayout.setVisibility(View.VISIBLE);
            mReasonDetail.setText(mRefundProgress.reason_description);
        }
        mChooseReason.setText(mRefundProgress.reason_title);
        mOrderIdView.setText(ResUtil.getStringWithOrderSymbol(this, mRefundProgress.order_id));
        mRefundTime.setText(mRefundProgress.apply_refund_at);
        mRefundMethod.setText(ResUtil.getRefundMethod(this, mRefundProgress.refund_method));
        String useTime;
        // Refund method 0 uses the credit card wording and hides the account section; any other
        // value shows the bank account fields and uses the bank wording. Both branches put their
        // days label into the same description_refund_apply format.
        if (mRefundProgress.refund_method == 0) {
            mRefundAccountInfo.setVisibility(View.GONE);
            useTime = getString(R.string.label_refund_days_credit_card);
            useTime = String.format(getString(R.string.description_refund_apply), useTime);
        } else {
            mRefundAccountInfo.setVisibility(View.VISIBLE);
            mAccountName.setText(mRefundProgress.account_name);
            mAccountID.setText(mRefundProgress.account_id);
            mBankCode.setText(mRefundProgress.bank_code + " " + mRefundProgress.bank_code_name);
            mBankBranch.setText(mRefundProgress.bank_branch + " " + mRefundProgress.bank_branch_name);
            mAccountNO.setText(mRefundProgress.account_no);
            useTime = getString(R.string.label_refund_days_bank);
            useTime = String.format(getString(R.string.description_refund_apply), useTime);
        }
        mDescriptionRefundApply.setText(useTime);
        // The apply description is hidden for the statuses refunded and refund_canceled and shown
        // for all others.
        if("refunded"
                .equals(mRefundProgress.status) || "refund_canceled"
                .equals(mRefundProgress.status) ){
            mDescriptionRefundApply.setVisibility(View.GONE);
        }else {
            mDescriptionRefundApply.setVisibility(View.VISIBLE);
        }
        mRefundStatus.setText(mRefundProgress.status_cht);
        // The status decides the extra line in mRefundError and the styling: refund_error styles
        // the status yellow and appends the pended reason, so status_cht "A" with pended_reason
        // "B" reads "A(B)"; refunded and refund_canceled show the matching time in grey in
        // mRefundError; any other status hides that line and greys the status.
        if ("refund_error".equals(mRefundProgress.status)) {
            mRefundError.setVisibility(View.VISIBLE);
            ResUtil.setTextAppearance(this, mRefundStatus, R.style.YellowText18);
            mRefundStatus.setText(mRefundProgress.status_cht  + "(" + mRefundProgress.pended_reason + ")");
        } else if ("refunded".equals(mRefundProgress.status)) {
            mRefundError.setVisibility(View.VISIBLE);
            ResUtil.setTextAppearance(this, mRefundError, R.style.GreyText18);
            useTime = String.format(getString(R.string.description_refunded_time), mRefundProgress.refunded_at);
            mRefundError.setText(useTime);
        } else if ("refund_canceled".equals(mRefundProgress.status)) {
            mRefundError.setVisibility(View.VISIBLE);
            ResUtil.setTextAppearance(this, mRefundError, R.style.GreyText18);
            useTime = String.format(getString(R.string.description_refund_cancel_time), mRefundProgress.canceled_at);
            mRefundError.setText(useTime);
        } else {
            mRefundError.setVisibility(View.GONE);
            ResUtil.setTextAppearance(this, mRefundStatus, R.style.GreyText18);
        }
        // The pickup address section is shown only when an address is present.
        if(!FormCheckUtil.checkEmptyNull(mRefundProgress.refund_pickup_address)){
            mRefundAddress.setText(mRefundProgress.refund_pickup_address);
            mRefundAddLayout.setVisibility(View.VISIBLE);
        }else{
            mRefundAddLayout.setVisibility(View.GONE);
        }

        mLoading.setVisibility(View.GONE);
    }

    private void doGetRefundProcess() {

        // A false return means the request was not sent, so the loading view is removed and the
        // no-network message is shown instead.
        boolean status = APIRequest.doGetRefundProgress(mApplicationContext, mOrderId, this, this);
        if (!status) {
            hideLoading();
            showNoNetwork();
        }
    }

    private void hideLoading() {

        // Null check keeps this harmless if called before setupViews has found the view.
        if (mLoading != null) {
            mLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResponse(JSONObject response) {

        hideLoading();
        // On success each list is replaced only when the reply holds at least one item, so an
        // empty or missing list leaves its adapter as it was. updateViews is skipped once the
        // activity is being destroyed, because the reply can arrive after the user has left. A
        // reply that is not a success shows its msg text as a warning and closes the screen.
        if (JsonParserUtil.isSuccess(response)) {
            mRefundProgress = JsonParserUtil.parseRefundProgress(response);
            if (mRefundProgress != null && mRefundProgress.products != null && !mRefundProgress.products.isEmpty()) {
                refundProductAdapter.updateRefundProductsData(mRefundProgress.products);
            }
            if (mRefundProgress != null && mRefundProgress.refundAmountInfos != null && !mRefundProgress.refundAmountInfos.isEmpty()) {
                refundAmountInfoListAdapter.updateRefundInfoData(mRefundProgress.refundAmountInfos);
            }

            // Check isDestroy
            if (!isDestroy()) {
                updateViews();
            }

        } else {
            ToastUtil.showWarningToast(this, response.optString("msg"));
            onBackPressed();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        // Only the loading view is removed; the screen stays as it is and no message is given.
        hideLoading();
    }

    @Override
    public void onClick(View view) {

        if (view == null) {
            return;
        }

        Object obj = view.getTag();
        if (obj == null) {
            return;
        }

        // Tags were set as boxed Integers, so equals compares the id values.
        if (obj.equals(R.id.go_to_product_list)) {
            IntentUtil.launchProductListActivity(this);
        } else if (obj.equals(R.id.go_to_order_list)) {
            // Tracking values 1, 2, 12 and 34 open the order list as a new screen and close this
            // one; any other value goes back through onBackPressed.
            switch (mTrackingList) {
                case 1:
                case 2:
                case 12:
                case 34:
                    IntentUtil.launchXProjectOrderListActivity(this, null);
                    finish();
                    break;

                default:
                    onBackPressed();
                    break;
            }
        } else if (obj.equals(R.id.contact_store)) {
            // Opens customer contact for this order id; the remaining arguments are fixed.
            IntentUtil.launchContactCSActivity(this, mOrderId, "", "", "", "", 0, "order", 22, 26);

        }
    }

    @Override
    public void onBackPressed() {

        // The default back handling is not called; a follow-up screen is chosen and then the
        // activity always finishes. Values 1 and 2 always open the product list; for other values
        // it is opened only when this activity is the root of its task, so finishing does not
        // leave the task with nothing to show.
        switch (mTrackingList) {
            case 1:

                // no break here
            case 2:

                IntentUtil.launchProductListActivity(this);
                break;

            default:

                if (isTaskRoot()) {
                    IntentUtil.launchProductListActivity(this);
                }
                break;
        }

        finish();
    }

    @Override
    public void finish() {

        // Because onBackPressed and the order-list button both end in finish, every exit from this
        // screen uses the fade animation.
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
