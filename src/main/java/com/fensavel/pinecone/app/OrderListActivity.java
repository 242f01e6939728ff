/*
 * Shows the signed-in user's orders as four tabs (all, paid, not paid, not reviewed) in a
 * ViewPager, and sends each order action raised by OrderListFragment to another screen. onCreate
 * reads the mode and tracking extras. If the user is signed in, it builds the pager at once;
 * otherwise it opens login and waits. In that case onStart registers with EventBus while mIsLogin
 * is false, and the sticky LoginEvent either builds the pager or leaves the screen. onResume
 * fetches the not-reviewed count into the fourth tab's title, and onNewIntent only reselects the
 * tab for the new mode without rebuilding the adapter.
 */
package com.fensavel.pinecone.app;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Response;
import com.google.android.material.tabs.TabLayout;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.adapter.OrderCategoryAdapter;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.fragment.OrderListFragment;
import com.fensavel.pinecone.listener.LoginEvent;
import com.fensavel.pinecone.model.Constant;
import com.fensavel.pinecone.util.DialogUtil;
import com.fensavel.pinecone.util.IntentUtil;
import com.fensavel.pinecone.util.JsonParserUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class OrderListActivity extends BaseActivity implements OrderListFragment.OnInteractionListener{

    private final String TAG = OrderListActivity.class.getName();

    private Context mContext;
    private Context mApplicationContext;
    private FragmentManager mFragmentManager;

    private OrderCategoryAdapter mFragmentAdapter;
    private ViewPager mViewPager;

    /**
     * Page to open, read from the "mode" extra in onCreate and again in onNewIntent.
     */
    private String mode;
    /**
     * Read only by onBackPressed, where the values 1, 2 and 15 also open the product list before
     * closing; a missing extra defaults to 0.
     */
    private int mTrackingList;
    private int mTrackingSource;

    /**
     * Gates EventBus registration in onStart and lets onEvent tell a fresh login from an event
     * seen while already signed in.
     */
    private boolean mIsLogin = false;

    /**
     * Kept so updateTabViewPager can remove the previous listener before adding a new one;
     * otherwise each onNewIntent would stack another listener and log each tab selection more than
     * once.
     */
    private TabLayout.OnTabSelectedListener mTabSelectedListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        mContext = this;
        mApplicationContext = getApplicationContext();
        mFragmentManager = getSupportFragmentManager();

        Intent intent = getIntent();
        if(intent != null) {
            mode = intent.getStringExtra("mode");
            mTrackingList = intent.getIntExtra("tracking_list", 0);
            mTrackingSource = intent.getIntExtra("tracking_source", 0);
        }
        setupView();

        // When signed in, the pager is built now and onStart never registers for LoginEvent;
        // otherwise the pager stays empty until onEvent reports a login.
        mIsLogin = PineCone.getInstance(mApplicationContext).getUserLogin();
        if(mIsLogin){
            updateViews();
        }else{
            try {
                // Clears any earlier sticky LoginEvent so that registering in onStart does not at
                // once deliver an old result instead of waiting for this login attempt; a failure
                // here is ignored.
                EventBus.getDefault().removeStickyEvent(LoginEvent.class);
            }catch (Exception e){}
            IntentUtil.launchLoginActivity(mContext);
        }

    }

    /**
     * Sticky, so an event posted while this activity was stopped behind the login screen is still
     * delivered when onStart registers again. Only a successful login seen while mIsLogin is false
     * builds the pager; a failed login, or any event after the flag is set, takes the back path
     * and closes the screen.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent loginEvent) {
        // Login success, recover UI.
        if(loginEvent.isLogin() && !mIsLogin){
            mIsLogin = PineCone.getInstance(mApplicationContext).getUserLogin();
            updateViews();
        }else{
            onBackPressed();
        }
    }

    @Override
    protected void onStop() {
        // Paired with the conditional register in onStart; the isRegistered check skips
        // unregistering when onStart did not register because the user was already signed in.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }

        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();

        if(!mIsLogin){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        AnalyticsControl.logAdWordEvent(mApplicationContext, "other", "", "");

        // Runs on every resume, so the badge is refreshed each time the screen comes back to the
        // front. Only a successful response holding a "result" object updates the tab; no error
        // listener is passed, so a failure leaves the title as it was.
        APIRequest.doGetOrdersCount(mApplicationContext, "not_review", new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if(JsonParserUtil.isSuccess(response)){
                    JSONObject orderJsonObj = response.optJSONObject("result");
                    if(orderJsonObj != null){
                        int count = orderJsonObj.optInt("not_review", 0);
                        updateNotReviewCount(count);
                    }
                }
            }
        }, null);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if(intent != null) {
            mode = intent.getStringExtra("mode");
            mTrackingList = intent.getIntExtra("tracking_list", 0);
            mTrackingSource = intent.getIntExtra("tracking_source", 0);
        }

        // Reapplies mode to the existing pager; the adapter built by updateViews is kept.
        updateTabViewPager();
    }

    private void setupView() {
        setToolbar(R.string.title_activity_order_list);
        updateToolbar();

        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mTabLayout = (TabLayout) findViewById(com.dradadex.projectx.R.id.tabLayout);
    }

    private void updateNotReviewCount(int notReviewCount) {
        // A zero or negative count leaves the tab title unchanged, so an earlier count is not
        // cleared here.
        if(notReviewCount < 1){
            return;
        }
        // Caps the badge at two characters: 4 gives "(4)", 12 gives "(9+)".
        String counter = notReviewCount > 9 ? "9+" : String.valueOf(notReviewCount);

        String orderNotReviewStr = getString(R.string.label_order_not_review);
        // Index 3 is the not_review tab, the fourth one added in updateViews, so the two orders
        // must stay in step.
        mTabLayout.getTabAt(3).setText(orderNotReviewStr + "(" + counter + ")");
    }

    private void updateViews() {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page's fragment reach the
        // resumed state; the tab order added below is the order the index checks elsewhere rely
        // on.
        mFragmentAdapter = new OrderCategoryAdapter(mFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragmentAdapter.addTab(getString(R.string.label_order_all), "all");
        mFragmentAdapter.addTab(getString(R.string.label_order_paid), "paid");
        mFragmentAdapter.addTab(getString(R.string.label_order_not_paid), "not_paid");
        mFragmentAdapter.addTab(getString(R.string.label_order_not_review), "not_review");
        mViewPager.setAdapter(mFragmentAdapter);

        updateTabViewPager();
    }

    private void updateTabViewPager() {
        // setupWithViewPager rebuilds the tabs from the adapter's page titles and links tabs to
        // pages, so it runs before the extra listener is attached.
        mTabLayout.setupWithViewPager(mViewPager);
        if(mTabSelectedListener != null){
            mTabLayout.removeOnTabSelectedListener(mTabSelectedListener);
        }
        mTabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if(tab != null){
                    mViewPager.setCurrentItem(tab.getPosition());
                }

                if (tab.getPosition() == 0) {
                    AnalyticsControl.logPage(getString(R.string.ga_order_list) + "-" +
                            getString(R.string.label_order_all));
                } else if (tab.getPosition() == 1) {
                    AnalyticsControl.logPage(getString(R.string.ga_order_list) + "-" +
                            getString(R.string.label_order_paid));
                } else if (tab.getPosition() == 2) {
                    AnalyticsControl.logPage(getString(R.string.ga_order_list) + "-" +
                            getString(R.string.label_order_not_paid));
                } else if(tab.getPosition() == 3) {
                    AnalyticsControl.logPage(getString(R.string.ga_order_list) + "-" +
                            getString(R.string.label_order_not_review));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        mTabLayout.addOnTabSelectedListener(mTabSelectedListener);
        mTabLayout.setVisibility(View.VISIBLE);

        // Mirrors the addTab order in updateViews: a mode of "not_paid" opens page 2, and null or
        // an unknown mode opens page 0.
        if("paid".equals(mode)) {
            mViewPager.setCurrentItem(1);
        } else if("not_paid".equals(mode)) {
            mViewPager.setCurrentItem(2);
        } else if("not_review".equals(mode)) {
            mViewPager.setCurrentItem(3);
        } else{
            mViewPager.setCurrentItem(0);
        }
    }

    @Override
    public void onBackPressed() {
        // When opened from one of the listed tracking sources, or as the only activity in its
        // task, the product list is launched first so there is a screen to return to; finish runs
        // in every case.
        if(mTrackingList == 1
                ||mTrackingList == 2
                || mTrackingList == 15
                || isTaskRoot()){
            IntentUtil.launchProductListActivity(mContext);
        }

        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Plays the slide_in_left/slide_out_right transition after every finish, including the one
        // from onBackPressed.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onReview(String orderNo) {
        // The trailing 6 and 9 are the same fixed pair this activity passes to each launcher that
        // takes them.
        IntentUtil.launchWriteReviewListActivity(
                mContext,
                false,
                orderNo,
                6,
                9);
    }

    @Override
    public void onViewPaidFlow(String orderNo) {
        IntentUtil.launchWebActivity(mContext, "cvs_payment_flow", orderNo);
    }

    @Override
    public void onViewRefund(String orderNo) {
        IntentUtil.launchRefundProgressActivity(mContext,
                orderNo,
                6,
                9);
    }

    @Override
    public void onContactCS(String orderNo, String name, String phone, String email, int formId) {
        // Start ContactCSActivity.
        IntentUtil.launchContactCSActivity(mContext,
                orderNo,
                "",
                name,
                phone,
                email,
                formId,
                "order",
                6,
                9);

    }

    @Override
    public void onViewFAQList(String orderNo, String name, String phone, String email, int categoryId) {
        IntentUtil.launchTicketListActivity(
                mContext,
                orderNo,
                name,
                phone,
                email,
                categoryId,
                6,
                9);
    }

    @Override
    public void onViewOrder(String orderNo) {
        IntentUtil.launchXProjectOrderListActivity(this, "pcone:///orders/info/" + orderNo);
    }

    @Override
    public void onViewDelivery(String deliveryType, String orderNo, String deliveryName, String phoneNo, int deliveryTemperature, String email, String address, String customerId, String storeOwnerPhoneNo, String storeName, String storePhoneNo1, String storePhoneNo2, String storeShippingType, String storeSerialNo, String text, String latitude, String longitude, boolean isContract) {
        IntentUtil.launchCheckDeliveryActivity(mContext,
                deliveryType,
                orderNo,
                deliveryName,
                phoneNo,
                email,
                address,
                customerId,
                storeOwnerPhoneNo,
                storeName,
                storePhoneNo1,
                storePhoneNo2,
                storeShippingType,
                storeSerialNo,
                text,
                latitude,
                longitude,
                isContract,
                deliveryTemperature,
                6,
                9);
    }

    @Override
    public void goHotDealPage() {
        IntentUtil.launchProductListActivityHotDeal(mContext, Constant.TAG_TODAY_HOT_DEAL_DAILY_LINK_FROM_ORDERS);
    }

    /**
     * Only the three listed statuses act; any other status, null included, does nothing.
     */
    @Override
    public void onViewProduct(String status, final String productId, String contractNo) {
        // If productId is available, open the product detail page.
        // If productId is unavailable, show the message and do not do anything.
        // If productId is outdated, show the message and lead user to view the product detail but without contract no.
        if("available".equals(status)) {
            IntentUtil.launchProductDetailActivity(mContext, productId, "a_order",false, 6, 9);
        } else if("unavailable".equals(status)) {
            DialogUtil.showAlertDialog(mFragmentManager, "", getString(R.string.warming_order_product_not_for_sale), null);
        } else if("outdated".equals(status)) {
            // For an outdated product, the detail page opens only after the dialog button is
            // pressed; productId is final because the anonymous listener captures it.
            DialogUtil.showAlertDialog(mFragmentManager, "", getString(R.string.warming_order_product_contract_different), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    IntentUtil.launchProductDetailActivity(mContext, productId, "a_order", false, 6, 9);
                }
            });
        }
    }
}
