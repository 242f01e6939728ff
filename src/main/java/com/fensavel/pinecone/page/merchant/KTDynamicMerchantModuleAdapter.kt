/*
 * Renders a merchant store page as a vertical RecyclerView whose rows are server-defined modules,
 * each picked by its name string. getItemViewType maps a module name to a layout id,
 * onCreateViewHolder inflates the matching binding into a holder, and onBindViewHolder passes the
 * holder and the module's data to ModuleViewBinder on the main thread. mStoreList holds the rows
 * in display order, and setData builds it: an optional focus product module first, then the given
 * modules, then a tab-layout row and the store product list at the end. setFocusProductData and
 * setMerchantProductList must run before setData for their rows to be included. Clicks from the
 * child module adapters come back through the listener interfaces implemented here, and become
 * deep links or item screens tagged with a tracking ref, or are forwarded to the host's
 * interactionListener.
 */
package com.fensavel.pinecone.page.merchant

import android.content.Context
import android.graphics.Outline
import android.graphics.Paint
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewOutlineProvider

import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dradadex.projectx.item.ItemViewAction
import com.dradadex.projectx.utils.XLog
import com.fensavel.pinecone.R
import com.fensavel.pinecone.adapter.KTCarouselAdapter
import com.fensavel.pinecone.adapter.KTCategoryListModuleAdapter
import com.fensavel.pinecone.adapter.KTCategoryProductModuleAdapter
import com.fensavel.pinecone.adapter.KTSimpleBoardAdapter
import com.fensavel.pinecone.analytics.AnalyticsControl
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager
import com.fensavel.pinecone.databinding.ItemDynamicMerchantCarouselBannerLayoutBinding
import com.fensavel.pinecone.databinding.ItemDynamicMerchantCategoryProductLayoutBinding
import com.fensavel.pinecone.databinding.ItemDynamicMerchantCouponListBinding
import com.fensavel.pinecone.databinding.ItemDynamicMerchantHotSaleLayoutBinding
import com.fensavel.pinecone.databinding.ItemDynamicMerchantImageCategoryListLayoutBinding
import com.fensavel.pinecone.databinding.ItemDynamicMerchantMainProductLayoutBinding
import com.fensavel.pinecone.databinding.ItemDynamicMerchantModuleFocusProductBinding
import com.fensavel.pinecone.databinding.ItemDynamicMerchantNewProductLayoutBinding
import com.fensavel.pinecone.databinding.ItemDynamicMerchantSimpleBoardLayoutBinding
import com.fensavel.pinecone.databinding.ItemDynamicMerchantStoreIntroBinding
import com.fensavel.pinecone.databinding.ItemDynamicMerchantStoreProductListBinding
import com.fensavel.pinecone.databinding.ItemDynamicMerchantStoreProductListTablayoutBinding
import com.fensavel.pinecone.databinding.ItemDynamicMerchantTextCategoryListLayoutBinding
import com.fensavel.pinecone.databinding.ItemDynamicMerchantVideoLayoutBinding
import com.fensavel.pinecone.listener.KTCollectClickListener
import com.fensavel.pinecone.listener.KTProductClickListener
import com.fensavel.pinecone.listener.OnLoadMoreListener
import com.fensavel.pinecone.model.Product
import com.fensavel.pinecone.model.ProductList
import com.fensavel.pinecone.page.general.PineCone
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.KTActivityNavigator
import com.fensavel.pinecone.util.ResUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements the callback interfaces of the child module adapters so each of them can report
 * clicks here; context is used for navigation, string resources and analytics calls, and
 * interactionListener receives events that the host page must handle.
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
    KTProductClickListener,
    KTCollectClickListener,
    OnLoadMoreListener {
    /**
     * Built by setMerchantProductList and kept across rebuilds, so every setData call puts a
     * tab-layout row and then this module at the end of the list.
     */
    private var merchantProductListModule: MerchantModule? = null
    /**
     * Stored together with the sort fields by setSelectedPositionForTabLayoutModule.
     */
    private var tabLayoutSelection: Int = 0
    /**
     * Single-product module built by setFocusProductData; setData places it at index 0 when it is
     * set.
     */
    private var focusProductModule: MerchantModule? = null
    /**
     * Row order of the adapter: index N here is adapter position N. It is public and mutable, so
     * code that changes it directly must also call a notify method.
     */
    var mStoreList: ArrayList<MerchantModule> = ArrayList()
    /**
     * Starting sort key and direction, used until setSelectedPositionForTabLayoutModule replaces
     * them.
     */
    private var mSortBy = "default"
    private var mSortDir = "desc"

    /**
     * Uses the layout resource id as the view type, so onCreateViewHolder can switch on the same
     * constants. Matching is exact and case-sensitive: "focus_Product" must match the name given
     * in setFocusProductData. Unknown names fall back to the simple board layout; for example,
     * "video" gives the video layout, and "banner" gives the simple board layout.
     */
    override fun getItemViewType(position: Int): Int {
        // Logs every lookup, and lookups happen for each row as it is laid out.
        XLog.i("DynamicModuleMonitor",
            "getItemViewType: name($position)=${mStoreList[position].name}")
        return when (mStoreList[position].name) {
            "carousel" -> R.layout.item_dynamic_merchant_carousel_banner_layout
            "img_category_list" -> R.layout.item_dynamic_merchant_image_category_list_layout
            "new_product" -> R.layout.item_dynamic_merchant_new_product_layout
            "simple_board" -> R.layout.item_dynamic_merchant_simple_board_layout
            "text_category_list" -> R.layout.item_dynamic_merchant_text_category_list_layout
            "focus_Product" -> R.layout.item_dynamic_merchant_module_focus_product
            "main_product" -> R.layout.item_dynamic_merchant_main_product_layout
            "hot_product" -> R.layout.item_dynamic_merchant_hot_sale_layout
            "category_product" -> R.layout.item_dynamic_merchant_category_product_layout
            "coupons" -> R.layout.item_dynamic_merchant_coupon_list
            "store_intro" -> R.layout.item_dynamic_merchant_store_intro
            "store_product_list" -> R.layout.item_dynamic_merchant_store_product_list
            "store_product_list_tablayout" -> R.layout.item_dynamic_merchant_store_product_list_tablayout
            "video" ->R.layout.item_dynamic_merchant_video_layout
            else -> R.layout.item_dynamic_merchant_simple_board_layout
        }
    }

    /**
     * Mirrors getItemViewType one-to-one. Each holder class wraps one generated binding, so the
     * holder type is what later tells the binder which layout it got.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.item_dynamic_merchant_simple_board_layout -> {
                SimpleBoardViewHolder(
                    ItemDynamicMerchantSimpleBoardLayoutBinding.inflate(inflater,
                        parent,
                        false))
            }
            R.layout.item_dynamic_merchant_new_product_layout -> {
                NewProductViewHolder(
                    ItemDynamicMerchantNewProductLayoutBinding.inflate(inflater,
                        parent,
                        false))
            }
            R.layout.item_dynamic_merchant_text_category_list_layout -> {
                TextCategoryListViewHolder(
                    ItemDynamicMerchantTextCategoryListLayoutBinding.inflate(inflater,
                        parent,
                        false))
            }
            R.layout.item_dynamic_merchant_image_category_list_layout -> {
                ImageCategoryListViewHolder(
                    ItemDynamicMerchantImageCategoryListLayoutBinding.inflate(inflater,
                        parent,
                        false))
            }
            R.layout.item_dynamic_merchant_carousel_banner_layout -> {
                CarouselViewHolder(
                    ItemDynamicMerchantCarouselBannerLayoutBinding.inflate(inflater,
                        parent,
                        false))
            }
            R.layout.item_dynamic_merchant_module_focus_product -> {
                FocusViewHolder(
                    ItemDynamicMerchantModuleFocusProductBinding.inflate(inflater,
                        parent,
                        false))
            }
            R.layout.item_dynamic_merchant_main_product_layout -> {
                MainProductViewHolder(
                    ItemDynamicMerchantMainProductLayoutBinding.inflate(inflater,
                        parent,
                        false))
            }
            R.layout.item_dynamic_merchant_hot_sale_layout -> {
                HotSaleViewHolder(
                    ItemDynamicMerchantHotSaleLayoutBinding.inflate(inflater,
                        parent,
                        false))
            }
            R.layout.item_dynamic_merchant_category_product_layout -> {
                CategoryProductViewHolder(
                    ItemDynamicMerchantCategoryProductLayoutBinding.inflate(inflater,
                        parent,
                        false))
            }
            R.layout.item_dynamic_merchant_coupon_list -> {
                CouponsViewHolder(
                    ItemDynamicMerchantCouponListBinding.inflate(inflater,
                        parent,
                        false))
            }
            R.layout.item_dynamic_merchant_store_intro -> {
                StoreIntroViewHolder(
                    ItemDynamicMerchantStoreIntroBinding.inflate(inflater,
                        parent,
                        false))
            }
            R.layout.item_dynamic_merchant_store_product_list -> {
                StoreProductListViewHolder(
                    ItemDynamicMerchantStoreProductListBinding.inflate(inflater,
                        parent,
                        false))
            }
            R.layout.item_dynamic_merchant_store_product_list_tablayout -> {
                StoreProductListTabLayoutViewHolder(
                    ItemDynamicMerchantStoreProductListTablayoutBinding.inflate(inflater,
                        parent,
                        false))
            }
            R.layout.item_dynamic_merchant_video_layout -> {
                VideoViewHolder(
                    ItemDynamicMerchantVideoLayoutBinding.inflate(inflater,
                        parent,
                        false))
            }
            else -> {
                SimpleBoardViewHolder(
                    ItemDynamicMerchantSimpleBoardLayoutBinding.inflate(inflater,
                        parent,
                        false))
            }
        }
    }

    /**
     * Binds in two guarded stages. Rows whose module has null data are not bound at all, so a
     * recycled holder keeps whatever views it last showed.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With no rows there is nothing to look up; getItemCount also returns 0 in this state.
        if (mStoreList.isEmpty()) {
            return
        }
        try {
            // getOrNull returns null when the position is past the end, for example while the list
            // is being rebuilt, so that case skips instead of throwing.
            mStoreList.getOrNull(position)?.data?.let {
                // Launching on the Main dispatcher queues the binding to run after
                // onBindViewHolder returns, rather than running it inline.
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        // A failure inside one module's binding is caught and logged here, so one
                        // bad module does not stop the other rows from rendering.
                        ModuleViewBinder(holder, it, position, this@KTDynamicMerchantModuleAdapter).bind()
                    } catch (e: Exception) {
                        Log.e("DynamicModuleBindExcept", "onBindViewHolder: e=", e)
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            // Catches errors thrown before the coroutine is launched, such as errors while reading
            // the module.
            Log.e("DynamicModuleBindExcept", "onBindViewHolder: e=", e)
            e.printStackTrace()
        }
    }

    /**
     * Matches mStoreList.size, which is 0 for an empty list, so an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return if (mStoreList.isNotEmpty()) mStoreList.size else 0
    }

    /**
     * Each holder only wraps its generated binding. The holder class tells ModuleViewBinder which
     * module layout it received.
     */
    inner class SimpleBoardViewHolder(val binding: ItemDynamicMerchantSimpleBoardLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class NewProductViewHolder(val binding: ItemDynamicMerchantNewProductLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class TextCategoryListViewHolder(val binding: ItemDynamicMerchantTextCategoryListLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ImageCategoryListViewHolder(val binding: ItemDynamicMerchantImageCategoryListLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class CarouselViewHolder(val binding: ItemDynamicMerchantCarouselBannerLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class FocusViewHolder(val binding: ItemDynamicMerchantModuleFocusProductBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class MainProductViewHolder(val binding: ItemDynamicMerchantMainProductLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class HotSaleViewHolder(val binding: ItemDynamicMerchantHotSaleLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class CategoryProductViewHolder(val binding: ItemDynamicMerchantCategoryProductLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class CouponsViewHolder(val binding: ItemDynamicMerchantCouponListBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class StoreIntroViewHolder(val binding: ItemDynamicMerchantStoreIntroBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class StoreProductListViewHolder(val binding: ItemDynamicMerchantStoreProductListBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class StoreProductListTabLayoutViewHolder(val binding: ItemDynamicMerchantStoreProductListTablayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class VideoViewHolder(val binding: ItemDynamicMerchantVideoLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Implemented by the host page. This adapter forwards main-product clicks, collect toggles and
     * load-more requests to it; the tab-selection and bind-finish events are declared for the same
     * host.
     */
    interface DynamicModuleAdapterInteractionListener {
        fun onItemViewAction(itemViewAction: ItemViewAction)
        fun onMainProductModuleProductClicked(position: Int, productId: String?, ref: String?, hasBestPrice: Boolean, hasEffectBox: Boolean)
        fun onMainProductModuleAddToCollectBtnClicked(product: ProductList, isCollect: Boolean)
        fun onTabLayoutModuleTabSelected(selectedPosition: Int)
        fun onLoadMoreMerchantProducts()
        fun onAllModuleBindFinish()
    }

    /**
     * Only the first product is used, copied field by field from Product into the ProductList
     * shape that the focus layout reads; with three products, only index 0 becomes the focus row.
     * A null or empty list leaves any earlier focus module as it was. Nothing is redrawn here, so
     * the change appears on the next setData.
     */
    fun setFocusProductData(focusProductList: List<Product>?) {
        if (!focusProductList.isNullOrEmpty()) {
            val mProduct = focusProductList[0]
            val product = ProductList().apply {
                display_id = mProduct.display_id
                image = mProduct.main_image_url_large
                total_bought = mProduct.total_bought
                effect_box_link = mProduct.effect_box_link
                name = mProduct.product_name
                rating_avg = mProduct.rating_avg
                best_discount = mProduct.best_humanize_discount
                best_price = mProduct.best_price
                discount = mProduct.discount
                lowest_price = mProduct.lowest_price
                msrp = mProduct.msrp
                rating_count = mProduct.rating_count
            }
            val productList = arrayListOf(product)

            // The name must be exactly "focus_Product" for getItemViewType to choose the focus
            // layout. Empty id and title mark a locally built module.
            this.focusProductModule = MerchantModuleFocusProduct(
                id = "",
                name = "focus_Product",
                title = "",
                removeHeader = false,
                removeMargin = false,
                data = MerchantModuleData(
                    slides = null,
                    description = null,
                    products = productList,
                    categories = null,
                    videoId = null,
                    merchantCoupons = null
                )
            )
        }
    }


    /**
     * Rebuilds every row from scratch. Example: with a focus module set, four store modules and a
     * product list set, there are 1 + 4 + 2 = 7 rows, with the tab layout at index 5 and products
     * at index 6. A null storeList still keeps the focus and product rows.
     */
    fun setData(storeList: List<MerchantModule>?) {
        mStoreList.clear()
        focusProductModule?.also {
            mStoreList.add(it)
        }
        storeList?.also {
            mStoreList.addAll(it)
        }

        merchantProductListModule?.also {
            // The tab-layout row gets a non-null empty MerchantModuleData because onBindViewHolder
            // skips rows whose data is null.
            mStoreList.add(MerchantModuleStoreProductTabLayout(
                id = "",
                name = "store_product_list_tablayout",
                title = "",
                removeHeader = false,
                removeMargin = false,
                data = MerchantModuleData(
                    slides = null,
                    description = null,
                    products = null,
                    categories = null,
                    videoId = null,
                    merchantCoupons = null
                )
            ))
            // The product list goes after its tab row, so it is the last index and the tab row is
            // second to last; setMerchantProductList and setSelectedPositionForTabLayoutModule
            // rely on these positions.
            mStoreList.add(it)
        }
        // Full refresh, because the row count and the order can both change.
        notifyDataSetChanged()
    }

    /**
     * Copies the list into a new ArrayList so the module holds its own list object. A null or
     * empty list is ignored and keeps the previous module. If no rows exist yet, the module is
     * only stored, and setData appends it later.
     */
    fun setMerchantProductList(merchantProductList: List<ProductList>?) {
        if (!merchantProductList.isNullOrEmpty()) {
            merchantProductListModule = MerchantModuleStoreProducts(
                id = "",
                name = "store_product_list",
                title = "",
                removeHeader = false,
                removeMargin = false,
                data = MerchantModuleData(
                    slides = null,
                    description = null,
                    products = ArrayList(merchantProductList),
                    categories = null,
                    videoId = null,
                    merchantCoupons = null
                )
            )
            if (mStoreList.isNotEmpty()) {
                // If the product list is already the last row, for example when a new page
                // arrives, it is replaced in place and the row count stays the same; otherwise a
                // tab row and the list are appended.
                if (mStoreList[mStoreList.lastIndex].name == "store_product_list") {
                    mStoreList[mStoreList.lastIndex] = merchantProductListModule!!
                } else {
                    merchantProductListModule?.also {
                        mStoreList.add(
                            MerchantModuleStoreProductTabLayout(
                            id = "",
                            name = "store_product_list_tablayout",
                            title = "",
                            removeHeader = false,
                            removeMargin = false,
                            data = MerchantModuleData(
                                slides = null,
                                description = null,
                                products = null,
                                categories = null,
                                videoId = null,
                                merchantCoupons = null
                            )
                        ))
                        mStoreList.add(it)
                    }
                }
                // A full refresh runs in both branches, including the in-place replacement.
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Clips the focus container and its title image to a rounded rectangle with an 8 dp radius.
     * Example: at density 3.0 the radius is 24 px, so a 300×100 view gets the rect (0, 0, 300,
     * 124). clipToOutline is needed or the outline only affects shadows, not the drawn content.
     */
    private fun makeTopRoundCornerForFocusTitle(binding: ItemDynamicMerchantModuleFocusProductBinding) {
        binding.dynamicModuleFocusLayout.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                val radius = 8 * view.resources.displayMetrics.density
                // Extend the outline below the view so only the top corners are rounded
                outline.setRoundRect(0, 0, view.width, (view.height + radius).toInt(), radius)
            }
        }
        binding.dynamicModuleFocusLayout.clipToOutline = true
        binding.dynamicModuleFocusTitleLayoutIv.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                val radius = 8 * view.resources.displayMetrics.density
                // Extend the outline below the view so only the top corners are rounded
                outline.setRoundRect(0, 0, view.width, (view.height + radius).toInt(), radius)
            }
        }
        binding.dynamicModuleFocusTitleLayoutIv.clipToOutline = true
    }

    /**
     * Fills the focus row from one ProductList. An empty display_id hides the whole layout. Each
     * optional part sets both its shown and hidden states, because a recycled holder may still
     * carry the state from its last bind.
     */
    internal fun updateFocusProductView(binding: ItemDynamicMerchantModuleFocusProductBinding,mFocusProduct: ProductList) {
        if (FormCheckUtil.checkEmptyNull(mFocusProduct.display_id)) {
            binding.dynamicModuleFocusLayout.visibility = GONE
        } else {
            makeTopRoundCornerForFocusTitle(binding)
            // A failed image load shows the placeholder drawable set in this block.
            binding.dynamicModuleFocusProductImageIv.load(mFocusProduct.image) {
                error(R.drawable.ic_pinecone_white_48dp)
            }
            if (FormCheckUtil.checkEmptyNull(mFocusProduct.effect_box_link)) {
                binding.specialEffectView.visibility = GONE
            } else {
                ResUtil.loadImageFromUri(binding.specialEffectView,
                    Uri.parse(mFocusProduct.effect_box_link))
                binding.specialEffectView.visibility = VISIBLE
            }
            // The hot-sale badge is derived from total_bought.
            ResUtil.loadHotSaleCircleIcon(binding.hotSale, mFocusProduct.total_bought)
            binding.dynamicModuleFocusProductNameTv.text = mFocusProduct.name

            // Any exception, such as a non-numeric rating_count, gives 0, which hides the rating
            // below.
            val count = try {
                mFocusProduct.rating_count.toInt()
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }

            // Example: rating_avg 4.5 and rating_count "12" show "4.5 (12 " plus the review label
            // plus ")". INVISIBLE rather than GONE keeps the rating's space, so the rows below do
            // not shift.
            if (!FormCheckUtil.checkEmptyNull(mFocusProduct.rating_count) && count > 0) {
                binding.focusProductRatingTv.text =
                    "${mFocusProduct.rating_avg} (${mFocusProduct.rating_count} ${
                        context.getString(
                            R.string.label_review_count
                        )
                    })"
                binding.focusRatingLayout.visibility = VISIBLE
            } else {
                binding.focusRatingLayout.visibility = INVISIBLE
            }

            // A positive best_price switches to the best-price pair and hides the regular prices;
            // otherwise lowest_price is shown next to msrp in strikethrough.
            if (mFocusProduct.best_price > 0) {
                /* Display best price info. */
                binding.bestDiscount.text =
                    "${mFocusProduct.best_discount}${context.getString(R.string.label_price_after_discount)}"
                binding.bestPrice.text = ResUtil.getDollarSymbol(context) + mFocusProduct.best_price
                binding.bestDiscount.visibility = VISIBLE
                binding.bestPrice.visibility = VISIBLE
                binding.discountPrice.visibility = GONE
                binding.originalPrice.visibility = GONE
            } else {
                /* Display general price info. */
                binding.discountPrice.text =
                    ResUtil.getDollarSymbol(context) + mFocusProduct.lowest_price
                binding.originalPrice.text = ResUtil.getDollarSymbol(context) + mFocusProduct.msrp
                // The strikethrough flag is ORed in, so any paint flags already set on the view
                // are kept.
                binding.originalPrice.paintFlags =
                    binding.originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.bestDiscount.visibility = GONE
                binding.bestPrice.visibility = GONE
                binding.discountPrice.visibility = VISIBLE
                binding.originalPrice.visibility = VISIBLE
            }
            // Shown only after all the fields are set; the empty display_id branch above hides it
            // instead.
            binding.dynamicModuleFocusLayout.visibility = VISIBLE
        }
    }

    /**
     * Does nothing without a display_id. Otherwise it opens the item screen with the fixed ref
     * "a_store_focus" and records the click in both analytics systems.
     */
    internal fun onMerchantFocusProductClicked(mFocusProduct: ProductList) {
        if (!FormCheckUtil.checkEmptyNull(mFocusProduct.display_id)) {
            KTActivityNavigator.launchXProjItemActivity(
                context,
                mFocusProduct.display_id,
                "a_store_focus",
                true
            )
            AnalyticsControl.onMerchantFocusClicked()
            FirebaseAnalyticsManager.getInstance().onMerchantFocusClicked()
        }
    }

    /* KTMerchantHotSale Adapter Click */
    override fun onHotSaleProductClicked(modulePosition: Int, productPosition: Int, productId: String?) {
        if (FormCheckUtil.checkEmptyNull(productId)) return
        KTActivityNavigator.launchXProjItemActivity(context, productId ?: "",
            "a_store_custom-hot_${modulePosition + 1}_product_${productPosition + 1}", true)
    }

    /**
     * Fallback that opens the watch page for the video id in the in-app web screen.
     */
    private fun launchYouTubeWeb(id: String) {
        val url = "http://www.youtube.com/watch?v=$id"
        KTActivityNavigator.launchWebActivity(context, "youtube_web", url)
    }

    /**
     * Tries the native player first. NoClassDefFoundError is an Error, not an Exception, so it
     * needs its own catch. Both failures are reported to Crashlytics and fall back to the web
     * page. The play event is counted before the attempt, so it is recorded even when the fallback
     * runs.
     */
    override fun onCarouselModuleLaunchYouTube(id: String) {
        try {
            AnalyticsControl.onMerchantVideoModuleVideoPlayed()
            KTActivityNavigator.launchYouTubeActivity(context, id, "", -1, -1)
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            launchYouTubeWeb(id)
        } catch (noClassDefFoundError: NoClassDefFoundError) {
            FirebaseCrashlytics.getInstance().recordException(noClassDefFoundError)
            launchYouTubeWeb(id)
        }
    }

    private fun addTargetValueToDeepLink(path: String): String {
        var actionPath = path
        if(!path.contains("pcone:/")){
            actionPath = "pcone:/$path"
        }
        actionPath = if (actionPath.contains("?")) {
            "$actionPath&t=merchant_srp_store_customized_category"
        } else {
            "$actionPath?t=merchant_srp_store_customized_category"
        }
        return actionPath
    }

    /**
     * The analytics event is recorded before the checks, so it counts clicks even when action is
     * null or has an empty path. The deep link is passed an empty ref.
     */
    internal fun onCategoryProductModuleSeeAllBtnClicked(action: MerchantModuleDataAction?) {
        AnalyticsControl.onMerchantCustomizedModuleClicked("分類商品_看更多")
        if (action == null) return
        if (action.path.isNotEmpty()) {
            val actionPath = addTargetValueToDeepLink(action.path)
            PineCone.getInstance(context).handleDeeplink(context, actionPath, "")

        }
    }

    /**
     * An empty path does nothing. The ref depends on actionType: with module 0 and item 1,
     * "go-product" gives "a_store_custom-carousel_1_product_2" and "go-store-category" gives
     * "..._category_2". Any other type sends an empty ref.
     */
    override fun onCarouselModuleClickImage(
        path: String,
        modulePosition: Int,
        productPosition: Int,
        actionType: String?
    ) {
        if (path.count() > 0) {
            val actionPath = addTargetValueToDeepLink(path)
            Log.d("點擊事件999", "onCarouselModuleClickImage: actionPath=$actionPath ,path=$path")
            val ref = when (actionType) {
                "go-product" -> {
                    "a_store_custom-carousel_${modulePosition + 1}_product_${productPosition + 1}"
                }
                "go-store-category" -> {
                    "a_store_custom-carousel_${modulePosition + 1}_category_${productPosition + 1}"
                }
                else -> ""
            }
            PineCone.getInstance(context).handleDeeplink(context, actionPath, ref)
        }
    }

    /**
     * Same flow as the carousel handler, but null paths are also ignored and the refs use the
     * "twobanners" segment.
     */
    override fun onSimpleBoardModuleProductClicked(
        path: String?,
        modulePosition: Int,
        productPosition: Int,
        actionType: String?
    ) {
        if (!path.isNullOrEmpty()) {
            val actionPath = addTargetValueToDeepLink(path)
            Log.d("點擊事件",
                "onSimpleBoardModuleProductClicked: actionPath=$actionPath ,productPosition=$productPosition")
            val ref = when (actionType) {
                "go-product" -> {
                    "a_store_custom-twobanners_${modulePosition + 1}_product_${productPosition + 1}"
                }
                "go-store-category" -> {
                    "a_store_custom-twobanners_${modulePosition + 1}_category_${productPosition + 1}"
                }
                else -> ""
            }
            PineCone.getInstance(context).handleDeeplink(context, actionPath, ref)
        }
    }

    /**
     * Always uses a category-style ref with the "textcat" segment, built from the 1-based
     * positions.
     */
    override fun onTextCategoryListModuleProductClicked(
        modulePosition: Int,
        productPosition: Int,
        categoryId: String,
        path: String
    ) {
        if (path.count() > 0) {
            val actionPath = addTargetValueToDeepLink(path)

            PineCone.getInstance(context).handleDeeplink(context,
                actionPath,
                "a_store_custom-textcat_${modulePosition + 1}_category_${productPosition + 1}")
        }
    }

    /**
     * Same as the text category handler, but with the "piccat" segment in the ref.
     */
    override fun onImageCategoryListModuleProductClicked(
        modulePosition: Int,
        productPosition: Int,
        categoryId: String,
        path: String
    ) {
        if (path.count() > 0) {
            val actionPath = addTargetValueToDeepLink(path)

            PineCone.getInstance(context).handleDeeplink(context,
                actionPath,
                "a_store_custom-piccat_${modulePosition + 1}_category_${productPosition + 1}")
        }
    }

    /**
     * Opens the item directly instead of through a deep link. Module 1 and product 4 give
     * "a_store_custom-new_2_product_5".
     */
    override fun onNewProductModuleProductClicked(
        modulePosition: Int,
        productPosition: Int,
        displayId: String
    ) {
        if (FormCheckUtil.checkEmptyNull(displayId)) return
        KTActivityNavigator.launchXProjItemActivity(context,
            displayId,
            "a_store_custom-new_${modulePosition + 1}_product_${productPosition + 1}",
            true)
    }

    /**
     * The ref uses a "category_" segment for the product index, for example module 0 and product 2
     * give "a_store_custom-category_1_category_3".
     */
    override fun onCategoryProductModuleProductClicked(
        modulePosition: Int,
        productPosition: Int,
        displayId: String
    ) {
        if (FormCheckUtil.checkEmptyNull(displayId)) return
        KTActivityNavigator.launchXProjItemActivity(context,
            displayId,
            "a_store_custom-category_${modulePosition + 1}_category_${productPosition + 1}",
            true)
    }

    /**
     * Main-product clicks need host state, so every argument is forwarded unchanged to the host.
     */
    override fun onClick(
        position: Int,
        productId: String?,
        ref: String?,
        hasBestPrice: Boolean,
        hasEffectBox: Boolean
    ) {
        interactionListener.onMainProductModuleProductClicked(position,
            productId,
            ref,
            hasBestPrice,
            hasEffectBox)
    }

    /**
     * A null product is dropped; otherwise the collect toggle goes to the host.
     */
    override fun onClick(product: ProductList?, isCollect: Boolean) {
        product ?: return
        interactionListener.onMainProductModuleAddToCollectBtnClicked(product, isCollect)
    }

    /**
     * Stores the new tab and sort, then refreshes only lastIndex - 1, which is the tab row as long
     * as setData or setMerchantProductList put it second to last.
     */
    fun setSelectedPositionForTabLayoutModule(
        selectedPosition: Int,
        sortBy: String,
        sortDir: String,
    ) {
        tabLayoutSelection = selectedPosition
        mSortBy = sortBy
        mSortDir = sortDir
        notifyItemChanged(mStoreList.lastIndex - 1)
    }

    /**
     * Forwards the child list's paging request to the host. New pages passed back through
     * setMerchantProductList replace the last row.
     */
    override fun onLoadMore() {
        interactionListener.onLoadMoreMerchantProducts()
    }

}
