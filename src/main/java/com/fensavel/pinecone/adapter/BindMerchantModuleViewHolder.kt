/*
 * Binds one row of a merchant page's module list according to its view type. Each module kind
 * fills the row from a MerchantModuleData: an inner RecyclerView for lists, text for titles, or an
 * expandable store intro. A row is hidden when its list is present but empty, a module-shown
 * analytics event is sent, and the bottom margin appears only under the final row. Most list
 * modules share one pattern: the inner RecyclerView's tag holds the data object it was built for,
 * and the build runs again only when no adapter is set or the tag differs. The outer
 * KTDynamicMerchantModuleAdapter supplies the context, the mStoreList size and the click callbacks
 * to every inner adapter. After the last position is bound, the host is told that all modules are
 * bound.
 */
package com.fensavel.pinecone.adapter

import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.fensavel.pinecone.R
import com.fensavel.pinecone.analytics.AnalyticsControl
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.view.CarouselCirclePagerIndicatorDecoration
import com.fensavel.pinecone.view.ExpandableLayout
import kotlinx.coroutines.coroutineScope

/**
 * "Last row" means position == adapter.mStoreList.size - 1; with 6 stored modules, only position 5
 * shows its bottom margin and triggers the finish callback. The function is suspend only because
 * of the coroutineScope block at its end, so callers must invoke it from a coroutine.
 */
suspend fun bindMerchantModuleViewHolder(holder: RecyclerView.ViewHolder, data: MerchantModuleData, position: Int, adapter: KTDynamicMerchantModuleAdapter) {
    // The view type is a layout resource id. A type that matches no branch binds nothing, but the
    // last-row callback below still runs for it.
    when (holder.itemViewType) {
        R.layout.item_dynamic_merchant_carousel_banner_layout -> {
            // The inner list is built while it has no adapter or was built for other module data.
            // A holder rebound to the same module data skips this whole branch, so its slides,
            // analytics event and bottom margin stay as they were.
            val carouselBannerRvAdapter: RecyclerView.Adapter<*>? = holder.itemView.findViewById<RecyclerView>(R.id.merchantCarouselBannerRv).adapter
            if (carouselBannerRvAdapter == null || holder.itemView.findViewById<RecyclerView>(R.id.merchantCarouselBannerRv).tag !== data) {
                // The tag is compared by identity (!==), so an equal but newly created data object
                // still forces a rebuild. When slides is null no adapter gets set, so the
                // null-adapter half of the guard makes every later bind enter this branch again.
                holder.itemView.findViewById<RecyclerView>(R.id.merchantCarouselBannerRv).tag = data
                // When slides is null the row's visibility is left as it was, so a reused holder
                // keeps whatever visibility its previous module set. Only the bottom margin is
                // updated.
                if (data.slides != null) {
                    if (data.slides!!.isEmpty()) {
                        // GONE is set on the whole row. The VISIBLE in the other branch is what
                        // restores a reused holder that an earlier empty module hid.
                        holder.itemView.visibility = View.GONE
                    } else {
                        holder.itemView.visibility = View.VISIBLE
                        // Because of the guard above, this event fires only when the inner list is
                        // built for a module, not on every rebind.
                        AnalyticsControl.onMerchantCustomizedModuleShowed("輪播看板", true)
                        // The video module also uses KTCarouselAdapter, with false, null slides,
                        // and a video id and URL. Here the slides are passed and both video
                        // arguments are null.
                        val carouselAdapter = KTCarouselAdapter(position, true, data.slides!!, null, null, adapter)
                        val recyclerView: RecyclerView = holder.itemView.findViewById(R.id.merchantCarouselBannerRv)
                        recyclerView.adapter = carouselAdapter
                        // With no item animator, swapping in a new adapter on a reused list runs
                        // no default change animations.
                        recyclerView.itemAnimator = null
                        recyclerView.setHasFixedSize(true)
                        // The loop walks the indices downward so that removing one index does not
                        // shift those still to be checked. For example, with [other, indicator,
                        // indicator], i=2 and i=1 are removed and i=0 is kept. Without this loop,
                        // a reused list would stack one more indicator on every rebuild.
                        for (i in recyclerView.itemDecorationCount - 1 downTo 0) {
                            if (recyclerView.getItemDecorationAt(i) is CarouselCirclePagerIndicatorDecoration) recyclerView.removeItemDecorationAt(i)
                        }
                        // The indicator is added only for more than one item. With getDataSize()
                        // == 1 no page dots are drawn.
                        if (carouselAdapter.getDataSize() > 1) {
                            // A failure while building or adding the indicator is only logged. The
                            // carousel still works, just without dots.
                            try {
                                val decoration = CarouselCirclePagerIndicatorDecoration(carouselAdapter.getDataSize())
                                recyclerView.addItemDecoration(decoration)
                            } catch (e: Exception) {
                                Log.e("carousel", "onBindViewHolder: e=", e)
                            }
                        }
                        // PagerSnapHelper makes each fling stop on a single page.
                        // attachToRecyclerView throws if the list already has a different fling
                        // listener, so it must run only once per list, as the fling-listener check
                        // ensures here.
                        if (recyclerView.onFlingListener == null) {
                            val snapHelper = PagerSnapHelper()
                            snapHelper.attachToRecyclerView(holder.itemView.findViewById(R.id.merchantCarouselBannerRv))
                        }
                    }
                }
                // The margin is set whether or not slides was null or empty, but only inside the
                // rebuild guard, so it is not recomputed on a same-data rebind.
                val spaceLayout = holder.itemView.findViewById<ConstraintLayout>(R.id.carouselBottomMargin)
                spaceLayout.visibility = if (position == adapter.mStoreList.size - 1) View.VISIBLE else View.GONE
            }
        }
        R.layout.item_dynamic_merchant_module_focus_product -> {
            // 焦點商品
            val focusProductList = data.products
            // This module has no tag guard. Every bind reapplies the product view and listeners
            // and sends the focus-product analytics event again. Only the first product of the
            // list is ever shown.
            if (focusProductList != null) {
                if (focusProductList.isEmpty()) {
                    holder.itemView.visibility = View.GONE
                } else {
                    holder.itemView.visibility = View.VISIBLE
                    AnalyticsControl.onMerchantFocusProductShowed()
                    adapter.updateFocusProductView(holder.itemView, focusProductList[0])
                    // The whole row and the detail button both open the same first product.
                    // Setting the listeners on each bind replaces those left by a previous product
                    // on a reused holder.
                    holder.itemView.setOnClickListener { adapter.onMerchantFocusProductClicked(focusProductList[0]) }
                    holder.itemView.findViewById<ConstraintLayout>(R.id.dynamicModuleFocusGoForDetailBtn).setOnClickListener { adapter.onMerchantFocusProductClicked(focusProductList[0]) }
                    // Unlike most other modules, the bottom margin here is updated only when the
                    // product list is non-empty. A null or empty list leaves the margin as the
                    // reused view had it.
                    if (position == adapter.mStoreList.size - 1) {
                        holder.itemView.findViewById<View>(R.id.focusProductBottomMargin).visibility = View.VISIBLE
                    } else {
                        holder.itemView.findViewById<View>(R.id.focusProductBottomMargin).visibility = View.GONE
                    }
                }
            }
        }
        R.layout.item_dynamic_merchant_main_product_layout -> {
            val mainProductAdapter: RecyclerView.Adapter<*>? = holder.itemView.findViewById<RecyclerView>(R.id.merchantMainProductRv).adapter
            // Same build-once-per-data guard as the carousel, keyed on merchantMainProductRv's
            // tag.
            if (mainProductAdapter == null || holder.itemView.findViewById<RecyclerView>(R.id.merchantMainProductRv).tag !== data) {
                holder.itemView.findViewById<RecyclerView>(R.id.merchantMainProductRv).tag = data
                if (data.products != null) {
                    if (data.products!!.isEmpty()) {
                        holder.itemView.visibility = View.GONE
                    } else {
                        holder.itemView.visibility = View.VISIBLE
                        AnalyticsControl.onMerchantCustomizedModuleShowed("主打商品", true)
                        // The outer adapter fills both of the last two parameters, so its
                        // implementations serve both roles the inner adapter needs.
                        val mAdapter = KTMainProductAdapter(adapter.context, position,
                            data.products!!, adapter, adapter)
                        val mainProductRv: RecyclerView = holder.itemView.findViewById(R.id.merchantMainProductRv)
                        // This is the only list in this function whose nested scrolling is set
                        // explicitly. The others keep whatever their layout or earlier state gives
                        // them.
                        mainProductRv.isNestedScrollingEnabled = true
                        mainProductRv.adapter = mAdapter
                        mainProductRv.setHasFixedSize(true)
                    }
                }
                // The title and margin are set even when products is null or empty, so a hidden
                // row still carries the current module's title.
                val tvTitle: TextView = holder.itemView.findViewById(R.id.merchantMainProductTitleTv)
                tvTitle.text = data.title
                val spaceLayout = holder.itemView.findViewById<ConstraintLayout>(R.id.mainProductBottomMargin)
                spaceLayout.visibility = if (position == adapter.mStoreList.size - 1) View.VISIBLE else View.GONE
            }
        }
        R.layout.item_dynamic_merchant_hot_sale_layout -> {
            val hotSaleRvAdapter: RecyclerView.Adapter<*>? = holder.itemView.findViewById<RecyclerView>(R.id.dynamicModuleHotSaleRv).adapter
            // Same tag-guarded rebuild as the other list modules, keyed on dynamicModuleHotSaleRv.
            if (hotSaleRvAdapter == null || holder.itemView.findViewById<RecyclerView>(R.id.dynamicModuleHotSaleRv).tag !== data) {
                holder.itemView.findViewById<RecyclerView>(R.id.dynamicModuleHotSaleRv).tag = data
                if (data.products != null) {
                    if (data.products!!.isEmpty()) {
                        holder.itemView.visibility = View.GONE
                    } else {
                        holder.itemView.visibility = View.VISIBLE
                        AnalyticsControl.onMerchantCustomizedModuleShowed("熱銷商品", true)
                        // The module's position is passed into the inner adapter, as in the other
                        // list modules.
                        val mAdapter = KTHotSaleModuleListAdapter(adapter.context, position, data.products!!, adapter)
                        val mHotSaleRv: RecyclerView = holder.itemView.findViewById(R.id.dynamicModuleHotSaleRv)
                        mHotSaleRv.adapter = mAdapter
                        mHotSaleRv.setHasFixedSize(true)
                    }
                }
                val tvTitle: TextView = holder.itemView.findViewById(R.id.dynamicModuleHotSaleTitleTv)
                tvTitle.text = data.title
                val spaceLayout = holder.itemView.findViewById<ConstraintLayout>(R.id.hotSaleBottomMargin)
                spaceLayout.visibility = if (position == adapter.mStoreList.size - 1) View.VISIBLE else View.GONE
            }
        }
        R.layout.item_dynamic_merchant_new_product_layout -> {
            // 新品上架模組
            val newProductListAdapter: RecyclerView.Adapter<*>? = holder.itemView.findViewById<RecyclerView>(R.id.newProductListRv).adapter
            // Same tag-guarded rebuild, keyed on newProductListRv. The analytics event is
            // therefore sent once per build, not per rebind.
            if (newProductListAdapter == null || holder.itemView.findViewById<RecyclerView>(R.id.newProductListRv).tag !== data) {
                holder.itemView.findViewById<RecyclerView>(R.id.newProductListRv).tag = data
                if (data.products != null) {
                    if (data.products!!.isEmpty()) {
                        holder.itemView.visibility = View.GONE
                    } else {
                        holder.itemView.visibility = View.VISIBLE
                        AnalyticsControl.onMerchantCustomizedModuleShowed("新品上架", true)
                        // NewProductModuleListAdapter takes the same arguments as the hot-sale
                        // adapter: context, position, the product list and the outer adapter.
                        val mAdapter = NewProductModuleListAdapter(adapter.context, position, data.products!!, adapter)
                        val mNewProductRv: RecyclerView = holder.itemView.findViewById(R.id.newProductListRv)
                        mNewProductRv.adapter = mAdapter
                        mNewProductRv.setHasFixedSize(true)
                    }
                }
                val tvTitle: TextView = holder.itemView.findViewById(R.id.newProductModuleTitleTv)
                tvTitle.text = data.title
                val spaceLayout = holder.itemView.findViewById<ConstraintLayout>(R.id.newProductBottomMargin)
                spaceLayout.visibility = if (position == adapter.mStoreList.size - 1) View.VISIBLE else View.GONE
            }
        }
        R.layout.item_dynamic_merchant_category_product_layout -> {
            val categoryProductRvAdapter: RecyclerView.Adapter<*>? = holder.itemView.findViewById<RecyclerView>(R.id.dynamicModuleCategoryProductsRv).adapter
            // Same tag-guarded rebuild, keyed on dynamicModuleCategoryProductsRv. The products
            // list decides visibility, while categories only feeds the see-all link.
            if (categoryProductRvAdapter == null || holder.itemView.findViewById<RecyclerView>(R.id.dynamicModuleCategoryProductsRv).tag !== data) {
                holder.itemView.findViewById<RecyclerView>(R.id.dynamicModuleCategoryProductsRv).tag = data
                if (data.products != null) {
                    if (data.products!!.isEmpty()) {
                        holder.itemView.visibility = View.GONE
                    } else {
                        holder.itemView.visibility = View.VISIBLE
                        AnalyticsControl.onMerchantCustomizedModuleShowed("分類商品", true)
                        val categoryProductRvAdapter2 = KTCategoryProductModuleAdapter(adapter.context, position, data.products!!, adapter)
                        val categoryProductRv: RecyclerView = holder.itemView.findViewById(R.id.dynamicModuleCategoryProductsRv)
                        categoryProductRv.adapter = categoryProductRvAdapter2
                        categoryProductRv.setHasFixedSize(true)
                        // "See all" uses the first category's action. Any earlier listener on a
                        // reused view is cleared first, so when categories is null or empty the
                        // link has no click listener.
                        holder.itemView.findViewById<TextView>(R.id.merchantCategoryProductSeeAllTv).setOnClickListener(null)
                        // Only the first category's action is used, whatever the number of
                        // categories.
                        if (data.categories != null) {
                            if (data.categories!!.isNotEmpty()) {
                                val category = data.categories!![0]
                                val seeAllBtn: TextView = holder.itemView.findViewById(R.id.merchantCategoryProductSeeAllTv)
                                // The category is captured when the row is built, so the link
                                // keeps pointing at that action until the row is rebuilt for other
                                // data.
                                seeAllBtn.setOnClickListener { adapter.onCategoryProductModuleSeeAllBtnClicked(category.action) }
                            }
                        }
                    }
                }
                val tvTitle: TextView = holder.itemView.findViewById(R.id.merchantCategoryProductTitleTv)
                tvTitle.text = data.title
                val spaceLayout: ConstraintLayout = holder.itemView.findViewById(R.id.categoryProductBottomMargin)
                spaceLayout.visibility = if (position == adapter.mStoreList.size - 1) View.VISIBLE else View.GONE
            }
        }
        R.layout.item_dynamic_merchant_text_category_list_layout -> {
            // 文字分類清單
            val textCategoryListRvAdapter: RecyclerView.Adapter<*>? = holder.itemView.findViewById<RecyclerView>(R.id.merchantCategoryListRv).adapter
            // The text and image category modules share the merchantCategoryListRv id and the same
            // adapter class. They differ only in the string key passed in, the analytics label and
            // the title and margin views.
            if (textCategoryListRvAdapter == null || holder.itemView.findViewById<RecyclerView>(R.id.merchantCategoryListRv).tag !== data) {
                holder.itemView.findViewById<RecyclerView>(R.id.merchantCategoryListRv).tag = data
                if (data.categories != null) {
                    if (data.categories!!.isEmpty()) {
                        holder.itemView.visibility = View.GONE
                    } else {
                        holder.itemView.visibility = View.VISIBLE
                        AnalyticsControl.onMerchantCustomizedModuleShowed("文字分類清單", true)
                        // The key "text_category_list" is handed to KTCategoryListModuleAdapter
                        // along with the categories, not products.
                        val newAdapter = KTCategoryListModuleAdapter(position, "text_category_list", data.categories!!, adapter)
                        val textCategoryListRv: RecyclerView = holder.itemView.findViewById(R.id.merchantCategoryListRv)
                        textCategoryListRv.adapter = newAdapter
                        textCategoryListRv.setHasFixedSize(true)
                    }
                }
                val tvTitle: TextView = holder.itemView.findViewById(R.id.merchantTextCategoryListTitleTv)
                tvTitle.text = data.title
                val spaceLayout: ConstraintLayout = holder.itemView.findViewById(R.id.textCategoryBottomMargin)
                spaceLayout.visibility = if (position == adapter.mStoreList.size - 1) View.VISIBLE else View.GONE
            }
        }
        R.layout.item_dynamic_merchant_image_category_list_layout -> {
            // 圖片分類清單
            val imageCategoryListAdapter: RecyclerView.Adapter<*>? = holder.itemView.findViewById<RecyclerView>(R.id.merchantCategoryListRv).adapter
            // Because the id and the tag guard are shared with the text variant, a holder of this
            // view type is still rebuilt whenever its tag holds other data.
            if (imageCategoryListAdapter == null || holder.itemView.findViewById<RecyclerView>(R.id.merchantCategoryListRv).tag !== data) {
                holder.itemView.findViewById<RecyclerView>(R.id.merchantCategoryListRv).tag = data
                if (data.categories != null) {
                    if (data.categories!!.isEmpty()) {
                        holder.itemView.visibility = View.GONE
                    } else {
                        holder.itemView.visibility = View.VISIBLE
                        AnalyticsControl.onMerchantCustomizedModuleShowed("圖片分類清單", true)
                        // Same adapter as the text variant, built with the key
                        // "img_category_list".
                        val newAdapter = KTCategoryListModuleAdapter(position, "img_category_list", data.categories!!, adapter)
                        val imageCategoryListRv: RecyclerView = holder.itemView.findViewById(R.id.merchantCategoryListRv)
                        imageCategoryListRv.adapter = newAdapter
                        imageCategoryListRv.setHasFixedSize(true)
                    }
                }
                val tvTitle: TextView = holder.itemView.findViewById(R.id.merchantImageCategoryListTitleTv)
                tvTitle.text = data.title
                val spaceLayout: ConstraintLayout = holder.itemView.findViewById(R.id.imageCategoryBottomMargin)
                spaceLayout.visibility = if (position == adapter.mStoreList.size - 1) View.VISIBLE else View.GONE
            }
        }

        R.layout.item_dynamic_merchant_simple_board_layout -> {
            val simpleBoardAdapter: RecyclerView.Adapter<*>? = holder.itemView.findViewById<RecyclerView>(R.id.dynamicModuleSimpleBoardRv).adapter
            // Same tag-guarded rebuild, keyed on dynamicModuleSimpleBoardRv. This module is driven
            // by data.objects and sets no title.
            if (simpleBoardAdapter == null || holder.itemView.findViewById<RecyclerView>(R.id.dynamicModuleSimpleBoardRv).tag !== data) {
                holder.itemView.findViewById<RecyclerView>(R.id.dynamicModuleSimpleBoardRv).tag = data
                if (data.objects != null) {
                    if (data.objects!!.isEmpty()) {
                        holder.itemView.visibility = View.GONE
                    } else {
                        holder.itemView.visibility = View.VISIBLE
                        AnalyticsControl.onMerchantCustomizedModuleShowed("簡易看板", true)
                        // The inner list variable is named like the new-product one but holds the
                        // simple-board list.
                        val mAdapter = KTSimpleBoardAdapter(position, data.objects!!, adapter)
                        val mNewProductRv: RecyclerView = holder.itemView.findViewById(R.id.dynamicModuleSimpleBoardRv)
                        mNewProductRv.adapter = mAdapter
                        mNewProductRv.setHasFixedSize(true)
                    }
                }
                val spaceLayout: ConstraintLayout = holder.itemView.findViewById(R.id.simpleBoardBottomMargin)
                // As in the other guarded modules, the margin is refreshed only on a rebuild,
                // including when objects is null.
                spaceLayout.visibility = if (position == adapter.mStoreList.size - 1) View.VISIBLE else View.GONE
            }
        }
        // The store intro has no tag guard. Each bind resets the text to the collapsed state,
        // replaces the expand listener and sends the analytics event again.
        R.layout.item_dynamic_merchant_store_intro -> {
            // 商家自訂模組 - 商家介紹
            val description = data.description
            // A null description leaves the listener and texts as a reused view had them. Only the
            // bottom margin below is still updated.
            if (description != null) {
                AnalyticsControl.onMerchantCustomizedModuleShowed("商店介紹", true)
                // Both listener callbacks route to the local onExpand(Boolean), so the expanded
                // and collapsed layouts are defined in one place.
                holder.itemView.findViewById<ExpandableLayout>(R.id.merchantStoreIntroExpandableLayout).setOnExpandListener(object: ExpandableLayout.OnExpandListener {
                    override fun onExpand(handle: View, content: View) = onExpand(true)
                    override fun onCollapse(handle: View, content: View) = onExpand(false)
                    fun onExpand(expand: Boolean) {
                        if (expand) {
                            // The expanded state hides the two-line preview and the see-all link
                            // and shows the full text in a separate view. The preview's maxLines
                            // is raised here even though the preview is then hidden.
                            holder.itemView.findViewById<AppCompatTextView>(R.id.merchantStoreIntroDescTv).maxLines = Integer.MAX_VALUE
                            holder.itemView.findViewById<AppCompatTextView>(R.id.merchantStoreIntroDescTv).visibility = View.GONE
                            holder.itemView.findViewById<TextView>(R.id.merchantStoreIntroSeeAllTv).visibility = View.GONE
                            holder.itemView.findViewById<TextView>(R.id.merchantStoreIntroExpandedDescTv).text = description
                            holder.itemView.findViewById<TextView>(R.id.merchantStoreIntroExpandedDescTv).visibility = View.VISIBLE
                        } else {
                            holder.itemView.findViewById<TextView>(R.id.merchantStoreIntroExpandedDescTv).visibility = View.GONE
                            // Collapsing hides the full-text view and restores the two-line
                            // preview, the see-all link and the preview text.
                            holder.itemView.findViewById<AppCompatTextView>(R.id.merchantStoreIntroDescTv).maxLines = 2
                            holder.itemView.findViewById<AppCompatTextView>(R.id.merchantStoreIntroDescTv).visibility = View.VISIBLE
                            holder.itemView.findViewById<TextView>(R.id.merchantStoreIntroSeeAllTv).visibility = View.VISIBLE
                            holder.itemView.findViewById<AppCompatTextView>(R.id.merchantStoreIntroDescTv).text = description
                        }
                        // The preview is redrawn after either change so its new maxLines and text
                        // take effect on screen.
                        holder.itemView.findViewById<AppCompatTextView>(R.id.merchantStoreIntroDescTv).invalidate()
                    }
                })
                // The collapsed layout is applied directly before the ExpandableLayout is
                // collapsed. This way a reused row that was left expanded comes back in the
                // preview state with the new description.
                holder.itemView.findViewById<AppCompatTextView>(R.id.merchantStoreIntroDescTv).maxLines = 2
                holder.itemView.findViewById<AppCompatTextView>(R.id.merchantStoreIntroDescTv).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.merchantStoreIntroSeeAllTv).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.merchantStoreIntroExpandedDescTv).visibility = View.GONE
                holder.itemView.findViewById<AppCompatTextView>(R.id.merchantStoreIntroDescTv).text = description
                holder.itemView.findViewById<ExpandableLayout>(R.id.merchantStoreIntroExpandableLayout).onCollapse()
            }
            // This margin sits outside the description check, so it is set on every bind of this
            // view type.
            val spaceLayout: ConstraintLayout = holder.itemView.findViewById(R.id.storeIntroBottomMargin)
            spaceLayout.visibility = if (position == adapter.mStoreList.size - 1) View.VISIBLE else View.GONE
        }
        R.layout.item_dynamic_merchant_video_layout -> {
            // 影片模組
            val carouselBannerRvAdapter: RecyclerView.Adapter<*>? = holder.itemView.findViewById<RecyclerView>(R.id.merchantCarouselBannerRv).adapter
            if (carouselBannerRvAdapter == null || holder.itemView.findViewById<RecyclerView>(R.id.merchantCarouselBannerRv).tag !== data) {
                holder.itemView.findViewById<RecyclerView>(R.id.merchantCarouselBannerRv).tag = data
                val videoId = data.videoId
                if (videoId != null) {
                    // When FormCheckUtil.checkEmptyNull reports the id as empty, the row is
                    // hidden. A null videoId leaves visibility unchanged.
                    if (FormCheckUtil.checkEmptyNull(videoId)) {
                        holder.itemView.visibility = View.GONE
                    } else {
                        holder.itemView.visibility = View.VISIBLE
                        AnalyticsControl.onMerchantCustomizedModuleShowed("影片模組", true)
                        // When videoUrl is reported empty, a watch-page URL is built by appending
                        // the id as the v query parameter. Otherwise the given videoUrl is passed
                        // through. Either way, slides are null and the boolean is false.
                        val videoAdapter: KTCarouselAdapter =
                            if (FormCheckUtil.checkEmptyNull(data.videoUrl)) {
                                KTCarouselAdapter(position, false, null, videoId, "https://www.youtube.com/watch?v=$videoId", adapter)
                            } else {
                                KTCarouselAdapter(position, false, null, videoId, data.videoUrl, adapter)
                            }
                        val recyclerView: RecyclerView = holder.itemView.findViewById(R.id.merchantCarouselBannerRv)
                        recyclerView.adapter = videoAdapter
                        recyclerView.itemAnimator = null
                        recyclerView.setHasFixedSize(true)
                        // The same single-attach rule for PagerSnapHelper applies here as in the
                        // carousel branch.
                        if (recyclerView.onFlingListener == null) {
                            val snapHelper = PagerSnapHelper()
                            snapHelper.attachToRecyclerView(holder.itemView.findViewById(R.id.merchantCarouselBannerRv))
                        }
                    }
                }
                val spaceLayout = holder.itemView.findViewById<ConstraintLayout>(R.id.videoBottomMargin)
                spaceLayout.visibility = if (position == adapter.mStoreList.size - 1) View.VISIBLE else View.GONE
            }
        }
    }

    // This check runs on every bind of the final position, rebinds included, so the host's finish
    // callback can fire more than once.
    if (position == adapter.mStoreList.size - 1) {
        // coroutineScope suspends until its body finishes. Since the body is a plain call, the
        // callback runs synchronously in the caller's context before this function returns.
        coroutineScope {
            applyLastItemLayout(adapter)
        }
    }
}

/**
 * Tells the host that the last module row has been bound.
 */
private fun applyLastItemLayout(adapter: KTDynamicMerchantModuleAdapter) {
    // interactionListener is read from the outer adapter at call time, so whichever listener is
    // set then gets the notification.
    adapter.interactionListener.onAllModuleBindFinish()
}
