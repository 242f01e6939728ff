/*
 * Shows a product's reviews page by page from the server and lets the user filter them by review
 * type and by volume, with per-type counts in a list header. onCreate reads the product from the
 * Intent extras, opens Realm, builds the list and requests page 1; onResponse appends each page,
 * and onLoadMore asks for the next one until total_pages is reached. A filter tap or volume choice
 * resets mCurrentPage to 1, clears mReviewsList and re-requests with the new mType/mVolume; these
 * fields are shared by every request path. Likes are sent to the server and also mirrored in a
 * local Realm table per user, which onResume reloads into the adapter.
 */
package com.fensavel.pinecone.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.aspsine.irecyclerview.IRecyclerView;
import com.google.android.material.chip.Chip;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.adapter.ProductReviewAdapter;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.fragment.ReviewFilterVolumesDialogFragment;
import com.fensavel.pinecone.listener.OnLoadMoreListener;
import com.fensavel.pinecone.model.Constant;
import com.fensavel.pinecone.model.KTProductReviewViewModel;
import com.fensavel.pinecone.model.ReviewFilter;
import com.fensavel.pinecone.model.ReviewFilterOptions;
import com.fensavel.pinecone.model.ReviewLikes;
import com.fensavel.pinecone.model.Reviews;
import com.fensavel.pinecone.util.DialogUtil;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.IntentUtil;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.NetworkUtil;
import com.fensavel.pinecone.util.ResUtil;
import com.fensavel.pinecone.util.ToastUtil;
import com.fensavel.pinecone.view.CheckableLinearLayout;
import com.fensavel.pinecone.view.FlatCheckedGroup;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.exceptions.RealmMigrationNeededException;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Serves as the Volley listener for every review-list request, since doGetReviews passes this for
 * both success and error. It has two onClick overloads: the View one handles the header filter
 * buttons, and the (int, String) one is the volume dialog's callback.
 */
public class ProductReviewActivity extends BaseActivity implements
        com.android.volley.Response.Listener<JSONObject>,
        Response.ErrorListener,
        OnLoadMoreListener,
        View.OnClickListener,
        ProductReviewAdapter.OnAdapterInteractionListener,
        ReviewFilterVolumesDialogFragment.OnFragmentInteractionListener {

    private final String TAG = ProductReviewActivity.class.getName();

    private Context mContext;
    private Context mApplicationContext;
    /**
     * 1-based page most recently requested; onLoadMore advances it before the request and
     * onErrorResponse steps it back.
     */
    private int mCurrentPage = 1;
    /**
     * Set from info.total_pages in each reply; onLoadMore stops at this page and also when it is
     * -1.
     */
    private int mMaxPage = 1;
    /**
     * Index in the dialog list, where 0 is the "all" entry prepended by showVolumeSelectDialog, so
     * the server's first volume is position 1.
     */
    private int mCurrentSelectVolumePos = 0;
    private String mDisplayId;
    private String mProductName;
    private String mProductImage;
    /**
     * Holds all pages loaded for the current filter, in order; it is cleared whenever the type or
     * volume changes and handed whole to the adapter.
     */
    private ArrayList<Reviews> mReviewsList = new ArrayList<>();
    private boolean mIsProductAdult = false;
    private boolean mIsAdultEnable = false;
    private boolean mIsLogin = false;
    /**
     * A review id whose like waits for a login; -1 means none is pending.
     */
    private long mLikeReviewId = -1;

    private View mLoading;
    private IRecyclerView mRecyclerView;
    private ProductReviewAdapter mAdapter;

    private FlatCheckedGroup mCheckedGroup;
    private View mVolumeGroup;

    private AppCompatImageView mEmptyIcon;
    private TextView mEmptyPrimaryText;
    private TextView mEmptySecondaryText;
    private View mEmptyView;
    private Chip mBackButton;

    private View mRecyclerViewHeader;
    private TextView mAllCount;
    private TextView mCommentCount;
    private TextView mPicturesCount;
    private TextView m5StarCount;
    private TextView m4StarCount;
    private TextView m3StarCount;
    private TextView m2StarCount;
    private TextView m1StarCount;
    private TextView mVolumeTextView;
    private View mRecyclerViewFooterLoading;

    /**
     * An empty mVolume sends no volume filter. mType carries the same keys the header counts use:
     * "all", "comment", "pictures", "5star" … "1star".
     */
    private String mVolume = "";
    private String mType = "all";
    private ReviewFilter mReviewFilter;
    /**
     * Rebuilt from mReviewFilter each time the volume dialog opens.
     */
    private ArrayList<String> mFilterVolumesArray = new ArrayList<>();
    /**
     * The values 1 and 2 make onBackPressed open the product list.
     */
    private int mTrackingList;
    private int mTrackingSource;

    private View mMoveTop;

    private KTProductReviewViewModel viewModel;
    private Realm mRealm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_review);
        mContext = ProductReviewActivity.this;
        mApplicationContext = getApplicationContext();
        // Initial snapshot of both flags; the view-model observers in setupViewModel update them
        // later.
        mIsLogin = PineCone.getInstance(mApplicationContext).getUserLogin();
        mIsAdultEnable = PineCone.getInstance(mApplicationContext).getAdultEnable();

        viewModel = ViewModelProviders.of(this).get(KTProductReviewViewModel.class);

        Intent intent = getIntent();
        // Realm is opened before any like lookup can run (onResume follows onCreate) and is closed
        // in onDestroy.
        openRealm();
        if (intent != null) {
            mDisplayId = intent.getStringExtra("display_id");
            mProductName = intent.getStringExtra("product_name");
            mProductImage = intent.getStringExtra("product_image");
            mIsProductAdult = intent.getBooleanExtra("is_adult", false);
            mTrackingList = intent.getIntExtra("tracking_list", 0);
            mTrackingSource = intent.getIntExtra("tracking_source", 0);
        }
        setTrackingTag(getString(R.string.ga_product_review));
        // setupView must come before setupViewModel, because the login observer calls mAdapter
        // without a null check.
        setupView();
        setupViewModel();
        /* get data from api */
        mCurrentPage = 1;
        // With no network at start, only the no-network view is shown; its retry button issues the
        // first request instead.
        if (NetworkUtil.checkNetworkStatus(mApplicationContext)) {
            showEmptyView(false);
            doGetReviews(mCurrentPage, true);
        } else {
            showEmptyView(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeRealm();
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseAnalyticsManager.getInstance().logEvent("product_review_page_view");
        AnalyticsControl.logAdWordEvent(mApplicationContext, "other", "", "");
        // Runs on every resume, so returning from the login screen sends a like parked by onLike
        // and refreshes which reviews show as liked.
        reloadLikeReview();
    }

    /**
     * Brings the local like table in line with one user/review pair. If no row exists and
     * forceInsert is true, one row is inserted. If rows exist and forceInsert is false, all of
     * them are deleted. Liking an already-stored review adds no duplicate, and unliking a review
     * that was never stored does nothing. For example, a like of review 42 by "u1" stores one row,
     * and an unlike removes it. Any exception is caught and ignored.
     */
    private void updateLikeReview(final String userId, final long reviewId, final boolean forceInsert) {
        try {
            RealmResults repeatResults = mRealm.where(ReviewLikes.class)
                    .equalTo("userId", userId).and()
                    .equalTo("reviewId", reviewId).findAll();

            if (repeatResults.isEmpty()) {
                if (forceInsert) {
                    mRealm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            ReviewLikes reviewLikes = new ReviewLikes();
                            reviewLikes.realmSet$reviewId(reviewId);
                            reviewLikes.realmSet$userId(userId);
                            realm.copyToRealm(reviewLikes);
                        }
                    });
                }
            } else {
                if (!forceInsert && repeatResults.size() > 0) {
                    mRealm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            repeatResults.deleteAllFromRealm();
                        }
                    });
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * The empty view is set up in setupView with the no-network message, so true means "show the
     * offline/retry state".
     */
    private void showEmptyView(final boolean isEmpty) {
        mEmptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    /**
     * Collects every review id this user has liked and hands the list to the adapter. When the
     * user has no stored likes, the adapter is not called at all.
     */
    private void queryLikeReview(final String userId) {
        if (!isRealmValid()) {
            return;
        }

        RealmResults tmpResults = mRealm.where(ReviewLikes.class).equalTo("userId", userId).findAll();

        if (!tmpResults.isEmpty()) {
            ArrayList<Long> tmpList = new ArrayList<>();
            for (ReviewLikes reviewLikes : (RealmResults<ReviewLikes>)tmpResults) {
                tmpList.add(reviewLikes.realmGet$reviewId());
            }

            if (mAdapter != null) {
                mAdapter.setLikeReviewItems(tmpList);
            }
        }
    }

    /**
     * Acts only with an open Realm and a non-empty user id. The parked like is sent with isLike
     * true, with its response ignored and no error listener, and is stored locally at once before
     * the id is reset.
     */
    private void reloadLikeReview() {
        final String userId = getUserID();

        if (isRealmValid() && !FormCheckUtil.checkEmptyNull(userId)) {
            if (mLikeReviewId != -1) {
                APIRequest.doLikeReivew(mApplicationContext, true, mLikeReviewId, new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject result) {

                    }
                }, null);
                updateLikeReview(userId, mLikeReviewId, true);
                mLikeReviewId = -1;
            }
            queryLikeReview(userId);
        }
    }

    /**
     * The filter header is inflated without a parent and attached as the list's header view. The
     * load-more footer is attached but hidden until onLoadMore shows it.
     */
    private void setupView() {
        setToolbar(R.string.title_activity_product_review);
        updateToolbar();

        mLoading = findViewById(R.id.loading);
        mRecyclerView = findViewById(com.dradadex.projectx.R.id.recyclerView);

        mRecyclerViewHeader = getLayoutInflater().inflate(R.layout.item_product_review_filter, null);
        setupHeaderView(mRecyclerViewHeader);

        mRecyclerViewFooterLoading = getLayoutInflater().inflate(R.layout.item_progress, null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        /* adapter */
        mAdapter = new ProductReviewAdapter(mContext, mRecyclerView, this, mIsProductAdult, true);
        mAdapter.setIsAdult(mIsAdultEnable);
        mAdapter.setIsLogin(mIsLogin);
        // The adapter is attached before the header and footer are added to the recycler view.
        mRecyclerView.setIAdapter(mAdapter);
        mRecyclerView.addHeaderView(mRecyclerViewHeader);
        mRecyclerView.setLoadMoreFooterView(mRecyclerViewFooterLoading);
        mRecyclerView.getLoadMoreFooterView().setVisibility(View.GONE);
        mAdapter.setOnLoadMoreListener(this);

        // Stays visible until the first successful response or a request error.
        if (mLoading != null) {
            mLoading.setVisibility(View.VISIBLE);
        }

        // The move-top button starts invisible; its click scrolls smoothly to position 0 and hides
        // it again.
        mMoveTop = findViewById(R.id.move_top);
        mMoveTop.setVisibility(View.INVISIBLE);
        mMoveTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToTop();
                mMoveTop.setVisibility(View.INVISIBLE);
            }
        });

        /* empty view */
        mEmptyIcon = findViewById(R.id.icon);
        mEmptyView = findViewById(com.dradadex.projectx.R.id.emptyView);
        mEmptyPrimaryText = findViewById(R.id.primaryMessage);
        mEmptySecondaryText = findViewById(R.id.secondaryMessage);
        mBackButton = findViewById(R.id.back_btn);
        ResUtil.loadImageFromRes(mEmptyIcon, R.drawable.ic_no_network);
        mEmptyPrimaryText.setText(R.string.label_no_network);
        mEmptySecondaryText.setText(R.string.description_check_network_and_try_again);
        mBackButton.setText(R.string.label_retry);
        // Retry shows the loading view and requests page 1 with forceUpdate true, the same as the
        // first load.
        mBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mLoading != null) {
                    mLoading.setVisibility(View.VISIBLE);
                }

                mCurrentPage = 1;
                doGetReviews(mCurrentPage, true);
            }
        });
    }

    /**
     * Observes the adult and login flags from the view model, built on the shared preferences
     * named PineCone.TAG, for as long as this activity's lifecycle lasts. The adapter is updated
     * only when a value differs from the field, so the first emission matching onCreate's snapshot
     * changes nothing.
     */
    private void setupViewModel() {
        if (viewModel != null) {
            viewModel.getIsAdultEnable(getSharedPreferences(PineCone.TAG, Context.MODE_PRIVATE)).observe(ProductReviewActivity.this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean isEnable) {
                    if (mIsAdultEnable != isEnable) {
                        mIsAdultEnable = isEnable;
                        if (mAdapter != null) {
                            mAdapter.setIsAdult(mIsAdultEnable);
                        }
                    }
                }
            });

            viewModel.getIsLogin(getSharedPreferences(PineCone.TAG, Context.MODE_PRIVATE)).observe(ProductReviewActivity.this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean isLogin) {
                    if (mIsLogin != isLogin) {
                        mIsLogin = isLogin;
                        mAdapter.setIsLogin(mIsLogin);
                    }
                }
            });
        }
    }

    /**
     * Each filter button's tag is set to its own view id, which onClick(View) compares to choose
     * mType. The checked group starts on "all" to match mType's default.
     */
    private void setupHeaderView(View view) {
        mAllCount = view.findViewById(R.id.count_all);
        mCommentCount = view.findViewById(R.id.count_comment);
        mPicturesCount = view.findViewById(R.id.count_pic);
        m5StarCount = view.findViewById(R.id.count_star5);
        m4StarCount = view.findViewById(R.id.count_star4);
        m3StarCount =view.findViewById(R.id.count_star3);
        m2StarCount = view.findViewById(R.id.count_star2);
        m1StarCount = view.findViewById(R.id.count_star1);
        mVolumeTextView = view.findViewById(R.id.volume);
        mVolumeGroup = view.findViewById(R.id.volume_group);

        View volumeLabel = view.findViewById(R.id.label_volume);
        View topDivider = view.findViewById(R.id.top_divider);
        View bottomDivider = view.findViewById(R.id.bottom_divider);

        CheckableLinearLayout allButton = view.findViewById(R.id.all_btn);
        allButton.setTag(R.id.all_btn);
        CheckableLinearLayout commentButton = view.findViewById(R.id.comment_btn);
        commentButton.setTag(R.id.comment_btn);
        CheckableLinearLayout picButton = view.findViewById(R.id.pic_btn);
        picButton.setTag(R.id.pic_btn);
        CheckableLinearLayout star5Button = view.findViewById(R.id.star5_btn);
        star5Button.setTag(R.id.star5_btn);
        CheckableLinearLayout star4Button = view.findViewById(R.id.star4_btn);
        star4Button.setTag(R.id.star4_btn);
        CheckableLinearLayout star3Button = view.findViewById(R.id.star3_btn);
        star3Button.setTag(R.id.star3_btn);
        CheckableLinearLayout star2Button = view.findViewById(R.id.star2_btn);
        star2Button.setTag(R.id.star2_btn);
        CheckableLinearLayout star1Button = view.findViewById(R.id.star1_btn);
        star1Button.setTag(R.id.star1_btn);

        mCheckedGroup = view.findViewById(R.id.check_group);

        if (mCheckedGroup != null) {
            mCheckedGroup.clearSelection();
            mCheckedGroup.selectViewProgramatically(R.id.all_btn);
        }

        allButton.setOnClickListener(ProductReviewActivity.this);
        commentButton.setOnClickListener(ProductReviewActivity.this);
        picButton.setOnClickListener(ProductReviewActivity.this);
        star5Button.setOnClickListener(ProductReviewActivity.this);
        star4Button.setOnClickListener(ProductReviewActivity.this);
        star3Button.setOnClickListener(ProductReviewActivity.this);
        star2Button.setOnClickListener(ProductReviewActivity.this);
        star1Button.setOnClickListener(ProductReviewActivity.this);

        // The volume label, the volume text and both dividers all open the same volume dialog,
        // giving the volume row a wide tap area.
        volumeLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showVolumeSelectDialog();
            }
        });

        mVolumeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showVolumeSelectDialog();
            }
        });

        topDivider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showVolumeSelectDialog();
            }
        });

        bottomDivider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showVolumeSelectDialog();
            }
        });
    }

    /**
     * Builds the dialog list as the "all" label followed by the server's volumes. For example,
     * volumes ["50ml", "100ml"] give ["All", "50ml", "100ml"], and choosing position 2 filters by
     * "100ml". Without a stored filter or with no volumes, a toast is shown instead and no dialog
     * opens.
     */
    private void showVolumeSelectDialog() {
        FirebaseAnalyticsManager.getInstance().logEvent("product_review_option_click");
        mFilterVolumesArray.clear();
        if (mReviewFilter != null && mReviewFilter.volumes != null && mReviewFilter.volumes.size() > 0) {
            mFilterVolumesArray.add(getString(R.string.label_all));
            mFilterVolumesArray.addAll(mReviewFilter.volumes);
            DialogUtil.showReviewFilterDialog(getSupportFragmentManager(), mDisplayId, mProductName, mProductImage, mCurrentSelectVolumePos, mIsProductAdult, mFilterVolumesArray);
        } else {
            ToastUtil.showToast(getApplicationContext(), getString(R.string.warming_no_volume_filter));
        }
    }

    /**
     * Keeps the filter for showVolumeSelectDialog and writes each option's count in parentheses; a
     * count of 12 for "5star" becomes "(12)" beside the 5-star button. Option types outside the
     * eight known keys are skipped, and counts missing from the reply keep their previous text.
     */
    private void updateHeaderView(ReviewFilter filter) {
        if (filter == null) {
            return;
        }
        mReviewFilter = filter;

        if (mReviewFilter.optionsArrayList != null && mReviewFilter.optionsArrayList.size() > 0) {
            for (ReviewFilterOptions options : mReviewFilter.optionsArrayList) {
                if ("all".equals(options.type)) {
                    mAllCount.setText("(" + options.count + ")");
                } else if ("pictures".equals(options.type)) {
                    mPicturesCount.setText("(" + options.count + ")");
                } else if ("comment".equals(options.type)) {
                    mCommentCount.setText("(" + options.count + ")");
                } else if ("5star".equals(options.type)) {
                    m5StarCount.setText("(" + options.count + ")");
                } else if ("4star".equals(options.type)) {
                    m4StarCount.setText("(" + options.count + ")");
                } else if ("3star".equals(options.type)) {
                    m3StarCount.setText("(" + options.count + ")");
                } else if ("2star".equals(options.type)) {
                    m2StarCount.setText("(" + options.count + ")");
                } else if ("1star".equals(options.type)) {
                    m1StarCount.setText("(" + options.count + ")");
                }
            }
        }

        // The volume row is shown only when the server reported at least one volume.
        if (mReviewFilter.volumes != null && mReviewFilter.volumes.size() > 0) {
            mVolumeGroup.setVisibility(View.VISIBLE);
        } else {
            mVolumeGroup.setVisibility(View.GONE);
        }
    }

    private void scrollToTop() {
        if (mRecyclerView != null) {
            mRecyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * The request uses the current mType and mVolume, so callers set those before calling.
     * forceUpdate is true for first pages and filter changes and false for load-more; its meaning
     * lies inside APIRequest.
     */
    private void doGetReviews(int page, boolean forceUpdate) {
        APIRequest.doGetProductOrderReviewList(mApplicationContext, mDisplayId, page, forceUpdate, mType, mVolume, this, this);
    }

    /**
     * A reply that JsonParserUtil does not report as successful is dropped before any view below
     * is touched.
     */
    @Override
    public void onResponse(JSONObject result) {
        if (!JsonParserUtil.isSuccess(result)) {
            return;
        }
        showEmptyView(false);

        mRecyclerView.getLoadMoreFooterView().setVisibility(View.GONE);
        // Pages are appended, so the list grows across load-more calls until a filter change
        // clears it.
        mReviewsList.addAll(JsonParserUtil.parseProductReview(result));

        // The header counts and the volume row update only when the reply carries "filters".
        if (result.has("filters")) {
            ReviewFilter filter = JsonParserUtil.parseReviewFilter(result.optJSONObject("filters"));
            updateHeaderView(filter);
        }

        JSONObject infoObject = result.optJSONObject("info");
        // optInt gives 0 when total_pages is absent, and onLoadMore then sees mCurrentPage < 0 as
        // false and loads nothing more.
        mMaxPage = infoObject.optInt("total_pages");

        if (mAdapter != null) {
            // Counts the adapter's items before the new list is set, so only the added range is
            // announced. For example, 20 items before and 40 after announce 20 insertions starting
            // at position 20.
            int curSize = mAdapter.getItemCount();
            mAdapter.setItems(mReviewsList);
            mAdapter.notifyItemRangeInserted(curSize, mReviewsList.size() - curSize);
            // Marks the load finished in the adapter so it can report the next load-more.
            mAdapter.setLoaded();
        }

        if (mLoading != null) {
            mLoading.setVisibility(View.GONE);
        }

        DialogUtil.hideProgressDialog(getSupportFragmentManager());
    }

    /**
     * Rolls back the page advanced by onLoadMore; a failed page 3 leaves mCurrentPage at 2, while
     * page 1 stays at 1. The footer, loading view and progress dialog are all cleared whether or
     * not anything was loaded.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        if (mCurrentPage > 1) {
            mCurrentPage = mCurrentPage - 1;
        }
        mRecyclerView.getLoadMoreFooterView().setVisibility(View.GONE);
        if (mAdapter != null) {
            mAdapter.setLoaded();
        }
        if (mLoading != null) {
            mLoading.setVisibility(View.GONE);
        }
        DialogUtil.hideProgressDialog(getSupportFragmentManager());
        // The no-network view appears only when nothing has been loaded yet, so earlier pages stay
        // visible when a later page fails.
        if (mReviewsList.isEmpty()) {
            showEmptyView(true);
        }
    }

    @Override
    public void onLoadMore() {
        // With mCurrentPage 2 and mMaxPage 3, page 3 is requested after 300 ms; at page 3 nothing
        // happens.
        if (mMaxPage == -1) {
            return;
        }
        if (mCurrentPage < mMaxPage) {
            // The page number advances before the request is posted. onErrorResponse steps it back,
            // so a failed page is requested again on the next load-more.
            mCurrentPage = mCurrentPage + 1;
            if (mRecyclerView != null) {
                mRecyclerView.getLoadMoreFooterView().setVisibility(View.VISIBLE);
            }

            // The Handler binds to the calling thread's looper, and the request reads mCurrentPage
            // when it runs, not when it is posted.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doGetReviews(mCurrentPage, false);
                }
            }, 300);
        }
    }

    @Override
    public void onBackPressed() {
        // When the tracking list is 1 or 2, or this activity is the task root, the product list is
        // launched before this screen finishes.
        if (mTrackingList == 1 ||
            mTrackingList == 2 ||
            isTaskRoot()) {
            IntentUtil.launchProductListActivity(mContext);
        }
        finish();
    }

    /**
     * The fade animation applies to every finish of this activity, including the one in
     * onBackPressed.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * The photo screen receives the current page, type and volume along with the tapped URL, so it
     * shows the same filtered set.
     */
    @Override
    public void onClickPhoto(ArrayList<String> photos, int position) {
        String urlString = photos.get(position);
        AnalyticsControl.logEvent(getString(R.string.ga_review_photo), getString(R.string.ga_click), getString(R.string.ga_product_review_review_photo));
        IntentUtil.launchReviewPhotoActivity(ProductReviewActivity.this, false, mDisplayId, mCurrentPage, urlString, mIsProductAdult, mType, mVolume);
    }

    /**
     * For a logged-in user with a non-empty id, analytics is logged only for likes. The request is
     * sent with its response ignored and no error listener, and the local table is updated at once
     * instead of waiting for the server.
     */
    @Override
    public void onLike(long id, final boolean isLike) {
        if (!mIsLogin) {
            // A like tapped while logged out is parked here; reloadLikeReview sends and stores it on
            // the next onResume, once a user id exists, and then resets it to -1.
            mLikeReviewId = id;
            IntentUtil.launchLoginActivity(mContext);
            return;
        }

        final String userId = getUserID();

        if (!FormCheckUtil.checkEmptyNull(userId)) {
            if (isLike) {
                AnalyticsControl.logEvent("單一商品評價", getString(R.string.ga_click), "like");
            }
            APIRequest.doLikeReivew(mApplicationContext, isLike, id, new com.android.volley.Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject result) {

                }
            }, null);

            updateLikeReview(userId, id, isLike);
        }
    }

    /**
     * Tries the default Realm first; on a migration-needed error or any other exception, it opens
     * Realm with Constant.getDefaultRealmConfig() instead. An exception thrown by that fallback
     * leaves openRealm. The finally block turns on auto-refresh for whichever instance was opened,
     * so later queries see committed changes.
     */
    private void openRealm() {
        try {
            mRealm = Realm.getDefaultInstance();

            if (mRealm == null) {
                return;
            }
        } catch (RealmMigrationNeededException e) {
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

    /**
     * Checked before like queries so a missing or closed Realm skips them instead of failing.
     */
    private boolean isRealmValid() {
        return mRealm != null && !mRealm.isClosed();
    }

    /**
     * The field is nulled after closing, so isRealmValid reports false from then on.
     */
    private void closeRealm() {
        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
            mRealm = null;
        }
    }

    /**
     * Untagged views are ignored. Tags are the boxed ids set in setupHeaderView, and equals
     * compares them to the autoboxed R.id values by value. A tag matching none of the eight ids
     * keeps the previous mType but still clears the selection and the list, then reloads.
     */
    @Override
    public void onClick(View view) {
        Object object;

        if (view == null) {
            return;
        }

        if ((object = view.getTag()) == null) {
            return;
        }

        // The page and list are reset before the request so onResponse starts the new filter's
        // results from empty.
        mCheckedGroup.clearSelection();
        mCurrentPage = 1;
        mReviewsList.clear();

        if (object.equals(R.id.all_btn)) {
            mType = "all";
            mCheckedGroup.selectViewProgramatically(R.id.all_btn);
            FirebaseAnalyticsManager.getInstance().logEvent("product_review_all_click");
        } else if (object.equals(R.id.comment_btn)) {
            mType = "comment";
            mCheckedGroup.selectViewProgramatically(R.id.comment_btn);
            FirebaseAnalyticsManager.getInstance().logEvent("product_review_comment_click");
        } else if (object.equals(R.id.pic_btn)) {
            mType = "pictures";
            mCheckedGroup.selectViewProgramatically(R.id.pic_btn);
            FirebaseAnalyticsManager.getInstance().logEvent("product_review_photo_click");
        } else if (object.equals(R.id.star5_btn)) {
            mType = "5star";
            mCheckedGroup.selectViewProgramatically(R.id.star5_btn);
            FirebaseAnalyticsManager.getInstance().logEvent("product_review_5_star_click");
        } else if (object.equals(R.id.star4_btn)) {
            mType = "4star";
            mCheckedGroup.selectViewProgramatically(R.id.star4_btn);
            FirebaseAnalyticsManager.getInstance().logEvent("product_review_4_star_click");
        } else if (object.equals(R.id.star3_btn)) {
            mType = "3star";
            mCheckedGroup.selectViewProgramatically(R.id.star3_btn);
            FirebaseAnalyticsManager.getInstance().logEvent("product_review_3_star_click");
        } else if (object.equals(R.id.star2_btn)) {
            mType = "2star";
            mCheckedGroup.selectViewProgramatically(R.id.star2_btn);
            FirebaseAnalyticsManager.getInstance().logEvent("product_review_2_star_click");
        } else if (object.equals(R.id.star1_btn)) {
            mType = "1star";
            mCheckedGroup.selectViewProgramatically(R.id.star1_btn);
            FirebaseAnalyticsManager.getInstance().logEvent("product_review_1_star_click");
        }

        // Hidden in onResponse after a successful reply, or in onErrorResponse.
        DialogUtil.showProgressDialog(ProductReviewActivity.this, getSupportFragmentManager(), "", getString(R.string.label_review_filter_waiting));
        doGetReviews(mCurrentPage, true);
    }

    /**
     * Volume dialog callback: position 0 is the "all" entry and clears the volume filter, and any
     * other position filters by the given volume string. The type filter is kept, and the list
     * restarts at page 1 behind the progress dialog that onResponse or onErrorResponse hides.
     */
    @Override
    public void onClick(int position, String volume) {
        if (position == 0) {
            mVolume = "";
            mVolumeTextView.setText(getString(R.string.label_all));
        } else {
            mVolume = volume;
            mVolumeTextView.setText(volume);
        }
        mCurrentSelectVolumePos = position;
        mCurrentPage = 1;
        mReviewsList.clear();
        DialogUtil.showProgressDialog(ProductReviewActivity.this, getSupportFragmentManager(), "", getString(R.string.label_review_filter_waiting));
        doGetReviews(mCurrentPage, true);
    }
}
