/*
 * Builds a brand shopping screen with a scrolling two-column product grid whose header holds a
 * horizontal brand grid, top and middle advert banners, one horizontal product strip per brand and
 * a hot-sale section. onCreate wires the views and then starts the brand request, answered by this
 * activity's own onResponse and onErrorResponse, and the advert request. Brand results fill the
 * brand grid and create the per-brand strips, each loading its own products. Only after all strips
 * are queued is the popular list requested. Banners are sized in two steps: updateAdvertView
 * passes this activity to ResUtil.adjustBannerSize as a BannerAdjustFinishListener, and
 * adjustTopFinish or adjustMiddleFinish then fill the banner with the given height. An
 * adult-content preference observed as LiveData is pushed into every product adapter, and
 * favourite clicks go through the view model.
 */
package com.fensavel.pinecone.page.brandlist

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.Response
import com.android.volley.VolleyError
import com.aspsine.irecyclerview.IRecyclerView
import com.dradadex.projectx.room_database.XProjFavour
import com.dradadex.projectx.utils.overrideOpenActivityTransition
import com.dradadex.projectx.utils.PersistentDbRepository
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.fensavel.pinecone.R
import com.fensavel.pinecone.adapter.ProductListAdapter
import com.fensavel.pinecone.analytics.FacebookEventLogger
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.itemdecoration.ItemOffsetDecoration
import com.fensavel.pinecone.listener.BannerAdjustFinishListener
import com.fensavel.pinecone.listener.KTCollectClickListener
import com.fensavel.pinecone.listener.KTProductClickListener
import com.fensavel.pinecone.model.Adverts
import com.fensavel.pinecone.model.KTBrands
import com.fensavel.pinecone.model.KTSPBooleanLiveData
import com.fensavel.pinecone.model.ProductList
import com.fensavel.pinecone.page.general.BaseActivity
import com.fensavel.pinecone.page.general.PineCone
import com.fensavel.pinecone.util.ADHDCheckUtil
import com.fensavel.pinecone.util.ActionUtil
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.JsonParserUtil
import com.fensavel.pinecone.util.KTActivityNavigator
import com.fensavel.pinecone.util.PconePersistentDbRepository
import com.fensavel.pinecone.util.ResUtil
import com.fensavel.pinecone.util.ToastUtil
import com.fensavel.pinecone.view.GlideBannerLayout

import org.json.JSONObject

/**
 * Implements its own Volley listeners for the brand request and several click and banner
 * callbacks, so adapters and APIRequest get this activity directly rather than separate listener
 * objects.
 */
class KTBrandProductListActivity : BaseActivity(), Response.Listener<JSONObject>, Response.ErrorListener, BrandProductListAdapter.OnAdapterInteractionListener, BrandListAdapter.OnAdapterInteractionListener, KTProductClickListener, KTCollectClickListener, BannerAdjustFinishListener {

    /**
     * Main list. Its header (mRecyclerViewHeader) carries the brands, banners and strips, while
     * its own items are the popular products.
     */
    private var mRecyclerView: IRecyclerView? = null
    private var mRecyclerViewHeader: View? = null
    /**
     * Horizontal brand grid inside the header, filled by updateHeaderView.
     */
    private var mBrandHeaderView: RecyclerView? = null
    /**
     * LinearLayout-style container in the header that receives each brand strip and the hot-sale
     * header, in the order they are added.
     */
    private var mRootView: ViewGroup? = null
    private var mAdvertBannerTopLayout: GlideBannerLayout? = null
    private var mAdvertBannerMiddleLayout: GlideBannerLayout? = null
    /**
     * Image view that is measured with the top banner and shown or hidden together with it.
     */
    private var mTopFakeBanner: AppCompatImageView? = null
    private var mBrandListAdapter: BrandListAdapter? = null
    private var mLoading: View? = null
    /**
     * Brands parsed from the last successful brand response. Null if parsing gave null.
     */
    private var mKTBrandsArrayList: java.util.ArrayList<KTBrands>? = null
    /**
     * Holds every BrandProductListAdapter created for a strip, so the adult flag can reach all of
     * them. It is cleared when brands are rebuilt and in onDestroy.
     */
    private var brandListAdapters: java.util.ArrayList<BrandProductListAdapter>? = null
    private var mContext: Context? = null
    private var mActivity: AppCompatActivity? = null
    /**
     * Cached adult flag. initObservers compares each LiveData value with it to skip updates that
     * change nothing.
     */
    private var mIsAdultEnable: Boolean = false
    /**
     * Adapter of the main grid, showing up to ten popular products.
     */
    private var mAdapter: ProductListAdapter? = null
    private var mMiddleFakeBanner: AppCompatImageView? = null

    /**
     * Created directly from the factory when the activity object is built, so each activity
     * instance gets its own view model, used only for adding and removing favourites.
     */
    private val aViewModel: KTBrandListViewModel = KTBrandListViewModel.BrandListViewModelFactory(
        PersistentDbRepository.favourRepo,
        PineCone.getInstance(this as Context) as Application
    ).create(KTBrandListViewModel::class.java)

    /**
     * Order matters: setupView must run before the requests, because their responses use
     * mRootView, mAdapter and mBrandHeaderView. initObservers runs last, after setupView has set
     * mIsAdultEnable.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_brand_product)
        setTrackingTag(getString(R.string.ga_brand_product_list))
        mContext = this
        mActivity = this
        setupView()
        // Created before getBrandList so strips added from the response always have a list to
        // register in.
        brandListAdapters = java.util.ArrayList()
        getBrandList()
        loadAdverts()
        initObservers()
    }

    /**
     * Observes the shared-preference key "user_is_adult" (default false). If the preferences
     * object is null, no observer is registered and adapters keep the flag set in setupView.
     */
    private fun initObservers() {
        val pushPref = PconePersistentDbRepository.getSharedPref(mContext)
        pushPref?.let { prefs ->
            KTSPBooleanLiveData(prefs, "user_is_adult", false).observe(this) { isAdult ->
                if (isAdult == mIsAdultEnable) {
                    // The first emission usually equals the flag read in setupView, so it causes
                    // no redundant adapter refresh.
                    return@observe
                }
                // The cache is refreshed from PconePersistentDbRepository, while the adapters
                // receive the observed value itself.
                mIsAdultEnable = PconePersistentDbRepository.getAdultEnable()
                mAdapter?.setIsAdult(isAdult)
                try {
                    brandListAdapters?.forEach { adapter ->
                        adapter.setIsAdult(isAdult)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Drops the references to the per-brand adapters before the base class tears the activity
     * down.
     */
    override fun onDestroy() {
        brandListAdapters?.clear()
        super.onDestroy()
    }

    private fun getBrandList() {
        // Passes this activity as both the success and error listener, so the result arrives in
        // onResponse or onErrorResponse.
        APIRequest.doGetBrands(applicationContext, this, this)
    }

    private fun setupView() {
        mLoading = findViewById(R.id.loadingLayout)
        // Two-column grid for popular products. The header is inflated without a parent, so its
        // layout params come from addHeaderView.
        mRecyclerView = findViewById(R.id.recyclerView) as IRecyclerView?
        mRecyclerView?.itemAnimator = DefaultItemAnimator()
        mRecyclerView?.layoutManager = GridLayoutManager(this@KTBrandProductListActivity.mContext, 2)
        mRecyclerViewHeader = layoutInflater.inflate(R.layout.item_brand_list_header, null)
        mAdapter = ProductListAdapter(this, mRecyclerView, this, this, true, false, true, false, "")
        // Reads the adult flag once here so the first adapter state is right before any LiveData
        // emission.
        mIsAdultEnable = PconePersistentDbRepository.getAdultEnable()
        mAdapter?.setIsAdult(mIsAdultEnable)
        mRecyclerView?.iAdapter = mAdapter
        mRecyclerView?.addHeaderView(mRecyclerViewHeader)
        setToolbar(R.string.title_activity_brand_product_list)
        updateToolbar()
        // Must follow the header inflation, since it looks up the brand grid, root container and
        // banners inside that header.
        setupHeaderView(mRecyclerViewHeader)
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true /* enabled by default */) {
            override fun handleOnBackPressed() {
                // When this screen is the only one in its task, back opens home in a fresh task
                // before finishing, instead of leaving the app.
                if (isTaskRoot()) {
                    KTActivityNavigator.launchXHomeActivity(this@KTBrandProductListActivity.mContext, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
                finish()
            }
        }

        onBackPressedDispatcher.addCallback(this /* lifecycle owner */, callback)
    }

    private fun addHotSaleHeader() {
        // Without the header container there is nowhere to put the section, so nothing is added.
        if (mRootView == null) {
            return
        }
        val header: View = layoutInflater.inflate(R.layout.item_section_hot_sales, null)
        header.findViewById<View>(R.id.moreHotSale).setOnClickListener { KTActivityNavigator.launchMoreProductListActivity(
            this@KTBrandProductListActivity, null, 1, "", "", 30, 34 ) }
        val params: LinearLayout.LayoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Uses the same generic margin on all four sides of the hot-sale header.
        params.setMargins(
            resources.getDimensionPixelSize(R.dimen.generic_margin), resources.getDimensionPixelSize(R.dimen.generic_margin),
            resources.getDimensionPixelSize(R.dimen.generic_margin), resources.getDimensionPixelSize(R.dimen.generic_margin),
        )
        // Appended after every brand strip, because strips are added synchronously before the
        // popular request is even sent.
        mRootView?.addView(header, params)
    }

    /**
     * Fetches page 1 of popular products into the main grid. Failures and unsuccessful responses
     * are ignored, so the grid stays empty and no hot-sale header appears.
     */
    private fun doGetPopularProductList(){
        APIRequest.doGetPopularProductList(applicationContext, 1, Response.Listener { response ->
            if (!JsonParserUtil.isSuccess(response)) {
                return@Listener
            }
            val list: ArrayList<ProductList> = java.util.ArrayList()
            val tempList: MutableList<ProductList> = JsonParserUtil.parseProductList(response)
            // Only the first ten popular products are shown
            for(i in tempList.indices){
                // For example, 25 parsed products give indices 0 to 9, so 10 products are shown,
                // while 4 parsed products are all kept.
                if(i>9) break
                list.add(tempList[i])
            }
            mAdapter?.setItems(list)
            // The hot-sale header is added only when at least one product reached the adapter. An
            // adapter with no items counts as 0.
            if(mAdapter?.itemCount ?: 0 > 0) {
                addHotSaleHeader()
            }
        }, Response.ErrorListener {  })
    }

    private fun setupHeaderView(view: View?) {
        mRootView = view?.findViewById(R.id.rootView)
        mBrandHeaderView = view?.findViewById(R.id.brandRecyclerView)
        mBrandHeaderView?.setFocusableInTouchMode(true)
        mBrandHeaderView?.setItemAnimator(DefaultItemAnimator())
        // A HORIZONTAL GridLayoutManager with span count 2 lays brands out in two rows that scroll
        // sideways.
        mBrandHeaderView?.setLayoutManager(GridLayoutManager(this@KTBrandProductListActivity.mContext, 2, GridLayoutManager.HORIZONTAL, false))
        val layoutTopBanner = view?.findViewById<View>(R.id.bannerTop)
        val layoutMiddleBanner = view?.findViewById<View>(R.id.bannerMiddle)
        // Both banner containers use the same inner ids, so each lookup is scoped to its own
        // container view.
        mAdvertBannerTopLayout = layoutTopBanner?.findViewById(R.id.loopingBanner)
        mTopFakeBanner = layoutTopBanner?.findViewById(R.id.fakeBanner)
        mAdvertBannerMiddleLayout = layoutMiddleBanner?.findViewById(R.id.loopingBanner)
        mMiddleFakeBanner = layoutMiddleBanner?.findViewById(R.id.fakeBanner)
    }

    private fun updateBrandProductList(brandsArrayList: java.util.ArrayList<KTBrands>?) {
        // A null brand list builds no strips and skips the popular request too.
        if (brandsArrayList == null) {
            return
        }
        if (brandListAdapters == null) {
            brandListAdapters = java.util.ArrayList()
        }
        // Each rebuild starts with an empty adapter list, so only adapters of the current strips
        // get adult-flag updates.
        brandListAdapters?.clear()
        // Destructures each KTBrands by its first six components, skipping the fifth. One strip is
        // added per brand, in list order.
        for ((brandId, storeId, name, count, _, logoUrl) in brandsArrayList) {
            addBrandProductList(brandId, storeId, name, count, logoUrl)
        }
        // Requested only after every strip has been added to mRootView, which keeps the hot-sale
        // section below them.
        doGetPopularProductList()
    }

    /**
     * Builds one strip for a brand. brand_id selects the products to load, while store_id is the
     * merchant opened by the name, logo and "go" clicks.
     */
    private fun addBrandProductList(brand_id: String?, store_id: String?, name: String?, count: Int, logoUrl: String?) {
        val view = layoutInflater.inflate(R.layout.item_brand_product_list_layout, null)
        // Hidden until its product response shows at least one item, so brands without products
        // never take space.
        view.visibility = View.GONE
        val merchantName = view.findViewById<TextView>(R.id.merchantName)
        merchantName.text = name
        merchantName.setOnClickListener {
            KTActivityNavigator.launchMerchantActivity(
                this@KTBrandProductListActivity, null, store_id, null, null, 30, 34, "a_brand"
            )
        }
        val productCount = view.findViewById<TextView>(R.id.productCount)
        // For example, count 12 gives "12 " followed by the product label.
        productCount.text = count.toString() + " " + getString(R.string.label_product)

        val merchantImg = view.findViewById<AppCompatImageView>(R.id.merchantImg)
        // The logo is loaded only when a URL exists and the activity is not destroyed. Otherwise
        // the view keeps its layout default.
        if (logoUrl != null && isDestroy() == false) {
            ResUtil.loadMerchantImage(merchantImg, Uri.parse(logoUrl))
        }
        merchantImg.setOnClickListener {
            KTActivityNavigator.launchMerchantActivity(
                this@KTBrandProductListActivity, null, store_id, null, null, 30, 34, "a_brand"
            )
        }
        val actionGo = view.findViewById<TextView>(R.id.action_go)
        actionGo.text = getString(R.string.label_cont_shopping) + " "
        actionGo.setOnClickListener {
            KTActivityNavigator.launchMerchantActivity(
                this@KTBrandProductListActivity, null, store_id, null, null, 30, 34, "a_brand"
            )
        }

        val mRecyclerView = view.findViewById<RecyclerView>(R.id.brandProuctRecyclerView)
        mRecyclerView.setFocusableInTouchMode(true)
        mRecyclerView.setLayoutManager(GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false))
        // The view is freshly inflated, so this adds the offset decoration once per strip.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(ItemOffsetDecoration(this, R.dimen.generic_margin_xsmall))
        }
        val bAdapter = BrandProductListAdapter(mContext, store_id, this, true)
        // Starts with the cached flag. Later changes arrive through initObservers, since the
        // adapter is registered in brandListAdapters.
        bAdapter.setIsAdult(mIsAdultEnable)
        mRecyclerView.setAdapter(bAdapter)
        brandListAdapters?.add(bAdapter)
        // Loads page 1 of this brand's products. The error listener is null, so a failed request
        // leaves the strip hidden.
        APIRequest.doGetBrandProductList(applicationContext, 1, brand_id,
            Response.Listener { response ->
                if (!JsonParserUtil.isSuccess(response)) {
                    return@Listener
                }
                val eventsArrayList: ArrayList<ProductList> = JsonParserUtil.parseProductList(response)
                bAdapter.setItems(eventsArrayList)
                if (bAdapter.getItemCount() > 0) {
                    view.visibility = View.VISIBLE
                } else {
                    view.visibility = View.GONE
                }
            },
            null
        )
        val params: LinearLayout.LayoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.setMargins(0, 0, 0, resources.getDimensionPixelSize(R.dimen.generic_margin))
        // If the header container is missing, the strip is not shown, although its adapter is
        // still tracked and its request still sent.
        mRootView?.let { mRootView ->
            mRootView.addView(view, params)
        }
    }

    private fun updateHeaderView(brandsArrayList: java.util.ArrayList<KTBrands>?) {
        // A new adapter is made on every call. The decoration check below keeps repeated calls
        // from stacking offsets.
        mBrandListAdapter = BrandListAdapter(this@KTBrandProductListActivity)
        mBrandListAdapter?.setData(brandsArrayList)
        if (mBrandHeaderView?.getItemDecorationCount() == 0) {
            mBrandHeaderView?.addItemDecoration(ItemOffsetDecoration(this@KTBrandProductListActivity, R.dimen.generic_margin))
        }
        mBrandHeaderView?.adapter = mBrandListAdapter
        // The brand grid is hidden for a null or empty list, so no empty row remains above the
        // banners.
        if (brandsArrayList == null || brandsArrayList.isEmpty()) {
            mBrandHeaderView?.setVisibility(View.GONE)
        } else {
            mBrandHeaderView?.setVisibility(View.VISIBLE)
        }
    }

    /**
     * On success the banners are parsed, and updateAdvertView then reads them back through
     * ADHDCheckUtil rather than from the response. There is no error listener, so on failure the
     * banners keep their layout state.
     */
    private fun loadAdverts() {
        APIRequest.doGetAdverts(
            applicationContext,
            Response.Listener { response ->
                if (JsonParserUtil.isSuccess(response)) {
                    JsonParserUtil.parseBrandsBanner(applicationContext, response)
                    updateAdvertView()
                }
            },
            null
        )
    }

    /**
     * Handles the top and middle banners the same way. A banner is shown when valid adverts exist.
     * Its non-null image URLs are collected and the first one is used for sizing. If no URL
     * remains or the activity is destroyed, the banner and its image view are hidden.
     */
    private fun updateAdvertView() {
        if (ADHDCheckUtil.getValidBrandTopAdverts(applicationContext).isNotEmpty()) {
            mAdvertBannerTopLayout?.setVisibility(View.VISIBLE)
            mTopFakeBanner?.setVisibility(View.VISIBLE)
            val urls: MutableList<String> = java.util.ArrayList()
            for (adverts in ADHDCheckUtil.getValidBrandTopAdverts(applicationContext)) {
                adverts.imageUrl?.let { urls.add(it) }
            }
            if (!urls.isEmpty() && !isDestroy()) {
                // This only starts sizing. The URLs are filled in later by updateTopBanner, once
                // adjustTopFinish delivers the height.
                ResUtil.adjustBannerSize(mTopFakeBanner, mAdvertBannerTopLayout, urls[0], this, true, true)
            } else {
                mAdvertBannerTopLayout?.setVisibility(View.GONE)
                mTopFakeBanner?.setVisibility(View.GONE)
            }
        } else {
            mAdvertBannerTopLayout?.setVisibility(View.GONE)
            mTopFakeBanner?.setVisibility(View.GONE)
        }
        if (ADHDCheckUtil.getValidBrandMiddleAdverts(applicationContext).isNotEmpty()) {
            mAdvertBannerMiddleLayout?.setVisibility(View.VISIBLE)
            mMiddleFakeBanner?.setVisibility(View.VISIBLE)
            val urls: MutableList<String> = java.util.ArrayList()
            for (adverts in ADHDCheckUtil.getValidBrandMiddleAdverts(applicationContext)) {
                adverts.imageUrl?.let { urls.add(it) }
            }
            if (!urls.isEmpty() && !isDestroy()) {
                ResUtil.adjustBannerSize(mMiddleFakeBanner, mAdvertBannerMiddleLayout, urls[0], this, false, true)
            } else {
                mAdvertBannerMiddleLayout?.setVisibility(View.GONE)
                mMiddleFakeBanner?.setVisibility(View.GONE)
            }
        } else {
            mAdvertBannerMiddleLayout?.setVisibility(View.GONE)
            mMiddleFakeBanner?.setVisibility(View.GONE)
        }
    }

    /**
     * Called with the measured height, it rebuilds the URL list and loads it into the looping
     * banner. It repeats the destroyed check, since sizing can finish after the activity is gone.
     */
    private fun updateTopBanner(height: Int) {
        val urls: MutableList<String> = java.util.ArrayList()
        for (adverts in ADHDCheckUtil.getValidBrandTopAdverts(applicationContext)) {
            adverts.imageUrl?.let { urls.add(it) }
        }
        if (!urls.isEmpty() && !isDestroy()) {
            mAdvertBannerTopLayout?.setViewUrls(urls, height)
            // The click position indexes the list from getValidBrandTopAdverts. Analytics logs it
            // 1-based, so position 0 is sent as 1.
            mAdvertBannerTopLayout?.setOnBannerItemClickListener { position ->
                val adverts: Adverts = ADHDCheckUtil.getValidBrandTopAdverts(applicationContext).get(position)
                FirebaseAnalyticsManager.getInstance().logEvent("topbanner_click", "5", position+1)
                ActionUtil.clickAdvert(mContext, mActivity, adverts, "a_brand")
            }
            // A single image does not auto-play. Two or more rotate.
            mAdvertBannerTopLayout?.setAutoPlay(if (urls.size == 1) false else true)
        } else {
            mAdvertBannerTopLayout?.setVisibility(View.GONE)
            mTopFakeBanner?.setVisibility(View.GONE)
        }
    }

    /**
     * Same steps as updateTopBanner for the middle banner, except that clicks log no analytics
     * event.
     */
    private fun updateMiddleBanner(height: Int) {
        val urls: MutableList<String> = java.util.ArrayList()
        for (adverts in ADHDCheckUtil.getValidBrandMiddleAdverts(applicationContext)) {
            adverts.imageUrl?.let { urls.add(it) }
        }
        if (!urls.isEmpty() && !isDestroy()) {
            mAdvertBannerMiddleLayout?.setViewUrls(urls, height)
            mAdvertBannerMiddleLayout?.setOnBannerItemClickListener { position ->
                val adverts: Adverts = ADHDCheckUtil.getValidBrandMiddleAdverts(applicationContext).get(position)
                ActionUtil.clickAdvert(mContext, mActivity, adverts, "a_brand")
            }
            mAdvertBannerMiddleLayout?.setAutoPlay(if (urls.size == 1) false else true)
        } else {
            mAdvertBannerMiddleLayout?.setVisibility(View.GONE)
            mMiddleFakeBanner?.setVisibility(View.GONE)
        }
    }

    /**
     * Reuses the home menu. Its share item is hidden in onPrepareOptionsMenu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_home, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // findItem can return null, so the safe call covers menus without a share item.
        menu.findItem(R.id.action_share)?.setVisible(false)
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Returns true for every item, so all selections count as handled. Home logs a tracking event,
     * restarts home in a cleared task and closes the other activities.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)
        if (item.itemId == R.id.action_home) {
            trackingEvent(
                getString(R.string.ga_product_category),
                getString(R.string.ga_click),
                getString(R.string.ga_click_home)
            )
            KTActivityNavigator.launchXHomeActivity(this, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            overrideOpenActivityTransition(R.anim.slide_in_left, R.anim.slide_out_right)
            closeAllActivities()
        }
        return true
    }

    /**
     * Only hides the loading view. The brand grid, strips and popular list stay empty because no
     * retry is made.
     */
    override fun onErrorResponse(error: VolleyError) {
        mLoading?.setVisibility(View.GONE)
    }

    override fun onResponse(response: JSONObject) {
        // On an unsuccessful response, the loading view is hidden and the method returns.
        if (!JsonParserUtil.isSuccess(response)) {
            mLoading?.setVisibility(View.GONE)
            return
        }
        // optJSONArray gives null when "brands" is missing or not an array, and what the parser
        // does with that decides whether updateBrandProductList returns early.
        mKTBrandsArrayList = JsonParserUtil.parseBrands(response.optJSONArray("brands"))
        // The brand grid is updated before the strips, and the loading view is hidden only after
        // both.
        updateHeaderView(mKTBrandsArrayList)
        updateBrandProductList(mKTBrandsArrayList)
        mLoading?.setVisibility(View.GONE)
    }

    /**
     * Only the product id is used. The name, icon and video id are ignored.
     */
    override fun onClickProduct(productId: String, productName: String, productIcon: String, youtubeId: String) {
        KTActivityNavigator.launchXProjItemActivity(
            this,
            productId,
            "a_brand",
            true
        )
    }

    override fun onClickMore(merchantId: String) {
        KTActivityNavigator.launchMerchantActivity(
            this,
            null,
            merchantId,
            null,
            null,
            30,
            34,
            "a_brand"
        )
    }

    /**
     * The transition is applied after super.finish on every finish path, including the back
     * callback.
     */
    override fun finish() {
        super.finish()
        overrideOpenActivityTransition(R.anim.slide_in_left,
            R.anim.slide_out_right
        )
    }

    override fun onClickBrand(id: String) {
        KTActivityNavigator.launchMerchantActivity(
            this,
            null,
            id,
            null,
            null,
            30,
            34,
            "a_brand"
        )
    }

    override fun adjustTopFinish(height: Int) {
        updateTopBanner(height)
    }

    override fun adjustMiddleFinish(height: Int) {
        updateMiddleBanner(height)
    }

    /**
     * A null product is ignored. The add toast appears only with a non-blank user id, the same
     * condition under which the favourite is actually stored. The remove toast appears whenever
     * the activity is alive.
     */
    override fun onClick(product: ProductList?, isCollect: Boolean) {
        product ?: return
        if (isCollect) {
            addProductToFavoriteList(product)
            if(!isDestroy() && !ProjectXInitializedManager.xCookieManager?.uId.isNullOrBlank()) {
                ToastUtil.showSuccessToast(this, R.string.label_add_to_favorite)
            }
        } else {
            removeFavorite(product.display_id)
            if(!isDestroy()) {
                ToastUtil.showSuccessToast(this, R.string.label_remove_from_favorite)
            }
        }
    }

    private fun addProductToFavoriteList(product: ProductList) {
        // Needs a logged-in user: a null or blank user id returns before any analytics event or
        // database write.
        val uId = ProjectXInitializedManager.xCookieManager?.uId ?: return
        if(uId.isBlank()) return
        FirebaseAnalyticsManager.getInstance().addToWishList(product.category, product.name, product.display_id)
        FacebookEventLogger.getInstance().addToWishList(product.display_id, product.name)
        // The favour record stores the user, the product display id and the current time in
        // milliseconds as a string. The first field is null.
        aViewModel.addToFavour(
            XProjFavour(
            null,
            uId,
            product.display_id,
            "${System.currentTimeMillis()}"
        ), true)
    }

    private fun removeFavorite(displayId: String){
        // Same user-id check as adding. Without a user, nothing is removed.
        val uId = ProjectXInitializedManager.xCookieManager?.uId ?: return
        if(uId.isBlank()) return
        aViewModel.removeFavoriteProductBy(uId, displayId)
    }

    override fun onClick(position: Int, productId: String?, ref: String?, hasBestPrice: Boolean, hasEffectBox: Boolean) {
        // When FormCheckUtil.checkEmptyNull(ref) is false, the 1-based position is appended to
        // ref. For example, ref "hot" at position 2 becomes "hot3". Otherwise ref is passed on
        // unchanged.
        val newRef = if (!FormCheckUtil.checkEmptyNull(ref)) ref + (position + 1) else ref
        KTActivityNavigator.launchXProjItemActivity(
            this,
            productId,
            newRef,
            true
        )
    }
}
