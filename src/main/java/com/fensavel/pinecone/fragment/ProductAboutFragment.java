/*
 * Shows one product's detail page from a product JSON passed in the fragment arguments and sends
 * the user's actions to the host activity. onViewCreated opens a Realm, parses the product and
 * calls setupView, which builds every section in a fixed order: photo pager, price, coupons, buy
 * button, sale countdown, favorite toggle, reviews, merchant, details, shipping, history and
 * recommendations. Several network requests fill adverts, recommendations, related categories and
 * merchant products later through their callbacks. The favorite state is kept in step across four
 * places: the checkbox, local Favorite rows, the History check flag and the server collection. The
 * Realm lives from onViewCreated to onDestroyView, so every Realm access checks isRealmValid
 * first. Pull-to-refresh is allowed only while none of the four scroll flags is set.
 */
package com.fensavel.pinecone.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.aspsine.irecyclerview.IRecyclerView;
import com.bumptech.glide.Glide;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dradadex.projectx.tracking.CriteoS2SRequest;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.adapter.EveryoneWatchProductListAdapter;
import com.fensavel.pinecone.adapter.HistoryLocalListAdapter;
import com.fensavel.pinecone.adapter.ItemOffsetDecoration;
import com.fensavel.pinecone.adapter.KTAdvertPromoteAdapter;
import com.fensavel.pinecone.adapter.KTPackagesListAdapter;
import com.fensavel.pinecone.adapter.PAMProductListAdapter;
import com.fensavel.pinecone.adapter.ProductCouponAdapter;
import com.fensavel.pinecone.adapter.ProductListAdapter;
import com.fensavel.pinecone.adapter.ProductReviewAdapter;
import com.fensavel.pinecone.adapter.RelatedCategoryAdapter;
import com.fensavel.pinecone.adapter.SearchHashTagAdapter;
import com.fensavel.pinecone.adapter.VolumeGroupAdapter;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.analytics.FacebookEventLogger;
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager;
import com.fensavel.pinecone.app.PineCone;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.connection.DejavuAPIRequest;
import com.fensavel.pinecone.connection.RTBRequest;
import com.fensavel.pinecone.connection.YahooS2SRequest;
import com.fensavel.pinecone.listener.BannerAdjustFinishListener;
import com.fensavel.pinecone.listener.KTCollectClickListener;
import com.fensavel.pinecone.listener.KTProductClickListener;
import com.fensavel.pinecone.listener.LoginEvent;
import com.fensavel.pinecone.listener.LogoutEvent;
import com.fensavel.pinecone.listener.OnFlexboxSubscribeListener;
import com.fensavel.pinecone.listener.OnPhotoClickListener;
import com.fensavel.pinecone.listener.ScrollStateChangeListener;
import com.fensavel.pinecone.model.Adverts;
import com.fensavel.pinecone.model.AdvertsPromote;
import com.fensavel.pinecone.model.Constant;
import com.fensavel.pinecone.model.ShopCartCost;
import com.fensavel.pinecone.model.FAQ;
import com.fensavel.pinecone.model.Favorite;
import com.fensavel.pinecone.model.History;
import com.fensavel.pinecone.model.KTHistoryDao;
import com.fensavel.pinecone.model.Packages;
import com.fensavel.pinecone.model.Product;
import com.fensavel.pinecone.model.KTProductCoupon;
import com.fensavel.pinecone.model.ProductList;
import com.fensavel.pinecone.model.RelatedCategory;
import com.fensavel.pinecone.model.ReviewLikes;
import com.fensavel.pinecone.model.SubImages;
import com.fensavel.pinecone.model.Tags;
import com.fensavel.pinecone.model.Topics;
import com.fensavel.pinecone.model.Volumes;
import com.fensavel.pinecone.util.ADHDCheckUtil;
import com.fensavel.pinecone.util.BuildUtil;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.IntentUtil;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.ResUtil;
import com.fensavel.pinecone.util.TimeUtil;
import com.fensavel.pinecone.util.ToastUtil;
import com.fensavel.pinecone.util.TopicFAQCheckUtil;
import com.fensavel.pinecone.view.ExpandableLayout;
import com.fensavel.pinecone.view.GlideBannerLayout;
import com.fensavel.pinecone.view.TagFlowLayout;
import com.fensavel.pinecone.view.VerticalImageSpan;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.exceptions.RealmMigrationNeededException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements many small listener interfaces so that adapters, views and request callbacks can all
 * call back into this one object. The Response.Listener<JSONObject> implementation receives only
 * the recommended product list. The ErrorListener implementation serves as the empty error handler
 * for the related-category request.
 */
public class ProductAboutFragment extends BaseFragment implements Response.Listener<JSONObject>,
        Response.ErrorListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener, KTProductClickListener,
        KTCollectClickListener, OnPhotoClickListener, RelatedCategoryAdapter.OnItemClickListener,
        ProductReviewAdapter.OnAdapterInteractionListener, HistoryLocalListAdapter.OnAdapterInteractionListener,
        SwipeRefreshLayout.OnRefreshListener, BannerAdjustFinishListener,
        PAMProductListAdapter.OnAdapterInteractionListener, ProductCouponAdapter.OnAdapterInteractionListener,
        EveryoneWatchProductListAdapter.OnAdapterInteractionListener, KTAdvertPromoteAdapter.Interaction,
        TabLayout.OnTabSelectedListener, NestedScrollView.OnScrollChangeListener{
    public final String TAG = "ProductAboutFragment";

    // Views
    private View mCollectLayout;
    /**
     * Favorite toggle. Its checked state is set by updateCheckState through a posted setChecked,
     * and onPause copies it into the History row.
     */
    private AppCompatCheckBox mCollectCheck;
    private TextView mPriceView;
    private TextView mOriginalPriceView;
    private TextView mBestDiscount;
    private TextView mBestPrice;
    private View mBestPriceLayout;
    private Chip mDiscount;
    /**
     * Shows the favorite count as text, or empty text for zero. updateCollectCount parses this
     * text back, so the view itself holds the running count after the first render.
     */
    private TextView mCollectCount;
    private TextView mFaqCount;
    private TextView mStoreName;
    private TextView mMerchantRating;
    private TextView mProductName;
    private AppCompatImageView mAppOnlyView;
    private RecyclerView mCouponRecyclerView;
    /**
     * Vertical list of full-size photos in the detail section, filled from the same mPhotoUrl list
     * as the top pager.
     */
    private RecyclerView photoRecyclerView;
    private PhotoAdapter photoAdapter;
    private RecyclerView mReviewRecyclerView;
    private RecyclerView mCategoryRecyclerView;
    private View mRecommendLayout;
    private GlideBannerLayout mBannerTopLayout;
    private GlideBannerLayout mBannerMiddleLayout;
    private Group advertMiddleLayoutGroup;
    private AppCompatImageView mFakeBannerTop;
    private AppCompatImageView mFakeBannerMiddle;
    private View mShipPaddingView;
    private View mCannotUseCoupon;
    private View mCreditCardOnly;
    private View mCannotUseCouponCreditCardOnly;
    private View mKDCouponCreditCard;
    private View mKDCouponOnly;
    private View mLeftArrow;
    private View mRightArrow;
    private MaterialButton mBuyButton;
    private MaterialButton addToCartBtn;
    private TextView mExpandText;
    private GridLayoutManager mRecommendedGridLayoutManager;
    /**
     * Horizontal, snapping photo pager at the top of the page. Its position drives
     * mPhotoCountIndicator and the two arrow buttons.
     */
    private RecyclerView mRecyclerViewPager;
    private View mNoReviewText;
    private RelatedCategoryAdapter mRelatedCatAdapter;
    private RecyclerView mRecyclerViewHistory;
    private GridLayoutManager mHistoryGridLayoutManager;
    private View mMoreHistory;
    private ProgressBar mLimitProgressBar;
    private AppBarLayout mAppBarLayout;
    private NestedScrollView mScrollView;
    private View mMoveTop;
    private SwipeRefreshLayout mSwipeLayout;
    private View floatingLayout;
    private View floatingClose;
    private AppCompatImageView floatingImg;
    private View mRecycleDescLayout;
    private View mSizeLayout;
    private View mMaterialLayout;
    private View mDeliveryDescLayout;
    private String mDeepLink;
    private View mShippingTimeLayout;
    private TextView mInvoiceType;
    private TextView mInvoiceDetail;
    private TextView mTableDescShippingWay;
    private TextView mShippingTimeText;
    private View mDeliveryTimeLayout;
    private TextView mTableDescSize;
    private TextView mTableDescMaterial;
    private TextView mDeliveryDesc;
    private TextView mTableDescRecycle;
    private TagFlowLayout mTagSearchGroup;
    private TagFlowLayout volumeGroup;
    private View mHistoryLayout;
    private View mHistoryContentLayout;
    private TabLayout mTabLayout;
    private ExpandableLayout mExpandableTextLayout;
    private ExpandableLayout mExpandableVolumeLayout;
    private RecyclerView mPackagesRV;
    private View mReviewLayout;
    private View mDetailLayout;
    private KTPackagesListAdapter mPackagesAdapter;
    private View mProductOption;
    private HistoryLocalListAdapter mHistoryAdapter;
    private View mTableLayoutLabel;
    private TextView mRefundDescription;
    private TextView mBreadcrumbsText;
    private View mCategoryLayout;
    private View mVideoIcon;
    private View mDailySaleLayout;
    private ConstraintLayout mLimitedInfoLayout;
    private TextView mContractQuantityTv;
    private TextView mLimitSellingStatusTv;
    private AppCompatTextView mDailySaleLabel;
    private TextView mDailySaleEndHour;
    private TextView mDailySaleEndMin;
    private TextView mDailySaleEndSec;
    private TextView mDailySaleEndDay;
    private ImageView mDailySaleBackgroundImage;
    private ImageView mDailySaleIcon;
    /**
     * At most one timer is alive at a time. startCountDown cancels the previous timer, and
     * onDestroyView cancels the current one so that ticks stop touching views after they are gone.
     */
    private SaleCountDownTimer mDailySaleTimer;
    private View mAnnounceLayout;
    private TextView mAnnounceText;
    private View merchantView;
    private RecyclerView mMerchantProductRv;
    private TextView merchantRecommendSeeAllTv;
    private PAMProductListAdapter mPAMProductListAdapter;
    private View mAdvertPromoteBottomDivider;
    private RecyclerView mAdvertPromoteRV;
    private KTAdvertPromoteAdapter mAdvertPromoteAdapter;

    // System
    private Context mContext;
    private Topics mTopic;
    /**
     * Built over mRealm in onViewCreated. Every use is guarded by isRealmValid, because the Realm
     * is closed in onDestroyView.
     */
    private KTHistoryDao mHistoryDao;
    private SocialShareListener socialShareListener;

    // Data
    private Product mProduct;
    /**
     * Backing list for the recommended grid. onResponse clears and refills it for each
     * recommended-list response.
     */
    private ArrayList<ProductList> mRecommendProductList;
    /**
     * Main large image first, then the large image of each non-null sub-image. The same list feeds
     * the top pager, the detail photo list and the photo viewer launched on a tap.
     */
    private ArrayList<String> mPhotoUrl;
    /**
     * Copied from mPhotoUrl.size() in setViewPager. The indicator text "current/count" and the
     * arrow limits use it; for example, with 4 photos the right arrow stops at index 3.
     */
    private int mPhotoCount = 0;
    /**
     * Coupon discount scaled to a whole percentage and then shortened when it ends in zero. For
     * example, "0.85" gives 85 and stays 85, while "0.9" gives 90 and then 9.
     */
    private int mDiscountValue = 0;
    private ProductCouponAdapter mProductCouponAdapter;
    private ProductListAdapter mRecommendedAdapter;
    private IRecyclerView mRecommendedRecyclerView;
    private int mCurrentPage = 1;
    private int mMaxPage = -1;
    private Realm mRealm;
    /**
     * FAQ topics read from Realm by doGetTopicList and launchRefundDescription. Both methods
     * replace its contents with the filtered valid topics.
     */
    private RealmList<Topics> topicList = new RealmList<>();
    private RealmList<History> mLocalHistoryList = new RealmList<>();
    /**
     * Live Realm query over the browsing history. The change listener registered in setSuggestView
     * re-renders the history row whenever matching rows change.
     */
    private RealmResults<History> mHistoryResult;
    /**
     * True only when no local Favorite row existed at load. It suppresses the +1 in
     * setupCollectCheck and the server delete in removeFavoriteList. Both user toggle paths and
     * triggerFavCheck reset it to false before acting.
     */
    private boolean isDefaultNotCheck = false;
    private ProductReviewAdapter mProductReviewAdapter;
    private Context mApplicationContext;
    private InteractionListener tapInteractionListener;
    /**
     * Records whether setupAdvertTop found any valid top advert to show.
     */
    private boolean isAdvertTopShow = false;
    /**
     * Set to true once any package has cvs_max above zero. setupShippingDetail then appends the
     * pick-up wording only if the product also lists cvs shipping options.
     */
    private boolean mPackageHasCVS = false;
    /**
     * Referrer string from the arguments, sent with page-view and recommendation reports. onPause
     * clears it unless the product is adult and adult display is off, so page views sent on later
     * resumes carry an empty ref.
     */
    private String mRef;
    private boolean mIsRemind = false;
    private boolean mIsAdultEnable = false;
    private boolean mIsLogin = false;
    /**
     * Review id the user tried to like while logged out, or -1 when no like is pending.
     * reloadLikeReview replays it after login.
     */
    private long mLikeReviewId = -1;
    /**
     * Set whenever a review screen is opened from this page. onResume consumes it once to refresh
     * the liked-review markers.
     */
    private boolean mReloadLikeReview = false;

    // Scroll Control
    private boolean isAppBarScroll = false;
    private boolean isBannerScroll = false;
    private boolean isRVScroll = false;
    private boolean isPhotoScroll = false;

    /**
     * Packs the product JSON text, deep link and ref into the arguments under the same keys
     * onViewCreated reads. The arguments survive fragment recreation, where constructor fields
     * would not.
     */
    public static ProductAboutFragment newInstance(String productsJSONString, String deepLink, String ref) {
        ProductAboutFragment fragment = new ProductAboutFragment();
        Bundle arguments = new Bundle();
        arguments.putString("products", productsJSONString);
        arguments.putString("deep_link", deepLink);
        arguments.putString("dejavu_ref", ref);
        fragment.setArguments(arguments);
        return fragment;
    }

    public ProductAboutFragment() {
    }

    /**
     * Opting into the options menu is what makes onPrepareOptionsMenu run, and that method hides
     * the share item for app-only products.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_about, container, false);
    }

    /**
     * The Realm is opened before KTHistoryDao is created because the DAO wraps mRealm. The product
     * is parsed before setupView, so a missing or malformed product JSON leaves mProduct null and
     * an empty page.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getActivity();
        mApplicationContext = mContext.getApplicationContext();
        openRealm();
        Bundle args = getArguments();
        // Adult-display and login state are read once here. Later login or logout events update
        // mIsLogin, but mIsAdultEnable stays as read.
        mIsAdultEnable = PineCone.getInstance(mApplicationContext).getAdultEnable();
        mIsLogin = PineCone.getInstance(mApplicationContext).getUserLogin();
        mHistoryDao = new KTHistoryDao(mRealm);
        if (args != null) {
            String productsJson = args.getString("products");
            mDeepLink = args.getString("deep_link");
            mRef = args.getString("dejavu_ref");
            if(productsJson != null) {
                try {
                    // If parsing throws JSONException, mProduct stays null and setupView,
                    // addHistory and onPause all return early.
                    mProduct = JsonParserUtil.parseProduct(new JSONObject(productsJson));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        setupView(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart lets the sticky LoginEvent and LogoutEvent handlers run each time
        // the page comes back into view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // EventBus throws when a subscriber registers twice, so onResume registers only if onStart
        // has not already done so.
        if (EventBus.getDefault() != null && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The flag is cleared before reloading, so one return from a review screen triggers
        // exactly one reload.
        if (mReloadLikeReview) {
            mReloadLikeReview = false;
            reloadLikeReview();
        }
        // Runs on every resume, so each return to this page reports another appearance and page
        // view and refreshes the history row's timestamp.
        addHistory();
        // Yahoo S2S viewed content
        try {
            YahooS2SRequest yahooS2SRequest = new YahooS2SRequest(mApplicationContext);
            // display_id is split on commas into the id list. For example, "A1,B2" becomes [A1,
            // B2]. Any failure here, including a null product, is swallowed so that onResume
            // always completes.
            ArrayList<String> productIdList = new ArrayList<>(Arrays.asList(mProduct.display_id.split(",")));
            yahooS2SRequest.viewedContent(productIdList);
        } catch (Exception e) {

        }
    }

    @Override
    public void onStop() {
        // Pairs with the registration in onStart.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mProduct == null) {
            return;
        }
        // Adult products hidden by the user's setting keep their ref. For every other product the
        // ref is sent once and then cleared.
        if (mIsAdultEnable || !mProduct.is_adult) {
            mRef = "";
        }
        if (isRealmValid()) {
            // Writes the checkbox state into the History row so the history list can show whether
            // this product is a favorite.
            boolean isCheck = mCollectCheck.isChecked();
            mHistoryDao.setHistoryCheck(mProduct.display_id, isCheck);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (mHistoryDao != null) {
            mHistoryDao = null;
        }

        // Cancelling first stops onTick and onFinish from reaching views, and
        // onShowProductUpdateDialog from firing, after the view is destroyed.
        if (mDailySaleTimer != null) {
            mDailySaleTimer.cancel();
            mDailySaleTimer = null;
        }
        if (mPhotoUrl != null) {
            mPhotoUrl.clear();
            mPhotoUrl = null;
        }
        if (mRecommendProductList != null) {
            mRecommendProductList.clear();
            mRecommendProductList = null;
        }
        // Removing the listener keeps a late swipe from calling onRefresh on a fragment without a
        // view.
        if (mSwipeLayout != null) {
            mSwipeLayout.setOnRefreshListener(null);
        }
        // Closed last and set to null by closeRealm, so isRealmValid returns false for any
        // response that arrives afterwards.
        closeRealm();
    }

    /**
     * Hides the share action for app-only products and shows it otherwise. A null mProduct counts
     * as shareable.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem shareItem = menu.findItem(R.id.action_share);
        if (shareItem != null) {
            if(mProduct != null && mProduct.is_app_only) {
                shareItem.setVisible(false);
            } else {
                shareItem.setVisible(true);
            }
        }
    }

    /**
     * Receives the photo viewer's final position and scrolls the top pager to it after layout. It
     * then redraws the indicator and arrows the same way the idle scroll listener does; for
     * example, position 2 of 5 gives "3/5" with both arrows shown. Any result that carries data is
     * handled this way, whatever its requestCode, and a missing "position" means 0.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            final int position = data.getIntExtra("position", 0);
            try {
                // Posting delays the scroll until the pager has been laid out after the activity
                // returns.
                mRecyclerViewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerViewPager.scrollToPosition(position);
                        int currentCount = position + 1;
                        mPhotoCountIndicator.setText(String.valueOf(currentCount) + "/" + mPhotoCount);
                        if (mLeftArrow != null && mRightArrow != null) {
                            if (position == 0) {
                                mLeftArrow.setVisibility(View.GONE);
                                if (mPhotoCount > 0) {
                                    mRightArrow.setVisibility(View.VISIBLE);
                                } else {
                                    mRightArrow.setVisibility(View.GONE);
                                }
                            } else if (position == mPhotoUrl.size() - 1) {
                                mRightArrow.setVisibility(View.GONE);
                                if (mPhotoCount > 0) {
                                    mLeftArrow.setVisibility(View.VISIBLE);
                                } else {
                                    mLeftArrow.setVisibility(View.GONE);
                                }
                            } else {
                                if (mPhotoCount > 0) {
                                    mLeftArrow.setVisibility(View.VISIBLE);
                                    mRightArrow.setVisibility(View.VISIBLE);
                                } else {
                                    mLeftArrow.setVisibility(View.GONE);
                                    mRightArrow.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                });
            } catch (Exception e) {

            }
        }
    }


    /**
     * Wires the whole page, and does nothing when no product was parsed. setupHeaderView must run
     * before setupToolbar, because setupDetail, which setupHeaderView calls, looks up mPackagesRV
     * and volumeGroup, and setupButtonBuy inside setupToolbar enables or disables both.
     */
    private void setupView(final View view) {
        if (mProduct == null) {
            return;
        }
        mAppBarLayout = view.findViewById(R.id.appBarLayout);
        mScrollView = view.findViewById(R.id.scrollView);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // setup refresh layout
        mSwipeLayout = view.findViewById(R.id.product_about_swipe_refresh_layout);
        // The swipe layout is found before the app-bar listener is added, because that listener
        // calls enablePullDownRefresh, which dereferences mSwipeLayout.
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(R.color.colorPrimary);
        advertMiddleLayoutGroup = view.findViewById(R.id.advertMiddleLayoutGroup);
        addToCartBtn = view.findViewById(R.id.addToCartBtn);
        addToCartBtn.setTag(R.id.addToCartBtn);
        addToCartBtn.setOnClickListener(this);
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
        // A custom behavior whose drag callback always returns true lets the user drag the app bar
        // directly, not only through nested scrolling content.
        AppBarLayout.Behavior behavior = new AppBarLayout.Behavior();
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return true;
            }
        });
        params.setBehavior(behavior);
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the app bar is fully expanded. Any negative offset means it
                // is partly or fully collapsed, and refresh is then held off.
                if (verticalOffset >= 0) {
                    isAppBarScroll = false;
                    enablePullDownRefresh(true);
                } else {
                    isAppBarScroll = true;
                    enablePullDownRefresh(false);
                }
            }
        });
        // Two-column grid for the recommended products.
        mRecommendedGridLayoutManager = new GridLayoutManager(mContext, 2);
        mRecommendedRecyclerView = view.findViewById(R.id.productRecommendedRecyclerView);
        if (mRecommendedRecyclerView != null) {
            if (mRecommendProductList == null) {
                mRecommendProductList = new ArrayList<>();
            }
            mRecommendProductList.clear();
            // Nested scrolling is turned off so the recommended grid moves with the outer page
            // instead of scrolling on its own.
            ViewCompat.setNestedScrollingEnabled(mRecommendedRecyclerView, false);
            mRecommendedRecyclerView.setFocusable(false);
            mRecommendedRecyclerView.setFocusableInTouchMode(false);
            mRecommendedRecyclerView.setLayoutManager(mRecommendedGridLayoutManager);
            mRecommendedRecyclerView.setItemAnimator(new DefaultItemAnimator());
            // The section prefix "a_product_rec_" is what onClick and onClickProduct later match
            // to choose the recommendation analytics event.
            mRecommendedAdapter = new ProductListAdapter(getActivity(), mRecommendedRecyclerView, this, this,
                    true, false,
                    true, false, "a_product_rec_");
            mRecommendedAdapter.setIsAdult(mIsAdultEnable);
            mRecommendedRecyclerView.setIAdapter(mRecommendedAdapter);
            // The header sections are built only when the recommended recycler exists, so without
            // it the details, reviews and history are never set up.
            setupHeaderView(view, inflater);
            doGetGuessYouLikeProductList();
            mRecommendedRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Only an idle grid whose first fully visible item is index 0 counts as "at
                    // top". That state hides the move-top button and allows refresh; any other
                    // state blocks refresh.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                        int firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                        if (firstPosition == 0) {
                            isRVScroll = false;
                            mMoveTop.setVisibility(View.INVISIBLE);
                            enablePullDownRefresh(true);
                        } else {
                            isRVScroll = true;
                            enablePullDownRefresh(false);
                        }
                    }
                    else {
                        isRVScroll = true;
                        enablePullDownRefresh(false);
                    }
                }
            });
        }
        setupToolbar(view);
        mScrollView.setOnScrollChangeListener(this);
        // mMoveTop is looked up after the grid listener is attached. This works because the
        // listener reads the field only when a scroll happens.
        mMoveTop = view.findViewById(R.id.moveTopBtn);
        mMoveTop.setVisibility(View.INVISIBLE);
        mMoveTop.setOnClickListener((View v) -> {
            scrollToTop();
            mMoveTop.setVisibility(View.INVISIBLE);
        });
        floatingImg = view.findViewById(R.id.floatingImg);
        floatingLayout = view.findViewById(R.id.floatingLayout);
        floatingClose = view.findViewById(R.id.floatingClose);
        // Closing the floating promo stores a time 12 hours ahead. updateFloatingLayoutVisibility
        // shows the promo again only after the current time passes that stored time.
        floatingClose.setOnClickListener((View view1) -> {
            FirebaseAnalyticsManager.getInstance().logEvent("product_promote_btn_close");
            floatingLayout.setVisibility(View.GONE);
            PineCone.getInstance(mApplicationContext).setProductFloatingCloseTime(TimeUtil.getXHoursLaterTime(12));
        });
        doGetFloatingBanner();
    }

    /**
     * Reports the product view and records it in local history. It does nothing for an adult
     * product while adult display is off.
     */
    private void addHistory() {
        if (mProduct == null) {
            return;
        }
        boolean isShowAdult = PineCone.getInstance(mApplicationContext).getAdultEnable();
        // Goes on only when the product is not adult or adult display is enabled. For example,
        // is_adult true with the setting off returns here, so there is no tracking and no history
        // row.
        if (!(!mProduct.is_adult || isShowAdult)) {
            return;
        }
        new RTBRequest(mApplicationContext).productInfoDidAppear(mProduct.display_id);
        // Both callbacks are empty, so the page-view outcome does not affect the page.
        DejavuAPIRequest.doPageView(mApplicationContext, mProduct.display_id, mRef
                , new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
        addHistoryLog();
        if (isRealmValid()) {
            // The history row is keyed to the current user id from getUserID, and the write is
            // skipped when the Realm has been closed.
            mHistoryDao.addToHistory(mProduct, getUserID(mApplicationContext));
        }
    }

    private void addHistoryLog() {
        if (mRef != null && (mRef.contains("a_index_rec_") || mRef.contains("a_message_rec_"))) {
            String logNumberString = "";
            if (mRef.contains("a_index_rec_")) {
                logNumberString = mRef.replaceAll("a_index_rec_", "");
            } else if (mRef.contains("a_message_rec_")) {
                logNumberString = mRef.replaceAll("a_message_rec_", "");
            }
            try {
                Integer.valueOf(logNumberString);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Tries the default Realm and falls back to Constant.getDefaultRealmConfig when a migration is
     * needed or any other error occurs. Auto-refresh is switched on only when an instance was
     * obtained, and live results such as mHistoryResult need it to deliver change events.
     */
    private void openRealm() {
        try {
            mRealm = Realm.getDefaultInstance();
        } catch (RealmMigrationNeededException e) {
            RealmConfiguration config = Constant.getDefaultRealmConfig();
            mRealm = Realm.getInstance(config);
        } catch (Exception e) {
            RealmConfiguration config = Constant.getDefaultRealmConfig();
            mRealm = Realm.getInstance(config);
        } finally {
            if (mRealm != null) {
                mRealm.setAutoRefresh(true);
            }
        }
    }

    /**
     * Guards every Realm access, because network callbacks and lifecycle methods can arrive after
     * closeRealm has run in onDestroyView.
     */
    private boolean isRealmValid() {
        return (mRealm != null) && (!mRealm.isClosed());
    }

    /**
     * Sets the field to null after closing so that isRealmValid reports false from then on.
     */
    private void closeRealm() {
        if(mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
            mRealm = null;
        }
    }

    /**
     * Saves a snapshot of the current product as a Favorite row with sync false. addFavoriteList
     * sets sync to true only after the server accepts the add, so an unconfirmed favorite stays
     * marked as unsynced.
     */
    private void addToDB() {
        if (!isRealmValid()) {
            return;
        }
        try {
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    Favorite product = new Favorite();

                    product.realmSet$display_id(mProduct.display_id);
                    product.realmSet$contract_id(mProduct.contract_id);
                    product.realmSet$name(mProduct.product_name);
                    product.realmSet$discount(mProduct.lowest_discount);
                    product.realmSet$image(mProduct.main_image_url_small);
                    product.realmSet$msrp(mProduct.msrp);
                    product.realmSet$lowest_price(mProduct.lowest_price);
                    product.realmSet$sync(false);
                    // is_buyable is 1 when any stock remains and 0 otherwise. The package size is
                    // not considered here.
                    if (mProduct.total_remaining > 0) {
                        product.realmSet$is_buyable(1);
                    } else {
                        product.realmSet$is_buyable(0);
                    }
                    product.realmSet$collect_count(String.valueOf(mProduct.collect_count));
                    product.realmSet$rating_avg(mProduct.rating_avg);
                    product.realmSet$rating_count(mProduct.rating_count);
                    product.realmSet$total_bought(mProduct.total_bought);
                    product.realmSet$added_at(TimeUtil.getTodayDateTimeString());
                    product.realmSet$is_adult(mProduct.is_adult);
                    product.realmSet$price_secret(mProduct.limited_sale_price_secret);
                    product.realmSet$best_discount(mProduct.best_humanize_discount);
                    product.realmSet$best_price(mProduct.best_price);
                    product.realmSet$has_best_coupon(mProduct.has_best_coupon);
                    product.realmSet$effect_box_link(mProduct.effect_box_link);
                    // Inserts the row or updates an existing one that has the same primary key, so
                    // toggling on twice leaves a single row.
                    realm.copyToRealmOrUpdate(product);
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Deletes every Favorite row with this display_id inside a manual transaction. Any exception
     * is swallowed.
     */
    private void removeFromDB() {
        if (!isRealmValid()) {
            return;
        }
        try {
            RealmResults<Favorite> result = mRealm.where(Favorite.class).equalTo("display_id", mProduct.display_id).findAll();
            mRealm.beginTransaction();
            result.deleteAllFromRealm();
            mRealm.commitTransaction();
        } catch (Exception e) {

        }
    }

    /**
     * Adds the product to the server-side collection as a single-item form, using the products[0]
     * keys. Guests and a missing product are skipped. On success it marks the local row as synced.
     * The error listener is null, so a failed request leaves the row unsynced.
     */
    private void addFavoriteList() {
        if (!PineCone.getInstance(mApplicationContext).getUserLogin()) {
            return;
        }
        if (mProduct == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("products[0][product_id]", mProduct.display_id);
        params.put("products[0][contract_id]", mProduct.contract_id);
        params.put("products[0][added_at]", TimeUtil.getTodayDateTimeString());
        APIRequest.doAddCollection(mApplicationContext, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The response can arrive after onDestroyView has closed the Realm, so validity is
                // checked again here.
                if (JsonParserUtil.isSuccess(response) && isRealmValid()) {
                    try {
                        RealmResults<Favorite> result = mRealm.where(Favorite.class).equalTo("display_id", mProduct.display_id).findAll();
                        mRealm.beginTransaction();
                        for (Favorite product : result) {
                            product.realmSet$sync(true);
                        }
                        mRealm.commitTransaction();
                    } catch (Exception e) {

                    }
                }
            }
        }, null);

    }

    /**
     * Does nothing for guests, when there is no product, or while isDefaultNotCheck is still true.
     * The tap paths and triggerFavCheck clear that flag first, so a toggle never reaches the early
     * return.
     */
    private void removeFavoriteList() {
        if (!PineCone.getInstance(mApplicationContext).getUserLogin()) {
            return;
        }
        if (mProduct == null) {
            return;
        }
        if (isDefaultNotCheck) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("products[0][product_id]", mProduct.display_id);
        // The response is ignored, and the local row was already deleted by removeFromDB before
        // this request.
        APIRequest.doDeleteCollection(mApplicationContext, params, new Response.Listener() {
            @Override
            public void onResponse(Object response) {

            }
        }, null);
    }

    /**
     * Refresh is enabled only when the caller passes true and no surface is scrolling. For
     * example, the photo pager going idle passes true, but if the app bar is collapsed,
     * isAppBarScroll keeps refresh disabled.
     */
    private void enablePullDownRefresh(Boolean enable) {
        mSwipeLayout.setEnabled(!isAppBarScroll && !isBannerScroll
                && !isRVScroll && !isPhotoScroll && enable);
    }

    private void doGetGuessYouLikeProductList() {
        // Requests page 1 only. The response goes to this fragment's onResponse(JSONObject), and
        // errors have no handler.
        APIRequest.doGetRecommendedProductList(mApplicationContext, mProduct.display_id, 1, this, null);
    }


    /**
     * Parses the advert response with the application context, then reads the valid floating
     * adverts back through ADHDCheckUtil in updateFloatingLayoutVisibility.
     */
    private void doGetFloatingBanner() {
        APIRequest.doGetAdverts(mApplicationContext, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (JsonParserUtil.isSuccess(response)) {
                    JsonParserUtil.parseFloatingAdverts(mApplicationContext, response);
                    updateFloatingLayoutVisibility();
                }
            }
        }, null);
    }

    /**
     * Shows only the first valid floating advert, and only after the close time stored by the
     * close button has passed. Otherwise the layout is hidden. It returns early if the view was
     * never set up.
     */
    private void updateFloatingLayoutVisibility() {
        if (floatingLayout == null) {
            return;
        }
        String adHint = "product_promote_btn_view";
        ArrayList<Adverts> validFloatingList = ADHDCheckUtil.getValidProductInfoFloatingBanner(mApplicationContext);
        if (validFloatingList.size() > 0
                && (TimeUtil.getCurrentTime()) > (PineCone.getInstance(mApplicationContext).getProductFloatingCloseTime())) {
            Adverts adverts = validFloatingList.get(0);
            floatingLayout.setVisibility(View.VISIBLE);
            try {
                ResUtil.loadFloatingImage(getResources().getDisplayMetrics().density,
                        adHint, floatingLayout, floatingImg, floatingClose,
                        Uri.parse(adverts.getImageUrl()));

                floatingImg.setOnClickListener((View view) -> {
                    FirebaseAnalyticsManager.getInstance().logEvent("product_promote_btn_click");
                    if (tapInteractionListener != null) {
                        tapInteractionListener.onTapAdvert(adverts);
                    }
                });
            } catch (Exception e) {
            }
        } else {
            floatingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the top of the page: photos, labels, store, name, rating, favorite, FAQ, shipping
     * summary, pager, coupons, price, countdown and buy button. It then sets the review tab label.
     */
    private void setupToolbar(View v) {
        if (mProduct == null) {
            return;
        }
        // Rebuilds the same photo list setupHeaderView already built, so both always hold the main
        // image followed by the non-null sub-images.
        if (mPhotoUrl == null) {
            mPhotoUrl = new ArrayList<>();
        }
        mPhotoUrl.clear();
        mPhotoUrl.add(mProduct.main_image_url_large);
        if (mProduct.subImagesArrayList != null && mProduct.subImagesArrayList.size() > 0) {
            SubImages subImageObject;
            for (int i = 0; i < mProduct.subImagesArrayList.size(); i++) {
                subImageObject = mProduct.subImagesArrayList.get(i);
                if (subImageObject != null) {
                    mPhotoUrl.add(subImageObject.getImage_url_large());
                }
            }
        }
        // translate original discount value
        if (!FormCheckUtil.checkEmptyNull(mProduct.coupon_discount)) {
            // The discount arrives as a decimal fraction string and is turned into a rounded
            // percentage. For example, "0.75" gives 75.
            float couponDiscount = 100 * Float.parseFloat(mProduct.coupon_discount);
            mDiscountValue = Math.round(couponDiscount);
            if (mDiscountValue % 10 == 0) {
                mDiscountValue = mDiscountValue / 10;
            }
        }
        mCannotUseCoupon = v.findViewById(R.id.can_not_use_copon);
        mCreditCardOnly = v.findViewById(R.id.credit_card_only);
        mCannotUseCouponCreditCardOnly = v.findViewById(R.id.credit_card_can_not_use_copon);
        mKDCouponCreditCard = v.findViewById(R.id.credit_card_and_kd_coupon_product);
        mKDCouponOnly = v.findViewById(R.id.kd_coupon);

        mShipPaddingView = v.findViewById(R.id.shipPaddingView);
        // Only the first matching case shows its label, in this order: no coupon plus card only,
        // the is_kd_product flag plus card only, the is_kd_product flag, no coupon, card only. For
        // example, a product that has the is_kd_product flag and cannot use coupons shows only the
        // mKDCouponOnly label. The padding view appears whenever any label is shown.
        if (mProduct.cannot_use_coupon && mProduct.is_creditcard_only) {
            mCannotUseCoupon.setVisibility(View.GONE);
            mCreditCardOnly.setVisibility(View.GONE);
            mKDCouponCreditCard.setVisibility(View.GONE);
            mKDCouponOnly.setVisibility(View.GONE);
            mShipPaddingView.setVisibility(View.VISIBLE);
            mCannotUseCouponCreditCardOnly.setVisibility(View.VISIBLE);
        } else if (mProduct.is_kd_product && mProduct.is_creditcard_only) {
            mCannotUseCoupon.setVisibility(View.GONE);
            mCreditCardOnly.setVisibility(View.GONE);
            mKDCouponOnly.setVisibility(View.GONE);
            mCannotUseCouponCreditCardOnly.setVisibility(View.GONE);
            mShipPaddingView.setVisibility(View.VISIBLE);
            mKDCouponCreditCard.setVisibility(View.VISIBLE);
        } else if (mProduct.is_kd_product) {
            mCreditCardOnly.setVisibility(View.GONE);
            mCannotUseCouponCreditCardOnly.setVisibility(View.GONE);
            mKDCouponCreditCard.setVisibility(View.GONE);
            mCannotUseCoupon.setVisibility(View.GONE);
            mShipPaddingView.setVisibility(View.VISIBLE);
            mKDCouponOnly.setVisibility(View.VISIBLE);
        } else if (mProduct.cannot_use_coupon) {
            mCreditCardOnly.setVisibility(View.GONE);
            mCannotUseCouponCreditCardOnly.setVisibility(View.GONE);
            mKDCouponCreditCard.setVisibility(View.GONE);
            mKDCouponOnly.setVisibility(View.GONE);
            mShipPaddingView.setVisibility(View.VISIBLE);
            mCannotUseCoupon.setVisibility(View.VISIBLE);
        } else if (mProduct.is_creditcard_only) {
            mCannotUseCoupon.setVisibility(View.GONE);
            mCannotUseCouponCreditCardOnly.setVisibility(View.GONE);
            mKDCouponCreditCard.setVisibility(View.GONE);
            mKDCouponOnly.setVisibility(View.GONE);
            mShipPaddingView.setVisibility(View.VISIBLE);
            mCreditCardOnly.setVisibility(View.VISIBLE);
        } else {
            mCannotUseCouponCreditCardOnly.setVisibility(View.GONE);
            mCannotUseCoupon.setVisibility(View.GONE);
            mCreditCardOnly.setVisibility(View.GONE);
            mKDCouponCreditCard.setVisibility(View.GONE);
            mKDCouponOnly.setVisibility(View.GONE);
            mShipPaddingView.setVisibility(View.GONE);
        }

        mStoreName = v.findViewById(R.id.store_name);
        mStoreName.setText(mProduct.store_name);
        mMerchantRating = v.findViewById(R.id.merchantRating);
        mStoreName.setOnClickListener((View view) -> {
            if (tapInteractionListener != null) {
                tapInteractionListener.onTapMerchantButton(mProduct.merchant_id, mProduct.store_name,
                        "a_product_top_store");
            }
        });
        mMerchantRating.setOnClickListener((View v1) -> {
            if (tapInteractionListener != null) {
                tapInteractionListener.onTapMerchantReview(mProduct.merchant_id, 1);
            }
        });

        // A one-character rating is padded with a space on each side, so "5" is shown as " 5 ".
        // Longer values are shown as they are.
        if (!FormCheckUtil.checkEmptyNull(mProduct.merchant_rating)) {
            if (mProduct.merchant_rating.length() == 1) {
                mMerchantRating.setText(" " + mProduct.merchant_rating + " ");
            } else {
                mMerchantRating.setText(mProduct.merchant_rating);
            }
            mMerchantRating.setVisibility(View.VISIBLE);
        } else {
            mMerchantRating.setVisibility(View.GONE);
        }

        // set product name
        mProductName = v.findViewById(R.id.productName);
        // The name gets two leading spaces. The first is replaced by an image span covering [0,1),
        // and the second separates the icon from the text. The drawable is drawn at half its
        // intrinsic size.
        if ("preorder".equals(mProduct.shipping_type)) {
            SpannableStringBuilder spannable = new SpannableStringBuilder("  " + mProduct.product_name);
            Drawable drawable = getResources().getDrawable(R.drawable.ic_preorder_72dp);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth() / 2, drawable.getIntrinsicHeight() / 2);
            spannable.setSpan(new VerticalImageSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mProductName.setText(spannable, TextView.BufferType.SPANNABLE);
        } else if ("customized".equals(mProduct.shipping_type)) {
            SpannableStringBuilder spannable = new SpannableStringBuilder("  " + mProduct.product_name);
            Drawable drawable = getResources().getDrawable(R.drawable.ic_custom_delivery_72dp);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth() / 2, drawable.getIntrinsicHeight() / 2);
            spannable.setSpan(new VerticalImageSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mProductName.setText(spannable, TextView.BufferType.SPANNABLE);
        } else {
            mProductName.setText(mProduct.product_name);
        }

        // set rating
        View ratingLayout = v.findViewById(R.id.ratingBarLayout);
        RatingBar ratingBar = v.findViewById(R.id.ratingBar);
        TextView ratingText = v.findViewById(R.id.ratingText);
        TextView ratingCount = v.findViewById(R.id.ratingCount);
        View ratingDivider = v.findViewById(R.id.ratingDivider);
        TextView orderCount = v.findViewById(R.id.orderText);
        // Limited sales hide the whole rating row. The order count below is still decided
        // separately.
        if (mProduct.is_limited_sale) {
            ratingLayout.setVisibility(View.GONE);
            ratingBar.setVisibility(View.GONE);
            ratingText.setVisibility(View.GONE);
            ratingCount.setVisibility(View.GONE);
        } else {
            ratingLayout.setVisibility(View.VISIBLE);
            ratingBar.setVisibility(View.VISIBLE);
            if (!FormCheckUtil.checkEmptyNull(mProduct.rating_avg)) {
                // When the normalized rating is not above zero, the rating text is set to
                // INVISIBLE, not GONE, so it still takes up its space in the row.
                ratingBar.setRating(ResUtil.getNormalizeRating(mProduct.rating_avg));
                if (ResUtil.getNormalizeRating(mProduct.rating_avg) > 0) {
                    ratingText.setText(mProduct.rating_avg);
                    ratingText.setVisibility(View.VISIBLE);
                } else {
                    ratingText.setVisibility(View.INVISIBLE);
                }
            } else {
                ratingBar.setRating(0);
                ratingText.setVisibility(View.GONE);
            }
            int ratingCountInt = 0;
            try {
                // A missing or non-numeric rating_count counts as 0, which hides the count and
                // attaches no tap handlers.
                ratingCountInt = Integer.parseInt(mProduct.rating_count);
            } catch (NumberFormatException ignored) {
            }
            if (ratingCountInt > 0) {
                ratingCount.setText("( " + mProduct.rating_count + getString(R.string.label_review_count) + " )");
                ratingCount.setVisibility(View.VISIBLE);
                // Each of the three taps opens the review list with request code 1 and sets
                // mReloadLikeReview, so onResume refreshes the liked markers after the user
                // returns.
                ratingLayout.setOnClickListener(v1 -> {
                    if (tapInteractionListener != null) {
                        tapInteractionListener.onTapMoreReview(1);
                        mReloadLikeReview = true;
                    }
                });
                ratingText.setOnClickListener(v1 -> {
                    if (tapInteractionListener != null) {
                        tapInteractionListener.onTapMoreReview(1);
                        mReloadLikeReview = true;
                    }
                });
                ratingCount.setOnClickListener(v1 -> {
                    if (tapInteractionListener != null) {
                        tapInteractionListener.onTapMoreReview(1);
                        mReloadLikeReview = true;
                    }
                });
            } else {
                ratingCount.setVisibility(View.GONE);
            }
        }
        // Shows the total order line and its divider only when order_count is above zero.
        if (mProduct.order_count > 0) {
            orderCount.setText(String.format(getString(R.string.description_total_order), String.valueOf(mProduct.order_count)));
            ratingDivider.setVisibility(View.VISIBLE);
            orderCount.setVisibility(View.VISIBLE);
        } else {
            ratingDivider.setVisibility(View.GONE);
            orderCount.setVisibility(View.GONE);
        }

        // set collection
        mCollectCheck = v.findViewById(R.id.collectBtn);
        mCollectLayout = v.findViewById(R.id.collect_layout);
        mCollectCount = v.findViewById(R.id.collectCount);

        // set FAQ count
        mFaqCount = v.findViewById(R.id.faqCount);
        mFaqLayout = v.findViewById(R.id.faq_layout);
        // A count of zero shows empty text rather than "0".
        if (mProduct.product_ticket_count > 0) {
            mFaqCount.setText(String.valueOf(mProduct.product_ticket_count));
        } else {
            mFaqCount.setText("");
        }

        mFaqLayout.setOnClickListener(v1 -> {
            if (tapInteractionListener != null) {
                tapInteractionListener.onTapProductTicket(mProduct.display_id);
            }
        });

        // update if product support CVS
        if (mProduct.packagesArrayList.size() > 0) {
            for (Packages packages : mProduct.packagesArrayList) {
                if (packages.cvs_max > 0) {
                    mPackageHasCVS = true;
                    break;
                }
            }
        }
        // set AppOnly Image
        mAppOnlyView = v.findViewById(R.id.appOnlyLabel);
        if (mProduct.is_app_only) {
            mAppOnlyView.setVisibility(View.VISIBLE);
            ResUtil.loadImageFromRes(mAppOnlyView, R.drawable.bg_apponly, ImageView.ScaleType.FIT_CENTER);
        } else {
            mAppOnlyView.setVisibility(View.GONE);
        }
        mVideoIcon = v.findViewById(R.id.videoIcon);
        setupShippingInfo(v);
        // set banner
        setViewPager(v);
        setCoupon(v);
        // set price
        setupPrice(v);
        // set limit sell
        try {
            setupDailySale(v);
        } catch (Exception e) {
            mDailySaleLayout.setVisibility(View.GONE);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // set shipment
        setupButtonBuy(v);

        // fetching fav state
        doGetFavorite();
        // set up tab
        int ratingCountInt = 0;
        try {
            ratingCountInt = Integer.valueOf(mProduct.rating_count);
        } catch (NumberFormatException ignored) {
        }
        mTabLayout = v.findViewById(com.dradadex.projectx.R.id.tabLayout);
        StringBuilder reviewCount = new StringBuilder();
        reviewCount.append(getString(R.string.label_review_count));
        if (ratingCountInt > 0) {
            reviewCount.append("(");
            if (ratingCountInt > MAX_REVIEW_COUNT) {
                reviewCount.append(String.valueOf(MAX_REVIEW_COUNT) + "+");
            } else {
                reviewCount.append(ratingCountInt);
            }
            reviewCount.append(")");
        }
        // REVIEW_TAB_INDEX must match the position of the review tab in the layout.
        mTabLayout.getTabAt(REVIEW_TAB_INDEX).setText(reviewCount.toString());
        mTabLayout.addOnTabSelectedListener(this);
    }

    /**
     * Returns whether any part of the view is currently shown. onScrollChange uses it to decide
     * which section tab to highlight.
     */
    private boolean isViewVisible(View view) {
        Rect scrollBounds = new Rect();
        mScrollView.getHitRect(scrollBounds);
        return view.getLocalVisibleRect(scrollBounds);
    }

    /**
     * Builds the lower sections: merchant, videos, promotions, history, related categories,
     * reviews, details and shipping details. It also stops the refresh spinner, which ends a
     * pull-to-refresh once the page has been rebuilt.
     */
    private void setupHeaderView(View v, LayoutInflater inflater) {
        if (mProduct == null) {
            return;
        }
        updateRefreshState(false);
        // setup photo array
        if (mPhotoUrl == null) {
            mPhotoUrl = new ArrayList<>();
        }
        mPhotoUrl.clear();
        mPhotoUrl.add(mProduct.main_image_url_large);
        if (mProduct.subImagesArrayList != null && mProduct.subImagesArrayList.size() > 0) {
            SubImages subImageObject;
            for (int i = 0; i < mProduct.subImagesArrayList.size(); i++) {
                subImageObject = mProduct.subImagesArrayList.get(i);
                if (subImageObject != null) {
                    mPhotoUrl.add(subImageObject.getImage_url_large());
                }
            }
        }

        mRecommendLayout = v.findViewById(R.id.recommendLayout);

        setupMerchantInfoView(v);
        setupMerchantView(v);
        setupYouTubeFragment(v, inflater);
        // set ADHD
        setSuggestView(v);
        // set review
        setupReview(v);
        // setup detail
        setupDetail(v, inflater);
        setupShippingDetail(v, inflater);
        // Resets the page to the expanded top, which matters when the page is rebuilt after a
        // refresh.
        scrollToTop();
        doGetTopicList();
        doGetAnnounce();
    }

    /**
     * Adds one thumbnail row for each video id. Tapping a row passes that id to the host to play
     * it. A null or empty list adds nothing.
     */
    private void setupYouTubeFragment(View view, LayoutInflater inflater) {
        if(mProduct.youTubeIdArrayList == null) {
            return;
        }
        if(mProduct.youTubeIdArrayList.size() == 0) {
            return;
        }

        LinearLayout mYouTubeGroup = view.findViewById(R.id.youtubeGroup);
        for(int i = 0; i < mProduct.youTubeIdArrayList.size(); i++) {
            String videoId = mProduct.youTubeIdArrayList.get(i);
            View rowView = inflater.inflate(R.layout.item_youtube_player, null);
            AppCompatImageView thumbnail = rowView.findViewById(R.id.yt_thumbnail);

            // The thumbnail address is built directly from the video id, so no extra request is
            // needed to find the image.
            String thumbnailUrl = "https://i.ytimg.com/vi/" + videoId + "/hqdefault.jpg";

            // Image loading is skipped when the fragment is no longer attached, because the image
            // loader needs a live host.
            if (isAdded()) {
                ResUtil.loadProductImage(thumbnail, Uri.parse(thumbnailUrl), mProduct.is_adult, mIsAdultEnable);
            }

            thumbnail.setOnClickListener((View v) -> {
                if (tapInteractionListener != null) {
                    tapInteractionListener.onLaunchYouTube(videoId);
                }
            });
            mYouTubeGroup.addView(rowView);
        }
    }

    /**
     * Shows the shipping announcement only when the response succeeds with non-empty text. In
     * every other case the layout keeps its inflated visibility.
     */
    private void doGetAnnounce() {
        APIRequest.doGetAnnounceShipping(mApplicationContext, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (JsonParserUtil.isSuccess(response)) {
                    String text = response.optString("announcement");
                    if (!FormCheckUtil.checkEmptyNull(text)) {
                        mAnnounceText.setText(text);
                        mAnnounceLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }, null);
    }

    /**
     * Runs only when the topic data has been stored locally. It keeps topics whose FAQ is usable
     * and then picks the one whose id equals MAX_TOPIC_ID_NUM as mTopic. launchRefundDescription
     * opens that topic.
     */
    private void doGetTopicList() {
        if (topicList == null) {
            topicList = new RealmList<>();
        }
        if (PineCone.getInstance(mApplicationContext).getTopicInsert()) {
            if (!isRealmValid()) {
                return;
            }
            RealmResults<Topics> realmResults = mRealm.where(Topics.class).findAll();
            topicList.addAll(realmResults);
            ArrayList<Topics> checkList = new ArrayList<>();
            for (Topics topic : realmResults) {
                boolean isValid = true;
                // A topic is dropped only when it has exactly one FAQ and that FAQ's answer is
                // empty. A topic with two FAQs is kept even if both answers are empty.
                if (topic.realmGet$faq().size() == 1
                        && FormCheckUtil.checkEmptyNull(topic.realmGet$faq().get(0).realmGet$answer())) {
                    isValid = false;
                }
                if (!isValid) {
                    continue;
                }
                checkList.add(topic);
            }
            topicList.clear();
            topicList.addAll(TopicFAQCheckUtil.getValidTopicList(checkList));
            for (Topics topic : topicList) {
                String tmpTopicIDString = topic.realmGet$id();
                // The ids are compared as strings, so "10" matches but "010" would not.
                if (tmpTopicIDString.equals(String.valueOf(MAX_TOPIC_ID_NUM))) {
                    mTopic = topic;
                    break;
                }
            }
        }
    }

    /**
     * A local Favorite row for this product means favorited, and the checkbox is set without
     * logging analytics. No row means isDefaultNotCheck is set to true. setupCollectCheck then
     * draws the count and attaches the handlers.
     */
    private void doGetFavorite() {
        if (isRealmValid()) {
            try {
                RealmResults<Favorite> result = mRealm.where(Favorite.class).equalTo("display_id", mProduct.display_id).findAll();
                if (result.size() > 0) {
                    updateCheckState(true, false);
                } else {
                    isDefaultNotCheck = true;
                }
            } catch (Exception e) {
            }
        }
        setupCollectCheck();
    }

    /**
     * The displayed count is the server collect_count, plus one when the product is already a
     * local favorite. For example, 4 and favorited shows "5", 4 and not favorited shows "4", and 0
     * and not favorited shows empty text.
     */
    private void setupCollectCheck() {
        int countNum = mProduct.collect_count;
        if (!isDefaultNotCheck) {
            countNum++;
        }
        if (countNum > 0) {
            mCollectCount.setText(String.valueOf(countNum));
        } else {
            mCollectCount.setText("");
        }
        mCollectCheck.setOnCheckedChangeListener(this);
        // Taps on the surrounding layout take this path; direct presses on the checkbox go through
        // onCheckedChanged. Both paths run the same steps: count, toast, checkbox, local database,
        // server, then the host callback.
        mCollectLayout.setOnClickListener(v -> {
            isDefaultNotCheck = false;
            // isCheck is the state before the tap, so every step below uses !isCheck as the new
            // state.
            boolean isCheck = mCollectCheck.isChecked();
            if (mCollectCheck != null) {
                updateCollectCount(!isCheck);
                showFavToast(!isCheck);
                updateCheckState(!isCheck, true);
            }
            if (!isCheck) {
                addToDB();
                addFavoriteList();
            } else {
                removeFromDB();
                removeFavoriteList();
            }
            if(tapInteractionListener != null) {
                tapInteractionListener.onAddToCollect(!isCheck);
            }
        });
    }

    /**
     * Entry point for callers outside the fragment. Like the tap paths, it clears
     * isDefaultNotCheck, but it does not call onAddToCollect. It sends the wishlist server event only when
     * adding, using display_id as the single SKU.
     */
    public void triggerFavCheck(boolean isChecked) {
        isDefaultNotCheck = false;
        if (mCollectCheck != null) {
            updateCollectCount(isChecked);
            showFavToast(isChecked);
            updateCheckState(isChecked, false);
        }
        if (isChecked) {
            if(mProduct != null && !FormCheckUtil.checkEmptyNull(mProduct.display_id)) {
                // Wraps the single display_id in a one-element list for the wishlist event.
                ArrayList<String> skuList = new ArrayList<>(Arrays.asList(mProduct.display_id));
                CriteoS2SRequest.INSTANCE.sendCriteoAddWishList(skuList);
            }
            addToDB();
            addFavoriteList();
        } else {
            removeFromDB();
            removeFavoriteList();
        }
    }

    /**
     * Parses the count shown on screen, treating empty or non-numeric text as 0. It then adds one,
     * or subtracts one without going below zero. For example, "" plus one gives "1", and "1" minus
     * one gives empty text.
     */
    private void updateCollectCount(boolean isAdd) {
        if (mCollectCount == null) {
            return;
        }
        int currentCount = 0;
        if (mProduct != null) {
            try {
                currentCount = Integer.valueOf(mCollectCount.getText().toString());
            } catch (NumberFormatException e) {

            }
        }
        if (isAdd) {
            currentCount++;
        } else {
            if (currentCount > 0) {
                currentCount--;
            }
        }
        if (currentCount > 0) {
            mCollectCount.setText(String.valueOf(currentCount));
        } else {
            mCollectCount.setText("");
        }
    }

    /**
     * Mirrors the favorite state into the History row, sets the checkbox and, for user actions,
     * logs the like or unlike event.
     */
    private void updateCheckState(boolean isChecked, boolean isAnalytics) {
        if (isRealmValid()) {
            mHistoryDao.setHistoryCheck(mProduct.display_id, isChecked);
        }
        if (mCollectCheck != null) {
            // bypass call setOnCheckedChangeListener event
            mCollectCheck.setOnCheckedChangeListener(null);
            final boolean tmpIsChecked = isChecked;
            mCollectCheck.post(new Runnable() {
                @Override
                public void run() {
                    mCollectCheck.setChecked(tmpIsChecked);
                }
            });
            mCollectCheck.setOnCheckedChangeListener(this);
            if (isAnalytics) {
                if (isChecked) {
                    FirebaseAnalyticsManager.getInstance().logEvent("product_like_click");
                } else {
                    FirebaseAnalyticsManager.getInstance().logEvent("product_unlike_click");
                }
            }
        }
    }

    /**
     * Both steps are posted so they run after the current layout pass. The app bar expands with
     * animation, and the scroll content jumps to y = 0.
     */
    private void scrollToTop() {
        mAppBarLayout.post(new Runnable() {
            @Override
            public void run() {
                mAppBarLayout.setExpanded(true, true);
            }
        });
        mScrollView.post(new Runnable() {
            @Override
            public void run() {
                mScrollView.scrollTo(0, 0);
            }
        });
    }

    private TextView mPhotoCountIndicator;

    /**
     * Sets up the top photo pager with a "1/N" indicator, one-page snapping, arrow buttons and
     * adverts. The PhotoAdapter is created in non-fit mode and overlays the effect image on the
     * first photo when has_best_coupon is 1.
     */
    private void setViewPager(View view) {
        mPhotoCountIndicator = view.findViewById(R.id.photoCountIndicator);
        mLeftArrow = view.findViewById(R.id.leftArrow);
        mRightArrow = view.findViewById(R.id.rightArrow);

        mPhotoCount = mPhotoUrl.size();
        if (mPhotoCount > 0) {
            mPhotoCountIndicator.setVisibility(View.VISIBLE);
            mPhotoCountIndicator.setText(String.valueOf("1/" + mPhotoCount));
        } else {
            mPhotoCountIndicator.setVisibility(View.INVISIBLE);
        }

        // setup the Photo RecyclerView
        mRecyclerViewPager = view.findViewById(R.id.viewpager);
        PhotoAdapter adapter = new PhotoAdapter(mContext, this, false, mProduct.has_best_coupon == 1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerViewPager.setLayoutManager(layoutManager);
        mRecyclerViewPager.setHasFixedSize(false);
        mRecyclerViewPager.setFocusableInTouchMode(false);
        ViewCompat.setNestedScrollingEnabled(mRecyclerViewPager, false);
        mRecyclerViewPager.setAdapter(adapter);
        // This first listener only tracks scrolling for the refresh gate. The listener added
        // further down updates the indicator and arrows.
        mRecyclerViewPager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isPhotoScroll = false;
                    enablePullDownRefresh(true);
                } else {
                    isPhotoScroll = true;
                    enablePullDownRefresh(false);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        // The snap helper settles each swipe on exactly one photo, so the first fully visible item
        // is the current page.
        PagerSnapHelper mSnapHelper = new PagerSnapHelper();
        mSnapHelper.attachToRecyclerView(mRecyclerViewPager);
        adapter.setData(mPhotoUrl);
        // With 0 or 1 photo, both arrows are hidden. Otherwise only the right arrow is shown at
        // first, and the left arrow keeps its inflated visibility until the first idle scroll.
        if (mPhotoCount == 0 || mPhotoCount == 1) {
            mLeftArrow.setVisibility(View.GONE);
            mRightArrow.setVisibility(View.GONE);
        } else {
            mRightArrow.setVisibility(View.VISIBLE);
        }

        // Uses the first fully visible item, or the first partly visible item when there is none
        // (-1) or it is 0. It moves back one page only when that position is above 0.
        mLeftArrow.setOnClickListener((View view1) -> {
            LinearLayoutManager manager = (LinearLayoutManager) mRecyclerViewPager.getLayoutManager();
            int firstPosition = manager.findFirstCompletelyVisibleItemPosition();
            if (firstPosition <= 0) {
                firstPosition = manager.findFirstVisibleItemPosition();
            }
            if (firstPosition > 0) {
                final int p = firstPosition;
                mRecyclerViewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerViewPager.smoothScrollToPosition(p - 1);
                    }
                });
            }
        });
        mRightArrow.setOnClickListener((View view1) -> {
            LinearLayoutManager manager = (LinearLayoutManager) mRecyclerViewPager.getLayoutManager();
            int firstPosition = manager.findFirstCompletelyVisibleItemPosition();
            if (firstPosition <= 0) {
                firstPosition = manager.findFirstVisibleItemPosition();
            }
            // Moves forward only while a next photo exists. For example, with 5 photos on index 4,
            // 4 + 1 < 5 is false, so nothing happens.
            if (firstPosition + 1 < mPhotoCount) {
                final int p = firstPosition;
                mRecyclerViewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerViewPager.smoothScrollToPosition(p + 1);
                    }
                });
            }
        });

        // listen the product view pager swipe/scroll event
        mRecyclerViewPager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When the pager settles, the indicator shows the 1-based page and the arrows hide
                // at the ends. For example, with 5 photos: index 0 gives "1/5" with only the right
                // arrow, and index 4 gives "5/5" with only the left arrow.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int offset = 1;
                    int currentPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    mPhotoCountIndicator.setText(String.valueOf(currentPosition + offset) + "/" + mPhotoCount);
                    if (mLeftArrow != null && mRightArrow != null) {
                        if (currentPosition == 0) {
                            mLeftArrow.setVisibility(View.GONE);
                            if (mPhotoCount > 0) {
                                mRightArrow.setVisibility(View.VISIBLE);
                            } else {
                                mRightArrow.setVisibility(View.GONE);
                            }
                        } else if (currentPosition == mPhotoCount - 1) {
                            mRightArrow.setVisibility(View.GONE);
                            if (mPhotoCount > 0) {
                                mLeftArrow.setVisibility(View.VISIBLE);
                            } else {
                                mLeftArrow.setVisibility(View.GONE);
                            }
                        } else {
                            if (mPhotoCount > 0) {
                                mLeftArrow.setVisibility(View.VISIBLE);
                                mRightArrow.setVisibility(View.VISIBLE);
                            } else {
                                mLeftArrow.setVisibility(View.GONE);
                                mRightArrow.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });

        mBannerTopLayout = view.findViewById(R.id.advertTop);
        mBannerMiddleLayout = view.findViewById(R.id.advertMiddle);
        mFakeBannerTop = view.findViewById(R.id.fakeBannerTop);
        mFakeBannerMiddle = view.findViewById(R.id.fakeBannerMiddle);

        // Swiping the top banner sets isBannerScroll, so pull-to-refresh cannot start during a
        // banner swipe.
        mBannerTopLayout.setScrollListener(new ScrollStateChangeListener() {
            @Override
            public void onScroll() {
                isBannerScroll = true;
                enablePullDownRefresh(false);
            }

            @Override
            public void onIdle() {
                isBannerScroll = false;
                enablePullDownRefresh(true);
            }
        });

        loadAdverts();
    }

    /**
     * Shows the product's coupons in a horizontal list, and hides the list when there are none.
     * The decoration is added only once, so running setup again does not stack the spacing.
     */
    private void setCoupon(View view) {
        mCouponRecyclerView = view.findViewById(R.id.couponRecyclerView);
        mProductCouponAdapter = new ProductCouponAdapter(mContext, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mCouponRecyclerView.setLayoutManager(layoutManager);
        if (mCouponRecyclerView.getItemDecorationCount() == 0) {
            mCouponRecyclerView.addItemDecoration(new ItemOffsetDecoration(
                    mContext, R.dimen.generic_margin_medium, 4));
        }
        mCouponRecyclerView.setFocusable(false);
        mCouponRecyclerView.setAdapter(mProductCouponAdapter);
        // couponArrayList is read without a null check, so the parser must always supply a list.
        if (mProduct.couponArrayList.size() > 0) {
            mProductCouponAdapter.setData(mProduct.couponArrayList);
            mCouponRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mCouponRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Starts two independent requests: general adverts for the top banner, and adverts for this
     * merchant for the middle banner. Each stores its parse result, which the matching setup
     * method then reads back through ADHDCheckUtil.
     */
    private void loadAdverts() {
        APIRequest.doGetAdverts(mApplicationContext, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (JsonParserUtil.isSuccess(response)) {
                    JsonParserUtil.parseProductInfoBanner(mApplicationContext, response);
                    setupAdvertTop();
                }
            }
        }, null);
        APIRequest.doGetMiddleAdverts(mApplicationContext, mProduct.merchant_id, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (JsonParserUtil.isSuccess(response)) {
                    JsonParserUtil.parseMiddleAdverts(mApplicationContext, response);
                    setupAdvertMiddle();
                }
            }
        }, null);
    }

    /**
     * Shows the top banner and its placeholder image when valid adverts exist.
     * ResUtil.adjustBannerSize sizes them from the first image and then calls adjustTopFinish,
     * which fills the banner through updateTopBanner.
     */
    private void setupAdvertTop() {
        ArrayList<Adverts> topList = ADHDCheckUtil.getValidProductInfoTopAdverts(mApplicationContext);
        if (topList.size() == 0) {
            mBannerTopLayout.setVisibility(View.GONE);
            mFakeBannerTop.setVisibility(View.GONE);
            isAdvertTopShow = false;
            return;
        }
        List<String> urlListString = new ArrayList<>();
        for (Adverts advertsObject : topList) {
            urlListString.add(advertsObject.getImageUrl());
        }

        if (urlListString.size() > 0) {
            mBannerTopLayout.setVisibility(View.VISIBLE);
            mFakeBannerTop.setVisibility(View.VISIBLE);
            isAdvertTopShow = true;
            ResUtil.adjustBannerSize(mFakeBannerTop, mBannerTopLayout, urlListString.get(0), this, true, true);
        } else {
            mBannerTopLayout.setVisibility(View.GONE);
            mFakeBannerTop.setVisibility(View.GONE);
            isAdvertTopShow = false;
        }
    }

    /**
     * Reads the valid advert list again after sizing, and uses that same list to map a clicked
     * position to its advert. Autoplay is on only when there is more than one image.
     */
    private void updateTopBanner(int bannerHeight) {
        final ArrayList<Adverts> topList = ADHDCheckUtil.getValidProductInfoTopAdverts(mApplicationContext);
        List<String> urlListString = new ArrayList<>();
        for (Adverts advertsObject : topList) {
            urlListString.add(advertsObject.getImageUrl());
        }
        mBannerTopLayout.setViewUrls(urlListString, bannerHeight);
        mBannerTopLayout.setOnBannerItemClickListener(new GlideBannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Adverts adverts = topList.get(position);
                // GA (promotion click index starts from 1, not 0)
                FirebaseAnalyticsManager.getInstance().logEvent("topbanner_click", "2", position + 1);
                if (tapInteractionListener != null) {
                    tapInteractionListener.onTapAdvert(adverts);
                }
            }
        });
        if (urlListString.size() == 1) {
            mBannerTopLayout.setAutoPlay(false);
        } else {
            mBannerTopLayout.setAutoPlay(true);
        }
    }

    /**
     * Shows the middle banner group, in carousel mode when there is more than one advert. Once
     * sizing is done, adjustMiddleFinish fills it through updateMiddleBanner.
     */
    private void setupAdvertMiddle() {
        ArrayList<Adverts> middleList = ADHDCheckUtil.getValidProductInfoMiddleAdverts(mApplicationContext);
        if (middleList.size() == 0) {
            advertMiddleLayoutGroup.setVisibility(View.GONE);
            return;
        }

        List<String> urlListString = new ArrayList<>();
        for (Adverts advertsObject : middleList) {
            urlListString.add(advertsObject.getImageUrl());
        }

        if (urlListString.size() > 0) {
            advertMiddleLayoutGroup.setVisibility(View.VISIBLE);
            mBannerMiddleLayout.setIsCarouselMode(urlListString.size() > 1);
            ResUtil.adjustBannerSize(mFakeBannerMiddle, mBannerMiddleLayout, urlListString.get(0), this, false, true);
        } else {
            advertMiddleLayoutGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Returns without changes if the valid middle adverts have become empty since
     * setupAdvertMiddle ran.
     */
    private void updateMiddleBanner(int bannerHeight) {
        final ArrayList<Adverts> middleList = ADHDCheckUtil.getValidProductInfoMiddleAdverts(mApplicationContext);
        List<String> urlListString = new ArrayList<>();
        for (Adverts advertsObject : middleList) {
            urlListString.add(advertsObject.getImageUrl());
        }
        if (urlListString.isEmpty()) {
            return;
        }
        mBannerMiddleLayout.setViewUrls(urlListString, bannerHeight);
        mBannerMiddleLayout.setOnBannerItemClickListener(new GlideBannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Adverts adverts = middleList.get(position);
                if (tapInteractionListener != null) {
                    tapInteractionListener.onTapMiddleAdvert(adverts);
                }
            }
        });
        if (urlListString.size() == 1) {
            mBannerMiddleLayout.setAutoPlay(false);
        } else {
            mBannerMiddleLayout.setAutoPlay(true);
        }
    }

    /**
     * Draws the price, the struck-through msrp, the discount chip and the best-price row.
     */
    private void setupPrice(View view) {
        mPriceView = view.findViewById(R.id.price);
        mOriginalPriceView = view.findViewById(R.id.originalPrice);
        mDiscount = view.findViewById(R.id.discountLabel);
        mBestDiscount = view.findViewById(R.id.bestDiscount);
        mBestPrice = view.findViewById(R.id.bestPrice);
        mBestPriceLayout = view.findViewById(R.id.best_price_layout);

        // set price view
        if (mProduct.limited_sale_price_secret == 1 && !TimeUtil.isStart(mProduct.limited_sale_starttime)) {
            int priceLength = String.valueOf(mProduct.lowest_price).length();
            mPriceView.setText(ResUtil.getDollarSymbol(mContext) + ResUtil.getRepeatString("?", priceLength));
        } else {
            mPriceView.setText(ResUtil.getDollarSymbol(mContext) + mProduct.lowest_price);
        }
        mOriginalPriceView.setText(ResUtil.getDollarSymbol(mContext) + mProduct.msrp);
        mOriginalPriceView.setPaintFlags(mOriginalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The chip is hidden when lowest_discount is exactly "10" or while the price is still
        // secret.
        if (!("10".equals(mProduct.lowest_discount)) && !(mProduct.limited_sale_price_secret == 1 && !TimeUtil.isStart(mProduct.limited_sale_starttime))) {
            mDiscount.setText(mProduct.lowest_discount + ResUtil.getDiscountChar(mContext));
            mDiscount.setVisibility(View.VISIBLE);
        } else {
            mDiscount.setVisibility(View.GONE);
        }

        // set best price view
        if (mProduct.best_humanize_discount == -1 || mProduct.best_price == -1) {
            mBestPriceLayout.setVisibility(View.GONE);
        } else {
            mBestDiscount.setText(mProduct.best_humanize_discount + " " + getString(R.string.label_price_after_discount));
            mBestPrice.setText(ResUtil.getStringWithDollarSymbol(mContext, mProduct.best_price));
            mBestPriceLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the shipping summary row. deliveryDays, amount, methods and deliveryDaysLabel are
     * trimmed without null checks, so the parser must always supply them, while best_cost and note
     * are optional. If shippingInfo is null, the row keeps its inflated contents.
     */
    private void setupShippingInfo(View v) {
        if (mProduct.shippingInfo == null) {
            return;
        }
        String shippingDay = mProduct.shippingInfo.deliveryDays.trim();
        String shippingFee = mProduct.shippingInfo.amount.trim();
        String shippingMethods = mProduct.shippingInfo.methods.trim();
        String shippingBestCost = mProduct.shippingInfo.best_cost != null ?
                mProduct.shippingInfo.best_cost.trim() : null;
        String shippingNote = mProduct.shippingInfo.note != null ? mProduct.shippingInfo.note.trim() : null;
        ((TextView) v.findViewById(R.id.shipping_day)).setText(shippingDay);
        ((TextView) v.findViewById(R.id.shipping_fee)).setText(shippingFee);
        ((TextView) v.findViewById(R.id.shipping_methods)).setText(shippingMethods);
        ((TextView) v.findViewById(R.id.shippingBestCost)).setText(shippingBestCost);
        ((TextView) v.findViewById(R.id.shippingNote)).setText(shippingNote);

        v.findViewById(R.id.shippingBestCost).setVisibility(
                shippingBestCost != null && !shippingBestCost.isEmpty() ?
                View.VISIBLE : View.GONE);
        v.findViewById(R.id.shippingNote).setVisibility(
                shippingNote != null && !shippingNote.isEmpty() ?
                View.VISIBLE : View.GONE);

        ImageView fami = v.findViewById(R.id.logo_fami);
        ImageView seven = v.findViewById(R.id.logo_7_11);
        TextView deliveryDays = v.findViewById(R.id.shipping_day_tag);
        fami.setVisibility(View.GONE);
        seven.setVisibility(View.GONE);
        // Logo visibility is decided by case-insensitive matches on "7-11" and "fami". Any other
        // icon value shows nothing.
        if (mProduct.shippingInfo.methodIcons != null && mProduct.shippingInfo.methodIcons.size() > 0) {
            for (String iconMethod : mProduct.shippingInfo.methodIcons) {
                if (iconMethod.equalsIgnoreCase("7-11")) {
                    seven.setVisibility(View.VISIBLE);
                } else if (iconMethod.equalsIgnoreCase("fami")) {
                    fami.setVisibility(View.VISIBLE);
                }
            }

        }
        if (mProduct.shippingInfo.deliveryDaysLabel.trim().isEmpty()) {
            deliveryDays.setVisibility(View.GONE);
        } else {
            deliveryDays.setText(mProduct.shippingInfo.deliveryDaysLabel.trim());
            deliveryDays.setVisibility(View.VISIBLE);
        }
        // Sends the host the shipping type, the first package's price (0 when there are no
        // packages) and the cost list, for the shipment detail screen.
        v.findViewById(R.id.shppingPriceColumn).setOnClickListener((View v1) -> {
            int price = 0;
            if (mProduct.packagesArrayList != null && !mProduct.packagesArrayList.isEmpty()
                    && mProduct.packagesArrayList.get(0) != null) {
                price = mProduct.packagesArrayList.get(0).price;
            }
            tapInteractionListener.onShipmentDetailClicked(mProduct.shipping_type, price,
                    mProduct.shippingInfo.costsArrayList);
        });
    }

    // setup button buy
    private void setupButtonBuy(View v) {
        // set button
        mBuyButton = v.findViewById(R.id.center_button_buy);
        // Finds the smallest package size pkg. It starts at 1000, so a product without packages
        // compares its stock against 1000.
        int pkg = 1000;
        if (mProduct.packagesArrayList.size() > 0) {
            for (Packages packages : mProduct.packagesArrayList) {
                if (packages.pkg < pkg) {
                    pkg = packages.pkg;
                }
            }
        }
        // An overdue preorder end wins over every other state. A limited sale is decided next by
        // limited_sale_status, and ordinary stock is checked last.
        if (!FormCheckUtil.checkEmptyNull(mProduct.preorder_ended_at) && TimeUtil.isOverdue(mProduct.preorder_ended_at)) {
            mBuyButton.setEnabled(false);
            mPackagesRV.setEnabled(false);
            volumeGroup.setEnabled(false);
            mBuyButton.setIcon(null);
            mBuyButton.setText(R.string.label_sold_time_end);
        } else if (mProduct.is_limited_sale) {
            // An unrecognised limited_sale_status matches none of the branches, so the button
            // keeps its inflated state and text.
            if ("selling".equals(mProduct.limited_sale_status)) {
                if (TimeUtil.isOverdue(mProduct.limited_sale_endtime)) {
                    mBuyButton.setEnabled(false);
                    mPackagesRV.setEnabled(false);
                    volumeGroup.setEnabled(false);
                    mBuyButton.setIcon(null);
                    mBuyButton.setText(R.string.label_limit_sale_end);
                } else {
                    mBuyButton.setEnabled(true);
                    mPackagesRV.setEnabled(true);
                    volumeGroup.setEnabled(true);
                    mBuyButton.setText(R.string.button_buy);
                }
            } else if ("soldout".equals(mProduct.limited_sale_status)) {
                mBuyButton.setEnabled(false);
                mPackagesRV.setEnabled(false);
                volumeGroup.setEnabled(false);
                mBuyButton.setIcon(null);
                mBuyButton.setText(R.string.button_soldout);
            } else if ("sneakpeek".equals(mProduct.limited_sale_status)) {
                if (TimeUtil.isStart(mProduct.limited_sale_starttime)) {
                    mBuyButton.setEnabled(true);
                    mPackagesRV.setEnabled(true);
                    volumeGroup.setEnabled(true);
                    mBuyButton.setText(R.string.button_buy);
                } else {
                    mBuyButton.setEnabled(false);
                    mPackagesRV.setEnabled(false);
                    volumeGroup.setEnabled(false);
                    mBuyButton.setIcon(null);
                    mBuyButton.setText(R.string.button_sneakpeek);
                }
            } else if ("ended".equals(mProduct.limited_sale_status)) {
                mBuyButton.setEnabled(false);
                mPackagesRV.setEnabled(false);
                volumeGroup.setEnabled(false);
                mBuyButton.setIcon(null);
                mBuyButton.setText(R.string.label_limit_sale_end);
            } else if ("unannounced".equals(mProduct.limited_sale_status)) {
                mBuyButton.setEnabled(false);
                mPackagesRV.setEnabled(false);
                volumeGroup.setEnabled(false);
                mBuyButton.setIcon(null);
                mBuyButton.setText(R.string.button_unannounced);
            }
        } else {
            if (mProduct.total_remaining > 0) {
                // Stock must cover at least one smallest package. For example, total_remaining 3
                // with a smallest pkg of 5 shows the "remain not enough" text and disables buying.
                if (mProduct.total_remaining >= pkg) {
                    mBuyButton.setEnabled(true);
                    mPackagesRV.setEnabled(true);
                    volumeGroup.setEnabled(true);
                    mBuyButton.setText(R.string.button_buy);
                } else {
                    mBuyButton.setEnabled(false);
                    mPackagesRV.setEnabled(false);
                    volumeGroup.setEnabled(false);
                    mBuyButton.setIcon(null);
                    mBuyButton.setText(R.string.label_remain_not_enough);
                }
            } else {
                mBuyButton.setEnabled(false);
                mPackagesRV.setEnabled(false);
                volumeGroup.setEnabled(false);
                mBuyButton.setIcon(null);
                mBuyButton.setText(R.string.label_sold_out);
            }
        }
        // The click handler is attached in every state. A disabled button does not deliver clicks,
        // so only enabled states log the event and call onTapBuy.
        mBuyButton.setOnClickListener(view -> {
            if (mProduct != null) {
                try {
                    // Logging failures are swallowed so they cannot block the buy callback.
                    FirebaseAnalyticsManager.getInstance().logProductEvent("product_page_buy_click", mProduct.display_id,
                            mProduct.product_name, mProduct.category, mProduct.couponArrayList.size() > 0,
                            mProduct.cvsShippingArrayList.size() > 0, mCollectCheck.isChecked());
                } catch (Exception e) {

                }
            }
            if (tapInteractionListener != null) {
                tapInteractionListener.onTapBuy();
            }
        });
    }

    /**
     * Builds the countdown area. A daily sale is chosen first, then a configurable countdown
     * window, and otherwise the area is hidden.
     */
    private void setupDailySale(View v) {
        mDailySaleLayout = v.findViewById(R.id.daily_sale_layout);
        mLimitedInfoLayout = mDailySaleLayout.findViewById(R.id.limitedInfoLayout);
        mContractQuantityTv = mDailySaleLayout.findViewById(R.id.contractQuantity);
        mLimitProgressBar = mDailySaleLayout.findViewById(R.id.limitProgressBar);
        mLimitSellingStatusTv = mDailySaleLayout.findViewById(R.id.limitSellingStatusTv);
        mDailySaleLabel = mDailySaleLayout.findViewById(R.id.daily_sale_label);
        mDailySaleEndHour = mDailySaleLayout.findViewById(R.id.dailyEndHour);
        mDailySaleEndMin = mDailySaleLayout.findViewById(R.id.dailyEndMin);
        mDailySaleEndSec = mDailySaleLayout.findViewById(R.id.dailyEndSec);
        mDailySaleEndDay = mDailySaleLayout.findViewById(R.id.dailyEndDay);
        mDailySaleBackgroundImage = mDailySaleLayout.findViewById(R.id.imgv_background);
        mDailySaleIcon = mDailySaleLayout.findViewById(R.id.imgv_icon);
        if (mProduct.is_daily_sale) {
            mDailySaleBackgroundImage.setVisibility(View.GONE);
            mDailySaleIcon.setVisibility(View.GONE);
            mDailySaleLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_lightning_18dp, 0, 0, 0);
            // Selling or sold-out daily sales show a countdown to the end without a day count, as
            // long as the end has not passed.
            if ("selling".equals(mProduct.daily_sale_status) || "soldout".equals(mProduct.daily_sale_status)) {
                if (!TimeUtil.isOverdue(mProduct.daily_sale_endtime)) {
                    mDailySaleLayout.setVisibility(View.VISIBLE);
                    startCountDown(TimeUtil.calCountDownTime(mProduct.daily_sale_endtime), false, false);
                    if (mProduct.daily_sale_is_limited) {
                        mDailySaleLabel.setText(R.string.label_daily_sale_hot_sale);
                        String quantityText = getString(R.string.description_limit_sale_count, "" + mProduct.daily_sale_contract_quantity);
                        Spannable spannable = new SpannableString(quantityText);
                        // The highlighted span runs from three characters after the start of the
                        // limited-text piece up to the start of the unit text. This depends on
                        // both string resources. If either piece is not found, setSpan throws, and
                        // the catch in setupToolbar then hides the area.
                        int startIndex = quantityText.indexOf(getString(R.string.description_limit_sale_count_limited_text)) + 3;
                        int endIndex = quantityText.indexOf(getString(R.string.description_limit_sale_count_unit_text));
                        spannable.setSpan(new TextAppearanceSpan(mContext, R.style.WhiteText21)
                                , startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mContractQuantityTv.setText(spannable);
                        mLimitProgressBar.setProgress(mProduct.daily_sale_meter_bar_value);
                        mLimitSellingStatusTv.setText(mProduct.daily_sale_selling_status);
                        mLimitedInfoLayout.setVisibility(View.VISIBLE);
                    } else {
                        mDailySaleLabel.setText(R.string.label_daily_sale_get_soon);
                        mLimitedInfoLayout.setVisibility(View.GONE);
                    }
                } else {
                    mDailySaleLayout.setVisibility(View.GONE);
                }
            } else if ("sneakpeek".equals(mProduct.daily_sale_status)) {
                // A sneak peek that has started and not ended shows the countdown. One that has
                // not started runs a timer in isStart mode, which updates no text and only calls
                // onShowProductUpdateDialog at the end.
                if (TimeUtil.isStart(mProduct.daily_sale_starttime) && !TimeUtil.isOverdue(mProduct.daily_sale_endtime)) {
                    mDailySaleLayout.setVisibility(View.VISIBLE);
                    startCountDown(TimeUtil.calCountDownTime(mProduct.daily_sale_endtime), false, false);
                } else if (!TimeUtil.isStart(mProduct.daily_sale_starttime)) {
                    startCountDown(TimeUtil.calCountDownTime(mProduct.daily_sale_endtime), true, false);
                }
            }
        } else if (mProduct.countdownJSONObject != null && TimeUtil.isStart(mProduct.countdownStartTime()) && !TimeUtil.isOverdue(mProduct.countdownEndTime())) {
            setupConfigurableCountdownUI();
            long endTime = TimeUtil.calCountDownTime(mProduct.countdownEndTime());
            startCountDown(endTime, false, true);
            mDailySaleLayout.setVisibility(View.VISIBLE);
            // Under 24 hours remaining, the day text is hidden, because it would always read 0.
            if (endTime < DateUtils.DAY_IN_MILLIS) {
                mDailySaleEndDay.setVisibility(View.GONE);
            }
            mLimitedInfoLayout.setVisibility(View.GONE);
        } else {
            mDailySaleLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the configured background, title and optional icon, and colours the digits red. With
     * a null background it returns before any of this, leaving the label as inflated.
     */
    private void setupConfigurableCountdownUI() {
        Product.CounterBackground background = mProduct.countdownCounterBackground();
        if (background == null) {
            return;
        }
        mDailySaleBackgroundImage.setVisibility(View.GONE);
        // An unknown background type leaves the layout's background unchanged.
        switch (background.type) {
            case "image":
                mDailySaleBackgroundImage.setVisibility(View.VISIBLE);
                Glide.with(this).load(background.url).into(mDailySaleBackgroundImage);
                break;
            case "color":
                // Color.parseColor throws on an invalid color string, and setupToolbar's catch
                // then hides the countdown area.
                int color = Color.parseColor(background.color);
                mDailySaleLayout.setBackgroundColor(color);
                break;
            case "gradient":
                int[] colors = new int[]{Color.parseColor(background.startColor), Color.parseColor(background.endColor)};
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, colors);
                gradientDrawable.setCornerRadius(0f);
                mDailySaleLayout.setBackground(gradientDrawable);
                break;
        }

        mDailySaleEndDay.setVisibility(View.VISIBLE);
        mDailySaleLabel.setText(mProduct.countdownTitle());
        mDailySaleLabel.setTypeface(null, Typeface.BOLD);
        String iconUrl = mProduct.countdownIconURL();
        if (iconUrl != null) {
            mDailySaleLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            Glide.with(this).load(iconUrl).into(mDailySaleIcon);
            mDailySaleIcon.setVisibility(View.VISIBLE);
        }
        mDailySaleEndHour.setTextColor(Color.parseColor("#FF0000"));
        mDailySaleEndMin.setTextColor(Color.parseColor("#FF0000"));
        mDailySaleEndSec.setTextColor(Color.parseColor("#FF0000"));
    }

    /**
     * Counts down in steps of the given interval and writes zero-padded hours, minutes and
     * seconds, plus days when mCalDay is set. In isStart mode it writes nothing and only signals
     * the end.
     */
    private class SaleCountDownTimer extends CountDownTimer {
        private boolean mIsStart;
        private boolean mCalDay;

        public SaleCountDownTimer(long millisInFuture, long countDownInterval, boolean isStart, boolean calDay) {
            super(millisInFuture, countDownInterval);
            this.mIsStart = isStart;
            this.mCalDay = calDay;
        }

        @SuppressLint("DefaultLocale")
        @Override
        public void onTick(long millisUntilFinished) {
            long days = 0;
            // With days on, 93,784,000 ms gives 1 day, then 2 h, 3 min and 4 s, shown as "1天",
            // "02", "03", "04". With days off, the hours can exceed 24; for example, 26 hours
            // shows "26".
            if (mCalDay) {
                days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
                millisUntilFinished -= TimeUnit.DAYS.toMillis(days);
            }
            long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
            millisUntilFinished -= TimeUnit.HOURS.toMillis(hours);
            long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
            millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes);
            long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
            String hoursString = String.valueOf(hours);
            String minutesString = String.valueOf(minutes);
            String secondsString = String.valueOf(seconds);
            if (hours < 10) {
                hoursString = "0" + hoursString;
            }
            if (minutes < 10) {
                minutesString = "0" + minutesString;
            }
            if (seconds < 10) {
                secondsString = "0" + secondsString;
            }
            if (!(mIsStart)) {
                if (mDailySaleEndHour != null) {
                    mDailySaleEndHour.setText(hoursString);
                }
                if (mDailySaleEndMin != null) {
                    mDailySaleEndMin.setText(minutesString);
                }
                if (mDailySaleEndSec != null) {
                    mDailySaleEndSec.setText(secondsString);
                }
                if (mCalDay && mDailySaleEndDay != null) {
                    mDailySaleEndDay.setText(String.format("%s天", days));
                }
            }
        }

        /**
         * Resets the display to zeros and then always asks the host to show the product update
         * dialog, including when the timer was in isStart mode.
         */
        @Override
        public void onFinish() {
            if (!(mIsStart)) {
                if (mDailySaleEndHour != null) {
                    mDailySaleEndHour.setText("00");
                }
                if (mDailySaleEndMin != null) {
                    mDailySaleEndMin.setText("00");
                }
                if (mDailySaleEndSec != null) {
                    mDailySaleEndSec.setText("00");
                }
                if (mCalDay && mDailySaleEndDay != null) {
                    mDailySaleEndDay.setText("0天");
                }
            }
            if (tapInteractionListener != null) {
                tapInteractionListener.onShowProductUpdateDialog();
            }
        }
    }

    /**
     * Replaces any running timer with a new one that ticks every second. isStart suppresses the
     * display updates, and doCount turns on the day count.
     */
    private void startCountDown(long time, boolean isStart, boolean doCount) {
        final long fTime = time;
        if (mDailySaleTimer != null) {
            mDailySaleTimer.cancel();
            mDailySaleTimer = null;
        }
        mDailySaleTimer = new SaleCountDownTimer(fTime, 1000, isStart, doCount);
        mDailySaleTimer.start();
    }

    @Override
    public void onClickHotSearchProduct(int position, String productID) {
        // Positions are logged starting at 1, so list index 0 is logged as 1.
        FirebaseAnalyticsManager.getInstance().logEvent("product_also_view_click", "", position + 1);
        if (mListener != null) {
            mListener.onInteraction(position, productID, "a_product_similar_");
        }
    }

    /**
     * Tap on a promoted event item. It logs the tap and sends the item to the host.
     */
    @Override
    public void onClick(AdvertsPromote advertsPromote) {
        FirebaseAnalyticsManager.getInstance().logEvent("product_promote_event_click");
        if (tapInteractionListener != null) {
            tapInteractionListener.onTapAdvert(advertsPromote);
        }
    }

    /**
     * Favorite toggles from product list items are stored with this fragment's Realm and confirmed
     * with a toast. The page's own favorite state and count are not touched.
     */
    @Override
    public void onClick(ProductList product, boolean isChecked) {
        if (product == null) {
            return;
        }
        if (isChecked) {
            addCollectToDB(mContext, mRealm, product);
            ToastUtil.showSuccessToast(mContext, R.string.label_add_to_favorite);
        } else {
            removeCollectFromDB(mContext, mRealm, product.display_id);
            ToastUtil.showSuccessToast(mContext, R.string.label_remove_from_favorite);
        }
    }

    /**
     * The section prefix chooses the analytics event ("a_product_store_" or "a_product_rec_").
     * Every tap, logged or not, is then forwarded to mListener when it is set.
     */
    @Override
    public void onClick(int page, String displayId, String sectionID, boolean isAdded, boolean isFavorite) {

        if (sectionID.contains("a_product_store_")) {
            FirebaseAnalyticsManager.getInstance().logEvent("product_merchant_more_click", "", page + 1);
        } else if (sectionID.contains("a_product_rec_")) {
            FirebaseAnalyticsManager.getInstance().logEvent("product_rec_click", page + 1, isAdded, isFavorite);
        }

        if (mListener != null) {
            mListener.onInteraction(page, displayId, sectionID);
        }
    }

    /**
     * Collapses the app bar and then scrolls to the top of the chosen section after layout. The
     * recommendation tab scrolls to the history layout.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        mAppBarLayout.setExpanded(false, true);
        if (tab.getPosition() == DETAIL_TAB_INDEX) {
            FirebaseAnalyticsManager.getInstance().logEvent("product_tab_detail");
            mScrollView.post(new Runnable() {
                @Override
                public void run() {
                    mScrollView.scrollTo(0, mDetailLayout.getTop());
                }
            });
        } else if (tab.getPosition() == REVIEW_TAB_INDEX) {
            FirebaseAnalyticsManager.getInstance().logEvent("product_tab_review");
            mScrollView.post(new Runnable() {
                @Override
                public void run() {
                    mScrollView.scrollTo(0, mReviewLayout.getTop());
                }
            });
        } else if (tab.getPosition() == RECOMMEND_TAB_INDEX) {
            FirebaseAnalyticsManager.getInstance().logEvent("product_tab_rec");
            mScrollView.post(new Runnable() {
                @Override
                public void run() {
                    mScrollView.scrollTo(0, mHistoryLayout.getTop());
                }
            });
        }
    }

    /**
     * Repeats the selection scroll, so tapping the tab that is already selected jumps back to its
     * section.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        mAppBarLayout.setExpanded(false, true);
        if (tab.getPosition() == DETAIL_TAB_INDEX) {
            FirebaseAnalyticsManager.getInstance().logEvent("product_tab_detail");
            mScrollView.post(new Runnable() {
                @Override
                public void run() {
                    mScrollView.scrollTo(0, mDetailLayout.getTop());
                }
            });
        } else if (tab.getPosition() == REVIEW_TAB_INDEX) {
            FirebaseAnalyticsManager.getInstance().logEvent("product_tab_review");
            mScrollView.post(new Runnable() {
                @Override
                public void run() {
                    mScrollView.scrollTo(0, mReviewLayout.getTop());
                }
            });
        } else if (tab.getPosition() == RECOMMEND_TAB_INDEX) {
            FirebaseAnalyticsManager.getInstance().logEvent("product_tab_rec");
            mScrollView.post(new Runnable() {
                @Override
                public void run() {
                    mScrollView.scrollTo(0, mHistoryLayout.getTop());
                }
            });
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Highlights a tab only when exactly one of the three sections is visible, so the tab stays
     * unchanged when two sections share the screen. The listener is removed around select() so
     * this highlight does not trigger the tab's scroll.
     */
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (isViewVisible(mDetailLayout) && !isViewVisible(mReviewLayout) && !isViewVisible(mRecommendLayout)) {
            mTabLayout.removeOnTabSelectedListener(this);
            mTabLayout.getTabAt(DETAIL_TAB_INDEX).select();
            mTabLayout.addOnTabSelectedListener(this);
        } else if (!isViewVisible(mDetailLayout) && isViewVisible(mReviewLayout) && !isViewVisible(mRecommendLayout)) {
            mTabLayout.removeOnTabSelectedListener(this);
            mTabLayout.getTabAt(REVIEW_TAB_INDEX).select();
            mTabLayout.addOnTabSelectedListener(this);
        } else if (!isViewVisible(mDetailLayout) && !isViewVisible(mReviewLayout) && isViewVisible(mRecommendLayout)) {
            mTabLayout.removeOnTabSelectedListener(this);
            mTabLayout.getTabAt(RECOMMEND_TAB_INDEX).select();
            mTabLayout.addOnTabSelectedListener(this);
        }
    }

    /**
     * Sets up the detail section: package table, full photo list, expandable description and
     * options, and the volume chips. Tapping a package or a volume opens the purchase flow through
     * the host.
     */
    private void setupDetail(View view, LayoutInflater inflater) {
        mAnnounceLayout = view.findViewById(R.id.announceLayout);
        mAnnounceText = view.findViewById(R.id.announceText);
        mExpandableTextLayout = view.findViewById(R.id.expandableTextLayout);
        mExpandableVolumeLayout = view.findViewById(R.id.expandableVolumeGroup);
        mExpandText = view.findViewById(R.id.expandText);
        volumeGroup = view.findViewById(R.id.volumeGroup);
        mPackagesRV = view.findViewById(R.id.packagesRV);
        mTableLayoutLabel = view.findViewById(R.id.tableLayoutLabel);
        mPackagesRV.setLayoutManager(new LinearLayoutManager(mContext));
        ViewCompat.setNestedScrollingEnabled(mPackagesRV, false);
        mPackagesAdapter = new KTPackagesListAdapter(mContext, new KTPackagesListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick() {
                // Package taps do nothing while setupButtonBuy has disabled the list, for example
                // when the product is sold out.
                if (mPackagesRV.isEnabled()) {
                    FirebaseAnalyticsManager.getInstance().logEvent("product_package_click");
                    if (tapInteractionListener != null) {
                        tapInteractionListener.onTapBuy();
                    }
                }
            }
        });
        mPackagesRV.setAdapter(mPackagesAdapter);
        mDetailLayout = view.findViewById(R.id.detailLayout);
        mProductOption = view.findViewById(R.id.product_option);

        photoRecyclerView = view.findViewById(R.id.photoRecyclerView);
        // Fit mode, without the effect overlay, fed from the same mPhotoUrl list as the top pager.
        photoAdapter = new PhotoAdapter(mContext, this, true, false);
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(mContext, R.dimen.generic_margin_large, ItemOffsetDecoration.MODE_BOTTOM);
        if (photoRecyclerView.getItemDecorationCount() == 0) { // prevent duplicate decorator
            photoRecyclerView.addItemDecoration(itemDecoration);
        }
        photoRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        photoRecyclerView.setHasFixedSize(false);
        ViewCompat.setNestedScrollingEnabled(photoRecyclerView, false);
        photoRecyclerView.setFocusable(false);
        photoRecyclerView.setFocusableInTouchMode(false);
        photoRecyclerView.setAdapter(photoAdapter);

        photoAdapter.setData(mPhotoUrl);

        mExpandText.setText(mProduct.product_description);
        // Both expandable layouts turn the arrow image up when expanded and down when collapsed.
        mExpandableTextLayout.setOnExpandListener(new ExpandableLayout.OnExpandListener() {
            @Override
            public void onExpand(View view, View parent) {
                if (view instanceof ImageView) {
                    ImageView imageView = (ImageView) view;
                    imageView.setImageResource(R.drawable.ic_arrow_up_grey_24dp);
                }
            }

            @Override
            public void onCollapse(View view, View parent) {
                if (view instanceof ImageView) {
                    ImageView imageView = (ImageView) view;
                    imageView.setImageResource(R.drawable.ic_arrow_down_grey_24dp);
                }
            }
        });

        mExpandableVolumeLayout.setOnExpandListener(new ExpandableLayout.OnExpandListener() {
            @Override
            public void onExpand(View view, View parent) {
                if (view instanceof ImageView) {
                    ImageView imageView = (ImageView) view;
                    imageView.setImageResource(R.drawable.ic_arrow_up_grey_24dp);
                }
            }

            @Override
            public void onCollapse(View view, View parent) {
                if (view instanceof ImageView) {
                    ImageView imageView = (ImageView) view;
                    imageView.setImageResource(R.drawable.ic_arrow_down_grey_24dp);
                }
            }
        });
        if (mProduct.volumesArrayList != null) {
            // A single volume with an empty option name hides the option row, because there is
            // nothing to choose.
            if (mProduct.volumesArrayList.size() == 1
                    && FormCheckUtil.checkEmptyNull(mProduct.volumesArrayList.get(0).option)) {
                mProductOption.setVisibility(View.GONE);
            }

            List<String> optionList = new ArrayList<>();
            if (mProduct != null && mProduct.volumesArrayList != null && mProduct.volumesArrayList.size() > 0) {
                for (Volumes volumesObject : mProduct.volumesArrayList) {
                    optionList.add(volumesObject.option);
                }
            }
            // Every volume is passed as selected. Tapping any chip logs the package click and
            // calls onVolumeTapBuy.
            VolumeGroupAdapter adapter = new VolumeGroupAdapter(mContext, mProduct.volumesArrayList);
            adapter.setSelectItems(mProduct.volumesArrayList);
            adapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<Volumes>() {
                @Override
                public void onSubscribe(List<? extends Volumes> list) {
                    FirebaseAnalyticsManager.getInstance().logEvent("product_package_click");
                    if (tapInteractionListener != null) {
                        tapInteractionListener.onVolumeTapBuy();
                    }
                }
            });
            volumeGroup.setAdapter(adapter);
        }

        // While the price is secret and the sale has not started, the package table is hidden, so
        // package prices are not shown early.
        if (mProduct.limited_sale_price_secret == 1 && !TimeUtil.isStart(mProduct.limited_sale_starttime)) {
            mTableLayoutLabel.setVisibility(View.GONE);
            mPackagesRV.setVisibility(View.GONE);
        } else {
            if(mProduct.packagesArrayList != null) {
                mPackagesAdapter.setData(mProduct.packagesArrayList);
            }
            mTableLayoutLabel.setVisibility(View.VISIBLE);
            mPackagesRV.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Sets up shipping method, invoice, shipping time, refund text, breadcrumbs and search tags.
     */
    private void setupShippingDetail(View v, LayoutInflater inflater) {
        mBreadcrumbsText = v.findViewById(R.id.breadcrumbs);
        mTagSearchGroup = v.findViewById(R.id.tag_group);
        mInvoiceType = v.findViewById(R.id.invoiceType);
        mInvoiceDetail = v.findViewById(R.id.invoiceDetail);
        mShippingTimeText = v.findViewById(R.id.shipping_time);
        mTableDescShippingWay = v.findViewById(R.id.tableDescShippingWay);
        mTableDescMaterial = v.findViewById(R.id.tableDescMaterial);
        mDeliveryDesc = v.findViewById(R.id.tableDeliveryDesc);
        mTableDescSize = v.findViewById(R.id.tableDescSize);
        mTableDescRecycle = v.findViewById(R.id.tableRecycleDesc);
        mSizeLayout = v.findViewById(R.id.sizeLayout);
        mMaterialLayout = v.findViewById(R.id.materialLayout);
        mDeliveryDescLayout = v.findViewById(R.id.deliveryDescLayout);
        mShippingTimeLayout = v.findViewById(R.id.shippingTimeLayout);
        mDeliveryTimeLayout = v.findViewById(R.id.deliveryTimeLayout);
        mRecycleDescLayout = v.findViewById(R.id.recycleDescLayout);
        // update shipping information
        if (mProduct.packagesArrayList.size() > 0) {
            for (Packages packages : mProduct.packagesArrayList) {
                if (packages.cvs_max > 0) {
                    mPackageHasCVS = true;
                    break;
                }
            }
        }
        StringBuilder shippingBuilder = new StringBuilder();
        shippingBuilder.append(getString(R.string.description_shipping_way));
        // The pick-up wording is appended only when a package allows it and the product also lists
        // cvs shipping options.
        if (mPackageHasCVS
                && mProduct.cvsShippingArrayList != null
                && mProduct.cvsShippingArrayList.size() > 0) {
            shippingBuilder.append(getString(R.string.label_or));
            shippingBuilder.append(getString(R.string.label_pick_up_cvs));
        }
        mTableDescShippingWay.setText(shippingBuilder.toString());
        // set invoice detail info
        if ("invoice".equals(mProduct.invoice_type)) {
            mInvoiceType.setText(R.string.label_invoice);
            mInvoiceDetail.setText(R.string.description_invoice);
        } else if ("receipt".equals(mProduct.invoice_type)) {
            mInvoiceType.setText(R.string.label_receipt);
            mInvoiceDetail.setText(R.string.description_receipt);
        } else if ("einvoice".equals(mProduct.invoice_type)) {
            mInvoiceType.setText(R.string.label_invoice);
            mInvoiceDetail.setText(R.string.description_einvoice);
        }
        // set shipping time detail info
        String arrivalText;
        // Preorders show a ship date range, and customized products show optional size, material,
        // notice and recycle rows instead of shipping times. All other products show a day range.
        if ("preorder".equals(mProduct.shipping_type)) {
            arrivalText = String.format(getString(R.string.description_shipping_time_preorder),
                    TimeUtil.formatOnlyDate(mProduct.ship_started_at), TimeUtil.formatOnlyDate(mProduct.ship_ended_at));
            mShippingTimeText.setText(arrivalText);
        } else if ("customized".equals(mProduct.shipping_type)) {
            // shipping_size
            if (!FormCheckUtil.checkEmptyNull(mProduct.shipping_size)) {
                mTableDescSize.setText(mProduct.shipping_size);
                mSizeLayout.setVisibility(View.VISIBLE);
            }
            // shipping_material
            if (!FormCheckUtil.checkEmptyNull(mProduct.shipping_material)) {
                mTableDescMaterial.setText(mProduct.shipping_material);
                mMaterialLayout.setVisibility(View.VISIBLE);
            }
            // shipping_notice(delivery description)
            if (!FormCheckUtil.checkEmptyNull(mProduct.shipping_notice)) {
                mDeliveryDesc.setText(mProduct.shipping_notice);
                mDeliveryDescLayout.setVisibility(View.VISIBLE);
            }
            // shipping_recycle
            if (!FormCheckUtil.checkEmptyNull(mProduct.shipping_recycle)) {
                mTableDescRecycle.setText(mProduct.shipping_recycle);
                mRecycleDescLayout.setVisibility(View.VISIBLE);
            }
            getString(R.string.description_shipping_cost);
            getString(R.string.description_custom_shipping_cost);
            mShippingTimeLayout.setVisibility(View.GONE);
            mDeliveryTimeLayout.setVisibility(View.GONE);
        } else {
            // Equal minimum and maximum days show one number, with 0 shown as "1"; otherwise the
            // range is shown. For example, 0 and 0 give "1", 3 and 3 give "3", and 2 and 5 give
            // "2-5".
            String day = String.valueOf(mProduct.max_days);
            if (mProduct.min_days == mProduct.max_days) {
                if (mProduct.max_days == 0) {
                    day = "1";
                }
            } else {
                day = String.valueOf(mProduct.min_days) + "-" + String.valueOf(mProduct.max_days);
            }
            arrivalText = String.format(getString(R.string.description_shipping_time_normal), day);
            mShippingTimeText.setText(arrivalText);
        }
        String refundText = getString(R.string.description_after_shipping);
        mRefundDescription = v.findViewById(R.id.refund_description);
        // LinkMovementMethod is what lets the ClickableSpan appended below receive taps. Disabling
        // long click keeps a long press from starting text selection.
        mRefundDescription.setMovementMethod(LinkMovementMethod.getInstance());
        mRefundDescription.setLongClickable(false);
        mRefundDescription.setText(refundText);
        Spannable clickableSpan = new SpannableString(getString(R.string.label_refund_description_underline));
        ClickableSpan linkClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                widget.invalidate();
                launchRefundDescription();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ResUtil.getColor(mContext, R.color.colorLinkBlue));
                ds.setUnderlineText(true);
            }
        };
        // The whole appended label is one link, which opens the refund FAQ topic through
        // launchRefundDescription.
        clickableSpan.setSpan(linkClickableSpan, 0, clickableSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mRefundDescription.append(clickableSpan);
        mRefundDescription.append("。");
        mRefundDescription.append(getString(R.string.description_after_shipping_more));
        // A transparent highlight keeps the tapped link from flashing a colored background.
        mRefundDescription.setHighlightColor(Color.TRANSPARENT);
        // For customized products with warranty text, the warranty is appended under its own
        // heading after the refund text.
        if ("customized".equals(mProduct.shipping_type) && !FormCheckUtil.checkEmptyNull(mProduct.shipping_warranty)) {
            mRefundDescription.append("\n\n");
            mRefundDescription.append(getString(R.string.label_warranty_desc));
            mRefundDescription.append(" : ");
            mRefundDescription.append("\n");
            mRefundDescription.append(mProduct.shipping_warranty);
        }
        setupBreadcrumbs();
        setupSearchTags();
    }

    /**
     * Parses the breadcrumbs as a JSON array of groups, each group an array of objects with "name"
     * and "id". Groups become lines and names become links. For example,
     * [[{"name":"A","id":1},{"name":"B","id":2}],[{"name":"C","id":3}]] renders "A  〉 B", a
     * newline, then "C", and each name passes its id and name to the host.
     */
    private void setupBreadcrumbs() {
        if(FormCheckUtil.checkEmptyNull(mProduct.breadcrumbs)){
            return;
        }
        mBreadcrumbsText.setMovementMethod(LinkMovementMethod.getInstance());
        mBreadcrumbsText.setLongClickable(false);
        try {
            JSONArray arr = new JSONArray(mProduct.breadcrumbs);

            for (int i = 0; i < arr.length(); i++) {
                JSONArray group = arr.optJSONArray(i);

                for (int j = 0; j < group.length(); j++) {
                    JSONObject breadcrumb = group.optJSONObject(j);
                    final String name = breadcrumb.optString("name");
                    // optInt returns 0 when "id" is absent, so such a crumb still renders and
                    // passes 0.
                    final int id = breadcrumb.optInt("id");
                    ClickableSpan linkClickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            widget.invalidate();
                            if (tapInteractionListener != null) {
                                tapInteractionListener.onTapBreadcrumbs(id, name);
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(ResUtil.getColor(mContext, R.color.colorPrimary));
                        }
                    };
                    SpannableString clickableName = new SpannableString(name);
                    clickableName.setSpan(linkClickableSpan, 0,
                            name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mBreadcrumbsText.append(clickableName);
                    if(j != group.length() - 1) {
                        mBreadcrumbsText.append("  〉 ");
                    }
                }
                if(i != arr.length() - 1) {
                    mBreadcrumbsText.append("\n");
                }
                mBreadcrumbsText.setHighlightColor(Color.TRANSPARENT);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the product's tags as chips, all selected. A tap sends the first tag to the host with
     * every "#" removed; for example, "#shoes" becomes "shoes".
     */
    private void setupSearchTags() {
        ArrayList<String> tags = new ArrayList<>();
        if(mProduct != null && mProduct.tagsArrayList != null && mProduct.tagsArrayList.size() > 0) {
            for(Tags tagObject : mProduct.tagsArrayList) {
                tags.add(tagObject.getName());
            }
        }
        SearchHashTagAdapter adapter = new SearchHashTagAdapter(mContext, tags);
        adapter.setSelectItems(tags);
        adapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<String>() {
            @Override
            public void onSubscribe(List<? extends String> list) {
                if(list != null && list.size() > 0) {
                    String tag = list.get(0);
                    tag = tag.replaceAll("#", "");
                    if (tapInteractionListener != null) {
                        tapInteractionListener.onTapSearchTag(tag);
                    }
                }
            }
        });
        mTagSearchGroup.setAdapter(adapter);
    }

    /**
     * Opens the refund FAQ topic. If doGetTopicList did not set mTopic, it repeats the same
     * filtering here first. When topic data has not been stored, or no topic matches, the tap does
     * nothing.
     */
    private void launchRefundDescription() {
        if (mTopic == null && PineCone.getInstance(mApplicationContext).getTopicInsert()) {
            if (!isRealmValid()) {
                return;
            }
            RealmResults<Topics> realmResults = mRealm.where(Topics.class).findAll();
            ArrayList<Topics> checkList = new ArrayList<>();
            for (Topics topic : realmResults) {
                boolean isValid = true;
                if (topic.realmGet$faq().size() == 1
                        && FormCheckUtil.checkEmptyNull(topic.realmGet$faq().get(0).realmGet$answer())) {
                    isValid = false;
                }
                if (!isValid) {
                    continue;
                }
                checkList.add(topic);
            }

            topicList.clear();
            topicList.addAll(TopicFAQCheckUtil.getValidTopicList(checkList));
            for (Topics topic : topicList) {
                String tmpTopicIDString = topic.realmGet$id();
                if (tmpTopicIDString.equals(String.valueOf(MAX_TOPIC_ID_NUM))) {
                    mTopic = topic;
                    break;
                }
            }
        }
        if (mTopic != null) {
            if (tapInteractionListener != null) {
                tapInteractionListener.onLaunchFAQ(mTopic.realmGet$id(), mTopic.realmGet$topic());
            }
        }
    }

    /**
     * Sets up the promoted-event list, the browsing history row and the related categories, each
     * filled from its own source.
     */
    private void setSuggestView(View rootView) {
        mAdvertPromoteRV = rootView.findViewById(R.id.advertPromoteRV);
        mAdvertPromoteBottomDivider = rootView.findViewById(R.id.advertPromoteBottomDivider);
        mAdvertPromoteAdapter = new KTAdvertPromoteAdapter(mContext, this);
        if (mAdvertPromoteRV != null) {
            mAdvertPromoteRV.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            mAdvertPromoteRV.setAdapter(mAdvertPromoteAdapter);
            ViewCompat.setNestedScrollingEnabled(mAdvertPromoteRV, false);
            APIRequest.doGetAdvertPromote(mApplicationContext, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // On success the list is shown only if valid items exist, and otherwise keeps
                    // its inflated visibility. A non-success response or a network error hides the
                    // list and its divider.
                    if (JsonParserUtil.isSuccess(response)) {
                        JsonParserUtil.parseAdvertsPromote(mApplicationContext, response);
                        if (ADHDCheckUtil.getValidProductAdvertPromoteArrayList(mApplicationContext).size() > 0) {
                            FirebaseAnalyticsManager.getInstance().logEvent("product_promote_event_view");
                            mAdvertPromoteAdapter.setData(ADHDCheckUtil.getValidProductAdvertPromoteArrayList(mApplicationContext));
                            mAdvertPromoteRV.setVisibility(View.VISIBLE);
                            mAdvertPromoteBottomDivider.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mAdvertPromoteRV.setVisibility(View.GONE);
                        mAdvertPromoteBottomDivider.setVisibility(View.GONE);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    mAdvertPromoteRV.setVisibility(View.GONE);
                    mAdvertPromoteBottomDivider.setVisibility(View.GONE);
                }
            });
        }
        // History is a single horizontal row; the span lookup gives each item its span by view
        // type.
        mHistoryGridLayoutManager = new GridLayoutManager(mContext, 1, LinearLayoutManager.HORIZONTAL, false);
        mHistoryGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (mHistoryAdapter == null) {
                    return -1;
                }
                int type = mHistoryAdapter.getItemViewType(position);
                switch (type) {
                    case 22:
                        return 2;
                    case 20:
                        return 1;
                    default:
                        return -1;
                }
            }
        });
        mHistoryLayout = rootView.findViewById(R.id.historyLayout);
        mHistoryContentLayout = rootView.findViewById(R.id.historyLayoutContent);
        mRecyclerViewHistory = rootView.findViewById(R.id.productHistoryRecyclerView);
        mRecyclerViewHistory.setFocusable(false);
        mMoreHistory = rootView.findViewById(R.id.moreHistory);
        mMoreHistory.setOnClickListener((View v) -> {
            if (tapInteractionListener != null) {
                tapInteractionListener.onTapMoreHistory();
            }
        });
        if (mRecyclerViewHistory != null) {
            mRecyclerViewHistory.setLayoutManager(mHistoryGridLayoutManager);
            mHistoryAdapter = new HistoryLocalListAdapter(mContext, false,
                    mRecyclerViewHistory, this, true, "a_product_history_");
            mHistoryAdapter.setIsAdult(mIsAdultEnable);
            mRecyclerViewHistory.setAdapter(mHistoryAdapter);
            if (isRealmValid()) {
                try {
                    // Other live, non-deleted history entries, newest first, one per display_id,
                    // never including the product on screen. The query is live, so the change
                    // listener re-renders the row whenever history changes, including the
                    // addToHistory call made in onResume.
                    mHistoryResult = mRealm.where(History.class).equalTo("isDelete", false)
                            .greaterThan("ended_at", TimeUtil.getCurrentTime())
                            .notEqualTo("display_id", mProduct.display_id)
                            .sort("added_at", Sort.DESCENDING)
                            .distinct("display_id")
                            .findAll();
                    updateHistoryList(mHistoryResult);
                    mHistoryResult.addChangeListener(new RealmChangeListener<RealmResults<History>>() {
                        @Override
                        public void onChange(RealmResults<History> histories) {
                            updateHistoryList(histories);
                        }
                    });
                } catch (Exception e) {

                }
            }
        }
        // related category
        mCategoryLayout = rootView.findViewById(R.id.categoryLayout);
        mCategoryRecyclerView = rootView.findViewById(R.id.categoryRecyclerView);
        mCategoryRecyclerView.setFocusable(false);
        ViewCompat.setNestedScrollingEnabled(mCategoryRecyclerView, false);
        mRelatedCatAdapter = new RelatedCategoryAdapter(this);
        mCategoryRecyclerView.setAdapter(mRelatedCatAdapter);
        doGetRelatedCategory();
    }

    /**
     * Copies the results into mLocalHistoryList and redraws the history row. An empty result hides
     * the content. The "more" button appears only when there are more than 10 entries.
     */
    private void updateHistoryList(RealmResults<History> results) {
        if (results == null) {
            return;
        }
        int size = results.size();
        if (mLocalHistoryList != null) {
            mLocalHistoryList.clear();
        }

        if (size > 0) {
            mHistoryContentLayout.setVisibility(View.VISIBLE);
            mLocalHistoryList.addAll(results);
        } else {
            mHistoryContentLayout.setVisibility(View.GONE);
        }
        mHistoryAdapter.setData(mLocalHistoryList);
        mMoreHistory.setVisibility(size <= 10 ? View.GONE : View.VISIBLE);
    }

    /**
     * Sets up the review summary and list. Taps on the rating area use request code 2 and the
     * "more" button uses MORE_REVIEW_REQUEST_CODE, and each sets mReloadLikeReview so liked
     * markers refresh on return.
     */
    private void setupReview(View v) {
        mReviewLayout = v.findViewById(R.id.reviewLayout);
        mNoReviewText = v.findViewById(R.id.no_review_text);
        View moreReviewLayout = mReviewLayout.findViewById(R.id.moreReviewLayout);
        Button viewMoreReviewButton = mReviewLayout.findViewById(R.id.viewMoreReviewBtn);
        viewMoreReviewButton.setText(String.format(getString(R.string.label_more_review), mProduct.rating_count));
        viewMoreReviewButton.setOnClickListener((View v1) -> {
            if (tapInteractionListener != null) {
                tapInteractionListener.onTapMoreReview(MORE_REVIEW_REQUEST_CODE);
                mReloadLikeReview = true;
            }
        });
        mReviewRecyclerView = mReviewLayout.findViewById(R.id.reviewList);
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(mContext, R.dimen.generic_margin, ItemOffsetDecoration.MODE_BOTTOM);
        if (mReviewRecyclerView.getItemDecorationCount() == 0) {
            mReviewRecyclerView.addItemDecoration(itemDecoration);
        }
        mReviewRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mProductReviewAdapter = new ProductReviewAdapter(mContext, mReviewRecyclerView, this, mProduct.is_adult, true);
        mProductReviewAdapter.setIsAdult(mIsAdultEnable);
        mReviewRecyclerView.setAdapter(mProductReviewAdapter);
        mReviewRecyclerView.setFocusable(false);
        ViewCompat.setNestedScrollingEnabled(mReviewRecyclerView, false);
        TextView reviewCountTextView = mReviewLayout.findViewById(R.id.productReviewRatingCount);
        TextView reviewRatingTextView = mReviewLayout.findViewById(R.id.productReviewRatingText);
        RatingBar productReviewRatingBar = mReviewLayout.findViewById(R.id.productReviewRating);
        View reviewRatingLayout = mReviewLayout.findViewById(R.id.productReviewRatingLayout);
        reviewCountTextView.setOnClickListener((View v1) -> {
            if (tapInteractionListener != null) {
                tapInteractionListener.onTapMoreReview(2);
                mReloadLikeReview = true;
            }
        });
        reviewRatingTextView.setOnClickListener((View v1) -> {
            if (tapInteractionListener != null) {
                tapInteractionListener.onTapMoreReview(2);
                mReloadLikeReview = true;
            }
        });
        reviewRatingLayout.setOnClickListener((View v1) -> {
            if (tapInteractionListener != null) {
                tapInteractionListener.onTapMoreReview(2);
                mReloadLikeReview = true;
            }
        });
        if (!FormCheckUtil.checkEmptyNull(mProduct.rating_avg)) {
            productReviewRatingBar.setRating(ResUtil.getNormalizeRating(mProduct.rating_avg));
            reviewRatingTextView.setText(mProduct.rating_avg);
            reviewRatingTextView.setVisibility(View.VISIBLE);
        } else {
            productReviewRatingBar.setRating(0);
            reviewRatingTextView.setVisibility(View.GONE);
        }
        int ratingCountInt = 0;
        try {
            ratingCountInt = Integer.valueOf(mProduct.rating_count);
        } catch (NumberFormatException ignored) {
        }
        // The section is always shown. With no reviews it shows only the empty-state text.
        mReviewLayout.setVisibility(View.VISIBLE);
        if (ratingCountInt > 0) {
            // The "more" button appears only when there are more reviews than the
            // MAX_REVIEW_ITEM_COUNT included with the product.
            moreReviewLayout.setVisibility(ratingCountInt > MAX_REVIEW_ITEM_COUNT ? View.VISIBLE : View.GONE);
            reviewCountTextView.setText("(" + mProduct.rating_count + " " + getString(R.string.label_review_count) + ")");
            reviewCountTextView.setVisibility(View.VISIBLE);
            mProductReviewAdapter.setIsLogin(mIsLogin);
            mProductReviewAdapter.setItems(mProduct.reviewsArrayList);
            mReviewRecyclerView.setVisibility(View.VISIBLE);
            mNoReviewText.setVisibility(View.GONE);
            // Liked markers depend on the user id, so they are loaded only for a logged-in user.
            if (mIsLogin) {
                reloadLikeReview();
            }
        } else {
            reviewCountTextView.setVisibility(View.GONE);
            reviewRatingLayout.setVisibility(View.GONE);
            reviewRatingTextView.setVisibility(View.GONE);
            mNoReviewText.setVisibility(View.VISIBLE);
            mReviewRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the merchant summary card. Each missing statistic shows "-" in grey, and each present
     * one is shown in the highlight color.
     */
    private void setupMerchantInfoView(View rootView) {
        View merchantInfoLayout = rootView.findViewById(R.id.merchantInfoReviewLayout);

        AppCompatImageView merchantLogo  = rootView.findViewById(R.id.merchantLogo);
        TextView storeName = rootView.findViewById(R.id.storeName);
        TextView productCount = rootView.findViewById(R.id.productCount);
        TextView reviewCount = rootView.findViewById(R.id.reviewCount);
        TextView feedbackRate = rootView.findViewById(R.id.feedbackRate);
        TextView shippingDay = rootView.findViewById(R.id.shippingDay);

        merchantInfoLayout.setOnClickListener((View v) -> {
            if (tapInteractionListener != null) {
                tapInteractionListener.onTapMerchantReview(mProduct.merchant_id, MERCHANT_RATING_REVIEW_REQUEST_CODE);
            }
        });

        View viewStoreBtn = rootView.findViewById(R.id.viewStoreBtn);
        viewStoreBtn.setVisibility(View.VISIBLE);
        viewStoreBtn.setOnClickListener((View v) -> {
            if (tapInteractionListener != null) {
                tapInteractionListener.onTapMerchantButton(mProduct.merchant_id, mProduct.store_name, "a_product_store_store");
            }
        });
        if(mProduct != null && mProduct.logo != null) {
            ResUtil.loadMerchantImage(merchantLogo, Uri.parse(mProduct.logo));
        }
        storeName.setText(mProduct.store_name);
        storeName.setOnClickListener((View v) -> {
            if (tapInteractionListener != null) {
                tapInteractionListener.onTapMerchantName(mProduct.merchant_id, mProduct.store_name);
            }
        });

        if (mProduct.products_count > 0) {
            productCount.setText(String.valueOf(mProduct.products_count));
            productCount.setTextColor(ContextCompat.getColor(mContext, R.color.colorCode_FF6E64));
        } else {
            productCount.setText("-");
            productCount.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextGrey));
        }

        if (!FormCheckUtil.checkEmptyNull(mProduct.merchant_rating)) {
            reviewCount.setText(String.valueOf(mProduct.merchant_rating));
            reviewCount.setTextColor(ContextCompat.getColor(mContext, R.color.colorCode_FF6E64));
        } else {
            reviewCount.setText("-");
            reviewCount.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextGrey));
        }

        if (!FormCheckUtil.checkEmptyNull(mProduct.ticket_reply_rate)) {
            // The reply rate is a fraction turned into a rounded percentage. For example, "0.956"
            // gives 95.6, rounded to 96, shown as "96%".
            feedbackRate.setText(String.valueOf(Math.round(Float.valueOf(mProduct.ticket_reply_rate) * 100)) + "%");
            feedbackRate.setTextColor(ContextCompat.getColor(mContext, R.color.colorCode_FF6E64));
        } else {
            feedbackRate.setText("-");
            feedbackRate.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextGrey));
        }

        if (!FormCheckUtil.checkEmptyNull(mProduct.shipping_days)) {
            shippingDay.setText(mProduct.shipping_days);
            shippingDay.setTextColor(ContextCompat.getColor(mContext, R.color.colorCode_FF6E64));
        } else {
            shippingDay.setText("-");
            shippingDay.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextGrey));
        }
    }

    /**
     * Sets up the horizontal list of other products from the same merchant and requests them for
     * the current product.
     */
    private void setupMerchantView(View rootView) {
        merchantView = rootView.findViewById(R.id.merchantLayout);
        mPAMProductListAdapter = new PAMProductListAdapter(mContext, this, true);
        mMerchantProductRv = rootView.findViewById(R.id.merchantProducts);
        merchantRecommendSeeAllTv = rootView.findViewById(R.id.merchantRecommendSeeAllTv);
        mMerchantProductRv.setFocusable(false);
        mMerchantProductRv.setFocusableInTouchMode(false);
        mMerchantProductRv.setLayoutManager(new GridLayoutManager(mContext, 1, LinearLayoutManager.HORIZONTAL, false));
        if(mMerchantProductRv.getItemDecorationCount() == 0) {
            mMerchantProductRv.addItemDecoration(new ItemOffsetDecoration(mContext, R.dimen.generic_margin_small));
        }
        mMerchantProductRv.setAdapter(mPAMProductListAdapter);
        doGetMerchantProductList(mProduct.display_id);
        merchantRecommendSeeAllTv.setOnClickListener((View v) -> {
            if(tapInteractionListener != null && mProduct != null) {
                tapInteractionListener.onTapMerchantRecommendSeeAllClicked(mProduct.merchant_id, mProduct.store_name);
            }
        });
    }

    private void doGetRelatedCategory() {
        // Non-success responses are ignored. Network errors go to this fragment's empty
        // onErrorResponse.
        APIRequest.doGetRelatedCategoriesByProduct(mApplicationContext, mProduct.display_id, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                if (!JsonParserUtil.isSuccess(response)) {
                    return;
                }

                ArrayList<RelatedCategory> list = JsonParserUtil.parseRelatedCategory(response);
                updateRelatedCategory(list);
            }
        }, this);
    }

    /**
     * Chooses a layout by item count: none hides the section, 1 or 2 are aligned to the start, 3
     * are spread evenly, and 4 or more scroll horizontally as smaller items. A null list leaves
     * the section as it was.
     */
    private void updateRelatedCategory(ArrayList<RelatedCategory> list) {
        if (list == null) {
            return;
        }
        int size = list.size();
        if (size == 0) {
            mCategoryLayout.setVisibility(View.GONE);
        } else if (size == 1 || size == 2) {
            mCategoryLayout.setVisibility(View.VISIBLE);
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
            layoutManager.setFlexDirection(FlexDirection.ROW);
            layoutManager.setFlexWrap(FlexWrap.NOWRAP);
            layoutManager.setJustifyContent(JustifyContent.FLEX_START);
            layoutManager.setAlignItems(AlignItems.CENTER);
            mCategoryRecyclerView.setLayoutManager(layoutManager);
        } else if (size == 3) {
            mCategoryLayout.setVisibility(View.VISIBLE);
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
            layoutManager.setFlexDirection(FlexDirection.ROW);
            layoutManager.setFlexWrap(FlexWrap.NOWRAP);
            layoutManager.setJustifyContent(JustifyContent.SPACE_BETWEEN);
            layoutManager.setAlignItems(AlignItems.CENTER);
            mCategoryRecyclerView.setLayoutManager(layoutManager);
        } else {
            mCategoryLayout.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            mCategoryRecyclerView.setLayoutManager(layoutManager);
            ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(mContext,
                    R.dimen.generic_margin_slarge, 4);
            if (mCategoryRecyclerView.getItemDecorationCount() == 0) { // prevent duplicate decorator
                mCategoryRecyclerView.addItemDecoration(itemDecoration);
            }
            mRelatedCatAdapter.setIsSmall(true);
        }
        mRelatedCatAdapter.setValues(list);

    }

    private void doGetMerchantProductList(String displayID) {
        APIRequest.doGetMerchantRecommandedProducts(mApplicationContext, displayID, response -> {
            if(JsonParserUtil.isSuccess(response)) {
                updateMerchantProductView(response);
            }
        }, null);
    }

    /**
     * Removes the current product from the merchant list and hides the section when one or fewer
     * products remain. For example, 5 results that include the current product show 4, while 2
     * results that include it leave 1, and the section is hidden.
     */
    private void updateMerchantProductView(JSONObject response) {
        ArrayList<ProductList> productLists = JsonParserUtil.parseProductList(response);
        int duplicateIndex = -1;
        // Only the last matching index is removed, so a list holding the current product twice
        // would still show it once.
        for (int i = 0; i < productLists.size(); i++) {
            if (productLists.get(i) != null &&
                    productLists.get(i).display_id != null &&
                    productLists.get(i).display_id.equals(mProduct.display_id)) {
                duplicateIndex = i;
            }
        }
        if (duplicateIndex > -1) {
            productLists.remove(duplicateIndex);
        }
        mPAMProductListAdapter.setIsAdult(mIsAdultEnable);
        mPAMProductListAdapter.setItems(productLists);
        if(productLists.size() <= 1) {
            merchantView.setVisibility(View.GONE);
        } else {
            merchantView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles the recommended-products response: it reports the received ids together with the
     * ref, then replaces the grid's contents. Non-success responses leave the grid unchanged.
     */
    @Override
    public void onResponse(JSONObject response) {

        if (!JsonParserUtil.isSuccess(response)) {
            return;
        }
        // try to parse guessYouLikeProductList
        ArrayList<String> productIDs = new ArrayList<>();
        ArrayList<ProductList> tempList = JsonParserUtil.parseProductList(response);
        for (int i = 0; i < tempList.size(); i++) {
            productIDs.add(tempList.get(i).display_id);
        }
        DejavuAPIRequest.doRecommended(mApplicationContext, productIDs, mRef,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });

        if (mRecommendProductList == null) {
            mRecommendProductList = new ArrayList<>();
        }
        mRecommendProductList.clear();
        mRecommendProductList.addAll(tempList);
        mRecommendedAdapter.setItems(mRecommendProductList);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }

    /**
     * Dispatches a click by the view's tag, which must be the resource id stored with setTag, as
     * done for addToCartBtn in setupView. Views without a tag are ignored.
     */
    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        Object o = v.getTag();
        if (o == null) {
            return;
        }
        if (o.equals(R.id.fbBtn)) {
            FirebaseAnalyticsManager.getInstance().logEvent("product_share_circle_click", "2");
            if (socialShareListener != null) {
                socialShareListener.onShareFB();
            }
        } else if (o.equals(R.id.lineBtn)) {
            FirebaseAnalyticsManager.getInstance().logEvent("product_share_circle_click", "1");
            if (socialShareListener != null) {
                socialShareListener.onShareLine();
            }
        }else if (o.equals(R.id.addToCartBtn)) {
            FirebaseAnalyticsManager.getInstance().logEvent("product_page_add_cart_click");
            if (tapInteractionListener != null) {
                tapInteractionListener.onAddToCartClicked("a_product_page_addtocart");
            }
        }
    }

    /**
     * The host activity must implement this interface; onAttach throws otherwise.
     */
    public interface SocialShareListener {
        void addFBFans();

        void addLineFans();

        void onShareFB();

        void onShareLine();
    }

    /**
     * Handles direct presses on the favorite checkbox. Changes that were not pressed, such as the
     * posted setChecked in updateCheckState, are ignored, as are changes arriving while the
     * activity is missing or finishing.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (getActivity() == null || getActivity().isFinishing() || buttonView == null || !buttonView.isPressed()) {
            return;
        }
        isDefaultNotCheck = false;
        updateCollectCount(isChecked);
        showFavToast(isChecked);
        if (isChecked) {
            addToDB();
            addFavoriteList();
            updateCheckState(true, true);
        } else {
            removeFromDB();
            removeFavoriteList();
            updateCheckState(false, true);
        }
        if(tapInteractionListener != null) {
            tapInteractionListener.onAddToCollect(isChecked);
        }
    }

    /**
     * Adding a favorite logs the click plus wishlist events in all three analytics systems and
     * shows the added toast. Removing logs only the unfavorite click and shows the removed toast.
     */
    private void showFavToast(boolean isChecked) {
        if (isChecked) {
            AnalyticsControl.logEvent(getString(R.string.ga_product), getString(R.string.ga_click), getString(R.string.ga_click_favorite));
            FirebaseAnalyticsManager.getInstance().addToWishList(mProduct.category, mProduct.product_name, mProduct.display_id);
            FacebookEventLogger.getInstance().addToWishList(mProduct.display_id, mProduct.product_name);
            ToastUtil.showSuccessToast(getActivity(), R.string.label_add_to_favorite);
        } else {
            AnalyticsControl.logEvent(getString(R.string.ga_product), getString(R.string.ga_click), getString(R.string.ga_click_unfavorite));
            ToastUtil.showSuccessToast(getActivity(), R.string.label_remove_from_favorite);
        }
    }

    /**
     * Same section-prefix analytics as the other product click handler, but always with an empty
     * label. The tap is then forwarded to mListener.
     */
    @Override
    public void onClickProduct(int position, String productID, String productName, String productPrice, String productImageURL, String sectionID) {
        if (sectionID.contains("a_product_store_")) {
            FirebaseAnalyticsManager.getInstance().logEvent("product_merchant_more_click", "", position + 1);
        } else if (sectionID.contains("a_product_rec_")) {
            FirebaseAnalyticsManager.getInstance().logEvent("product_rec_click", "", position + 1);
        }

        if (mListener != null) {
            mListener.onInteraction(position, productID, sectionID);
        }
    }

    @Override
    public void onClickFavorite(int section, History product, String sectionTitle, String sectionID, boolean isCheck) {

    }

    /**
     * The merchant "more" tap opens the merchant page through the host.
     */
    @Override
    public void onClickMore() {
        if(tapInteractionListener != null && mProduct != null) {
            tapInteractionListener.onTapMerchant(mProduct.merchant_id, mProduct.store_name);
        }
    }

    /**
     * Opens the photo viewer on mPhotoUrl at the tapped position. The viewer's returned position
     * is handled in onActivityResult.
     */
    @Override
    public void onClick(int position) {
        IntentUtil.launchProductPhoto(this, mPhotoUrl, position, true, mProduct.is_adult);
    }

    @Override
    public void onItemClick(int categoryID, String categoryName, int position) {
        FirebaseAnalyticsManager.getInstance().logEvent("product_rec_category_click", "", position + 1);
        if (tapInteractionListener != null) {
            tapInteractionListener.onTapCategory(categoryID, categoryName);
        }
    }

    @Override
    public void onClickPhoto(ArrayList<String> photoUrlList, int position) {
        if(tapInteractionListener != null) {
            tapInteractionListener.onTapReviewPhoto(photoUrlList, position);
        }
    }

    @Override
    public void onBack(String sectionID) {

    }

    /**
     * A guest's like is saved in mLikeReviewId and the login screen opens, and reloadLikeReview
     * sends it after login. For a logged-in user with a valid Realm and user id, the server
     * request is sent (its response is ignored) and the local like row is updated at once so the
     * UI does not wait.
     */
    @Override
    public void onLike(long reviewId, boolean isLike) {
        if (!mIsLogin) {
            mLikeReviewId = reviewId;
            IntentUtil.launchLoginActivity(mContext);
            return;
        }
        String userID = getUserID(mApplicationContext);
        if (isRealmValid() && !FormCheckUtil.checkEmptyNull(userID)) {
            FirebaseAnalyticsManager.getInstance().logEvent("product_review_like_click");
            if(isLike) {
                AnalyticsControl.logEvent("單一商品", getString(R.string.ga_click), "like");
            }
            APIRequest.doLikeReivew(mApplicationContext, isLike, reviewId, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                }
            }, null);
            updateLikeReview(userID, reviewId, isLike);
        }
    }

    /**
     * Taps on history items log a 1-based position and are forwarded with their section id.
     */
    @Override
    public void onInteraction(int gridContainPosition, int position, String displayID, String categoryID, String sectionID) {
        FirebaseAnalyticsManager.getInstance().logEvent("product_history_click", "", position + 1);
        if (mListener != null) {
            mListener.onInteraction(position, displayID, sectionID);
        }
    }

    /**
     * Shows the spinner and asks the host to reload. setupHeaderView is the only place in this
     * class that stops the spinner.
     */
    @Override
    public void onRefresh() {
        updateRefreshState(true);
        if(tapInteractionListener != null) {
            tapInteractionListener.onTapRefresh();
        }
    }

    private void updateRefreshState(boolean isRefresh) {
        if(mSwipeLayout != null) {
            mSwipeLayout.setRefreshing(isRefresh);
        }
    }

    /**
     * Called by ResUtil.adjustBannerSize once the top banner height is known.
     */
    @Override
    public void adjustTopFinish(int height) {
        updateTopBanner(height);
    }

    @Override
    public void adjustMiddleFinish(int height) {
        updateMiddleBanner(height);
    }

    /**
     * Copies a coupon code to the clipboard and confirms with a toast. Coupons with an empty code
     * are ignored.
     */
    @Override
    public void onCopySerial(KTProductCoupon coupon, int position) {
        if (FormCheckUtil.checkEmptyNull(coupon.getCode())) {
            return;
        }
        AnalyticsControl.logEvent(getString(R.string.ga_product_info), getString(R.string.ga_click_copy_coupon),
                getString(R.string.ga_click_copy_coupon));
        FirebaseAnalyticsManager.getInstance().logEvent("product_coupon_click", "", position + 1);
        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copy Text", coupon.getCode());
        clipboard.setPrimaryClip(clip);
        ToastUtil.showToast(mContext, getString(R.string.description_copy_coupon_code_success));
    }

    /**
     * Sticky delivery means a login that happened while this page was hidden is handled on the
     * next registration. Removing the sticky logout keeps an outdated logout from being replayed
     * later. The reload runs only on the change from guest to logged in.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent event) {
        if (event.isLogin()) {
            EventBus.getDefault().removeStickyEvent(LogoutEvent.class);
        }
        if (event.isLogin() && !mIsLogin) {
            mIsLogin = PineCone.getInstance(mApplicationContext).getUserLogin();
            mProductReviewAdapter.setIsLogin(mIsLogin);
            reloadLikeReview();
        }
    }

    /**
     * Removes the sticky login so that an outdated login is not replayed. On the change from
     * logged in to guest it updates the adapter's login flag, but leaves the liked markers as they
     * are.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent event) {
        if (event.isLogout()) {
            EventBus.getDefault().removeStickyEvent(LoginEvent.class);
        }
        if (event.isLogout() && mIsLogin) {
            mIsLogin = PineCone.getInstance(mApplicationContext).getUserLogin();
            mProductReviewAdapter.setIsLogin(mIsLogin);
        }
    }

    /**
     * Keeps at most one ReviewLikes row per user and review. Liking inserts a row only when none
     * exists, and unliking deletes every matching row. Any failure is swallowed.
     */
    private void updateLikeReview(final String userId, final long reviewId, final boolean isLike) {
        try {
            final RealmResults<ReviewLikes> likeResults = mRealm.where(ReviewLikes.class).equalTo("userId", userId).and()
                    .equalTo("reviewId", reviewId).findAll();
            if (likeResults.isEmpty() && isLike) {
                mRealm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        ReviewLikes product = new ReviewLikes();
                        product.realmSet$reviewId(reviewId);
                        product.realmSet$userId(userId);
                        realm.copyToRealm(product);
                    }
                });
            } else if (!isLike && likeResults.size() > 0) {
                mRealm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        likeResults.deleteAllFromRealm();
                    }
                });
            }
        } catch (Exception e) {

        }
    }

    /**
     * Passes every review id this user has liked to the adapter. When there are none, the adapter
     * is not updated.
     */
    private void queryLikeReview(String userId) {
        if (!isRealmValid()) {
            return;
        }
        RealmResults<ReviewLikes> resultList = mRealm.where(ReviewLikes.class).equalTo("userId", userId).findAll();
        if (!resultList.isEmpty()) {
            ArrayList<Long> reviewList = new ArrayList<>();
            for (ReviewLikes value : resultList) {
                reviewList.add(value.realmGet$reviewId());
            }
            if (mProductReviewAdapter != null) {
                mProductReviewAdapter.setLikeReviewItems(reviewList);
            }
        }
    }

    /**
     * Replays a like made while logged out: it stores the like locally, sends it to the server,
     * then clears mLikeReviewId. Finally it refreshes the liked markers from Realm.
     */
    private void reloadLikeReview() {
        String userId = getUserID(mApplicationContext);
        if (isRealmValid() && !FormCheckUtil.checkEmptyNull(userId)) {
            if (mLikeReviewId != -1) {
                updateLikeReview(userId, mLikeReviewId, true);
                // updateLikeReview has usually inserted the row already, so this second query then
                // finds it and the extra insert is skipped.
                final RealmResults<ReviewLikes> likeResults = mRealm.where(ReviewLikes.class).equalTo("userId", userId).and()
                        .equalTo("reviewId", mLikeReviewId).findAll();
                if (likeResults.isEmpty()) {
                    mRealm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            ReviewLikes product = new ReviewLikes();
                            product.realmSet$reviewId(mLikeReviewId);
                            product.realmSet$userId(userId);
                            realm.copyToRealm(product);
                        }
                    });
                }
                APIRequest.doLikeReivew(mApplicationContext, true, mLikeReviewId, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                    }
                }, null);
                mLikeReviewId = -1;
            }
            queryLikeReview(userId);
        }
    }

    /**
     * The host must implement both SocialShareListener and InteractionListener, or attaching
     * throws. Every tap on this page that goes to the host relies on these references.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SocialShareListener) {
            socialShareListener = (SocialShareListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        if(context instanceof InteractionListener) {
            tapInteractionListener = (InteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Same checks as the Context overload, for callers that use the Activity form.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof SocialShareListener) {
            socialShareListener = (SocialShareListener) activity;
        } else {
            throw new RuntimeException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        if(activity instanceof InteractionListener) {
            tapInteractionListener = (InteractionListener) activity;
        } else {
            throw new RuntimeException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Clearing the listeners after detach is why almost every host callback above is guarded with
     * a null check.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        socialShareListener = null;
        tapInteractionListener = null;
    }

    /**
     * Photo adapter with two modes. Fit mode uses the fit layout and loads through loadImageFit,
     * which also receives the web view. The other mode loads the detail image, hides the web view
     * and, when enabled, overlays the effect image on position 0. Every tap opens the photo viewer
     * on this adapter's own list at that position.
     */
    public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final ArrayList<String> mPhotoList = new ArrayList<>();
        private boolean mIsShowEffect;
        private Fragment mFragment;
        private boolean mIsPhotoFit;
        private Context mContext;

        public PhotoAdapter(Context context, Fragment fragment, boolean isPhotoFit, boolean isShowEffect) {
            this.mIsShowEffect = isShowEffect;
            this.mFragment = fragment;
            this.mIsPhotoFit = isPhotoFit;
            this.mContext = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            if (mIsPhotoFit) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_fit, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo, parent, false);
            }
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (holder == null) {
                return;
            }
            ViewHolder photoHolder = (ViewHolder) holder;
            photoHolder.mUrl = mPhotoList.get(position);
            if (mIsPhotoFit) {
                photoHolder.mEffectView.setVisibility(View.GONE);
                ResUtil.loadImageFit(photoHolder.mImage, photoHolder.mWebImage, photoHolder.mUrl,
                        mProduct.is_adult, mIsAdultEnable);
            } else {
                // The effect overlay is shown only on the first photo and only when the adapter
                // was created with mIsShowEffect.
                if (position == 0 && mIsShowEffect) {
                    ResUtil.loadImageFromUri(photoHolder.mEffectView, Uri.parse(mProduct.effect_box_link));
                    photoHolder.mEffectView.setVisibility(View.VISIBLE);
                } else {
                    photoHolder.mEffectView.setVisibility(View.GONE);
                }
                ResUtil.loadDetailProductImage(photoHolder.mImage, photoHolder.mUrl,
                        mProduct.is_adult, mIsAdultEnable);
                photoHolder.mWebImage.setVisibility(View.GONE);
                photoHolder.mImage.setVisibility(View.VISIBLE);
            }
            photoHolder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntentUtil.launchProductPhoto(mFragment, mPhotoList, position, !mIsPhotoFit, mProduct.is_adult);
                }
            });
            if (photoHolder.mWebImage != null) {
                // Touches on the web view are handled here, separately from item clicks. Only the
                // finger-up event opens the viewer, so scroll and down events still reach the web
                // view.
                photoHolder.mWebImage.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        if (event.getAction() != MotionEvent.ACTION_UP) {
                            return false;
                        }
                        IntentUtil.launchProductPhoto(mFragment, mPhotoList, position, !mIsPhotoFit, mProduct.is_adult);
                        return true;
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return mPhotoList.size();
        }

        /**
         * Copies the given list into the adapter's own list, so later changes to the caller's list
         * do not affect the rows until setData is called again.
         */
        public void setData(ArrayList<String> photoList) {
            mPhotoList.clear();
            mPhotoList.addAll(photoList);
            notifyDataSetChanged();
        }

        /**
         * Holds one photo row: the image view, the effect overlay and a web view for web-based
         * images.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public String mUrl;
            public View mView;
            public final AppCompatImageView mImage;
            public final AppCompatImageView mEffectView;
            public final WebView mWebImage;

            public ViewHolder(View view) {
                super(view);
                mView = view;
                mImage = view.findViewById(2131363160);
                mEffectView = view.findViewById(R.id.effectView);
                mWebImage = view.findViewById(2131365401);
                mWebImage.getSettings().setJavaScriptEnabled(true);
                mWebImage.getSettings().setLoadWithOverviewMode(true);
                mWebImage.getSettings().setUseWideViewPort(true);
                mWebImage.setVerticalScrollBarEnabled(false);
                mWebImage.setHorizontalScrollBarEnabled(false);
                mWebImage.setBackgroundColor(Color.WHITE);
                // fall back to software rendering on devices where hardware-accelerated WebView crashes
                if (!BuildUtil.isKitKat() && BuildUtil.isWebViewHardwareAcceleratedCrash()) {
                    mWebImage.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                }
                // The web view is hidden while a page loads and shown once it finishes or progress
                // reaches 100, so a half-loaded page is never shown. The white background is set
                // again at each stage.
                mWebImage.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                        super.onPageStarted(webView, url, favicon);
                        webView.setBackgroundColor(Color.WHITE);
                        mWebImage.setVisibility(View.GONE);
                    }

                    @Override
                    public void onPageFinished(WebView webView, String url) {
                        super.onPageFinished(webView, url);
                        webView.setBackgroundColor(Color.WHITE);
                        mWebImage.setVisibility(View.VISIBLE);
                    }
                });
                mWebImage.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView webView, int newProgress) {
                        super.onProgressChanged(webView, newProgress);
                        webView.setBackgroundColor(Color.WHITE);
                        if (newProgress == 100) {
                            mWebImage.setVisibility(View.VISIBLE);
                        } else {
                            mWebImage.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }
    }

    /**
     * Callbacks the host activity must implement. The fragment sends all navigation, purchase,
     * favorite and refresh actions through these methods.
     */
    public interface InteractionListener {
        void onTapAdvert(Adverts advert);

        void onTapAdvert(AdvertsPromote advert);

        void onTapCategory(int categoryId, String categoryName);

        void onTapBreadcrumbs(int categoryId, String categoryName);

        void onTapMerchantReview(String merchantId, int requestCode);

        void onTapMerchantButton(String merchantId, String merchantName, String sectionId);

        void onTapMoreHistory();

        void onTapMerchantName(String merchantId, String merchantName);

        void onTapMerchantRecommendSeeAllClicked(String merchantId, String merchantName);

        void onTapMerchant(String merchantId, String merchantName);

        void onTapMoreReview(int requestCode);

        void onTapBuy();

        void onVolumeTapBuy();

        void onTapProductTicket(String productId);

        void onShowAlert(String url, int type);

        void onTapMiddleAdvert(Adverts advert);

        void onAddToCollect(boolean isAdd);

        void onLaunchFAQ(String topicId, String topicName);

        void onTapSearchTag(String tag);

        void onShipmentDetailClicked(String shippingType, int startPrice, ArrayList<ShopCartCost> costArrayList);

        void onShowProductUpdateDialog();

        void onLaunchYouTube(String videoId);

        void onTapReviewPhoto(ArrayList<String> photoUrlList, int position);

        void onTapRefresh();

        void onAddToCartClicked(String sectionId);
    }

    private View mFaqLayout;

    private View mRecyclerViewHeader;

    /**
     * The three tab indices must match the tab order in the layout: detail, review, then
     * recommendations.
     */
    private static final int REVIEW_TAB_INDEX = 1;
    private static final int RECOMMEND_TAB_INDEX = 2;
    private static final int DETAIL_TAB_INDEX = 0;
    /**
     * Number of reviews shown on this page. Any more reveal the "more reviews" button.
     */
    private static final int MAX_REVIEW_ITEM_COUNT = 3;
    private static final int MAX_TOPIC_ID_NUM = 10;
    /**
     * Cap on the count shown in the review tab label.
     */
    private static final int MAX_REVIEW_COUNT = 999;

    /**
     * Request codes passed to the host when opening the merchant review and full review screens.
     */
    private static final int MERCHANT_RATING_REVIEW_REQUEST_CODE = 2;
    private static final int MORE_REVIEW_REQUEST_CODE = 3;
}
