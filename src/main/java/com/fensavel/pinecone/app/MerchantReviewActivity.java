/*
 * Shows a merchant's header (logo, name, rating, review count) above a paged list of its reviews,
 * and keeps a local Realm record of which reviews the signed-in user has liked. Startup runs as a
 * chain: onCreate reads the merchant id from the intent and requests merchant info, that response
 * fills the header and only then requests review page 1, and each review page comes back through
 * this activity's own onResponse or onErrorResponse. Reaching the list end calls onLoadMore, which
 * moves mCurrentPage toward mMaxPage. A like tapped while signed out is held in mLikeReviewId and
 * written to Realm once a LoginEvent arrives. The Realm instance is opened in onCreate and closed
 * in onDestroy.
 */
package com.fensavel.pinecone.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.aspsine.irecyclerview.IRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.adapter.MerchantReviewAdapter;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.listener.CheckAdultEvent;
import com.fensavel.pinecone.listener.LoginEvent;
import com.fensavel.pinecone.listener.LogoutEvent;
import com.fensavel.pinecone.listener.OnLoadMoreListener;
import com.fensavel.pinecone.model.Constant;
import com.fensavel.pinecone.model.Merchant;
import com.fensavel.pinecone.model.ReviewLikes;
import com.fensavel.pinecone.model.Reviews;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.IntentUtil;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.ResUtil;
import com.fensavel.pinecone.util.ToastUtil;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.exceptions.RealmMigrationNeededException;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MerchantReviewActivity extends BaseActivity implements Response.Listener<JSONObject>, Response.ErrorListener, OnLoadMoreListener, MerchantReviewAdapter.OnAdapterInteractionListener {
    private Context mApplicationContext;
    private Context mContext;
    private Realm mRealm;
    private AppCompatImageView mMerchantIcon;
    private TextView mMerchantNameText;
    private RatingBar mRatingbar;
    private TextView mRatingText;
    private TextView mRatingCountText;
    private View mRatingLayout;
    private View mViewStoreBtn;
    private View mLoading;
    private FloatingActionButton mMoveTop;
    private IRecyclerView mRecyclerView;

    private View mRecyclerViewHeader;
    private View mRecyclerViewFooterLoading;
    private MerchantReviewAdapter mAdapter;

    private String mMerchantId;
    /**
     * Both tracking values default to 0 when the intent lacks the extra; onBackPressed reads
     * mTrackingList.
     */
    private int mTrackingList = 0;
    private int mTrackingSource = 0;
    private String mMerchantName;
    private String mLogo;
    private String mRating;
    private int mReviewCount = 0;
    /**
     * The last page requested, counting from 1; onLoadMore raises it before fetching and
     * onErrorResponse lowers it again when a later page fails.
     */
    private int mCurrentPage = 1;
    /**
     * The page count reported by the server in info.total_pages; it stays 1 until the first review
     * page arrives.
     */
    private int mMaxPage = 1;
    /**
     * Accumulates every page loaded so far, and the adapter is handed this whole list each time.
     */
    private ArrayList<Reviews> mReviewsList = new ArrayList<>();

    private boolean mIsAdultEnable = false;
    private boolean mIsLogin = false;
    /**
     * -1 means no like is waiting for login; otherwise it holds the review id tapped while signed
     * out.
     */
    private long mLikeReviewId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_review);
        mContext = MerchantReviewActivity.this;
        mApplicationContext = getApplicationContext();
        // The cached login state; the login and logout handlers act only when an event disagrees
        // with this value.
        mIsLogin = PineCone.getInstance(mApplicationContext).getUserLogin();
        // Realm is opened before any view or event handler can query it; a failed open leaves
        // mRealm null, which isRealmValid then reports.
        openRealm();

        Intent intent = getIntent();
        if (null != intent) {
            mMerchantId = intent.getStringExtra("merchant_id");
            mTrackingList = intent.getIntExtra("tracking_list", 0);
            mTrackingSource = intent.getIntExtra("tracking_source", 0);
        }
        setupViews();
        setTrackingTag(getString(R.string.ga_merchant_review));
        // The header response calls doGetReviews with this page, so it must be 1 before the chain
        // starts.
        mCurrentPage = 1;
        doGetMerchantInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeRealm();
    }


    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsControl.logAdWordEvent(mApplicationContext, "other", "", "");
    }

    @Override
    protected void onStop() {
        // Unregistering here pairs with registering in onStart, so events are received only while
        // the activity is visible.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The handlers below are sticky, so registering delivers the latest CheckAdultEvent,
        // LoginEvent and LogoutEvent at once, including ones posted while this screen was stopped.
        EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CheckAdultEvent event) {
        boolean isAdult = event.isAdult();
        // Only a flag that differs from the cached one does anything; the cache is then refreshed
        // from stored settings while the adapter gets the event's own value.
        if (isAdult != mIsAdultEnable) {
            mIsAdultEnable = PineCone.getInstance(mApplicationContext).getAdultEnable();
            if (mAdapter != null) {
                mAdapter.setIsAdult(isAdult);
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent event) {
        if (event.isLogin()) {
            // Dropping the sticky logout keeps a later registration from replaying an outdated
            // logout after this login.
            EventBus.getDefault().removeStickyEvent(LogoutEvent.class);
        }
        // Acts only on a change from signed out to signed in. mAdapter is created in setupViews
        // during onCreate, before onStart registers, so it is set when this runs.
        if (event.isLogin() && !mIsLogin) {
            mIsLogin = PineCone.getInstance(mApplicationContext).getUserLogin();
            mAdapter.setIsLogin(mIsLogin);
            reloadLikeReview();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent event) {
        if (event.isLogout()) {
            // Dropping the sticky login keeps a later registration from replaying it and undoing
            // this logout.
            EventBus.getDefault().removeStickyEvent(LoginEvent.class);
        }
        if (event.isLogout() && mIsLogin) {
            mIsLogin = PineCone.getInstance(mApplicationContext).getUserLogin();
            mAdapter.setIsLogin(mIsLogin);
        }
    }

    /**
     * Keeps at most one Realm row per user and review: a like adds a row only when none matches,
     * an unlike deletes every matching row, and a like that already has a row or an unlike with
     * none does nothing. Any exception is swallowed, so a failed write leaves the stored state
     * unchanged without interrupting the screen.
     */
    private void updateLikeReview(String userId, long reviewId, boolean isLike) {
        try {
            RealmResults<ReviewLikes> repeatResults = mRealm.where(ReviewLikes.class).equalTo("userId", userId).and().equalTo("reviewId", reviewId).findAll();
            if (repeatResults.isEmpty() && isLike) {
                mRealm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        ReviewLikes reviewLikes = new ReviewLikes();
                        reviewLikes.reviewId = reviewId;
                        reviewLikes.userId = userId;
                        realm.copyToRealm(reviewLikes);
                    }
                });
            } else if (!isLike && repeatResults.size() > 0) {
                mRealm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // The query results were built outside the transaction but must be deleted
                        // inside one.
                        repeatResults.deleteAllFromRealm();
                    }
                });
            }
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Gathers the ids of all reviews this user has liked and gives them to the adapter; when the
     * user has none, the adapter's current list is left as it is.
     */
    private void queryLikeReview(String userId) {
        if (!isRealmValid()) {
            return;
        }
        RealmResults<ReviewLikes> results = mRealm.where(ReviewLikes.class).equalTo("userId", userId).findAll();
        if (!results.isEmpty()) {
            ArrayList<Long> likeReviewList = new ArrayList<>();
            for (ReviewLikes reviewLike : results) {
                likeReviewList.add(reviewLike.reviewId);
            }
            if (mAdapter != null) {
                mAdapter.setLikeReviewItems(likeReviewList);
            }
        }
    }

    /**
     * Runs after login: it stores any like tapped while signed out under the now-known user id,
     * then loads all of that user's likes into the adapter. Nothing happens if Realm is closed or
     * the user id is empty, and a pending like then stays set.
     */
    private void reloadLikeReview() {
        final String userId = getUserID();
        if (!isRealmValid() || FormCheckUtil.checkEmptyNull(userId)) {
            return;
        }
        if (mLikeReviewId != -1) {
            // The pending like is always stored as a like, since onLike keeps only the review id
            // and not the like flag.
            updateLikeReview(userId, mLikeReviewId, true);

            // A second lookup inserts the row only if none exists yet, so a row already written by
            // updateLikeReview is not duplicated.
            RealmResults<ReviewLikes> repeatLikes = mRealm.where(ReviewLikes.class).equalTo("userId", userId).and().equalTo("reviewId", mLikeReviewId).findAll();

            if (repeatLikes.isEmpty()) {
                mRealm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        ReviewLikes reviewLikes = new ReviewLikes();
                        reviewLikes.reviewId = mLikeReviewId;
                        reviewLikes.userId = userId;
                        realm.copyToRealm(reviewLikes);
                    }
                });
            }
            // Clearing the sentinel stops the same like from being stored again on a later login.
            mLikeReviewId = -1;
        }
        queryLikeReview(userId);
    }

    private void setupViews() {
        setToolbar(R.string.title_activity_merchant_review);
        updateToolbar();
        mRecyclerView = findViewById(com.dradadex.projectx.R.id.recyclerView);
        // The header and footer are inflated without a parent because IRecyclerView attaches them
        // itself.
        mRecyclerViewHeader = getLayoutInflater().inflate(R.layout.item_header_merchant_info, null);
        setupHeaderView(mRecyclerViewHeader);
        mRecyclerViewFooterLoading = getLayoutInflater().inflate(R.layout.item_progress, null);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new MerchantReviewAdapter(mContext, mRecyclerView, this, true);
        mIsAdultEnable = PineCone.getInstance(mApplicationContext).getAdultEnable();
        mAdapter.setIsAdult(mIsAdultEnable);
        mRecyclerView.setIAdapter(mAdapter);
        mRecyclerView.addHeaderView(mRecyclerViewHeader);
        mRecyclerView.setLoadMoreFooterView(mRecyclerViewFooterLoading);
        // The load-more footer begins hidden; onLoadMore shows it and both response callbacks hide
        // it.
        mRecyclerView.getLoadMoreFooterView().setVisibility(View.GONE);

        mAdapter.setOnLoadMoreListener(this);

        mLoading = findViewById(R.id.loadingProgressBar);
        // The full-screen loader stays visible until the first review page succeeds or a review
        // request fails.
        mLoading.setVisibility(View.VISIBLE);
        mMoveTop = findViewById(R.id.move_top_button);
        mMoveTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scrollToTop();
            }
        });
    }

    private void scrollToTop() {
        if (mRecyclerView != null) {
            mRecyclerView.smoothScrollToPosition(0);
        }
    }

    private void setupHeaderView(View view) {
        mMerchantIcon = view.findViewById(R.id.storeIcon);
        mMerchantNameText = view.findViewById(R.id.storeName);
        mRatingText = view.findViewById(R.id.ratingText);
        mRatingCountText = view.findViewById(R.id.ratingCount);
        mRatingbar = view.findViewById(R.id.storeRating);
        mRatingLayout = view.findViewById(R.id.ratingLayout);
        mRatingLayout.setVisibility(View.VISIBLE);

        mViewStoreBtn = view.findViewById(R.id.viewStoreBtn);
        mViewStoreBtn.setVisibility(View.VISIBLE);
        mViewStoreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the merchant's own screen; the two numbers are passed as they are, just as
                // in onClickProduct.
                IntentUtil.launchMerchantActivity(mContext, mMerchantId, 27, 31, "");
            }
        });
    }

    /**
     * Fills the header from the fields set by the merchant response and then requests the current
     * review page, so reviews are always fetched after merchant info.
     */
    private void updateHeaderView() {
        // The logo is loaded only while the activity is alive and a logo URL exists; with no logo,
        // the icon keeps its current image.
        if (!isDestroy() && null != mLogo) {
            ResUtil.loadMerchantImage(mMerchantIcon, Uri.parse(mLogo));
        }
        mMerchantNameText.setText(mMerchantName);
        try {
            int count = Integer.valueOf(mReviewCount);
            // A count of 0 hides the label; for 12 the label reads "(12" followed by the
            // review-count string and ")".
            if (count == 0) {
                mRatingCountText.setVisibility(View.GONE);
            } else {
                mRatingCountText.setText("(" + mReviewCount + getString(R.string.label_review_count) + ")");
                mRatingCountText.setVisibility(View.VISIBLE);
            }

        } catch (NumberFormatException e) {
            mRatingCountText.setVisibility(View.GONE);
        }
        // An empty or null rating shows an empty bar and hides the text; otherwise the text shows
        // the raw value and the bar gets the value normalized by ResUtil.
        if (FormCheckUtil.checkEmptyNull(mRating)) {
            mRatingbar.setRating(0);
            mRatingText.setText("");
            mRatingText.setVisibility(View.GONE);
        } else {
            mRatingbar.setRating(ResUtil.getNormalizeRating(mRating));
            mRatingText.setText(mRating);
            mRatingText.setVisibility(View.VISIBLE);
        }
        doGetReviews(mCurrentPage);
    }

    private void doGetMerchantInfo() {
        APIRequest.doGetMerchantInfo(mApplicationContext, mMerchantId, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject object) {
                // A failed merchant lookup shows the server's message and leaves the screen, and
                // so does a network error, without a message.
                if (!JsonParserUtil.isSuccess(object)) {
                    // The server's msg field is shown as the warning text, which is empty if the
                    // field is missing.
                    String msg = object.optString("msg");
                    ToastUtil.showWarningToast(mContext, msg);
                    onBackPressed();
                    return;
                }
                Merchant merchant = JsonParserUtil.parseMerchant(object);
                mMerchantName = merchant.store_name;
                mLogo = merchant.logo;
                mRating = merchant.rating;
                mReviewCount = merchant.reviews_count;
                updateHeaderView();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onBackPressed();
            }
        });
    }

    private void doGetReviews(int page) {
        // This activity is both listener and error listener, so every review page, first or later,
        // lands in onResponse or onErrorResponse below.
        APIRequest.doGetMerchantReviewList(mApplicationContext, page, mMerchantId, this, this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        MenuItem share = menu.findItem(R.id.action_share);
        if (share != null) {
            // Shares the home menu but hides its share action on this screen.
            share.setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        if (item.getItemId() == R.id.action_home) {
            trackingEvent(getString(R.string.ga_merchant_review), getString(R.string.ga_click), getString(R.string.ga_click_home));
            IntentUtil.launchProductListActivity(this, "a_header_home");
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            // Going home opens the product list and then closes every activity, not just this one.
            closeAllActivities();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // For tracking list 1 or 2, or when this is the task's only activity, the product list is
        // opened before finishing so leaving this screen lands there; this also applies when a
        // failed merchant lookup leaves the screen.
        if (mTrackingList == 1 || mTrackingList == 2 || isTaskRoot()) {
            IntentUtil.launchProductListActivity(MerchantReviewActivity.this);
        }
        finish();
    }


    @Override
    public void finish() {
        super.finish();
        // Every finish, whether by back, the merchant-info failure or any other caller, uses the
        // fade transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onResponse(JSONObject object) {
        // A response not marked as success returns here, before the footer and loader are touched.
        if (!JsonParserUtil.isSuccess(object)) {
            return;
        }
        mRecyclerView.getLoadMoreFooterView().setVisibility(View.GONE);
        if (mReviewsList == null) {
            mReviewsList = new ArrayList<>();
        }
        // The size before appending gives the count of newly added reviews: with 20 held and a
        // page of 10 added, 10 rows are inserted.
        int previousSize = mReviewsList.size();
        mReviewsList.addAll(JsonParserUtil.parseMerchantReview(object));

        JSONObject info = object.optJSONObject("info");
        if (info != null) {
            // A missing total_pages makes optInt return 0, so onLoadMore will not request any
            // further page.
            mMaxPage = info.optInt("total_pages");
        }
        if (null != mAdapter) {
            // The adapter's count is taken before setItems so the insertion starts where the old
            // rows ended.
            int currentSize = mAdapter.getItemCount();
            mAdapter.setItems(mReviewsList);
            mAdapter.notifyItemRangeInserted(currentSize, mReviewsList.size() - previousSize);
            // Marks the adapter's load as finished so it can call onLoadMore again.
            mAdapter.setLoaded();
        }
        // The full-screen loader is hidden by a successful review page or a failed request.
        if (mLoading != null) {
            mLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if (mRecyclerView != null) {
            mRecyclerView.getLoadMoreFooterView().setVisibility(View.GONE);
        }
        // Undoes the increment made by onLoadMore, so the next load retries the same page: a
        // failure on page 3 sets it back to 2, and the next onLoadMore asks for page 3 again. Page
        // 1 is never lowered.
        if (mCurrentPage > 1) {
            mCurrentPage = mCurrentPage - 1;
        }
        if (null != mAdapter) {
            mAdapter.setLoaded();
        }
        if (mLoading != null) {
            mLoading.setVisibility(View.GONE);
        }
    }



    @Override
    public void onClickPhoto(ArrayList<String> photoList, int position) {
        IntentUtil.launchProductPhoto(mContext, photoList, position, false);
    }


    @Override
    public void onClickProduct(String productId) {
        IntentUtil.launchProductDetailActivity(mContext, productId, "", true, 27, 31);
    }

    @Override
    public void onLike(final long reviewId, final boolean isLike) {
        // When signed out, the review id is kept for reloadLikeReview to store after login, and
        // the like is not sent to the server.
        if (!mIsLogin) {
            mLikeReviewId = reviewId;
            IntentUtil.launchLoginActivity(mContext);
            return;
        }
        final String userId = getUserID();
        if (!isRealmValid() || FormCheckUtil.checkEmptyNull(userId)) {
            return;
        }
        if (isLike) {
            AnalyticsControl.logEvent("\u5546\u5e97\u8a55\u50f9", getString(R.string.ga_click), "like");
        }
        // The server request is not awaited and its result is ignored; the local Realm state is
        // updated straight after it is sent.
        APIRequest.doLikeReivew(mApplicationContext, isLike, reviewId, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject object) {
                // ignore
            }
        }, null);
        updateLikeReview(userId, reviewId, isLike);
    }

    @Override
    public void onLoadMore() {
        // Example: on page 1 of 3, this moves to page 2 and fetches it; on page 3 of 3, nothing
        // happens.
        if (mMaxPage != -1 && mCurrentPage < mMaxPage) {
            mCurrentPage = mCurrentPage + 1;
            if (mRecyclerView != null) {
                mRecyclerView.getLoadMoreFooterView().setVisibility(View.VISIBLE);
            }
            // Fetch the next page after a short delay
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doGetReviews(mCurrentPage);
                }
            }, 300);
        }
    }


    /**
     * If the default instance needs a migration or fails in any other way, the instance built from
     * Constant's default config is used instead; whichever instance is obtained gets auto refresh
     * turned on in finally.
     */
    private void openRealm() {
        try {
            mRealm = Realm.getDefaultInstance();
            if (null == mRealm) {
                return;
            }
        } catch (RealmMigrationNeededException e) {
            mRealm = Realm.getInstance(Constant.getDefaultRealmConfig());
            if (null == mRealm) {
                return;
            }
        } catch (Exception ex) {
            mRealm = Realm.getInstance(Constant.getDefaultRealmConfig());
            if (null == mRealm) {
                return;
            }
        } finally {
            if (null != mRealm) {
                mRealm.setAutoRefresh(true);
            }
        }
    }


    /**
     * Every Realm read or write first checks this, since mRealm may be null after a failed open or
     * after closeRealm.
     */
    private boolean isRealmValid() {
        if (mRealm != null && !mRealm.isClosed()) {
            return true;
        }
        return false;
    }

    private void closeRealm() {
        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
            // Setting the field to null makes isRealmValid return false for any callback that
            // arrives after destruction.
            mRealm = null;
        }
    }
}
