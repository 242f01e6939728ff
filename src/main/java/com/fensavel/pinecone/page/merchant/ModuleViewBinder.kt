/*
 * Binds one row of the dynamic merchant page to its module data. bind picks a per-module method
 * from the holder's view type, and each method casts the holder, shows or hides the row based on
 * its content, reports an analytics event, and fills the row's views or nested list. Modules with
 * a nested RecyclerView store the module data object in that list's tag and skip the whole bind
 * when the same object is bound again. After the module is bound, reaching the last row of
 * adapter.mStoreList tells the host that every module has bound. All row state (position, data,
 * mStoreList, listeners) is read from the owning KTDynamicMerchantModuleAdapter.
 */
package com.fensavel.pinecone.page.merchant

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.compose.runtime.Composable
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.item.ItemViewAction
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.setVisibleOrGone
import com.fensavel.pinecone.R
import com.fensavel.pinecone.adapter.KTCarouselAdapter
import com.fensavel.pinecone.adapter.KTCategoryListModuleAdapter
import com.fensavel.pinecone.adapter.KTCategoryProductModuleAdapter
import com.fensavel.pinecone.adapter.KTSimpleBoardAdapter
import com.fensavel.pinecone.analytics.AnalyticsControl
import com.fensavel.pinecone.listener.UIComposeListener
import com.fensavel.pinecone.model.ProductList
import com.fensavel.pinecone.page.item.GenerateMerchantCouponList
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.view.CarouselCirclePagerIndicatorDecoration
import com.fensavel.pinecone.view.ExpandableLayout
import kotlinx.coroutines.coroutineScope

/**
 * ViewHolder 綁定處理器
 */
class ModuleViewBinder(
    private val holder: RecyclerView.ViewHolder,
    private val data: MerchantModuleData,
    private val position: Int,
    private val adapter: KTDynamicMerchantModuleAdapter
) {

    /**
     * Most casts below are unchecked, so a holder whose class does not match its view type throws
     * ClassCastException. The coupon branch uses as? instead, so a mismatch there binds nothing. A
     * view type not listed binds nothing but still reaches the last-row check.
     */
    suspend fun bind() {
        when (holder.itemViewType) {
            R.layout.item_dynamic_merchant_store_intro -> bindStoreIntro(holder as KTDynamicMerchantModuleAdapter.StoreIntroViewHolder, data)
            R.layout.item_dynamic_merchant_module_focus_product -> bindFocusProduct(holder as KTDynamicMerchantModuleAdapter.FocusViewHolder, data)
            R.layout.item_dynamic_merchant_simple_board_layout -> bindSimpleBoard(holder as KTDynamicMerchantModuleAdapter.SimpleBoardViewHolder, data)
            R.layout.item_dynamic_merchant_main_product_layout -> bindMainProduct(holder as KTDynamicMerchantModuleAdapter.MainProductViewHolder, data)
            R.layout.item_dynamic_merchant_image_category_list_layout -> bindImageCategoryList(holder as KTDynamicMerchantModuleAdapter.ImageCategoryListViewHolder, data)
            R.layout.item_dynamic_merchant_text_category_list_layout -> bindTextCategoryList(holder as KTDynamicMerchantModuleAdapter.TextCategoryListViewHolder, data)
            R.layout.item_dynamic_merchant_video_layout -> bindVideo(holder as KTDynamicMerchantModuleAdapter.VideoViewHolder, data)
            R.layout.item_dynamic_merchant_carousel_banner_layout -> bindCarouselBanner(holder as KTDynamicMerchantModuleAdapter.CarouselViewHolder, data)
            R.layout.item_dynamic_merchant_new_product_layout -> bindNewProduct(holder as KTDynamicMerchantModuleAdapter.NewProductViewHolder, data)
            R.layout.item_dynamic_merchant_category_product_layout -> bindCategoryProduct(holder as KTDynamicMerchantModuleAdapter.CategoryProductViewHolder, data)
            R.layout.item_dynamic_merchant_hot_sale_layout -> bindHotSale(holder as KTDynamicMerchantModuleAdapter.HotSaleViewHolder, data)
            // The coupon branch is not given data; bindCouponList reads the module from
            // adapter.mStoreList at this position.
            R.layout.item_dynamic_merchant_coupon_list -> bindCouponList(holder as? KTDynamicMerchantModuleAdapter.CouponsViewHolder, adapter)
        }

        // The last row is the one at index size - 1, so with 5 rows only position 4 triggers it.
        // An empty list gives -1, which no bound position matches. coroutineScope suspends only
        // until its block finishes, and bindLastItem does not suspend.
        if (position == adapter.mStoreList.size - 1) coroutineScope { bindLastItem(adapter) }
    }

    // ================= 各模組 bind 方法 =================

    private fun bindFocusProduct(holder: KTDynamicMerchantModuleAdapter.FocusViewHolder, data: MerchantModuleData) {
        // A null list returns without touching visibility, so a recycled row keeps its previous
        // state. An empty list hides the row.
        val products = data.products ?: return
        if (products.isEmpty()) {
            holder.binding.root.visibility = View.GONE
            return
        }
        holder.binding.root.visibility = View.VISIBLE

        // There is no same-data guard here, so the event and the listeners below are redone on
        // every bind of this row.
        AnalyticsControl.onMerchantFocusProductShowed()
        // Only the first product is shown, and it is the one both click targets open.
        adapter.updateFocusProductView(holder.binding, products[0])
        holder.binding.root.setOnClickListener { onFocusProductClick(adapter, products, it) }
        holder.binding.dynamicModuleFocusGoForDetailBtn.setOnClickListener { onFocusDetailClick(adapter, products, it) }
        // The bottom spacer is visible only on the last row, which keeps extra space below the
        // final module only.
        holder.binding.focusProductBottomMargin.visibility = if (position == adapter.mStoreList.size - 1) View.VISIBLE else View.GONE
    }

    private fun bindSimpleBoard(holder: KTDynamicMerchantModuleAdapter.SimpleBoardViewHolder, data: MerchantModuleData) {
        // A holder whose list already has an adapter for this same module data counts as bound.
        // Everything below is then skipped, including the bottom margin, so whatever that bind set
        // stays. One recycled from another module, or given refreshed data, is rebuilt.
        if (holder.binding.dynamicModuleSimpleBoardRv.adapter != null && holder.binding.dynamicModuleSimpleBoardRv.tag === data) return
        // The tag is set before the null check. When objects is null, only the tag and the margin
        // change, and the row's visibility and any adapter already on the list stay as they were.
        holder.binding.dynamicModuleSimpleBoardRv.tag = data
        data.objects?.let {
            if (it.isEmpty()) holder.binding.root.visibility = View.GONE
            else {
                holder.binding.root.visibility = View.VISIBLE
                AnalyticsControl.onMerchantCustomizedModuleShowed("簡易看板", true)
                // A new board adapter is built for each non-skipped bind. Setting it on the list
                // replaces the one left by the previous module.
                val boardAdapter = KTSimpleBoardAdapter(position, it, adapter)
                holder.binding.dynamicModuleSimpleBoardRv.apply { this.adapter = boardAdapter; setHasFixedSize(true) }
            }
        }
        holder.binding.simpleBoardBottomMargin.visibility = if (position == adapter.mStoreList.size - 1) View.VISIBLE else View.GONE
    }

    private fun bindMainProduct(holder: KTDynamicMerchantModuleAdapter.MainProductViewHolder, data: MerchantModuleData) {
        // Same skip rule as the simple board: an attached adapter plus an identical tag means this
        // data is already shown.
        if (holder.binding.merchantMainProductRv.adapter != null && holder.binding.merchantMainProductRv.tag === data) return
        holder.binding.merchantMainProductRv.tag = data
        data.products?.let {
            if (it.isEmpty()) holder.binding.root.visibility = View.GONE
            else {
                holder.binding.root.visibility = View.VISIBLE
                AnalyticsControl.onMerchantCustomizedModuleShowed("主打商品", true)
                val productAdapter = KTMainProductAdapter(adapter.context, position, it, adapter, adapter)
                holder.binding.merchantMainProductRv.apply { isNestedScrollingEnabled = true; this.adapter = productAdapter; setHasFixedSize(true) }
            }
        }
        // The title is set even when products is null or empty, because this line is outside the
        // let block.
        holder.binding.merchantMainProductTitleTv.text = data.title
        holder.binding.mainProductBottomMargin.visibility = if (position == adapter.mStoreList.size - 1) View.VISIBLE else View.GONE
    }

    private fun bindImageCategoryList(holder: KTDynamicMerchantModuleAdapter.ImageCategoryListViewHolder, data: MerchantModuleData) {
        if (holder.binding.merchantCategoryListRv.adapter != null && holder.binding.merchantCategoryListRv.tag === data) return
        holder.binding.merchantCategoryListRv.tag = data
        data.categories?.let {
            if (it.isEmpty()) holder.binding.root.visibility = View.GONE
            else {
                holder.binding.root.visibility = View.VISIBLE
                AnalyticsControl.onMerchantCustomizedModuleShowed("圖片分類清單", true)
                // The same adapter class serves both category modules. The string argument is the
                // only difference from the text variant below.
                val listAdapter = KTCategoryListModuleAdapter(position, "img_category_list", it, adapter)
                holder.binding.merchantCategoryListRv.apply { this.adapter = listAdapter; setHasFixedSize(true) }
            }
        }
        holder.binding.merchantImageCategoryListTitleTv.text = data.title
        holder.binding.imageCategoryBottomMargin.visibility = if (position == adapter.mStoreList.size - 1) View.VISIBLE else View.GONE
    }

    private fun bindTextCategoryList(holder: KTDynamicMerchantModuleAdapter.TextCategoryListViewHolder, data: MerchantModuleData) {
        if (holder.binding.merchantCategoryListRv.adapter != null && holder.binding.merchantCategoryListRv.tag === data) return
        holder.binding.merchantCategoryListRv.tag = data
        data.categories?.let {
            if (it.isEmpty()) holder.binding.root.visibility = View.GONE
            else {
                holder.binding.root.visibility = View.VISIBLE
                AnalyticsControl.onMerchantCustomizedModuleShowed("文字分類清單", true)
                // The text variant passes its own string but otherwise repeats the image category
                // binding.
                val listAdapter = KTCategoryListModuleAdapter(position, "text_category_list", it, adapter)
                holder.binding.merchantCategoryListRv.apply { this.adapter = listAdapter; setHasFixedSize(true) }
            }
        }
        holder.binding.merchantTextCategoryListTitleTv.text = data.title
        holder.binding.textCategoryBottomMargin.visibility = if (position == adapter.mStoreList.size - 1) View.VISIBLE else View.GONE
    }

    private fun bindStoreIntro(holder: KTDynamicMerchantModuleAdapter.StoreIntroViewHolder, data: MerchantModuleData) {
        // With no description, only the bottom margin is updated. Listeners and texts from an
        // earlier bind of this holder remain.
        val storeIntro = data.description
        if (storeIntro != null) {
            AnalyticsControl.onMerchantCustomizedModuleShowed("商店介紹", true)
            // Collapsed state shows the two-line text and the see-all label. Expanded state hides
            // both and shows the separate expanded text view with the full description.
            holder.binding.merchantStoreIntroExpandableLayout.setOnExpandListener(object : ExpandableLayout.OnExpandListener {
                override fun onCollapse(handle: View, content: View) {
                    holder.binding.merchantStoreIntroSeeAllTv.visibility = View.VISIBLE
                    holder.binding.merchantStoreIntroDescTv.apply { maxLines = 2; text = storeIntro; visibility = View.VISIBLE }
                    holder.binding.merchantStoreIntroExpandedDescTv.visibility = View.GONE
                }
                override fun onExpand(handle: View, content: View) {
                    holder.binding.merchantStoreIntroSeeAllTv.visibility = View.GONE
                    holder.binding.merchantStoreIntroDescTv.apply { text = storeIntro; maxLines = Int.MAX_VALUE; visibility = View.GONE }
                    holder.binding.merchantStoreIntroExpandedDescTv.apply { text = storeIntro; visibility = View.VISIBLE }
                }
            })
            // These lines put the views into the collapsed layout directly, so a recycled holder
            // that was left expanded starts collapsed.
            holder.binding.merchantStoreIntroDescTv.maxLines = 2
            holder.binding.merchantStoreIntroDescTv.visibility = View.VISIBLE
            holder.binding.merchantStoreIntroSeeAllTv.visibility = View.VISIBLE
            holder.binding.merchantStoreIntroExpandedDescTv.visibility = View.GONE
            holder.binding.merchantStoreIntroDescTv.text = storeIntro
            // The layout's own collapse is also called, so the ExpandableLayout state matches the
            // views set above.
            holder.binding.merchantStoreIntroExpandableLayout.onCollapse()
        }
        holder.binding.storeIntroBottomMargin.visibility = if (position == adapter.mStoreList.size - 1) View.VISIBLE else View.GONE
    }

    private fun bindVideo(holder: KTDynamicMerchantModuleAdapter.VideoViewHolder, data: MerchantModuleData) {
        // The video module reuses the carousel RecyclerView id. A holder rebound to the same module
        // data is left as it is; the fling-listener check stops a second PagerSnapHelper from being
        // attached, because attaching one to a RecyclerView that already has a fling listener
        // throws IllegalStateException.
        if (holder.binding.merchantCarouselBannerRv.adapter != null && holder.binding.merchantCarouselBannerRv.tag === data) return
        holder.binding.merchantCarouselBannerRv.tag = data
        // A null videoId leaves visibility and the list as they were; only the tag and the margin
        // change.
        data.videoId?.let { videoId ->
            if (FormCheckUtil.checkEmptyNull(videoId)) holder.binding.root.visibility = View.GONE
            else {
                holder.binding.root.visibility = View.VISIBLE
                AnalyticsControl.onMerchantCustomizedModuleShowed("影片模組", true)
                // When videoUrl is empty, a YouTube watch URL is built from videoId. The false
                // flag and null slide list mark this as a single-video adapter rather than a
                // carousel.
                val videoAdapter = if (FormCheckUtil.checkEmptyNull(data.videoUrl)) KTCarouselAdapter(position, false, null, videoId, "https://www.youtube.com/watch?v=$videoId", adapter)
                else KTCarouselAdapter(position, false, null, videoId, data.videoUrl, adapter)
                // Item animations are turned off, and the adapter replaces any adapter left by a
                // previous bind of this holder.
                holder.binding.merchantCarouselBannerRv.apply { this.adapter = videoAdapter; itemAnimator = null; setHasFixedSize(true) }
                // A PagerSnapHelper installs itself as the fling listener, so a non-null listener
                // means one is already attached from an earlier bind.
                if (holder.binding.merchantCarouselBannerRv.onFlingListener == null) PagerSnapHelper().attachToRecyclerView(holder.binding.merchantCarouselBannerRv)
            }
        }
        holder.binding.videoBottomMargin.visibility = if (position == adapter.mStoreList.size - 1) View.VISIBLE else View.GONE
    }

    private fun bindCarouselBanner(holder: KTDynamicMerchantModuleAdapter.CarouselViewHolder, data: MerchantModuleData) {
        // A holder rebound to the same module data is left as it is. One recycled from another
        // carousel module is rebuilt, without adding PagerSnapHelper or a second set of dots.
        if (holder.binding.merchantCarouselBannerRv.adapter != null && holder.binding.merchantCarouselBannerRv.tag === data) return
        holder.binding.merchantCarouselBannerRv.tag = data
        // A null slide list changes only the tag and the margin. An empty list hides the row.
        data.slides?.let {
            if (it.isEmpty()) holder.binding.root.visibility = View.GONE
            else {
                holder.binding.root.visibility = View.VISIBLE
                AnalyticsControl.onMerchantCustomizedModuleShowed("輪播看板", true)
                // The true flag selects carousel mode with the slide list; no video id or URL is
                // given.
                val carouselAdapter = KTCarouselAdapter(position, true, it, null, null, adapter)
                holder.binding.merchantCarouselBannerRv.apply { this.adapter = carouselAdapter; itemAnimator = null; setHasFixedSize(true) }
                // The loop runs from the highest index down so that removing index i does not
                // shift the indices still to be visited. Only indicator decorations are removed;
                // any others stay.
                for (i in holder.binding.merchantCarouselBannerRv.itemDecorationCount - 1 downTo 0) {
                    if (holder.binding.merchantCarouselBannerRv.getItemDecorationAt(i) is CarouselCirclePagerIndicatorDecoration) holder.binding.merchantCarouselBannerRv.removeItemDecorationAt(i)
                }
                // Dots are added only when the adapter reports more than one item: 1 slide adds
                // none, 3 slides add an indicator built for 3.
                if (carouselAdapter.getDataSize() > 1) {
                    // A failure while adding the indicator is logged and swallowed, so the
                    // carousel still shows, just without dots.
                    try { holder.binding.merchantCarouselBannerRv.addItemDecoration(CarouselCirclePagerIndicatorDecoration(carouselAdapter.getDataSize())) }
                    catch (e: Exception) { Log.e("carousel", "onBindViewHolder: e=", e) }
                }
                // Same guard as the video module: the snap helper is attached only if no fling
                // listener exists yet.
                if (holder.binding.merchantCarouselBannerRv.onFlingListener == null) PagerSnapHelper().attachToRecyclerView(holder.binding.merchantCarouselBannerRv)
            }
        }
        holder.binding.carouselBottomMargin.visibility = if (position == adapter.mStoreList.size - 1) View.VISIBLE else View.GONE
    }

    private fun bindNewProduct(holder: KTDynamicMerchantModuleAdapter.NewProductViewHolder, data: MerchantModuleData) {
        if (holder.binding.newProductListRv.adapter != null && holder.binding.newProductListRv.tag === data) return
        holder.binding.newProductListRv.tag = data
        // A null product list keeps the previous visibility; an empty one hides the row.
        data.products?.let {
            if (it.isEmpty()) holder.binding.root.visibility = View.GONE
            else {
                holder.binding.root.visibility = View.VISIBLE
                AnalyticsControl.onMerchantCustomizedModuleShowed("新品上架", true)
                // The new-product adapter gets the row position and the module adapter, which is
                // how taps inside the list reach the page.
                val productAdapter = NewProductModuleListAdapter(adapter.context, position, it, adapter)
                holder.binding.newProductListRv.apply { this.adapter = productAdapter; setHasFixedSize(true) }
            }
        }
        holder.binding.newProductModuleTitleTv.text = data.title
        holder.binding.newProductBottomMargin.visibility = if (position == adapter.mStoreList.size - 1) View.VISIBLE else View.GONE
    }

    private fun bindCategoryProduct(holder: KTDynamicMerchantModuleAdapter.CategoryProductViewHolder, data: MerchantModuleData) {
        if (holder.binding.dynamicModuleCategoryProductsRv.adapter != null && holder.binding.dynamicModuleCategoryProductsRv.tag === data) return
        holder.binding.dynamicModuleCategoryProductsRv.tag = data
        data.products?.let {
            if (it.isEmpty()) holder.binding.root.visibility = View.GONE
            else {
                holder.binding.root.visibility = View.VISIBLE
                AnalyticsControl.onMerchantCustomizedModuleShowed("分類商品", true)
                // Hot sale and category product follow the same pattern as new product; only the
                // adapter class and views differ.
                val categoryProductAdapter = KTCategoryProductModuleAdapter(adapter.context, position, it, adapter)
                holder.binding.dynamicModuleCategoryProductsRv.apply { this.adapter = categoryProductAdapter; setHasFixedSize(true) }
                // See-all is wired only when categories is non-empty, and it always uses the first
                // category's action. A listener left from an earlier module is cleared first.
                holder.binding.merchantCategoryProductSeeAllTv.setOnClickListener(null)
                data.categories?.let { cats -> if (cats.isNotEmpty()) {
                    val category = cats[0]
                    holder.binding.merchantCategoryProductSeeAllTv.setOnClickListener { onSeeAllClick(adapter, category, it) }
                } }
            }
        }
        holder.binding.merchantCategoryProductTitleTv.text = data.title
        holder.binding.categoryProductBottomMargin.visibility = if (position == adapter.mStoreList.size - 1) View.VISIBLE else View.GONE
    }

    private fun bindHotSale(holder: KTDynamicMerchantModuleAdapter.HotSaleViewHolder, data: MerchantModuleData) {
        if (holder.binding.dynamicModuleHotSaleRv.adapter != null && holder.binding.dynamicModuleHotSaleRv.tag === data) return
        holder.binding.dynamicModuleHotSaleRv.tag = data
        // Same skip and visibility rules as the other product modules above.
        data.products?.let {
            if (it.isEmpty()) holder.binding.root.visibility = View.GONE
            else {
                holder.binding.root.visibility = View.VISIBLE
                AnalyticsControl.onMerchantCustomizedModuleShowed("熱銷商品", true)
                val hotSaleAdapter = KTHotSaleModuleListAdapter(adapter.context, position, it, adapter)
                holder.binding.dynamicModuleHotSaleRv.apply { this.adapter = hotSaleAdapter; setHasFixedSize(true) }
            }
        }
        // The title is set outside the let block, so it is updated even when the list is null or
        // empty.
        holder.binding.dynamicModuleHotSaleTitleTv.text = data.title
        holder.binding.hotSaleBottomMargin.visibility = if (position == adapter.mStoreList.size - 1) View.VISIBLE else View.GONE
    }

    private fun bindCouponList(holder: KTDynamicMerchantModuleAdapter.CouponsViewHolder?, adapter: KTDynamicMerchantModuleAdapter) {
        holder?.let {
            // A null binding returns silently, and no visibility or size change is made.
            val binding = it.binding ?: return
            // The row is cast to MerchantModule, which throws if the entry at this position is
            // another type. A null list or any null step on the way yields null coupons and takes
            // the hidden branch.
            val coupons = (adapter.mStoreList[position] as MerchantModule).data?.merchantCoupons?.coupons
            if (!coupons.isNullOrEmpty()) {
                binding.root.setVisibleOrGone(true)
                // The itemView's own params object is changed and assigned to the root. Wrap and
                // match restore full size after an earlier bind shrank the row to zero.
                binding.root.layoutParams = it.itemView.layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT; width = ViewGroup.LayoutParams.MATCH_PARENT }
                // The 10 dp top margin applies only when the params support margins; otherwise no
                // margin is set.
                binding.root.layoutParams.let { params -> (params as? ViewGroup.MarginLayoutParams)?.setMargins(0, Utils.dpToPx(10), 0, 0) }
                binding.merchantCouponListTitleTextView.text = (adapter.mStoreList[position] as MerchantModule).title
                // setContent replaces any earlier composition on this view, so a rebind shows the
                // current coupons.
                binding.merchantCouponListComposeView.setContent { couponContent(adapter, position) }
            } else {
                binding.root.setVisibleOrGone(false)
                // 無優惠券時將此項目縮為 0 大小
                binding.root.layoutParams = it.itemView.layoutParams.apply { height = 0; width = 0 }
                // Margins are zeroed as well as size, so the hidden row leaves no gap between its
                // neighbours.
                binding.root.layoutParams.let { params -> (params as? ViewGroup.MarginLayoutParams)?.setMargins(0, 0, 0, 0) }
            }
        }
    }

    // ================= helper methods =================

    /**
     * The last row has bound, so every module is on screen and the host can drop its loading
     * overlay.
     */
    private fun bindLastItem(adapter: KTDynamicMerchantModuleAdapter) {
        // This runs on every bind of the last row, so the host can receive it more than once, for
        // example after scrolling away and back.
        adapter.interactionListener.onAllModuleBindFinish()
    }

    /**
     * The coupon row of the module at this position; coupon taps go to the host as item view
     * actions.
     */
    @Composable
    private fun couponContent(adapter: KTDynamicMerchantModuleAdapter, position: Int) {
        // Coupons are read from mStoreList at composition time, not from the data passed to bind.
        // Null usage rules become an empty ArrayMap, and coupons may still be passed as null.
        val merchantCoupons = (adapter.mStoreList[position] as MerchantModule).data?.merchantCoupons
        GenerateMerchantCouponList(merchantCoupons?.usageRules ?: ArrayMap(), merchantCoupons?.coupons, object : UIComposeListener {
            override fun onItemViewAction(itemViewAction: ItemViewAction) {
                // Each coupon action is passed to the host listener unchanged.
                adapter.interactionListener.onItemViewAction(itemViewAction)
            }
        })
    }

    /**
     * The focus row and its detail button make the same call with the first product; the view
     * argument is not read.
     */
    private fun onFocusProductClick(adapter: KTDynamicMerchantModuleAdapter, list: ArrayList<ProductList>, view: View) = adapter.onMerchantFocusProductClicked(list[0])
    private fun onFocusDetailClick(adapter: KTDynamicMerchantModuleAdapter, list: ArrayList<ProductList>, view: View) = adapter.onMerchantFocusProductClicked(list[0])
    /**
     * See-all sends only the category's action to the module adapter.
     */
    private fun onSeeAllClick(adapter: KTDynamicMerchantModuleAdapter, category: MerchantModuleDataCategory, view: View) = adapter.onCategoryProductModuleSeeAllBtnClicked(category.action)
}
