/*
 * Shows the user's favorite products in a two-column grid, taken from the local Realm store when
 * logged out, or from paged server responses when logged in. onCreate opens Realm and picks one
 * adapter from the login state. Each onStart reloads the Realm favorites and then either shows
 * them directly or uploads unsynced rows before requesting page 1. Heart taps are recorded in
 * mFavCheckMap as product id to checked state, and onPause deletes each unchecked id from Realm
 * and, when logged in, from the server. Paging appends a null placeholder row, which the response
 * or error handler removes before the list changes again.
 */
package com.fensavel.pinecone.app;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.adapter.FavoriteListAdapter;
import com.fensavel.pinecone.adapter.FavoriteLocalListAdapter;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.analytics.CriteoEventInstance;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.listener.OnLoadMoreListener;
import com.fensavel.pinecone.model.Constant;
import com.fensavel.pinecone.model.Favorite;
import com.fensavel.pinecone.model.FavoriteModel;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.IntentUtil;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.ToastUtil;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.exceptions.RealmMigrationNeededException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as its own listener for both adapters and for paging, and receives the collection-list
 * request's success and error callbacks, so results from doGetFavoriteList arrive in onResponse
 * and onErrorResponse below.
 */
public class FavoriteListActivity extends BaseActivity implements FavoriteListAdapter.OnAdapterInteractionListener,
        FavoriteLocalListAdapter.OnAdapterInteractionListener, OnLoadMoreListener,
        Response.Listener<JSONObject>, Response.ErrorListener {
    //default
    private final String TAG = FavoriteListActivity.class.getName();
    private Context mContext, mApplicationContext;
    //UI
    private View mLoading;
    private RecyclerView mRecyclerView;
    /**
     * Created only for logged-in users, while mLocalAdapter is created only otherwise, so one of
     * the two always stays null.
     */
    private FavoriteListAdapter mAdapter;
    private GridLayoutManager mGridLayoutManager;
    private FloatingActionButton mMoveTop;
    //Object
    private Realm mRealm;
    /**
     * Server favorites for the logged-in grid; a null entry at the end is the load-more
     * placeholder row.
     */
    private ArrayList<FavoriteModel> mFavoriteList = new ArrayList<>();
    private FavoriteLocalListAdapter mLocalAdapter;
    private GridLayoutManager mLocalGridLayoutManager;
    /**
     * Snapshot of the Realm favorites, refilled by doGetFavoriteFromDB; setFavoriteAdapter
     * compares its size with mFavoriteList to decide whether to reload.
     */
    private RealmList<Favorite> mLocalFavoriteList = new RealmList<>();
    //Check user login
    private boolean mIsUserLogin = false;
    //Load more
    private int mCurrentPage = 1;
    /**
     * Stays -1 until the first successful page response sets total_pages; onLoadMore does nothing
     * while it is -1.
     */
    private int mMaxPage = -1;
    private int mTrackingList, mTrackingSource;
    //check favorite change status
    private Map<String, Boolean> mFavCheckMap;
    //flag log addWord remarketing tag for lazy loading, only once when open the activity.
    private boolean isFirstLogAdWordRemarketingTag = true;
    //flag log criteo event
    private boolean isFirstLogCriteoTag = true;
    //current favorite position
    private int mCurrentPosition = -1;
    /**
     * Together with mCurrentPosition, remembers the row opened in the detail screen so onResume
     * can refresh just that row.
     */
    private String mCurrentProductId = "";
    //Enable gif
    private boolean mEnableGif = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        setTrackingTag(getString(R.string.ga_favorite));

        // Created here because onStart iterates it in checkIfNeedToSync before any tap can fill
        // it.
        mFavCheckMap = new HashMap<>();

        mContext = this;
        mApplicationContext = this.getApplicationContext();
        // Login state is read once, and both the adapter choice in setupViews and the sync branch
        // depend on it, so a login change while this screen lives does not switch modes.
        mIsUserLogin = PineCone.getInstance(mApplicationContext).getUserLogin();
        mEnableGif = PineCone.getInstance(mApplicationContext).enableGif();
        // Realm must be open before onStart, whose query and every later write use mRealm.
        openRealm();

        // Defaults to 0 when the extra is absent; only onBackPressed reads it.
        mTrackingList = getIntent().getIntExtra("tracking_list", 0);
        mTrackingSource = getIntent().getIntExtra("tracking_source", 0);

        setupViews();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The Realm snapshot must be refreshed before checkIfNeedToSync, which reads its size and
        // its unsynced rows.
        doGetFavoriteFromDB();

        checkIfNeedToSync();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs only after onInteraction opened a product detail; the initial -1 and empty id skip
        // it on the first show.
        if (mCurrentPosition != -1 && !TextUtils.isEmpty(mCurrentProductId)) {
            updateItemStatus(mCurrentProductId, mCurrentPosition);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeRealm();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Unchecked favorites are deleted when the screen is left. When logged in, entries stay in
        // mFavCheckMap until setFavoriteAdapter clears them; otherwise they are cleared once applied.
        removeFavorite();
    }

    private void openRealm() {
        // If opening the default configuration throws, including when a migration is needed, it
        // falls back to the configuration from Constant.
        try {
            mRealm = Realm.getDefaultInstance();
        } catch (RealmMigrationNeededException e) {
            mRealm = Realm.getInstance(Constant.getDefaultRealmConfig());
        } catch (Exception e) {
            mRealm = Realm.getInstance(Constant.getDefaultRealmConfig());
        } finally {
            if (mRealm != null) {
                // Auto refresh lets results on this thread see commits made elsewhere without a
                // manual refresh.
                mRealm.setAutoRefresh(true);
            }
        }
    }

    /**
     * Close the Realm
     */
    private void closeRealm() {
        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
            mRealm = null;
        }
    }

    /**
     * Checking local favorite DB which is need to sync to server
     */
    private void checkIfNeedToSync() {
        // Collects ids whose last tap was an uncheck; only their count is used, to force a reload
        // in setFavoriteAdapter.
        ArrayList<String> removeList = new ArrayList<>();
        //Get the remove from favorite item
        for (Map.Entry<String, Boolean> entry : mFavCheckMap.entrySet()) {
            String key = entry.getKey().toString();
            boolean value = entry.getValue();
            //Remove from favorite db
            if (!value) {
                removeList.add(key);
            }
        }

        //User offline
        if (!mIsUserLogin) {
            // Logged out: the first local row is the newest favorite, because the snapshot is
            // sorted by added_at descending, and it is logged as a remarketing event.
            if (mLocalFavoriteList != null && mLocalFavoriteList.size() > 0) {
                //Log remarketing tag with the first local favorite
                Favorite f = mLocalFavoriteList.first();
                if (f != null) {
                    AnalyticsControl.logAdWordEvent(mApplicationContext, "cart",
                            f.realmGet$display_id(),
                            String.valueOf(f.realmGet$lowest_price()));
                }
            }
            //Set Local adapter
            setLocalAdapter();
        } else {
            //Check if the local is need to sync
            setFavoriteAdapter(removeList.size());
        }
    }

    /**
     * Pull favorite data from DB
     */
    private void doGetFavoriteFromDB() {
        // Cleared first so a failed query leaves an empty list instead of stale rows; the
        // exception itself is ignored.
        mLocalFavoriteList.clear();
        // Favorites are ordered newest added_at first before being added to the RealmList.
        try {
            //show favorite remote data
            RealmResults<Favorite> results = mRealm.where(Favorite.class).findAll()
                    .sort("added_at", Sort.DESCENDING);
            mLocalFavoriteList.addAll(results);
        } catch (Exception e) {

        }
    }

    /**
     * Marking the local favorite list which is added to server
     */
    private void markLocalFavoriteSync() {
        if (mRealm == null) return;
        // Marks every stored favorite synced, not only the rows just sent, so the next
        // setFavoriteAdapter builds no add request for them.
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<Favorite> mResults = realm.where(Favorite.class).findAll();
                for (Favorite f: mResults) {
                    f.realmSet$sync(true);
                }
                realm.copyToRealmOrUpdate(mResults);
            }
        });
    }

    /**
     * Setting local adapter
     */
    private void setLocalAdapter() {
        //show favorite local data
        if (mLocalFavoriteList != null) {
            // mLocalAdapter exists only in logged-out mode, and only the logged-out branch of
            // checkIfNeedToSync calls this method.
            mLocalAdapter.setData(mLocalFavoriteList);
        }
        if (mLoading != null) {
            mLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Setting Adapter when data changed
     */
    private void setFavoriteAdapter(int removeCount) {
        //Return old data when no data changed
        if (mLocalFavoriteList.size() == mFavoriteList.size() && removeCount == 0
            && mFavoriteList.size() != 0) {
            // Skips the server round trip only when both lists have the same nonzero size and no
            // unchecks were recorded; for example, 3 local rows, 3 server rows and 0 removals
            // return early, while an empty server list always reloads.
            return;
        }

        if (mFavCheckMap != null) {
            // Safe to clear here because onPause, which runs before every later onStart, has
            // already applied the recorded unchecks.
            mFavCheckMap.clear();
        }

        //add favorite
        Map<String, String> requestParams = new HashMap<>();
        for (int i = 0; i < mLocalFavoriteList.size(); i++) {
            Favorite favorite = mLocalFavoriteList.get(i);
            if (!favorite.realmGet$sync()) {
                // Keys use the row's index in mLocalFavoriteList, so synced rows leave gaps; with
                // only rows 0 and 2 unsynced, the keys are products[0][...] and products[2][...].
                requestParams.put("products[" + i + "][product_id]",
                        favorite.realmGet$display_id());
                // contract_id is sent only when it is non-empty; product_id and added_at are
                // always sent.
                if (!FormCheckUtil.checkEmptyNull(favorite.realmGet$contract_id())) {
                    requestParams.put("products[" + i + "][contract_id]",
                            favorite.realmGet$contract_id());
                }
                requestParams.put("products[" + i + "][added_at]",
                        favorite.realmGet$added_at());
            }
        }
        //Get collection list
        mCurrentPage = 1;
        // The page is reset and the list emptied so the next response refills it from scratch; the
        // loading view stays visible until onResponse or onErrorResponse hides it.
        mFavoriteList.clear();
        //Show loading view
        if (mLoading != null) {
            mLoading.setVisibility(View.VISIBLE);
        }
        if (requestParams.size() > 0) {
            // Page 1 is requested whether the add call succeeds or fails, but only success marks
            // the rows synced, so a failed upload is sent again on the next onStart.
            APIRequest.doAddCollection(mApplicationContext, requestParams,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            //Marking the local list is sync
                            if (JsonParserUtil.isSuccess(response)) {
                                markLocalFavoriteSync();
                            }
                            doGetFavoriteList(mCurrentPage);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            doGetFavoriteList(mCurrentPage);
                        }
                    });
        } else {
            doGetFavoriteList(mCurrentPage);
        }
    }

    /**
     * Request a page of the favorite list from the server
     * @param page page index
     */
    private void doGetFavoriteList(int page) {
        // This activity receives both callbacks, so every page lands in onResponse or
        // onErrorResponse.
        APIRequest.doGetCollectionList(mApplicationContext, page, this, this);
    }

    /**
     * Remove unchecked favorites from the Realm db and, when logged in, from the server
     */
    private void removeFavorite() {
        ArrayList<String> removeList = new ArrayList<>();
        //Get the remove from favorite item
        for (Map.Entry<String, Boolean> entry : mFavCheckMap.entrySet()) {
            String key = entry.getKey().toString();
            boolean value = entry.getValue();
            //Remove from favorite db
            if (!value) {
                removeList.add(key);
            }
        }

        Map<String, String> params = new HashMap<>();
        //Remove the data in the local db
        for (int i = 0; i < removeList.size(); i++) {
            //Remove from local db
            removeFromDB(removeList.get(i));
            // Unlike the add request, keys here are dense from 0 to n-1 over the removed ids only.
            params.put("products[" + i + "][product_id]", removeList.get(i));
        }
        //When user is log in, remove from server favorite
        if (mIsUserLogin) {
            // The delete result is not inspected; the local rows are already gone whatever the
            // server answers.
            APIRequest.doDeleteCollection(mApplicationContext, params,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {

                        }
                    }, null);
        } else {
            // Logged out, nothing else clears the map, so applied unchecks are dropped here to
            // keep them from being deleted again.
            mFavCheckMap.clear();
        }
    }

    /**
     * Remove object from Realm db
     */
    private void removeFromDB(String favoriteKey) {
        try {
            // Deletes every row with this display_id in one transaction; any exception is
            // swallowed, which leaves the row in place.
            RealmResults<Favorite> favorite = mRealm.where(Favorite.class)
                    .equalTo("display_id", favoriteKey)
                    .findAll();
            mRealm.beginTransaction();
            favorite.deleteAllFromRealm();
            mRealm.commitTransaction();
        } catch (Exception localException) {
            //Do nothing
        }
    }

    private void setupViews() {
        //Setup toolbar
        setToolbar(R.string.title_activity_favorite);
        updateToolbar();
        //Setup loading view
        mLoading = findViewById(R.id.loading);
        //Setup recycler view
        mRecyclerView = findViewById(R.id.recycler_view);
        //Setup recycler view's layout manager
        mGridLayoutManager = new GridLayoutManager(this, 2);
        //local adapter grid layout manager
        mLocalGridLayoutManager = new GridLayoutManager(this, 2);
        // Both managers use two columns; the one attached matches the adapter chosen below from
        // the login state.
        if (mRecyclerView != null) {
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            if (mIsUserLogin) {
                mRecyclerView.setLayoutManager(mGridLayoutManager);
            } else {
                mRecyclerView.setLayoutManager(mLocalGridLayoutManager);
            }

            if (mIsUserLogin) {
                //Setup adapter
                mAdapter = new FavoriteListAdapter(this, mRecyclerView,
                        this, mEnableGif);
                // Only the server adapter pages; the local adapter shows the whole Realm snapshot
                // at once.
                mAdapter.setOnLoadMoreListener(this);
                mRecyclerView.setAdapter(mAdapter);
            } else {
                mLocalAdapter = new FavoriteLocalListAdapter(this, mRecyclerView,
                        this, mEnableGif);
                mRecyclerView.setAdapter(mLocalAdapter);
            }
            mCurrentPage = 1;
        }

        //Button scrolling the list back to the top
        mMoveTop = findViewById(R.id.move_top);
        // Tapping the floating button smooth-scrolls the grid back to position 0.
        mMoveTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToTop();
            }
        });
    }

    private void updateItemStatus(String productId, int position) {
        //Get data base on sorting option
        doGetFavoriteFromDB();
        Favorite mObject = null;
        try {
            mObject = mRealm.where(Favorite.class)
                .equalTo("display_id", productId).findFirst();
        } catch (Exception e) {

        }
        // Logged in, the row is only unchecked when the product is gone from Realm; a product that
        // is still present is left as it is.
        if (mIsUserLogin) {
            if (mAdapter != null && mAdapter.getItemCount() > position) {
                //Check product list, uncheck when the favorite no longer exists
                if (mFavoriteList != null && mFavoriteList.size() > position && mObject == null) {
                    mFavoriteList.get(position).is_check = false;
                    mAdapter.notifyItemChanged(position);
                }
            }
        } else {
            if (mLocalAdapter != null && mLocalAdapter.getItemCount() > position) {
                //Update Local adapter
                mLocalAdapter.setData(mLocalFavoriteList);
                if (mObject == null) {
                    mLocalAdapter.notifyItemRemoved(position);
                } else {
                    mLocalAdapter.notifyItemChanged(position);
                }
            }
        }
    }

    @Override
    protected void updateToolbar() {
        super.updateToolbar();

        // The navigation icon is replaced after the base toolbar setup, which would otherwise keep
        // its own icon.
        getToolbar().setNavigationIcon(R.drawable.ic_clear_36dp);
    }

    /**
     * Scroll RecyclerView to the first position.
     */
    private void scrollToTop() {
        if (mRecyclerView != null) {
            mRecyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onFallback(String productId, String actionType) {
        //Move to hot deal product list
        IntentUtil.launchProductListActivityHotDeal(mContext, productId);
    }

    @Override
    public void onClickFavorite(int position, String productId, String contractId, boolean isSelected, boolean fromTopButton) {
        if (mFavCheckMap == null) {
            mFavCheckMap = new HashMap<>();
        }
        // The last tap wins: unchecking and then checking again leaves true, so nothing is deleted
        // on pause.
        mFavCheckMap.put(productId, isSelected);
        //Showing toast
        if (!isDestroy()) {
            if (isSelected) {
                ToastUtil.showSuccessToast(this, R.string.label_add_to_favorite);
            } else {
                ToastUtil.showSuccessToast(this, R.string.label_remove_from_favorite);
            }
        }
    }

    @Override
    public void onInteraction(int tag, int position, String data1, String data2, boolean hasBestPrice, boolean hasSpecialEffect) {
        // Tag 1 opens the product detail and records the row for onResume; any other tag only
        // shows a warning.
        if (tag == 1) {
            mCurrentPosition = position;
            mCurrentProductId = data1;
            IntentUtil.launchProductDetailActivity(this, data1, "", false,
                    4,
                    6);
        } else {
            //Hot deal product, show warning
            ToastUtil.showWarningToast(this, R.string.warming_favorite_not_available);
        }
    }

    @Override
    public void onLoadMore() {
        // Pages forward only after total_pages is known and the current page is below it; for
        // example, page 3 of 3 stops here.
        if (mMaxPage != -1 && mCurrentPage < mMaxPage) {
            //Next page
            mCurrentPage += 1;
            //add loading view
            mFavoriteList.add(null);
            // The null row is the placeholder the adapter shows while the next page loads; the
            // response or error handler removes it.
            mAdapter.notifyItemInserted(mFavoriteList.size()-1);
            // The request is posted 300 ms later, after the placeholder row has been inserted.
            new Handler().postDelayed(new Runnable(){
                @Override
                public void run() {
                    doGetFavoriteList(mCurrentPage);
                }
            }, 300L);
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        // A non-success response returns before touching the list or the loading view.
        if (!JsonParserUtil.isSuccess(response)) {
            return;
        }
        //When loading
        if (mFavoriteList.size() > 0) {
            int lastItem = mFavoriteList.size() - 1;
            if (mFavoriteList.get(lastItem) == null) {
                //remove loading view
                mFavoriteList.remove(mFavoriteList.size() - 1);
                // After removal, the size equals the placeholder's old index, which is why it is
                // passed here.
                mAdapter.notifyItemRemoved(mFavoriteList.size());
            }
        }
        //get list view and refresh
        int oldSize = mFavoriteList.size();
        // oldSize is read after the placeholder is removed, so the inserted range starts at the
        // first parsed item; for example, 20 rows plus a placeholder become 20, and 20 parsed
        // items give the range 20 to 39.
        mFavoriteList.addAll(JsonParserUtil.parseFavorites(response));
        if (mFavoriteList != null && mFavoriteList.size() > 0) {
            //Log remarketing tag (only once at the first time of open the activity)
            if (isFirstLogAdWordRemarketingTag) {
                // Logged only once per activity instance, for the first server favorite.
                FavoriteModel f = mFavoriteList.get(0);
                if (f != null) {
                    AnalyticsControl.logAdWordEvent(mApplicationContext, "cart",
                            f.display_id,
                            String.valueOf(f.lowest_price));
                    isFirstLogAdWordRemarketingTag = false;
                }
            }
            if (isFirstLogCriteoTag) {
                // The flag is cleared before logging, so the event fires at most once even when
                // later pages arrive.
                isFirstLogCriteoTag = false;
                CriteoEventInstance.getInstance().addFavoriteProductListViewEvent(mFavoriteList);
            }

        }
        // Parsed favorites are also written to Realm, so the next doGetFavoriteFromDB includes
        // them.
        JsonParserUtil.addFavoritesToDB(response, mRealm);

        if (mAdapter != null) {
            // New items start at the list size read before they were added.
            int startIndex = oldSize;
            mAdapter.setData(mFavoriteList);
            mAdapter.notifyItemRangeInserted(startIndex, mFavoriteList.size() - startIndex);
            // setLoaded lets the adapter call onLoadMore again.
            mAdapter.setLoaded();
        }
        JSONObject info = response.optJSONObject("info");
        // optInt yields 0 when total_pages is absent, and then onLoadMore stops, because page 1 <
        // 0 is false.
        mMaxPage = info.optInt("total_pages");


        //Hiding loading view
        if (mLoading != null) {
            mLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        int lastItem = mFavoriteList.size() - 1;
        // Acts only when the placeholder is the last row; the page counter is rolled back so the
        // next scroll asks for the same page again.
        if (lastItem >= 0 && mFavoriteList.get(lastItem) == null) {
            //remove loading view
            mFavoriteList.remove(lastItem);
            if (mAdapter != null) {
                mAdapter.notifyItemRemoved(lastItem);
            }
            mCurrentPage -= 1;
        }
        if (mAdapter != null) {
            mAdapter.setLoaded();
        }
        //Hiding loading view
        if (mLoading != null) {
            mLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // For tracking values 1 or 2, or when this is the task's root, the product list is opened
        // before finishing, so the user lands there instead of leaving the task.
        if (mTrackingList == 1
                || mTrackingList == 2
                || this.isTaskRoot()) {
            IntentUtil.launchProductListActivity(this);
            //Override pending transition
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        //Finish current activity
        finish();
    }
}
