/*
 * Shows a merchant store page as a RecyclerView of modules. Each MerchantModule's name picks a
 * layout resource that also serves as the view type. Clicks from the nested module adapters are
 * routed into product-detail launches, deep links or host callbacks. The host supplies content
 * through setFocusProductData and setMerchantProductList, which only build and cache modules, and
 * through setData, which rebuilds mStoreList as the focus module, then the given modules, then a
 * tab-layout row and the product-list module at the end. setSelectedPositionForTabLayoutModule and
 * setMerchantProductList depend on the product list staying last, with its tab row just before it.
 */
package com.fensavel.pinecone.adapter

import android.content.Context
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dradadex.projectx.utils.XLog
import com.fensavel.pinecone.R
import com.fensavel.pinecone.analytics.AnalyticsControl
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager
import com.fensavel.pinecone.listener.KTCollectClickListener
import com.fensavel.pinecone.listener.KTProductClickListener
import com.fensavel.pinecone.listener.OnLoadMoreListener
import com.fensavel.pinecone.model.Product
import com.fensavel.pinecone.model.ProductList
import com.fensavel.pinecone.page.merchant.MerchantModuleDataAction
import com.fensavel.pinecone.util.ActionUtil
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.IntentUtil
import com.fensavel.pinecone.util.ResUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements the interaction listener of each nested module adapter, so one instance handles
 * clicks from every module type. interactionListener receives only main-product clicks, collect
 * toggles and load-more requests.
 */
class KTDynamicMerchantModuleAdapter(
        val context: Context,
        internal val interactionListener: DynamicModuleAdapterInteractionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
        KTCarouselAdapter.CarouselInteractionListener,
        KTCategoryListModuleAdapter.CategoryListInteractionListener,
        KTSimpleBoardAdapter.SimpleBoardInteractionListener,
        NewProductModuleListAdapter.NewProductInteractionListener,
        KTCategoryProductModuleAdapter.CategoryProductModuleInteractionListener,
        KTHotSaleModuleListAdapter.OnAdapterInteractionListener,
        KTProductClickListener, KTCollectClickListener, OnLoadMoreListener {

    /**
     * Rows in display order, where the list index is the adapter position. It is public and
     * mutable, so a caller that edits it directly must notify the adapter itself.
     */
    var mStoreList: ArrayList<MerchantModule> = ArrayList()
    /**
     * Sort key, sort direction and selected tab for the tab-layout row. They start at "default",
     * "desc" and tab 0, and change only through setSelectedPositionForTabLayoutModule.
     */
    private var mSortBy: String = "default"
    private var mSortDir: String = "desc"
    private var tabLayoutSelection: Int = 0
    /**
     * Product-list module built by setMerchantProductList; every later setData appends it again
     * after a fresh tab row.
     */
    private var merchantProductListModule: MerchantModule? = null
    /**
     * Focus module built by setFocusProductData; while it is non-null, setData puts it at position
     * 0.
     */
    private var focusProductModule: MerchantModule? = null

    /**
     * getItemViewType compares MerchantModule.name against these names exactly, case included, so
     * "focus_Product" must keep its capital P to match.
     */
    private val ITEM_PRODUCT_LIST_TAB_LAYOUT_NAME = "store_product_list_tablayout"
    private val ITEM_PRODUCT_LIST_LAYOUT_NAME = "store_product_list"

    private val ITEM_FOCUS_LAYOUT_NAME = "focus_Product"
    private val ITEM_CAROUSEL_LAYOUT_NAME = "carousel"
    private val ITEM_VIDEO_LAYOUT_NAME = "video"
    private val ITEM_SIMPLE_BOARD_LAYOUT_NAME = "simple_board"

    private val ITEM_IMG_CATEGORY_LIST_LAYOUT_NAME = "img_category_list"
    private val ITEM_TEXT_CATEGORY_LIST_LAYOUT_NAME = "text_category_list"
    private val ITEM_MAIN_PRODUCT_LAYOUT_NAME = "main_product"
    private val ITEM_NEW_PRODUCT_LAYOUT_NAME = "new_product"
    private val ITEM_STORE_INTRO_LAYOUT_NAME = "store_intro"
    private val ITEM_CATEGORY_PRODUCT_LAYOUT_NAME = "category_product"
    private val ITEM_HOT_PRODUCT_LAYOUT_NAME = "hot_product"

    /**
     * Returns a layout resource id as the view type, so onCreateViewHolder can inflate viewType
     * directly. Any unrecognised name falls back to the simple-board layout instead of failing.
     */
    override fun getItemViewType(position: Int): Int {
        XLog.i("DynamicModuleMonitor", "getItemViewType: name($position)=${mStoreList[position].name}")
        return when (mStoreList[position].name) {
            ITEM_FOCUS_LAYOUT_NAME -> R.layout.item_dynamic_merchant_module_focus_product
            ITEM_CAROUSEL_LAYOUT_NAME -> R.layout.item_dynamic_merchant_carousel_banner_layout
            ITEM_VIDEO_LAYOUT_NAME -> R.layout.item_dynamic_merchant_video_layout
            ITEM_SIMPLE_BOARD_LAYOUT_NAME -> R.layout.item_dynamic_merchant_simple_board_layout
            ITEM_IMG_CATEGORY_LIST_LAYOUT_NAME -> R.layout.item_dynamic_merchant_image_category_list_layout
            ITEM_TEXT_CATEGORY_LIST_LAYOUT_NAME -> R.layout.item_dynamic_merchant_text_category_list_layout
            ITEM_NEW_PRODUCT_LAYOUT_NAME -> R.layout.item_dynamic_merchant_new_product_layout
            ITEM_CATEGORY_PRODUCT_LAYOUT_NAME -> R.layout.item_dynamic_merchant_category_product_layout
            ITEM_MAIN_PRODUCT_LAYOUT_NAME -> R.layout.item_dynamic_merchant_main_product_layout
            ITEM_STORE_INTRO_LAYOUT_NAME -> R.layout.item_dynamic_merchant_store_intro
            ITEM_PRODUCT_LIST_TAB_LAYOUT_NAME -> R.layout.item_dynamic_merchant_store_product_list_tablayout
            ITEM_PRODUCT_LIST_LAYOUT_NAME -> R.layout.item_dynamic_merchant_store_product_list
            ITEM_HOT_PRODUCT_LAYOUT_NAME -> R.layout.item_dynamic_merchant_hot_sale_layout
            else -> R.layout.item_dynamic_merchant_simple_board_layout
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating against parent with attachToRoot false gives the row RecyclerView layout
        // params without adding it to the parent here.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        // Some layouts share a holder class: carousel and video both get CarouselViewHolder, and
        // both category-list layouts get CategoryListViewHolder.
        return when (viewType) {
            //限時特賣
            R.layout.item_dynamic_merchant_hot_sale_layout -> HotSaleViewHolder(view)
            //大圍板&影片
            R.layout.item_dynamic_merchant_carousel_banner_layout -> CarouselViewHolder(view)
            //二排雙圖
            R.layout.item_dynamic_merchant_simple_board_layout -> SimpleBoardViewHolder(view)
            //猜你喜歡
            R.layout.item_dynamic_merchant_main_product_layout -> MainProductViewHolder(view)
            //分類 *Icon*
            R.layout.item_dynamic_merchant_image_category_list_layout -> CategoryListViewHolder(view)
            //商店簡介
            R.layout.item_dynamic_merchant_store_intro -> StoreIntroViewHolder(view)
            //分類 *Text*
            R.layout.item_dynamic_merchant_text_category_list_layout -> CategoryListViewHolder(view)
            //新商品
            R.layout.item_dynamic_merchant_new_product_layout -> NewProductViewHolder(view)
            //商品分類區塊
            R.layout.item_dynamic_merchant_category_product_layout -> CategoryProductViewHolder(view)
            //全部商品 Tabs
            R.layout.item_dynamic_merchant_store_product_list_tablayout -> StoreProductListTabLayoutViewHolder(view)
            //全部商品
            R.layout.item_dynamic_merchant_store_product_list -> StoreProductListViewHolder(view)
            //上方商品推薦
            R.layout.item_dynamic_merchant_module_focus_product -> FocusViewHolder(view)
            //影片
            R.layout.item_dynamic_merchant_video_layout -> CarouselViewHolder(view)
            else -> SimpleBoardViewHolder(view)
        }
    }

    override fun getItemCount(): Int {
        // mStoreList is declared non-null, so this is simply its size, and 0 when empty.
        return if (mStoreList.isNullOrEmpty()) 0 else {
            mStoreList.size
        }
    }

    /**
     * An empty list returns early. The binding itself is handed to bindMerchantModuleViewHolder,
     * with this adapter passed as the listener for every module type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (mStoreList.isNullOrEmpty()) {
            return
        } else {
            try {
                // The data reference is captured before the coroutine starts, so replacing the
                // module in mStoreList afterwards does not change what this bind receives.
                val data = mStoreList[position].data
                // Binding runs in a new coroutine on the main thread, so it happens after
                // onBindViewHolder returns; the coroutine catches what the binding throws.
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        bindMerchantModuleViewHolder(holder, data, position, this@KTDynamicMerchantModuleAdapter)
                    } catch (e: Exception) {
                        Log.e("DynamicModuleBindExcept", "onBindViewHolder: e=", e)
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                Log.e("DynamicModuleBindExcept", "onBindViewHolder: e=", e)
                e.printStackTrace()
            }
        }
    }

    /**
     * The holders below add no fields, so every view lookup works on itemView during binding.
     */
    inner class CarouselViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    inner class SimpleBoardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    inner class MainProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    inner class CategoryListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    inner class NewProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    inner class CategoryProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    inner class HotSaleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    inner class StoreIntroViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    inner class StoreProductListTabLayoutViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    inner class StoreProductListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    inner class FocusViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){

    }

    //Update the focus product data
    fun setFocusProductData(focusProductList: List<Product>?){
        // Only the first product is used, and a null or empty list keeps any earlier focus module.
        // The new module is only cached here and shows up after the next setData call.
        if(!focusProductList.isNullOrEmpty()){
            val originData = focusProductList.first()
            // Copies Product fields into the ProductList shape the focus row reads; for example
            // main_image_url_large becomes image and best_humanize_discount becomes best_discount.
            val productList = ProductList().apply {
                display_id = originData.display_id
                image = originData.main_image_url_large
                total_bought = originData.total_bought
                effect_box_link = originData.effect_box_link
                name = originData.product_name
                rating_avg = originData.rating_avg
                best_discount = originData.best_humanize_discount
                best_price = originData.best_price
                discount = originData.discount
                lowest_price = originData.lowest_price
                msrp = originData.msrp
                rating_count = originData.rating_count
            }
            // The single product goes into the sixth constructor slot, the same slot
            // setMerchantProductList uses for its product list.
            val data = MerchantModuleData(null, null, null, null, null, arrayListOf(productList), null, null, null, null, null)
            // The name "focus_Product" equals ITEM_FOCUS_LAYOUT_NAME, which is what routes this
            // module to the focus layout.
            focusProductModule = MerchantModuleFocusProduct("","focus_Product","",false,false,data)
        }
    }

    /**
     * Rebuilds the whole list and redraws every row. With focus module F, store modules A and B,
     * and a cached product list P, the result is F, A, B, tab row, P; without P it ends at B.
     */
    fun setData(storeList: List<MerchantModule>?) {
        mStoreList.clear()
        focusProductModule?.let {
            mStoreList.add(it)
        }
        storeList?.let {
            mStoreList.addAll(it)
        }
        merchantProductListModule?.let {
            // The tab row carries empty data, is recreated on each call, and is placed directly
            // before the product list.
            mStoreList.add(MerchantModuleStoreProductTabLayout("", ITEM_PRODUCT_LIST_TAB_LAYOUT_NAME, "",
                    false, false, MerchantModuleData(null, null, null, null, null, null, null, null, null, null, null)))
            mStoreList.add(it)
        }
        notifyDataSetChanged()
    }

    /**
     * A null or empty list is ignored and the previous product-list module is kept. If mStoreList
     * is still empty, the module is only cached and setData adds it later.
     */
    fun setMerchantProductList(merchantProductList: List<ProductList>?) {
        if (merchantProductList != null && merchantProductList.isNotEmpty()) {
            merchantProductListModule = MerchantModuleStoreProducts("",ITEM_PRODUCT_LIST_LAYOUT_NAME,"",
                    false,false, MerchantModuleData(null, null, null, null, null, ArrayList(merchantProductList), null, null, null, null, null)
            )
            if(mStoreList.isNotEmpty()){
                // When the last row is already a product list, the new one replaces it in place
                // rather than adding a second tab row.
                if(mStoreList[mStoreList.lastIndex].name== ITEM_PRODUCT_LIST_LAYOUT_NAME){
                    mStoreList[mStoreList.lastIndex] = merchantProductListModule!!
                }else{
                    merchantProductListModule?.let {
                        mStoreList.add(MerchantModuleStoreProductTabLayout("", ITEM_PRODUCT_LIST_TAB_LAYOUT_NAME, "",
                                false, false, MerchantModuleData(null, null, null, null, null, null, null, null, null, null, null)))
                        mStoreList.add(it)
                    }
                }
                // Runs after both branches and redraws all rows, not just the changed tail.
                notifyDataSetChanged()
            }
        }
    }

    /**
     * outlineProvider and clipToOutline exist from API 21, so on older versions the focus card and
     * title image keep square corners.
     */
    private fun makeTopRoundCornerForFocusTitle(itemView: View){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Clipping is switched on separately because the outline alone only shapes the shadow,
            // and content would still draw past the rounded corners.
            itemView.findViewById<LinearLayout>(R.id.dynamicModuleFocusLayout).outlineProvider = TopRoundCornerOutlineProvider()
            itemView.findViewById<LinearLayout>(R.id.dynamicModuleFocusLayout).clipToOutline = true
            itemView.findViewById<ImageView>(R.id.dynamicModuleFocusTitleLayoutIv).outlineProvider = TopRoundCornerImageOutlineProvider()
            itemView.findViewById<ImageView>(R.id.dynamicModuleFocusTitleLayoutIv).clipToOutline = true
        }
    }

    /**
     * Fills the focus card from one ProductList, and an empty display_id hides the whole card.
     * Rows are recycled, so each branch sets the visibility of every view it may hide, leaving no
     * state from an earlier bind.
     */
    internal fun updateFocusProductView(itemView: View, mFocusProduct: ProductList) {
        if (FormCheckUtil.checkEmptyNull(mFocusProduct.display_id)) {
            itemView.findViewById<LinearLayout>(R.id.dynamicModuleFocusLayout).visibility = View.GONE
        } else {
            makeTopRoundCornerForFocusTitle(itemView)
            itemView.findViewById<AppCompatImageView>(R.id.dynamicModuleFocusProductImageIv).load(mFocusProduct.image) {
                error(R.drawable.ic_pinecone_white_48dp)
            }
            if (FormCheckUtil.checkEmptyNull(mFocusProduct.effect_box_link)) {
                itemView.findViewById<AppCompatImageView>(R.id.specialEffectView).visibility = View.GONE
            } else {
                ResUtil.loadImageFromUri(itemView.findViewById<AppCompatImageView>(R.id.specialEffectView),
                        Uri.parse(mFocusProduct.effect_box_link))
                itemView.findViewById<AppCompatImageView>(R.id.specialEffectView).visibility = View.VISIBLE
            }
            //熱銷排行
            ResUtil.loadHotSaleCircleIcon(itemView.findViewById<AppCompatImageView>(R.id.hotSale), mFocusProduct.total_bought)
            itemView.findViewById<AppCompatTextView>(R.id.dynamicModuleFocusProductNameTv).text = mFocusProduct.name

            // rating_count is parsed to decide whether ratings show. A non-numeric value leaves 0,
            // so "abc" hides the rating row just as "0" does, while "12" shows rating_avg followed
            // by "(12", the review-count label and ")".
            var isRatingInt = 0
            try {
                isRatingInt = mFocusProduct.rating_count.toInt()
            } catch (ee: Exception) {
                ee.printStackTrace()
            }
            if (!FormCheckUtil.checkEmptyNull(mFocusProduct.rating_count) && isRatingInt > 0) {
                itemView.findViewById<AppCompatTextView>(R.id.focusProductRatingTv).text =
                        (mFocusProduct.rating_avg + " (" + mFocusProduct.rating_count + " "
                                + context.getString(R.string.label_review_count) + ")")
                itemView.findViewById<ConstraintLayout>(R.id.focusRatingLayout).visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the row's space, so the card height stays the
                // same whether or not ratings exist.
                itemView.findViewById<ConstraintLayout>(R.id.focusRatingLayout).visibility = View.INVISIBLE
            }

            // A positive best_price shows the best discount and best price and hides the regular
            // pair. Otherwise lowest_price is shown beside msrp, which is struck through.
            if (mFocusProduct.best_price > 0) {
                itemView.findViewById<TextView>(R.id.best_discount).text = (mFocusProduct.best_discount.toString() +
                        context.getString(R.string.label_price_after_discount))
                itemView.findViewById<TextView>(R.id.best_price).text = (ResUtil.getDollarSymbol(context) + mFocusProduct.best_price)
                itemView.findViewById<TextView>(R.id.best_discount).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.best_price).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.discount_price).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.original_price).visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.discount_price).text = ResUtil.getDollarSymbol(context) + mFocusProduct.lowest_price
                itemView.findViewById<TextView>(R.id.original_price).text = ResUtil.getDollarSymbol(context) + mFocusProduct.msrp
                // ORs the strike-through flag into the existing flags, so other paint flags are
                // kept and repeated binds leave it set once.
                itemView.findViewById<TextView>(R.id.original_price).paintFlags = itemView.findViewById<TextView>(R.id.original_price)
                        .paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                itemView.findViewById<TextView>(R.id.best_discount).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.best_price).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.discount_price).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.original_price).visibility = View.VISIBLE
            }
            itemView.findViewById<LinearLayout>(R.id.dynamicModuleFocusLayout).visibility = View.VISIBLE
        }
    }

    /**
     * A focus product without display_id is ignored. Otherwise its detail page opens with the
     * "a_store_focus" source tag, and the click is reported to both analytics managers.
     */
    internal fun onMerchantFocusProductClicked(mFocusProduct:ProductList){
        if (!FormCheckUtil.checkEmptyNull(mFocusProduct.display_id)) {
            IntentUtil.launchProductDetailActivity(context, mFocusProduct.display_id,
                    "a_store_focus",true, 7, 10)
            AnalyticsControl.onMerchantFocusClicked()
            FirebaseAnalyticsManager.getInstance().onMerchantFocusClicked()
        }
    }

    /**
     * Builds a 1-based tag from the 0-based positions: module 0 and product 2 give
     * "a_store_custom-hot_1_product_3".
     */
    override fun onHotSaleProductClicked(modulePosition: Int, productPosition: Int, productId: String) {
        if(FormCheckUtil.checkEmptyNull(productId)) return
        (modulePosition + 1).toString().plus("_product_").plus((productPosition + 1).toString()).let {
            IntentUtil.launchProductDetailActivity(context, productId, "a_store_custom-hot_" + it,true, 7, 10)
        }
    }

    /**
     * Fallback for when the YouTube activity cannot start; it opens the video's watch page, built
     * from the id, in the in-app web activity.
     */
    private fun launchYouTubeWeb(s: String?) {
        val youtubeWeb = "http://www.youtube.com/watch?v=$s"
        IntentUtil.launchWebActivity(context, "youtube_web", youtubeWeb)
    }

    /**
     * Logs the see-all click first. It then follows the module's deep link with the target value
     * appended; a null action or empty path stops after the analytics event.
     */
    internal fun onCategoryProductModuleSeeAllBtnClicked(action: MerchantModuleDataAction?) {
        AnalyticsControl.onMerchantCustomizedModuleClicked("分類商品_看更多")
        action?.let {
            if(it.path.isNotEmpty()){
                val pathWithTarget = addTargetValueToDeepLink(it.path)
                ActionUtil.processDeepLink(context, pathWithTarget, 0, 0, "")
            }
        }
    }

    override fun onCarouselModuleLaunchYouTube(id: String) {
        try {
            AnalyticsControl.onMerchantVideoModuleVideoPlayed()
            IntentUtil.launchYouTubeActivity(context, id, "", -1, -1)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            launchYouTubeWeb(id)
        } catch (e: NoClassDefFoundError) {
            FirebaseCrashlytics.getInstance().recordException(e)
            launchYouTubeWeb(id)
        }
    }

    /**
     * Only "go-product" and "go-store-category" get a tracking tag; a null, empty or other action
     * type still follows the link with an empty tag. Module 1 and item 0 with "go-product" give
     * "a_store_custom-carousel_2_product_1".
     */
    override fun onCarouselModuleClickImage(path: String, modulePosition: Int, productPosition: Int, actionType: String?) {
        if(path.isNotEmpty()){
            var actionPath = addTargetValueToDeepLink(path)
            Log.d("點擊事件999","onCarouselModuleClickImage: actionPath="+actionPath+" ,path="+path)
            var adsTarget = ""
            if(actionType.isNullOrEmpty()){
                //noting to do
            }else{
                when(actionType){
                    "go-product" -> adsTarget = "a_store_custom-carousel_${modulePosition+1}_product_${productPosition+1}"
                    "go-store-category" ->adsTarget = "a_store_custom-carousel_${modulePosition+1}_category_${productPosition+1}"
                }
            }
            ActionUtil.processDeepLink(
                context,
                actionPath,
                0, 0,
                adsTarget
            )
        }
    }

    /**
     * Same flow as the carousel handler, but the tags use "twobanners" and a null path is also
     * ignored.
     */
    override fun onSimpleBoardModuleProductClicked(path: String?, modulePosition: Int, productPosition: Int, actionType: String?) {
        if(!path.isNullOrEmpty()){
            var actionPath = addTargetValueToDeepLink(path)
            Log.d("點擊事件","onSimpleBoardModuleProductClicked: actionPath="+actionPath+" ,productPosition="+productPosition)
            var adsTarget = ""
            if(actionType.isNullOrEmpty()){
                //noting to do
            }else{
                when(actionType){
                    "go-product" -> adsTarget = "a_store_custom-twobanners_${modulePosition+1}_product_${productPosition+1}"
                    "go-store-category" ->adsTarget = "a_store_custom-twobanners_${modulePosition+1}_category_${productPosition+1}"
                }
            }
            ActionUtil.processDeepLink(context, actionPath, 0, 0, adsTarget)
        }
    }

    /**
     * Adds the scheme prefix when the path lacks it, then appends the t parameter with the right
     * separator. "product/42" becomes
     * "pcone:/product/42?t=merchant_srp_store_customized_category", while a path that already
     * contains "?" gets "&t=" instead.
     */
    private fun addTargetValueToDeepLink(inputPath :String): String {
        var path = inputPath
        if(!path.contains("pcone:/")) path = "pcone:/$path"
        val targetValue = "merchant_srp_store_customized_category"
        return if ( path.contains("?")) "$path&t=$targetValue"
        else "$path?t=$targetValue"
    }

    /**
     * Navigation follows the deep-link path, tagged as a text-category click with 1-based
     * positions; module 0 and item 3 give "a_store_custom-textcat_1_category_4".
     */
    override fun onTextCategoryListModuleProductClicked(modulePosition: Int, productPosition: Int, categoryId: String,path:String) {
        if(path.isNotEmpty()){
            var actionPath = addTargetValueToDeepLink(path)
            ActionUtil.processDeepLink(context, actionPath, 0, 0, "a_store_custom-textcat_${modulePosition+1}_category_${productPosition+1}")
        }
    }

    /**
     * Same as the text variant, but the tag uses "piccat" for the image category list.
     */
    override fun onImageCategoryListModuleProductClicked(modulePosition: Int, productPosition: Int, categoryId: String,path:String) {
        if(path.isNotEmpty()){
            var actionPath = addTargetValueToDeepLink(path)
            ActionUtil.processDeepLink(context, actionPath, 0, 0, "a_store_custom-piccat_${modulePosition+1}_category_${productPosition+1}")
        }
    }

    /**
     * An empty displayId is ignored, and positions become 1-based in the source tag, as in the
     * other module handlers.
     */
    override fun onNewProductModuleProductClicked(modulePosition: Int, productPosition: Int,  displayId: String) {
        if(FormCheckUtil.checkEmptyNull(displayId)) return
        IntentUtil.launchProductDetailActivity(context, displayId,"a_store_custom-new_${modulePosition+1}_product_${productPosition+1}",true, -1, -1)
    }

    override fun onCategoryProductModuleProductClicked(modulePosition: Int, productPosition: Int,  displayId: String) {
        if(FormCheckUtil.checkEmptyNull(displayId)) return
        // The product index is also labelled "category" in this tag; module 1 and product 0 give
        // "a_store_custom-category_2_category_1".
        IntentUtil.launchProductDetailActivity(context, displayId,"a_store_custom-category_${modulePosition+1}_category_${productPosition+1}",true, -1, -1)
    }

    /**
     * Main-product clicks are not handled here but passed unchanged to the host.
     */
    override fun onClick(position: Int, productId: String?, ref: String?, hasBestPrice: Boolean, hasEffectBox: Boolean) {
        interactionListener.onMainProductModuleProductClicked(position,productId,ref,hasBestPrice,hasEffectBox)
    }

    /**
     * Collect-button clicks also go to the host, with the product and the isCollect flag as
     * received.
     */
    override fun onClick(product: ProductList?, isCollect: Boolean) {
        interactionListener.onMainProductModuleAddToCollectBtnClicked(product, isCollect)
    }

    /**
     * Stores the tab state and rebinds only the row at lastIndex - 1, which is the tab row while
     * the product list sits last. With 6 rows, row 4 is redrawn.
     */
    fun setSelectedPositionForTabLayoutModule(selectedPosition:Int , sortBy:String, sortDir:String){
        tabLayoutSelection = selectedPosition
        mSortBy = sortBy
        mSortDir = sortDir
        notifyItemChanged(mStoreList.lastIndex -1)
    }

    /**
     * Load-more requests from the product list go straight to the host; the adapter itself fetches
     * nothing.
     */
    override fun onLoadMore() {
        interactionListener.onLoadMoreMerchantProducts()
    }

    /**
     * Callbacks the host implements. The forwarding overrides above call
     * onMainProductModuleProductClicked, onMainProductModuleAddToCollectBtnClicked and
     * onLoadMoreMerchantProducts.
     */
    interface DynamicModuleAdapterInteractionListener{
        fun onTabLayoutModuleTabSelected(selectedPosition:Int)
        fun onMainProductModuleProductClicked(position: Int, productId: String?, ref: String?, hasBestPrice: Boolean, hasEffectBox: Boolean)
        fun onMainProductModuleAddToCollectBtnClicked(product: ProductList?, isCollect: Boolean)
        fun onAllModuleBindFinish()
        fun onLoadMoreMerchantProducts()
    }

}
