/*
 * Shows the user's favorites, subscribed stores and browsing history as three tabs of a ViewPager,
 * with an optional bottom navigation bar. Launch extras choose the opening tab ("mode"), whether
 * the bottom bar shows, and tracking values that decide whether Back opens the product list.
 * onCreate builds the views and the adapter once, and onNewIntent only rereads the mode and
 * tracking values and reselects the tab. Tab clicks and bottom-bar clicks are handled by this
 * activity, which logs analytics events before it switches pages or navigates.
 */
package com.fensavel.pinecone.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dradadex.projectx.utils.XLog;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.adapter.CollectionCategoryAdapter;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager;
import com.fensavel.pinecone.fragment.FavoritesListFragment;
import com.fensavel.pinecone.fragment.KTFavoritesListFragment;
import com.fensavel.pinecone.fragment.KtBrowseHistoryFragment;
import com.fensavel.pinecone.model.Constant;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.IntentUtil;

public class CollectionListActivity extends BaseActivity
        implements FavoritesListFragment.OnInteractionListener,
        KTFavoritesListFragment.OnInteractionListener,
        KtBrowseHistoryFragment.OnInteractionListener, View.OnClickListener, TabLayout.OnTabSelectedListener {
    private final String TAG = CollectionListActivity.class.getName();

    private Context mContext;
    private Context mApplicationContext;

    private AppCompatImageView mIconCateogry;
    private TextView mBottomFavText;
    private View mBottomNaiv;
    private ViewPager mViewPager;
    private CollectionCategoryAdapter mFragmentAdapter;
    /**
     * Tab key from the intent: "favorite", "subscribedStore" or "history"; null or empty keeps the
     * pager's current page.
     */
    private String mode;
    /**
     * Read only in onCreate; it sets both the toolbar variant and the bottom bar's visibility, and
     * onNewIntent leaves it unchanged.
     */
    private boolean mIsFromBottomNavi = false;

    private String mRef;
    /**
     * mTrackingList 1 or 2 makes Back open the product list; both values default to 0 when the
     * extra is absent.
     */
    private int mTrackingList, mTrackingSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_list);
        setTrackingTag(getString(R.string.ga_collection_list));

        mContext = this;
        mApplicationContext = getApplicationContext();

        Intent intent = getIntent();
        if (intent != null) {
            mode = intent.getStringExtra("mode");
            mRef = intent.getStringExtra("dejavu_ref");
            mTrackingList = intent.getIntExtra("tracking_list", 0);
            mTrackingSource = intent.getIntExtra("tracking_source", 0);
            mIsFromBottomNavi = intent.getBooleanExtra("from_bottom_navi", false);
        }

        // Order matters: setupView finds the pager and tab layout that updateViews then fills.
        setupView();
        updateViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // mRef is emptied on every pause, so the value read in onCreate lasts only until the
        // screen first leaves the foreground; onNewIntent does not reload it.
        mRef = "";
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Only the mode and tracking values are reread; the adapter, bottom bar and mRef keep
            // their earlier state.
            mode = intent.getStringExtra("mode");
            mTrackingList = intent.getIntExtra("tracking_list", 0);
            mTrackingSource = intent.getIntExtra("tracking_source", 0);
        }

        updateTabViewPager();
    }

    private void setupView() {
        setToolbar(R.string.title_activity_collection_list, mIsFromBottomNavi);
        updateToolbar();
        setBottomBar();
        mViewPager = findViewById(R.id.viewpager);
        // The tab layout id comes from the library's R class, not the app's.
        mTabLayout = findViewById(com.dradadex.projectx.R.id.tabLayout);

        mBottomNaiv = findViewById(R.id.bottom_style_main);
        mBottomNaiv.setVisibility(mIsFromBottomNavi ? View.VISIBLE : View.GONE);
    }

    private void updateViews() {
        FragmentManager fm = getSupportFragmentManager();
        // The order of addTab fixes the page indexes (favorite 0, subscribedStore 1, history 2)
        // that updateTabViewPager's switch relies on.
        mFragmentAdapter = new CollectionCategoryAdapter(fm, 1);
        mFragmentAdapter.addTab(getString(R.string.label_favorite_list), "favorite");
        mFragmentAdapter.addTab(getString(R.string.label_subscribed_store_list), "subscribedStore");
        mFragmentAdapter.addTab(getString(R.string.label_history_list), "history");

        mViewPager.setAdapter(mFragmentAdapter);
        updateTabViewPager();
    }

    private void updateTabViewPager() {
        // Guards a call made before setupView has run; calling setupView here also reapplies the
        // toolbar and bottom bar.
        if (mTabLayout == null)
            setupView();

        // The listener is detached while the pager is linked and the page is set, so these
        // programmatic changes do not reach onTabSelected and log tab-click events; both return
        // paths reattach it.
        mTabLayout.removeOnTabSelectedListener(this);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setVisibility(View.VISIBLE);
        if (FormCheckUtil.checkEmptyNull(mode)) {
            mTabLayout.addOnTabSelectedListener(this);
            return;
        }

        switch (mode) {
            case "favorite":
                mViewPager.setCurrentItem(0);       //我的最愛
                break;
            case "subscribedStore":
                mViewPager.setCurrentItem(1);       //已訂閱
                break;
            case "history":
                mViewPager.setCurrentItem(2);       //瀏覽紀錄
                break;
            default:
                // Unknown keys fall back to favorites, e.g. "cart" shows page 0.
                mViewPager.setCurrentItem(0);
                break;
        }
        mTabLayout.addOnTabSelectedListener(this);
    }

    @Override
    public void onBackPressed() {
        // Back always finishes; when the screen came from tracking list 1 or 2, or is the task's
        // root, the product list is started first.
        if (mTrackingList == 1 ||
                mTrackingList == 2 ||
                isTaskRoot()) {
            IntentUtil.launchProductListActivity(mContext);
        }

        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // The fade transition applies to every finish call, including the one from Back.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onBack(String name) {
        IntentUtil.launchProductListActivityHotDeal(mContext, name);
    }

    @Override
    public void onClickProduct(int position, String productId, String mode) {
        String dejavuRef;
        // The mode argument shadows the field. A null or empty mode is passed on unchanged as the
        // reference; otherwise the 1-based position is appended, e.g. mode "fav" at position 2
        // gives "fav3".
        if (FormCheckUtil.checkEmptyNull(mode)) {
            dejavuRef = mode;
        } else {
            dejavuRef = mode + (position + 1);
        }
        IntentUtil.launchProductDetailActivity(mContext, productId, dejavuRef, false,
                4, 6);
    }

    @Override
    public void onClick(View clickedView) {
        // Bottom-bar buttons are told apart by their tag text, not their id; a null view, a null
        // or empty tag, or any tag not listed below does nothing.
        if (clickedView == null) return;
        XLog.Companion.d(TAG, "onClick: ");
        Object tag = clickedView.getTag();
        if (tag == null) return;
        String clickedViewTag = tag.toString();
        XLog.Companion.d(TAG, "onClick: clickedViewTag=" + clickedViewTag);
        if (clickedViewTag.isEmpty()) return;
        switch (clickedViewTag) {
            case "R.id.homeBtn":
                launchHomeWithTracking();
                break;
            case "R.id.categoryBtn":
                launchCategoryPageWithTracking();
                break;
            case "R.id.hotBtn":
                FirebaseAnalyticsManager.getInstance().logEvent("bottom_tab_discount_click");
                AnalyticsControl.logEvent(getString(R.string.ga_home_page), getString(R.string.ga_click), getString(R.string.ga_click_hot_deal_bottom));

                IntentUtil.launchAdvertActivity(mContext, Constant.TAG_DISCOUNT_LINK, "", true, 2, 3, 5);
                break;
            case "R.id.myBtn":
                launchMyAccountPageFromBottomNaviWithTracking();
                break;
        }
    }

    private void launchHomeWithTracking() {
        FirebaseAnalyticsManager.getInstance().logEvent("bottom_tab_home_click");
        AnalyticsControl.logEvent(getString(R.string.ga_home_page), getString(R.string.ga_click), getString(R.string.ga_click_home_bottom));
        IntentUtil.launchProductListActivityFromBottomNavi(mContext);
    }

    private void launchCategoryPageWithTracking() {
        FirebaseAnalyticsManager.getInstance().logEvent("bottom_tab_category_click");
        AnalyticsControl.logEvent(getString(R.string.ga_home_page), getString(R.string.ga_click), getString(R.string.ga_click_category_bottom));
        IntentUtil.launchCategoryActivity(mContext, 0, null, true);
    }

    private void launchMyAccountPageFromBottomNaviWithTracking() {
        FirebaseAnalyticsManager.getInstance().logEvent("bottom_tab_my_click");
        AnalyticsControl.logEvent(getString(R.string.ga_home_page), getString(R.string.ga_click), getString(R.string.ga_click_my_settings_bottom));
        IntentUtil.launchMyAccountActivity(mContext, 4, 6, true);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab == null || mViewPager == null)
            return;

        String key = "";
        // Position 0 logs "history_tab_collection_click" and every other position logs
        // "collection_tab_history_click", so the subscribed-store and history tabs share one event
        // key.
        int position = tab.getPosition();
        if (position == 0) {
            key = "history_tab_collection_click";
        } else {
            key = "collection_tab_history_click";
        }

        FirebaseAnalyticsManager.getInstance().logEvent(key);
        mViewPager.setCurrentItem(position);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
