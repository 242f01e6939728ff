/*
 * Runs a form where the user asks for a refund on one order and sends it to the server. onCreate
 * reads the order id and a Refund parcel from the launching intent, opens Realm and builds the
 * views. It then starts the announcement request, reason loading, the bank list and the city list;
 * the order itself is fetched by doGetOrder. The order response lands in this activity's
 * onResponse, which parses it and calls updateViews to fill the summary, refund method,
 * description rows and reason lists. Bank/branch and city/district spinners share one
 * onItemSelected, which dispatches on the type of the selected view's tag and stores codes and IDs
 * in fields. The send button runs attemptSend's validation chain, then applyRefund posts the
 * request; flowTracking collects step notes along the way and is sent by doPostSlack when applying
 * fails with one specific error.
 */
package com.fensavel.pinecone.app;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.connection.APIErrHelper;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.model.Bank;
import com.fensavel.pinecone.model.CityModel;
import com.fensavel.pinecone.model.Constant;
import com.fensavel.pinecone.model.Order;
import com.fensavel.pinecone.model.Reason;
import com.fensavel.pinecone.model.Refund;
import com.fensavel.pinecone.util.DialogUtil;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.IntentUtil;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.ResUtil;
import com.fensavel.pinecone.util.ToastUtil;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.exceptions.RealmMigrationNeededException;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The activity is its own click, Volley response/error, dialog-click and spinner-selection
 * listener. Its onResponse and onErrorResponse therefore serve only the order fetch started in
 * doGetOrder, while the announcement, apply and log requests use anonymous listeners.
 */
public class ApplyRefundActivity extends BaseActivity implements View.OnClickListener,
        Response.Listener<JSONObject>, Response.ErrorListener, DialogInterface.OnClickListener, AdapterView.OnItemSelectedListener {

    private final String TAG = ApplyRefundActivity.class.getName();
    private Context mContext;
    private Context mApplicationContext;
    private FragmentManager mFragmentManager;

    private TextView mMerchantName, mProductName, mOrderId, mVolumeName, mLabelAmount, mTotalAmount, mOrderCount, mRefundCount, mCountText, mRefundDollar,
            mReasonHint, mReasonDetail, mPaymentMethod, mLabelRefundAmount, mRefundMethod, mFeeAmount, mDiscountAmount;
    private CheckBox mCheckBox;
    /**
     * Order display id taken from the "order_id" extra; doGetOrder sends nothing while it is null
     * or empty, so the form then stays unpopulated.
     */
    private String mDisplayId;
    private View mSendButton;
    private View mAddButton, mDelButton, mSelectCount, mViewDetail, mViewDetailDivider;
    private View mOrderInfo;
    private SimpleDraweeView mProductIcon;
    private Order mOrder;
    /**
     * Refund details from the "refund" extra. updateViews returns early while this is null, and
     * its order_count becomes both the maximum and the starting refund count.
     */
    private Refund mRefund;
    private View mChooseReason;
    /**
     * Units the user has chosen to refund. The add and delete buttons keep it between 1 and
     * mMaxCount, and attemptSend uses it only for shipped orders.
     */
    private int mCurrentCount = 0;
    private int mMaxCount = 0;
    /**
     * Server id of the chosen reason; -1 means none is chosen yet, and attemptSend refuses to send
     * while it is -1.
     */
    private int mReasonId = -1;
    /**
     * Reason texts shown in the reason dialog. Index i here and key i in mReasonSparseArray
     * describe the same Reason row.
     */
    private ArrayList<String> mReasonList = new ArrayList<>();
    private ArrayList<Bank> mBankCodeArrayList = new ArrayList<>();
    private ArrayList<Bank.Branch> mBankBranchArrayList = new ArrayList<>();
    private EditText mAccountIDView, mAccountNOView, mAccountNameView;
    private Spinner mBankCodeSpinner, mBankBranchSpinner;
    private BankCodeAdapter mBankAdapter;
    private BankBranchAdapter mBranchAdapter;
    /**
     * Maps a dialog row index to the Reason id, so a pick in the dialog turns into the id sent to
     * the server.
     */
    private SparseIntArray mReasonSparseArray = new SparseIntArray();
    private TableLayout mDescriptionGroup;
    private View mLoading, mAnnounceLayout, mRefundMethodBank, mRefundAccountView,mRefundDescriptionCVS,mDiscountLayout,mPaymentLayout;
    private Realm mRealm;
    /**
     * Bank and branch fields are filled by onItemSelected and reset to empty strings when the bank
     * placeholder is picked. attemptSend checks mBankCode and mBranchCode, and the confirmation
     * text shows all four.
     */
    private String mAnnounce, mBankCode, mBankName, mBranchName, mBranchCode,mCityName,mDistrictName,mStreet;
    private TextView mAnnounceText;
    /**
     * Static so the static nested adapters can read them: grey for placeholder entries, darker
     * grey for real ones. They are -1 until onCreate resolves the colour resources.
     */
    private static int dropDownGreyColor = -1;
    private static int dropDownBlackColor = -1;
    /**
     * In-memory copy of all Reason rows read from Realm; updateViews turns it into mReasonList and
     * mReasonSparseArray.
     */
    private RealmList<Reason> reasonList = new RealmList<>();
    /**
     * Ordered log of steps and of which fields were non-empty. It is cleared after a successful
     * apply and sent by doPostSlack after a specific apply failure.
     */
    private ArrayList<String> flowTracking = new ArrayList<>();
    private Spinner mCitySpinner,mDistrictSpinner;
    private EditText mStreetView;
    private View mRefundAddressLayout;
    /**
     * -1 means not selected. checkAddressFill rejects a missing city or district, and applyRefund
     * sends these values whether or not the address was required.
     */
    private int mCityID=-1,mDistrictID=-1,mAreaCode=-1;
    private CityAdapter mCityAdapter;
    private DistrictAdapter mDistrictAdapter;
    private ArrayList<CityModel> mCityArrayList = new ArrayList<>();
    private ArrayList<CityModel.DistrictModel> mDistrictArrayList = new ArrayList<>();
    /**
     * While false, the next city selection tries to preselect the district whose id equals the
     * order's buyer_add_district, then sets this back to true so it happens only once.
     */
    private boolean updateInfoComplete = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both contexts are kept: mContext for views and dialogs, the application context for the
        // analytics call in onResume.
        super.onCreate(savedInstanceState);
        mContext = this;
        mApplicationContext = this.getApplicationContext();
        mFragmentManager = this.getSupportFragmentManager();
        Intent i = getIntent();
        if (i != null) {
            // Extras are read before any request starts. A missing intent leaves mDisplayId and
            // mRefund null, so no order is fetched and updateViews never runs.
            mDisplayId = i.getStringExtra("order_id");
            mRefund = i.getParcelableExtra("refund");
        }
        setContentView(R.layout.activity_apply_refund);
        setTrackingTag(getString(R.string.ga_refund_apply));
        // The colours go into the static fields before any adapter draws a row, because the
        // adapters read them in getView.
        dropDownGreyColor = ContextCompat.getColor(this, R.color.colorCode_8A8A8A);
        dropDownBlackColor = ContextCompat.getColor(this, R.color.colorCode_5A5A5A);
        // Realm must be open before checkReasonExist and the Reason query below. setupViews must
        // also come before doGetAnnounce, whose listener writes to mAnnounceText and
        // mAnnounceLayout.
        openRealm();
        setupViews();
        flowTracking.add("ApplyRefund onCreate \n");
        doGetAnnounce();
        // The field is initialised at declaration; this guard only re-creates it if it has been
        // nulled.
        if(reasonList == null){
            reasonList = new RealmList<>();
        }
        checkReasonExist(mRealm);
        // If the reasons-inserted flag is already set, every Reason row is copied from Realm and
        // the order is fetched at once. Otherwise the reasons are inserted from a file first, and
        // the order fetch is left to getReasonDone or getReasonFail, both of which call
        // doGetOrder.
        if(PineCone.getInstance(mContext).getReasonInsert()){
            reasonList.clear();
            RealmResults<Reason> reasons = mRealm.where(Reason.class).findAll();
            reasonList.addAll(reasons);
            doGetOrder();
        }else{
            insertReasonFromFile(mRealm);
        }
        // A bank list cached on the PineCone instance fills the spinner directly. Otherwise
        // doGetBank loads it, and getBankDone then calls updateBankInfo.
        if(PineCone.getInstance(mContext).getBankArrayList().size() > 0){
            updateBankInfo();
        }else{
            doGetBank();
        }
        // The same pattern applies to cities: a cached non-island list is shown now, otherwise the
        // list is inserted from a file and getCityDone rebuilds the spinner.
        if(PineCone.getInstance(mContext).getNonIslandCityList().size() > 0){
            updateCityDistrictView();
        }else{
            insertCityFromFile(mRealm);
        }
    }

    @Override
    protected void onDestroy() {
        // The Realm is closed before the superclass teardown. closeRealm nulls mRealm, so the
        // Realm query in getReasonDone must not run after this.
        closeRealm();
        super.onDestroy();
    }

    /**
     * Tries the default Realm first. A migration error or any other exception falls back to the
     * configuration from Constant, and auto-refresh is turned on for whichever instance was
     * obtained. An exception thrown by the fallback still propagates after the finally block.
     */
    private void openRealm(){
        try {
            mRealm = Realm.getDefaultInstance(); // 自動使用預設Configuration
        } catch (RealmMigrationNeededException e2) {
            mRealm = Realm.getInstance(Constant.getDefaultRealmConfig());
        } catch (Exception e) {
            mRealm = Realm.getInstance(Constant.getDefaultRealmConfig());
        } finally {
            if (mRealm != null) {
                mRealm.setAutoRefresh(true);
            }
        }
    }

    /**
     * Checks for null and for already closed, so a second call does nothing.
     */
    private void closeRealm(){
        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
            mRealm = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records the resume step and logs an analytics event on every resume, not only the first.
        flowTracking.add("ApplyRefund onResume \n");
        AnalyticsControl.logAdWordEvent(mApplicationContext, "other", "", "");

    }

    /**
     * Spinner adapter for cities, where index 0 is the placeholder that updateCityDistrictView
     * inserts. Each row view is tagged with its CityModel so onItemSelected can tell a city pick
     * from a bank or district pick.
     */
    public static final class CityAdapter extends ArrayAdapter<CityModel> {

        public CityAdapter(Context context) {
            super(context, R.layout.item_list_spinner);
        }

        /**
         * Replaces all entries with the given list in order, so the placeholder added at index 0
         * by updateCityDistrictView stays at position 0.
         */
        public void setCityData(ArrayList<CityModel> addressBookArrayList) {
            clear();
            for (CityModel book : addressBookArrayList) {
                add(book);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return super.getCount();
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            // Closed spinner view: convertView is reused when given, otherwise item_spinner is
            // inflated. Position 0, the placeholder, is drawn grey and all others darker.
            View rootView = convertView;
            if (rootView == null) {
                rootView = LayoutInflater.from(getContext()).inflate(R.layout.item_spinner, parent, false);
            }
            String city_name = getItem(position).city_name;
            ((TextView) rootView.findViewById(R.id.primaryText)).setTextColor(position == 0 ? dropDownGreyColor : dropDownBlackColor);
            ((TextView) rootView.findViewById(R.id.primaryText)).setText(city_name);
            // onItemSelected reads this tag from the selected view, so without it a city choice
            // would be ignored.
            rootView.setTag(getItem(position));
            return rootView;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // Drop-down rows use the item_list_spinner layout and carry the same CityModel tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_list_spinner, parent, false);
            }
            String city_name = getItem(position).city_name;
            ((TextView) convertView.findViewById(R.id.primaryText)).setText(city_name);
            convertView.setTag(getItem(position));
            return convertView;
        }
    }

    /**
     * Spinner adapter for districts. Unlike the city adapter it picks the colour by item count: a
     * list with one entry, such as the placeholder-only list built when a city has no districts,
     * is drawn grey.
     */
    public static final class DistrictAdapter extends ArrayAdapter<CityModel.DistrictModel> {

        public DistrictAdapter(Context context) {
            super(context, R.layout.item_list_spinner);
        }

        /**
         * Replaces the entries with the given list; onItemSelected passes either a one-item
         * placeholder list or the chosen city's district list.
         */
        public void setDistrictData(ArrayList<CityModel.DistrictModel> addressBookArrayList) {
            clear();
            for (CityModel.DistrictModel book : addressBookArrayList) {
                add(book);
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            View rootView = convertView;
            if (rootView == null) {
                rootView = LayoutInflater.from(getContext()).inflate(R.layout.item_spinner, parent, false);
            }
            // The colour is grey when getCount() is 1. That matches the placeholder-only list, and
            // also a city that has exactly one real district.
            String district_name = getItem(position).district_name;
            ((TextView) rootView.findViewById(R.id.primaryText)).setTextColor(getCount() == 1 ? dropDownGreyColor : dropDownBlackColor);
            ((TextView) rootView.findViewById(R.id.primaryText)).setText(district_name);
            rootView.setTag(getItem(position));
            return rootView;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_list_spinner, parent, false);
            }
            String district_name = getItem(position).district_name;
            // A drop-down row for the placeholder (named label_district) shows the "choose city
            // first" text instead and gets no tag here; only real districts are tagged.
            if(district_name.equals(getContext().getString(R.string.label_district))){
                ((TextView) convertView.findViewById(R.id.primaryText)).setText(R.string.warming_choose_city_first);
            }else{
                ((TextView) convertView.findViewById(R.id.primaryText)).setText(district_name);
                convertView.setTag(getItem(position));
            }
            return convertView;
        }
    }

    /**
     * Rebuilds the city list from the cached non-island cities and puts a placeholder named
     * label_city at index 0. It attaches the adapter and registers this activity for both
     * spinners; the district spinner gets its adapter only once a city is selected.
     */
    private void updateCityDistrictView(){
        mCityArrayList.clear();mDistrictArrayList.clear();
        mCityArrayList.addAll(PineCone.getInstance(mContext).getNonIslandCityList());
        CityModel defaultCity = new CityModel();
        defaultCity.city_name = getString(R.string.label_city);
        mCityArrayList.add(0,defaultCity);
        mCityAdapter.setCityData(mCityArrayList);
        mCityAdapter.setDropDownViewResource(R.layout.item_list_spinner);
        mCitySpinner.setAdapter(mCityAdapter);
        mCitySpinner.setOnItemSelectedListener(this);
        mDistrictSpinner.setOnItemSelectedListener(this);
    }

    /**
     * Results go to this activity's onResponse and onErrorResponse. An empty display id skips the
     * request without any message to the user.
     */
    private void doGetOrder(){
        flowTracking.add("doGetOrder \n");
        if(!TextUtils.isEmpty(mDisplayId)){
            APIRequest.doGetOrder(mContext, mDisplayId, this, this);
        }
    }

    /**
     * The error listener is null, so a failed announcement request leaves the announcement layout
     * hidden. mAnnounce is also passed on to the next screen after a successful apply.
     */
    private void doGetAnnounce(){
        flowTracking.add("doGetAnnounce \n");
        APIRequest.doGetAnnounceRefund(mContext,new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject jobject) {
                if(JsonParserUtil.isSuccess(jobject)){
                    flowTracking.add("doGetAnnounce success \n");
                    mAnnounce = jobject.optString("announcement");
                    // The layout is revealed only for a non-empty announcement, so an empty
                    // announcement keeps it hidden.
                    if(!FormCheckUtil.checkEmptyNull(mAnnounce)){
                        mAnnounceText.setText(mAnnounce);
                        mAnnounceLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        },null);
    }

    /**
     * Binds all views. Each clickable view is tagged with its own id, which is what onClick
     * compares against. The order-detail link and its divider start hidden, and the bank and city
     * adapters are created here but attached later.
     */
    private void setupViews(){
        setToolbar(R.string.title_activity_apply_refund);
        updateToolbar();
        mOrderInfo = findViewById(R.id.orderInfo);
        mOrderInfo.setVisibility(View.VISIBLE);
        mViewDetail = findViewById(R.id.view_detail);
        mViewDetail.setTag(R.id.view_detail);
        mViewDetail.setOnClickListener(this);
        mViewDetail.setVisibility(View.GONE);
        mViewDetailDivider = findViewById(R.id.view_detail_divider);
        mViewDetailDivider.setVisibility(View.GONE);
        mOrderId = findViewById(R.id.orderId);
        mProductIcon = findViewById(R.id.productIcon);
        mMerchantName = findViewById(R.id.merchantName);
        mProductName = findViewById(R.id.productName);
        mVolumeName = findViewById(R.id.volumeName);
        mLabelAmount = findViewById(R.id.labelAmount);
        ResUtil.setTextAppearance(this,mLabelAmount, R.style.BlackText18);
        mLabelAmount.setText(R.string.label_order_amount);
        mTotalAmount = findViewById(R.id.totalAmount);
        ResUtil.setTextAppearance(this,mTotalAmount, R.style.GreyText18);
        mOrderCount = findViewById(R.id.order_count);
        mRefundCount = findViewById(R.id.refund_count);
        mCountText = findViewById(R.id.countText);
        mSelectCount = findViewById(R.id.select_count);
        mSendButton = findViewById(R.id.send);
        mSendButton.setTag(R.id.send);
        mSendButton.setOnClickListener(this);
        mAddButton = findViewById(R.id.addBtn);
        mAddButton.setTag(R.id.addBtn);
        mAddButton.setOnClickListener(this);
        // The add button starts disabled because the count begins at the maximum; updateStatus
        // sets both buttons from then on.
        mAddButton.setEnabled(false);
        mDelButton = findViewById(R.id.delBtn);
        mDelButton.setTag(R.id.delBtn);
        mDelButton.setOnClickListener(this);
        mRefundDollar = findViewById(R.id.refund_dollar);
        mChooseReason = findViewById(R.id.chooseReason);
        mChooseReason.setTag(R.id.chooseReason);
        mChooseReason.setOnClickListener(this);
        mReasonHint = findViewById(R.id.chooseHintReason);
        mReasonDetail = findViewById(R.id.detail);
        mDescriptionGroup = findViewById(R.id.descriptionGroup);
        mLoading = findViewById(R.id.loading);
        mBankCodeSpinner = findViewById(R.id.bankCode);
        mBankBranchSpinner = findViewById(R.id.bankBranch);
        mBankAdapter = new BankCodeAdapter(this);
        mBranchAdapter = new BankBranchAdapter(this);
        mRefundAccountView = findViewById(R.id.refund_fill_account);
        mRefundMethod = findViewById(R.id.refund_method);
        mFeeAmount = findViewById(R.id.feeAmount);
        mAccountNameView = findViewById(R.id.accountName);
        mAccountIDView = findViewById(R.id.accountID);
        mAccountNOView = findViewById(R.id.accountNO);
        mRefundDescriptionCVS = findViewById(R.id.refund_description_cvs);
        mRefundMethodBank = findViewById(R.id.refund_method_bank);
        mLabelRefundAmount = findViewById(R.id.label_refund_amount);
        mDiscountLayout = findViewById(R.id.discount_layout);
        mDiscountAmount = findViewById(R.id.discountAmount);
        mPaymentLayout = findViewById(R.id.payment_layout);
        mPaymentLayout.setVisibility(View.VISIBLE);
        mPaymentMethod = findViewById(R.id.paymentMethod);
        mCheckBox = findViewById(R.id.checkBox);
        mAnnounceLayout = findViewById(R.id.announce_layout);
        mAnnounceText = findViewById(R.id.refund_announce);
        mRefundAddressLayout = findViewById(R.id.refundAddressLayout);
        mStreetView = findViewById(R.id.street);
        mStreetView.setHint(R.string.label_addressee_street);
        mCitySpinner = findViewById(R.id.city);
        mDistrictSpinner = findViewById(R.id.district);

        mCityAdapter = new CityAdapter(this);
        mDistrictAdapter = new DistrictAdapter(this);
    }

    /**
     * Copies the cached banks and puts a placeholder named label_choose_bank at index 0. It
     * attaches the bank adapter and registers this activity for both bank spinners; the branch
     * spinner's adapter is set only after a bank is chosen.
     */
    private void updateBankInfo(){
        flowTracking.add("ubi \n");
        if(mBankCodeArrayList == null){
            mBankCodeArrayList = new ArrayList<>();
        }
        if(mBankBranchArrayList == null){
            mBankBranchArrayList = new ArrayList<>();
        }
        // Both lists are cleared before refilling, so a second call after getBankDone does not
        // duplicate banks.
        mBankCodeArrayList.clear();mBankBranchArrayList.clear();
        mBankCodeArrayList.addAll(PineCone.getInstance(mContext).getBankArrayList());
        Bank defaultBank = new Bank();
        defaultBank.name = getString(R.string.label_choose_bank);
        mBankCodeArrayList.add(0,defaultBank);
        mBankAdapter.setBankData(mBankCodeArrayList);
        mBankAdapter.setDropDownViewResource(R.layout.item_list_spinner);
        mBankCodeSpinner.setAdapter(mBankAdapter);
        mBankCodeSpinner.setOnItemSelectedListener(this);
        mBankBranchSpinner.setOnItemSelectedListener(this);
    }

    /**
     * Fills the whole form from mOrder and mRefund and needs both. It is called from onResponse
     * after the order is parsed, and it ends by hiding the loading view.
     */
    private void updateViews(){
        if (null == mOrder || mRefund == null)
            return;
        flowTracking.add("uv \n");
        // The server's payment_title is preferred; otherwise a label is derived from the
        // payment_method code.
        if(!FormCheckUtil.checkEmptyNull(mOrder.payment_title)){
            mPaymentMethod.setText(mOrder.payment_title);
        }else{
            mPaymentMethod.setText(ResUtil.getPaymentMethod(this, mOrder.payment_method));
        }
        // Credit-card refunds go back to the card, so the bank account form is hidden. Every other
        // method shows the payment fee and the bank account form.
        if("creditcard".equals(mOrder.payment_method)){
            mRefundAccountView.setVisibility(View.GONE);
            mRefundMethod.setText(R.string.label_refund_credit_card);
            mRefundMethodBank.setVisibility(View.GONE);
        }else{
            mFeeAmount.setText(ResUtil.getStringWithDollarSymbol(mContext,mOrder.payment_fee));
            mRefundAccountView.setVisibility(View.VISIBLE);
            mRefundMethod.setText(R.string.label_refund_bank);
            mRefundMethodBank.setVisibility(View.VISIBLE);
            // The startsWith("cvs_") test also covers the four codes listed before it, so any
            // method beginning with "cvs_" shows the convenience-store note.
            if("cvs_ok".equals(mOrder.payment_method) || "cvs_fami".equals(mOrder.payment_method) ||
                    "cvs_ibon".equals(mOrder.payment_method) || "cvs_hilife".equals(mOrder.payment_method) || (mOrder.payment_method  !=null && mOrder.payment_method.startsWith("cvs_"))){
                mRefundDescriptionCVS.setVisibility(View.VISIBLE);
            }else{
                mRefundDescriptionCVS.setVisibility(View.GONE);
            }
        }

        if (!FormCheckUtil.checkEmptyNull(mOrder.product_image) && !isDestroy()) {
            mProductIcon.setImageURI(Uri.parse(mOrder.product_image));
        }

        mOrderId.setText(ResUtil.getStringWithOrderSymbol(this, mOrder.display_id));
        mMerchantName.setText(mOrder.merchant_title);
        mProductName.setText(mOrder.product_name);

        // Builds the package line from the preferential label, the package count, the package
        // price and the package quantity, joined by a separator and a cross symbol from ResUtil.
        StringBuilder preferential_package = new StringBuilder();
        preferential_package.append(getString(R.string.label_preferential)).append(" : ")
                .append(mOrder.pkg).append(getString(R.string.label_package_count)).append(" ")
                .append(ResUtil.getStringWithDollarSymbol(mContext,mOrder.pkg_price))
                .append(ResUtil.getCrossSymbol(mContext)).append(mOrder.pkg_num);

        mVolumeName.setText(preferential_package);

        // The starting count equals the full refundable count from mRefund, which is why the add
        // button is disabled at first.
        mMaxCount = mRefund.order_count;
        mCurrentCount = mMaxCount;

        mTotalAmount.setText(ResUtil.getDollarSymbol(this)+String.valueOf(mOrder.final_amount));

        mOrderCount.setText(String.valueOf(mCurrentCount));
        mRefundCount.setText(String.valueOf(mCurrentCount));
        mCountText.setText(String.valueOf(mCurrentCount));

        // Description rows are removed before they are added again, so repeated calls do not stack
        // duplicates.
        mDescriptionGroup.removeAllViews();

        // With partial refunds the user picks a count, and updateStatus shows count times unit
        // price. Otherwise a fixed amount is shown: final_amount minus payment_fee, for example
        // 1000 - 30 = 970.
        if(mRefund.partial_refund_enable){

            updateStatus();

            mLabelRefundAmount.setText(R.string.label_choose_refund_amount);
            mSelectCount.setVisibility(View.VISIBLE);
            mRefundCount.setVisibility(View.GONE);

            String descriptionString = String.format(getString(R.string.description_refund_after_shipping_hint_1),mOrder.merchant_title);

            View item = descriptionItem(descriptionString);
            mDescriptionGroup.addView(item);

            item = descriptionItem(getString(R.string.description_refund_after_shipping_hint_2));
            mDescriptionGroup.addView(item);
        }else{
            mLabelRefundAmount.setText(R.string.label_refund_amount);
            mSelectCount.setVisibility(View.GONE);
            mRefundCount.setVisibility(View.VISIBLE);
            int refund_amount= mOrder.final_amount - mOrder.payment_fee;
            mRefundDollar.setText(ResUtil.getStringWithDollarSymbol(this,refund_amount));
        }

        View item;
        // One row for the shipping state: a CVS-shipped order with no pickup time gets the
        // not-picked-up text, a "shipped" order gets the after-shipping text, and any other order
        // gets the before-shipping text.
        if(FormCheckUtil.checkEmptyNull(mOrder.cvs_pickup_at) && mOrder.is_cvs_shipping){
            String descriptionString = getString(R.string.description_refund_cvs_not_pickup);
            item = descriptionItem(descriptionString);
            mDescriptionGroup.addView(item);
        }else if("shipped".equals(mOrder.status)){
            String descriptionString = String.format(getString(R.string.description_refund_after_shipping_hint_3),mOrder.merchant_title);
            item = descriptionItem(descriptionString);
            mDescriptionGroup.addView(item);
        }else{
            item = descriptionItem(getString(R.string.description_refund_before_shipping_hint));
            mDescriptionGroup.addView(item);
        }

        // Two more rows for processing time and where to check progress, chosen by whether the
        // refund goes back to a credit card.
        if("creditcard".equals(mOrder.payment_method)){
            item = descriptionItem(getString(R.string.description_refund_before_shipping_hint_working_day_credit_card));
            mDescriptionGroup.addView(item);

            item = descriptionItem(getString(R.string.description_refund_before_shipping_hint_credit_card_query));
            mDescriptionGroup.addView(item);
        }else{
            item = descriptionItem(getString(R.string.description_refund_before_shipping_hint_working_day_non_credit_card));
            mDescriptionGroup.addView(item);

            item = descriptionItem(getString(R.string.description_refund_before_shipping_hint_non_credit_card_query));
            mDescriptionGroup.addView(item);
        }

        // The discount row appears only for a positive discount_amount; zero or negative hides it.
        if(mOrder.discount_amount > 0 ){
            mDiscountAmount.setText(ResUtil.getDiscountStringWithDollarSymbol(mContext,mOrder.discount_amount));
            mDiscountLayout.setVisibility(View.VISIBLE);
        }else{
            mDiscountLayout.setVisibility(View.GONE);
        }

        // Both lists are rebuilt by index. For example, reasons [(id 5, A), (id 9, B)] give
        // mReasonList [A, B] and map 0 to 5 and 1 to 9. An empty reasonList leaves the previous
        // lists untouched.
        if(reasonList.size() > 0){
            mReasonList.clear();
            mReasonSparseArray.clear();
            for(int i = 0; i < reasonList.size(); i++){
                Reason reason = reasonList.get(i);
                mReasonList.add(reason.reason);
                mReasonSparseArray.put(i, reason.id);
            }
        }

        // The return-address form appears only for CVS-shipped orders that have a pickup time.
        // attemptSend uses the same condition to decide whether to call checkAddressFill.
        if(mOrder.is_cvs_shipping && !FormCheckUtil.checkEmptyNull(mOrder.cvs_pickup_at)){
            mRefundAddressLayout.setVisibility(View.VISIBLE);
        }

        mLoading.setVisibility(View.GONE);

    }

    /**
     * Checks city, then district, then street, and stops at the first failure with an alert. It
     * stores the street text in mStreet, which applyRefund sends.
     */
    private boolean checkAddressFill(){
        if(mCityID == -1){
            if(!isDestroy())
                DialogUtil.showAlertDialog(mFragmentManager, null, getString(R.string.warming_choose_city_first), null);
            return false;
        }else if(mDistrictID == -1){
            if(!isDestroy())
                DialogUtil.showAlertDialog(mFragmentManager, null, getString(R.string.warming_choose_district_first), null);
            return false;
        }
        mStreet = mStreetView.getText().toString();
        // An empty street gets the empty-street message; any other rejected text gets the format
        // message. The second setError applies that chosen message, and the field takes focus.
        if(!FormCheckUtil.checkStreet(this,mStreet)){
            String prompt = getString(R.string.warming_street_format_error);
            if(FormCheckUtil.checkEmptyNull(mStreet)) {
                prompt = getString(R.string.warming_street_empty_error);
                mStreetView.setError(getString(R.string.warming_street_empty_error));
            }
            mStreetView.setError(prompt);
            if(!isDestroy())
                DialogUtil.showAlertDialog(mFragmentManager, null, prompt, null);
            mStreetView.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * Enables the buttons by where the count sits: for max 3, a count of 3 disables add, a count
     * of 0 disables delete, and anything between enables both. The amount is round(count *
     * product_unit_price), so 2 units at 149.5 show 299.
     */
    private void updateStatus(){
        flowTracking.add("us \n");
        if(mCurrentCount == mMaxCount){
            mAddButton.setEnabled(false);mDelButton.setEnabled(true);
        }else if(mCurrentCount == 0){
            mDelButton.setEnabled(false);mAddButton.setEnabled(true);
        }else{
            mAddButton.setEnabled(true);mDelButton.setEnabled(true);
        }
        mCountText.setText(String.valueOf(mCurrentCount));
        int price = (int)Math.round(mCurrentCount * mRefund.product_unit_price);
        mRefundDollar.setText(ResUtil.getDollarSymbol(this)+String.valueOf(price));
    }

    /**
     * Inflates with a null parent, so layout attributes on the item's root are not applied; the
     * caller adds the view to mDescriptionGroup.
     */
    private View descriptionItem(String description) {
        View item = LayoutInflater.from(mContext).inflate(R.layout.item_apply_refund_description, null);
        ((TextView)(item.findViewById(R.id.apply_refund_description))).setText(description);
        return item;
    }

    /**
     * The null check covers calls made before setupViews has found the send button.
     */
    private void updateButtonStatus(boolean enable){
        if(mSendButton != null)
            mSendButton.setEnabled(enable);
    }

    /**
     * Validates the form in a fixed order and stops at the first failure: refund count, address
     * (CVS-shipped and picked up), bank account fields (non-card only), reason, then the
     * confirmation checkbox.
     */
    private void attemptSend(){

        flowTracking.add("attemptSend \n");

        // Only shipped orders send the user-selected count; every other status sends the full
        // mMaxCount.
        int count = mMaxCount;
        if(mOrder.status.equals("shipped")){
            count = mCurrentCount;
        }

        if(count <=0 ){
            if(!isDestroy())
                DialogUtil.showAlertDialog(mFragmentManager, null, getString(R.string.warming_not_choose_refund_count), null);
            return;
        }

        if(mOrder.is_cvs_shipping && !FormCheckUtil.checkEmptyNull(mOrder.cvs_pickup_at)){
            boolean checkResult = checkAddressFill();
            if(!checkResult){
                return;
            }
        }

        String reasonDetail = mReasonDetail.getText().toString();

        String accountName = mAccountNameView.getText().toString();
        String accountID = mAccountIDView.getText().toString();
        String accountNO = mAccountNOView.getText().toString();
        // Non-card refunds need, in this order: a name, an ID that is filled in and valid, an
        // account number that is filled in and valid, then a bank code and a branch code picked in
        // the spinners.
        if(!"creditcard".equals(mOrder.payment_method)) {
            if (FormCheckUtil.checkEmptyNull(accountName)) {
                mAccountNameView.setError(getString(R.string.warming_account_name_error));
                mAccountNameView.requestFocus();
                return;
            }else if(FormCheckUtil.checkEmptyNull(accountID)){
                mAccountIDView.setError(getString(R.string.warming_account_id_not_fill));
                mAccountIDView.requestFocus();
                return;
            }else if(!FormCheckUtil.checkIDValid(accountID)){
                mAccountIDView.setError(getString(R.string.warming_account_id_error));
                mAccountIDView.requestFocus();
                return;
            }else if(FormCheckUtil.checkEmptyNull(accountNO)){
                mAccountNOView.setError(getString(R.string.warming_account_no_not_fill));
                mAccountNOView.requestFocus();
                return;
            }else if(!FormCheckUtil.checkAccountValid(accountNO)) {
                mAccountNOView.setError(getString(R.string.warming_account_no_error));
                mAccountNOView.requestFocus();
                return;
            }else if(FormCheckUtil.checkEmptyNull(mBankCode)){
                if(!isDestroy())
                    DialogUtil.showAlertDialog(mFragmentManager, null, getString(R.string.warming_bank_error), null);
                return;
            }else if(FormCheckUtil.checkEmptyNull(mBranchCode)){
                if(!isDestroy())
                    DialogUtil.showAlertDialog(mFragmentManager, null, getString(R.string.warming_branch_error), null);
                return;
            }
        }

        if(mReasonId == -1){
            if(!isDestroy())
                DialogUtil.showAlertDialog(mFragmentManager, null, getString(R.string.warming_not_choose_refund_reason), null);
            return;
        }

        if(!mCheckBox.isChecked()){
            if(!isDestroy())
                DialogUtil.showAlertDialog(mFragmentManager, null, getString(R.string.warming_not_confirm_apply_refund), null);
            return;
        }
        // count is assigned twice above, so it is not effectively final; this copy is what the
        // anonymous dialog listener can capture.
        final int count_i = count;

        // Credit-card refunds are sent immediately. Other methods first show a summary of name,
        // ID, bank code and name, branch code and name, and account number; the positive button
        // sends, and the other button only dismisses the dialog.
        if("creditcard".equals(mOrder.payment_method)) {
            flowTracking.add("check credit card method \n");
            applyRefund(mOrder.display_id, count, mReasonId, reasonDetail, accountName, accountID, mBankCode, mBranchCode, accountNO);
        }else{
            flowTracking.add("check non credit card method \n");
            StringBuilder accountInfo = new StringBuilder();

            accountInfo.append(getString(R.string.label_bank_account_name)).append(":").append(accountName)
                    .append("\n").append(getString(R.string.label_bank_account_id)).append(":").append(accountID)
                    .append("\n").append(getString(R.string.label_bank)).append(":").append(mBankCode).append(" ").append(mBankName)
                    .append("\n").append(getString(R.string.label_branch)).append(":").append(mBranchCode).append(" ").append(mBranchName)
                    .append("\n").append(getString(R.string.label_bank_account_no)).append(":").append(accountNO);

            if(!isDestroy()) {
                DialogUtil.showAlertDialog(mFragmentManager,
                        getString(R.string.warming_recheck_fill_account_info),
                        accountInfo.toString(),
                        new DialogInterface.OnClickListener(){
                            @Override
                            public void onClick(DialogInterface dialog, int which){
                                applyRefund(mOrder.display_id, count_i, mReasonId, reasonDetail, accountName, accountID, mBankCode, mBranchCode, accountNO);
                            }
                        },
                        getString(R.string.action_check_again), new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
            }
        }

    }

    /**
     * Records which inputs are non-empty (booleans only, not the values), disables the send
     * button, shows a progress dialog and posts the request. Address fields come from the activity
     * fields rather than from parameters.
     */
    private void applyRefund(String display_id
            ,int count
            ,int reason_id
            ,String reason_part_0
            ,String name
            ,String id
            ,String bank_code
            ,String branch_code
            ,String account_no) {
        flowTracking.add("apply refund process \n");
        flowTracking.add("display_id: " + !FormCheckUtil.checkEmptyNull(mOrder.display_id) + "\n");
        flowTracking.add("count: " + !FormCheckUtil.checkEmptyNull(String.valueOf(count)) + "\n");
        flowTracking.add("mReasonId: " + !FormCheckUtil.checkEmptyNull(String.valueOf(mReasonId)) + "\n");
        flowTracking.add("mBankCode: " + !FormCheckUtil.checkEmptyNull(String.valueOf(mBankCode)) + "\n");
        flowTracking.add("mBranchCode: " + !FormCheckUtil.checkEmptyNull(String.valueOf(mBranchCode)) + "\n");
        flowTracking.add("accountID: " + !FormCheckUtil.checkEmptyNull(id) + "\n");
        flowTracking.add("accountName: " + !FormCheckUtil.checkEmptyNull(name) + "\n");
        flowTracking.add("accountNO: " + !FormCheckUtil.checkEmptyNull(account_no) + "\n");
        flowTracking.add("reasonDetail: " + !FormCheckUtil.checkEmptyNull(reason_part_0) + "\n");
        // Disabling the send button keeps a second tap from posting a second request while this
        // one is in flight.
        updateButtonStatus(false);
        if(!isDestroy())
            DialogUtil.showProgressDialog(mContext, mFragmentManager, null, getString(R.string.description_apply_refund_in_progress));
        // A false return means the request was not sent, so the button is re-enabled and the
        // no-network view is shown straight away instead of waiting for a callback.
        if (!APIRequest.doApplyRefund(mContext, mOrder.payment_method, display_id, count, reason_id, reason_part_0, name, id, bank_code, branch_code, account_no
                ,mCityID,mDistrictID,mStreet,new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jobject) {
                        if(!isDestroy())
                            DialogUtil.hideProgressDialog(mFragmentManager);
                        // On success the log is cleared, the follow-up screen opens with the
                        // order's status, payment method, announcement, pickup time and CVS flag,
                        // and RESULT_OK is returned before finishing.
                        if(JsonParserUtil.isSuccess(jobject)){
                            if(flowTracking != null){
                                flowTracking.clear();
                            }
                            IntentUtil.launchApplyRefundSendActivity(mContext,mOrder.display_id
                                    ,mOrder.status
                                    ,mOrder.payment_method
                                    ,mAnnounce
                                    ,mOrder.cvs_pickup_at
                                    ,mOrder.is_cvs_shipping);
                            setResult(RESULT_OK);
                            finish();
                        }else{
                            // Only the ERROR_REFUND_APPLY_FAIL error sends the step log. Every
                            // failure shows the server's msg text in an alert.
                            if(APIErrHelper.ERROR_REFUND_APPLY_FAIL.equals(jobject.optString("error"))){
                                doPostSlack();
                            }
                            String msg = jobject.optString("msg");
                            if(!isDestroy())
                                DialogUtil.showAlertDialog(mFragmentManager, null,msg, null);
                        }
                        // Re-enabled on both the success and the failure path of a parsed
                        // response.
                        updateButtonStatus(true);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A transport error hides the progress dialog and re-enables the button
                        // but shows no message.
                        if(!isDestroy())
                            DialogUtil.hideProgressDialog(mFragmentManager);
                        updateButtonStatus(true);
                    }
                }

        )) {
            updateButtonStatus(true);
            hideKeypad();
            showNoNetwork();
        }

    }

    /**
     * Sends the flowTracking list through APIRequest.doPostSlack; both listeners are empty, so the
     * result is ignored.
     */
    private void doPostSlack(){
        APIRequest.doPostSlack(mContext,flowTracking,new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jobject) {
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (null == v)
            return;

        // Dispatches on the id stored as each view's tag in setupViews; the int resource ids are
        // autoboxed for equals.
        Object tag = v.getTag();
        if (tag.equals(R.id.view_detail)) {
            IntentUtil.launchOrderActivity(this,mOrder.display_id, 14, 17);
        } else if (tag.equals(R.id.addBtn)) {
            // Add stops at mMaxCount and delete stops at 1, so the buttons keep the count in
            // 1..max. For max 2, delete from 2 gives 1, and a second delete leaves it at 1.
            if(mCurrentCount < mMaxCount) {
                mCurrentCount++;
            }
            updateStatus();
        }else if(tag.equals(R.id.delBtn)) {
            if(mCurrentCount > 1){
                mCurrentCount--;
            }
            updateStatus();
        }else if(tag.equals(R.id.chooseReason)){
            // The reason dialog reports the picked row back to this activity's DialogInterface
            // onClick.
            if(!isDestroy())
                DialogUtil.showReasonDialog(mFragmentManager, this, this, mReasonList);
        }else if(tag.equals(R.id.send)){
            attemptSend();
        }
    }

    @Override
    public void onResponse(JSONObject jobject) {
        // The order response counts as an error when optInt("error") is non-zero. Only the
        // not-logged-in and login-again codes are handled, by a warning toast and the login
        // screen; other errors change nothing.
        int errValue = jobject.optInt("error");
        if (errValue != 0) {
            if (APIErrHelper.ERROR_NOT_LOGIN.equals(jobject.optString("error")) ||
                    APIErrHelper.ERROR_LOGIN_AGAIN.equals(jobject.optString("error"))) {
                ToastUtil.showWarningToast(mContext, R.string.warming_not_logged_in);
                IntentUtil.launchLoginActivity(this);
            }
        } else {
            // On success the order is parsed and the form filled, but only if the activity is
            // still alive.
            mOrder = JsonParserUtil.parseOrderModel(jobject);
            if (!isDestroy()) {
                updateViews();
            }
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the dialog row index. The sparse array turns it into the reason id, and the
        // hint shows the matching text.
        mReasonId = mReasonSparseArray.get(which);
        mReasonHint.setText(mReasonList.get(which));
    }

    /**
     * Reloads the reasons from Realm if the inserted flag is now set. It then fetches the order
     * either way, which onCreate deferred when the reasons were not yet inserted.
     */
    @Override
    protected void getReasonDone() {
        if(PineCone.getInstance(mContext).getReasonInsert()){
            reasonList.clear();
            RealmResults<Reason> reasons = mRealm.where(Reason.class).findAll();
            reasonList.addAll(reasons);
        }
        doGetOrder();
    }

    @Override
    protected void getReasonFail() {
        // The order is still fetched when reason loading fails; the reason lists then stay as they
        // were.
        doGetOrder();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A network error on the order fetch hides the keyboard and shows the no-network view,
        // unless the activity is already destroyed.
        if (!isDestroy()) {
            hideKeypad();
            showNoNetwork();
        }
    }


    /**
     * Spinner adapter for branches. A row reads "code name" when a branch code exists, or just the
     * name for the placeholder. The closed view is grey when only one entry is held.
     */
    public static final class BankBranchAdapter extends ArrayAdapter<Bank.Branch> {
        public BankBranchAdapter(Context context) {
            super(context, R.layout.item_list_spinner);
        }

        public void setBranchData(ArrayList<Bank.Branch> bankBranchArrayList) {
            clear();
            for (Bank.Branch book : bankBranchArrayList) {
                add(book);
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            View rootView = convertView;
            if (rootView == null) {
                rootView = LayoutInflater.from(getContext()).inflate(R.layout.item_spinner, parent, false);
            }
            String branch_name = !FormCheckUtil.checkEmptyNull(getItem(position).branch_code) ?
                    getItem(position).branch_code + " " + getItem(position).branch_name : getItem(position).branch_name;
            ((TextView) rootView.findViewById(R.id.primaryText)).setTextColor(getCount() == 1 ? dropDownGreyColor : dropDownBlackColor);
            ((TextView) rootView.findViewById(R.id.primaryText)).setText(branch_name);
            rootView.setTag(getItem(position));
            return rootView;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_list_spinner, parent, false);
            }
            // A drop-down row whose label equals label_choose_branch, the placeholder built in
            // onItemSelected, shows "choose bank first" instead and gets no tag here.
            String branch_name = FormCheckUtil.checkEmptyNull(getItem(position).branch_code) ?
                    getItem(position).branch_name : getItem(position).branch_code+ " " + getItem(position).branch_name;
            if(branch_name.equals(getContext().getString(R.string.label_choose_branch))){
                ((TextView) convertView.findViewById(R.id.primaryText)).setText(R.string.warming_choose_bank_first);
            }else{
                ((TextView) convertView.findViewById(R.id.primaryText)).setText(branch_name);
                convertView.setTag(getItem(position));
            }
            return convertView;
        }
    }

    /**
     * Spinner adapter for banks, labelled "code name" or just the name when the code is empty.
     * Position 0, the label_choose_bank placeholder, is drawn grey.
     */
    public static final class BankCodeAdapter extends ArrayAdapter<Bank> {
        public BankCodeAdapter(Context context) {
            super(context, R.layout.item_list_spinner);
        }

        public void setBankData(ArrayList<Bank> bankArrayList) {
            clear();
            for (Bank book : bankArrayList) {
                add(book);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return super.getCount();
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            View rootView = convertView;
            if (rootView == null) {
                rootView = LayoutInflater.from(getContext()).inflate(R.layout.item_spinner, parent, false);
            }
            String bank_name = !FormCheckUtil.checkEmptyNull(getItem(position).code) ?
                    getItem(position).code + " " + getItem(position).name : getItem(position).name;
            ((TextView) rootView.findViewById(R.id.primaryText)).setTextColor(position == 0 ? dropDownGreyColor : dropDownBlackColor);
            ((TextView) rootView.findViewById(R.id.primaryText)).setText(bank_name);
            rootView.setTag(getItem(position));
            return rootView;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_list_spinner, parent, false);
            }
            String bank_name = !FormCheckUtil.checkEmptyNull(getItem(position).code) ?
                    getItem(position).code + " " + getItem(position).name : getItem(position).name;
            ((TextView) convertView.findViewById(R.id.primaryText)).setText(bank_name);
            convertView.setTag(getItem(position));
            return convertView;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // A null selected view carries no tag to dispatch on, so the event is dropped.
        if(null == view){
            return;
        }
        // Bank pick: the placeholder clears all four bank and branch fields. The bank is then
        // found by name in mBankCodeArrayList, and the first bank with that name wins.
        if(view.getTag() instanceof Bank){
            String bank_name = ((Bank)view.getTag()).name;

            if(bank_name.equals(getString(R.string.label_choose_bank))){
                mBankCode = "";mBankName = "";mBranchName = "";mBranchCode = "";
            }

            for(Bank bank : mBankCodeArrayList){
                if(bank.name.equals(bank_name)){
                    ArrayList<Bank.Branch> defaultBranchList = null;
                    if(!bank_name.equals(getString(R.string.label_choose_bank))){
                        mBankCode = bank.code;
                        mBankName = bank.name;
                    }
                    // With no branch list, the branch spinner shows only a placeholder and, for a
                    // real bank, the branches are requested. An empty list is requested without
                    // resetting the spinner, and a filled list is shown directly from the cache.
                    if(null == bank.branchArrayList){

                        defaultBranchList  = new ArrayList<>();
                        Bank.Branch branch = new Bank.Branch();
                        branch.branch_name = getString(R.string.label_choose_branch);
                        defaultBranchList.add(branch);
                        mBranchAdapter.setBranchData(defaultBranchList);
                        mBranchAdapter.setDropDownViewResource(R.layout.item_list_spinner);
                        mBankBranchSpinner.setAdapter(mBranchAdapter);
                        if(!bank_name.equals(getString(R.string.label_choose_bank)))
                            getBankList(bank.code);
                        break;
                    }else if(bank.branchArrayList.size() <=0 ){

                        getBankList(bank.code);
                        break;
                    }
                    mBankBranchArrayList.clear();
                    mBankBranchArrayList.addAll(bank.branchArrayList);
                    mBranchAdapter.setBranchData(mBankBranchArrayList);
                    mBranchAdapter.setDropDownViewResource(R.layout.item_list_spinner);
                    mBankBranchSpinner.setAdapter(mBranchAdapter);
                    break;
                }
            }

        }else if(view.getTag() instanceof  Bank.Branch){
            // Branch pick: the name is looked up in mBankBranchArrayList. The placeholder lives
            // only in its own adapter list, so picking it matches nothing and leaves the stored
            // branch unchanged.
            String branch_name = ((Bank.Branch)view.getTag()).branch_name;
            for(Bank.Branch branch : mBankBranchArrayList){
                if(branch_name.equals(branch.branch_name)){
                    mBranchName = branch.branch_name;
                    mBranchCode = branch.branch_code;
                    break;
                }
            }
        }else if(view.getTag() instanceof  CityModel){
            // City pick: the placeholder resets both IDs to -1. A city with no districts gets a
            // placeholder-only district spinner and does not update mCityID; otherwise its
            // districts are loaded and its id and name are stored.
            String city_name = ((CityModel)view.getTag()).city_name;
            if(city_name.equals(getString(R.string.label_city))){
                mCityID = -1;mDistrictID = -1;
            }
            for(CityModel city : mCityArrayList){
                if(city.city_name.equals(city_name)){
                    CityModel.DistrictModel defaultDistrict = null;
                    if(city.district == null){
                        defaultDistrict = new CityModel.DistrictModel();
                        defaultDistrict.district_name = getString(R.string.label_district);
                        ArrayList<CityModel.DistrictModel> defaultDistrictArrayList = new ArrayList<>();
                        defaultDistrictArrayList.add(defaultDistrict);
                        mDistrictAdapter.setDistrictData(defaultDistrictArrayList);
                        mDistrictAdapter.setDropDownViewResource(R.layout.item_list_spinner);
                        mDistrictSpinner.setAdapter(mDistrictAdapter);
                    }else{
                        mDistrictAdapter.setDistrictData(city.district);
                        mDistrictAdapter.setDropDownViewResource(R.layout.item_list_spinner);
                        mDistrictSpinner.setAdapter(mDistrictAdapter);
                        mCityID = city.city_id;
                        mCityName = city.city_name;
                        mDistrictArrayList.clear();
                        mDistrictArrayList.addAll(city.district);
                    }

                    // One-time preselection: it scans the current district list for the order's
                    // buyer_add_district and selects that row, which then triggers a district
                    // selection.
                    if(!updateInfoComplete){
                        updateInfoComplete = true;
                        for(int j =0; j < mDistrictArrayList.size(); j++){
                            if(mDistrictArrayList.get(j).district_id == mOrder.buyer_add_district){
                                mDistrictSpinner.setSelection(j);
                                break;
                            }
                        }
                    }

                    break;
                }
            }
        }else if(view.getTag() instanceof  CityModel.DistrictModel){
            // District pick: looked up by name in mDistrictArrayList to store its id, name and
            // area code. The placeholder district is not in that list, so picking it changes
            // nothing.
            String district_name = ((CityModel.DistrictModel)view.getTag()).district_name;

            for(CityModel.DistrictModel district : mDistrictArrayList){
                if(district_name.equals(district.district_name)){
                    mDistrictID = district.district_id;
                    mDistrictName = district.district_name;
                    mAreaCode = district.area_code;
                    break;
                }
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    /**
     * Shows a loading dialog and then asks for the bank's branches; getBranchDone hides the dialog
     * when a bank with that code is found.
     */
    private void getBankList(String bank_code){
        if(!isDestroy())
            DialogUtil.showProgressDialog(mContext, mFragmentManager, null, getString(R.string.label_get_branch_loading));
        doGetBankBranch(bank_code);
    }

    /**
     * Rebuilds the bank spinner from the now-filled cache.
     */
    @Override
    protected void getBankDone() {
        updateBankInfo();
    }

    @Override
    protected void getBranchDone(String bank_code) {
        // Finds the bank by code in the PineCone cache and shows its branches. The dialog is
        // hidden only inside the matching loop iteration.
        for (Bank bank : PineCone.getInstance(mContext).getBankArrayList()) {
            if(bank_code.equals(bank.code)){
                mBankBranchArrayList.clear();
                mBankBranchArrayList.addAll(bank.branchArrayList);
                mBranchAdapter.setBranchData(mBankBranchArrayList);
                mBranchAdapter.setDropDownViewResource(R.layout.item_list_spinner);
                mBankBranchSpinner.setAdapter(mBranchAdapter);
                if(!isDestroy())
                    DialogUtil.hideProgressDialog(mFragmentManager);
                break;
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The fade transition is set after super.finish so it applies to this closing.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void getCityDone() {
        // The spinner is rebuilt only when the cached list has entries; an empty result leaves the
        // city spinner without an adapter.
        if(PineCone.getInstance(mContext).getNonIslandCityList().size() > 0){
            updateCityDistrictView();
        }
    }
}
