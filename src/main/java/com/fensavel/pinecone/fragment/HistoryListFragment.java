/*
 * Reads history entries from a local Realm database and shows them in a two-column grid grouped
 * into date sections, with favorite toggling and a clear-all action. onViewCreated opens the
 * Realm, builds the views and calls doGetHistoryFromDB. That method queries rows that are not
 * deleted and whose ended_at is still ahead, keeps one per display_id newest first, and copies
 * them out. SectionTask then derives the date keys on a worker thread, and updateHistorySection
 * builds one HistoryDateSection per key by filtering the live result. A one-shot change listener
 * sets isChange, so the list reloads the next time the fragment is resumed or becomes visible.
 * Favorite changes write Favorite rows and History isCheck flags and, when the user is logged in,
 * sync with the server.
 */
package com.fensavel.pinecone.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.adapter.HistoryDateSection;
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager;
import com.fensavel.pinecone.app.PineCone;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.connection.DejavuAPIRequest;
import com.fensavel.pinecone.listener.CheckAdultEvent;
import com.fensavel.pinecone.model.Constant;
import com.fensavel.pinecone.model.Favorite;
import com.fensavel.pinecone.model.History;
import com.fensavel.pinecone.util.DialogUtil;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.TimeUtil;
import com.fensavel.pinecone.util.ToastUtil;
import com.fensavel.pinecone.widget.WrapGridLayoutManager;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.exceptions.RealmMigrationNeededException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * class name : HistoryListFragment
 * description :  항목 조회 Fragment
 */
public class HistoryListFragment extends BaseFragment implements
        HistoryDateSection.OnItemSelectListener, View.OnClickListener, DialogInterface.OnClickListener {

    private AppBarLayout mAppbarLayout;
    private RecyclerView mRecyclerView;
    private View mClearBtn;
    private View mLoading, mEmptyView, mMoveTop, mBackButton;

    private TextView mCollectionCountTextView;
    private WrapGridLayoutManager mLocalGridLayoutManager;
    private SectionedRecyclerViewAdapter mAdapter;

    /**
     * Opened in onViewCreated and used by every query and transaction here. clearHistoryOver30Days
     * closes it when its async delete completes, fails or throws.
     */
    private Realm mRealm;

    private SimpleDraweeView mEmptyIcon;

    private OnInteractionListener mListener;

    private final String TAG = HistoryListFragment.class.getName();

    private Context mContext;
    /**
     * Holds the last favorite state chosen per display_id in onClickFavorite.
     */
    private Map<String, Boolean> mFavCheckMap = new HashMap<>();

    private boolean isFirstLogAdWordRemarketingTag = true, isFirstLogCriteoTag = true;
    /**
     * Kept as a live result so updateHistorySection can filter it per date and onDestroyView can
     * walk it to evict images.
     */
    private RealmResults<History> mHistoryResult;
    /**
     * Set by the change listener in doGetHistoryFromDB and consumed by setUserVisibleHint and
     * onResume, which reload without scrolling.
     */
    private boolean isChange = false;
    /**
     * The move-to-top button is hidden only when both are false, meaning the app bar is fully
     * expanded and the list is idle at its first item.
     */
    private boolean isAppBarScroll = false, isRecyclerViewScroll = false;

    // 사용자가 로그인을 한 경우
    private boolean mIsUserLogin = false;
    /**
     * Passed into each HistoryDateSection and refreshed when a CheckAdultEvent reports a different
     * value.
     */
    private boolean mIsAdultEnable = false;
    private boolean mEnableGif = true;

    /**
     * The argument bundle is empty; the fragment reads all its settings from the PineCone store in
     * onViewCreated.
     */
    public static HistoryListFragment newInstance() {
        HistoryListFragment fragment = new HistoryListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads only when the fragment is both visible and resumed, so a hidden page does not
        // rebuild its list.
        if(isVisibleToUser && isResumed()){
            if(isChange){
                isChange = false;
                doGetHistoryFromDB(false);
            }
        }
    }

    @Override
    public void onResume() {
        // onStart already registers this subscriber. The isRegistered check keeps onResume from
        // registering it a second time, which EventBus rejects with an exception.
        if (EventBus.getDefault() != null
                && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onResume();

        if(isResumed()){
            if(isChange){
                isChange = false;
                doGetHistoryFromDB(false);
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Because the subscription is sticky, the last posted CheckAdultEvent is also delivered on
     * registration. A reload happens only when the event differs from the current flag, and the
     * new value is read from the PineCone store, not from the event. The mAdapter check skips the
     * reload before the views exist.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CheckAdultEvent event) {
        if(event.isAdult() != mIsAdultEnable){
            mIsAdultEnable = PineCone.getInstance(mContext).getAdultEnable();
            if(mAdapter != null){
                doGetHistoryFromDB(false);
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the flags and the Realm must be ready before setupViews and
        // doGetHistoryFromDB use them. The first load passes true so the list starts at the top.
        mContext = getActivity();
        LayoutInflater inflater = LayoutInflater.from(mContext);

        mIsUserLogin = PineCone.getInstance(mContext).getUserLogin();
        mIsAdultEnable = PineCone.getInstance(mContext).getAdultEnable();
        mEnableGif = PineCone.getInstance(mContext).enableGif();

        openRealm();
        setupViews(inflater, view);

        doGetHistoryFromDB(true);
    }

    private void setupViews(LayoutInflater inflater, View view) {

        mLoading = view.findViewById(R.id.loadingView);
        mEmptyView = view.findViewById(R.id.emptyView);

        mBackButton = view.findViewById(R.id.closeDialog);
        mBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onBack(Constant.TAG_TODAY_HOT_DEAL_DAILY_LINK_FROM_HISTORY);
                }
            }
        });

        mEmptyIcon = (SimpleDraweeView) view.findViewById(R.id.emptyIcon);
        mEmptyIcon.setImageResource(R.drawable.ic_empty_history_list);
        // A res-scheme URI built from the drawable id lets Fresco load the resource through a
        // controller with animation autoplay, instead of only the plain setImageResource call
        // above.
        Uri idUri = new Uri.Builder()
                .scheme("res")
                .path(String.valueOf(R.drawable.ic_empty_history_list))
                .build();

        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                .build();

        mEmptyIcon.setHierarchy(hierarchy);
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(idUri)
                .setAutoPlayAnimations(true)
                .build();
        mEmptyIcon.setController(controller);

        // RecyclerView
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        mCollectionCountTextView = (TextView) view.findViewById(R.id.collectCount);
        mAppbarLayout = (AppBarLayout) view.findViewById(R.id.appbarLayout);
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mAppbarLayout.getLayoutParams();
        // A custom behavior whose canDrag always returns true lets the user drag the app bar
        // itself, not only scroll it through the list.
        AppBarLayout.Behavior behavior = new AppBarLayout.Behavior();
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return true;
            }
        });
        layoutParams.setBehavior(behavior);


        mAppbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // An offset of 0 means the app bar is fully expanded. Any negative offset means it
                // is partly or fully collapsed, so the move-to-top button is shown.
                if(i >= 0){
                    isAppBarScroll = false;
                    hideMoveTop();
                }else{
                    isAppBarScroll = true;
                    if (mMoveTop != null) mMoveTop.setVisibility(View.VISIBLE);
                }
            }
        });


        mClearBtn = view.findViewById(R.id.clearBtn);
        mClearBtn.setVisibility(View.VISIBLE);
        mClearBtn.setTag(R.id.clearBtn);
        mClearBtn.setOnClickListener(this);

        // Two spans per row. The span lookup below decides which rows use both.
        mLocalGridLayoutManager = new WrapGridLayoutManager(mContext, 2);
        if (mRecyclerView != null) {
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    if(newState == RecyclerView.SCROLL_STATE_IDLE){
                        // When scrolling stops, the list counts as at the top only if item 0 is
                        // completely visible. Otherwise the flag stays set and the button stays
                        // shown.
                        int firstVisiblePosition = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                        if(firstVisiblePosition == 0){
                            isRecyclerViewScroll = false;
                            hideMoveTop();
                        }else{
                            isRecyclerViewScroll = true;
                        }
                    }else{
                        isRecyclerViewScroll = true;
                        if (mMoveTop != null) mMoveTop.setVisibility(View.VISIBLE);
                    }

                }
            });

            mAdapter = new SectionedRecyclerViewAdapter();
            // In the sectioned adapter, view type 0 is a section header. Headers take both spans,
            // and every other row takes one, so products pair up two per row under each date.
            mLocalGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // view type 0 spans the full row
                    if (mAdapter.getSectionItemViewType(position) != 0) {
                        return 1;
                    }
                    return 2;
                }
            });

            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mRecyclerView.setLayoutManager(mLocalGridLayoutManager);
            mRecyclerView.setAdapter(mAdapter);
        }

        // Assigned after the scroll and offset listeners that reference it, which is why those
        // listeners null-check it.
        mMoveTop =  view.findViewById(R.id.moveTop);
        mMoveTop.setVisibility(View.INVISIBLE);
        mMoveTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scrollToTop();
                mMoveTop.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Both actions are posted so they run after pending layout. Scrolling the list to 0 and
     * expanding the app bar also clears both scroll flags through their listeners.
     */
    private void scrollToTop(){
        if (mRecyclerView != null) {
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    mRecyclerView.scrollToPosition(0);
                }
            });
        }

        if(mAppbarLayout != null) {
            mAppbarLayout.post(new Runnable() {
                @Override
                public void run() {
                    mAppbarLayout.setExpanded(true, true);
                }
            });
        }
    }

    private void hideMoveTop(){
        // Needs both sources at rest, so the app bar offset alone cannot hide the button while the
        // list is still scrolled, or the reverse.
        if(!isRecyclerViewScroll && !isAppBarScroll){
            mMoveTop.setVisibility(View.INVISIBLE);
        }
    }

    //region database
    private void clearHistoryOver30Days() {

        // Deletes, on a background Realm, every History row whose ended_at is before
        // TimeUtil.getCurrentTime(). All three outcomes close the captured instance, which is the
        // fragment's mRealm, so this must be the last Realm use; onDestroyView calls it last.
        final Realm realm = mRealm;
        try {
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {
                    String startTime = TimeUtil.getCurrentTime();
                    RealmResults<History> historyData = bgRealm.where(History.class)
                            .lessThan("ended_at", startTime).findAll();
                    historyData.deleteAllFromRealm();
                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    closeRealm(realm);
                }
            }, new Realm.Transaction.OnError() {
                @Override
                public void onError(Throwable error) {
                    closeRealm(realm);
                }
            });
        }
        catch (Exception e){
            closeRealm(realm);
        }
    }

    private void closeRealm(Realm realm) {
        // Closes only an open instance and does not reset mRealm.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    /**
     * Loads the history and drives the whole display. The query drops soft-deleted and expired
     * rows, sorts by added_at newest first, and keeps one row per display_id. The rows are then
     * copied, counted and sectioned. An empty result shows the empty view and hides the app bar,
     * and the loading view is hidden in every case.
     */
    private void doGetHistoryFromDB(boolean scrollToTop){
        ArrayList<History> historyList = new ArrayList<>();
        try {
            mHistoryResult = mRealm
                    .where(History.class)
                    .equalTo("isDelete", false)
                    .greaterThan("ended_at", TimeUtil.getCurrentTime())
                    .sort("added_at", Sort.DESCENDING)
                    .distinct("display_id")
                    .findAll();
            // A detached copy is needed because SectionTask reads the list on a worker thread, and
            // managed Realm objects are confined to the thread that created them.
            historyList.addAll(mRealm.copyFromRealm(mHistoryResult));
        }catch (Exception e){

        }finally {
            // The listener removes itself after its first loaded change. Each reload therefore
            // arms exactly one new listener, and a batch of writes sets isChange only once.
            mHistoryResult.addChangeListener(new RealmChangeListener<RealmResults<History>>() {
                @Override
                public void onChange(RealmResults<History> persist) {
                    if (persist.isLoaded()) {
                        isChange = true;
                        persist.removeChangeListener(this);
                    }
                }
            });

            int itemCount = historyList.size();
            if(itemCount > 0){
                mAppbarLayout.setVisibility(View.VISIBLE);
                // The count fills the label's placeholder; five rows give a label carrying "5".
                String description = String.format(getString(R.string.label_recently_history), String.valueOf(itemCount));
                if (mCollectionCountTextView != null) mCollectionCountTextView.setText(description);

                mEmptyView.setVisibility(View.GONE);
                // Only the date keys are computed off the main thread. The sections themselves are
                // built in onPostExecute from mHistoryResult.
                new SectionTask().execute(historyList);

                if(scrollToTop) scrollToTop();

            }else{
                mEmptyView.setVisibility(View.VISIBLE);
                mAppbarLayout.setVisibility(View.GONE);
            }

            if (mLoading != null) mLoading.setVisibility(View.GONE);
            
        }
    }

    /**
     * Rebuilds every section from the ordered date keys. Each key is matched against added_at as a
     * prefix pattern (date followed by *), so all rows added on that day fall into its section.
     * Keys equal to today's or yesterday's date string get the localized label as both section tag
     * and title. Keys with no matches add no section, and a failing key is skipped without
     * stopping the rest.
     */
    private void updateHistorySection(ArrayList<String> arrayList){
        mAdapter.removeAllSections();
        for(String date : arrayList){
            try {
                RealmResults<History> list = mHistoryResult
                        .where()
                        .like("added_at", date + "*")
                        .findAll();


                ArrayList<History> historyList = new ArrayList<>();
                if( list != null && list.size() > 0 ) {
                    historyList.clear();
                    // Copied out so the section holds detached objects rather than live rows.
                    historyList.addAll(mRealm.copyFromRealm(list));

                    String dateStr =  date;
                    if(TimeUtil.getTodayDateString().equals(date)){
                        dateStr = getString(R.string.label_today);
                    }else if(TimeUtil.getYesterdayDateString().equals(date)){
                        dateStr = getString(R.string.label_yesterday);
                    }

                    mAdapter.addSection(dateStr, new HistoryDateSection(mContext, dateStr, historyList, this, mIsAdultEnable, mEnableGif, "a_history_"));
                }
            }catch (Exception e){

            }
        }
        // Notifies once after all sections are added. onPostExecute notifies again.
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged(){
        if(mAdapter != null) mAdapter.notifyDataSetChanged();
    }

    private void openRealm() {
        // Falls back to the explicit configuration from Constant when the default instance needs a
        // migration or fails for any other reason. Auto-refresh lets the live results and
        // listeners here see commits from other threads, such as the async delete.
        try {
            mRealm = Realm.getDefaultInstance();
        } catch (RealmMigrationNeededException e) {
            mRealm = Realm.getInstance(Constant.getDefaultRealmConfig());
        } catch (Exception e) {
            mRealm = Realm.getInstance(Constant.getDefaultRealmConfig());
        } finally {
            if (mRealm != null) {
                mRealm.setAutoRefresh(true);
            }
        }
    }

    /**
     * Realm 데이터를 close
     */
    private void closeRealm() {
        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
            mRealm = null;
        }
    }

    //endregion

    @Override
    public void onDestroyView() {
        // Evicts every listed image from the memory cache while mHistoryResult is still readable.
        // clearHistoryOver30Days, which closes the Realm, runs afterwards.
        super.onDestroyView();
        if(mHistoryResult != null){
            try {
                for (History history : mHistoryResult) {
                    if (history != null) {
                        removeImageFromMemoryCache(history.realmGet$image());
                    }
                }
            }catch (Exception e){

            }
        }

        clearHistoryOver30Days();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnInteractionListener, otherwise attaching fails with a
        // RuntimeException. The Activity overload below applies the same rule for the older
        // callback.
        if (context instanceof OnInteractionListener) {
            mListener = (OnInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OnInteractionListener) {
            mListener = (OnInteractionListener) activity;
        } else {
            throw new RuntimeException(activity.toString() + " must implement OnInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Cleared so the click handlers, which null-check it, stop calling into a detached host.
        mListener = null;
    }

    @Override
    public void onClickFavorite(int position, History product, String displayId, String name, boolean isFavorite) {

        // The map is written even when the fragment is not added. The database and toast steps
        // below are skipped in that case, but the item is still redrawn.
        if(mFavCheckMap == null) mFavCheckMap = new HashMap<>();
        mFavCheckMap.put(displayId, isFavorite);

        if (isAdded()) {
            if (isFavorite) {
                addCollectToDB(mContext, mRealm, product);

                ToastUtil.showSuccessToast(mContext, R.string.label_add_to_favorite);
            } else {
                removeCollectFromDB(mContext, mRealm, displayId);
                ToastUtil.showSuccessToast(mContext, R.string.label_remove_from_favorite);
            }
        }

        if(mAdapter != null) mAdapter.notifyItemChanged(position);
    }

    @Override
    public void onItemSelect(int status, int categoryId, String url, String name, String displayId) {
        // Only status 1 opens the product through the host; any other status shows a warning toast
        // instead.
        if (status == 1) { // 판매중
            if (mListener != null) {
                mListener.onClickProduct(categoryId, url, name, displayId);
            }
        } else {
            ToastUtil.showWarningToast(mContext, R.string.warming_favorite_not_available);
        }
    }


    //region for collect
    protected void addCollectToDB(final Context context, final Realm realm, final History product) {
        // Runs in order: a server favorite request whose result is ignored, an analytics wish-list
        // event, an upsert of a local Favorite marked unsynced, setting isCheck on the matching
        // History row, and finally addFavoriteList. That last step flips sync to true once the
        // server confirms.
        if (realm == null || context == null || product == null) {
            return;
        }

        DejavuAPIRequest.doAddFavorite(mContext.getApplicationContext(), product.realmGet$display_id(), "",
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                    }
                }, new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });

        FirebaseAnalyticsManager.getInstance().addToWishList(product.realmGet$category(), product.realmGet$name(), product.realmGet$display_id());

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Favorite item = new Favorite();
                item.realmSet$display_id(product.realmGet$display_id());
                item.realmSet$name(product.realmGet$name());
                item.realmSet$discount(product.realmGet$discount());
                item.realmSet$image(product.realmGet$image());
                item.realmSet$msrp(product.realmGet$msrp());
                item.realmSet$lowest_price(product.realmGet$lowest_price());
                item.realmSet$is_buyable(product.realmGet$is_buyable());
                // Favorite stores collect_count as a String, so the History value is converted.
                item.realmSet$collect_count(String.valueOf(product.realmGet$collect_count()));
                item.realmSet$rating_avg(product.realmGet$rating_avg());
                item.realmSet$rating_count(product.realmGet$rating_count());
                item.realmSet$total_bought(product.realmGet$total_bought());
                item.realmSet$is_adult(product.realmGet$is_adult());
                // Timestamped with the moment of favoriting, not the history row's added_at.
                item.realmSet$added_at(TimeUtil.getTodayDateTimeString());
                item.realmSet$sync(false);
                item.realmSet$price_secret(product.realmGet$price_secret());

                realm.copyToRealmOrUpdate(item);
            }
        });

        try {
            // Only the first History row with this display_id is flagged. If none matches, the
            // resulting exception is swallowed and the favorite is kept.
            History item = realm.where(History.class).equalTo("display_id", product.realmGet$display_id()).findFirst();
            realm.beginTransaction();
            item.realmSet$isCheck(true);
            realm.commitTransaction();
        } catch (Exception e) {

        }

        if (product != null) {
            addFavoriteList(context, product.realmGet$display_id(), realm);
        }
    }

    @Override
    protected void removeCollectFromDB(final Context context, final Realm realm, String displayId) {
        if (realm == null || context == null) {
            return;
        }

        try {
            History item = realm.where(History.class).equalTo("display_id", displayId).findFirst();
            realm.beginTransaction();
            item.realmSet$isCheck(false);
            realm.commitTransaction();

        } catch (Exception e) {
        }

        try {
            RealmResults<Favorite> realmResults = realm.where(Favorite.class).equalTo("display_id", displayId).findAll();
            realm.beginTransaction();
            realmResults.deleteAllFromRealm();
            realm.commitTransaction();
        } catch (Exception e) {

        } finally {
            removeFavoriteList(context, displayId);
        }
    }


    @Override
    protected void addFavoriteList(final Context context, final String displayId, final Realm realm) {
        // Server sync happens only for a logged-in user; otherwise the Favorite simply stays
        // unsynced.
        if (displayId == null || context == null) {
            return;
        }
        if (!mIsUserLogin) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The request posts form fields indexed as products[0], one product per call, with the
        // current date-time as added_at.
        params.put("products[0][product_id]", displayId);
        params.put("products[0][added_at]", TimeUtil.getTodayDateTimeString());
        APIRequest.doAddCollection(context, params, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (JsonParserUtil.isSuccess(response)) {
                    // The response may arrive after the fragment's Realm was closed, so the local
                    // sync flag is updated only while it is still open.
                    if (realm == null || realm.isClosed()) return;

                    Favorite item = realm.where(Favorite.class).equalTo("display_id", displayId).findFirst();
                    if (item != null) {
                        realm.beginTransaction();
                        item.realmSet$sync(true);
                        realm.commitTransaction();
                    }
                }
            }
        }, null);
    }

    @Override
    protected void removeFavoriteList(final Context context, final String displayId) {
        // Mirrors addFavoriteList. The response body and errors are not inspected.
        if (!mIsUserLogin) {
            return;
        }
        if (displayId == null || context == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("products[0][product_id]", displayId);
        APIRequest.doDeleteCollection(context, params, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

            }
        }, null);
    }
    //endregion

    protected void clearHistoryList(){

        // Soft-deletes every remaining row in one transaction by setting isDelete and a delete_at
        // timestamp rather than removing it. doGetHistoryFromDB then runs even on failure, and
        // because it filters on isDelete, the list shows its empty state.
        try {
            RealmResults<History> actualHistory = mRealm
                    .where(History.class)
                    .equalTo("isDelete", false)
                    .findAll();

            mRealm.beginTransaction();
            for(History history : actualHistory){
                history.realmSet$isDelete(true);
                history.realmSet$delete_at(TimeUtil.getTodayDateTimeString());
            }

            mRealm.commitTransaction();
        }catch (Exception e){
        }finally {
            doGetHistoryFromDB(false);
        }
    }

    @Override
    public void onClick(View view) {
        if(view == null) return;

        // Clicks are dispatched by tag. setupViews tags the clear button with its own id, so the
        // boxed id compares equal here.
        Object tag = view.getTag();
        if(tag == null) return;

        if (tag.equals(R.id.clearBtn)) {
            if (isAdded()) {
                // This fragment is passed alongside the confirm label, so onClick(DialogInterface,
                // int) runs on confirmation, and cancel passes no listener.
                DialogUtil.showCustomAlertDialog(getFragmentManager(), "", getString(R.string.warming_clear_history),
                        getString(R.string.action_confirm), this, getString(R.string.action_cancel), null);
            }
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The clear time is saved as a pending marker before the request and reset to an empty
        // string only when the server reports success, so a non-empty value means the server clear
        // was not confirmed. The local clear runs regardless of the server result.
        String toDay= TimeUtil.getTodayDateTimeString();
        PineCone.getInstance(mContext).setHistoryClearFailTime(toDay);
        APIRequest.doClearPageView(mContext, Constant.GUID, getUserID(mContext), toDay, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if(JsonParserUtil.isSuccess(response)){
                    PineCone.getInstance(mContext).setHistoryClearFailTime("");
                }
            }
        }, null);

        clearHistoryList();
    }

    /**
     * Implemented by the hosting activity; onAttach enforces this.
     */
    public interface OnInteractionListener {
        void onBack(String link);
        void onClickProduct(int categoryId, String url, String name, String displayId);
    }

    /**
     * Turns the detached history list into the ordered list of distinct date keys on a worker
     * thread, then rebuilds the sections on the main thread.
     */
    class SectionTask extends AsyncTask<ArrayList<History>, Void, ArrayList<String>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(ArrayList<String> list) {
            super.onPostExecute(list);

            updateHistorySection(list);
            notifyDataSetChanged();
        }

        @Override
        protected ArrayList<String> doInBackground(ArrayList<History>... params) {
            // The input is sorted by added_at descending, so rows from the same day are adjacent,
            // and comparing with the previous key is enough to drop repeats. Dates D1, D1, D2
            // yield [D1, D2]. Empty or null dates are skipped.
            String previousDate = "";

            ArrayList<String> tempResultList = new ArrayList<>();
            for (History history : params[0]) {
                String addedAt = TimeUtil.formatOnlyDate(history.realmGet$added_at());
                if (!FormCheckUtil.checkEmptyNull(addedAt)) {
                    if (!addedAt.equals(previousDate)) {
                        tempResultList.add(addedAt);
                        previousDate = addedAt;
                    }
                }
            }
            return tempResultList;
        }
    }
}
