/*
 * Shows paged product search results for one keyword in a two-column grid, with a header that
 * shows the result count and footers for loading and for the end of the results. onCreateView
 * builds the list and requests page 1. onResponse appends each parsed page, refreshes the header
 * and records the page limits from the response. onLoadMore asks for the next page after a short
 * delay, and onErrorResponse steps the page number back. Remarketing and listing tags go out when
 * the fragment becomes visible with results, or with the first response that arrives while it is
 * visible. A Realm instance is held from onCreateView to onDestroyView for the favorite toggle.
 */
package com.fensavel.pinecone.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.aspsine.irecyclerview.IRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dradadex.projectx.tracking.CriteoS2SRequest;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.adapter.ProductSearchAdapter;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.app.PineCone;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.connection.RTBRequest;
import com.fensavel.pinecone.listener.CheckAdultEvent;
import com.fensavel.pinecone.listener.KTCollectClickListener;
import com.fensavel.pinecone.listener.KTProductClickListener;
import com.fensavel.pinecone.listener.OnLoadMoreListener;
import com.fensavel.pinecone.model.Constant;
import com.fensavel.pinecone.model.ProductList;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.ToastUtil;

import io.realm.Realm;
import io.realm.exceptions.RealmMigrationNeededException;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ProductSearchFragment extends BaseFragment implements Response.Listener<JSONObject>, Response.ErrorListener, KTCollectClickListener, KTProductClickListener, OnLoadMoreListener {
    private final String TAG = ProductSearchFragment.class.getName();
    // Android view resource
    private Context mContext;
    private Context mAppContext;
    private View mNoMoreFooter;
    private TextView mSearchResult;
    private FloatingActionButton mMoveTop;
    private View mRecyclerViewHeader;
    private View mRecyclerViewFooterLoading;
    private View mLoading;

    // String value from arguments
    private String mKeyword;

    // List data
    private ProductSearchAdapter mAdapter;
    /**
     * Passed to the GridLayoutManager, so each row holds two products.
     */
    private int mColumnCount = 2;
    private ArrayList<ProductList> mProductsList = new ArrayList<>();

    // Recycler view data
    private IRecyclerView mRecyclerView;
    private GridLayoutManager mGridLayoutManager;

    // Control data
    private int mCurrentPage = 1;
    /**
     * Stays -1 until a response carries an "info" object, and while it is -1 onLoadMore shows the
     * no-more footer instead of asking for another page.
     */
    private int mMaxPage = -1;
    /**
     * Keeps the total from the last response that had page info and is shown in the header.
     */
    private int mTotalItem = 0;
    private boolean isFirstSearch = true;
    /**
     * Both flags stop onResponse from logging the tags again, and setUserVisibleHint clears them
     * once it has logged.
     */
    private boolean isFirstLogAdWordRemarketingTag = true;
    private boolean isFirstLogCriteoTag = true;
    /**
     * Mirrors the last setUserVisibleHint call, and onResponse logs tags only while it is true.
     */
    private boolean isVisible = false;
    private boolean mIsAdultEnable = false;

    // Realm
    private Realm mRealm;

    public ProductSearchFragment() {
    }

    public static ProductSearchFragment newInstance(String keyword) {
        ProductSearchFragment fragment = new ProductSearchFragment();
        Bundle args = new Bundle();
        // Stored under the same "key_word" key that onCreateView reads back.
        args.putString("key_word", keyword);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        // onStart also registers, so this check keeps a registration that is already active from
        // being repeated here.
        if (EventBus.getDefault() != null && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_search, container, false);
        // Without arguments mKeyword stays null, and that null goes into both the request and the
        // header text.
        if (getArguments() != null) {
            mKeyword = getArguments().getString("key_word");
        }

        mContext = getActivity();
        mAppContext = mContext.getApplicationContext();

        // Initial Realm
        openRealm();

        // Loading bar
        mLoading = view.findViewById(R.id.loading);

        // Recycler view
        mRecyclerView = view.findViewById(com.dradadex.projectx.R.id.recyclerView);
        mGridLayoutManager = new GridLayoutManager(mContext, mColumnCount);

        if (mRecyclerView != null) {
            if (mProductsList == null) {
                mProductsList = new ArrayList<>();
            }
            // Cleared so that a recreated view starts from an empty list, matching mCurrentPage
            // being reset to 1 below.
            mProductsList.clear();
            mRecyclerViewHeader = inflater.inflate(R.layout.item_product_search_header, null);
            setupHeaderView(mRecyclerViewHeader);
            mRecyclerView.addHeaderView(mRecyclerViewHeader);
            mRecyclerView.setLayoutManager(mGridLayoutManager);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());

            mRecyclerViewFooterLoading = inflater.inflate(R.layout.item_progress, null);
            mAdapter = new ProductSearchAdapter(getActivity(), mRecyclerView, this, this, "", 1, false);
            mIsAdultEnable = PineCone.getInstance(mAppContext).getAdultEnable();
            mAdapter.setIsAdult(mIsAdultEnable);

            mRecyclerView.setIAdapter(mAdapter);
            mRecyclerView.setLoadMoreFooterView(mRecyclerViewFooterLoading);
            // Hidden until onLoadMore shows it for a pending page request, and hidden again by
            // either response callback.
            mRecyclerView.getLoadMoreFooterView().setVisibility(View.GONE);

            mNoMoreFooter = inflater.inflate(R.layout.item_no_more_result, null);
            mRecyclerView.addFooterView(mNoMoreFooter);
            // Added to the list but kept hidden until onLoadMore finds there is no further page.
            mNoMoreFooter.setVisibility(View.GONE);

            mAdapter.setOnLoadMoreListener(this);
            mCurrentPage = 1;
            doGetSearchList(mCurrentPage, mKeyword);
        }

        mMoveTop = view.findViewById(R.id.move_to_top);
        mMoveTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToTop();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Sticky, so the last posted event is delivered as soon as the fragment registers, even if it
     * was posted earlier.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CheckAdultEvent checkAdultEvent) {
        boolean isAdult = checkAdultEvent.isAdult();
        // An event that matches the current flag changes nothing.
        if (isAdult == mIsAdultEnable) {
            // Don't Need To Refresh Page
            return;
        }
        // Refresh Page
        mIsAdultEnable = PineCone.getInstance(mAppContext).getAdultEnable();
        if (mAdapter != null) {
            mAdapter.setIsAdult(isAdult);
        }
    }

    @Override
    public void onDestroyView() {
        closeRealm();
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;

        // Runs each time the fragment becomes visible while results are loaded, so the tags can be
        // sent more than once. The Criteo list takes the first three non-empty display ids, for
        // example ids "", A, B, C, D give A, B, C.
        if (isVisible) {
            if (mProductsList != null && mProductsList.size() > 0) {
                // Set tag for Remarketing
                ProductList item = mProductsList.get(0);
                if (item != null) {
                    AnalyticsControl.logAdWordEvent(mAppContext, "searchresults", item.display_id, String.valueOf(item.lowest_price));
                    isFirstLogAdWordRemarketingTag = false;
                }
                // Set tag for ViewListing
                ArrayList<String> viewList = new ArrayList<>();
                for (ProductList product : mProductsList) {
                    if (viewList.size() >= 3) {
                        break;
                    }
                    if (!FormCheckUtil.checkEmptyNull(product.display_id)) {
                        viewList.add(product.display_id);
                    }
                }
                CriteoS2SRequest.INSTANCE.sendCriteoViewListing(viewList);
                isFirstLogCriteoTag = false;
            }
        }
    }

    /**
     * Setup header textView
     *
     * @param header
     */
    private void setupHeaderView(View header) {
        mSearchResult = header.findViewById(R.id.searchResult);
    }

    /**
     * Update search total count
     *
     * @param totalCount
     */
    private void updateSearchResult(int totalCount) {
        // Builds "search : keyword" and then the total line, adding a third line that suggests
        // another keyword when the total is 0.
        StringBuilder sb = new StringBuilder();
        sb.append(mContext.getString(R.string.action_search));
        sb.append(" : ");
        sb.append(mKeyword);
        sb.append("\n");
        sb.append(mContext.getString(R.string.label_search_total));
        sb.append(" " + totalCount + " ");
        sb.append(mContext.getString(R.string.label_search_record));
        if (totalCount == 0) {
            sb.append("\n");
            sb.append(mContext.getString(R.string.warming_change_search_keyword));
        }
        mSearchResult.setText(sb.toString());

        // Only the first response scrolls back to the top, and later pages keep the scroll
        // position.
        if (isFirstSearch) {
            scrollToTop();
            isFirstSearch = false;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (mRecyclerView != null) {
            mRecyclerView.getLoadMoreFooterView().setVisibility(View.GONE);
        }
        if (mLoading != null) {
            mLoading.setVisibility(View.GONE);
        }
        // onLoadMore raised the page before sending the request, so a failed page is stepped back
        // and can be requested again. Page 1 never drops below 1.
        if (mCurrentPage > 1) {
            mCurrentPage = mCurrentPage - 1;
        }
        if (mAdapter != null) {
            mAdapter.setLoaded();
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        // optInt gives 0 when "error" is missing, so a missing field counts as success. A nonzero
        // value returns early and leaves the footer, spinner and page number as they are.
        int result = response.optInt("error");
        if (result != 0) {
            return;
        }
        mRecyclerView.getLoadMoreFooterView().setVisibility(View.GONE);
        if (mProductsList == null) {
            mProductsList = new ArrayList<>();
        }
        // Size taken before appending, for example 20 items plus a 20-item page gives an insert of
        // 20 items starting at position 20.
        int previousSize = mProductsList.size();
        mProductsList.addAll(JsonParserUtil.parseProductList(response));

        if (isVisible) {
            if (mProductsList != null && mProductsList.size() > 0) {
                if (isFirstLogAdWordRemarketingTag) {
                    ProductList firstItemData = mProductsList.get(0);
                    if (firstItemData != null) {
                        // Set tag for Remarketing
                        AnalyticsControl.logAdWordEvent(mAppContext, "searchresults", firstItemData.display_id, String.valueOf(firstItemData.lowest_price));
                        isFirstLogAdWordRemarketingTag = false;
                    }
                }
                if (isFirstLogCriteoTag) {
                    // Set tag for ViewListing
                    ArrayList<String> viewList = new ArrayList<>();
                    for (ProductList product : mProductsList) {
                        if (viewList.size() >= 3) {
                            break;
                        }
                        if (!FormCheckUtil.checkEmptyNull(product.display_id)) {
                            viewList.add(product.display_id);
                        }
                    }
                    CriteoS2SRequest.INSTANCE.sendCriteoViewListing(viewList);
                    isFirstLogCriteoTag = false;
                }

                // Any exception from the request, including a null activity, is caught and dropped
                // so the list update below still runs.
                try {
                    Context context = getActivity().getApplicationContext();
                    RTBRequest rtbRequest = new RTBRequest(context);
                    rtbRequest.searchResult(mProductsList);
                } catch (Exception e) {
                }
            }
        }

        if (mAdapter != null) {
            // Count taken before the new page was added, as the insertion start.
            int dataCount = previousSize;
            mAdapter.setItems(false, mProductsList);
            mAdapter.notifyItemRangeInserted(dataCount, mProductsList.size() - previousSize);
            mAdapter.setLoaded();
        }
        JSONObject pageInfo = response.optJSONObject("info");
        // When "info" is missing the previous page limits and total are kept, so a first page
        // without it leaves mMaxPage at -1 and paging stops.
        if (pageInfo != null) {
            mMaxPage = pageInfo.optInt("total_pages");
            mTotalItem = pageInfo.optInt("total_items");
        }
        updateSearchResult(mTotalItem);

        if (mLoading != null) {
            mLoading.setVisibility(View.GONE);
        }
    }

    private void doGetSearchList(int page, String keyword) {
        // Every search request, the first page and later pages alike, sends this fixed type value.
        String type = "srp_sug";
        APIRequest.doGetSearch(mAppContext, page, keyword, type, this, this);
    }

    public void scrollToTop() {
        if (mRecyclerView != null) {
            mRecyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onLoadMore() {
        // Example: with mMaxPage 3, page 2 advances to 3, and page 3 shows the no-more footer
        // instead. The page number is advanced before the request and stepped back if the request
        // fails, so a failed page can be retried.
        if (mMaxPage != -1 && mCurrentPage < mMaxPage) {
            mCurrentPage = mCurrentPage + 1;
        } else {
            if (mNoMoreFooter != null) {
                mNoMoreFooter.setVisibility(View.VISIBLE);
            }
            return;
        }
        if (mRecyclerView != null) {
            mRecyclerView.getLoadMoreFooterView().setVisibility(View.VISIBLE);
        }
        // The Handler posts to the looper of the calling thread, and the request reads
        // mCurrentPage when it runs 300 ms later rather than when it is posted.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doGetSearchList(mCurrentPage, mKeyword);
            }
        }, 300);
    }

    /**
     * Falls back to the configured instance from Constant when the default instance needs a
     * migration or fails in another way. If the fallback also throws, the exception leaves this
     * method after the finally block runs.
     */
    private void openRealm() {
        try {
            mRealm = Realm.getDefaultInstance();
        } catch (RealmMigrationNeededException rm) {
            mRealm = Realm.getInstance(Constant.getDefaultRealmConfig());
        } catch (Exception e) {
            mRealm = Realm.getInstance(Constant.getDefaultRealmConfig());
        } finally {
            // mRealm can be null; make sure it is not null before calling any methods.
            if (mRealm != null) {
                mRealm.setAutoRefresh(true);
            }
        }
    }

    /**
     * The field is set to null after closing, so a second call and any later favorite toggle see
     * no Realm.
     */
    private void closeRealm() {
        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
            mRealm = null;
        }
    }

    @Override
    public void onClick(ProductList product, boolean isChecked) {
        if (isChecked) {
            addCollectToDB(mContext, mRealm, product);
            ToastUtil.showSuccessToast(mContext, R.string.label_add_to_favorite);
        } else {
            removeCollectFromDB(mContext, mRealm, product.display_id);
            ToastUtil.showSuccessToast(mContext, R.string.label_remove_from_favorite);
        }
    }

    @Override
    public void onClick(int position, String displayId, String imageUrl,
                        boolean isTPC,
                        boolean isDark) {
        // Only the position and display id reach the listener, and the image URL and both flags
        // are not passed on.
        if (mListener != null) {
            mListener.onInteraction(position, displayId, "");
        }
    }
}
