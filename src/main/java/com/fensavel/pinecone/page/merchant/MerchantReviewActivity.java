/*
 * Shows one merchant's header (logo, name, rating, review count) above a paged list of its
 * reviews, and lets the signed-in user like reviews. onCreate reads the merchant id, builds the
 * views and adapter, then asks for merchant info; on success updateHeaderView fills the header and
 * only then requests the first review page. onResponse, onErrorResponse and onLoadMore share
 * mCurrentPage, mMaxPage and mReviewsList to append pages one by one. Login and adult flags are
 * observed from shared preferences and pushed to the adapter, while liked review ids come from the
 * local database through the view model.
 */
package com.fensavel.pinecone.page.merchant;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.aspsine.irecyclerview.IRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dradadex.projectx.utils.ExtensionKt;
import com.dradadex.projectx.utils.XLog;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.listener.OnLoadMoreListener;
import com.fensavel.pinecone.model.Constant;
import com.fensavel.pinecone.model.KTSPBooleanLiveData;
import com.fensavel.pinecone.model.Merchant;
import com.fensavel.pinecone.model.Reviews;
import com.fensavel.pinecone.page.general.BaseActivity;
import com.fensavel.pinecone.page.general.PineCone;
import com.fensavel.pinecone.room_db.entity.PconeReviewLikeEntity;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.KTActivityNavigator;
import com.fensavel.pinecone.util.PconePersistentDbRepository;
import com.fensavel.pinecone.util.ResUtil;
import com.fensavel.pinecone.util.ToastUtil;
import com.fensavel.pinecone.viewmodel.KTMerchantReviewViewModel;

import java.util.ArrayList;

import org.json.JSONObject;

public class MerchantReviewActivity extends BaseActivity implements Response.Listener<JSONObject>, Response.ErrorListener,
        OnLoadMoreListener, MerchantReviewAdapter.OnAdapterInteractionListener {

    private RatingBar mRatingbar;
    private AppCompatImageView mMerchantIcon;
    protected String mMerchantName;
    private TextView mMerchantNameText;
    private TextView mRatingText;
    private TextView mRatingCountText;

    private View mRecyclerViewFooterLoading;

    private IRecyclerView mRecyclerView;
    private View mRecyclerViewHeader;
    private MerchantReviewAdapter mAdapter;

    private View mLoading;
    private View mViewStoreBtn;
    private View mRatingLayout;

    private FloatingActionButton mMoveTop;
    private Context mContext;
    private Context mApplicationContext;

    /**
     * Taken from the "merchant_id" extra; stays null if the intent or extra is absent and is
     * passed as it is to every request.
     */
    private String mMerchantId;
    private String mLogo;
    private String mRating;
    /**
     * Filled from merchant info; 0 hides the review count label in the header.
     */
    private int mReviewCount = 0;

    /**
     * One-based number of the page last requested; raised before a load-more request and lowered
     * again when it fails.
     */
    private int mCurrentPage = 1;
    /**
     * Total pages from the last response; starting at 1 keeps load-more idle until a response
     * reports more pages.
     */
    private int mMaxPage = 1;
    /**
     * Holds every review loaded so far across pages; the whole list is handed to the adapter after
     * each page.
     */
    private ArrayList<Reviews> mReviewsList = new ArrayList<>();
    /**
     * Mirrors of the preference flags, compared with new values so the observers only react to
     * real changes.
     */
    private boolean mIsAdultEnable = false;
    private boolean mIsLogin = false;

    private KTMerchantReviewViewModel mViewModel = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_review);
        mContext = this;

        // The factory gives the view model the review-like repository and the application;
        // ViewModelProvider keeps one instance for this activity across configuration changes.
        KTMerchantReviewViewModel.KTMerchantReviewViewModelFactory factory = new KTMerchantReviewViewModel.KTMerchantReviewViewModelFactory(
                PconePersistentDbRepository.INSTANCE.getReviewLikeRepo(), getApplication());
        mViewModel = new ViewModelProvider(this, factory).get(KTMerchantReviewViewModel.class);

        mApplicationContext = getApplicationContext();
        // Read before setupViews, which passes this flag to the adapter.
        mIsLogin = PineCone.Companion.getInstance(mApplicationContext).getUserLogin();

        Intent intent = getIntent();

        if (intent != null) {
            mMerchantId = intent.getStringExtra("merchant_id");
        }

        // Must run before initObservers and doGetMerchantInfo, whose callbacks use mAdapter and
        // the header views created here.
        setupViews();
        setTrackingTag(getString(R.string.ga_merchant_review));

        // The review request for this page is sent only after merchant info succeeds, from
        // updateHeaderView.
        mCurrentPage = 1;

        doGetMerchantInfo();

        initObservers();
    }

    private void initObservers() {

        SharedPreferences sp = PconePersistentDbRepository.INSTANCE.getSharedPref(mContext, null);
        if (sp != null) {
            // The adapter gets the value delivered by the LiveData while the field is refreshed
            // from the repository; the comparison skips the first delivery when it matches the
            // value set in setupViews.
            KTSPBooleanLiveData adultLiveData = new KTSPBooleanLiveData(sp, "user_is_adult", false);
            adultLiveData.observe(this,  adultEnable -> {
                if (adultEnable != mIsAdultEnable) {
                    mIsAdultEnable = PconePersistentDbRepository.INSTANCE.getAdultEnable();
                    if (mAdapter != null) {
                        mAdapter.setIsAdult(adultEnable);
                    }
                }
            });

            KTSPBooleanLiveData userLoginLiveData = new KTSPBooleanLiveData(sp, "user_login", false);
            userLoginLiveData.observe(this, isUserLogin -> {
                // On a switch to logged in, the adapter is updated and a like observer is
                // registered for the new user, since the one at start did nothing while logged
                // out; on a switch to logged out only the adapter flag changes.
                if (isUserLogin && !mIsLogin) {
                    mIsLogin = PineCone.Companion.getInstance(mApplicationContext).getUserLogin();
                    mAdapter.setIsLogin(mIsLogin);
                    registerReviewLikeObserver();
                }
                if (!isUserLogin && mIsLogin) {
                    mIsLogin = PineCone.Companion.getInstance(mApplicationContext).getUserLogin();
                    mAdapter.setIsLogin(mIsLogin);
                }
            });
        }

        // Registers for the user present at start; does nothing when logged out or without a user
        // id.
        registerReviewLikeObserver();

    }

    /**
     * Each call attaches a new lifecycle-bound observer to a fresh query; every result is turned
     * into the list of liked review ids for the adapter, e.g. entities for reviews 12 and 40 give
     * [12, 40].
     */
    private void registerReviewLikeObserver() {
        String user_id = getUserID();
        XLog.Companion.e("MerchantReviewActivity2222","queryLikeReviewByUserId, mIsLogin=" + mIsLogin + ", userId=" + user_id);
        if (mIsLogin && !FormCheckUtil.checkEmptyNull(user_id)) {
            mViewModel.queryLikeReviewByUserId(user_id).observe(this, reviewLikes -> {
                XLog.Companion.e("MerchantReviewActivity2222","queryLikeReviewByUserId, reviewLikes.size=" + reviewLikes.size());
                if (reviewLikes != null) {
                    ArrayList<Long> reviewIds = new ArrayList<Long>();
                    for (PconeReviewLikeEntity entity : reviewLikes) {
                        reviewIds.add(entity.getReviewId());
                    }
                    if (mAdapter != null) {
                        mAdapter.setLikeReviewItems(reviewIds);
                    }
                }
            });
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Logs the analytics event on every resume, not just the first.
        AnalyticsControl.logAdWordEvent(mApplicationContext, "other", "", "");
    }

    private void setupViews() {
        // setup toolbar
        setToolbar(R.string.title_activity_merchant_review);
        updateToolbar();

        // setup recyclerView
        mRecyclerView = findViewById(R.id.recyclerView);
        // Inflated without a parent and added as the IRecyclerView header, so reviews appear below
        // it.
        mRecyclerViewHeader = getLayoutInflater().inflate(R.layout.item_header_merchant_info, null);
        setupHeaderView(mRecyclerViewHeader);
        mRecyclerViewFooterLoading = getLayoutInflater().inflate(R.layout.item_progress, null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // This activity is passed as the interaction listener, so photo, product and like taps
        // come back to the methods below.
        mAdapter = new MerchantReviewAdapter(mContext, mRecyclerView, this, true);
        mIsAdultEnable = PconePersistentDbRepository.INSTANCE.getAdultEnable();
        mAdapter.setIsAdult(mIsAdultEnable);
        mAdapter.setIsLogin(mIsLogin);
        mRecyclerView.setIAdapter(mAdapter);
        mRecyclerView.addHeaderView(mRecyclerViewHeader);
        // The footer stays hidden until onLoadMore shows it, and is hidden again by onResponse or
        // onErrorResponse.
        mRecyclerView.setLoadMoreFooterView(mRecyclerViewFooterLoading);
        mRecyclerView.getLoadMoreFooterView().setVisibility(View.GONE);
        mAdapter.setOnLoadMoreListener(this);

        // setup loading background
        mLoading = findViewById(R.id.loading);
        // Covers the screen until the first review response or error hides it.
        mLoading.setVisibility(View.VISIBLE);

        mMoveTop = findViewById(R.id.moveTop);
        mMoveTop.setOnClickListener(view -> scrollToTop());

        // When this activity is the root of its task, back first opens the home screen in a
        // cleared new task so the app is not left empty; finish then applies the fade transition.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (isTaskRoot()) {
                    KTActivityNavigator.launchXHomeActivity(mContext, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }
                finish();
            }
        });
    }

    private void scrollToTop () {
        if(mRecyclerView != null) {
            mRecyclerView.smoothScrollToPosition(0);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The login screen is started from onLike with REQUEST_LOGIN and must also return that
        // code; only the adapter flag is refreshed, so the pending like is not sent.
        if (requestCode == Constant.REQUEST_LOGIN && resultCode == Constant.REQUEST_LOGIN) {
            mIsLogin = PineCone.Companion.getInstance(mApplicationContext).getUserLogin();
            mAdapter.setIsLogin(mIsLogin);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setupHeaderView(View headerView) {

        mMerchantIcon = headerView.findViewById(R.id.merchantImg);
        mMerchantNameText = headerView.findViewById(R.id.merchantName);
        mRatingText = headerView.findViewById(R.id.ratingText);
        mRatingCountText = headerView.findViewById(R.id.ratingCount);
        mRatingbar = headerView.findViewById(R.id.ratingBar);

        mRatingLayout = headerView.findViewById(R.id.ratingLayout);
        mRatingLayout.setVisibility(View.VISIBLE);
        mViewStoreBtn = headerView.findViewById(R.id.viewStoreBtn);
        mViewStoreBtn.setVisibility(View.VISIBLE);

        // Opens the merchant's own page for mMerchantId with the fixed arguments shown.
        mViewStoreBtn.setOnClickListener(view -> KTActivityNavigator.launchMerchantActivity(mContext, null, mMerchantId, null, null, 27, 31, ""));
    }

    /**
     * Called only after merchant info succeeds; the logo is loaded only when the activity is alive
     * and a logo exists.
     */
    private void updateHeaderView() {

        if(!isDestroy())
            if(mLogo != null)
                ResUtil.loadMerchantImage(mMerchantIcon, Uri.parse(mLogo));

        mMerchantNameText.setText(mMerchantName);

        try {
            Integer mCount = mReviewCount;
            // E.g. a count of 15 shows "(15" followed by the count label and ")".
            if (mCount == 0) {
                mRatingCountText.setVisibility(View.GONE);
            } else {
                mRatingCountText.setText("(" + mReviewCount + getString(R.string.label_review_count) + ")");
                mRatingCountText.setVisibility(View.VISIBLE);
            }
        } catch (NumberFormatException e) {
            mRatingCountText.setVisibility(View.GONE);
        }

        // A null or empty rating empties the bar and hides the text; otherwise the bar gets the
        // normalized value while the text shows the raw rating string.
        if (FormCheckUtil.checkEmptyNull(mRating)) {
            mRatingbar.setRating(0);
            mRatingText.setText("");
            mRatingText.setVisibility(View.GONE);
        } else {
            mRatingbar.setRating(ResUtil.getNormalizeRating(mRating));
            mRatingText.setText(mRating);
            mRatingText.setVisibility(View.VISIBLE);
        }

        // query reviews
        doGetReviews(mCurrentPage);
    }

    private void doGetMerchantInfo() {
        APIRequest.doGetMerchantInfo(mApplicationContext, mMerchantId, response -> {
            // On failure, show the server's "msg" and leave through the back callback, so a
            // task-root screen still goes home. A network error also leaves through the back
            // callback.
            if (!JsonParserUtil.isSuccess(response)) {
                ToastUtil.showWarningToast(mContext, response.optString("msg"));
                getOnBackPressedDispatcher().onBackPressed();
                return;
            }

            // The parsed merchant's fields are copied into the activity state that
            // updateHeaderView reads.
            Merchant mMerchant = JsonParserUtil.parseMerchant(response);
            mMerchantName = mMerchant.store_name;
            mLogo = mMerchant.logo;
            mRating = mMerchant.rating;
            mReviewCount = mMerchant.reviews_count;
            updateHeaderView();
        }, error -> getOnBackPressedDispatcher().onBackPressed());
    }

    private void doGetReviews(int page) {
        // This activity is both listener and error listener, so the page lands in onResponse or
        // onErrorResponse.
        APIRequest.doGetMerchantReviewList(mApplicationContext, page, mMerchantId, this, this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Reuses the home menu; its share item is hidden in onPrepareOptionsMenu.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem mActionShare = menu.findItem(R.id.action_share);

        if(mActionShare != null)
            mActionShare.setVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        super.onOptionsItemSelected(item);
        // The home item logs a click, relaunches home in a cleared task and closes the other
        // activities; every item is reported as handled.
        if (item.getItemId() == R.id.action_home) {
            trackingEvent(getString(R.string.ga_merchant_review),
                    getString(R.string.ga_click),
                    getString(R.string.ga_click_home));
            KTActivityNavigator.launchXHomeActivity(
                    this, 
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            ExtensionKt.overrideOpenActivityTransition(this, R.anim.slide_in_left, R.anim.slide_out_right);
            closeAllActivities();
        }
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every finish, including the one from the back callback.
        ExtensionKt.overrideOpenActivityTransition(this, R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (mRecyclerView != null)
            mRecyclerView.getLoadMoreFooterView().setVisibility(View.GONE);
        // Steps back the page that failed but never below 1, and setLoaded lets the adapter ask
        // for more again.
        if (mCurrentPage > 1)
            mCurrentPage--;
        if (mAdapter != null)
            mAdapter.setLoaded();
        if (mLoading != null)
            mLoading.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(JSONObject response) {
        if (!JsonParserUtil.isSuccess(response)) {
            return;
        }

        mRecyclerView.getLoadMoreFooterView().setVisibility(View.GONE);
        if (mReviewsList == null) {
            mReviewsList = new ArrayList<>();
        }
        // Sizes before the append give the inserted range, e.g. 20 held and a page of 10 notify 10
        // items from the adapter's old count.
        int previousSize = mReviewsList.size();
        mReviewsList.addAll(JsonParserUtil.parseMerchantReview(response));

        JSONObject pageInfo = response.optJSONObject("info");
        if (pageInfo != null) {
            // optInt gives 0 when the key is missing, which stops load-more because mCurrentPage
            // is at least 1.
            mMaxPage = pageInfo.optInt("total_pages");
        }

        if (mAdapter != null) {
            int orgSize = mAdapter.getItemCount();
            mAdapter.setItems(mReviewsList);
            mAdapter.notifyItemRangeInserted(orgSize, mReviewsList.size() - previousSize);
            // Clears the adapter's loading state so scrolling can trigger onLoadMore again.
            mAdapter.setLoaded();
        }
        
        if (mLoading != null)
            mLoading.setVisibility(View.GONE);
    }

    @Override
    public void onClickPhoto(ArrayList<String> photoUrls, int position) {
        KTActivityNavigator.INSTANCE.launchProductPhoto(mContext, photoUrls, position, false);
    }

    @Override
    public void onClickProduct(String projectItemId) {
        KTActivityNavigator.launchXProjItemActivity(mContext, projectItemId, "", true);
    }

    @Override
    public void onLike(long id, boolean isLike) {
        // A logged-out user is sent to login and the like is dropped; a logged-in user without an
        // id gets no action.
        if (!mIsLogin) {
            KTActivityNavigator.launchLoginActivity(mContext, Constant.REQUEST_LOGIN);
        } else {
            String user_id = getUserID();
            if (FormCheckUtil.checkEmptyNull(user_id)) {
                return;
            }
            if (isLike) {
                AnalyticsControl.logEvent("\u5546\u5e97\u8a55\u50f9", getString(R.string.ga_click), "like");
            }
            // The server call ignores its result; the local like row is updated right after,
            // regardless of that outcome, and the like query observer then hands the adapter the
            // new id list.
            APIRequest.doLikeReivew(mApplicationContext, isLike, id, response -> {}, null);

            mViewModel.updateLikeReview(user_id, id, isLike);

        }
    }

    @Override
    public void onLoadMore() {
        // -1 disables paging. The page is incremented before the request is sent; onErrorResponse
        // steps it back, so a page that fails is asked for again on the next load-more.
        if (mMaxPage != -1 && mCurrentPage < mMaxPage) {
            mCurrentPage++;
            if (mRecyclerView != null)
                mRecyclerView.getLoadMoreFooterView().setVisibility(View.VISIBLE);
            // The no-argument Handler uses the calling thread's looper; the delayed task reads
            // mCurrentPage when it runs, not when it is posted.
            final Handler handler = new Handler();
            handler.postDelayed(() -> doGetReviews(mCurrentPage), Constant.LOAD_MORE_DELAY_TIME);
        }
    }
}
