/*
 * Shows a paged list of orders of one type, loaded from the server, with more pages appended as
 * the list scrolls and pull-to-refresh starting again from page 1. The fragment is its own Volley
 * listener for list requests, so onResponse and onErrorResponse handle first loads, refreshes and
 * load-more requests alike. Those handlers share mCurrentPage, mMaxPage and mOrderList, and they
 * use the views that setupView creates, so setupView runs before the first request. Row actions
 * from the adapter are forwarded to the host activity. Actions that open an order first record its
 * id and row index, so that onResume can fetch that one order again and replace its row.
 */
package com.fensavel.pinecone.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.aspsine.irecyclerview.IRecyclerView;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.adapter.OrderListAdapter;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.listener.OnLoadMoreListener;
import com.fensavel.pinecone.model.Order;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.ToastUtil;

import java.util.ArrayList;

import org.json.JSONObject;

public class OrderListFragment extends BaseFragment
        implements Response.Listener<JSONObject>,
        Response.ErrorListener,
        OnLoadMoreListener,
        OrderListAdapter.OnAdapterInteractionListener,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Bundle key under which newInstance stores the order type; onViewCreated and doGetOrderList
     * read it back.
     */
    private static final String ARG_TYPE = "order_type";

    private Context mContext;
    private Context mAppContext;
    private OnInteractionListener mInteractionListener;
    private String mType;
    private OrderListAdapter mAdapter;
    private IRecyclerView mRecyclerView;
    private View mLoading;
    private View mRecyclerViewFooterLoading;
    private View mNoMoreFooter;
    /**
     * Orders from every page fetched so far, in the order received; adapter positions equal
     * indices in this list, which updateAdapterInfo relies on.
     */
    private ArrayList<Order> mOrderList = new ArrayList<>();
    /**
     * 1-based number of the last page requested; onLoadMore increments it before the request, and
     * onErrorResponse steps it back when a load-more fails.
     */
    private int mCurrentPage = 1;
    /**
     * The total_pages value from the last successful response; while it is -1, onLoadMore treats
     * the list as having no further pages.
     */
    private int mMaxPage = -1;
    /**
     * Row of the order last opened for viewing or for contacting support, or -1; onResume reads it
     * and resets it.
     */
    private int mViewOrderIndex = -1;
    /**
     * Row of the order last opened for writing or checking a review, or -1; onResume uses it only
     * when mViewOrderIndex is -1.
     */
    private int mReviewOrderIndex = -1;
    /**
     * Id of the order last opened from a row; a non-empty value tells onResume to fetch that order
     * again.
     */
    private String mOrderId;
    private SwipeRefreshLayout mRefreshLayout;

    public OrderListFragment() {
    }

    /**
     * The type travels in the arguments, so a fragment rebuilt through the empty constructor still
     * knows which orders to load.
     */
    public static OrderListFragment newInstance(String type) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getActivity();
        mAppContext = mContext.getApplicationContext();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        Bundle bundle = getArguments();

        if(bundle != null) {
            mType = bundle.getString(ARG_TYPE);
        }

        // setupView has to come first, because resetList shows mLoading, which setupView looks up.
        setupView(view, inflater);
        resetList();
        doGetOrderList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refresh the order the user opened before leaving this screen
        if(!TextUtils.isEmpty(mOrderId)) {
            // The view index wins over the review index: with mViewOrderIndex -1 and
            // mReviewOrderIndex 3, index is 3; with both at -1 nothing is fetched.
            int index = mViewOrderIndex > -1? mViewOrderIndex : mReviewOrderIndex > -1 ? mReviewOrderIndex : -1;
            if(index > -1) {
                doGetOrder(mOrderId, index);
                // The indices and the id are cleared only when a row matched; an id found in no
                // row stays set, so the check runs again on the next resume.
                mViewOrderIndex = -1;
                mReviewOrderIndex = -1;
                mOrderId = "";
            }
            // For the "not_review" type the whole list is also reloaded from page 1, while the
            // single-order request may still be in flight.
            if("not_review".equals(mType)) {
                resetList();
                doGetOrderList();
            }
        }
    }

    /**
     * Both footers start hidden: the progress footer appears only while a next page is being
     * fetched, and the no-more footer appears once onLoadMore finds the last page reached.
     */
    private void setupView(View v, LayoutInflater inflater) {
        mRecyclerViewFooterLoading = inflater.inflate(R.layout.item_progress, null);
        mRecyclerView = v.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        mAdapter = new OrderListAdapter(mContext, mType, mRecyclerView, this);
        mLoading = v.findViewById(R.id.layout_loading);

        mRecyclerView.setIAdapter(mAdapter);
        mRecyclerView.setLoadMoreFooterView(mRecyclerViewFooterLoading);
        mRecyclerView.getLoadMoreFooterView().setVisibility(View.GONE);

        mNoMoreFooter = inflater.inflate(R.layout.item_no_more_result, null);
        mRecyclerView.addFooterView(mNoMoreFooter);
        mNoMoreFooter.setVisibility(View.GONE);
        mAdapter.setOnLoadMoreListener(this);

        mRefreshLayout = v.findViewById(R.id.layout_refresh);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mRefreshLayout.setDistanceToTriggerSync(200);
    }

    /**
     * Empties the loaded orders, returns to page 1 and shows the full-screen loading view; every
     * caller follows it with doGetOrderList. mMaxPage keeps its old value until the next response.
     */
    private void resetList() {
        if(mOrderList == null) {
            mOrderList = new ArrayList<>();
        }

        mOrderList.clear();
        mCurrentPage = 1;
        mLoading.setVisibility(View.VISIBLE);
    }

    private void updateRefreshState(boolean isRefreshed) {
        mRefreshLayout.setRefreshing(isRefreshed);
    }

    /**
     * Reads the type from the arguments again if it is still empty, then requests mCurrentPage;
     * the reply arrives in this fragment's onResponse or onErrorResponse.
     */
    private void doGetOrderList() {
        if(TextUtils.isEmpty(mType)) {
            if(getArguments() != null) {
                mType = getArguments().getString(ARG_TYPE);
            }
        }
        APIRequest.doGetOrderList(mAppContext, mType, mCurrentPage, this, this);
    }

    /**
     * On success the fetched order replaces the row at index; a failure goes to the shared
     * onErrorResponse, which only clears the loading state.
     */
    private void doGetOrder(String id, final int index) {
        APIRequest.doGetOrder(mAppContext, id, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if(JsonParserUtil.isSuccess(response)) {
                    Order order = JsonParserUtil.parseOrderModel(response);
                    updateAdapterInfo(order, index);
                }
            }
        }, this);
    }

    private void updateAdapterInfo(Order order, int position) {
        if(mOrderList == null) {
            return;
        }

        // An index past the end, for example after the list was reset and only partly reloaded, is
        // ignored rather than set.
        if(mOrderList.size() <= position) {
            return;
        }

        mOrderList.set(position, order);
        if(mAdapter != null) {
            mAdapter.setData(mOrderList);
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
            mRefreshLayout.clearAnimation();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads throw unless the host implements OnInteractionListener, so every
        // forwarding method can rely on it until onDetach clears it.
        if (context instanceof OrderListFragment.OnInteractionListener) {
            mInteractionListener = (OrderListFragment.OnInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (activity instanceof OrderListFragment.OnInteractionListener) {
            mInteractionListener = (OrderListFragment.OnInteractionListener) activity;
        } else {
            throw new RuntimeException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mInteractionListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(mRefreshLayout != null) {
            // With the listener removed, a pull gesture no longer starts a refresh once the view
            // is gone.
            mRefreshLayout.setDistanceToTriggerSync(0);
            mRefreshLayout.setOnRefreshListener(null);
        }

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The loading views are hidden, and a failed load-more returns to the previous page.
        if(mLoading != null) {
            mLoading.setVisibility(View.GONE);
        }
        // A visible load-more footer means the failed request was a load-more, so the increment
        // made in onLoadMore is undone. If page 3 fails, mCurrentPage goes back to 2, and the next
        // scroll asks for page 3 again.
        if(mRecyclerView != null && mRecyclerView.getLoadMoreFooterView().getVisibility() == View.VISIBLE) {
            mRecyclerView.getLoadMoreFooterView().setVisibility(View.GONE);
            if(mCurrentPage > 1) {
                mCurrentPage = mCurrentPage - 1;
            }
        }
        if(mRefreshLayout != null) {
            updateRefreshState(false);
        }
        if(mAdapter != null) {
            // setLoaded runs after every outcome, success or failure, ending the adapter's current
            // load.
            mAdapter.setLoaded();
        }
    }

    @Override
    public void onResponse(JSONObject jobj) {
        // A reply the server marks as failed shows its "msg" text and hides the loading views; the
        // list is left as it was.
        if (!JsonParserUtil.isSuccess(jobj)) {
            String message = jobj.optString("msg");
            ToastUtil.showWarningToast(mContext, message);
            updateRefreshState(false);
            mRecyclerView.getLoadMoreFooterView().setVisibility(View.GONE);
            if(mLoading != null) {
                mLoading.setVisibility(View.GONE);
            }
            if(mAdapter != null) {
                mAdapter.setLoaded();
            }
        } else {
            mRecyclerView.getLoadMoreFooterView().setVisibility(View.GONE);

            if(mOrderList == null) {
                mOrderList = new ArrayList<>();
            }

            // During a pull-to-refresh the list is cleared once more before the new first page is
            // added, and the spinner stops.
            if(mRefreshLayout.isRefreshing()) {
                mOrderList.clear();
                updateRefreshState(false);
            }

            int oldSize = mOrderList.size();
            mOrderList.addAll(JsonParserUtil.parseOrderList(jobj));
            JSONObject jInfo = jobj.optJSONObject("info");
            // mMaxPage comes from the "info" object of each successful page, so it follows the
            // latest count from the server.
            mMaxPage = jInfo.optInt("total_pages");

            if(mAdapter != null) {
                // The row count before the new page was added sets where the new rows start.
                int index = oldSize;
                mAdapter.setData(mOrderList);
                // Rows are inserted where the new page starts. With 20 orders shown and 20 more
                // received, this calls notifyItemRangeInserted(20, 20); an empty list before the
                // page, as on a first load or refresh, gets a full notifyDataSetChanged instead.
                if(index == 0) {
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter.notifyItemRangeInserted(index, mOrderList.size() - index);
                }
                mAdapter.setLoaded();
            }

            if(mLoading != null) {
                mLoading.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void goHotDealPage() {
        if(mInteractionListener != null) {
            mInteractionListener.goHotDealPage();
        }
    }

    /**
     * Finds the row whose display_id equals the id, so that onResume can refresh that row after
     * the host's order screen is left.
     */
    @Override
    public void onViewOrder(String id) {
        mOrderId = id;
        for(int index = 0; index < mOrderList.size(); index++) {
            if(mOrderList.get(index).display_id.equals(id)) {
                mViewOrderIndex = index;
                break;
            }
        }

        if(mInteractionListener != null) {
            mInteractionListener.onViewOrder(id);
        }
    }

    @Override
    public void onContactCS(String no, String userName, String productName, String price, int status) {
        // Contacting support is recorded like viewing, through mViewOrderIndex, so onResume
        // refreshes this order too.
        mOrderId = no;

        for(int index = 0; index < mOrderList.size(); index++) {
            if(mOrderList.get(index).display_id.equals(mOrderId)) {
                mViewOrderIndex = index;
                break;
            }
        }

        if(mInteractionListener != null) {
            mInteractionListener.onContactCS(no, userName, productName, price, status);
        }
    }

    @Override
    public void onViewFAQList(String source, String no, String str, String size, int status) {
        if(mInteractionListener != null) {
            mInteractionListener.onViewFAQList(source, no, str, size, status);
        }
    }

    @Override
    public void onViewDelivery(String orderId, String status, String firstName,
                               String lastName, int logisticsProvider, String trackingNo,
                               String consignNo, String logisticsDivision, String address1,
                               String address2, String country, String state,
                               String city, String remark, String paymentTime,
                               String deliverTime, String receiverTime, boolean showCourierIdentity) {
        if(mInteractionListener != null) {
            mInteractionListener.onViewDelivery(orderId, status, firstName,
                    lastName, logisticsProvider, trackingNo,
                    consignNo, logisticsDivision, address1,
                    address2, country, state,
                    city, remark, paymentTime,
                    deliverTime, receiverTime, showCourierIdentity);
        }
    }

    @Override
    public void onViewRefund(String orderId) {
        if(mInteractionListener != null) {
            mInteractionListener.onViewRefund(orderId);
        }
    }

    @Override
    public void onViewPaidFlow(String orderId) {
        if(mInteractionListener != null) {
            mInteractionListener.onViewPaidFlow(orderId);
        }
    }

    @Override
    public void onWriteReview(String id) {
        // Reviews are recorded through mReviewOrderIndex, which onResume uses only when no view
        // index is set.
        mOrderId = id;

        for(int index = 0; index < mOrderList.size(); index++) {
            if(mOrderList.get(index).display_id.equals(id)) {
                mReviewOrderIndex = index;
                break;
            }
        }

        if(mInteractionListener != null) {
            mInteractionListener.onReview(id);
        }
    }

    @Override
    public void onCheckReview(String id) {
        // Checking a review records the row the same way as writing one and goes to the same host
        // callback.
        mOrderId = id;

        for(int index = 0; index < mOrderList.size(); index++) {
            if(mOrderList.get(index).display_id.equals(id)) {
                mReviewOrderIndex = index;
                break;
            }
        }

        if(mInteractionListener != null) {
            mInteractionListener.onReview(id);
        }
    }

    @Override
    public void onViewProduct(String id, String str, String size) {
        if(mInteractionListener != null) {
            mInteractionListener.onViewProduct(id, str, size);
        }
    }

    @Override
    public void onLoadMore() {
        // With mMaxPage 3 and mCurrentPage 2, page 3 is requested. At page 3, or while mMaxPage is
        // still -1, the no-more footer is shown instead.
        boolean moreResult = false;
        if(mMaxPage != -1) {
            if(mCurrentPage < mMaxPage) {
                moreResult = true;
            }
        }

        if(moreResult) {
            mCurrentPage = mCurrentPage + 1;
            if(mRecyclerView != null) {
                mRecyclerView.getLoadMoreFooterView().setVisibility(View.VISIBLE);
            }

            // The request starts 300 ms later, posted through a Handler on the calling thread's
            // looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doGetOrderList();
                }
            }, 300);
        } else {
            if(mNoMoreFooter != null) {
                mNoMoreFooter.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh starts over from page 1; onResponse stops the spinner and clears the
        // list before adding the new page.
        updateRefreshState(true);
        resetList();
        doGetOrderList();
    }

    /**
     * Host-side callbacks to which the row actions are forwarded; onAttach rejects any host that
     * does not implement them.
     */
    public interface OnInteractionListener {
        void onViewOrder(String orderNo);
        void onContactCS(String orderNo, String productName, String prefix,
                         String userName, int status);
        void onViewFAQList(String source, String key, String orderNo,
                           String number, int status);
        void onViewDelivery(String orderId, String status, String firstName,
                            String lastName, int logisticsProvider, String trackingNo,
                            String consignNo, String logisticsDivision, String address1,
                            String address2, String country, String state,
                            String city, String remark, String paymentTime,
                            String deliverTime, String receiverTime, boolean showCourierIdentity);
        void onViewRefund(String orderNo);
        void onViewPaidFlow(String orderNo);
        void onReview(String orderNo);
        void onViewProduct(String productId, String prefix, String userId);
        void goHotDealPage();
    }
}
