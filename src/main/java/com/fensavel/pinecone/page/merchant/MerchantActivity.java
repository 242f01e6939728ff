/*
 * Shows one merchant's storefront: it reads the merchant id, highlight and referral extras from
 * the launching intent, asks APIRequest for the merchant info with this activity as the Volley
 * listener, and fills the header once onResponse parses a Merchant. A three-page ViewPager backed
 * by KTMerchantPagerAdapter holds the store content, and scrolling the collapsing app bar fades
 * the about section. Follow state runs through KTMerchantActivityViewModel: the login LiveData
 * starts a subscription check and any follow that was deferred while logged out, and the
 * subscribed LiveData drives the follow button. The share dialog calls back into the onClick*
 * methods, each of which builds a store link tagged with its own oid, and Facebook share results
 * come back through the CallbackManager that onActivityResult feeds.
 */
package com.fensavel.pinecone.page.merchant;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.android.volley.Response;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dradadex.projectx.search.XAutoCompleteActivity;
import com.dradadex.projectx.utils.DeeplinkHandler;
import com.dradadex.projectx.utils.ExtensionKt;
import com.dradadex.projectx.utils.XLog;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.model.KTSPLiveData;
import com.fensavel.pinecone.model.Merchant;
import com.fensavel.pinecone.page.general.BaseActivity;
import com.fensavel.pinecone.page.general.PineCone;
import com.fensavel.pinecone.page.general.ShareDialogFragment;
import com.fensavel.pinecone.util.DialogUtil;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.KTActivityNavigator;
import com.fensavel.pinecone.util.KtIntentUtil;
import com.fensavel.pinecone.util.PconePersistentDbRepository;
import com.fensavel.pinecone.util.ResUtil;
import com.fensavel.pinecone.util.ScreenUtil;
import com.fensavel.pinecone.util.ToastUtil;
import com.fensavel.pinecone.view.ViewPagerFixed;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Acts as the Volley response listener for the merchant request, the interaction listener for both
 * store fragments, the share dialog listener, and the Facebook share callback, so all of these
 * results arrive in this one activity.
 */
public class MerchantActivity extends BaseActivity implements Response.Listener<JSONObject>,
        DynamicModuleMerchantFragment.DynamicModuleFragmentInteractionListener, MerchantProductsFragment.MerchantProductsFragmentInteractionListener,
        ShareDialogFragment.Listener,
        FacebookCallback<Sharer.Result> {
    /**
     * Both contexts are captured in onCreate; the application context is used for toasts and
     * requests that may outlive the activity's views.
     */
    private Context mContext;
    private Context mAppContext;
    private FragmentManager mFragmentManager;
    private View mLoading;
    /**
     * Highlight passed through to the pager adapter and appended as an hl parameter to share
     * links; it is normalised to "" when the extra is missing or empty.
     */
    private String mHighlight;

    /**
     * Built once in setupViews with the merchant id, highlight and ref, so those fields must be
     * read from the intent before setupViews runs.
     */
    private KTMerchantPagerAdapter mFragmentAdapter;
    /**
     * Chooses between the bottom-navigation layout (cart icon, bottom bar, extra pager padding)
     * and the standalone layout (home icon).
     */
    private boolean isFromBottomNaviTab;
    /**
     * Only looked up when opened from the bottom navigation; otherwise it stays null and the cart
     * observer is never registered.
     */
    private TextView cartItemCountTv;

    // Tracking info passed in by the launching intent
    private int mTrackingList = 0;
    private int mTrackingSource = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before the ViewModel and views exist because setupViews hands
        // mMerchantId, mHighlight and mRef straight to the pager adapter.
        mContext = this;
        mAppContext = getApplicationContext();

        final Intent i = getIntent();
        if (i != null) {
            mRef = i.getStringExtra("dejavu_ref");
            mMerchantId = i.getStringExtra("merchant_id");
            mMerchantName = i.getStringExtra("merchant_name");

            mHighlight = i.getStringExtra("hl");
            isFromBottomNaviTab = i.getBooleanExtra("isFromBottomNaviTab", false);

            XLog.Companion.d(TAG + "111", "onCreate, mRef=" + mRef
                    + ", mMerchantId=" + mMerchantId
                    + ", isFromBottomNaviTab=" + isFromBottomNaviTab);

            // Normalising to "" means later code can append the highlight without null checks,
            // though the share builders still test for empty before adding "&hl=".
            if (FormCheckUtil.checkEmptyNull(mHighlight)) {
                mHighlight = "";
            }

            // Both default to 0 when absent; only mTrackingList is checked afterwards, in the back
            // handler.
            mTrackingList = i.getIntExtra("tracking_list", 0);
            mTrackingSource = i.getIntExtra("tracking_source", 0);
        }

        // Created before setupViews because initActionBar calls mViewModel.getItemsCount() and
        // observes the cart count.
        mViewModel = ViewModelProviders.of(this).get(KTMerchantActivityViewModel.class);
        mCallbackManager = CallbackManager.Factory.create();
        mFragmentManager = getSupportFragmentManager();

        // The layout has to be inflated before setupViews, since that method runs findViewById for
        // every header and pager view.
        setContentView(R.layout.activity_merchant);

        // Called before setupViews, when mLoading has not been looked up yet, so the loading-view
        // branch inside it is skipped on this call.
        doGetMerchantInfo();
        setupViews();
        // Runs after setupViews because the subscribed observer writes to subscribeStoreBtn and
        // subscribeBtnTextTv.
        setupViewModels();

        setTrackingTag(getString(R.string.ga_merchant));

        // Sets the baseline login state that the login observer in setupViewModels compares
        // against, so only a real change triggers a subscription check.
        mIsLogin = PineCone.Companion.getInstance(mAppContext).getUserLogin();
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseAnalyticsManager.getInstance().logEvent("store_page_view");

        if (mIsLogin) {
            // The follow state is refreshed on every resume while logged in, so a follow changed
            // on another screen shows up on return; the cart count is refreshed whether or not the
            // user is logged in.
            mViewModel.doGetIsMerchantStoreSubscribed(mMerchantId);
        }
        mViewModel.getItemsCount();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // mRef is read only in onCreate and setupViews; the adapter keeps the String it was given,
        // so clearing this field does not change what the adapter already holds.
        mRef = "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mCallbackManager != null) {
            // Forwards results to the Facebook CallbackManager so onSuccess, onCancel or onError
            // below are called when a Facebook or Messenger share returns.
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    private AppBarLayout appBar;
    private View merchant_about;
    private ViewPagerFixed viewPager;
    private EditText mSearchView;

    private AppCompatImageView merchantInfoBgIv;
    private TextView storeNameTv;
    private TextView merchantJoinedAtTv;
    private LinearLayout merchantBasicInfoLayout;
    private AppCompatImageView mMerchantIcon;

    private ConstraintLayout merchantInfoLayout;
    private LinearLayout productCountLayout;
    private TextView productCount;
    private LinearLayout reviewLayout;
    private TextView reviewCount;
    private TextView shippingDay;
    private TextView replyRate;

    private ConstraintLayout subscribeStoreBtn;
    private TextView subscribeBtnTextTv;

    /**
     * Wires every view, the pager and the back handling; it depends on mMerchantId, mHighlight,
     * mRef, isFromBottomNaviTab and mViewModel already being set.
     */
    private void setupViews() {
        setToolbar();
        updateToolbar();

        mLoading = findViewById(R.id.loading);
        mSearchView = findViewById(R.id.searchView);
        // Turning off focus stops the keyboard from opening, so a tap only fires the click
        // listener, which opens the search screen scoped to this store.
        mSearchView.setFocusable(false);
        mSearchView.setFocusableInTouchMode(false);
        mSearchView.setOnClickListener(v -> {
            Bundle b = new Bundle();
            b.putString("store_id", mMerchantId);
            b.putBoolean("is_from_merchant_search", true);
            KtIntentUtil.INSTANCE.launchActivity(mContext, XAutoCompleteActivity.class, null, b,
                    null, null, null, R.anim.fade_in, R.anim.fade_out);

            AnalyticsControl.onMerchantPageHeaderSearchViewClicked();
            FirebaseAnalyticsManager.getInstance().onMerchantPageHeaderSearchViewClicked();
        });

        merchantInfoBgIv = findViewById(R.id.merchantInfoBackgroundIv);
        storeNameTv = findViewById(R.id.merchantName);
        merchantJoinedAtTv = findViewById(R.id.merchantJoinedAt);
        merchantBasicInfoLayout = findViewById(R.id.merchantBasicInfoLayout);
        mMerchantIcon = findViewById(R.id.merchantImg);

        merchantInfoLayout = findViewById(R.id.merchantInfoConstraintLayout);
        productCountLayout = findViewById(R.id.productCountLayout);
        productCount = findViewById(R.id.productCount);
        reviewLayout = findViewById(R.id.reviewLayout);
        reviewCount = findViewById(R.id.reviewCount);
        shippingDay = findViewById(R.id.shippingDay);
        replyRate = findViewById(R.id.feedbackRate);

        subscribeStoreBtn = findViewById(R.id.merchantFollowBtn);
        subscribeBtnTextTv = findViewById(R.id.merchantFollowBtnTextTv);

        mTabLayout = (TabLayout) findViewById(R.id.tabLayout);
        appBar = findViewById(R.id.appbarLayout);
        merchant_about = findViewById(R.id.merchant_about);
        viewPager = findViewById(R.id.viewpager2);
        // In bottom-navigation mode the bottom bar is shown and the pager gets 56 dp of bottom
        // padding, converted to pixels; otherwise the padding is cleared.
        if (isFromBottomNaviTab) {
            PineCone.Companion.getInstance(this).setBottomTabSelectedIndexValue(2);
            setBottomBar();
            viewPager.setPadding(0, 0, 0, (int) ScreenUtil.convertDpToPixel(56, this));
        } else {
            viewPager.setPadding(0, 0, 0, 0);
        }

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab text can be null, so an empty string is sent to analytics in that case.
                AnalyticsControl.onMerchantViewPagerTabLayoutSelected(null != tab.getText() ? tab.getText().toString() : "");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Alpha runs from 1 when the bar is fully expanded down to 0 when fully collapsed; for
        // example, offset -100 with a total scroll range of 200 gives 1 - 0.5 = 0.5.
        appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) ->
                merchant_about.setAlpha(1 - Math.abs((float) verticalOffset / appBarLayout.getTotalScrollRange()))
        );

        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page in the resumed state.
        mFragmentAdapter = new KTMerchantPagerAdapter(mMerchantId, mHighlight, mFragmentManager,
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mRef);
        viewPager.setAdapter(mFragmentAdapter);
        // The TabLayout is bound to the pager before any data is set, and setData below supplies
        // the tab titles.
        updateTabViewPager();

        ArrayList<KTMerchantPagerAdapter.MerchantPagerItem> items = new ArrayList<>();
        // Three pages whose title and key are the same string, with empty extra fields;
        // productCountLayout's click handler depends on the second entry being at index 1.
        items.add(new KTMerchantPagerAdapter.MerchantPagerItem("首頁", "首頁", "", ""));
        items.add(new KTMerchantPagerAdapter.MerchantPagerItem("商品", "商品", "", ""));
        items.add(new KTMerchantPagerAdapter.MerchantPagerItem("分類", "分類", "", ""));
        mFragmentAdapter.setData(items);
        // An offscreen limit equal to the page count keeps all three pages alive, so switching
        // tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(items.size());

        initActionBar();

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // When mTrackingList is 1 or 2, back opens the home activity in a cleared new task
                // before this one finishes, so the user lands on home rather than leaving the app.
                if (mTrackingList == 1
                        || mTrackingList == 2) {
                    KTActivityNavigator.launchXHomeActivity(mContext,
                            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }
                finish();
                ExtensionKt.overrideOpenActivityTransition(MerchantActivity.this, R.anim.fade_in, R.anim.fade_out);
            }
        });
    }

    /**
     * Fills the header from a parsed Merchant and attaches the header click handlers; a null
     * merchant leaves the header untouched.
     */
    private void setupHeader(Merchant merchant) {
        if (merchant == null) {
            return;
        }

        ResUtil.loadMerchantImageWithCenterInside(mMerchantIcon, Uri.parse(merchant.logo));
        storeNameTv.setText(merchant.store_name);
        ResUtil.loadMerchantInfoBackgroundWithCenterInside(merchantInfoBgIv, Uri.parse(merchant.cover_image));

        // A follow tap while logged out only sets mDoSubscribeStoreAfterLogin and opens login; the
        // actual follow is sent by the login observer in setupViewModels once the login state
        // turns true.
        subscribeStoreBtn.setOnClickListener(v -> {
            if (mIsLogin) {
                // mIsStoreSubscribed is kept current by the subscribed LiveData observer, so the
                // tap toggles whatever the server last reported.
                if (mIsStoreSubscribed) {
                    AnalyticsControl.doMerchantStoreUnsubscribe();
                    mViewModel.doGetMerchantStoreUnsubscribe(mMerchantId);
                } else {
                    AnalyticsControl.doMerchantStoreSubscribe();
                    mViewModel.doSubscribeThisStore(mMerchantId);
                }
            } else {
                mDoSubscribeStoreAfterLogin = true;
                KTActivityNavigator.launchLoginActivity(mContext, REQ_CODE_LOGIN);
            }
        });

        merchantBasicInfoLayout.setOnClickListener(v -> {
            if (!FormCheckUtil.checkEmptyNull(mMerchantId)) {
                KTActivityNavigator.launchMerchantInfoActivity(mContext, mMerchantId, 7, 10, "");

                AnalyticsControl.onMerchantInfoClicked();
            }
        });

        // joined_at_str is formatted into the label_joined string, and the row is hidden
        // completely when it is missing.
        if (!FormCheckUtil.checkEmptyNull(merchant.joined_at_str)) {
            merchantJoinedAtTv.setText(getString(R.string.label_joined, merchant.joined_at_str));
            merchantJoinedAtTv.setVisibility(View.VISIBLE);
        } else {
            merchantJoinedAtTv.setVisibility(View.GONE);
        }

        productCount.setText(String.valueOf(merchant.products_count));

        // rating, shipping_days and ticket_reply_rate each show "-" when null or empty.
        if (FormCheckUtil.checkEmptyNull(merchant.rating)) {
            reviewCount.setText("-");
        } else {
            reviewCount.setText(String.valueOf(merchant.rating));
        }
        productCountLayout.setOnClickListener(v -> {
            // Index 1 is the second pager item, the product tab; the tab indicator is moved and
            // the pager is switched together.
            mTabLayout.setScrollPosition(1, 0f, true);
            viewPager.setCurrentItem(1);
        });
        reviewLayout.setOnClickListener(v -> {
            KTActivityNavigator.launchMerchantReviewActivity(mContext, null, mMerchantId,
                    7, 10);

            AnalyticsControl.onMerchantPageGoToReviewPageClicked();
        });

        if (FormCheckUtil.checkEmptyNull(merchant.shipping_days)) {
            shippingDay.setText("-");
        } else {
            shippingDay.setText(String.valueOf(merchant.shipping_days));
        }
        if (FormCheckUtil.checkEmptyNull(merchant.ticket_reply_rate)) {
            replyRate.setText("-");
        } else {
            // The rate is treated as a fraction; for example "0.956" gives 95.6, which rounds to
            // 96 and is shown as "96%".
            int reply = Math.round(Float.parseFloat(merchant.ticket_reply_rate) * 100);
            replyRate.setText(reply + "%");
        }

        if (merchant.isShowSubscribeButton) {
            subscribeStoreBtn.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            subscribeStoreBtn.setVisibility(View.INVISIBLE);
        }

        // The stats block is shown only when all four values are present; an empty string still
        // passes this null check even though it was shown as "-" above.
        if (merchant.products_count >= 0 && merchant.rating != null
                && merchant.ticket_reply_rate != null && merchant.shipping_days != null) {
            merchantInfoLayout.setVisibility(View.VISIBLE);
        } else {
            merchantInfoLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sets up the header action icons: cart with a live badge in bottom-navigation mode, a home
     * shortcut otherwise, and share in both.
     */
    private void initActionBar() {
        ImageView iconHomeIv = findViewById(R.id.iconHomeIv);
        ConstraintLayout iconCartLayout = findViewById(R.id.iconCartLayout);
        ImageView iconShareIv = findViewById(R.id.iconShareIv);

        if (isFromBottomNaviTab) {
            iconHomeIv.setVisibility(View.GONE);
            iconCartLayout.setVisibility(View.VISIBLE);
            cartItemCountTv = findViewById(R.id.cartItemAmountTxt);

            mViewModel.getItemsCount();
            // The badge is shown only when the valid item count is above 0; for example, 3
            // displays "3" and 0 hides the badge.
            mViewModel.getCartItemsCount().observe(this, shopCartItemsCountInfo -> {
                if (null != shopCartItemsCountInfo && null != cartItemCountTv) {
                    if (shopCartItemsCountInfo.getValidItemsCount() > 0) {
                        cartItemCountTv.setVisibility(View.VISIBLE);
                        cartItemCountTv.setText(String.valueOf(shopCartItemsCountInfo.getValidItemsCount()));
                    } else {
                        cartItemCountTv.setVisibility(View.GONE);
                    }
                }
            });
            iconCartLayout.setOnClickListener(v -> DeeplinkHandler.Companion.openCartPage(this,
                    null, 600, ""));
        } else {
            iconHomeIv.setVisibility(View.VISIBLE);
            iconCartLayout.setVisibility(View.GONE);

            iconHomeIv.setOnClickListener(v -> {
                trackingEvent(getString(R.string.ga_merchant),
                        getString(R.string.ga_click),
                        getString(R.string.ga_click_home));
                // Home starts in a cleared new task and closeAllActivities is then called, so the
                // back stack is dropped rather than kept behind home.
                KTActivityNavigator.launchXHomeActivity(this, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                ExtensionKt.overrideOpenActivityTransition(this, R.anim.fade_in, R.anim.fade_out);
                AnalyticsControl.onMerchantPageHeaderHomeClicked();
                closeAllActivities();
            });
        }

        iconShareIv.setOnClickListener(v -> {
            // Opens the shared share dialog, whose choices come back through the onClick* listener
            // methods of this activity.
            DialogUtil.showCustomShareDialog(getSupportFragmentManager(),
                    getString(R.string.label_share_store),
                    getString(R.string.description_product_share_subtitle),
                    "",
                    "");
            AnalyticsControl.onMerchantPageHeaderShareClicked();
        });
    }

    /**
     * Volley callback for doGetMerchantInfo; a response that is not successful shows the server's
     * msg and goes back instead of showing an empty store.
     */
    @Override
    public void onResponse(JSONObject response) {
        XLog.Companion.d(TAG + "666", "onResponse: response=");
        if (!JsonParserUtil.isSuccess(response)) {
            ToastUtil.showWarningToast(this, response.optString("msg"));
            getOnBackPressedDispatcher().onBackPressed();
            return;
        }

        // The response may arrive after the activity is destroyed, so parsing and view updates are
        // skipped in that case.
        if (!isDestroy()) {
            Merchant merchant = JsonParserUtil.parseMerchant(response);

            // The name from the response replaces the one from the intent, so the toolbar and
            // later share texts use the server value.
            mMerchantName = merchant.store_name;
            updateToolbar();
            setupHeader(merchant);
        }
    }

    private void updateTabViewPager() {
        // setupWithViewPager builds the tabs from the adapter's page titles; scrollable mode with
        // fill gravity suits titles of differing widths.
        mTabLayout.setupWithViewPager(viewPager);
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    /**
     * A fragment already found under the tag is replaced, otherwise the new one is added; either
     * way the change goes on the back stack.
     */
    protected void setFragment(Fragment f, String tag) {
        if (mFragmentManager == null) return;
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            ft.replace(R.id.fragment_content, f, tag);
        } else {
            ft.add(R.id.fragment_content, f, tag);
        }

        ft.addToBackStack(null);
        if (!isDestroy()) {
            // Committing allows state loss, so a transaction made after state saving is applied
            // instead of throwing; it is skipped once the activity is destroyed.
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void onInteraction(int action, Object arg, String ref) {
        // Only a String argument is treated as an item id and opens the item page with the given
        // ref; other arguments and every action value are ignored.
        if (arg instanceof String) {
            KTActivityNavigator.launchXProjItemActivity(this, (String) arg, ref, true);
        }
    }

    /**
     * Builds share text as prefix 1 + store name + prefix 2 + link + optional "&hl=" + highlight;
     * with encode true the whole text is URL-encoded as UTF-8, and if encoding throws, the
     * unencoded text is returned.
     */
    private String shareStoreStringBuilder(String oid, final boolean encode) {
        StringBuilder sb = new StringBuilder();
        sb.append(getString(R.string.description_store_share_prefix_1))
                .append(mMerchantName)
                .append(getString(R.string.description_store_share_prefix_2));
        if (!FormCheckUtil.checkEmptyNull(oid)) {
            sb.append(oid);
        }

        if (!FormCheckUtil.checkEmptyNull(mHighlight)) {
            sb.append("&hl=")
                    .append(mHighlight);
        }

        String shareContent = sb.toString();
        if (encode) {
            try {
                shareContent = URLEncoder.encode(sb.toString(), StandardCharsets.UTF_8);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return shareContent;
    }

    @Override
    public void onClickLine() {
        // Only the LINE path encodes the text, since it is handed to launchLine; a false result
        // means the app could not be opened, and an alert is shown.
        String shareContent = shareStoreStringBuilder("https://www.shop.example/store/" + mMerchantId + "?oid=o_adrline", true);

        boolean result = KTActivityNavigator.launchLine(mContext, shareContent);
        if (!result && !isDestroy()) {
            DialogUtil.showAlertDialog(getSupportFragmentManager(), null, getString(R.string.warming_not_install_line), null);
        }
    }

    @Override
    public void onClickFB() {
        String oid = "https://www.shop.example/store/" + mMerchantId + "?oid=o_adrfb";
        String shareContent = shareStoreStringBuilder(oid, false);
        final String linkUrl = oid;

        // The link is also passed on its own as the share URL, alongside the full text.
        DialogUtil.shareFB(this, shareContent, linkUrl, mCallbackManager, this);
    }

    @Override
    public void onClickMessenger() {
        // Messenger gets only the link, so the highlight is appended here directly instead of
        // through shareStoreStringBuilder.
        String oid = "https://www.shop.example/store/" + mMerchantId + "?oid=o_adrmsg" + (FormCheckUtil.checkEmptyNull(mHighlight) ? "" : "&hl=" + mHighlight);
        DialogUtil.shareFBMessage(mContext, this, oid, mCallbackManager, this);
    }

    @Override
    public void onClickWhatsapp() {
        String oid = "https://www.shop.example/store/" + mMerchantId + "?oid=o_adrwapp";
        String shareContent = shareStoreStringBuilder(oid, false);

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareContent);
        sendIntent.setPackage("com.whatsapp");
        sendIntent.setType("text/plain");

        // Resolving first avoids starting an intent no installed app can handle; if WhatsApp is
        // absent a warning toast is shown instead.
        if (getPackageManager().resolveActivity(sendIntent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            startActivity(sendIntent);
        } else {
            if (!isDestroy()) {
                ToastUtil.showWarningToast(mAppContext, R.string.warming_not_install_app_sharing);
            }
        }
    }

    @Override
    public void onClickCopyLink() {
        String oid = "https://www.shop.example/store/" + mMerchantId + "?oid=o_adrcopy";
        String shareContent = shareStoreStringBuilder(oid, false);

        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is placed on the clipboard as plain text, and a toast confirms the copy while
        // the activity is still alive.
        ClipData clip = ClipData.newPlainText("Copy Text", shareContent);
        clipboard.setPrimaryClip(clip);

        if (!isDestroy()) {
            ToastUtil.showToast(mAppContext, getString(R.string.description_copy_link_success));
        }
    }

    @Override
    public void onClickSMS() {
        String oid = "https://www.shop.example/store/" + mMerchantId + "?oid=o_adrsms";
        String shareContent = shareStoreStringBuilder(oid, false);

        Intent smsIntent = new Intent(Intent.ACTION_VIEW);
        // The sms: URI with an sms_body extra opens a compose screen with the text filled in; if
        // nothing can handle it the exception is only printed.
        smsIntent.setData(Uri.parse("sms:"));
        smsIntent.putExtra("sms_body", shareContent);

        try {
            startActivity(smsIntent);
        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
        }
    }

    @Override
    public void onClickMore() {
        String oid = "https://www.shop.example/store/" + mMerchantId + "?oid=o_adrshr";
        String shareContent = shareStoreStringBuilder(oid, false);

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareContent);
        sendIntent.setType("text/plain");

        // The system chooser lists every app that accepts plain text, so no install check is
        // needed here.
        Intent shareIntent = Intent.createChooser(sendIntent, getResources().getText(R.string.label_share_product));
        startActivity(shareIntent);
    }

    //FB share
    @Override
    public void onSuccess(Sharer.Result result) {
        // Each Facebook result toast is skipped once the activity is destroyed; cancel and error
        // both show the same failure message.
        if (!isDestroy()) {
            ToastUtil.showSuccessToast(mAppContext, R.string.label_share_success);
        }
    }

    @Override
    public void onCancel() {
        if (!isDestroy()) {
            ToastUtil.showWarningToast(mAppContext, R.string.label_share_fail);
        }
    }

    @Override
    public void onError(FacebookException error) {
        if (!isDestroy()) {
            ToastUtil.showWarningToast(mAppContext, R.string.label_share_fail);
        }
    }

    @Override
    public void onMoveToTopFabClicked() {
        // The null checks cover fragment callbacks that arrive before setupViews has assigned
        // appBar.
        if (appBar != null) {
            // Expanding the bar when a fragment scrolls to top shows the full header again.
            appBar.setExpanded(true);
        }
    }

    @Override
    public void onSortTabLayoutSelected() {
        if (appBar != null) {
            // Collapsing the bar when a sort tab is chosen gives the product list the whole
            // screen.
            appBar.setExpanded(false);
        }
    }

    private CallbackManager mCallbackManager;
    private String mRef;
    private String mMerchantId;
    private String mMerchantName;

    private KTMerchantActivityViewModel mViewModel;
    private boolean mIsLogin;
    /**
     * Set when a follow is tapped while logged out, and cleared by the login observer once it has
     * sent the deferred follow.
     */
    private boolean mDoSubscribeStoreAfterLogin;
    /**
     * Mirrors the latest value of the subscribed LiveData; the follow click handler reads it to
     * choose between follow and unfollow.
     */
    private boolean mIsStoreSubscribed;

    private void setupViewModels() {
        // The login state comes from the persistent shared-preferences repository and may be null,
        // in which case no login observer is registered.
        KTSPLiveData kTSPLiveData = mViewModel.getIsLogin(PconePersistentDbRepository.INSTANCE.getSharedPref(this, null));
        if (null != kTSPLiveData) {
            kTSPLiveData.observe(this, (Observer<Boolean>) isLogin -> {
                XLog.Companion.e("SubscribeMonitor", "getIsLogin, onChanged: isLogin=" + isLogin
                        + " ,mDoSubscribeStoreAfterLogin=" + mDoSubscribeStoreAfterLogin);
                // Only a real change counts, compared with the value set in onCreate; a logout
                // just updates mIsLogin without further calls.
                if (mIsLogin != isLogin) {  // login status changed
                    mIsLogin = isLogin;
                    if (mIsLogin) {  // means previous is not login and now changed to login
                        mViewModel.doGetIsMerchantStoreSubscribed(mMerchantId);

                        if (mDoSubscribeStoreAfterLogin) {
                            // The deferred follow runs only after a change to logged in, and the
                            // flag is cleared so that a later login does not repeat it.
                            mViewModel.doSubscribeThisStore(mMerchantId);
                            mDoSubscribeStoreAfterLogin = false;
                        }
                    }
                }
            });
        }

        mViewModel.getIsStoreSubscribedLiveData().observe(this, (Boolean isSubscribed) -> {
            XLog.Companion.e("SubscribeMonitor", "getIsStoreSubscribedLiveData, onChanged: isSubscribed=" + isSubscribed);
            mIsStoreSubscribed = isSubscribed;
            // Selected state and label both follow the server value, so the button looks the same
            // whether the change came from a tap or from a refresh in onResume.
            subscribeStoreBtn.setSelected(isSubscribed);

            if (mIsStoreSubscribed) {
                subscribeBtnTextTv.setText(R.string.label_already_followed);
            } else {
                subscribeBtnTextTv.setText(R.string.label_follow);
            }
        });
    }

    /**
     * Starts the merchant request; the result arrives in onResponse because this activity is
     * passed as the listener.
     */
    private void doGetMerchantInfo() {
        if (mLoading != null) {
            mLoading.setVisibility(View.VISIBLE);
        }
        XLog.Companion.d(TAG + "666", "doGetMerchantInfo: mMerchantId=" + mMerchantId);
        APIRequest.doGetMerchantInfo(mAppContext, mMerchantId, this, null);
    }

    /**
     * Request code passed when launching login from the follow button; the result is picked up by
     * the login observer rather than by onActivityResult.
     */
    private static final int REQ_CODE_LOGIN = 1003;
    private static final String TAG = "MerchantActivity";
}
