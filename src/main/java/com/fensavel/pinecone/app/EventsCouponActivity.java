/*
 * Hosts a two-tab pager, with events first and the user's coupons second. It handles the callbacks
 * the tab fragments send up: banner, event card, coupon, product, favorite and advert taps, plus
 * the rating dialog's buttons. Intent extras set which tab opens, whether the rating dialog shows
 * on resume, and how back navigation behaves; onNewIntent rereads all of them except the review
 * flag and reselects the tab. The Realm opened in onCreate is used to add and remove favorites and
 * is closed in onDestroy. Several taps log a Firebase event before opening another screen through
 * IntentUtil or ActionUtil.
 */
package com.fensavel.pinecone.app;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.adapter.EventsCouponAdapter;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager;
import com.fensavel.pinecone.fragment.EventsFragment;
import com.fensavel.pinecone.fragment.ReviewDialogFragment;
import com.fensavel.pinecone.listener.InteractionListener;
import com.fensavel.pinecone.listener.KTAdvertPromoteClickListener;
import com.fensavel.pinecone.listener.KTCollectClickListener;
import com.fensavel.pinecone.fragment.KTCouponListFragment.KTCouponInteractionListener;
import com.fensavel.pinecone.fragment.KTCouponListFragment.KTLoginClickListener;
import com.fensavel.pinecone.listener.KTProductClickListener;
import com.fensavel.pinecone.listener.TapBannerListener;
import com.fensavel.pinecone.model.AdvertsPromote;
import com.fensavel.pinecone.model.Constant;
import com.fensavel.pinecone.model.Coupon;
import com.fensavel.pinecone.model.ProductList;
import com.fensavel.pinecone.util.ActionUtil;
import com.fensavel.pinecone.util.DialogUtil;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.IntentUtil;
import com.fensavel.pinecone.util.TimeUtil;
import com.fensavel.pinecone.util.ToastUtil;

import io.realm.Realm;
import io.realm.exceptions.RealmMigrationNeededException;

public class EventsCouponActivity extends BaseActivity implements InteractionListener,
                                                                  TapBannerListener,
                                                                  KTCouponInteractionListener,
                                                                  KTLoginClickListener,
                                                                  KTProductClickListener,
                                                                  KTCollectClickListener,
                                                                  KTAdvertPromoteClickListener,
                                                                  EventsFragment.OnEventInteractionListener,
                                                                  ReviewDialogFragment.OnFragmentInteractionListener {

    private Context mContext;
    private Context mApplicationContext;

    private ViewPager mViewPager;
    private EventsCouponAdapter mFragmentAdapter;

    /**
     * Selects the starting tab: 2 opens the coupon tab and any other value opens the events tab.
     * The value -1 holds only until the intent is read, and the intent's default is 1.
     */
    private int mode = -1;
    /**
     * While true, every onResume shows the rating dialog; each of the dialog's three callbacks
     * clears it.
     */
    private boolean mIsShowReview = false;

    /**
     * Read from the intent. A value of 1 or 2 makes onBackPressed open the product list before
     * closing.
     */
    private int mTrackingList;
    private int mTrackingSource;

    private Realm mRealm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_events_coupon);

        mContext = this;
        mApplicationContext = getApplicationContext();

        // Open Realm
        openRealm();

        setTrackingTag(getString(R.string.ga_news_coupon));

        Intent intent = getIntent();
        if (intent != null) {
            mode = intent.getIntExtra("mode", 1);
            mIsShowReview = intent.getBooleanExtra("show_review", false);
            mTrackingList = intent.getIntExtra("tracking_list", 0);
            mTrackingSource = intent.getIntExtra("tracking_source", 0);
        }

        // setupView must run before updateViews, which needs the pager and tab layout that
        // setupView looks up.
        setupView();

        updateViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Close Realm
        closeRealm();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Log AdWords event
        AnalyticsControl.logAdWordEvent(mApplicationContext, "other", "", "");

        // The flag is cleared only by goToRating, feedback or close, so the dialog comes back on
        // every resume until one of them runs.
        if (mIsShowReview) {
            DialogUtil.showReviewDialog(getSupportFragmentManager(), 5);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // show_review is not reread here, so a new intent never turns the rating dialog on or off.
        if (intent != null) {
            mode = intent.getIntExtra("mode", 1);
            mTrackingList = intent.getIntExtra("tracking_list", 0);
            mTrackingSource = intent.getIntExtra("tracking_source", 0);
        }

        // Reruns the tab setup so the tab for the new mode is selected without rebuilding the
        // adapter.
        updateTabViewPager();
    }

    /**
     * Falls back to Constant's default config on any exception from the default instance.
     * Auto-refresh is turned on only when an instance exists, and mRealm can end up null.
     */
    private void openRealm() {
        try {
            mRealm = Realm.getDefaultInstance();

            if (mRealm == null) {
                return;
            }
        } catch (RealmMigrationNeededException  e) {
            mRealm = Realm.getInstance(Constant.getDefaultRealmConfig());

            if (mRealm == null) {
                return;
            }
        } catch (Exception e) {
            mRealm = Realm.getInstance(Constant.getDefaultRealmConfig());

            if (mRealm == null) {
                return;
            }
        } finally {
            if (mRealm != null) {
                mRealm.setAutoRefresh(true);
            }
        }
    }

    private void closeRealm() {
        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
            mRealm = null;
        }
    }

    private void setupView() {
        setToolbar(R.string.title_activity_events);
        updateToolbar();

        mViewPager = findViewById(R.id.viewpager);

        mTabLayout = findViewById(R.id.tabLayout);
    }

    private void updateViews() {
        // The adapter keeps only the visible fragment resumed. Tabs are added in order, so
        // position 0 is events and position 1 is coupons, which updateTabViewPager relies on for
        // both tab selection and analytics.
        mFragmentAdapter = new EventsCouponAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragmentAdapter.addTab(getString(R.string.label_event));
        mFragmentAdapter.addTab(getString(R.string.label_my_coupon));

        mViewPager.setAdapter(mFragmentAdapter);

        updateTabViewPager();
    }

    private void updateTabViewPager() {
        // Listeners are cleared first because onNewIntent calls this method again. Without that,
        // each call would add another listener and log each tab view more than once.
        mTabLayout.clearOnTabSelectedListeners();
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();

                if (tab != null) {
                    mViewPager.setCurrentItem(position);
                }

                if(position == 0) {
                    // Main Page - Events page
                    FirebaseAnalyticsManager.getInstance().logEvent("event_page_view");
                } else {
                    // Main Page - MyCoupon page
                    FirebaseAnalyticsManager.getInstance().logEvent("my_coupon_page_view");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

        });

        mTabLayout.setVisibility(View.VISIBLE);

        if (mode == 2) {
            mViewPager.setCurrentItem(1);
        } else {
            mViewPager.setCurrentItem(0);
        }
    }

    @Override
    public void onTapBanner() {
        // Main page of news banner click
        FirebaseAnalyticsManager.getInstance().logEvent("event_fs_bn_click");

        // Delegate: TapBannerListener
        IntentUtil.launchProductListActivityHotDeal(mContext, Constant.TAG_TODAY_HOT_DEAL_DAILY_LINK_FROM_EVENTS);
    }

    @Override
    public void onInteraction(int position, Object o, String str) {
        // Delegate: InteractionListener
        if (o instanceof String) {
            // Only a String payload is handled, as a product display id; other payloads and the
            // position are ignored.
            IntentUtil.launchProductDetailActivity(this, (String)o, str, true, 10, 13);
        }
    }

    @Override
    public void onGoProduct(Coupon coupon) {
        // Delegate: KTCouponInteractionListener
        launchAction(coupon.web_link, coupon.app_link, coupon.title);
    }

    /**
     * Nothing is copied for an empty code or a coupon whose status is expired or used. Otherwise
     * the code goes to the clipboard as plain text and a success toast shows.
     */
    @Override
    public void onCopySerial(Coupon coupon) {
        // Delegate: KTCouponInteractionListener
        if (FormCheckUtil.checkEmptyNull(coupon.code)) {
            return;
        }

        if ("expired".equals(coupon.status)) {
            return;
        }

        if ("used".equals(coupon.status)) {
            return;
        }

        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copy Text", coupon.code);
        clipboard.setPrimaryClip(clip);
        ToastUtil.showToast(mContext, getString(R.string.description_copy_coupon_code_success));
    }

    /**
     * The logged position is 1-based, so the first card reports 1.
     */
    @Override
    public void onClickEvent(int position, String discountId, String deeplinkUrl, String link) {
        // Delegate: EventsFragment.OnEventInteractionListener
        FirebaseAnalyticsManager.getInstance().logEvent("event_card_click", "", position + 1);

        // Without a discount id, the card opens the advert screen with its deep link URL and link.
        // With one, the id itself goes to ActionUtil as a deep link.
        if (FormCheckUtil.checkEmptyNull(discountId)) {
            IntentUtil.launchAdvertActivity(mContext, deeplinkUrl, link, "a_events", 11, 14);
        } else {
            ActionUtil.processDeepLink(mContext, discountId, 1, 14, "a_events");
        }
    }

    /**
     * The app link wins over the web link. A coupon with both goes through ActionUtil as a deep
     * link, and one with only a web link opens the advert screen titled with linkName. One with
     * neither just shows the copy-success toast string.
     */
    private void launchAction(String webLink, String appLink, String linkName) {
        if (!FormCheckUtil.checkEmptyNull(appLink)) {
            ActionUtil.processDeepLink(mContext, appLink, 1, 13, "a_coupon");
            return;
        }

        if (!FormCheckUtil.checkEmptyNull(webLink)) {
            IntentUtil.launchAdvertActivity(mContext, webLink, linkName, "", 10, 13);
            return;
        }

        ToastUtil.showToast(mContext, getString(R.string.description_copy_coupon_code_success));
    }

    @Override
    public void onBackPressed() {
        // When tracking_list is 1 or 2, or this is the task's root activity, the product list
        // screen is launched before this one finishes. Back then goes to the product list instead
        // of only closing this screen.
        if (mTrackingList == 1 || mTrackingList == 2 || isTaskRoot()) {
            IntentUtil.launchProductListActivity(mContext);
        }

        finish();
    }

    @Override
    public void finish() {
        super.finish();

        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void goToRating() {
        // Clearing the flag stops onResume from showing the dialog again. Rating is then marked as
        // done in PineCone before the store opens.
        mIsShowReview = false;
        PineCone.getInstance(mApplicationContext).setIsRating(true);
        IntentUtil.launchPlayStore(this);
        AnalyticsControl.logEvent(getString(R.string.ga_rating_dialog), getString(R.string.ga_click_gotorating), getUserID());
    }

    @Override
    public void feedback() {
        mIsShowReview = false;
        // Postpones the next rating reminder by 30 days and resets the stored rating to 0 before
        // opening the contact screen.
        PineCone.getInstance(mApplicationContext).setRatingRemindDate(TimeUtil.getXDaysLaterTime(30));
        PineCone.getInstance(mApplicationContext).setRating(0L);
        IntentUtil.launchContactCSActivity(this, "", "60", "", "", "", 0, "other", 3, 5);
        AnalyticsControl.logEvent(getString(R.string.ga_rating_dialog), getString(R.string.ga_click_feedback), getUserID());
    }

    @Override
    public void close() {
        mIsShowReview = false;
        // Applies the same 30-day postponement and rating reset as feedback, without opening
        // another screen.
        PineCone.getInstance(mApplicationContext).setRatingRemindDate(TimeUtil.getXDaysLaterTime(30));
        PineCone.getInstance(mApplicationContext).setRating(0L);
        AnalyticsControl.logEvent(getString(R.string.ga_rating_dialog), getString(R.string.ga_click_cancel), getUserID());
    }

    @Override
    public void onDetach(Fragment fragment){
    }

    // Delegate: KTLoginClickListener
    @Override
    public void onLoginClick() {
        // Click login/register and launch login action
        IntentUtil.launchLoginActivity(mContext);
    }

    // Delegate: KTProductClickListener
    @Override
    public void onShowDiscountProductsClick() {
        // Opens the advert screen on the fixed coupon discount link from Constant.
        IntentUtil.launchAdvertActivity(mContext, Constant.TAG_COUPON_DISCOUNT_LINK, "", "", 10, 13);
    }

    // Delegate: KTCollectClickListener
    @Override
    public void onClick(ProductList product, boolean isAddToCollects) {
        // Add or delete product to/from 'Favorite'
        try {
            // Any exception from the Realm helpers is swallowed. Because each toast follows its
            // call, a failed add or remove shows no toast.
            if (isAddToCollects) {
                addCollectToDB(mContext, mRealm, product);
                ToastUtil.showSuccessToast(mContext, R.string.label_add_to_favorite);
            } else {
                removeCollectFromDB(mContext, mRealm, product.display_id);
                ToastUtil.showSuccessToast(mContext, R.string.label_remove_from_favorite);
            }
        } catch (Exception e) {}
    }

    // Delegate: KTProductClickListener
    @Override
    public void onClick(int position, String displayId, String pdpImageUrl, boolean status, boolean isFreeGift) {
        // My Coupon page of product click
        FirebaseAnalyticsManager.getInstance().logEvent("my_coupon_product_click", position + 1, status, isFreeGift);
        IntentUtil.launchProductDetailActivity(this, displayId, pdpImageUrl, true, 10, 13);
    }

    // Delegate: KTAdvertPromoteClickListener
    @Override
    public void onClick(AdvertsPromote advertsPromote) {
        // My Coupon page of banner click
        FirebaseAnalyticsManager.getInstance().logEvent("my_coupon_banner_click");
        ActionUtil.clickAdvert(this, this, advertsPromote, "");
    }

    @Override
    public void onTapDescription() {
    }

}
