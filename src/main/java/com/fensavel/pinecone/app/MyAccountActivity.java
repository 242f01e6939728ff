/*
 * Shows the account screen: login and register buttons or the user's name, an avatar, a background
 * image, shortcuts to favorites, history, coupons, orders, settings, hot deals and customer
 * service, and an optional bottom navigation bar. Login state and profile data are read from the
 * PineCone singleton each time the view refreshes, in onResume, after a Facebook profile change,
 * after a login or logout event, and after the user picture is fetched. Taps on order or account
 * setting while logged out record a pending action and open login. The LoginEvent handler later
 * performs that action and clears it.
 */
package com.fensavel.pinecone.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.listener.LoginEvent;
import com.fensavel.pinecone.listener.LogoutEvent;
import com.fensavel.pinecone.model.Constant;
import com.fensavel.pinecone.util.BuildUtil;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.IntentUtil;
import com.fensavel.pinecone.util.ResUtil;
import com.fensavel.pinecone.util.TimeUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAccountActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Cached login flag. onClick uses it to choose between a direct launch and the login screen,
     * and the event handlers use it to ignore events that do not change the state.
     */
    private boolean mIsLogin = false;
    /**
     * Pending actions set just before opening the login screen. onEvent(LoginEvent) runs them or
     * clears them.
     */
    private boolean mLaunchOrder = false;
    private boolean mLaunchAccountSetting = false;
    private boolean mEnableGif = true;
    /**
     * Taken from the "from_bottom_navi" extra. It decides whether the bottom bar is shown, which
     * toolbar mode is used and which animation finish() plays.
     */
    private boolean mIsFromBottomNavi = false;

    private CallbackManager mCallbackManager;
    private ProfileTracker mProfileTracker;

    private Context mContext;

    private SimpleDraweeView mAvatar, mBackground;
    private TextView mUserName, mLogin, mRegister;
    private AppCompatImageView mIconMy;

    private View mFavLayout, mHistoryLayout, mCouponLayout, mMyOrder, mAccountSetting, mHotNews, mContactService;

    private TextView mBottomMyText;
    private View mBottomNaiv, mBottomHomeBtn, mBottomHotBtn, mBottomCatBtn, mBottomFavBtn;
    private View mBottomHotUnread;
    /**
     * A tracking_list of 1 or 2 makes the back button return to the product list.
     */
    private int mTrackingList, mTrackingSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (BuildUtil.isKitKat()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_my_account);
        mContext = this;

        Intent intent = getIntent();
        // Read before the intent extras so the value is available whether or not an intent exists.
        mEnableGif = PineCone.getInstance(mContext).enableGif();
        if (intent != null) {
            mTrackingList = intent.getIntExtra("tracking_list", 0);
            mTrackingSource = intent.getIntExtra("tracking_source", 0);
            mIsFromBottomNavi = intent.getBooleanExtra("from_bottom_navi", false);
        }
        // The SDK must be initialized before the ProfileTracker below is constructed.
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(getApplicationContext());
        }
        mCallbackManager = CallbackManager.Factory.create();

        // Copies the Facebook profile into PineCone: the id, a 200x200 picture URI and the name. A
        // null profile means the user logged out, so those values are emptied, the login flag is
        // set to false and the visit time is reset.
        mProfileTracker = new ProfileTracker() {
            @Override
            protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
                if (currentProfile != null) {
                    PineCone.getInstance(mContext).setUserFBId(currentProfile.getId());
                    PineCone.getInstance(mContext).setUserFBPic(currentProfile.getProfilePictureUri(200, 200).toString());
                    PineCone.getInstance(mContext).setUserName(currentProfile.getName());
                }
                else {
                    PineCone.getInstance(mContext).setUserFBId("");
                    PineCone.getInstance(mContext).setUserFBPic("");
                    PineCone.getInstance(mContext).setUserName("");
                    PineCone.getInstance(mContext).setUserLogin(false);
                    resetUserVisitTime();
                }
                // The tracker can call back after the activity is destroyed, and updating views at
                // that point is skipped.
                if (!isDestroy()) {
                    updateView();
                }
            }
        };

        // Runs after the extras are read, because the bottom bar and toolbar depend on
        // mIsFromBottomNavi.
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes on every resume so that changes made in the login or account setting screens
        // appear on return.
        updateView();
    }

    private void setupViews() {
        // basic field
        mAvatar = findViewById(R.id.avatar);
        // Each clickable view is tagged with its own id, and onClick dispatches on that tag rather
        // than on the view.
        mAvatar.setTag(R.id.avatar);
        mAvatar.setOnClickListener(this);

        mBackground = (SimpleDraweeView) findViewById(R.id.background);
        // Loads the background at once; updateView loads it again on later refreshes.
        updateBackground();

        mUserName = findViewById(R.id.username);
        mUserName.setTag(R.id.username);
        mUserName.setOnClickListener(this);

        mLogin = (TextView) findViewById(R.id.login);
        mLogin.setTag(R.id.login);
        mLogin.setOnClickListener(this);
        mRegister = (TextView) findViewById(R.id.register);
        mRegister.setTag(R.id.register);
        mRegister.setOnClickListener(this);
        mFavLayout = findViewById(R.id.favLayout);
        mFavLayout.setTag(R.id.favLayout);
        mFavLayout.setOnClickListener(this);
        mHistoryLayout = findViewById(R.id.historyLayout);
        mHistoryLayout.setTag(R.id.historyLayout);
        mHistoryLayout.setOnClickListener(this);
        mCouponLayout = findViewById(R.id.couponLayout);
        mCouponLayout.setTag(R.id.couponLayout);
        mCouponLayout.setOnClickListener(this);

        mMyOrder = findViewById(R.id.my_order);
        mMyOrder.setTag(R.id.my_order);
        mMyOrder.setOnClickListener(this);
        mAccountSetting = findViewById(R.id.account_setting);
        mAccountSetting.setTag(R.id.account_setting);
        mAccountSetting.setOnClickListener(this);
        mHotNews = findViewById(R.id.account_hot);
        mHotNews.setTag(R.id.account_hot);
        mHotNews.setOnClickListener(this);
        mContactService = findViewById(R.id.contact_service);
        mContactService.setTag(R.id.contact_service);
        mContactService.setOnClickListener(this);

        mBottomNaiv = findViewById(R.id.BottomNavigationView);
        // The bottom navigation is shown only when the screen was opened from it.
        mBottomNaiv.setVisibility(mIsFromBottomNavi ? View.VISIBLE : View.GONE);

        setBottomBar();
        setToolbar(mIsFromBottomNavi);
        updateToolbar();
    }

    protected void setBottomBar() {
        mIconMy = findViewById(R.id.bottom_my);
        // Highlights the "my" tab as the current one.
        mIconMy.setImageResource(R.drawable.ic_bottom_head_on_24dp);
        mBottomMyText = findViewById(R.id.bottom_my_text);
        mBottomMyText.setTextColor(getResources().getColor(R.color.colorPrimary));
        mBottomHotUnread = findViewById(R.id.unread);
        // The unread dot stays visible until the stored read date equals today's date string. If
        // no date is stored, the comparison fails and the dot shows.
        if (!TimeUtil.getTodayDateString().equals(PineCone.getInstance(mContext).getHotProductReadDate())) {
            mBottomHotUnread.setVisibility(View.VISIBLE);
        }
        else {
            mBottomHotUnread.setVisibility(View.GONE);
        }
        mBottomHomeBtn = findViewById(R.id.bottom_home);
        mBottomHomeBtn.setTag(R.id.bottom_home);
        mBottomHomeBtn.setOnClickListener(this);
        mBottomHotBtn = findViewById(R.id.bottom_hot);
        mBottomHotBtn.setTag(R.id.bottom_hot);
        mBottomHotBtn.setOnClickListener(this);
        mBottomCatBtn = findViewById(R.id.bottom_category);
        mBottomCatBtn.setTag(R.id.bottom_category);
        mBottomCatBtn.setOnClickListener(this);
        mBottomFavBtn = findViewById(R.id.bottom_favorite);
        mBottomFavBtn.setTag(R.id.bottom_favorite);
        mBottomFavBtn.setOnClickListener(this);
    }

    /**
     * When logged out, the login and register buttons are shown; when logged in, the username is
     * shown in their place.
     */
    private void updateView() {
        mIsLogin = PineCone.getInstance(mContext).getUserLogin();
        if (!mIsLogin) {
            mLogin.setVisibility(View.VISIBLE);
            mRegister.setVisibility(View.VISIBLE);
            mUserName.setVisibility(View.GONE);
        }
        else {
            mLogin.setVisibility(View.GONE);
            mRegister.setVisibility(View.GONE);
            mUserName.setVisibility(View.VISIBLE);
            String userName = PineCone.getInstance(mContext).getUserName();
            // An empty or null stored name leaves the previous text in place.
            if (!FormCheckUtil.checkEmptyNull(userName)) {
                mUserName.setText(userName);
            }
        }
        updateAvatar();
        updateBackground();
    }

    private void updateAvatar() {
        String pic_fb = PineCone.getInstance(mContext).getUserFBPic();
        String pic = PineCone.getInstance(mContext).getUserPic();
        mEnableGif = PineCone.getInstance(mContext).enableGif();
        // Both the Facebook picture and the app picture are passed in, and ResUtil decides which
        // one is shown.
        ResUtil.loadAvatar(mAvatar, false, getUserIDLastInt(), pic_fb, pic);
    }

    private void updateBackground() {
        // Returns early when the layout has no background view.
        if (mBackground == null) {
            return;
        }
        // Builds a local-resource URI whose path is the numeric drawable id returned by ResUtil,
        // so Fresco loads the image from the app's resources.
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(new Uri.Builder()
                        .scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
                        .path(String.valueOf(ResUtil.getAccountBackground()))
                        .build())
                .setProgressiveRenderingEnabled(true)
                .build();
        // Passing the old controller lets Fresco reuse it instead of creating a new one on each
        // refresh.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(mBackground.getController())
                .build();
        mBackground.setController(controller);
    }

    private void launchLoginActivity() {
        try {
            // Removes any earlier sticky LoginEvent, so that on return only a login that happens
            // in the new login screen is delivered. Any exception here is ignored.
            EventBus.getDefault().removeStickyEvent(LoginEvent.class);
        } catch (Exception e) {
        }
        IntentUtil.launchLoginActivity(mContext);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Because registration happens in onStart, a sticky LoginEvent posted while the login
        // screen was in front is delivered as soon as this screen comes back.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Stops the profile callbacks so they do not keep reaching this activity after it is
        // destroyed.
        mProfileTracker.stopTracking();
        super.onDestroy();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent event) {
        // Acts only on a change from logged out to logged in. Otherwise both pending flags are
        // cleared so that a later, unrelated login does not trigger them.
        if (event.isLogin() && !isDestroy() && !mIsLogin) {
            mIsLogin = PineCone.getInstance(mContext).getUserLogin();
            updateView();
            // Starts the user-picture fetch; getUserPicDone refreshes the view when it finishes.
            doGetUserPic();
            if (mLaunchOrder) {
                // Runs the order list request that was deferred in onClick and then clears it, so
                // it runs only once.
                IntentUtil.launchOrderListActivity(mContext, "all", 3, 5);
                mLaunchOrder = false;
            }
            if (mLaunchAccountSetting) {
                IntentUtil.launchAccountSettingActivity(mContext, true);
                mLaunchAccountSetting = false;
            }
        } else {
            if (mLaunchOrder) {
                mLaunchOrder = false;
            }
            if (mLaunchAccountSetting) {
                mLaunchAccountSetting = false;
            }
        }
    }

    @Override
    protected void getUserPicDone() {
        super.getUserPicDone();
        updateView();
    }

    /**
     * Not sticky, so a logout is seen only while the screen is registered, between onStart and
     * onStop.
     */
    @Subscribe
    public void onEvent(LogoutEvent event) {
        // Acts only on a change from logged in to logged out, then reloads the view from PineCone.
        if (event.isLogout() && !isDestroy() && mIsLogin) {
            mIsLogin = PineCone.getInstance(mContext).getUserLogin();
            updateView();
            if (mLaunchAccountSetting) {
                IntentUtil.launchAccountSettingActivity(mContext, true);
                mLaunchAccountSetting = false;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When opened from a tracked list (tracking_list 1 or 2), or as the only activity in its
        // task, back goes to the product list and closes the other activities before finishing.
        // Otherwise it just finishes.
        if (mTrackingList == 1 || mTrackingList == 2 || isTaskRoot()) {
            IntentUtil.launchProductListActivity(mContext);
            closeAllActivities();
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        // Views without a tag are ignored.
        if (v == null) {
            return;
        }

        Object tag = v.getTag();
        if (tag == null) {
            return;
        }

        if (tag.equals(R.id.favLayout)) {
            IntentUtil.launchCollectionActivity(mContext, "favorite", false, 31, 35);
        }
        else if(tag.equals(R.id.historyLayout)) {
            IntentUtil.launchCollectionActivity(mContext, "history", false, 31, 35);
        }
        else if(tag.equals(R.id.couponLayout)) {
            IntentUtil.launchEventsCouponActivity(mContext, 2, 31, 35);
        }
        else if (tag.equals(R.id.my_order)) {
            if (mIsLogin) {
                IntentUtil.launchOrderListActivity(mContext, "all", 31, 35);
            } else {
                // Remembers the order request so onEvent(LoginEvent) can open the order list after
                // login succeeds.
                mLaunchOrder = true;
                launchLoginActivity();
            }
        }
        else if (tag.equals(R.id.account_setting) || tag.equals(R.id.avatar) || tag.equals(R.id.username)) {
            if (mIsLogin) {
                IntentUtil.launchAccountSettingActivity(mContext, false);
            }
            else {
                // Only the account setting entry remembers a pending launch; a tap on the avatar
                // or username while logged out just opens login.
                if (tag.equals(R.id.account_setting)) {
                    mLaunchAccountSetting = true;
                }
                launchLoginActivity();
            }
        }
        else if (tag.equals(R.id.contact_service)) {
            IntentUtil.launchCustomerServiceActivity(mContext);
        }
        else if (tag.equals(R.id.login) || tag.equals(R.id.register)) {
            launchLoginActivity();
        }
        else if (tag.equals(R.id.account_hot)) {
            IntentUtil.launchEventsCouponActivity(mContext, 1, 31, 35);
        }
        else if (tag.equals(R.id.bottom_home)) {
            // Each bottom-bar tap logs an analytics click event before navigating.
            AnalyticsControl.logEvent(getString(R.string.ga_home_page), getString(R.string.ga_click), getString(R.string.ga_click_home_bottom));
            IntentUtil.launchProductListActivityFromBottomNavi(mContext);
        }
        else if (tag.equals(R.id.bottom_category)) {
            AnalyticsControl.logEvent(getString(R.string.ga_home_page), getString(R.string.ga_click), getString(R.string.ga_click_category_bottom));
            IntentUtil.launchCategoryActivity(mContext, 0, null, true);
        }
        else if (tag.equals(R.id.bottom_favorite)) {
            AnalyticsControl.logEvent(getString(R.string.ga_home_page), getString(R.string.ga_click), getString(R.string.ga_click_collection_bottom));
            IntentUtil.launchCollectionActivity(mContext, "favorite", true, 3, 5);
        }
        else if (tag.equals(R.id.bottom_hot)) {
            AnalyticsControl.logEvent(getString(R.string.ga_home_page), getString(R.string.ga_click), getString(R.string.ga_click_hot_deal_bottom));
            IntentUtil.launchAdvertActivity(mContext, Constant.TAG_DISCOUNT_LINK, "", true, 2, 3, 5);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Uses a fade when opened from the bottom bar and a slide when reached by normal
        // navigation. It runs after super.finish() so the transition applies to this exit.
        if (mIsFromBottomNavi) {
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
        else {
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }
}
