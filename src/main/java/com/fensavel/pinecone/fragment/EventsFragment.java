/*
 * Shows the events tab: a grid of suggested products with a header that holds a banner button and
 * a vertical list of events. When its view is created it opens a Realm, reads the stored adult
 * setting, builds both lists, then starts two requests: one for events and one for the first page
 * of suggested products. Product pages build up in mSuggestProductsList and are appended to the
 * grid as the user scrolls, with mCurrentPage and mMaxPage deciding whether another page may be
 * fetched. Adult-setting changes arrive over EventBus, and banner and event taps go to the host
 * activity, which must implement both listener interfaces.
 */
package com.fensavel.pinecone.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.aspsine.irecyclerview.IRecyclerView;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.adapter.EventListAdapter;
import com.fensavel.pinecone.adapter.ProductListAdapter;
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager;
import com.fensavel.pinecone.app.PineCone;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.listener.CheckAdultEvent;
import com.fensavel.pinecone.listener.KTCollectClickListener;
import com.fensavel.pinecone.listener.KTProductClickListener;
import com.fensavel.pinecone.listener.OnLoadMoreListener;
import com.fensavel.pinecone.listener.TapBannerListener;
import com.fensavel.pinecone.model.Constant;
import com.fensavel.pinecone.model.ProductList;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.TimeUtil;
import com.fensavel.pinecone.util.ToastUtil;

import io.realm.Realm;
import io.realm.exceptions.RealmMigrationNeededException;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class EventsFragment extends BaseFragment implements Response.Listener<JSONObject>, Response.ErrorListener, KTProductClickListener, KTCollectClickListener, EventListAdapter.OnAdapterInteractionListener, OnLoadMoreListener {
    private final String TAG = EventsFragment.class.getName();

    private Context mContext;
    private Context mAppContext;
    private Realm mRealm;

    // UI reference
    private View mRecyclerViewHeader;
    private View mButtonGoToSee;

    private View mBannerLayout;

    private RecyclerView mEventsRecyclerView;
    private IRecyclerView mProductRecyclerView;

    private ProductListAdapter mProductAdapter;
    private EventListAdapter mEventAdapter;
    private View mRecyclerViewFooterLoading;

    /**
     * Page paging state: mCurrentPage is the last page requested (1-based), and mMaxPage stays -1
     * until the first product response sets it from info.total_pages.
     */
    private int mCurrentPage = 1;
    private int mMaxPage = -1;

    /**
     * Holds every suggested product loaded so far, in page order; the product adapter is given
     * this same list on each response.
     */
    private ArrayList<ProductList> mSuggestProductsList = new ArrayList<>();

    private TapBannerListener tapBannerListener;
    private OnEventInteractionListener tapEventListener;

    /**
     * Cached adult setting, compared against incoming CheckAdultEvent values so the adapter is
     * only updated on a real change.
     */
    private boolean mIsAdultEnable = false;

    public static EventsFragment newInstance() {
        return new EventsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_events_coupons, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both contexts, the Realm and the adult flag must be ready before setupView, because it
        // builds adapters and starts requests that use them.
        mContext = getActivity();
        mAppContext = mContext.getApplicationContext();

        openRealm();
        mIsAdultEnable = PineCone.getInstance(mAppContext).getAdultEnable();
        setupView(view);
    }

    @Override
    public void onResume() {
        // Registers only if not already registered; onStart has normally registered the fragment
        // before onResume runs.
        if (EventBus.getDefault() != null && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here is paired with the unregister in onStop, so events are received only
        // while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CheckAdultEvent obj) {
        boolean isAdult = obj.isAdult();
        // Acts only when the event's value differs from the cached one; the cache is then reloaded
        // from the stored setting, while the adapter gets the event's value.
        if (isAdult != mIsAdultEnable) {
            mIsAdultEnable = PineCone.getInstance(mAppContext).getAdultEnable();

            if (mProductAdapter != null) {
                mProductAdapter.setIsAdult(isAdult);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Closes the Realm opened in onViewCreated, so each view lifetime has its own instance.
        closeRealm();
        super.onDestroyView();
    }

    private void setupView(View v) {
        LayoutInflater viewInfalter = LayoutInflater.from(mContext);
        // Header and footer are inflated without a parent because the IRecyclerView attaches them
        // itself through addHeaderView and setLoadMoreFooterView.
        mRecyclerViewHeader = viewInfalter.inflate(R.layout.item_events_recycler_view_header, null);
        mRecyclerViewFooterLoading = viewInfalter.inflate(R.layout.item_progress, null);

        setupHeader(mRecyclerViewHeader);

        mProductRecyclerView = v.findViewById(R.id.iRecyclerView);
        int gridColCount = 2;
        mProductRecyclerView.setLayoutManager(new GridLayoutManager(mContext, gridColCount));
        mProductAdapter = new ProductListAdapter(mContext, mProductRecyclerView, this, this, true, false, true, false, "a_events");
        mProductAdapter.setIsAdult(mIsAdultEnable);

        mProductRecyclerView.setIAdapter(mProductAdapter);
        mProductRecyclerView.addHeaderView(mRecyclerViewHeader);
        mProductRecyclerView.setLoadMoreFooterView(mRecyclerViewFooterLoading);
        // The loading footer stays hidden until onLoadMore shows it, and a response or an error
        // hides it again.
        mProductRecyclerView.getLoadMoreFooterView().setVisibility(View.GONE);
        mProductAdapter.setOnLoadMoreListener(this);

        doGetEventList();
        // Paging is reset before the first product request, so a rebuilt view starts again from
        // page 1 with an empty list.
        mCurrentPage = 1;
        mSuggestProductsList.clear();
        doGetSuggestFocusProducts(mCurrentPage);
    }

    private void setupHeader(View headerView) {
        mBannerLayout = headerView.findViewById(R.id.bannerLayout);
        mButtonGoToSee = headerView.findViewById(R.id.go_to_see);
        mEventsRecyclerView = headerView.findViewById(R.id.eventsRecyclerView);
        // The events list stays hidden until the events request returns; it is then shown whether
        // the request succeeded or failed.
        mEventsRecyclerView.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mEventsRecyclerView.setLayoutManager(layoutManager);
        mEventAdapter = new EventListAdapter(mContext, this, true);
        mEventsRecyclerView.setAdapter(mEventAdapter);

        mButtonGoToSee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tapBannerListener != null) {
                    tapBannerListener.onTapBanner();
                }
            }
        });
    }

    private void doGetSuggestFocusProducts(int page) {
        // The fragment is both success and error listener, so results arrive in this class's
        // onResponse and onErrorResponse.
        APIRequest.doGetGuessYouLikeProductListNoLimit(
                mAppContext,
                getUserID(mContext),
                page,
                this,
                this);
    }

    private void doGetEventList() {
        APIRequest.doGetEvents(mAppContext,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // On success the shared event list in the PineCone singleton is replaced
                        // in place, the event count and due date are updated, and the adapter is
                        // handed that shared list.
                        mEventsRecyclerView.setVisibility(View.VISIBLE);

                        if (JsonParserUtil.isSuccess(response)) {
                            // The list is cleared and refilled only when the singleton already
                            // holds one; the due date and adapter data are still set when it is
                            // null.
                            if (PineCone.getInstance(mAppContext).getEventArrayList() != null) {
                                PineCone.getInstance(mAppContext).getEventArrayList().clear();
                                PineCone.getInstance(mAppContext).getEventArrayList().addAll(JsonParserUtil.parseEventList(response));
                                PineCone.getInstance(mAppContext).setEventCount(PineCone.getInstance(mAppContext).getEventArrayList().size());
                            }
                            PineCone.getInstance(mAppContext).setEventDueDate(TimeUtil.getEventDueDate());
                            mEventAdapter.setData(PineCone.getInstance(mAppContext).getEventArrayList());
                        } else {
                            // An unsuccessful reply or a network error leaves the count at 0, and
                            // the event list is left unchanged.
                            PineCone.getInstance(mAppContext).setEventCount(0);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        PineCone.getInstance(mAppContext).setEventCount(0);

                        mEventsRecyclerView.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Undoes the page step made in onLoadMore. Example: a failed request for page 3 sets
        // mCurrentPage back to 2, so the next scroll asks for page 3 again; page 1 is never
        // decremented.
        if (mProductRecyclerView != null) {
            mProductRecyclerView.getLoadMoreFooterView().setVisibility(View.GONE);
        }
        if (mCurrentPage > 1) {
            mCurrentPage--;
        }
        if (mProductAdapter != null) {
            // setLoaded clears the adapter's loading state so that later scrolls can trigger
            // onLoadMore again.
            mProductAdapter.setLoaded();
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        // A reply that is not marked successful is ignored; the footer stays as it was and
        // mMaxPage is not updated.
        if (!JsonParserUtil.isSuccess(response)) {
            return;
        }

        mProductRecyclerView.getLoadMoreFooterView().setVisibility(View.GONE);

        if (mSuggestProductsList == null) {
            mSuggestProductsList = new ArrayList<>();
        }

        // Only the new rows are reported to the adapter. Example: with 20 items already present
        // and a page that adds 20, it is notified of 20 insertions starting at index 20.
        int previousSize = mSuggestProductsList.size();
        mSuggestProductsList.addAll(JsonParserUtil.parseProductListWithLimit(response, 20));

        if (mProductAdapter != null) {
            int startIndex = previousSize;
            mProductAdapter.setItems(mSuggestProductsList);
            mProductAdapter.notifyItemRangeInserted(startIndex, mSuggestProductsList.size() - previousSize);
        }

        JSONObject jsonObjectInfo = response.optJSONObject("info");
        // total_pages bounds paging; for example, with 3 pages, onLoadMore requests pages 2 and 3
        // and then stops.
        mMaxPage = jsonObjectInfo.optInt("total_pages");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement both TapBannerListener and OnEventInteractionListener, or
        // attaching throws a RuntimeException; this overload handles the Context form of the
        // attach callback.
        if (context instanceof TapBannerListener) {
            tapBannerListener = (TapBannerListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        if (context instanceof OnEventInteractionListener) {
            tapEventListener = (OnEventInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Same checks for the Activity form of onAttach, so the listeners are set whichever
        // callback the framework calls.
        if (activity instanceof TapBannerListener) {
            tapBannerListener = (TapBannerListener) activity;
        } else {
            throw new RuntimeException(activity.toString() + " must implement OnListFragmentInteractionListener");
        }
        if (activity instanceof OnEventInteractionListener) {
            tapEventListener = (OnEventInteractionListener) activity;
        } else {
            throw new RuntimeException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The host references are dropped on detach, and the null checks at each use skip
        // callbacks after this point.
        tapBannerListener = null;
        tapEventListener = null;
    }

    @Override
    public void onClickEvents(int index, String title, String gotoUrl, String imgUrl) {
        // Event taps from the header list are forwarded to the host unchanged.
        if (tapEventListener != null) {
            tapEventListener.onClickEvent(index, title, gotoUrl, imgUrl);
        }
    }

    private void openRealm() {
        try {
            // Tries the default Realm first and falls back to the app's configuration from
            // Constant if that throws; auto-refresh is turned on for whichever instance was
            // obtained.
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

    private void closeRealm() {
        // The field is nulled after closing, so a second call does nothing.
        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
            mRealm = null;
        }
    }

    @Override
    public void onLoadMore() {
        // Fetches only after the first response has set mMaxPage and while pages remain. The page
        // number is raised at once and the request goes out 300 ms later, after the loading footer
        // is shown.
        if (mMaxPage != -1 && mCurrentPage < mMaxPage) {
            mCurrentPage++;

            if (mProductRecyclerView != null) {
                mProductRecyclerView.getLoadMoreFooterView().setVisibility(View.VISIBLE);
            }

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doGetSuggestFocusProducts(mCurrentPage);
                }
            }, 300);
        }
    }

    /**
     * Implemented by the host activity to handle a tap on an event in the header list.
     */
    public interface OnEventInteractionListener {
        void onClickEvent(int index, String title, String gotoUrl, String imgUrl);
    }


    @Override
    public void onClick(ProductList item, boolean isCollected) {
        // Saves or removes the product as a favourite in the Realm through inherited helpers, then
        // shows a matching success toast; removal uses display_id.
        if (item == null) {
            return;
        }

        if (isCollected) {
            addCollectToDB(mContext, mRealm, item);
            ToastUtil.showSuccessToast(mContext, R.string.label_add_to_favorite);

        } else {
            removeCollectFromDB(mContext, mRealm, item.display_id);
            ToastUtil.showSuccessToast(mContext, R.string.label_remove_from_favorite);
        }
    }

    @Override
    public void onClick(int position, String pid, String s_cate, boolean isMain, boolean isSuggest) {
        // Logs the tap with a 1-based position, then passes the product id and category to the
        // inherited mListener if one is set.
        FirebaseAnalyticsManager.getInstance().logEvent("event_product_click", position + 1, isMain, isSuggest);
        if (mListener != null) {
            mListener.onInteraction(position, pid, s_cate);
        }
    }
}
