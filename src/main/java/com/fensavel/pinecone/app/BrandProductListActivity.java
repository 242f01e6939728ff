/*
 * Shows brands as a horizontal two-row strip, one hidden-until-filled section per brand with that
 * brand's products, a hot-sales heading, and a two-column grid of up to ten popular products,
 * along with top and middle advert banners. onCreate builds the views and starts two requests: the
 * brand list, which this activity's own onResponse answers, and the adverts. A brand response runs
 * updateHeaderView and then updateBrandProductList. That method appends one section per brand,
 * each with its own product request, and then requests the popular products. The section adapters
 * are kept in brandListAdapters so a sticky CheckAdultEvent can push the adult flag into them and
 * into the main adapter. Favourite toggles are written through the Realm opened in onCreate and
 * closed in onDestroy.
 */
package com.fensavel.pinecone.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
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
import com.fensavel.pinecone.util.ActionUtil;
import com.fensavel.pinecone.util.FormCheckUtil;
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
 * The activity is its own Volley listener for the brand request and the callback target for
 * adapter, product, favourite and banner-sizing events, so those callbacks below run on it
 * directly.
 */
public class BrandProductListActivity extends BaseActivity implements
        Response.Listener<JSONObject>, Response.ErrorListener, BrandProductListAdapter.OnAdapterInteractionListener, BrandListAdapter.OnAdapterInteractionListener
        , KTProductClickListener, KTCollectClickListener, BannerAdjustFinishListener {
    /**
     * mContext is this activity and is used for inflating and launching screens. mAppContext is
     * the application context and is passed to API requests and to the PineCone and ADHDCheckUtil
     * lookups.
     */
    private Context mContext, mAppContext;
    private AppCompatActivity mActivity;
    /**
     * Opened in onCreate and closed in onDestroy. The favourite add and remove in
     * onClick(ProductList, boolean) write through it.
     */
    private Realm mRealm;

    /**
     * Container inside the list header that receives the brand sections and the hot-sales heading
     * in the order they are added. It is null until setupHeaderView runs.
     */
    private ViewGroup mRootView;
    private View mLoading;
    /**
     * Adapter for the horizontal brand strip; updateHeaderView replaces it on each call.
     */
    private BrandListAdapter bAdapter;
    /**
     * Holds one adapter per brand section in brand order, so onEvent can update the adult flag on
     * each. It is cleared on every rebuild and in onDestroy.
     */
    private ArrayList<BrandProductListAdapter> brandListAdapters;

    private ArrayList<KTBrands> mBrandsArrayList;

    /**
     * Read from the "tracking_list" extra with a default of 0; onBackPressed compares it against
     * 1, 2 and 15.
     */
    private int mTrackingList = 0;
    private int mTrackingSource = 0;
    /**
     * Last known adult setting; onEvent compares incoming events against it and skips events that
     * match.
     */
    private boolean mIsAdultEnable = false;
    /**
     * Main two-column grid adapter; it receives the popular products.
     */
    private ProductListAdapter mAdapter;
    private IRecyclerView mRecyclerView;

    private GlideBannerLayout mAdvertBannerTopLayout;
    /**
     * Each banner slot pairs a GlideBannerLayout with an image view. The two are always shown or
     * hidden together, and the image view is handed to ResUtil.adjustBannerSize with the first
     * image URL.
     */
    private AppCompatImageView mTopFakeBanner;

    private GlideBannerLayout mAdvertBannerMiddleLayout;
    private AppCompatImageView mMiddleFakeBanner;
    private View mRecyclerViewHeader;
    private RecyclerView mBrandHeaderView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_product);

        setTrackingTag(getString(R.string.ga_brand_product_list));
        mContext = this;
        mActivity = this;
        mAppContext = getApplicationContext();

        // The Realm must be open before any favourite click can reach onClick(ProductList,
        // boolean).
        openRealm();
        Intent intent = getIntent();
        if(null != intent) {
            // Missing extras leave both tracking values at 0, so back navigation then depends only
            // on isTaskRoot.
            mTrackingList = intent.getIntExtra("tracking_list", 0);
            mTrackingSource = intent.getIntExtra("tracking_source", 0);
        }

        // setupView must run before the requests start, because their callbacks write into
        // mRootView, mBrandHeaderView, mAdapter and the banner views that it looks up.
        setupView();

        // Created after setupView and before getBrandList, so addBrandProductList always finds a
        // list to add to.
        brandListAdapters = new ArrayList<BrandProductListAdapter>();

        getBrandList();

        loadAdverts();
    }

    @Override
    protected void onDestroy() {
        closeRealm();
        // Drops the references to the section adapters that onEvent would otherwise still reach.
        brandListAdapters.clear();
        super.onDestroy();
    }

    /**
     * Tries the default Realm first. A RealmMigrationNeededException, or any other exception,
     * falls back to Realm.getInstance with Constant.getDefaultRealmConfig(). The finally block
     * turns on auto-refresh only when an instance was obtained.
     */
    private void openRealm() {
        try {
            mRealm = Realm.getDefaultInstance();
            if(null == mRealm) {
                return;
            }
        } catch (RealmMigrationNeededException e) {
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
            if (null != mRealm) {
                mRealm.setAutoRefresh(true);
            }
        }
    }

    /**
     * Nulling the field after closing makes a second call do nothing.
     */
    private void closeRealm(){
        if(null != mRealm && !mRealm.isClosed()) {
            mRealm.close();
            mRealm = null;
        }
    }

    /**
     * Passes this activity as both the success and the error listener, so the result arrives in
     * onResponse or onErrorResponse below.
     */
    private void getBrandList() {
        APIRequest.doGetBrands(
                mAppContext,
                BrandProductListActivity.this,
                BrandProductListActivity.this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Because the subscriber is sticky, registering here delivers the most recent
        // CheckAdultEvent at once, including one posted while this screen was stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, where the adapters can be updated. It
     * acts only when the event's flag differs from mIsAdultEnable. The cached value is then reread
     * from PineCone, while the adapters get the event's own value. Example: cached false and event
     * true, so the main adapter and every section adapter get setIsAdult(true).
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(final CheckAdultEvent event){
        final boolean isAdult = event.isAdult();
        if(isAdult != mIsAdultEnable) {
            mIsAdultEnable = PineCone.getInstance(mAppContext).getAdultEnable();
            if(mAdapter != null) {
                mAdapter.setIsAdult(isAdult);
            }
            try {
                if(brandListAdapters != null) {
                    for (BrandProductListAdapter a : brandListAdapters) {
                        if(a != null) {
                            a.setIsAdult(isAdult);
                        }
                    }
                }
            } catch (Exception e){
            }

        }
    }

    /**
     * The main list is a two-column grid whose header view holds the brand strip, both banners and
     * the brand sections. The adult flag is read from PineCone before the adapter is attached, so
     * the first rows already use it.
     */
    private void setupView() {
        mLoading = findViewById(R.id.screen_loading_layout);

        mRecyclerView = (IRecyclerView) findViewById(com.dradadex.projectx.R.id.recyclerView);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));

        mRecyclerViewHeader = getLayoutInflater().inflate(R.layout.item_brand_list_header, null);
        mAdapter = new ProductListAdapter(this, mRecyclerView, this, this, true, false, true, false, "");
        mIsAdultEnable = PineCone.getInstance(mAppContext).getAdultEnable();
        mAdapter.setIsAdult(mIsAdultEnable);
        mRecyclerView.setIAdapter(mAdapter);
        mRecyclerView.addHeaderView(mRecyclerViewHeader);

        setToolbar(R.string.title_activity_brand_product_list);
        updateToolbar();

        // Runs last because it looks up views inside the header inflated above.
        setupHeaderView(mRecyclerViewHeader);
    }

    /**
     * Appends the hot-sales heading to mRootView with generic_margin on all four sides; its "more"
     * link opens a longer product list. It is called only after the popular products arrive, so it
     * lands after every brand section, since those were appended synchronously when the brand list
     * came in. It does nothing while mRootView is null.
     */
    private void addHotSaleHeader() {
        if(mRootView != null) {
            View productCategoryHead = getLayoutInflater().inflate(R.layout.item_section_hot_sales, null);
            productCategoryHead.findViewById(R.id.moreHotSale).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtil.launchMoreProductListActivity(mContext, 1, "", "", 30, 34);
                }
            });

            LinearLayout.LayoutParams lparms = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            lparms.setMargins(getResources().getDimensionPixelSize(R.dimen.generic_margin),
                    getResources().getDimensionPixelSize(R.dimen.generic_margin),
                    getResources().getDimensionPixelSize(R.dimen.generic_margin),
                    getResources().getDimensionPixelSize(R.dimen.generic_margin));

            mRootView.addView(productCategoryHead, lparms);
        }
    }

    /**
     * A failed or unsuccessful response adds nothing to the grid and adds no heading.
     */
    private void doGetPopularProductList () {
        APIRequest.doGetPopularProductList(mAppContext, 1,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if(!JsonParserUtil.isSuccess(response)) {
                            return;
                        }
                        // Show at most the first ten popular products
                        ArrayList<ProductList> data = new ArrayList<>();
                        ArrayList<ProductList> datas = JsonParserUtil.parseProductList(response);
                        // The loop stops at whichever bound comes first. For example, 25 parsed
                        // items give indices 0 to 9, and 4 items give all 4.
                        for(int i = 0 ; i < datas.size() && i <= 9; i++){
                            data.add(datas.get(i));
                        }
                        if(mAdapter != null) {
                            mAdapter.setItems(data);

                            // The heading is added only when the grid ended up non-empty.
                            if(mAdapter.getItemCount() > 0){
                                addHotSaleHeader();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError e) {
                    }
                });
    }

    /**
     * Binds the header's child views. Both banner slots use the same inner ids, so each one is
     * looked up inside its own bannerTop or bannerMiddle container.
     */
    private void setupHeaderView(View view) {
        mRootView = view.findViewById(R.id.rootView);

        mBrandHeaderView = view.findViewById(R.id.brandRecyclerView);
        mBrandHeaderView.setFocusableInTouchMode(true);
        mBrandHeaderView.setItemAnimator(new DefaultItemAnimator());
        // A horizontal grid with two rows, so brands fill column by column and scroll sideways.
        mBrandHeaderView.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.HORIZONTAL, false));

        View advertTop = view.findViewById(R.id.bannerTop);
        View advertMiddle = view.findViewById(R.id.bannerMiddle);

        mAdvertBannerTopLayout = advertTop.findViewById(R.id.advertBannerLayout);
        mTopFakeBanner = advertTop.findViewById(R.id.fakeBanner);

        mAdvertBannerMiddleLayout = advertMiddle.findViewById(R.id.advertBannerLayout);
        mMiddleFakeBanner = advertMiddle.findViewById(R.id.fakeBanner);
    }

    /**
     * A null list returns here, so neither the sections nor the popular products are requested.
     * The adapter list is emptied before the loop, so afterwards it holds only the new sections'
     * adapters, in brand order.
     */
    private void updateBrandProductList(ArrayList<KTBrands> brandsArrayList) {
        if(brandsArrayList == null){
            return;
        }

        if(null == brandListAdapters) {
            brandListAdapters = new ArrayList<BrandProductListAdapter>();
        }
        brandListAdapters.clear();

        for(KTBrands brands : brandsArrayList) {
            addBrandProductList(brands.getId(), brands.getStoreId(), brands.getName(), brands.getProductsCount(), brands.getLogoSquare());
        }
        // Popular products are requested only after every brand section has been appended, which
        // keeps the hot-sales heading below them.
        doGetPopularProductList();
    }

    /**
     * Builds one brand section, appends it to mRootView and starts its product request. The id
     * selects the products, while store_id is the merchant opened by taps on the name, the logo
     * and the continue-shopping link.
     */
    private void addBrandProductList(final String id, final String store_id, String name, final int productCount, String logoUrl) {
        final View productCategoryHead = getLayoutInflater().inflate(R.layout.item_brand_product_list_layout, null);
        // The section starts hidden, so a brand whose request fails or returns no products never
        // shows an empty row.
        productCategoryHead.setVisibility(View.GONE);

        TextView productName = productCategoryHead.findViewById(R.id.productName);
        productName.setText(name);
        productName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.launchMerchantActivity(mContext, store_id, 30, 34, "a_brand");
            }
        });

        TextView productCountView = productCategoryHead.findViewById(R.id.productCount);
        // Example: productCount 12 gives "12 " followed by the label_product string.
        productCountView.setText(String.valueOf(productCount) + " " + getString(R.string.label_product));

        AppCompatImageView brandLogo = productCategoryHead.findViewById(R.id.brandLogo);
        // Image loading is skipped for a null URL or when the activity is already destroyed.
        if(logoUrl != null && !isDestroy()) {
            ResUtil.loadMerchantImage(brandLogo, Uri.parse(logoUrl));
        }

        brandLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.launchMerchantActivity(mContext, store_id, 30, 34, "a_brand");
            }
        });

        TextView action_go = productCategoryHead.findViewById(R.id.action_go);
        action_go.setText(getString(R.string.label_cont_shopping) + " ");
        action_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.launchMerchantActivity(mContext, store_id, 30, 34, "a_brand");
            }
        });

        // This local mRecyclerView shadows the main list field; it is the section's single-row
        // horizontal product strip.
        final RecyclerView mRecyclerView = productCategoryHead.findViewById(R.id.brandProuctRecyclerView);
        mRecyclerView.setFocusableInTouchMode(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false));
        // The guard keeps a single offset decoration on the strip.
        if(mRecyclerView.getItemDecorationCount() == 0 ){
            mRecyclerView.addItemDecoration(
                    new ItemOffsetDecoration(mContext, R.dimen.generic_margin_xsmall));
        }

        // This local bAdapter shadows the field that holds the brand strip adapter, and the
        // response callback below captures it. It starts with the current adult flag and is
        // registered in brandListAdapters so later flag changes reach it.
        final BrandProductListAdapter bAdapter = new BrandProductListAdapter(mContext, store_id, this, true);
        bAdapter.setIsAdult(mIsAdultEnable);
        mRecyclerView.setAdapter(bAdapter);

        brandListAdapters.add(bAdapter);

        // No error listener is given here. Only a successful response that yields at least one
        // product makes the section visible.
        APIRequest.doGetBrandProductList(mAppContext,
                1,
                id,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if(!JsonParserUtil.isSuccess(response)) {
                            return;
                        }
                        bAdapter.setItems(JsonParserUtil.parseProductList(response));

                        if(bAdapter.getItemCount() > 0){
                            productCategoryHead.setVisibility(View.VISIBLE);
                        } else {
                            productCategoryHead.setVisibility(View.GONE);
                        }
                    }
                },
                null);

        LinearLayout.LayoutParams lparms = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        lparms.setMargins(0,
                0,
                0,
                getResources().getDimensionPixelSize(R.dimen.generic_margin));

        // Sections are appended in call order with only a bottom margin, so their order follows
        // the brand list, not the order in which responses arrive.
        mRootView.addView(productCategoryHead, lparms);
    }

    /**
     * Replaces the brand strip adapter with one holding the new list, and hides the strip when the
     * list is empty.
     */
    private void updateHeaderView(ArrayList<KTBrands> brandsArrayList) {
        bAdapter = new BrandListAdapter(this);
        bAdapter.setData(brandsArrayList);
        // This method runs on every successful brand response, and the count check stops offsets
        // from stacking on repeat calls.
        if(mBrandHeaderView.getItemDecorationCount() == 0 ){
            mBrandHeaderView.addItemDecoration(
                    new ItemOffsetDecoration(mContext, R.dimen.generic_margin));
        }

        mBrandHeaderView.setAdapter(bAdapter);
        if(brandsArrayList.size() > 0){
            mBrandHeaderView.setVisibility(View.VISIBLE);
        } else {
            mBrandHeaderView.setVisibility(View.GONE);
        }
    }

    /**
     * A successful response is passed to JsonParserUtil.parseBrandsBanner. updateAdvertView then
     * fills both slots from ADHDCheckUtil's lists rather than from this response object.
     */
    private void loadAdverts() {
        APIRequest.doGetAdverts(
                getApplicationContext(),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if(!JsonParserUtil.isSuccess(response)) {
                            return;
                        }
                        JsonParserUtil.parseBrandsBanner(getApplicationContext(), response);
                        updateAdvertView();
                    }
                },
                null);
    }

    /**
     * Handles each slot the same way. When there are no valid adverts, both views are hidden.
     * Otherwise both views are shown, and ResUtil.adjustBannerSize gets the first image URL with
     * this activity as listener; its adjustTopFinish and adjustMiddleFinish lead to
     * updateTopBanner and updateMiddleBanner. If the activity is destroyed by then, the slot is
     * hidden instead.
     */
    private void updateAdvertView() {
        if(ADHDCheckUtil.getValidBrandTopAdverts(mAppContext).size() > 0){
            mAdvertBannerTopLayout.setVisibility(View.VISIBLE);
            mTopFakeBanner.setVisibility(View.VISIBLE);
            List<String> banners = new ArrayList<>();
            for(Adverts adverts : ADHDCheckUtil.getValidBrandTopAdverts(mAppContext)){
                banners.add(adverts.getImageUrl());
            }

            if(banners.size() > 0 && !isDestroy()){
                ResUtil.adjustBannerSize(mTopFakeBanner, mAdvertBannerTopLayout, banners.get(0), this, true, true);
            } else {
                mAdvertBannerTopLayout.setVisibility(View.GONE);
                mTopFakeBanner.setVisibility(View.GONE);
            }
        } else {
            mAdvertBannerTopLayout.setVisibility(View.GONE);
            mTopFakeBanner.setVisibility(View.GONE);
        }

        if(ADHDCheckUtil.getValidBrandMiddleAdverts(mAppContext).size() > 0){
            mAdvertBannerMiddleLayout.setVisibility(View.VISIBLE);
            mMiddleFakeBanner.setVisibility(View.VISIBLE);

            List<String> banners = new ArrayList<>();
            for(Adverts adverts : ADHDCheckUtil.getValidBrandMiddleAdverts(mAppContext)){
                banners.add(adverts.getImageUrl());
            }

            if(banners.size() > 0 && !isDestroy()){
                ResUtil.adjustBannerSize(mMiddleFakeBanner, mAdvertBannerMiddleLayout, banners.get(0), this, false, true);
            } else {
                mAdvertBannerMiddleLayout.setVisibility(View.GONE);
                mMiddleFakeBanner.setVisibility(View.GONE);
            }
        } else {
            mAdvertBannerMiddleLayout.setVisibility(View.GONE);
            mMiddleFakeBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the top banner with every valid advert image at the given width. A single image turns
     * auto-play off, and two or more turn it on. The click handler reads the advert list again, so
     * the clicked position indexes the list as it stands at click time.
     */
    private void updateTopBanner(int width) {
        List<String> banners = new ArrayList<>();
        for(Adverts adverts : ADHDCheckUtil.getValidBrandTopAdverts(mAppContext)){
            banners.add(adverts.getImageUrl());
        }

        if(banners.size() > 0 && !isDestroy()){
            mAdvertBannerTopLayout.setViewUrls(banners, width);
            mAdvertBannerTopLayout.setOnBannerItemClickListener(new GlideBannerLayout.OnBannerItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    final Adverts adverts = ADHDCheckUtil.getValidBrandTopAdverts(mAppContext).get(position);
                    // Logs the 1-based slot, so the first banner is reported as 1.
                    FirebaseAnalyticsManager.getInstance().logEvent("topbanner_click", "5", position + 1);
                    ActionUtil.clickAdvert(mContext, mActivity, adverts, "a_brand");
                }
            });

            if(banners.size() == 1) {
                mAdvertBannerTopLayout.setAutoPlay(false);
            } else {
                mAdvertBannerTopLayout.setAutoPlay(true);
            }
        } else {
            mAdvertBannerTopLayout.setVisibility(View.GONE);
            mTopFakeBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Works like updateTopBanner but for the middle slot, except that clicks are not logged to
     * analytics.
     */
    private void updateMiddleBanner(int width) {
        List<String> banners = new ArrayList<>();
        for(Adverts adverts : ADHDCheckUtil.getValidBrandMiddleAdverts(mAppContext)){
            banners.add(adverts.getImageUrl());
        }

        if(banners.size() > 0 && !isDestroy()){
            mAdvertBannerMiddleLayout.setViewUrls(banners, width);
            mAdvertBannerMiddleLayout.setOnBannerItemClickListener(new GlideBannerLayout.OnBannerItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    final Adverts adverts = ADHDCheckUtil.getValidBrandMiddleAdverts(mAppContext).get(position);
                    ActionUtil.clickAdvert(mContext, mActivity, adverts, "a_brand");
                }
            });

            if(banners.size() == 1) {
                mAdvertBannerMiddleLayout.setAutoPlay(false);
            } else {
                mAdvertBannerMiddleLayout.setAutoPlay(true);
            }
        } else {
            mAdvertBannerMiddleLayout.setVisibility(View.GONE);
            mMiddleFakeBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        // Reuses the home menu; onPrepareOptionsMenu below hides its share item on this screen.
        getMenuInflater().inflate(R.menu.menu_home, menu);

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu (Menu menu) {
        MenuItem item = menu.findItem(R.id.action_share);
        if (item != null) {
            item.setVisible(false);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);

        // The home item logs the click, opens the product list with the slide-back animation and
        // then calls closeAllActivities. Every selection returns true, whatever the item is.
        if( item.getItemId() == R.id.action_home){
            trackingEvent(getString(R.string.ga_product_category), getString(R.string.ga_click), getString(R.string.ga_click_home));
            IntentUtil.launchProductListActivity(this, "a_header_home");
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            closeAllActivities();
        }
        return true;
    }

    /**
     * A failed brand request only hides the loading view, and the strip and sections stay empty.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        if(null != mLoading) {
            mLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the brands from the response's "brands" array, fills the strip, builds the sections
     * and then hides the loading view. An unsuccessful response returns before any of these steps.
     */
    @Override
    public void onResponse(JSONObject response) {
        if(!JsonParserUtil.isSuccess(response)) {
            return;
        }
        mBrandsArrayList = JsonParserUtil.parseBrands(response.optJSONArray("brands"));

        updateHeaderView(mBrandsArrayList);

        updateBrandProductList(mBrandsArrayList);

        if(null != mLoading) {
            mLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClickProduct(String productId, final String merchantId, final String name, final String imageUrl) {
        // Opens the product detail for productId, tagged with the "a_brand" source.
        IntentUtil.launchProductDetailActivity(mContext, productId, "a_brand", true, 30, 34);
    }

    @Override
    public void onClickMore(String merchantId) {
        IntentUtil.launchMerchantActivity(mContext, merchantId, 30, 34, "a_brand");
    }

    @Override
    public void onBackPressed() {
        // When tracking_list is 1, 2 or 15, or when this activity is the root of its task, back
        // first launches the product list and then finishes. Example: started with tracking_list
        // 2, back opens the product list and closes this screen.
        if(mTrackingList == 1
                || mTrackingList == 2
                || mTrackingList == 15
                || isTaskRoot()) {
            IntentUtil.launchProductListActivity(mContext);
        }
        finish();
    }

    /**
     * Every finish, including the one from onBackPressed, plays the slide-left and slide-right
     * animation pair.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onClickBrand(String merchantId) {
        IntentUtil.launchMerchantActivity(mContext, merchantId, 30, 34, "a_brand");
    }

    @Override
    public void adjustTopFinish(int width) {
        updateTopBanner(width);
    }

    @Override
    public void adjustMiddleFinish(int width) {
        updateMiddleBanner(width);
    }

    @Override
    public void onClick(ProductList p, boolean isAdd) {
        if(p == null) {
            return;
        }

        if(isAdd) {
            addCollectToDB(mContext, mRealm, p);
            if(!isDestroy()) {
                ToastUtil.showSuccessToast(mContext, R.string.label_add_to_favorite);
            }
        } else {
            removeCollectFromDB(mContext, mRealm, p.display_id);
            if(!isDestroy()) {
                ToastUtil.showSuccessToast(mContext, R.string.label_remove_from_favorite);
            }
        }
    }

    @Override
    public void onClick(int position, String id, String tracking, boolean isFromOthersWant, boolean isStoreAddCollect) {
        // When FormCheckUtil.checkEmptyNull(tracking) is true, tracking is passed unchanged.
        // Otherwise the 1-based position is appended, so tracking "a_brand" at position 4 becomes
        // "a_brand5".
        String trackingName = (FormCheckUtil.checkEmptyNull(tracking)) ? tracking : (tracking + (position + 1));
        IntentUtil.launchProductDetailActivity(mContext, id, trackingName, true, 30, 34);
    }
}
