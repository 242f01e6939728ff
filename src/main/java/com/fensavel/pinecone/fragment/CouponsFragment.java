/*
 * Shows the user's coupons in a header above a paged two-column grid of suggested products.
 * onViewCreated opens Realm, caches the adult, GIF and login flags from the PineCone singleton,
 * builds the header and requests product page 1. Product pages come back to this fragment's
 * onResponse and onErrorResponse, and onLoadMore asks for the next page until total_pages is
 * reached. Every resume fetches the user's coupons into lists shared through PineCone and then
 * rebuilds the header. Sticky EventBus events for adult mode and login update the cached flags,
 * the product adapter and the header. The host activity must implement OnCouponInteractionListener
 * for login and serial-copy actions.
 */
package com.fensavel.pinecone.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.aspsine.irecyclerview.IRecyclerView;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.adapter.CouponListAdapter;
import com.fensavel.pinecone.adapter.ProductListAdapter;
import com.fensavel.pinecone.app.PineCone;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.listener.CheckAdultEvent;
import com.fensavel.pinecone.listener.KTCollectClickListener;
import com.fensavel.pinecone.listener.KTProductClickListener;
import com.fensavel.pinecone.listener.LoginEvent;
import com.fensavel.pinecone.listener.OnLoadMoreListener;
import com.fensavel.pinecone.model.Constant;
import com.fensavel.pinecone.model.Coupon;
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

public class CouponsFragment extends BaseFragment
        implements Response.Listener<JSONObject>,
        Response.ErrorListener,
        KTProductClickListener,
        KTCollectClickListener,
        CouponListAdapter.OnAdapterInteractionListener,
        OnLoadMoreListener {

    private final String TAG = CouponsFragment.class.getName();
    private OnCouponInteractionListener mTapCouponListener;
    private Context mContext;
    private Realm mRealm;
    private IRecyclerView mRecyclerView;
    private RecyclerView mGeneralView, mUniqueView;
    private TableLayout mCouponHint;
    private View mLoginButton, mLoginView, mEmptyView, mDescView;
    private View mRecyclerViewHeader, mRecyclerViewFooterLoading;
    private ProductListAdapter mProductAdapter;
    private CouponListAdapter mGeneralAdapter, mUniqueAdapter;
    /**
     * Page number last requested. onLoadMore raises it before a request and onErrorResponse lowers
     * it again, never below 1.
     */
    private int mCurrentPage = 1;
    /**
     * Stays -1 until the first successful product response stores total_pages, and onLoadMore does
     * nothing while it is -1.
     */
    private int mMaxPage = -1;
    /**
     * Holds products from all loaded pages; onResponse appends to it and passes the same list to
     * the adapter.
     */
    private ArrayList<ProductList> mSuggestProductsList = new ArrayList<>();
    private ArrayList<Coupon> mGeneralCouponList = new ArrayList<>();
    private ArrayList<Coupon> mUniqueCouponList = new ArrayList<>();
    /**
     * Cached copies of PineCone settings, read in onViewCreated and compared in the event handlers
     * to detect changes.
     */
    private boolean mIsAdultEnable = false, mEnableGif = true, mIsLogin = false;

    public CouponsFragment() {
    }

    /**
     * Use this factory method to create a new instance of this fragment.
     *
     * @return A new instance of fragment CouponsFragment.
     */
    public static CouponsFragment newInstance() {
        return new CouponsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_events_coupons, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getActivity();
        // Opened before setupView so the favorite toggles in onClick have a Realm to write to. It
        // is closed again in onDestroyView.
        openRealm();
        mIsAdultEnable = PineCone.getInstance(mContext).getAdultEnable();
        mEnableGif = PineCone.getInstance(mContext).enableGif();
        mIsLogin = PineCone.getInstance(mContext).getUserLogin();
        setupView(view);
    }

    @Override
    public void onResume() {
        // Registers only if not already registered; onStart also registers.
        if (null != EventBus.getDefault() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onResume();
        // Refetches coupons on each resume, so the header reflects coupons gained elsewhere.
        doGetCouponList();
    }

    @Override
    public void onDestroyView() {
        closeRealm();
        super.onDestroyView();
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

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CheckAdultEvent event) {
        // Sticky events are also delivered at registration with the last posted value. The adapter
        // takes the event's flag, while the cached flag is reloaded from PineCone.
        boolean isAdultEnable = event.isAdult();
        if (isAdultEnable != mIsAdultEnable) {
            mIsAdultEnable = PineCone.getInstance(mContext).getAdultEnable();
            if (null != mProductAdapter) {
                mProductAdapter.setIsAdult(isAdultEnable);
            }
        }
    }

    private void setupView(View v) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        mRecyclerViewHeader = inflater.inflate(R.layout.item_coupons_recycler_view_header, null);
        mRecyclerViewFooterLoading = inflater.inflate(R.layout.item_progress, null);
        // The header must be built before the product list, because setupHeader creates the two
        // coupon adapters that updateCouponArrayList fills.
        setupHeader(mRecyclerViewHeader);

        mRecyclerView = v.findViewById(R.id.iRecyclerView);

        // Set column size to 2.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));

        mProductAdapter = new ProductListAdapter(mContext, mRecyclerView, this, this, true, false, mEnableGif, false, "a_coupon");
        mProductAdapter.setIsAdult(mIsAdultEnable);
        mRecyclerView.setIAdapter(mProductAdapter);
        mRecyclerView.addHeaderView(mRecyclerViewHeader);
        mProductAdapter.setOnLoadMoreListener(this);


        // Resets paging so a rebuilt view starts again from page 1 with an empty product list.
        mCurrentPage = 1;
        mSuggestProductsList.clear();
        doGetSuggestFocusProducts(mCurrentPage);
    }

    /**
     * Splits PineCone's coupon list by type. Only the exact type "general" goes to the general
     * list; any other type, including null, goes to the unique list. For example, types general,
     * shop and null give 1 general and 2 unique coupons. Requires both coupon adapters to exist
     * already.
     */
    private void updateCouponArrayList(){
        if (null == mGeneralCouponList) {
            mGeneralCouponList = new ArrayList<>();
        }
        mGeneralCouponList.clear();

        if (null == mUniqueCouponList) {
            mUniqueCouponList = new ArrayList<>();
        }
        mUniqueCouponList.clear();
        ArrayList<Coupon> checkCoupon = new ArrayList<>();
        checkCoupon.clear();
        checkCoupon.addAll(PineCone.getInstance(mContext).getUserCouponArrayList());

        for (Coupon each: checkCoupon) {
            if ("general".equals(each.type)) {
                mGeneralCouponList.add(each);
            } else {
                mUniqueCouponList.add(each);
            }
        }

        mGeneralAdapter.setData(mGeneralCouponList);
        mUniqueAdapter.setData(mUniqueCouponList);
    }

    private void setupHeader(View v) {
        mGeneralView = v.findViewById(R.id.generalRecyclerView);
        mUniqueView = (RecyclerView) v.findViewById(R.id.uniqueRecyclerView);
        mCouponHint = v.findViewById(R.id.couponHint);
        mGeneralView.setLayoutManager(new LinearLayoutManager(mContext));
        mUniqueView.setLayoutManager(new LinearLayoutManager(mContext));

        mLoginView = v.findViewById(R.id.no_login);
        mLoginButton = v.findViewById(R.id.login_get_coupon);
        mLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mTapCouponListener) {
                    mTapCouponListener.login();
                }
            }
        });
        mEmptyView = v.findViewById(R.id.empty_text);
        mDescView = v.findViewById(R.id.desc_text);

        mGeneralAdapter = new CouponListAdapter(mContext, this);
        mUniqueAdapter = new CouponListAdapter(mContext, this);
        mGeneralView.setAdapter(mGeneralAdapter);
        mUniqueView.setAdapter(mUniqueAdapter);
        updateHeader();
    }

    /**
     * Rebuilds the hint rows numbered "1.", "2.", and so on; removeAllViews first keeps repeated
     * calls from duplicating rows. It then applies visibility from PineCone's live login state.
     * Logged in with no coupons shows only the empty text; logged in with coupons shows each list
     * only if it is non-empty. Logged out shows the login prompt, hides the unique list and shows
     * general coupons if there are any.
     */
    private void updateHeader() {
        mCouponHint.removeAllViews();
        for (int i = 0; i < PineCone.getInstance(mContext).getCouponHintArrayList().size(); i ++) {
            View couponHint = LayoutInflater.from(mContext).inflate(R.layout.item_coupon_description, null);
            TextView index = couponHint.findViewById(R.id.coupon_index);
            TextView desc = couponHint.findViewById(R.id.coupon_description);
            index.setText(String.valueOf(i + 1) + ".");
            desc.setText(PineCone.getInstance(mContext).getCouponHintArrayList().get(i));
            mCouponHint.addView(couponHint);
        }

        updateCouponArrayList();

        if (PineCone.getInstance(mContext).getUserLogin()) {
            mLoginView.setVisibility(View.GONE);
            mDescView.setVisibility(View.VISIBLE);
            if (PineCone.getInstance(mContext).getUserCouponArrayList().size() == 0) {
                mEmptyView.setVisibility(View.VISIBLE);
                mGeneralView.setVisibility(View.GONE);
                mUniqueView.setVisibility(View.GONE);
            } else {
                mEmptyView.setVisibility(View.GONE);
                if (mGeneralCouponList.size() == 0) {
                    mGeneralView.setVisibility(View.GONE);
                } else {
                    mGeneralView.setVisibility(View.VISIBLE);
                }

                if (mUniqueCouponList.size() == 0) {
                    mUniqueView.setVisibility(View.GONE);
                } else {
                    mUniqueView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            mLoginView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            mDescView.setVisibility(View.GONE);
            mUniqueView.setVisibility(View.GONE);
            if (mGeneralCouponList.size() == 0) {
                mGeneralView.setVisibility(View.GONE);
            } else {
                mGeneralView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void doGetSuggestFocusProducts(int page) {
        APIRequest.doGetHighCommissionProductList(mContext, page, this, this);
    }

    /**
     * On success, refills the hint and coupon lists shared through PineCone in place, skipping any
     * that are null. It counts coupons whose status is "new" (statuses new, used, new give 2),
     * stores the due date and rebuilds the header. A failed result or a network error sets the
     * count to 0 and leaves the lists unchanged.
     */
    private void doGetCouponList() {
        APIRequest.doGetUserCoupons(mContext,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (JsonParserUtil.isSuccess(response)) {
                            if (null != PineCone.getInstance(mContext).getCouponHintArrayList()) {
                                PineCone.getInstance(mContext).getCouponHintArrayList().clear();
                                PineCone.getInstance(mContext).getCouponHintArrayList().addAll(JsonParserUtil.parseCouponHintList(response));
                            }

                            if (null != PineCone.getInstance(mContext).getUserCouponArrayList()) {
                                PineCone.getInstance(mContext).getUserCouponArrayList().clear();
                                PineCone.getInstance(mContext).getUserCouponArrayList().addAll(JsonParserUtil.parseCouponList(response));
                                int countNew = 0;
                                for (Coupon each: PineCone.getInstance(mContext).getUserCouponArrayList()) {
                                    if ("new".equals(each.status)) {
                                        countNew ++;
                                    }
                                }
                                PineCone.getInstance(mContext).setCouponCount(countNew);
                            }
                            PineCone.getInstance(mContext).setCouponDueDate(TimeUtil.getCouponDueDate());
                            updateHeader();
                        } else {
                            PineCone.getInstance(mContext).setCouponCount(0);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        PineCone.getInstance(mContext).setCouponCount(0);
                    }
                });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent event) {
        // The header is rebuilt only when the event reports a login and the cached flag was
        // still false.
        if (event.isLogin()) {
            if (!mIsLogin) {
                // The flag is reloaded from PineCone, not taken from the event, so if PineCone
                // still reports logged out, the next login event rebuilds the header again.
                mIsLogin = PineCone.getInstance(mContext).getUserLogin();
                updateHeader();
            }
        }

    }

    /**
     * Handles product pages only; the coupon request uses its own listeners. An unsuccessful
     * result returns without changing the list.
     */
    @Override
    public void onResponse(JSONObject response) {

        if (!JsonParserUtil.isSuccess(response)) {
            return;
        }

        mRecyclerView.getLoadMoreFooterView().setVisibility(View.GONE);

        if (null == mSuggestProductsList) {
            mSuggestProductsList = new ArrayList<>();
        }

        // Notifies only the new range; for example, 20 existing items plus a page of 20 gives
        // notifyItemRangeInserted(20, 20).
        int previousSize = mSuggestProductsList.size();
        mSuggestProductsList.addAll(JsonParserUtil.parseProductList(response));

        if (null != mProductAdapter) {
            int lastFocusIndex = previousSize;
            mProductAdapter.setItems(mSuggestProductsList);
            mProductAdapter.notifyItemRangeInserted(lastFocusIndex, mSuggestProductsList.size() - previousSize);
        }

        // optInt returns 0 when total_pages is absent, which stops paging because the page number
        // is never below 0.
        mMaxPage = response.optJSONObject("info").optInt("total_pages");

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Undoes the increment made in onLoadMore so the next load-more retries the same page.
        if (mCurrentPage > 1) {
            mCurrentPage --;
        }
        if (null != mRecyclerView) {
            mRecyclerView.getLoadMoreFooterView().setVisibility(View.GONE);
        }
        if (null != mProductAdapter) {
            mProductAdapter.setLoaded();
        }
    }

    @Override
    public void onClick(int position, String productId, String ref, boolean hasBestPrice, boolean hasEffectBox) {
        if (null != mListener) {
            mListener.onInteraction(position, productId, ref);
        }
    }

    /**
     * A null product is ignored. Selecting stores the product in Realm; deselecting removes it by
     * display_id. Each case shows its own toast.
     */
    @Override
    public void onClick(ProductList product, boolean isSelected) {
        if (null == product) {
            return;
        }
        if (isSelected) {
            addCollectToDB(mContext, mRealm, product);
            ToastUtil.showSuccessToast(mContext, R.string.label_add_to_favorite);
        } else {
            removeCollectFromDB(mContext, mRealm, product.display_id);
            ToastUtil.showSuccessToast(mContext, R.string.label_remove_from_favorite);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnCouponInteractionListener; otherwise attaching fails with a
        // RuntimeException.
        if (context instanceof OnCouponInteractionListener) {
            mTapCouponListener = (OnCouponInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OnCouponInteractionListener) {
            mTapCouponListener = (OnCouponInteractionListener) activity;
        } else {
            throw new RuntimeException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach, login taps and serial copies are no longer forwarded.
        mTapCouponListener = null;
    }

    @Override
    public void onCopySerial(Coupon coupon) {
        if (null != mTapCouponListener) {
            mTapCouponListener.onCopySerial(coupon);
        }
    }

    /**
     * Falls back to the explicit default config if the default instance throws, whether a
     * migration is needed or any other exception occurs. Auto-refresh is enabled whenever an
     * instance was obtained. An exception from the fallback still propagates.
     */
    private void openRealm() {
        try {
            mRealm = Realm.getDefaultInstance();
        } catch (RealmMigrationNeededException e1) {
            mRealm = Realm.getInstance(Constant.getDefaultRealmConfig());
        } catch (Exception e) {
            mRealm = Realm.getInstance(Constant.getDefaultRealmConfig());
        } finally {
            if (null != mRealm) {
                mRealm.setAutoRefresh(true);
            }
        }
    }

    private void closeRealm() {
        // The reference is cleared only when an open instance is actually closed here.
        if (null != mRealm && !mRealm.isClosed()) {
            mRealm.close();
            mRealm = null;
        }
    }

    @Override
    public void onLoadMore() {
        // Loads only after the first page has set mMaxPage and while pages remain; with
        // total_pages 3, pages 2 and 3 load and then paging stops. The page is raised before the
        // 300 ms delayed request, while the footer stays visible.
        if (mMaxPage != -1 && mCurrentPage < mMaxPage) {
            mCurrentPage ++;
            if (null != mRecyclerView) {
                mRecyclerView.getLoadMoreFooterView().setVisibility(View.VISIBLE);
            }
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    doGetSuggestFocusProducts(mCurrentPage);
                }
            }, 300);
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnCouponInteractionListener {
        /**
         * Called when the header's login button is tapped.
         */
        void login();

        /**
         * Receives coupons forwarded from onCopySerial, which the coupon adapters trigger.
         */
        void onCopySerial(Coupon coupon);
    }
}
