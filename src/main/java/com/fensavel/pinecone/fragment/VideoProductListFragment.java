/*
 * Shows a paged, two-column grid of video products with pull-to-refresh, a header banner and
 * favorite toggles. Page requests go out through doGetProductList. onResponse appends the page to
 * mProductsList, which the adapter shares, or replaces the list when the swipe spinner is on.
 * Failed replies and network errors both go through finishFailedLoad, which rolls paging back.
 * mCurrentPage and mMaxPage decide whether onLoadMore fetches, onRefresh resets them to page 1,
 * and updateMarketingView picks the header content on resume and when an AdvertQueryEvent arrives.
 * A Realm opened with the view and closed with it backs the favorite add and remove calls.
 */
package com.fensavel.pinecone.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.aspsine.irecyclerview.IRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dradadex.projectx.tracking.CriteoS2SRequest;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.adapter.ProductListAdapter;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.listener.AdvertQueryEvent;
import com.fensavel.pinecone.listener.BannerAdjustFinishListener;
import com.fensavel.pinecone.listener.KTCollectClickListener;
import com.fensavel.pinecone.listener.KTProductClickListener;
import com.fensavel.pinecone.listener.OnLoadMoreListener;
import com.fensavel.pinecone.listener.QueryHDADListener;
import com.fensavel.pinecone.listener.TapBannerListener;
import com.fensavel.pinecone.model.Adverts;
import com.fensavel.pinecone.model.Constant;
import com.fensavel.pinecone.model.ProductList;
import com.fensavel.pinecone.util.ADHDCheckUtil;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.ResUtil;
import com.fensavel.pinecone.util.ToastUtil;
import com.fensavel.pinecone.view.GlideBannerLayout;

import io.realm.Realm;
import io.realm.exceptions.RealmMigrationNeededException;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 影片清單
 * Use the {@link VideoProductListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class VideoProductListFragment extends BaseFragment implements Response.Listener<JSONObject>, Response.ErrorListener, OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, KTProductClickListener, KTCollectClickListener, BannerAdjustFinishListener {

    private final String TAG = VideoProductListFragment.class.getName();

    /**
     * Implemented by the host activity; onAttach throws unless the host implements it, and
     * updateBanner forwards carousel taps through onTapAdvert with an empty fmt string.
     */
    public interface onInteractionListener {
        void onTapVideoItem(String url, String thumbnailUrl, String id, String title);
        void onTapAdvert(Adverts baseAdvert, String fmt);
    }

    private String mSeasonalImgUrl;

    private IRecyclerView mRecyclerView;
    private FloatingActionButton mMoveTop;
    private View mRecyclerViewHeader;
    private View mRecyclerViewFooterLoading;
    private ArrayList<ProductList> mProductsList = new ArrayList<>();
    private ProductListAdapter mAdapter;
    /**
     * Page last requested, starting at 1; onLoadMore raises it before the request and
     * finishFailedLoad lowers it again when that page fails.
     */
    private int mCurrentPage = 1;
    private int mColumnCount = 2;
    /**
     * Total page count from the latest successful response, or -1 before any, in which case
     * onLoadMore shows the no-more footer instead of fetching.
     */
    private int mMaxPage = -1;
    private SwipeRefreshLayout mSwipeLayout;
    private Context mContext;
    private View mNoMoreFooter;
    private View mEmptyLayout;
    private TextView mEmptyText;
    private View mLoading;
    private onInteractionListener mInteractionListener;
    private TapBannerListener mTapBannerListener;
    private QueryHDADListener mQueryListener;
    private AppCompatImageView mSeasonalView;
    private AppCompatImageView mFakeBanner;
    private GlideBannerLayout mAdvertBannerLayout;
    private GridLayoutManager mGridLayoutManager;
    /**
     * These flags make onResponse send each tracking call once per load cycle; they are cleared
     * after sending and set back to true by onRefresh.
     */
    private boolean isFirstLogAdWordRemarketingTag = true;
    private boolean isFirstLogCriteoTag = true;

    /**
     * Mirrors the latest setUserVisibleHint value; onResponse sends tracking only while this is
     * true.
     */
    private boolean mIsVisible = false;

    private Realm mRealm;

    public VideoProductListFragment() {
        // Required empty public constructor
    }

    public static VideoProductListFragment newInstance() {
        VideoProductListFragment fragment = new VideoProductListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateMarketingView();
    }

    /**
     * Each time the page becomes visible with items loaded, sends the ad-word event for the first
     * item with the "other" label and a listing view of up to three ids, then clears both flags so
     * a later onResponse in the same cycle does not send its own copies.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisible = isVisibleToUser;
        if(isVisibleToUser) {
            if (mProductsList != null && mProductsList.size() > 0) {
                ProductList productList = mProductsList.get(0);
                if (productList != null) {
                    AnalyticsControl.logAdWordEvent(mContext, "other",
                            productList.display_id, String.valueOf(productList.lowest_price));
                    isFirstLogAdWordRemarketingTag = false;
                }
                // Collects the first three non-empty display ids in list order; with ids "a", "",
                // "b", "c", "d" the list sent is "a", "b", "c".
                ArrayList<String> mProductIds = new ArrayList<>();
                for(ProductList product : mProductsList) {
                    if(mProductIds.size() >= 3) {
                        break;
                    }
                    if(!FormCheckUtil.checkEmptyNull(product.display_id)) {
                        mProductIds.add(product.display_id);
                    }
                }
                CriteoS2SRequest.INSTANCE.sendCriteoViewListing(mProductIds);
                isFirstLogCriteoTag = false;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The activity serves as context for inflation, the adapter, tracking calls and the
        // favorite toasts.
        mContext = getActivity();

        LayoutInflater inflater = LayoutInflater.from(mContext);

        // getString returns null when the key is absent, which updateMarketingView treats as no
        // seasonal image.
        if (getArguments() != null) {
            mSeasonalImgUrl = getArguments().getString("img_mobile");
        }

        // Opened before the first request so that favorite clicks on loaded items have a Realm to
        // write to.
        openRealm();
        mLoading = view.findViewById(R.id.progress);
        mEmptyLayout = view.findViewById(R.id.empty);
        mEmptyText = view.findViewById(R.id.empty_msg);
        mRecyclerView = view.findViewById(com.dradadex.projectx.R.id.recyclerView);
        mSwipeLayout = view.findViewById(R.id.swipe_layout);
        mSwipeLayout.setOnRefreshListener(this);

        mSwipeLayout.setColorSchemeResources(R.color.colorPrimary);

        // The column count comes from mColumnCount, which starts at 2.
        mGridLayoutManager = new GridLayoutManager(mContext, mColumnCount);
        mMoveTop = view.findViewById(R.id.btn_move_top);
        mMoveTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToTop();
            }
        });

        if (mRecyclerView != null) {
            if (mProductsList == null) {
                mProductsList = new ArrayList<>();
            }
            // The list field outlives the view, so a recreated view starts from an empty list
            // before page 1 is requested again.
            mProductsList.clear();

            // Inflated without a parent because IRecyclerView attaches it as its header a few
            // lines below.
            mRecyclerViewHeader = inflater.inflate(R.layout.item_hot_sale_list_header, null);
            mRecyclerViewFooterLoading = inflater.inflate(R.layout.item_progress, null);

            setupHeaderView(mRecyclerViewHeader);

            mRecyclerView.setLayoutManager(mGridLayoutManager);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mAdapter = new ProductListAdapter(mContext, mRecyclerView, this, this, true, false, true, false, "");
            mRecyclerView.setIAdapter(mAdapter);

            mRecyclerView.addHeaderView(mRecyclerViewHeader);
            mRecyclerView.setLoadMoreFooterView(mRecyclerViewFooterLoading);
            // The load-more footer stays hidden until onLoadMore shows it for an actual page
            // fetch.
            mRecyclerView.getLoadMoreFooterView().setVisibility(View.GONE);
            mNoMoreFooter = inflater.inflate(R.layout.item_no_more_result, null);
            mRecyclerView.addFooterView(mNoMoreFooter);
            // The no-more footer is added now but only shown once onLoadMore finds no further page
            // to fetch.
            mNoMoreFooter.setVisibility(View.GONE);

            mAdapter.setOnLoadMoreListener(VideoProductListFragment.this);

            // A fresh view always restarts paging at page 1.
            mCurrentPage = 1;
            doGetProductList(mCurrentPage);
        }
    }

    @Override
    public void onDestroyView() {
        // The Realm is closed together with the view whose onViewCreated opened it.
        closeRealm();
        super.onDestroyView();

        // Clearing the listener stops the swipe layout from calling onRefresh on this fragment
        // once its view is gone.
        if (mSwipeLayout != null) {
            mSwipeLayout.setOnRefreshListener(null);
        }
    }

    private void scrollToTop() {
        if (mRecyclerView != null) {
            mRecyclerView.smoothScrollToPosition(0);
        }
    }

    private void setupHeaderView(View headerView) {
        mSeasonalView = headerView.findViewById(R.id.tvSeasonalImg);
        mAdvertBannerLayout = headerView.findViewById(R.id.bannerLayout);
        mFakeBanner = headerView.findViewById(R.id.fakeBanner);
    }

    /**
     * Picks one header mode, in priority order: a non-empty seasonal image URL, then any valid
     * common adverts, else all three header views hidden. Returns early while the fragment is not
     * added to an activity.
     */
    private void updateMarketingView() {
        if (!isAdded()) {
            return;
        }
        if (!FormCheckUtil.checkEmptyNull(mSeasonalImgUrl)) {
            mSeasonalView.setVisibility(View.VISIBLE);
            mAdvertBannerLayout.setVisibility(View.GONE);
            mFakeBanner.setVisibility(View.GONE);
            ResUtil.loadBannerImage(mSeasonalView, mSeasonalImgUrl);
        } else if(ADHDCheckUtil.getValidAppProductListCommonAdverts(mContext).size() > 0) {
            // The fake banner is shown along with the carousel because updateAdvertView passes
            // both to ResUtil.adjustBannerSize for sizing.
            mAdvertBannerLayout.setVisibility(View.VISIBLE);
            mFakeBanner.setVisibility(View.VISIBLE);
            mSeasonalView.setVisibility(View.GONE);
            updateAdvertView();
        } else {
            mSeasonalView.setVisibility(View.GONE);
            mAdvertBannerLayout.setVisibility(View.GONE);
            mFakeBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Sizes the banner from the first advert image, passing this fragment as the listener;
     * adjustTopFinish then calls updateBanner with the measured height. The else branch hides the
     * banner if the advert list is empty by the time this runs.
     */
    private void updateAdvertView() {
        List<String> advertUrls = new ArrayList<>();
        List<Adverts> baseAdverts = ADHDCheckUtil.getValidAppProductListCommonAdverts(mContext);
        for (Adverts advert : baseAdverts) {
            advertUrls.add(advert.getImageUrl());
        }
        if (advertUrls.size() > 0) {
            ResUtil.adjustBannerSize(mFakeBanner, mAdvertBannerLayout, advertUrls.get(0), this, true, true);
        } else {
            mAdvertBannerLayout.setVisibility(View.GONE);
            mFakeBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the carousel URLs from the current advert list, in the same order the click handler
     * indexes into.
     */
    private void updateBanner(int height) {
        List<String> advertUrls = new ArrayList<>();
        List<Adverts> baseAdverts = ADHDCheckUtil.getValidAppProductListCommonAdverts(mContext);
        for (Adverts advert : baseAdverts) {
            advertUrls.add(advert.getImageUrl());
        }
        mAdvertBannerLayout.setViewUrls(advertUrls, height);
        mAdvertBannerLayout.setOnBannerItemClickListener(new GlideBannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The advert list is read again at click time, so carousel position N maps to the
                // Nth valid advert at that moment.
                Adverts advert = ADHDCheckUtil.getValidAppProductListCommonAdverts(mContext).get(position);
                if (mInteractionListener != null) {
                    mInteractionListener.onTapAdvert(advert, "");
                }
            }
        });
        // A single image does not auto-scroll; two or more do.
        if (advertUrls.size() == 1) {
            mAdvertBannerLayout.setAutoPlay(false);
        } else {
            mAdvertBannerLayout.setAutoPlay(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration follows onStart and onStop, so advert events are not delivered here while
        // stopped; onResume calls updateMarketingView to pick up any change.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Re-renders the header once the advert query reports done; events that are not done are
     * ignored.
     */
    @Subscribe
    public void onEvent(AdvertQueryEvent event) {
        if (event.isDone()) {
            updateMarketingView();
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        // On a non-success payload the server's msg text fills the empty view and the progress
        // view is hidden. finishFailedLoad then rolls the page back, and the items already in the
        // list stay in place.
        if (!JsonParserUtil.isSuccess(response)) {
            if (mEmptyText != null) {
                mEmptyText.setText(response.optString("msg"));
            }
            if (mEmptyLayout != null) {
                mEmptyLayout.setVisibility(View.VISIBLE);
            }
            if (mLoading != null) {
                mLoading.setVisibility(View.GONE);
            }
            finishFailedLoad();
            return;
        } else if (mEmptyLayout != null) {
            mEmptyLayout.setVisibility(View.GONE);
        }

        mRecyclerView.getLoadMoreFooterView().setVisibility(View.GONE);

        if (mProductsList == null) {
            mProductsList = new ArrayList<>();
        }

        // The spinner is on only while a pull-to-refresh request is out, so its state tells a
        // refresh reply from a next-page reply. It must be read before updateRefreshState(false)
        // turns it off.
        boolean refreshed = mSwipeLayout.isRefreshing();
        if (refreshed) {
            mProductsList.clear();
            updateRefreshState(false);
        }

        // Example: with 20 items loaded and a next page of 20, prevSize is 20 and the adapter gets
        // an insert of 20 items at position 20.
        int prevSize = mProductsList.size();
        mProductsList.addAll(JsonParserUtil.parseProductList(response));

        // Same first-item and first-three-ids tracking as setUserVisibleHint, but labelled
        // "category". Each call is sent at most once per cycle and only while the page is visible.
        if(mIsVisible && mProductsList != null && mProductsList.size() > 0) {
            if(isFirstLogAdWordRemarketingTag) {
                ProductList productList = mProductsList.get(0);
                if (productList != null) {
                    AnalyticsControl.logAdWordEvent(mContext, "category",
                            productList.display_id, String.valueOf(productList.lowest_price));
                    isFirstLogAdWordRemarketingTag = false;
                }
            }
            if(isFirstLogCriteoTag) {
                ArrayList<String> mProductIds = new ArrayList<>();
                for(ProductList product : mProductsList) {
                    if(mProductIds.size() >= 3) {
                        break;
                    }
                    if(!FormCheckUtil.checkEmptyNull(product.display_id)) {
                        mProductIds.add(product.display_id);
                    }
                }
                CriteoS2SRequest.INSTANCE.sendCriteoViewListing(mProductIds);
                isFirstLogCriteoTag = false;
            }
        }

        if (mAdapter != null) {
            // The adapter holds mProductsList itself, so the size before this page was added is
            // where the new items start.
            int curSize = prevSize;
            mAdapter.setItems(mProductsList);
            // A refresh replaced the whole list, so a full change notice is given instead of a
            // range insert.
            if (refreshed) {
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter.notifyItemRangeInserted(curSize, mProductsList.size() - prevSize);
            }
        }

        if (mAdapter != null) {
            // Marks the page load finished in the adapter, the same step finishFailedLoad takes on
            // failure.
            mAdapter.setLoaded();
        }

        // optInt yields 0 when total_pages is missing, and with 0 or 1 the next onLoadMore shows
        // the no-more footer instead of fetching.
        mMaxPage = response.optJSONObject("info").optInt("total_pages");

        if (mLoading != null) {
            mLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // A network error stops the refresh spinner, hides the loading footer and lets paging
        // retry the failed page. The list and progress are left as they are.
        finishFailedLoad();
    }

    /**
     * Fetches the next page only when the total is known and not yet reached. Example: with
     * mMaxPage 3 and mCurrentPage 2 it requests page 3 after 300 ms; the next call sees 3 < 3 as
     * false and shows the no-more footer.
     */
    @Override
    public void onLoadMore() {
        if (mMaxPage != -1 && mCurrentPage < mMaxPage) {
            // The page is raised before the request so the delayed Runnable reads the new value;
            // finishFailedLoad lowers it again if that request fails.
            mCurrentPage += 1;
            if (mRecyclerView != null)
                mRecyclerView.getLoadMoreFooterView().setVisibility(View.VISIBLE);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doGetProductList(mCurrentPage);
                }
            }, 300);
        } else {
            if (mNoMoreFooter != null) {
                mNoMoreFooter.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A false result from APIRequest.doGetVideoProductList stops the refresh spinner here.
     * Otherwise only onResponse and finishFailedLoad stop it.
     */
    private void doGetProductList(final int currentPage) {
        boolean ret = APIRequest.doGetVideoProductList(mContext, currentPage, this, this);
        if (!ret) {
            updateRefreshState(false);
        }
    }

    private void updateRefreshState(boolean bRefreshing) {
        if (mSwipeLayout != null) {
            mSwipeLayout.setRefreshing(bRefreshing);
        }
    }

    /**
     * Shared by the failed-payload and network-error paths. Example: a failure while loading page
     * 3 sets mCurrentPage back to 2, so the next onLoadMore asks for page 3 again; page 1 is never
     * lowered.
     */
    private void finishFailedLoad() {
        updateRefreshState(false);
        if (mRecyclerView != null) {
            mRecyclerView.getLoadMoreFooterView().setVisibility(View.GONE);
        }
        if (mAdapter != null) {
            mAdapter.setLoaded();
        }
        if (mCurrentPage > 1) {
            mCurrentPage -= 1;
        }
    }

    /**
     * Restarts from page 1, re-arms both tracking flags and switches carousel autoplay off.
     * Because the spinner is on, onResponse clears the old list when the reply arrives.
     */
    @Override
    public void onRefresh() {
        if (mAdvertBannerLayout != null) {
            mAdvertBannerLayout.setAutoPlay(false);
        }
        updateRefreshState(true);
        if (mNoMoreFooter != null) {
            mNoMoreFooter.setVisibility(View.GONE);
        }
        mCurrentPage = 1;
        isFirstLogAdWordRemarketingTag = true;
        isFirstLogCriteoTag = true;
        doGetProductList(mCurrentPage);
    }

    /**
     * The host must implement all three listener interfaces or attachment fails with a
     * RuntimeException; the Activity overload below applies the same checks.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof onInteractionListener) {
            mInteractionListener = (onInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        if (context instanceof TapBannerListener) {
            mTapBannerListener = (TapBannerListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        if (context instanceof QueryHDADListener) {
            mQueryListener = (QueryHDADListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof onInteractionListener) {
            mInteractionListener = (onInteractionListener) activity;
        } else {
            throw new RuntimeException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        if (activity instanceof TapBannerListener) {
            mTapBannerListener = (TapBannerListener) activity;
        } else {
            throw new RuntimeException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        if (activity instanceof QueryHDADListener) {
            mQueryListener = (QueryHDADListener) activity;
        } else {
            throw new RuntimeException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Dropping the host references means carousel taps after detach are skipped by the null check
     * in updateBanner.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mInteractionListener = null;
        mTapBannerListener = null;
        mQueryListener = null;
    }

    /**
     * Falls back to the configuration from Constant.getDefaultRealmConfig when the default
     * instance cannot be opened, including on a migration error. Auto-refresh is turned on so
     * reads follow writes made elsewhere.
     */
    private void openRealm() {
        try {
            mRealm = Realm.getDefaultInstance();
        } catch (RealmMigrationNeededException ex) {
            mRealm = Realm.getInstance(Constant.getDefaultRealmConfig());
        } catch (Exception ex) {
            mRealm = Realm.getInstance(Constant.getDefaultRealmConfig());
        } finally {
            if (mRealm != null) {
                mRealm.setAutoRefresh(true);
            }
        }
    }

    /**
     * Nulls the field after closing, so a second call finds no Realm and does nothing.
     */
    private void closeRealm() {
        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
            mRealm = null;
        }
    }

    /**
     * Called back by ResUtil.adjustBannerSize once the first advert image is measured; the height
     * then sizes the carousel.
     */
    @Override
    public void adjustTopFinish(int height) {
        updateBanner(height);
    }

    @Override
    public void adjustMiddleFinish(int height) {

    }

    /**
     * isCollected is the new state: true adds the product to the favorites in Realm, false removes
     * it by display_id. Each is followed by a success toast.
     */
    @Override
    public void onClick(ProductList productList, boolean isCollected) {
        if (productList == null) {
            return;
        }
        if (isCollected) {
            addCollectToDB(mContext, mRealm, productList);
            ToastUtil.showSuccessToast(mContext, R.string.label_add_to_favorite);
        } else {
            removeCollectFromDB(mContext, mRealm, productList.display_id);
            ToastUtil.showSuccessToast(mContext, R.string.label_remove_from_favorite);
        }
    }

    @Override
    public void onClick(int position, String url, String display_id, boolean isHothot, boolean isFakeItem) {
    }
}
