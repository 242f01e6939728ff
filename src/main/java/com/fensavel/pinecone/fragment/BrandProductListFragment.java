/*
 * Builds a brand page: a header grid of brands, optional top and middle advert banners, one
 * horizontally scrolling product row per brand and a two-column grid of up to ten popular
 * products. onViewCreated opens Realm, wires the views and requests the brand list, and the brands
 * response then fills the header grid, sizes the banners, adds the brand rows and requests the
 * popular products. Banner sizing reports back through adjustTopFinish and adjustMiddleFinish,
 * which load the banner images at the measured height. A sticky CheckAdultEvent pushes the adult
 * flag into every product adapter. Brand, advert and "more" clicks go to the host through
 * OnInteractionListener, product clicks go through IntentUtil, and favorite toggles use the Realm
 * opened for the view's lifetime.
 */
package com.fensavel.pinecone.fragment;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.aspsine.irecyclerview.IRecyclerView;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.adapter.BrandListAdapter;
import com.fensavel.pinecone.adapter.BrandProductListAdapter;
import com.fensavel.pinecone.adapter.ItemOffsetDecoration;
import com.fensavel.pinecone.adapter.ProductListAdapter;
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager;
import com.fensavel.pinecone.app.PineCone;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.listener.BannerAdjustFinishListener;
import com.fensavel.pinecone.listener.CheckAdultEvent;
import com.fensavel.pinecone.listener.KTCollectClickListener;
import com.fensavel.pinecone.listener.KTProductClickListener;
import com.fensavel.pinecone.model.Adverts;
import com.fensavel.pinecone.model.KTBrands;
import com.fensavel.pinecone.model.Constant;
import com.fensavel.pinecone.model.ProductList;
import com.fensavel.pinecone.util.ADHDCheckUtil;
import com.fensavel.pinecone.util.IntentUtil;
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
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Fragment that handles its own network callbacks for the brand request, the clicks from its
 * product and brand adapters, and the banner sizing callbacks; the host activity must implement
 * OnInteractionListener.
 */
public class BrandProductListFragment extends BaseFragment implements Response.Listener<JSONObject>, Response.ErrorListener,
        BrandProductListAdapter.OnAdapterInteractionListener, BrandListAdapter.OnAdapterInteractionListener, KTProductClickListener, KTCollectClickListener,
        BannerAdjustFinishListener {

    /**
     * Activity context taken in onViewCreated, used for inflating views, adapters and launching
     * activities.
     */
    private Context mContext;
    /**
     * Application context of mContext, passed to API requests and advert lookups so they do not
     * hold the activity.
     */
    private Context mAppContext;
    /**
     * Host callback set in onAttach and cleared in onDetach, so every use is null-checked.
     */
    private OnInteractionListener mListener;

    /**
     * Brands from the last successful brand response, in server order.
     */
    private ArrayList<KTBrands> mBrandsArrayList;

    /**
     * Cached adult setting; onEvent compares incoming events against it so that only a change
     * reaches the adapters.
     */
    private boolean mIsAdultEnable = false;

    /**
     * Main list: a two-column grid of popular products, with the whole brand section as its header
     * view.
     */
    private IRecyclerView mRecyclerView;
    /**
     * Horizontal two-row grid of brands inside the list header.
     */
    private RecyclerView mBrandHeaderView;
    private ProductListAdapter mAdapter;
    /**
     * Header view of mRecyclerView; brand rows, banners and the hot sale header all live inside
     * it.
     */
    private View mRecyclerViewHeader;
    private BrandListAdapter mBrandListAdapter;
    private View mLoading;
    /**
     * Container inside the header to which one row per brand and the hot sale header are appended.
     */
    private ViewGroup mRootView;

    private String mRef;
    /**
     * One adapter per brand row, in the order the rows were added; kept so the adult flag can be
     * pushed to every row.
     */
    private ArrayList<BrandProductListAdapter> brandListAdapters;

    /**
     * Banner views come in pairs: a GlideBannerLayout that shows the adverts and an image view
     * passed to ResUtil.adjustBannerSize for sizing, shown and hidden together.
     */
    private GlideBannerLayout mAdvertBannerTopLayout;
    private GlideBannerLayout mAdvertBannerMiddleLayout;
    private AppCompatImageView mFakeBannerTop;
    private AppCompatImageView mFakeBannerMiddle;

    /**
     * Realm used for favorites; open between onViewCreated and onDestroyView.
     */
    private Realm mRealm;

    public BrandProductListFragment() {
        // Required empty public constructor
    }

    public static BrandProductListFragment newInstance() {
        return new BrandProductListFragment();
    }

    /**
     * Tries the default Realm first and falls back to Constant.getDefaultRealmConfig() when it
     * throws; an exception thrown by the fallback itself is not caught here.
     */
    private void openRealm() {
        try {
            mRealm = Realm.getDefaultInstance();
            if (null == mRealm) {
                return;
            }
        }  catch (RealmMigrationNeededException e){
            mRealm = Realm.getInstance(Constant.getDefaultRealmConfig());
            if (null == mRealm) {
                return;
            }
        } catch (Exception e) {
            mRealm = Realm.getInstance(Constant.getDefaultRealmConfig());
            if (null == mRealm) {
                return;
            }
        } finally {
            // Runs on every path, so auto refresh is turned on whichever instance was obtained.
            if (null != mRealm) {
                mRealm.setAutoRefresh(true);
            }
        }
    }

    private void closeRealm() {
        // Clearing the field after closing makes a second call a no-op.
        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
            mRealm = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        // onStart has already registered by the time onResume runs, so this check stops a second
        // register call for the same subscriber.
        if (EventBus.getDefault() != null && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Unregisters before the fragment stops, so events posted while it is stopped are not
        // delivered here; the sticky event is redelivered on the next register.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    // Called on the main thread when a CheckAdultEvent is posted
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CheckAdultEvent event){

        // Because the subscription is sticky, the last posted event is delivered again on each
        // register. Example: cached false and event true sets true on every adapter, while the
        // cache is reread from PineCone instead of taken from the event. An event equal to the
        // cache changes nothing.
        boolean isAdult = event.isAdult();

        if(isAdult!=mIsAdultEnable){
            mIsAdultEnable = PineCone.getInstance(mContext).getAdultEnable();
            if(mAdapter!=null) {
                mAdapter.setIsAdult(isAdult);
            }

            try {
                // Loops over every brand row's adapter, skipping null entries, and catches any
                // exception so that one failing row does not reach the event bus.
                if (brandListAdapters != null) {
                    for (BrandProductListAdapter adapter : brandListAdapters) {
                        if (adapter != null)
                            adapter.setIsAdult(isAdult);
                    }
                }
            }catch(Exception e){
                
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_brand_product_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the adult flag and mRef are read by setupView when it builds the product
        // adapter, and brandListAdapters must exist before a brands response calls
        // addBrandProductList.
        mContext = getActivity();
        mAppContext = mContext.getApplicationContext();
        mIsAdultEnable = PineCone.getInstance(mAppContext).getAdultEnable();

        mRef = "";

        brandListAdapters = new ArrayList<>();
        openRealm();
        // Views must be wired before the request starts, because its callbacks write into
        // mRootView, the banners and mLoading.
        setupView(view);

        getBrandList();
    }

    @Override
    public void onDestroyView() {
        // The Realm is closed with the view, so it matches the openRealm call in onViewCreated.
        closeRealm();
        super.onDestroyView();
    }

    private void setupView(View view) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        mLoading = view.findViewById(R.id.loading);
        // Popular products show two per row; the header inflated next has no parent and is
        // attached as an IRecyclerView header view instead of an adapter item.
        mRecyclerView = view.findViewById(com.dradadex.projectx.R.id.recyclerView);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRecyclerViewHeader = inflater.inflate(R.layout.item_brand_list_header, null);
        mAdapter = new ProductListAdapter(mContext, mRecyclerView, this, this, true, false, true, false, mRef);
        mAdapter.setIsAdult(mIsAdultEnable);
        mRecyclerView.setIAdapter(mAdapter);
        mRecyclerView.addHeaderView(mRecyclerViewHeader);

        // Must run after inflation because it looks up the header's child views.
        setupHeaderView(mRecyclerViewHeader);
    }

    private void getBrandList() {

        // When doGetBrands returns false, the banners are refreshed right away, the same advert
        // update that the response and error callbacks perform.
        boolean result = APIRequest.doGetBrands(mAppContext, this, this);
        if (!result) {
            updateAdvertView();
        }
    }

    private void setupHeaderView(View headerView) {
        mRootView = headerView.findViewById(R.id.rootView);
        mBrandHeaderView = headerView.findViewById(R.id.brandRecyclerView);
        mBrandHeaderView.setFocusable(false);
        mBrandHeaderView.setFocusableInTouchMode(false);
        mBrandHeaderView.setItemAnimator(new DefaultItemAnimator());
        // Only adds a spacing decoration when none exists; since one is always added here, the
        // check in updateHeaderView later finds it present.
        if (mBrandHeaderView.getItemDecorationCount() == 0) {
            mBrandHeaderView.addItemDecoration(new ItemOffsetDecoration(mContext, R.dimen.generic_margin_xsmall));
        }
        // Two rows that scroll sideways, so brands fill column by column.
        mBrandHeaderView.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.HORIZONTAL, false));

        // Both banners include the same layout with the same child ids, so each pair is looked up
        // inside its own banner root.
        View brandBannerTop = headerView.findViewById(R.id.bannerTop);
        View brandBannerMiddle = headerView.findViewById(R.id.bannerMiddle);
        mAdvertBannerTopLayout = brandBannerTop.findViewById(R.id.gb_advert);
        mFakeBannerTop = brandBannerTop.findViewById(R.id.bannerImageView);
        mAdvertBannerMiddleLayout = brandBannerMiddle.findViewById(R.id.gb_advert);
        mFakeBannerMiddle = brandBannerMiddle.findViewById(R.id.bannerImageView);
    }

    private void updateBrandProductList(ArrayList<KTBrands> brands) {

        // A null list is ignored and leaves the existing rows and adapters as they are.
        if (brands == null) {
            return;
        }

        if (brandListAdapters == null) {
            brandListAdapters = new ArrayList<>();
        }
        // The adapter list is emptied before the brands are added again, so its order matches the
        // new brand list.
        brandListAdapters.clear();

        for (KTBrands brand : brands) {
            addBrandProductList(brand.getId(), brand.getStoreId(), brand.getName(), brand.getProductsCount(), brand.getLogoSmall());

        }

        // Popular products are requested only after the brand rows are added, so the hot sale
        // header added on their response comes after the rows in mRootView.
        doGetPopularProductList();
    }

    private void addBrandProductList(String brandId, String store_id, String brandName, int productCount, String logo) {

        LayoutInflater inflater = LayoutInflater.from(mContext);
        View productList = inflater.inflate(R.layout.item_brand_product_list_layout, null);
        // Each row starts hidden and is shown only when its product request returns at least one
        // item.
        productList.setVisibility(View.GONE);

        TextView brandNameTv = productList.findViewById(R.id.brandTitle);
        brandNameTv.setText(brandName);
        TextView productCountTv = productList.findViewById(R.id.productCount);
        // A count of 12 shows as "12" followed by a space and the product label.
        productCountTv.setText(String.valueOf(productCount) + " " + getString(R.string.label_product));

        AppCompatImageView logoImageView = productList.findViewById(R.id.brandImageView);
        if (logo != null) {
            ResUtil.loadMerchantImage(logoImageView, Uri.parse(logo));
        }

        View merchantGo = productList.findViewById(R.id.action_go);
        merchantGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The merchant screen is opened with the brand's store id, not its brand id.
                IntentUtil.launchMerchantActivity(mContext, store_id,
                        30, 34, "a_brand");
            }
        });

        RecyclerView productRecyclerView = productList.findViewById(R.id.brandProuctRecyclerView);
        productRecyclerView.setFocusable(false);
        productRecyclerView.setFocusableInTouchMode(false);
        // One row that scrolls sideways.
        productRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false));
        if (productRecyclerView.getItemDecorationCount() == 0) {
            productRecyclerView.addItemDecoration(new ItemOffsetDecoration(mContext, R.dimen.generic_margin_xsmall));
        }
        // Built with the store id and this fragment as its listener, so product and favorite
        // clicks in the row come back here.
        BrandProductListAdapter adapter = new BrandProductListAdapter(mContext, store_id, this, true);
        productRecyclerView.setAdapter(adapter);

        //saving item to brandListAdapters
        brandListAdapters.add(adapter);


        // Requests page 1 of this brand's products. The error listener is null, so a failed
        // request, like an unsuccessful response, leaves the row hidden.
        APIRequest.doGetBrandProductList(mAppContext, 1, brandId, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                if (!JsonParserUtil.isSuccess(response)) {
                    return;
                }
                adapter.setItems(JsonParserUtil.parseProductList(response));

                if (adapter.getItemCount() > 0) {

                    productList.setVisibility(View.VISIBLE);

                }else{

                    // An empty list hides the row, so a brand with no products takes no space.
                    productList.setVisibility(View.GONE);
                }
            }
        }, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Only a bottom margin, which separates rows stacked in mRootView.
        layoutParams.setMargins(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.generic_margin));

        mRootView.addView(productList, layoutParams);


    }

    private void doGetPopularProductList() {

        // Requests page 1 of popular products; errors are ignored and the grid stays empty.
        APIRequest.doGetPopularProductList(mAppContext, 1, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (!JsonParserUtil.isSuccess(response)) {
                    return;
                }
                ArrayList<ProductList> productListArr = new ArrayList<>();
                ArrayList<ProductList> lists = JsonParserUtil.parseProductList(response);
                for (int i = 0; i < lists.size(); i++) {
                    // Keeps indices 0 to 9, so a response of 25 products shows the first 10 and
                    // one of 4 shows all 4.
                    if (i <= 9) {
                        productListArr.add(lists.get(i));
                    }
                }
                if (mAdapter != null) {
                    mAdapter.setItems(productListArr);
                    // The hot sale header is added only when at least one product will be shown.
                    if (mAdapter.getItemCount() > 0) {
                        addHotSaleHeader();
                    }
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }
    private void addHotSaleHeader() {
        if (mRootView != null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            // Appended to mRootView, after the brand rows; its "more" link opens the full product
            // list.
            View headerView = inflater.inflate(R.layout.item_section_hot_sales, null);
            headerView.findViewById(R.id.moreHotSale).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtil.launchMoreProductListActivity(mContext, 1, "",
                            "", 30, 34);
                }
            });
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The same generic margin on all four sides.
            layoutParams.setMargins(getResources().getDimensionPixelSize(R.dimen.generic_margin), getResources().getDimensionPixelSize(R.dimen.generic_margin),
                    getResources().getDimensionPixelSize(R.dimen.generic_margin), getResources().getDimensionPixelSize(R.dimen.generic_margin));
            mRootView.addView(headerView, layoutParams);
        }
    }

    private void updateHeaderView(ArrayList<KTBrands> brands) {
        // A new adapter is built for each brands response and replaces the previous one.
        mBrandListAdapter = new BrandListAdapter(this);
        mBrandListAdapter.setData(brands);
        if (mBrandHeaderView.getItemDecorationCount() == 0) {
            mBrandHeaderView.addItemDecoration(new ItemOffsetDecoration(mContext, R.dimen.generic_margin));
        }
        mBrandHeaderView.setAdapter(mBrandListAdapter);
        // The brand grid is hidden when the response has no brands.
        if (brands.size() > 0) {
            mBrandHeaderView.setVisibility(View.VISIBLE);
        } else {
            mBrandHeaderView.setVisibility(View.GONE);
        }
    }

    private void updateAdvertView() {

        // Can be called from a network callback after the fragment has left its activity, in which
        // case nothing is touched.
        if (!isAdded()){
            return;
        }

        // Valid top adverts show both views and size the banner from the first image URL; this
        // fragment is passed as the listener, so the measured height arrives through
        // adjustTopFinish or adjustMiddleFinish.
        if (ADHDCheckUtil.getValidBrandTopAdverts(mAppContext).size() > 0) {

            mAdvertBannerTopLayout.setVisibility(View.VISIBLE);
            mFakeBannerTop.setVisibility(View.VISIBLE);

            List<String> bannerUrlList = new ArrayList<>();
            //Collect banner image urls
            for (Adverts advert : ADHDCheckUtil.getValidBrandTopAdverts(mContext)) {
                bannerUrlList.add(advert.getImageUrl());
            }

            if (bannerUrlList.size() > 0) {
                ResUtil.adjustBannerSize(mFakeBannerTop, mAdvertBannerTopLayout, bannerUrlList.get(0), this, true, true);
            } else {
                mAdvertBannerTopLayout.setVisibility(View.GONE);
                mFakeBannerTop.setVisibility(View.GONE);
            }

        } else {
            mAdvertBannerTopLayout.setVisibility(View.GONE);
            mFakeBannerTop.setVisibility(View.GONE);
        }

        // Same steps for the middle banner, with false in the argument that is true for the top
        // banner.
        if (ADHDCheckUtil.getValidBrandMiddleAdverts(mAppContext).size() > 0) {

            mAdvertBannerMiddleLayout.setVisibility(View.VISIBLE);
            mFakeBannerMiddle.setVisibility(View.VISIBLE);

            List<String> bannerUrlList = new ArrayList<>();
            //Collect banner image urls
            for (Adverts advert : ADHDCheckUtil.getValidBrandMiddleAdverts(mAppContext)) {
                bannerUrlList.add(advert.getImageUrl());
            }

            if (bannerUrlList.size() > 0) {
                ResUtil.adjustBannerSize(mFakeBannerMiddle, mAdvertBannerMiddleLayout, bannerUrlList.get(0), this, false, true);
            } else {
                mAdvertBannerMiddleLayout.setVisibility(View.GONE);
                mFakeBannerMiddle.setVisibility(View.GONE);
            }
        } else {
            mAdvertBannerMiddleLayout.setVisibility(View.GONE);
            mFakeBannerMiddle.setVisibility(View.GONE);
        }
    }

    private void updateTopBanner(final int height) {

        // Reads the valid top adverts again at sizing time, so the list used here is the one
        // current when the callback arrives.
        List<String> bannerUrlList = new ArrayList<>();
        //Collect banner image urls
        for (Adverts advert : ADHDCheckUtil.getValidBrandTopAdverts(mAppContext)) {
            bannerUrlList.add(advert.getImageUrl());
        }

        // With no adverts, or once the fragment is detached, both banner views are hidden and
        // nothing is loaded.
        if (bannerUrlList.size() <= 0 || !isAdded()) {
            mAdvertBannerTopLayout.setVisibility(View.GONE);
            mFakeBannerTop.setVisibility(View.GONE);
            return;
        }
        // Loads every URL at the height measured from the first image.
        mAdvertBannerTopLayout.setViewUrls(bannerUrlList, height);
        mAdvertBannerTopLayout.setOnBannerItemClickListener(new GlideBannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // The index is looked up in a fresh copy of the valid advert list. The analytics
                // event reports a 1-based position, so a tap on the first banner logs 1.
                final Adverts advert = ADHDCheckUtil.getValidBrandTopAdverts(mAppContext).get(index);
                FirebaseAnalyticsManager.getInstance().logEvent(
                        "topbanner_click", "5", index+1);
                if (mListener != null) {
                    mListener.onClickAdvert(advert, "a_menu");
                }
            }
        });

        // A single banner does not auto play; two or more rotate.
        if (bannerUrlList.size() == 1) {
            mAdvertBannerTopLayout.setAutoPlay(false);
        } else {
            mAdvertBannerTopLayout.setAutoPlay(true);
        }
    }

    private void updateMiddleBanner(final int height) {

        // Same flow as updateTopBanner for the middle banner, except that clicks log no analytics
        // event.
        List<String> bannerUrlList = new ArrayList<>();
        //Collect banner image urls
        for (Adverts advert : ADHDCheckUtil.getValidBrandMiddleAdverts(mAppContext)) {
            bannerUrlList.add(advert.getImageUrl());
        }

        if (bannerUrlList.size() <= 0 || !isAdded()) {
            mAdvertBannerMiddleLayout.setVisibility(View.GONE);
            mFakeBannerMiddle.setVisibility(View.GONE);
            return;
        }
        mAdvertBannerMiddleLayout.setViewUrls(bannerUrlList, height);
        mAdvertBannerMiddleLayout.setOnBannerItemClickListener(new GlideBannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int index) {
                final Adverts advert = ADHDCheckUtil.getValidBrandMiddleAdverts(mAppContext).get(index);
                if (mListener != null) {
                    mListener.onClickAdvert(advert, "a_menu");
                }
            }
        });

        if (bannerUrlList.size() == 1) {
            mAdvertBannerMiddleLayout.setAutoPlay(false);
        } else {
            mAdvertBannerMiddleLayout.setAutoPlay(true);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement OnInteractionListener fails fast with a RuntimeException
        // when the fragment attaches.
        if (context instanceof OnInteractionListener) {
            mListener = (OnInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnInteractionListener");
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Same check through the Activity overload; where both overloads are called, the same
        // listener is assigned twice.
        if (activity instanceof OnInteractionListener) {
            mListener = (OnInteractionListener) activity;
        } else {
            throw new RuntimeException(activity.toString()
                    + " must implement OnInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that clicks arriving after detach are dropped by the null checks.
        mListener = null;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // When the brand request fails the banners are still shown and the spinner hidden, but no
        // brand rows or popular products are requested.
        updateAdvertView();
        if (mLoading != null) {
            mLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        // A response arriving after detach is dropped; an unsuccessful one also returns early and
        // leaves the loading view showing.
        if (!isAdded()) {
            return;
        }
        if (!JsonParserUtil.isSuccess(response)) {
            return;
        }
        mBrandsArrayList = JsonParserUtil.parseBrands(response.optJSONArray("brands"));
        // Order: brand grid, then banners, then brand rows, and the rows in turn start the popular
        // products request.
        updateHeaderView(mBrandsArrayList);

        updateAdvertView();
        updateBrandProductList(mBrandsArrayList);


        if (mLoading != null) {
            mLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClickBrand(String brandId) {
        if (mListener != null) {
            mListener.onClickBrand(brandId);
        }
    }

    @Override
    public void onClickProduct(String id, String storeId, String productName, String productImage) {
        // Opens product details using only the product id.
        IntentUtil.launchProductDetailActivity(mContext, id, "", true,
                30, 34);
    }

    @Override
    public void onClickMore(String moreText) {
        if (mListener != null) {
            mListener.onClickMore(moreText);
        }
    }

    @Override
    public void adjustTopFinish(int height) {
        updateTopBanner(height);
    }

    @Override
    public void adjustMiddleFinish(int height) {
        updateMiddleBanner(height);
    }

    @Override
    public void onClick(ProductList product, boolean isCollected) {
        if (null == product) {
            return;
        }
        // true saves the product as a favorite through mRealm; false removes it by its display_id.
        // Either way a success toast follows.
        if (isCollected) {

            addCollectToDB(mContext, mRealm, product);
            ToastUtil.showSuccessToast(mContext, R.string.label_add_to_favorite);

        } else {
            removeCollectFromDB(mContext, mRealm, product.display_id);
            ToastUtil.showSuccessToast(mContext, R.string.label_remove_from_favorite);
        }
    }

    @Override
    public void onClick(int position, String productId, String productName, boolean add2TopBrand, boolean add2TopProduct) {
        // Same launch as onClickProduct, by product id only; position and the two flags do not
        // affect it.
        IntentUtil.launchProductDetailActivity(mContext, productId, "", true,
                30, 34);
    }

    /**
     * Callbacks the host activity must provide for brand, advert and "more" clicks; the ref passed
     * with advert clicks from both banners is "a_menu".
     */
    public interface OnInteractionListener {
        void onClickBrand(String brandId);
        void onClickAdvert(Adverts adverts, String ref);
        void onClickMore(String more);
    }
}
