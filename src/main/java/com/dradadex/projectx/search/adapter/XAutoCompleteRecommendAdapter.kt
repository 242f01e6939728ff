/*
 * Feeds a RecyclerView with a title row followed by recommended commodities for the search bar's
 * autocomplete. setData rebuilds the backing list with a placeholder at index 0 for the title, so
 * commodity n sits at position n + 1. getItemViewType gives each position its own type: type 0
 * builds the title holder and every other type builds an item holder. onBindViewHolder fills item
 * rows from the list, choosing colours, margins and logo by the isFromBuy123 flag and the
 * general-info business maps, and wires each row's click to a deeplink. Once attached, the adapter
 * reports how far the list's first row has scrolled to the listener. It also sends impression
 * tracking 500 ms after attach and again each time scrolling stops.
 */
package com.dradadex.projectx.search.adapter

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
import com.bumptech.glide.request.target.Target
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RowAutoCompleteRecommendItemBinding
import com.dradadex.projectx.databinding.RowAutoCompleteRecommendTitleBinding
import com.dradadex.projectx.item.RowOverlayImage
import com.dradadex.projectx.model.Images
import com.dradadex.projectx.model.PersonalizedItems
import com.dradadex.projectx.model.XProjSearchResultDataCommodity
import com.dradadex.projectx.tracking.FunctionalByPageTracking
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
 * When lifecycleScope is null, item rows get no click listener, because OnSingleClickListener is
 * built from it.
 */
class XAutoCompleteRecommendAdapter(val lifecycleScope: LifecycleCoroutineScope?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Index 0 is always the title placeholder, and commodities follow from index 1, so list index
     * equals adapter position.
     */
    private val recommendCommodities: ArrayList<XProjSearchResultDataCommodity> = ArrayList()
    /**
     * Set in onCreateViewHolder. While it is null, binding skips the background, margins and
     * colours, and clicks do nothing.
     */
    private var ctx: Context? = null
    /**
     * One LayoutParams instance is shared by all item rows. Each bind sets its margins just before
     * assigning it to that row's view.
     */
    private val params = ConstraintLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    var listener: RecommendAdapterCallback? = null

    /**
     * percent is the share of the list's first row scrolled above the top edge. For example, a 120
     * px row whose top is at -30 px gives 0.25.
     */
    interface RecommendAdapterCallback {
        fun onFirstItemScrolled(percent: Float)
    }

    /**
     * Locks on the adapter instance, so two calls don't interleave their clear-and-fill of the
     * list. A null argument or null commodities leaves only the title placeholder.
     */
    @Synchronized
    fun setData(personalizedRecommend: PersonalizedItems?) {
        // Removal is announced with the old count before clearing, since itemCount reads the
        // list's size.
        notifyItemRangeRemoved(0, itemCount)
        recommendCommodities.clear()
        // Placeholder entry for the title row at position 0
        recommendCommodities.add(
            XProjSearchResultDataCommodity(
                false, false, null, null, null, null, null, false,
                null, null, null, null, null, null, null,
                null, null, null, null, null, null, null
            )
        )
        personalizedRecommend?.commodities?.forEachIndexed { index: Int, commodity: XProjSearchResultDataCommodity ->
            recommendCommodities.add(commodity)
            // Shifted by one because the placeholder holds position 0.
            notifyItemInserted(index + 1)    //要＋1
        }
        notifyItemInserted(itemCount - 1)
    }

    /**
     * Each position is its own view type, so a holder is only reused at the position it was
     * created for. Type 0 is the title.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Kept for onBindViewHolder and the click handler, which use it for drawables, colours and
        // deeplink strings.
        ctx = parent.context
        val recommendViewHolder: RecyclerView.ViewHolder = if (viewType == 0) {
            RecommendTitleViewHolder(
                RowAutoCompleteRecommendTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            RecommendViewHolder(
                RowAutoCompleteRecommendItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
        return recommendViewHolder
    }

    override fun getItemCount(): Int {
        return recommendCommodities.size
    }

    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        XLog.i(
            "AutoCompleteRecommendAdapter",
            "AutoCompleteTextAdapter, onBindViewHolder: position=$position"
        )
        // The title row has no data to bind.
        if (position == 0) {
            return
        }
        // Returns without binding if the holder is not an item holder.
        val holder = vh as? RecommendViewHolder ?: return
        XLog.e(
            "AutoCompleteRecommendAdapter",
            "onBind size=${recommendCommodities.size}, recommendCommodities[${position}].name=${recommendCommodities[position].name}"
        )
        with(holder.binding) {
            ctx?.let {
                // Only the last row gets the rounded bottom background and an 8 dp bottom margin.
                // With 5 commodities, itemCount is 6 and position 5 is last.
                if (position == itemCount - 1) {
                    rowAutoCompleteRecommendLayout.background =
                        ContextCompat.getDrawable(it, R.drawable.bg_bottom_corner_white_8dp)
                    params.setMargins(Utils.dpToPx(11), 0, Utils.dpToPx(11), Utils.dpToPx(8))
                } else {
                    params.setMargins(Utils.dpToPx(11), 0, Utils.dpToPx(11), 0)
                }
                holder.itemView.layoutParams = params
                // Discount label, price and price suffix are all orange for buy123 and red
                // otherwise.
                if (ProjectXInitializedManager.isFromBuy123) {
                    recommendItemFinalDiscountTextView.setTextColor(
                        ContextCompat.getColorStateList(it, R.color.color_orange_f6b)
                    )
                    recommendItemFinalPriceTextView.setTextColor(
                        ContextCompat.getColorStateList(it, R.color.color_orange_f6b)
                    )
                    recommendItemFinalPriceUnitTextView.setTextColor(
                        ContextCompat.getColorStateList(it, R.color.color_orange_f6b)
                    )
                } else {
                    recommendItemFinalDiscountTextView.setTextColor(
                        ContextCompat.getColorStateList(it, R.color.color_red_f7422f)
                    )
                    recommendItemFinalPriceTextView.setTextColor(
                        ContextCompat.getColorStateList(it, R.color.color_red_f7422f)
                    )
                    recommendItemFinalPriceUnitTextView.setTextColor(
                        ContextCompat.getColorStateList(it, R.color.color_red_f7422f)
                    )
                }
            }
            recommendItemOriginPriceTextView.text =
                recommendCommodities[position].wordings?.displayOriginalPrice
            // OR keeps the view's existing paint flags and adds the strike-through.
            recommendItemOriginPriceTextView.setPaintFlags(recommendItemOriginPriceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
            recommendItemFinalDiscountTextView.text =
                recommendCommodities[position].wordings?.primary?.label
            recommendItemFinalPriceTextView.text =
                recommendCommodities[position].wordings?.primary?.displayPrice
            recommendItemFinalPriceUnitTextView.text =
                recommendCommodities[position].wordings?.primary?.displayPriceSuffix
            recommendItemNameTextView.text = recommendCommodities[position].name
            // The badge shows only when priceDisplayType is exactly "click_discount".
            recommendItemDiscountAfterBoughtImageView.setVisibleOrGone(recommendCommodities[position].priceDisplayType == "click_discount")
            // isAdult is true only when the commodity's adult flag is true or null and
            // ProjectXInitializedManager.isAdult is false.
            recommendItemImageView.setData(
                images = Images(
                    null,
                    recommendCommodities[position].images?.frames,
                    recommendCommodities[position].images?.small
                ),
                isAdult = (recommendCommodities[position].adult ?: true) && ProjectXInitializedManager.isAdult.not(),
                isFromBuy123 = ProjectXInitializedManager.isFromBuy123
            )
            val business = recommendCommodities[position].business
            val thisUrl: String? // logo
            if (business.isNullOrEmpty()) {
                recommendItemTypeTagImageView.setVisibleOrInvisible(false)
                thisUrl = null
            } else {
                thisUrl = if (ProjectXInitializedManager.isFromBuy123) {
                    GeneralInfoManager.getGeneralInfo()?.businessForList?.buy123Business?.get(
                        business
                    )?.right?.url
                } else {
                    GeneralInfoManager.getGeneralInfo()?.businessForList?.pconeBusiness?.get(
                        business
                    )?.right?.url
                }
            }
            val sourceSite = recommendCommodities[position].sourceSite
            val buyurl = GeneralInfoManager.getGeneralInfo()?.businessForList?.buy123Business?.get(
                thisUrl
            )?.right?.url
            val pconeurl =
                GeneralInfoManager.getGeneralInfo()?.businessForList?.pconeBusiness?.get(thisUrl)?.right?.url
            XLog.e(
                "AutoCompleteModuleAdapter999",
                "this=$thisUrl, sourceSite=$sourceSite, business=$business, buy123Business=$buyurl , pconeBusiness=$pconeurl"
            )
            // A null or blank URL hides the tag; this also covers a business code missing from the
            // map.
            if (thisUrl.isNullOrBlank()) {
                recommendItemTypeTagImageView.setVisibleOrInvisible(false)
            } else {
                recommendItemTypeTagImageView.setVisibleOrInvisible(true)
                // SIZE_ORIGINAL loads the logo at its own pixel size instead of the view's size.
                Glide.with(recommendItemTypeTagImageView.context)
                    .load(thisUrl)
                    .override(Target.SIZE_ORIGINAL)
                    .into(recommendItemTypeTagImageView)
            }
            lifecycleScope?.let {
                holder.itemView.setOnClickListener(object : OnSingleClickListener(it) {
                    override fun onSingleClick(v: View) {
                        ctx?.let { context: Context ->
                            val deeplink = if (ProjectXInitializedManager.isFromBuy123) {
                                // The deeplink is the site's prefix string followed by the
                                // commodity's displayId.
                                context.getString(R.string.deeplink_buy123_prefix) + recommendCommodities[position].displayId
                            } else {
                                context.getString(R.string.deeplink_pcone_prefix) + recommendCommodities[position].displayId
                            }
                            DeeplinkHandler.goHandleDeeplink(
                                context,
                                deeplink,
                                "a_searchBar_productRecommend_${position - 1}"
                            )
                        }
                    }
                })
            }
            // The divider is hidden only on the last row.
            recommendItemBottomDivider.setVisibleOrGone(position < itemCount - 1)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Null when the layout manager is not a LinearLayoutManager. Scroll reporting then does
        // nothing, and impression sends are skipped.
        val manager = recyclerView.layoutManager as? LinearLayoutManager
        // Sends the first impressions 500 ms after attach, without waiting for a scroll.
        recyclerView.postDelayed(
            { sendViewRecommendedItems(recyclerView, manager) },
            500
        )
        recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    manager?.let { recyclerviewLayoutManager: LinearLayoutManager ->
                        val firstVisibleItemPosition = recyclerviewLayoutManager.findFirstVisibleItemPosition()
                        // Reports only while the list's first row is on screen; once it scrolls
                        // away, the listener gets no further calls.
                        if (firstVisibleItemPosition == 0) {
                            recyclerviewLayoutManager.findViewByPosition(firstVisibleItemPosition)?.let {
                                val offset = it.top.toFloat()
                                XLog.e(
                                    "addOnScrollListener999",
                                    "offset=${offset} ,it.measuredHeight.toFloat()=${it.measuredHeight.toFloat()}"
                                )
                                // top is zero or negative for a partly scrolled row, so abs gives
                                // a positive fraction. For example, a top of -60 on a 120 px row
                                // gives 0.5.
                                listener?.onFirstItemScrolled(abs(offset / it.measuredHeight))
                            }
                        }
                    }
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> { //0
                            // Impressions are sent each time scrolling comes to rest, not while it
                            // is moving.
                            sendViewRecommendedItems(recyclerView, manager)
                        }
                    }
                }
            })
    }

    /**
     * Impressions cover this adapter's rows from first visible to last visible, both included.
     * The manager's positions count the rows of the adapters before this one in the
     * ConcatAdapter too, so each row's own position is read from its holder. A null manager gives
     * 0 and -1, so nothing is sent.
     */
    private fun sendViewRecommendedItems(recyclerView: RecyclerView, manager: LinearLayoutManager?) {
        val firstVisibleItemPosition = manager?.findFirstVisibleItemPosition() ?: 0
        val lastVisibleItemPosition = manager?.findLastVisibleItemPosition() ?: -1
        // NO_POSITION (-1) from an empty layout fails this check, so nothing is sent.
        if (firstVisibleItemPosition >= 0 && lastVisibleItemPosition >= 0) {
            (firstVisibleItemPosition..lastVisibleItemPosition).mapNotNull { position ->
                recyclerView.findViewHolderForLayoutPosition(position)?.takeIf { it.bindingAdapter === this }
                    ?.let { recommendCommodities.getOrNull(it.bindingAdapterPosition) }
            }.fold("") { acc: String, commodity: XProjSearchResultDataCommodity ->
                return@fold commodity.tracking?.trackingId?.let {
                    // Rows without a trackingId are skipped, so IDs "a", none, "b" join to "a,b".
                    if (acc.isBlank()) it else "${acc},${it}"
                } ?: acc
            }.let {
                // An empty string is still sent when no visible row belongs to this adapter or
                // none of them has a trackingId.
                FunctionalByPageTracking.sendViewRecommendedItems(
                    "searchBar",
                    "product",
                    it,
                    ""
                )
            }
        }
    }

    /**
     * Holds the title row, which onBindViewHolder leaves as inflated.
     */
    class RecommendTitleViewHolder(val binding: RowAutoCompleteRecommendTitleBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holds one commodity row, whose views are filled in onBindViewHolder.
     */
    class RecommendViewHolder(val binding: RowAutoCompleteRecommendItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
