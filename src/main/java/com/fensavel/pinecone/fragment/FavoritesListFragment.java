/*
 * Shows the user's favorite products in a two-column grid, read from the server when the user is
 * logged in and from the local Realm database otherwise. checkIfNeedToSync is the entry point: it
 * reloads the local favorites from Realm, then either uploads unsynced local rows with
 * doAddCollection and fetches page one of the server list, or fills the local adapter directly.
 * Server pages arrive in onResponse, which appends them to mFavoriteList, mirrors them into Realm
 * and updates the header count, and onLoadMore requests later pages until total_pages is reached.
 * Favorite toggles are applied at once and also kept in mFavCheckMap, whose false entries onPause
 * removes again. The Realm instance opened in onViewCreated is shared by every database step and
 * closed in onDestroyView.
 */
package com.fensavel.pinecone.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.aspsine.irecyclerview.IRecyclerView;
import com.google.android.material.chip.Chip;
import com.dradadex.projectx.tracking.CriteoS2SRequest;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.adapter.FavoriteListAdapter;
import com.fensavel.pinecone.adapter.FavoriteLocalListAdapter;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager;
import com.fensavel.pinecone.app.PineCone;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.listener.OnLoadMoreListener;
import com.fensavel.pinecone.model.Constant;
import com.fensavel.pinecone.model.Favorite;
import com.fensavel.pinecone.model.FavoriteModel;
import com.fensavel.pinecone.model.FavoriteViewModel;
import com.fensavel.pinecone.model.History;
import com.fensavel.pinecone.model.KTFavDao;
import com.fensavel.pinecone.util.ActionUtil;
import com.fensavel.pinecone.util.DialogUtil;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.NetworkUtil;
import com.fensavel.pinecone.util.ResUtil;
import com.fensavel.pinecone.util.ToastUtil;
import com.fensavel.pinecone.widget.WrapGridLayoutManager;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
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
 * The fragment is the listener for both adapters, for load-more paging, for pull-to-refresh and
 * for the collection-list request, so its own onResponse and onErrorResponse handle only
 * doGetCollectionList results; the add and delete requests use anonymous listeners.
 */
public class FavoritesListFragment extends BaseFragment implements FavoriteListAdapter.OnAdapterInteractionListener,
        OnLoadMoreListener, Response.Listener<JSONObject>, Response.ErrorListener,
        SwipeRefreshLayout.OnRefreshListener, FavoriteLocalListAdapter.OnAdapterInteractionListener {

    /**
     * Used only for the debug log in onResponse.
     */
    private final String TAG = FavoritesListFragment.class.getName();

    private OnInteractionListener mListener;
    private KTFavDao mFavDao;
    private Realm mRealm;
    /**
     * Live query of all Favorite rows sorted by added_at, newest first; it carries the change
     * listener, while mLocalFavoriteList holds the copy the adapters read.
     */
    private RealmResults<Favorite> mFavoritesResult;
    /**
     * One layout manager per mode; setupViews installs only the one that matches the login state.
     */
    private WrapGridLayoutManager mGridLayoutManager;
    private WrapGridLayoutManager mLocalGridLayoutManager;
    private Context mContext;
    private Context mApplicationContext;
    private View mLoading;
    private View mEmptyView;
    private IRecyclerView mRecyclerView;
    private FavoriteListAdapter mAdapter;
    private FavoriteLocalListAdapter mLocalAdapter;
    /**
     * Server favorites in page order; a trailing null is the load-more placeholder added by
     * onLoadMore and taken off in onResponse before the next page is appended.
     */
    private ArrayList<FavoriteModel> mFavoriteList = new ArrayList<>();
    /**
     * Standalone list refilled from mFavoritesResult on each reload; it feeds the local adapter
     * and, when logged in, tells setFavoriteAdapter which rows still need uploading.
     */
    private RealmList<Favorite> mLocalFavoriteList = new RealmList<>();
    private View mRecyclerViewHeader, mLocalRecyclerViewHeader;
    private TextView mCollectionCountTextView, mLocalCollectionCountTextView;
    private View mMoveTop;
    private FavoriteViewModel mViewModel;

    //---------------- for no network, empty view ---------------//
    private TextView mEmptyPrimaryText, mEmptySecondaryText;
    private AppCompatImageView mEmptyIcon;
    private Chip mBackButton;

    //-------------- swipe to refresh view --------------//
    private SwipeRefreshLayout mRefreshLayout;

    /**
     * Read once in onViewCreated; it fixes which adapter and data path this view uses for its
     * whole lifetime.
     */
    private boolean mIsUserLogin = false;
    /**
     * Makes setLocalAdapter ask the view model to sync at most once per fragment instance.
     */
    private boolean mSyncWithServer = true;
    /**
     * True while the list moves or its first item is not fully visible; it gates pull-to-refresh
     * and hiding the move-top button.
     */
    private boolean isRecyclerViewScroll = false;

    /**
     * mCurrentPage is the last page requested; mMaxPage stays -1 until a successful response,
     * which keeps onLoadMore idle; mTotalCount is total_items from the server.
     */
    private int mCurrentPage = 1, mMaxPage = -1, mTotalCount = 0;

    /**
     * Maps display_id to the last favorite state the user picked on this screen. false entries are
     * removed in onPause and then dropped from this map.
     */
    private Map<String, Boolean> mFavCheckMap = new HashMap<>();
    //只有第一次進入我的最愛才會記錄 Adword 推薦商品功能
    private boolean isFirstLogAdWordRemarketingTag = true;
    /**
     * The Criteo listing event is sent once per fragment instance, on the first successful
     * response with items.
     */
    private boolean isFirstLogCriteoTag = true;

    /**
     * Set when a product is opened from the list so onResume can re-check that product in Realm;
     * -1 and the empty id mean nothing was opened.
     */
    private int mCurrentPosition = -1;
    private String mCurrentProductId = "";
    /**
     * isChange is set by the Realm change listener and consumed by onResume.
     */
    private boolean isChange = false, mIsAdultEnable = false;

    /**
     * The collection_number event is logged once, from whichever path first runs while the
     * fragment is visible and resumed.
     */
    private boolean isFirstLogCollectionCount = true;
    private boolean mIsVisibleForUser = false;
    /**
     * Count of local favorites taken at the last setLocalAdapter call.
     */
    private int mDBCount;
    private boolean fakeServerError = false;

    //------------- Fragment Life Cycle --------------//
    public FavoritesListFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments bundle is empty; the fragment reads all its state from the app singleton and
     * Realm.
     */
    public static FavoritesListFragment newInstance() {
        FavoritesListFragment fragment = new FavoritesListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_favorites_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters here: Realm must be open before the DAO and the queries in
        // checkIfNeedToSync, and views must exist before the view models and the sync step touch
        // adapters and headers.
        mContext = getActivity();
        mApplicationContext = mContext.getApplicationContext();
        // Login and adult flags are read once; the adult flag is later kept current by the
        // LiveData observed in setupViewModels.
        mIsUserLogin = PineCone.getInstance(mApplicationContext).getUserLogin();
        mIsAdultEnable = PineCone.getInstance(mApplicationContext).getAdultEnable();
        // The view model is scoped to this fragment, so it survives configuration changes with it.
        mViewModel = ViewModelProviders.of(this).get(FavoriteViewModel.class);

        //Realm maintain
        openRealm();
        mFavDao = new KTFavDao(mRealm);

        setupViews(LayoutInflater.from(mContext), view);
        setupViewModels();
        checkIfNeedToSync(false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Both onAttach overloads demand that the host implement OnInteractionListener and throw
        // otherwise.
        if (context instanceof OnInteractionListener) {
            mListener = (OnInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OnInteractionListener) {
            mListener = (OnInteractionListener) activity;
        } else {
            throw new RuntimeException(activity.toString()
                    + " must implement OnInteractionListener");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Closing here pairs with openRealm in onViewCreated, so each view lifetime holds one Realm
     * instance.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        closeRealm();
    }

    @Override
    public void onResume() {
        super.onResume();

        // After returning from a product opened through onInteraction, re-checks that product in
        // Realm and updates its row.
        if (mCurrentPosition != -1 && !TextUtils.isEmpty(mCurrentProductId)) {
            updateItemStatus(mCurrentProductId, mCurrentPosition);
        }

        // Reloads only if the Realm listener saw inserts or deletions meanwhile; the flag is
        // cleared first so one batch of changes causes one reload, this time with the progress
        // dialog allowed.
        if (isChange) {
            isChange = false;
            checkIfNeedToSync(true);
        }

        // The page-view event is split by network state at the moment of resuming.
        if (NetworkUtil.checkNetworkStatus(mApplicationContext)) {
            FirebaseAnalyticsManager.getInstance().logEvent("collection_page_view");
        } else {
            FirebaseAnalyticsManager.getInstance().logEvent("collection_page_view_no_internet");
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Ids are collected first and removed afterwards because removing from mFavCheckMap while
        // iterating its entrySet would throw ConcurrentModificationException.
        ArrayList<String> cancelProducts = new ArrayList<>();

        for (Map.Entry<String, Boolean> entry : mFavCheckMap.entrySet()) {
            String productId = entry.getKey().toString();
            Boolean isFavorite = entry.getValue();
            if (!isFavorite) {
                cancelProducts.add(productId);
            }
        }

        for (int i = 0; i < cancelProducts.size(); i++) {
            // Each unfavorited id is deleted locally and, when logged in, on the server; entries
            // still true stay in the map.
            removeFavorite(cancelProducts.get(i));
            mFavCheckMap.remove(cancelProducts.get(i));
        }
    }

    //----------- Private Methods --------------//
    private void openRealm() {
        // Falls back to the explicit default configuration from Constant when the default instance
        // can't be opened, such as when a migration is needed; auto-refresh lets live results like
        // mFavoritesResult update on this thread.
        try {
            mRealm = Realm.getDefaultInstance();
        } catch (RealmMigrationNeededException e) {
            //version error, it happen while data migration.
            mRealm = Realm.getInstance(Constant.getDefaultRealmConfig());
        } catch (Exception e) {
            mRealm = Realm.getInstance(Constant.getDefaultRealmConfig());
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

    /**
     * unfavoriteCount is the number of ids the user unfavorited here that are still in the map; a
     * non-zero count stops setFavoriteAdapter from skipping the refetch when local and server
     * sizes match.
     */
    private void checkIfNeedToSync(boolean isShowProgress) {

        // Runs first because both branches below read mLocalFavoriteList.
        doGetFavoriteFromDB();

        ArrayList<String> cancelProducts = new ArrayList<>();

        for (Map.Entry<String, Boolean> entry : mFavCheckMap.entrySet()) {
            String productId = entry.getKey().toString();
            Boolean isFavorite = entry.getValue();
            if (!isFavorite) {
                cancelProducts.add(productId);
            }
        }

        if (mIsUserLogin) {
            setFavoriteAdapter(isShowProgress, cancelProducts.size());
        } else {
            // Logged-out path: logs the newest local favorite to AdWords with its lowest price on
            // every call of this branch, then shows the local list.
            if (mLocalFavoriteList != null && mLocalFavoriteList.size() > 0) {
                Favorite favorite = mLocalFavoriteList.first();
                if (favorite != null) {
                    AnalyticsControl.logAdWordEvent(mApplicationContext, "cart", favorite.realmGet$display_id(), String.valueOf(favorite.realmGet$lowest_price()));
                }
            }
            setLocalAdapter();
        }
    }

    /**
     * Each call registers a fresh listener that, on the first change batch with inserts or
     * deletions, sets isChange and removes itself; changes that only modify rows, such as the sync
     * flag set in markLocalFavoriteSync, don't count.
     */
    private void doGetFavoriteFromDB() {
        try {
            mFavoritesResult = mRealm.where(Favorite.class)
                    .findAll().sort("added_at", Sort.DESCENDING);
            // Cleared before refilling so repeated reloads don't duplicate rows.
            mLocalFavoriteList.clear();
            mLocalFavoriteList.addAll(mFavoritesResult);
        } catch (Exception e) {
        } finally {
            mFavoritesResult.addChangeListener(new OrderedRealmCollectionChangeListener<RealmResults<Favorite>>() {
                @Override
                public void onChange(RealmResults<Favorite> results, OrderedCollectionChangeSet changeSet) {
                    OrderedCollectionChangeSet.Range[] insertionRanges = changeSet.getInsertionRanges();
                    OrderedCollectionChangeSet.Range[] deletionRanges = changeSet.getDeletionRanges();
                    if (insertionRanges.length + deletionRanges.length > 0) {
                        isChange = true;
                        mFavoritesResult.removeChangeListener(this);
                    }
                }
            });
        }
    }

    /**
     * Runs after doAddCollection succeeds and marks every unsynced favorite as uploaded, so the
     * next setFavoriteAdapter call doesn't send them again.
     */
    private void markLocalFavoriteSync() {
        if (mRealm == null) {
            return;
        }

        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<Favorite> favorites = realm.where(Favorite.class).equalTo("sync", false).findAll();
                for (Favorite favor : favorites) {
                    favor.realmSet$sync(true);
                }
                realm.copyToRealmOrUpdate(favorites);
            }
        });
    }

    /**
     * Logged-out path: fills the local adapter from the snapshot, then shows either the header
     * with the count or the empty view, and stops every loading indicator.
     */
    private void setLocalAdapter() {
        if (mLocalFavoriteList != null) {
            mDBCount = mLocalFavoriteList.size();
            mLocalAdapter.setData(mLocalFavoriteList);
        }

        if (isFirstLogCollectionCount && mIsVisibleForUser && isResumed()) {
            isFirstLogCollectionCount = false;
            FirebaseAnalyticsManager.getInstance().logEvent("collection_number", mDBCount);
        }

        if (mDBCount > 0) {
            mLocalRecyclerViewHeader.setVisibility(View.VISIBLE);
            mMoveTop.setVisibility(View.INVISIBLE);

            // With 5 local favorites the header text is label_recently_favorite formatted with the
            // string "5".
            String collectionHintString = String.format(getString(R.string.label_recently_favorite), String.valueOf(mDBCount));

            if (mLocalCollectionCountTextView != null) {
                mLocalCollectionCountTextView.setText(collectionHintString);
            }

            showEmptyView(false, false);
        } else {
            mLocalRecyclerViewHeader.setVisibility(View.GONE);
            mMoveTop.setVisibility(View.GONE);

            showEmptyView(true, false);
        }

        setRefreshing(false);
        if (mLoading != null) {
            mLoading.setVisibility(View.GONE);
        }

        // Asks the view model to sync only when there are local favorites; getUpdateSection,
        // observed in setupViewModels, reloads the list when it emits true.
        if (mViewModel != null && mSyncWithServer && mDBCount > 0) {
            mSyncWithServer = false;
            mViewModel.doSyncWithServer();
        }
    }

    /**
     * Logged-in path: offline it only shows the no-network empty view; otherwise it uploads
     * unsynced local favorites, then fetches page one of the server list.
     */
    private void setFavoriteAdapter(boolean isShowProgress, int unfavoriteCount) {
        if (!NetworkUtil.checkNetworkStatus(mApplicationContext)) {
            mRecyclerViewHeader.setVisibility(View.GONE);
            showEmptyView(true, false);
            //hide refresh progress
            setRefreshing(false);
            return;
        }

        // If both lists hold the same non-zero count and nothing was unfavorited, the shown list
        // is kept; for example 10 local and 10 server rows return here, while 0 and 0 still
        // refetch.
        if (mLocalFavoriteList.size() == mFavoriteList.size() && unfavoriteCount == 0 && mFavoriteList.size() != 0) {
            setRefreshing(false);
            return;
        }

        // The dialog appears only when the inline spinner is hidden, so the two indicators never
        // show together.
        if (mLoading != null && mLoading.getVisibility() == View.GONE) {
            if (isAdded() && mIsUserLogin && isShowProgress) {
                DialogUtil.showProgressDialog(mContext, getFragmentManager(), "", getString(R.string.label_loading));
            }
        }

        // Pending toggles are forgotten before the list is rebuilt from the server, so onPause
        // won't act on them afterwards.
        if (mFavCheckMap != null) {
            mFavCheckMap.clear();
        }

        Map<String, String> map = new HashMap<>();

        // Keys use the row's index in mLocalFavoriteList, not a running counter, so indexes can
        // have gaps; unsynced rows at 0 and 3 produce products[0][...] and products[3][...].
        for (int i = 0; i < mLocalFavoriteList.size(); i++) {
            Favorite favor = mLocalFavoriteList.get(i);
            if (!favor.realmGet$sync()) {
                map.put("products[" + i + "][product_id]", favor.realmGet$display_id());
                // contract_id is sent only when it is non-empty; product_id and added_at are
                // always sent.
                if (!FormCheckUtil.checkEmptyNull(favor.realmGet$contract_id())) {
                    map.put("products[" + i + "][contract_id]", favor.realmGet$contract_id());
                }
                map.put("products[" + i + "][added_at]", favor.realmGet$added_at());
            }
        }


        // A rebuild always restarts from page one.
        mCurrentPage = 1;
        if (map.size() > 0) {
            // doAddCollection returning false means the request was not sent, which shows the
            // empty view; once sent, page one is fetched after a success, a failed result or a
            // network error alike.
            if (!APIRequest.doAddCollection(mApplicationContext, map,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            if (JsonParserUtil.isSuccess(response)) {
                                //sync with server
                                markLocalFavoriteSync();
                            } else {
                                showEmptyView(true, true);
                                setRefreshing(false);
                            }
                            doGetFavoriteList(mCurrentPage);
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            doGetFavoriteList(mCurrentPage);
                        }
                    })) {
                showEmptyView(true, false);
                setRefreshing(false);
            }
        } else {
            doGetFavoriteList(mCurrentPage);
        }
    }

    /**
     * Page one clears the list so a refresh replaces it; later pages append. Results arrive in
     * this fragment's onResponse and onErrorResponse.
     */
    private void doGetFavoriteList(int page) {
        if (page == 1) {
            mFavoriteList.clear();
        }
        if (!APIRequest.doGetCollectionList(mApplicationContext, page, this, this)) {
            showEmptyView(true, false);
            //hide refresh progress
            setRefreshing(false);
        }
    }

    /**
     * Deletes locally first, then for logged-in users sends a one-item delete request whose result
     * is ignored.
     */
    private void removeFavorite(String display_id) {
        removeFavoriteFromDB(display_id);
        Map<String, String> map = new HashMap<>();
        map.put("products[0][product_id]", display_id);

        if (mIsUserLogin) {
            APIRequest.doDeleteCollection(
                    mApplicationContext,
                    map,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                        }
                    },
                    null);
        }
    }

    /**
     * Deleting the favorite rows and unchecking matching History rows share one transaction, so
     * the history screen sees the same state.
     */
    private void removeFavoriteFromDB(String display_id) {
        try {
            RealmResults<Favorite> favorites = mRealm.where(Favorite.class).equalTo("display_id", display_id).findAll();
            RealmResults<History> histories = mRealm.where(History.class).equalTo("display_id", display_id).findAll();
            mRealm.beginTransaction();
            favorites.deleteAllFromRealm();
            for (History history : histories) {
                history.realmSet$isCheck(false);
            }
            mRealm.commitTransaction();
        } catch (Exception e) {
        }
    }

    /**
     * Observers are bound to the view lifecycle, so they stop in onDestroyView along with the
     * Realm instance.
     */
    private void setupViewModels() {
        if (mViewModel == null) {
            return;
        }

        mViewModel.getIsAdultEnable(mApplicationContext.getSharedPreferences(PineCone.TAG, Context.MODE_PRIVATE)).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isAdult) {
                // Adapters are updated only when the value differs from the flag read in
                // onViewCreated.
                if (isAdult != mIsAdultEnable) {
                    mIsAdultEnable = isAdult;

                    if (mAdapter != null) {
                        mAdapter.setIsAdult(mIsAdultEnable);
                    }

                    if (mLocalAdapter != null) {
                        mLocalAdapter.setIsAdult(mIsAdultEnable);
                    }
                }
            }
        });

        // A true update reloads the list without the progress dialog.
        mViewModel.getUpdateSection().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isUpdate) {
                if (isUpdate) {
                    checkIfNeedToSync(false);
                }
            }
        });

    }

    /**
     * Binds the empty-view, refresh and list views and installs exactly one adapter by login
     * state, each with its own header inflated separately.
     */
    private void setupViews(LayoutInflater inflater, View rootView) {
        mLoading = rootView.findViewById(R.id.progressBar);

        mEmptyView = rootView.findViewById(com.dradadex.projectx.R.id.emptyView);
        mEmptyPrimaryText = rootView.findViewById(R.id.textView_primary_description);
        mEmptySecondaryText = rootView.findViewById(R.id.textView_secondary_description);
        mBackButton = rootView.findViewById(R.id.chip_back);

        //----------- refresh layout ---------------//
        mRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mRefreshLayout.setOnRefreshListener(this);

        mEmptyIcon = rootView.findViewById(R.id.imageView_empty_icon);
        ResUtil.loadImageFromRes(mEmptyIcon, R.drawable.ic_empty_collection_list);

        mRecyclerView = rootView.findViewById(com.dradadex.projectx.R.id.recyclerView);
        // Inflated without a parent because the IRecyclerView adds it as a header view.
        mRecyclerViewHeader = inflater.inflate(R.layout.item_header_collection_list, null);
        if (mRecyclerViewHeader != null) {
            mCollectionCountTextView = mRecyclerViewHeader.findViewById(R.id.textView_collection_count);
        }

        mLocalRecyclerViewHeader = inflater.inflate(R.layout.item_header_collection_list, null);
        if (mLocalRecyclerViewHeader != null) {
            mLocalCollectionCountTextView = mLocalRecyclerViewHeader.findViewById(R.id.textView_collection_count);
        }

        // Both modes use two columns.
        mGridLayoutManager = new WrapGridLayoutManager(mContext, 2);
        mLocalGridLayoutManager = new WrapGridLayoutManager(mContext, 2);

        if (mRecyclerView != null) {
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            if (mIsUserLogin) {
                mRecyclerView.setLayoutManager(mGridLayoutManager);
                mAdapter = new FavoriteListAdapter(mContext, mRecyclerView, this, true);
                mAdapter.setOnLoadMoreListener(this);
                //Init Adult Visible;
                mAdapter.setIsAdult(mIsAdultEnable);
                mRecyclerView.setIAdapter(mAdapter);
                mRecyclerView.addHeaderView(mRecyclerViewHeader);
            } else {
                mRecyclerView.setLayoutManager(mLocalGridLayoutManager);
                mLocalAdapter = new FavoriteLocalListAdapter(mContext, mRecyclerView, this, true);
                mLocalAdapter.setIsAdult(mIsAdultEnable);
                mRecyclerView.setIAdapter(mLocalAdapter);
                mRecyclerView.addHeaderView(mLocalRecyclerViewHeader);
            }
            mCurrentPage = 1;
        }

        // Pull-to-refresh stays enabled only while the list is idle with the first item fully
        // visible; every other state disables it.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // isRecyclerViewScroll is set before enablePullDownRefresh is called because that
                // method also reads it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (((GridLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 0) {
                        isRecyclerViewScroll = false;
                        enablePullDownRefresh(true);
                        hideMoveTop();
                    } else {
                        isRecyclerViewScroll = true;
                        enablePullDownRefresh(false);
                    }
                } else {
                    isRecyclerViewScroll = true;
                    enablePullDownRefresh(false);
                }
            }
        });

        // The move-top button starts invisible and hides again after scrolling to the top.
        mMoveTop = rootView.findViewById(R.id.moveTop);
        mMoveTop.setVisibility(View.INVISIBLE);
        mMoveTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToTop();
                mMoveTop.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Picks the content by network state first and isServerError second, and updates it even when
     * isShow is false; isShow only decides visibility and hides the spinner.
     */
    private void showEmptyView(boolean isShow, boolean isServerError) {
        if (NetworkUtil.checkNetworkStatus(mApplicationContext)) {
            if (isServerError) {
                ResUtil.loadImageFromRes(mEmptyIcon, R.drawable.ic_server_error);
                mEmptyPrimaryText.setText(R.string.label_temporarily_out);
                mEmptySecondaryText.setText(R.string.description_server_problem_try_again_later);
                mBackButton.setVisibility(View.GONE);
            } else {
                ResUtil.loadImageFromRes(mEmptyIcon, R.drawable.ic_empty_collection_list);
                mEmptyPrimaryText.setText(R.string.label_no_favorite_list);
                mEmptySecondaryText.setText(R.string.description_no_favorite_list);

                mBackButton.setVisibility(View.VISIBLE);
                mBackButton.setText(R.string.label_cont_fav_shopping);
                // With network and no server error, the button returns the host to its source with
                // a fixed tag.
                mBackButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onBack(Constant.TAG_TODAY_HOT_DEAL_DAILY_LINK_FROM_COLLECT);
                        }
                    }
                });
            }
        } else {
            ResUtil.loadImageFromRes(mEmptyIcon, R.drawable.ic_no_network);
            mEmptyPrimaryText.setText(R.string.label_no_network);
            mEmptySecondaryText.setText(R.string.description_check_network_and_try_again);

            mBackButton.setVisibility(View.VISIBLE);
            mBackButton.setText(R.string.label_retry);
            mBackButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Offline, the button shows the spinner and restarts loading from page one.
                    mLoading.setVisibility(View.VISIBLE);
                    mCurrentPage = 1;
                    checkIfNeedToSync(false);
                }
            });
        }

        if (isShow) {
            mLoading.setVisibility(View.GONE);
        }

        mEmptyView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Finds the product in Realm; a null result means it is no longer a favorite.
     */
    private void updateItemStatus(String display_id, int position) {
        Favorite favor = null;
        try {
            favor = mRealm.where(Favorite.class).equalTo("display_id", display_id).findFirst();
        } catch (Exception e) {
        } finally {
            // Local mode refreshes the adapter from the snapshot, then animates a removal if the
            // favorite is gone or a change if it remains.
            if (!mIsUserLogin) {
                //Call Local Adapter
                if (mLocalAdapter != null && mLocalAdapter.getItemCount() > position) {
                    mLocalAdapter.setData(mLocalFavoriteList);
                    if (favor == null) {
                        mLocalAdapter.notifyItemRemoved(position);
                    }

                    if (favor != null) {
                        mLocalAdapter.notifyItemChanged(position);
                    }
                }
            } else {
                //Call Adapter
                if (mAdapter != null
                        && mAdapter.getItemCount() > position) {
                    // Server mode keeps the row in place and only unchecks its heart when the
                    // favorite is gone; position must be valid for both the adapter and
                    // mFavoriteList.
                    if (mFavoriteList != null && mFavoriteList.size() > position) {
                        if (favor == null) {
                            mFavoriteList.get(position).is_check = false;
                            mAdapter.notifyItemChanged(position);
                        }
                    }
                }
            }
        }
    }

    /**
     * scroll to top.
     */
    private void scrollToTop() {
        if (mRecyclerView != null) {
            mRecyclerView.smoothScrollToPosition(0);
        }
    }

    private void setRefreshing(boolean isRefreshing) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(isRefreshing);
        }
    }

    /**
     * The button hides only when the list is not scrolling.
     */
    private void hideMoveTop() {
        if (!isRecyclerViewScroll)
            mMoveTop.setVisibility(View.INVISIBLE);
    }

    private void enablePullDownRefresh(Boolean enable) {
        if (mRefreshLayout != null) {
            // Refresh is enabled only when the caller allows it and the list is not scrolling.
            mRefreshLayout.setEnabled(enable && !isRecyclerViewScroll);
        }
    }

//------------ Call Back Methods And Interfaces ----------//

    @Override
    public void onErrorResponse(VolleyError error) {
        // Handles only collection-list failures; the isAdded guard is there because the fragment
        // manager and resources are needed for the dialog and views.
        if (isAdded()) {
            DialogUtil.hideProgressDialog(getFragmentManager());

            //show empty view
            showEmptyView(true, true);
            //hide refresh progress
            setRefreshing(false);
        }
    }

    @Override
    public void onResponse(JSONObject response) {

        // Stops the refresh spinner before parsing, whatever the result.
        setRefreshing(false);

        if (JsonParserUtil.isSuccess(response)) {

            // total_pages feeds onLoadMore; total_items drives the header and the empty view.
            JSONObject info = response.optJSONObject("info");
            mMaxPage = info.optInt("total_pages");
            mTotalCount = info.optInt("total_items");

            if (mFavoriteList.size() > 0) {

                // Drops the load-more placeholder; with 21 rows and the null at index 20, the size
                // becomes 20 and notifyItemRemoved(20) targets the old placeholder slot.
                if (mFavoriteList.get(mFavoriteList.size() - 1) == null) {

                    mFavoriteList.remove(mFavoriteList.size() - 1);
                    mAdapter.notifyItemRemoved(mFavoriteList.size());

                }

            }
            if (mFavoriteList == null) mFavoriteList = new ArrayList<>();
            // Appends the parsed page; page one was already cleared in doGetFavoriteList.
            mFavoriteList.addAll(JsonParserUtil.parseFavorites(response));
            for (FavoriteModel favor : mFavoriteList) {
                Log.d(TAG, "onResponse: favor.name=" + favor.name + " ,favor.display_id=" + favor.display_id);
            }
            if (mFavoriteList != null && mFavoriteList.size() > 0) {
                // The first item of the first non-empty response is logged to AdWords once per
                // fragment instance.
                if (isFirstLogAdWordRemarketingTag) {
                    FavoriteModel favor = mFavoriteList.get(0);
                    if (favor != null) {
                        AnalyticsControl.logAdWordEvent(mApplicationContext, "cart", favor.display_id, String.valueOf(favor.lowest_price));
                        //只有第一次進入我的最愛才記錄一次
                        isFirstLogAdWordRemarketingTag = false;
                    }
                }

                if (isFirstLogCriteoTag) {
                    isFirstLogCriteoTag = false;

                    // Collects up to the first three non-empty display ids; ids A, empty, B, C, D
                    // give A, B, C.
                    ArrayList<String> displays = new ArrayList<>();

                    for (FavoriteModel favoriteModel : mFavoriteList) {
                        if (displays.size() >= 3) {
                            break;
                        }

                        if (!FormCheckUtil.checkEmptyNull(favoriteModel.display_id)) {
                            displays.add(favoriteModel.display_id);
                        }
                    }

                    CriteoS2SRequest.INSTANCE.sendCriteoViewListing(displays);
                }

            }

            // The logged-in path reports the server's total_items instead of the database count.
            if (isFirstLogCollectionCount && mIsVisibleForUser && isResumed()) {
                isFirstLogCollectionCount = false;
                FirebaseAnalyticsManager.getInstance().logEvent("collection_number", mTotalCount);
            }

            // Mirrors the server favorites into the local database.
            JsonParserUtil.addFavoritesToDB(response, mRealm);

            if (mAdapter != null) {
                mAdapter.setData(mFavoriteList);
                mAdapter.setLoaded();
            }

            // Emptiness follows the server total, not the number of rows loaded.
            if (mTotalCount == 0) {
                showEmptyView(true, false);
            } else {
                showEmptyView(false, false);
            }

            //hide refresh progress
            setRefreshing(false);
            if (mLoading != null) {
                mLoading.setVisibility(View.GONE);
            }

            if (isAdded()) {
                DialogUtil.hideProgressDialog(getFragmentManager());
            }

            if (mTotalCount > 0) {
                mRecyclerViewHeader.setVisibility(View.VISIBLE);
                mMoveTop.setVisibility(View.INVISIBLE);
                String collectionHintString = "";
                // Without the isAdded guard getString would throw once detached; the header text
                // then stays empty.
                if (isAdded()) {
                    collectionHintString = String.format(getString(R.string.label_recently_favorite), String.valueOf(mTotalCount));
                }
                if (mCollectionCountTextView != null) {
                    mCollectionCountTextView.setText(collectionHintString);
                }
            } else {
                mRecyclerViewHeader.setVisibility(View.GONE);
                mMoveTop.setVisibility(View.GONE);
            }
        } else {
            if (isAdded()) {
                DialogUtil.hideProgressDialog(getFragmentManager());

                //show empty view
                showEmptyView(true, true);
                //hide refresh progress
                setRefreshing(false);
            }
        }
    }

    /**
     * Appends a null placeholder row and fetches the next page after 300 ms; with mMaxPage 3,
     * calls stop once mCurrentPage reaches 3.
     */
    @Override
    public void onLoadMore() {
        // No paging before the first successful response has set mMaxPage.
        if (mMaxPage == -1) return;
        if (mCurrentPage < mMaxPage) {
            mCurrentPage++;

            mFavoriteList.add(null);
            mAdapter.notifyItemInserted(mFavoriteList.size() - 1);

            // The delay runs on the calling thread's looper.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    doGetFavoriteList(mCurrentPage);
                }
            }, 300);
        }
    }

    /**
     * Logs the event, then passes url and array to the deep-link handler.
     */
    @Override
    public void onFallback(String url, String array) {
        FirebaseAnalyticsManager.getInstance().logEvent("collection_alike_button_click");
        ActionUtil.processDeepLink(mContext, url, 4, 6, array);
    }

    /**
     * Pull-to-refresh restarts from page one without the progress dialog.
     */
    @Override
    public void onRefresh() {
        mCurrentPage = 1;
        checkIfNeedToSync(false);
    }

    /**
     * The analytics position is one-based: position 0 is logged as 1.
     */
    @Override
    public void onInteraction(int type, int position, String display_id, String variantID, boolean lowPrice, boolean isPrimeMember) {
        FirebaseAnalyticsManager.getInstance().logEvent("collection_product_click", position + 1, lowPrice, isPrimeMember);
        // favorite available.
        if (type == 1) {
            // Type 1 is an available product; it is remembered for onResume and opened by the
            // host, other types only show a warning toast.
            mCurrentPosition = position;
            mCurrentProductId = display_id;

            if (mListener != null) {
                mListener.onClickProduct(position, display_id, variantID);
            }
        } else { // favorite not available
            ToastUtil.showWarningToast(mContext, R.string.warming_favorite_not_available);
        }
    }

    /**
     * Records the choice in mFavCheckMap, mirrors it onto matching History rows, then adds or
     * removes the favorite at once; a false entry stays so onPause removes it again and
     * checkIfNeedToSync counts it.
     */
    @Override
    public void onClickFavorite(int position, String display_id, String name, boolean checked, boolean isFromCollection) {
        if (mFavCheckMap == null) {
            mFavCheckMap = new HashMap<>();
        }
        // The event carries 1 when the toggle came from the collection list and 2 otherwise.
        int index = isFromCollection ? 1 : 2;
        FirebaseAnalyticsManager.getInstance().logEvent("collection_ulike_product_click", String.valueOf(index), position + 1);

        mFavCheckMap.put(display_id, checked);

        // History rows are updated even when the fragment is no longer added; only the toast and
        // the add or remove step need isAdded.
        RealmResults<History> histories = mRealm.where(History.class).equalTo("display_id", display_id).findAll();
        mRealm.beginTransaction();
        for (History history : histories) {
            history.realmSet$isCheck(checked);
        }
        mRealm.commitTransaction();

        if (isAdded()) {
            if (checked) {
                ToastUtil.showSuccessToast(mContext, R.string.label_add_to_favorite);
                //add into realm DB
                addFavoriteList(mContext, display_id, mRealm);
            } else {
                ToastUtil.showSuccessToast(mContext, R.string.label_remove_from_favorite);
                //remove from server
                removeFavorite(display_id);
            }
        }
    }

    /**
     * The host receives onBack with a source tag from the empty-view button and onClickProduct
     * when an available product is tapped.
     */
    public interface OnInteractionListener {
        void onBack(String source);

        void onClickProduct(int position, String display_id, String variantID);
    }

}
