/*
 * Shows one merchant's storefront. It reads the merchant id, name, highlight and tracking values
 * from the launching intent, requests the merchant's info, and fills the header from the JSON
 * response, next to a three-tab pager tied to the TabLayout. Follow state lives in a view model:
 * two observed LiveData keep mIsLogin, mIsStoreSubscribed and the follow button in step, and a
 * follow tap made while logged out is held until a login is reported. Share-dialog callbacks each
 * build a store link tagged per channel and pass it to an intent, the clipboard or the Facebook
 * SDK, whose results return through onActivityResult and the FacebookCallback methods.
 */
package com.fensavel.pinecone.app;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.android.volley.Response;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dradadex.projectx.utils.XLog;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.adapter.KTMerchantPagerAdapter;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.fragment.DynamicModuleMerchantFragment;
import com.fensavel.pinecone.fragment.MerchantAboutFragment;
import com.fensavel.pinecone.fragment.MerchantProductsFragment;
import com.fensavel.pinecone.fragment.ShareDialogFragment;
import com.fensavel.pinecone.model.Adverts;
import com.fensavel.pinecone.model.Merchant;
import com.fensavel.pinecone.util.ActionUtil;
import com.fensavel.pinecone.util.DialogUtil;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.IntentUtil;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.ResUtil;
import com.fensavel.pinecone.util.ToastUtil;
import com.fensavel.pinecone.view.ViewPagerFixed;
import com.fensavel.pinecone.viewmodel.KTMerchantActivityViewModel;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Serves as the listener for its own API request, the merchant fragments, the share dialog and
 * Facebook share results, so all of these callbacks land on this activity instance.
 */
public class MerchantActivity extends BaseActivity implements Response.Listener<JSONObject>,
        MerchantAboutFragment.MerchantAboutFragmentCallback,
        DynamicModuleMerchantFragment.DynamicModuleFragmentInteractionListener,
        MerchantProductsFragment.MerchantProductsFragmentInteractionListener,
        ShareDialogFragment.Listener, FacebookCallback<Sharer.Result> {

    /**
     * Cached login state: set at the end of onCreate, changed afterwards only by the login
     * observer when the value differs, and gates both the subscription check and what the follow
     * button does.
     */
    private boolean mIsLogin;
    /**
     * Set to "" when the extra is empty or null, so later emptiness checks and string appends
     * never see null; a non-empty value becomes an hl parameter on share links.
     */
    private String mHighlight;

    private KTMerchantPagerAdapter mFragmentAdapter;
    private FragmentManager mFragmentManager;

    /**
     * Intent extra, default 0; the values 1 or 2 make onBackPressed relaunch the product list
     * before finishing.
     */
    private int mTrackingList = 0;
    private int mTrackingSource = 0;

    private String mMerchantId;
    private String mMerchantName;

    private Context mContext, mAppContext;
    private View mLoading;

    private KTMerchantActivityViewModel mViewModel;
    /**
     * Handed to the pager adapter in setupViews, then reset to "" on every pause; reassigning the
     * field later does not change the reference the adapter already holds.
     */
    private String mRef;
    private boolean mIsStoreSubscribed;
    /**
     * Set when follow is tapped while logged out; the login observer sends the follow request once
     * login becomes true, then clears the flag so the request goes out only once.
     */
    private boolean mDoSubscribeStoreAfterLogin;

    /**
     * Created once in onCreate, passed to both Facebook share calls, and fed activity results so
     * those shares can report back.
     */
    private CallbackManager mCallbackManager;

    private EditText mSearchView;

    private ViewPagerFixed viewPager;
    private AppBarLayout appBar;
    private View merchant_about;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        mAppContext = getApplicationContext();

        Intent intent = getIntent();
        if (intent != null) {
            mRef = intent.getStringExtra("dejavu_ref");
            XLog.Companion.d("MerchantActivity111", "onCreate, mRef=" + mRef);
            mMerchantId = intent.getStringExtra("merchant_id");
            mMerchantName = intent.getStringExtra("merchant_name");
            mHighlight = intent.getStringExtra("hl");
            // Normalises a missing or empty highlight to "" before the adapter and share builders
            // read it.
            if (FormCheckUtil.checkEmptyNull(mHighlight))
                mHighlight = "";
            mTrackingList = intent.getIntExtra("tracking_list", 0);
            mTrackingSource = intent.getIntExtra("tracking_source", 0);
        }

        // Scoping the view model to this activity keeps its LiveData across configuration changes.
        mViewModel = ViewModelProviders.of(this).get(KTMerchantActivityViewModel.class);
        mCallbackManager = CallbackManager.Factory.create();

        mFragmentManager = getSupportFragmentManager();

        // The layout must be set before setupViews, because findViewById returns null until then.
        setContentView(R.layout.activity_merchant);

        doGetMerchantInfo();
        setupViews();
        setupViewModels();

        setTrackingTag(getString(R.string.ga_merchant));
        // setupViewModels has already registered the login observer, but LiveData only delivers
        // once the activity is started, so mIsLogin is set here before the first comparison
        // against it.
        mIsLogin = PineCone.getInstance(mAppContext).getUserLogin();
    }


    @Override
    protected void onResume() {
        super.onResume();
        FirebaseAnalyticsManager.getInstance().logEvent("store_page_view");
        // Runs on every resume while logged in, so the follow button is refreshed after returning
        // from other screens.
        if (mIsLogin)
            mViewModel.doGetIsMerchantStoreSubscribed(mMerchantId);
    }

    @Override
    protected void onPause() {
        super.onPause();

        mRef = "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results to the Facebook SDK so share outcomes reach onSuccess, onCancel or
        // onError below.
        if (mCallbackManager != null)
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_home_white_icon, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, including ones this switch does not handle.
        super.onOptionsItemSelected(item);

        switch (item.getItemId()) {
            case R.id.action_share:
                DialogUtil.showCustomShareDialog(getSupportFragmentManager(),
                        getString(R.string.label_share_store),
                        getString(R.string.description_product_share_subtitle),
                        "",
                        "");
                AnalyticsControl.onMerchantPageHeaderShareClicked();
                break;
            case R.id.action_home:
                trackingEvent(getString(R.string.ga_merchant),
                        getString(R.string.ga_click),
                        getString(R.string.ga_click_home));

                // Opens the product list with a slide-in animation, then closes every activity so
                // the home screen stands alone.
                IntentUtil.launchProductListActivity(MerchantActivity.this, "a_header_home");
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                AnalyticsControl.onMerchantPageHeaderHomeClicked();
                closeAllActivities();
                break;
        }

        return true;
    }


    private TextView storeNameTv;
    private TextView merchantJoinedAtTv;
    private AppCompatImageView mMerchantIcon;
    private AppCompatImageView merchantInfoBgIv;

    private LinearLayout productCountLayout;
    private TextView productCount;

    private LinearLayout reviewLayout;
    private TextView reviewCount;

    private TextView shippingDay;
    private TextView replyRate;

    private LinearLayout mMerchantInfoLayout;

    private ConstraintLayout subscribeStoreBtn;
    private TextView subscribeBtnTextTv;


    private void setupViews() {
        setToolbar();

        updateToolbar();
        mLoading = findViewById(R.id.kt_loading);
        mSearchView = findViewById(R.id.searchView);
        // With focus disabled the field acts as a button: a tap opens the merchant-scoped search
        // suggestions instead of a keyboard.
        mSearchView.setFocusable(false);
        mSearchView.setFocusableInTouchMode(false);
        mSearchView.setOnClickListener((v) -> {
            IntentUtil.launchMerchantProductSearchSuggestActivity(mContext, "", mMerchantId, 1, false);
            AnalyticsControl.onMerchantPageHeaderSearchViewClicked();
            FirebaseAnalyticsManager.getInstance().onMerchantPageHeaderSearchViewClicked();
        });

        merchantInfoBgIv = findViewById(R.id.merchantInfoBackgroundIv);
        storeNameTv = findViewById(R.id.storeNameTv);
        merchantJoinedAtTv = findViewById(R.id.merchantJoinedAt);
        mMerchantInfoLayout = findViewById(R.id.merchantBasicInfoLayout);
        mMerchantIcon = findViewById(R.id.merchantIconIv);

        productCountLayout = findViewById(R.id.productCountLayout);
        productCount = findViewById(R.id.productCount);
        reviewLayout = findViewById(R.id.reviewLayout);
        reviewCount = findViewById(R.id.reviewCount);
        shippingDay = findViewById(R.id.shippingDay);
        replyRate = findViewById(R.id.feedbackRate);

        subscribeStoreBtn = findViewById(R.id.merchantFollowBtn);
        subscribeBtnTextTv = findViewById(R.id.merchantFollowBtnTextTv);

        mTabLayout = findViewById(R.id.tabLayout);

        appBar = findViewById(R.id.appBar);
        merchant_about = findViewById(R.id.merchant_about);

        viewPager = findViewById(R.id.viewpager2);

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab text can be null, so an empty string is sent to analytics instead.
                AnalyticsControl.onMerchantViewPagerTabLayoutSelected(tab.getText() != null ? tab.getText().toString() : "");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Fade the merchant header out as the app bar collapses
        appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // verticalOffset runs from 0 (expanded) to -totalScrollRange (collapsed), so alpha
            // goes from 1 to 0; for a range of 300 and an offset of -150, alpha is 1 - 0.5 = 0.5.
            merchant_about.setAlpha(1 - Math.abs((float) verticalOffset / appBarLayout.getTotalScrollRange()));
        });

        // The adapter takes the id, highlight and ref values as they are at this point in
        // onCreate.
        mFragmentAdapter = new KTMerchantPagerAdapter(mMerchantId, mHighlight, mFragmentManager, 1, mRef);
        viewPager.setAdapter(mFragmentAdapter);
        // Binding the tabs after setAdapter lets the TabLayout take its tab titles from this
        // adapter.
        updateTabViewPager();

        // Three fixed pager items are built here; each item's first two arguments carry the tab
        // label.
        ArrayList<KTMerchantPagerAdapter.MerchantPagerItem> pagerItems = new ArrayList<>();
        KTMerchantPagerAdapter.MerchantPagerItem item =
                new KTMerchantPagerAdapter.MerchantPagerItem("首頁", "首頁", "", "");
        pagerItems.add(item);

        item = new KTMerchantPagerAdapter.MerchantPagerItem("商品", "商品", "", "");
        pagerItems.add(item);

        item = new KTMerchantPagerAdapter.MerchantPagerItem("分類", "分類", "", "");
        pagerItems.add(item);

        // 更新FragmentAdapterData
        mFragmentAdapter.setData(pagerItems);
        // A limit equal to the item count keeps every tab page alive, so switching tabs does not
        // rebuild pages.
        viewPager.setOffscreenPageLimit(pagerItems.size());

    }

    /**
     * Called from onResponse after a successful parse; a null merchant leaves the header unfilled
     * and the click listeners unset.
     */
    private void setupHeader(Merchant merchant) {
        if (merchant == null) return;

        ResUtil.loadMerchantImageWithCenterInside(mMerchantIcon, Uri.parse(merchant.logo));
        storeNameTv.setText(merchant.store_name);
        ResUtil.loadMerchantInfoBackgroundWithCenterInside(merchantInfoBgIv, Uri.parse(merchant.cover_image));

        // Logged in, the tap toggles: unsubscribe if subscribed, otherwise subscribe; the button
        // itself updates only when the view model posts the new subscribed value.
        subscribeStoreBtn.setOnClickListener((v) -> {
            if (mIsLogin) {
                if (mIsStoreSubscribed) {
                    AnalyticsControl.doMerchantStoreUnsubscribe();
                    mViewModel.doGetMerchantStoreUnsubscribe(mMerchantId);
                } else {
                    AnalyticsControl.doMerchantStoreSubscribe();
                    mViewModel.doSubscribeThisStore(mMerchantId);
                }
            } else {
                mDoSubscribeStoreAfterLogin = true;
                IntentUtil.launchLoginActivity(mContext);
            }
        });

        mMerchantInfoLayout.setOnClickListener(v -> {
            // Opens merchant info only when an id was passed in the intent.
            if (!FormCheckUtil.checkEmptyNull(mMerchantId)) {
                IntentUtil.launchMerchantInfoActivity(mContext, mMerchantId, 7, 10, "");
                AnalyticsControl.onMerchantInfoClicked();
            }
        });

        if (!FormCheckUtil.checkEmptyNull(merchant.joined_at_str)) {
            merchantJoinedAtTv.setText(getString(R.string.label_joined, merchant.joined_at_str));
            merchantJoinedAtTv.setVisibility(View.VISIBLE);
        } else
            merchantJoinedAtTv.setVisibility(View.GONE);

        productCount.setText(String.valueOf(merchant.products_count));

        // A missing rating, shipping days or reply rate is shown as "-" instead of an empty field.
        if (FormCheckUtil.checkEmptyNull(merchant.rating))
            reviewCount.setText("-");
        else
            reviewCount.setText(String.valueOf(merchant.rating));

        productCountLayout.setOnClickListener((v) -> {
            // Moves the tab indicator and the pager together to index 1, the second pager item.
            mTabLayout.setScrollPosition(1, 0, true);
            viewPager.setCurrentItem(1);
        });

        reviewLayout.setOnClickListener((v) -> {
            IntentUtil.launchMerchantReviewActivity(mContext, mMerchantId, 7, 10);
            AnalyticsControl.onMerchantPageGoToReviewPageClicked();
        });

        if (FormCheckUtil.checkEmptyNull(merchant.shipping_days))
            shippingDay.setText("-");
        else
            shippingDay.setText(String.valueOf(merchant.shipping_days));

        if (FormCheckUtil.checkEmptyNull(merchant.ticket_reply_rate))
            replyRate.setText("-");
        else {
            // The rate arrives as a fraction string; "0.956" becomes 95.6, is rounded to 96, and
            // is shown as "96%".
            int replyRateTmp = Math.round(Float.valueOf(merchant.ticket_reply_rate) * 100);
            replyRate.setText(replyRateTmp + "%");
        }
    }

    private void setupViewModels() {
        mViewModel.getIsLogin(getSharedPreferences(PineCone.TAG, Context.MODE_PRIVATE)).observe(this, (isLogin) -> {
            XLog.Companion.e("SubscribeMonitor", "getIsLogin, onChanged: isLogin=" + isLogin + " ,mDoSubscribeStoreAfterLogin=" + mDoSubscribeStoreAfterLogin);

            // Acts only on an actual change, so a re-delivered value does not repeat the
            // subscription check or the pending follow.
            if (mIsLogin != isLogin) {
                mIsLogin = isLogin;
                if (mIsLogin) {
                    mViewModel.doGetIsMerchantStoreSubscribed(mMerchantId);
                    if (mDoSubscribeStoreAfterLogin) {
                        mViewModel.doSubscribeThisStore(mMerchantId);
                        mDoSubscribeStoreAfterLogin = false;
                    }
                }
            }
        });

        // This is the single place that sets mIsStoreSubscribed, the follow button's selected
        // state and its label.
        mViewModel.getIsStoreSubscribedLiveData().observe(this, (isSubscribed) -> {
            XLog.Companion.e("SubscribeMonitor", "getIsStoreSubscribedLiveData, onChanged: isSubscribed=" + isSubscribed);
            mIsStoreSubscribed = isSubscribed;

            subscribeStoreBtn.setSelected(isSubscribed);
            if (mIsStoreSubscribed) {
                subscribeBtnTextTv.setText(R.string.label_already_followed);
            } else {
                subscribeBtnTextTv.setText(R.string.label_follow);
            }
        });
    }

    /**
     * 更新標籤分頁
     */
    private void updateTabViewPager() {

        // Creates the tabs from the adapter's page titles and keeps the tabs and pager in sync
        // both ways.
        mTabLayout.setupWithViewPager(viewPager);
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    /**
     * Replaces the fragment when one with this tag already exists, otherwise adds it; either way
     * the step can be undone with back, and the commit is skipped once the activity is destroyed.
     */
    protected void setFragment(Fragment fragment, String tag) {
        if (mFragmentManager == null)
            return;
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();

        if (mFragmentManager.findFragmentByTag(tag) != null)
            mFragmentTransaction.replace(R.id.fragment_content, fragment, tag);
        else
            mFragmentTransaction.add(R.id.fragment_content, fragment, tag);

        mFragmentTransaction.addToBackStack(null);
        if (!isDestroy())
            mFragmentTransaction.commitAllowingStateLoss();
    }

    private void doGetMerchantInfo() {
        if (mLoading != null)
            mLoading.setVisibility(View.VISIBLE);
        XLog.Companion.d("MerchantActivity666", "doGetMerchantInfo: mMerchantId=" + mMerchantId);
        // This activity is the success listener; no error listener is given.
        APIRequest.doGetMerchantInfo(mAppContext, mMerchantId, this, null);
    }

    @Override
    public void onResponse(JSONObject response) {
        XLog.Companion.d("MerchantActivity666", "onResponse: response=");
        // On failure the server's msg text is shown and the screen is left through onBackPressed,
        // which may relaunch the product list based on mTrackingList.
        if (!JsonParserUtil.isSuccess(response)) {
            ToastUtil.showWarningToast(this, response.optString("msg"));
            onBackPressed();
        } else {
            // Skips parsing and view updates if the activity was destroyed while the request was
            // in flight.
            if (!isDestroy()) {
                Merchant merchant = JsonParserUtil.parseMerchant(response);
                mMerchantName = merchant.store_name;
                updateToolbar();
                setupHeader(merchant);
            }
        }
    }

    /**
     * Builds prefix 1 + store name + prefix 2 + url, then appends "&hl=" plus the highlight; the
     * urls passed in already contain "?oid=...", so "&" continues that query. For example, a url
     * ending in "?oid=x" with highlight "abc" ends in "?oid=x&hl=abc".
     */
    private String shareStoreStringBuilder(String url, boolean keepEncoding) {
        StringBuilder description = new StringBuilder();
        description.append(getString(R.string.description_store_share_prefix_1));
        description.append(mMerchantName);
        description.append(getString(R.string.description_store_share_prefix_2));
        if (!FormCheckUtil.checkEmptyNull(url))
            description.append(url);
        if (!FormCheckUtil.checkEmptyNull(mHighlight)) {
            description.append("&hl=").append(mHighlight);
        }
        String shareUrl = description.toString();

        if (keepEncoding) {
            try {
                // Percent-encodes the whole text, not only the link; if encoding throws, the
                // unencoded text is returned.
                shareUrl = URLEncoder.encode(description.toString(), "UTF-8");
            } catch (Exception ex) {
            }
        }
        return shareUrl;
    }

    @Override
    public void onInteraction(int tracking, Object item, String pid) {
        // Only String items open a product detail page; any other item type is ignored.
        if (item instanceof String) {
            IntentUtil.launchProductDetailActivity(this, (String) item, pid, true, 7, 10);
        }
    }

    @Override
    public void onTapAdvert(Adverts advert) {
        if (advert == null)
            return;

        ActionUtil.clickAdvert(mContext, this, advert, "a_store_banner");
    }

    @Override
    public void onBackPressed() {
        // For tracking values 1 or 2, the product list is relaunched before this screen finishes.
        if (mTrackingList == 1 || mTrackingList == 2) {
            IntentUtil.launchProductListActivity(MerchantActivity.this);
        }

        MerchantActivity.this.finish();
    }

    @Override
    public void onClickLine() {
        String thisStoreUrl = "https://www.store-site.example/store/" + mMerchantId + "?oid=o_adrline";
        // The encoded form is used here; if the launch helper returns false, a not-installed
        // dialog is shown while the activity is alive.
        String shareString = shareStoreStringBuilder(thisStoreUrl, true);
        if (!IntentUtil.launchLine(mContext, shareString)) {
            if (!isDestroy())
                DialogUtil.showAlertDialog(getSupportFragmentManager(), null, getString(R.string.warming_not_install_line), null);
        }
    }

    @Override
    public void onClickFB() {
        String shareUrl = "https://www.store-site.example/store/" + mMerchantId + "?oid=o_adrfb";
        // The Facebook call gets the plain description and the bare store url as separate
        // arguments.
        String shareDesc = shareStoreStringBuilder(shareUrl, false);
        DialogUtil.shareFB(this, shareDesc, shareUrl, mCallbackManager, this);
    }

    @Override
    public void onClickMessenger() {
        // Messenger receives only the url, so the highlight is appended here directly rather than
        // through shareStoreStringBuilder.
        String highlight = "";
        if (!FormCheckUtil.checkEmptyNull(mHighlight)) {
            highlight = "&hl=" + mHighlight;
        }
        String shareUrl = "https://www.store-site.example/store/" + mMerchantId + "?oid=o_adrmsg" + highlight;
        DialogUtil.shareFBMessage(mContext, this, shareUrl, mCallbackManager, this);
    }

    @Override
    public void onClickWhatsapp() {
        String thisStoreUrl = "https://www.store-site.example/store/" + mMerchantId + "?oid=o_adrwapp";
        String shareString = shareStoreStringBuilder(thisStoreUrl, false);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareString);
        shareIntent.setPackage("com.whatsapp");
        shareIntent.setType("text/plain");
        // Checking that some activity resolves before startActivity avoids
        // ActivityNotFoundException when the target package is missing; otherwise a warning toast
        // is shown.
        if (getPackageManager().resolveActivity(shareIntent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            startActivity(shareIntent);
        } else {
            if (!isDestroy())
                ToastUtil.showWarningToast(mAppContext, R.string.warming_not_install_app_sharing);
        }
    }

    @Override
    public void onClickCopyLink() {
        String thisStoreUrl = "https://www.store-site.example/store/" + mMerchantId + "?oid=o_adrcopy";
        String shareString = shareStoreStringBuilder(thisStoreUrl, false);
        ClipboardManager clipboard = (ClipboardManager)
                mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copy Text", shareString);
        // Copies the full share text, prefix included, not just the url.
        clipboard.setPrimaryClip(clip);
        if (!isDestroy())
            ToastUtil.showToast(mAppContext, getString(R.string.description_copy_link_success));
    }

    @Override
    public void onClickSMS() {
        String thisStoreUrl = "https://www.store-site.example/store/" + mMerchantId + "?oid=o_adrsms";
        String shareString = shareStoreStringBuilder(thisStoreUrl, false);
        Intent smsIntent = new Intent(Intent.ACTION_VIEW);
        // The "sms:" uri names no recipient; the text goes in the sms_body extra, and a missing
        // SMS app is caught and only logged.
        smsIntent.setData(Uri.parse("sms:"));
        smsIntent.putExtra("sms_body", shareString);
        try {
            startActivity(smsIntent);
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onClickMore() {
        String thisStoreUrl = "https://www.store-site.example/store/" + mMerchantId + "?oid=o_adrshr";
        String shareString = shareStoreStringBuilder(thisStoreUrl, false);
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareString);
        sendIntent.setType("text/plain");
        // Always routes through the system chooser so the user picks the target app.
        MerchantActivity.this.startActivity(Intent.createChooser(sendIntent, MerchantActivity.this.getResources().getText(R.string.label_share_product)));
    }


    @Override
    public void onSuccess(com.facebook.share.Sharer.Result result) {
        // Each share-result toast is shown only while the activity is alive.
        if (!isDestroy())
            ToastUtil.showSuccessToast(mAppContext, R.string.label_share_success);
    }

    @Override
    public void onCancel() {
        if (!isDestroy())
            ToastUtil.showWarningToast(mAppContext, R.string.label_share_fail);
    }

    @Override
    public void onError(FacebookException e) {
        if (!isDestroy())
            ToastUtil.showWarningToast(mAppContext, R.string.label_share_fail);
    }

    /**
     * 接口MerchantProductsFragmentInteractionListener, methods begin
     **/
    @Override
    public void onMoveToTopFabClicked() {
        if (appBar != null) {
            // Expanding the app bar brings the header back together with the list scrolled to the
            // top.
            appBar.setExpanded(true);
        }
    }

    @Override
    public void onSortTabLayoutSelected() {
        if (appBar != null) {
            // Collapsing the app bar on a sort tab selection gives the product list the full
            // height.
            appBar.setExpanded(false);
        }
    }
}
