/*
 * Shows a title row followed by recommended commodities taken from a PersonalizedItems result.
 * setData rebuilds the list with a placeholder at position 0. Because the view type equals the
 * position, only position 0 inflates the title layout and every other position inflates the item
 * layout. onBindViewHolder fills each item row with prices, name, image and a business tag icon
 * looked up in GeneralInfoManager, and adds a deeplink click when a lifecycle scope was given. A
 * scroll listener reports to the callback how far the title row has scrolled away, as a fraction
 * of its height.
 */
package com.dradadex.projectx.search.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RowAutoCompleteRecommendItemBinding
import com.dradadex.projectx.databinding.RowAutoSuggestionRecommendTitleBinding
import com.dradadex.projectx.model.Images
import com.dradadex.projectx.model.PersonalizedItems
import com.dradadex.projectx.model.XProjSearchResultDataCommodity
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.GeneralInfoManager
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setVisibleOrGone
import com.dradadex.projectx.utils.setVisibleOrInvisible
import kotlin.math.abs

/**
 * When lifecycleScope is null, item rows are bound without any click listener.
 */
class AutoCompleteRecommendAdapter(val lifecycleScope: LifecycleCoroutineScope?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set from the parent in onCreateViewHolder and read during binding for drawables, colors and
     * deeplink strings.
     */
    private var ctx: Context? = null
    /**
     * After setData, index 0 holds the title placeholder and the n-th commodity sits at index n.
     */
    val recommendCommodities = arrayListOf<XProjSearchResultDataCommodity>()
    var listener: RecommendAdapterCallback? = null
    /**
     * This one LayoutParams object is assigned to every bound item row, and its margins are set
     * again before each assignment.
     */
    private val params: ConstraintLayout.LayoutParams =
        ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT)

    @SuppressLint("NotifyDataSetChanged")
    @Synchronized
    fun setData(personalizedRecommend: PersonalizedItems?) {
        // Removal is notified with the old count, so it must run before the list is cleared.
        notifyItemRangeRemoved(0, itemCount)
        recommendCommodities.clear()
        // Placeholder entry occupying position 0, which is rendered as the title row
        recommendCommodities.add(XProjSearchResultDataCommodity(false, false, null, null, null, null, null, false,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null))
        // The counter matches the index each commodity lands at, because the placeholder already
        // fills index 0.
        var counter = 0

        // A null result, or one with null commodities, leaves only the title row.
        personalizedRecommend?.commodities?.forEach {
            counter += 1
            recommendCommodities.add(it)
            notifyItemInserted(counter)
        }
        // With no commodities, itemCount - 1 is 0, so this notifies the title row itself.
        notifyItemInserted(itemCount - 1)
    }


    class RecommendTitleViewHolder(val binding: RowAutoSuggestionRecommendTitleBinding) :
        RecyclerView.ViewHolder(binding.root)

    class RecommendViewHolder(val binding: RowAutoCompleteRecommendItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val ctx = parent.context
        this.ctx = ctx
        /**
         * viewType is the position (see getItemViewType), so 0 means the title row.
         */
        if (viewType == 0) {
            val binding = RowAutoSuggestionRecommendTitleBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false)
            return RecommendTitleViewHolder(binding)
        } else {
            val binding = RowAutoCompleteRecommendItemBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false)
            return RecommendViewHolder(binding)
        }
    }

    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {

        XLog.i("AutoCompleteRecommendAdapter", "AutoCompleteTextAdapter, onBindViewHolder: position=$position")
        // The title row at position 0 gets no data binding here.
        if (position != 0) {

            (vh as? RecommendViewHolder)?.run {
                XLog.e("AutoCompleteRecommendAdapter",
                    "onBind size=${recommendCommodities.size}, recommendCommodities[$position].name=${recommendCommodities[position].name}")
                binding.apply {
                    ctx?.let { ctx ->
                        if (position == itemCount - 1) {
                            rowAutoCompleteRecommendLayout.background = ContextCompat.getDrawable( ctx, R.drawable.bg_bottom_corner_white_8dp)
                            params.setMargins(Utils.dpToPx(11), 0, Utils.dpToPx(11), Utils.dpToPx(8))
                        } else {
                            params.setMargins(Utils.dpToPx(11), 0, Utils.dpToPx(11), 0)
                        }

                        vh.itemView.layoutParams = params


                        // Price, discount and unit text are orange in the buy123 context and red
                        // otherwise.
                        if (ProjectXInitializedManager.isFromBuy123) {
                            recommendItemFinalDiscountTextView.setTextColor(ContextCompat.getColorStateList(ctx,
                                R.color.color_orange_f6b))
                            recommendItemFinalPriceTextView.setTextColor(ContextCompat.getColorStateList(ctx,
                                R.color.color_orange_f6b))
                            recommendItemFinalPriceUnitTextView.setTextColor(ContextCompat.getColorStateList(ctx,
                                R.color.color_orange_f6b))
                        } else {
                            recommendItemFinalDiscountTextView.setTextColor(
                                ContextCompat.getColorStateList(ctx, R.color.color_red_f7422f))
                            recommendItemFinalPriceTextView.setTextColor(
                                ContextCompat.getColorStateList(ctx, R.color.color_red_f7422f))
                            recommendItemFinalPriceUnitTextView.setTextColor(
                                ContextCompat.getColorStateList(ctx, R.color.color_red_f7422f))
                        }
                    }

                    recommendItemOriginPriceTextView.text =
                        recommendCommodities[position].wordings?.displayOriginalPrice
                    // OR adds strike-through while keeping the existing flags, so rebinding the
                    // same view leaves the flags unchanged.
                    recommendItemOriginPriceTextView.paintFlags = recommendItemOriginPriceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    recommendItemFinalDiscountTextView.text =
                        recommendCommodities[position].wordings?.primary?.label
                    recommendItemFinalPriceTextView.text =
                        recommendCommodities[position].wordings?.primary?.displayPrice
                    recommendItemFinalPriceUnitTextView.text =
                        recommendCommodities[position].wordings?.primary?.displayPriceSuffix
                    recommendItemNameTextView.text = recommendCommodities[position].name
                    // The after-purchase discount icon shows only when priceDisplayType is exactly
                    // "click_discount".
                    recommendItemDiscountAfterBoughtImageView.setVisibleOrGone(recommendCommodities[position].priceDisplayType == "click_discount")

                    // Elvis binds tighter than &&, so isAdult is (adult ?: true) && !isAdult. For
                    // example, adult = null with ProjectXInitializedManager.isAdult = false yields
                    // true.
                    recommendItemImageView.setData(Images(null, recommendCommodities[position].images?.frames,
                        recommendCommodities[position].images?.small),
                        isAdult = recommendCommodities[position].adult ?: true
                                && !ProjectXInitializedManager.isAdult,
                        isFromBuy123 = ProjectXInitializedManager.isFromBuy123)

                    // For "buy123" items, the right-side URL comes from buy123Business or
                    // pconeBusiness, depending on isFromBuy123. "pcone" items get a URL only in
                    // the buy123 context, and any other business gets none.
                    val recommendItemTypeTagUrl =
                        if (recommendCommodities[position].business == "buy123") {
                            if (ProjectXInitializedManager.isFromBuy123) {
                                GeneralInfoManager.generalInfo?.businessForList?.buy123Business?.buy123?.right?.url
                            } else {
                                GeneralInfoManager.generalInfo?.businessForList?.pconeBusiness?.buy123?.right?.url
                            }
                        }else if (recommendCommodities[position].business == "pcone") {
                            if (ProjectXInitializedManager.isFromBuy123) {
                                GeneralInfoManager.generalInfo?.businessForList?.buy123Business?.pcone?.right?.url
                            } else {
                                null
                            }
                        } else {
                            null
                        }

                    XLog.e("AutoCompleteModuleAdapter999" ,"this=$recommendItemTypeTagUrl, " +
                            "sourceSite=${recommendCommodities[position].sourceSite}, " +
                            "business=${recommendCommodities[position].business}, " +
                            "buy123Business=${GeneralInfoManager.generalInfo?.businessForList?.buy123Business?.buy123?.right?.url}," +
                            "${GeneralInfoManager.generalInfo?.businessForList?.pconeBusiness?.buy123?.right?.url}" +
                            "pconeBusiness.buy123=${GeneralInfoManager.generalInfo?.businessForList?.pconeBusiness?.buy123?.right?.url}")

                    // A null or blank URL hides the tag view and skips the Glide load.
                    if (recommendItemTypeTagUrl.isNullOrBlank()) {
                        recommendItemTypeTagImageView.setVisibleOrInvisible(false)
                    } else {
                        recommendItemTypeTagImageView.setVisibleOrInvisible(true)
                        // SIZE_ORIGINAL makes Glide load the tag image at its own pixel size
                        // instead of the view's size.
                        Glide.with(binding.recommendItemTypeTagImageView.context)
                            .load(recommendItemTypeTagUrl).override(SIZE_ORIGINAL)
                            .into(binding.recommendItemTypeTagImageView)
                    }
                }

                // OnSingleClickListener is built from the lifecycle scope, which is why clicks are
                // wired only when a scope exists.
                lifecycleScope?.let { lfScope ->
                    vh.itemView.setOnClickListener(object : OnSingleClickListener(lfScope) {
                        override fun onSingleClick(v: View) {
                            ctx?.let { ctx ->

                                val goodDeeplinkUrl = if (ProjectXInitializedManager.isFromBuy123) {
                                    ctx.getString(R.string.deeplink_buy123_prefix)
                                } else {
                                    ctx.getString(R.string.deeplink_pcone_prefix)
                                } + recommendCommodities[position].displayId

                                // The tracking index excludes the title row, so position 1 yields
                                // "a_searchBar_productRecommend_0".
                                val from = "a_searchBar_productRecommend_${position - 1}"

                                DeeplinkHandler.goHandleDeeplink(ctx, goodDeeplinkUrl, from)
                            }

                        }
                    })
                }
                // The bottom divider shows on every item row except the last.
                binding.recommendItemBottomDivider.setVisibleOrGone(position < itemCount - 1)
            }

        }

    }

    override fun getItemCount(): Int {
        return recommendCommodities.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // A new scroll listener is added each time the adapter is attached to a RecyclerView.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                (recyclerView.layoutManager as? LinearLayoutManager)?.let {
                    val firsPosition = it.findFirstVisibleItemPosition()

                    // Progress is reported only while the title row is the first visible item, so
                    // the callback stops once it scrolls fully out.
                    if (firsPosition == 0) {
                        val view = it.findViewByPosition(firsPosition)
                        view?.let {
                            // top becomes negative as the row moves up. With top = -30 and
                            // measuredHeight = 120, the callback receives 0.25.
                            val offset = it.top.toFloat()

                            XLog.e("addOnScrollListener999",
                                "offset=$offset ,it.measuredHeight.toFloat()=${it.measuredHeight.toFloat()}")
                            listener?.onFirstItemScrolled(
                                abs(offset / it.measuredHeight.toFloat()))
                        }
                    }
                }
            }
        })
    }

    /**
     * Receives the title row's scrolled fraction, which starts at 0 when the row is fully in
     * place.
     */
    interface RecommendAdapterCallback {
        fun onFirstItemScrolled(percent: Float)
    }

    // Each position has its own view type; position 0 is the title row
    override fun getItemViewType(position: Int): Int {
        // Since every position has a distinct type, a holder is only ever reused for the same
        // position.
        return position
    }


}
