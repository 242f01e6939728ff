/*
 * Renders a flash-sale page in a RecyclerView from a flat list of FlashSaleModel rows, mapping
 * each row's numeric type to one of four layouts: a schedule header with tabs, a group header with
 * a countdown, a commodity card or a footer. The schedule header's TabLayout, the view model's
 * selectTabPosition LiveData and its isStickyTabClick and isRowTabClick flags together keep row
 * tabs and an outside sticky tab in step, so a selection from either side restyles both without a
 * second API request. Tab changes, scroll progress, header text and toolbar transparency go out
 * through flashSaleAdapterActionListener as FlashSaleAction values, and commodity taps go out as
 * item or CTA callbacks. Assigning flashSaleList redraws every row, and isFirstInPage must start
 * true so the first tab-selected event is absorbed.
 */
package com.dradadex.projectx.limited_campaign

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.dradadex.projectx.R
import com.dradadex.projectx.base.OnValueCallback
import com.dradadex.projectx.databinding.RowFlashSaleFooterBinding
import com.dradadex.projectx.databinding.RowFlashSaleItemBinding
import com.dradadex.projectx.databinding.RowLimitCampaignGroupHeaderViewBinding
import com.dradadex.projectx.databinding.RowLimitCampaignScheduleBinding
import com.dradadex.projectx.model.FlashSaleCommodity
import com.dradadex.projectx.model.FlashSaleCommodity.CtaType
import com.dradadex.projectx.model.FlashSaleGroup
import com.dradadex.projectx.model.FlashSaleLabel
import com.dradadex.projectx.model.FlashSaleModel
import com.dradadex.projectx.model.FlashSaleTab
import com.dradadex.projectx.model.Images
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.convertToLong
import com.dradadex.projectx.utils.getThemeColor
import com.dradadex.projectx.widget.CountDownView
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColorResource
import kotlin.math.abs

/**
 * The coroutine scope is passed to every countdown view and single-click listener, fViewModel
 * supplies the tab LiveData and flags, and lifecycleOwner scopes the selectTabPosition observer
 * added when a schedule header is created.
 */
class FlashSaleAdapter constructor(
    val coroutineScope: CoroutineScope,
    val fViewModel: FlashSaleFragmentViewModel,
    val lifecycleOwner: LifecycleOwner
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG = "FlashSaleAdapter"

    companion object {
        const val SCHEDULE_HEADER = 0
        const val GROUP_HEADER = 1
        const val COMMODITY_ITEM = 2
        const val FOOTER_VIEW = 3

        /**
         * Sentinel position outside any TabLayout index, standing for the separate clGoldenTab
         * view; it travels through tabInitPosition, selectTabPosition and
         * OnRowScheduleViewTabClick like an ordinary tab index.
         */
        const val SELECT_LIMITED_TAB = 999
        /**
         * Compared with the tabType of groups and commodities to choose the limited-style header
         * and countdown.
         */
        const val LIMITED = "limited"

        const val TO_START = "距離開始"
        const val TO_END = "距離結束"
    }

    /**
     * apitabs holds the tab list read from the first row; tabs is that list followed by one extra
     * tab built with only its last field set.
     */
    var apitabs: List<FlashSaleTab>? = null
    private val tabs = mutableListOf<FlashSaleTab>()
    /**
     * Every assignment triggers a full rebind, so getItemViewType and all bindings run again
     * against the new list.
     */
    @SuppressLint("NotifyDataSetChanged")
    var flashSaleList: List<FlashSaleModel>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var flashSaleAdapterActionListener: FlashSaleAdapterActionListener? = null
    var callback: OnValueCallback<Int>? = null
    /**
     * Running sum of every dy seen since the adapter was attached; it is sent as the background
     * image offset, and nothing in this class resets it.
     */
    var recyclerViewScrollY = 0
    /**
     * Read and cleared by the first onTabSelected call; setFlashSaleGroupItemView also reads it to
     * decide whether non-limited group headers get the 20dp top margin.
     */
    var isFirstInPage: Boolean = true
    var isInit: Boolean = true

    @RequiresApi(Build.VERSION_CODES.N)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        SCHEDULE_HEADER -> {
            LimitCampaignScheduleViewHolder(
                RowLimitCampaignScheduleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ).apply {
                // With an empty or missing list, the schedule holder is returned with no tabs,
                // listeners or observer attached.
                if(!flashSaleList.isNullOrEmpty()) {
                    apitabs = flashSaleList?.first()?.flashSaleTabsModel?.tabs
                    XLog.i(TAG, "apitabs.size: ${apitabs?.size}")
                    if (!apitabs.isNullOrEmpty()) {
                        apitabs?.let { tabs.addAll(it)}
                        tabs.add(FlashSaleTab(null, null, null, null, "敬請期待"))
                        createTabView(tabs)
                    }

                    // Acts only while tvSubtitle's current colour equals the theme colour. Tab 0
                    // is selected first so the TabLayout has a defined selection, and its
                    // onTabSelected styling is then overridden by the limited-tab styling and the
                    // SELECT_LIMITED_TAB report.
                    binding.clGoldenTab.setOnClickListener {
                        if(binding.tvSubtitle.currentTextColor == binding.root.context.getThemeColor()) {
                            // 切換行程表-黃金黑卡 tab
                            binding.tabLayout.getTabAt(0)?.select()
                            setLimitedTabSelectView()
                            flashSaleAdapterActionListener?.onFlashSaleAction(FlashSaleAction.OnRowScheduleViewTabClick(SELECT_LIMITED_TAB))
                        }
                    }

                    // Registered before the initial positioning below, so a select() made there
                    // reaches onTabSelected, where isFirstInPage keeps it from requesting group
                    // data.
                    binding.tabLayout.addOnTabSelectedListener(onTabSelectedListener(this))

                    // 第一次進來定位tab
                    flashSaleAdapterActionListener?.tabInitPosition?.apply {
                        XLog.i(TAG, "TabFlow: onTabSelected getTabInitPosition: $this, fViewModel.selectTabPosition: ${fViewModel.selectTabPosition.value}")
                        when(this) {
                            0 -> {
                                XLog.i(TAG, "TabFlow: onTabSelected getTabInitPosition: 0")
                                flashSaleAdapterActionListener?.onFlashSaleAction(FlashSaleAction.OnRowScheduleViewTabClick(0))
                            }
                            SELECT_LIMITED_TAB -> {
                                setLimitedTabSelectView()
                                flashSaleAdapterActionListener?.onFlashSaleAction(FlashSaleAction.OnRowScheduleViewTabClick(SELECT_LIMITED_TAB))
                            }
                            else -> {
                                XLog.i(TAG, "TabFlow: onTabSelected getTabInitPosition: else")
                                // Posted so the scroll runs after the tab strip has been laid out
                                // and tab widths are known; the select() below runs right away.
                                binding.tabLayout.post {
                                    binding.tabLayout.setScrollPosition(this, 0f, false)
                                }
                                binding.tabLayout.getTabAt(this)?.select()
                            }
                        }
                    }

                    // A null value is ignored. The sentinel repeats the golden-tab click path; any
                    // other value selects that tab, and onTabSelected then uses isStickyTabClick
                    // to decide whether group data is requested.
                    fViewModel.selectTabPosition.observe(lifecycleOwner) { position ->
                        XLog.e(TAG, "TabFlow: onTabSelected selectTabPosition.observe: $position")
                        position ?: return@observe
                        if(position == SELECT_LIMITED_TAB) {
                            binding.tabLayout.getTabAt(0)?.select()
                            setLimitedTabSelectView()
                            flashSaleAdapterActionListener?.onFlashSaleAction(FlashSaleAction.OnRowScheduleViewTabClick(SELECT_LIMITED_TAB))
                        } else {
                            binding.tabLayout.getTabAt(position)?.select()
                        }
                    }
                }
            }
        }
        GROUP_HEADER -> {
            val binding = RowLimitCampaignGroupHeaderViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            FlashSaleGroupViewHolder(binding)
        }
        FOOTER_VIEW -> {
            val binding = RowFlashSaleFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            FlashSaleFooterViewHolder(binding)
        }
        else -> {
            val binding = RowFlashSaleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            FlashSaleItemViewHolder(binding)
        }
    }

    /**
     * The first selection only clears isFirstInPage. Each later one either consumes a pending
     * sticky-tab flag, clearing it with no API call, or sets isRowTabClick and requests groups for
     * that position. In every case the tab is restyled, the limited tab is unstyled and the
     * position is reported.
     */
    private fun onTabSelectedListener(holder: LimitCampaignScheduleViewHolder) = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            XLog.i(TAG, "TabFlow: onTabSelected")
            tab ?: return
            val position = tab.position
            if(isFirstInPage) {
                //第一次會觸發tab的callback，需排除
                XLog.e(TAG, "TabFlow: onTabSelected isFirstInPage")
                isFirstInPage = false
            } else {
                //滑動停留點在吸頂tab的情況，只會更改tab樣色，不取得資料
                if (fViewModel.isStickyTabClick.value == true) {
                    XLog.e(TAG, "TabFlow: fViewModel isStickyTabClick true don't call api ")
                    fViewModel.isStickyTabClick.value = false
                } else {
                    XLog.e(TAG, "TabFlow: fViewModel isRowTabClick true call api ")
                    fViewModel.isRowTabClick.value = true
                    flashSaleAdapterActionListener?.onFlashSaleAction(FlashSaleAction.CallGroupsApi(tabPosition = position))
                }
            }

            // These steps run even when the API call was skipped, so the row tabs always match the
            // sticky tab's selection.
            holder.setFlashSaleTabSelectView(holder.binding.tabLayout.getTabAt(position))
            holder.setLimitedTabUnselectView()
            flashSaleAdapterActionListener?.onFlashSaleAction(FlashSaleAction.OnRowScheduleViewTabClick(position))
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            XLog.i(TAG, "onTabUnselected")
            // The position may be null when the tab is null; handling that case is left to the
            // holder.
            holder.setFlashSaleTabUnselectView(tab?.position)
        }

        // Reselecting only reapplies the selected styling; it requests no data and reports no
        // action.
        override fun onTabReselected(tab: TabLayout.Tab?) {
            XLog.i(TAG, "onTabReselected")
            tab ?: return
            val position = tab.position
            holder.setFlashSaleTabSelectView(holder.binding.tabLayout.getTabAt(position))
        }
    }

    /**
     * A null list yields zero rows, so none of the binding code runs.
     */
    override fun getItemCount(): Int = flashSaleList?.size ?: 0

    /**
     * Row type 0 maps to the schedule header, 1 to a group header and 3 to the footer; type 2, any
     * other value or a null row falls to COMMODITY_ITEM. For example, type 5 is drawn as a
     * commodity card.
     */
    override fun getItemViewType(position: Int): Int = when(flashSaleList?.get(position)?.type) {
        0 -> SCHEDULE_HEADER
        1 -> GROUP_HEADER
        3 -> FOOTER_VIEW
        else -> COMMODITY_ITEM
    }

    @SuppressLint("SetTextI18n")
    @RequiresApi(Build.VERSION_CODES.N)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Schedule header and footer rows bind nothing here: the schedule header is set up at
        // creation, and the footer shows fixed layout content.
        when (holder) {
            is LimitCampaignScheduleViewHolder -> {
            }
            is FlashSaleGroupViewHolder -> {
                val groupItem = flashSaleList?.get(position)?.flashSaleGroup
                setFlashSaleGroupItemView(groupItem, holder)
            }
            is FlashSaleFooterViewHolder -> {
            }
            is FlashSaleItemViewHolder -> {
                val item = flashSaleList?.get(position)?.flashSaleCommodity
                setFlashSaleItemView(holder, item, position)
            }
        }
    }

    /**
     * For limited groups the regular countdown is hidden. The first limited group shows both
     * header rows and counts down in the limited views, while later ones switch to 32/20/32/0 dp
     * margins and show text only. Non-limited groups get those margins once isFirstInPage is false
     * and run the regular countdown. A first group always ends with the 0dp top and 6dp bottom
     * margin set at the end.
     */
    private fun setFlashSaleGroupItemView(item: FlashSaleGroup?, groupViewHolder: FlashSaleGroupViewHolder) {
        if(item?.tabType == LIMITED) {
            groupViewHolder.binding.apply {
                countDownView.visibility = View.GONE

                val str = "${item.title} ${item.subtitle}"

                if (item.isFirstGroup) {
                    llLimitedCountDownHeader.visibility = View.VISIBLE
                    llCountDownHeader.visibility = View.VISIBLE
                    tvCountDownText.text = str

                    // 黃金分期黑卡 group倒數
                    startCountDown(item, tvLimitedTitle, limitedCountDownView)
                } else {
                    // 一般倒數
                    groupViewHolder.binding.apply {
                        // New params replace the old ones, so the margins come only from the case
                        // chosen for this row.
                        val anotherParams = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                        )
                        anotherParams.setMargins(Utils.dpToPx(32), Utils.dpToPx(20), Utils.dpToPx(32), 0)
                        clCampaign.layoutParams = anotherParams
                        llLimitedCountDownHeader.visibility = View.GONE
                        llCountDownHeader.visibility = View.VISIBLE
                        tvCountDownText.text = str
                    }
                }
            }
        } else {
            // 一般 group倒數
            if(!isFirstInPage) {
                val anotherParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                anotherParams.setMargins(Utils.dpToPx(32), Utils.dpToPx(20), Utils.dpToPx(32), 0)
                groupViewHolder.binding.clCampaign.layoutParams = anotherParams
            }
            groupViewHolder.binding.apply {
                countDownView.visibility = View.VISIBLE
                llLimitedCountDownHeader.visibility = View.GONE
                llCountDownHeader.visibility = View.VISIBLE
                // A null group returns before any countdown starts and before the first-group
                // margin step at the end.
                item ?: return
                startCountDown(item, tvCountDownText, countDownView)
            }
        }

        // group first view 調整間距
        if(item?.isFirstGroup == true) {
            groupViewHolder.binding.apply {
                val anotherParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                anotherParams.setMargins(Utils.dpToPx(32), Utils.dpToPx(0), Utils.dpToPx(32), Utils.dpToPx(6))
                groupViewHolder.binding.clCampaign.layoutParams = anotherParams
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    private fun startCountDown(item: FlashSaleGroup, countDownTitle: AppCompatTextView, countDownView: CountDownView) {
        val startTime = item.starttime?.convertToLong() ?: 0L
        val currentTimeSecondTime = Utils.currentTimeSecond.convertToLong()
        when {
            startTime > currentTimeSecondTime -> {
                // 距離開始
                countDownTitle.text = TO_START
                countDownView.start(item.starttime ?: "0", coroutineScope)
            }
            else -> {
                // 距離結束
                countDownTitle.text = TO_END
                countDownView.start(item.endtime ?: "0", coroutineScope)
            }
        }
    }


    /**
     * Fills the card's name, image, sold-out cover, tags, progress and price wording, then
     * attaches the row click and the CTA click, both of which report the adapter position.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    private fun setFlashSaleItemView(
        itemViewHolder: FlashSaleItemViewHolder,
        item: FlashSaleCommodity?,
        position: Int
    ) {

        itemViewHolder.binding.tvCommodityName.text = item?.name

        // The image keeps only frames and the small image, with the first Images field left null.
        itemViewHolder.binding.ivCommodity.setData(
            Images(null, item?.images?.frames, item?.images?.small),
            isFromBuy123 = ProjectXInitializedManager.isFromBuy123)

        if (item?.soldout == true) {
            itemViewHolder.binding.ivCommodity.enableSoldOutCover()
        } else {
            itemViewHolder.binding.ivCommodity.disableSoldOutCover()
        }

        itemViewHolder.binding.llLimitedTags.apply {
            // Views are removed first because a recycled holder still carries tag views from its
            // previous row. The limited label tag, when not blank, goes before the per-label tags.
            removeAllViews()
            if (!item?.wordings?.limitedLabel.isNullOrBlank()) {
                val tagView = getLimitedTagView(itemViewHolder, item)
                addView(tagView)
            }
            item?.labels?.forEach {
                val tagView = getTagView(itemViewHolder, it)
                addView(tagView)
            }
        }

        // The progress wording is set in both states. Sold-out cards show a grey bar fixed at 100
        // and pass false as the second flag, while others use the item's progress and pass true.
        itemViewHolder.binding.progressBar.apply {
            setProgressBarText(item?.saleProgress?.wording)
            if(item?.soldout == true) {
                XLog.i(TAG, "item?.soldout == true ${item.name}")
                setSoldoutProgressView(itemViewHolder)
            } else {
                setProgressView(itemViewHolder, item)
                XLog.i(TAG, "item?.soldout == false ${item?.name}")
            }
        }

        itemViewHolder.binding.tvLabel.text = item?.wordings?.primary?.label
        itemViewHolder.binding.tvDisplayPrice.text = item?.wordings?.primary?.displayPrice
        itemViewHolder.binding.tvDisplayPriceSuffix.text = item?.wordings?.primary?.displayPriceSuffix

        setItemViewClick(itemViewHolder, item, position)

        setCtaViewAndAction(itemViewHolder, item, position)
    }

    private fun setProgressView(itemViewHolder: FlashSaleItemViewHolder, item: FlashSaleCommodity?) {
        itemViewHolder.binding.progressBar.apply {
            setProgressBarStrokeColor(R.color.color_pink_fcb3ac)
            setProgressDrawable(R.drawable.gradient_progressbar_layerlist)
            // A missing progress value is drawn as 0.
            setProgressValue(item?.saleProgress?.progress ?: 0, true)
        }
    }

    private fun setSoldoutProgressView(itemViewHolder: FlashSaleItemViewHolder) {
        itemViewHolder.binding.progressBar.apply {
            setProgressBarStrokeColor(R.color.color_gray_e3e)
            setProgressDrawable(R.color.color_gray_C3C3C3)
            setProgressValue(100, false)
        }
    }

    private fun setItemViewClick(
        itemViewHolder: FlashSaleItemViewHolder,
        item: FlashSaleCommodity?,
        position: Int
    ) {
        // The handler reads item.ctaType at click time, so a later changeRemindStatus on the same
        // item changes which type a row tap reports. Each of the five known types is forwarded as
        // itself; any other or null type does nothing.
        itemViewHolder.itemView.setOnClickListener(object : OnSingleClickListener(coroutineScope) {
            override fun onSingleClick(v: View) {
                when (item?.ctaType) {
                    CtaType.SALE -> sendItemClickAction(
                        CtaType.SALE,
                        item,
                        position,
                        isItemClick = true
                    )
                    CtaType.SOLD_OUT_LIMIT -> sendItemClickAction(
                        CtaType.SOLD_OUT_LIMIT,
                        item,
                        position,
                        isItemClick = true
                    )
                    CtaType.SOLD_OUT_NORMAL -> sendItemClickAction(
                        CtaType.SOLD_OUT_NORMAL,
                        item,
                        position,
                        isItemClick = true
                    )
                    CtaType.REMIND -> sendItemClickAction(
                        CtaType.REMIND,
                        item,
                        position,
                        isItemClick = true
                    )
                    CtaType.CANCEL_REMIND -> sendItemClickAction(
                        CtaType.CANCEL_REMIND,
                        item,
                        position,
                        isItemClick = true
                    )
                    else -> {}
                }
            }
        })
    }

    private fun sendItemClickAction(
        ctaType: CtaType,
        item: FlashSaleCommodity?,
        position: Int,
        isItemClick: Boolean
    ) {
        // A null item sends no callback; isItemClick is not passed on.
        item?.let { flashSaleAdapterActionListener?.onCommodityItemClick(ctaType, it, position) }
    }

    private fun getTagView(
        itemViewHolder: FlashSaleItemViewHolder,
        it: FlashSaleLabel
    ): AppCompatTextView {
        // Each label becomes a bold 12sp red tag with 3dp side padding; its marginStart is set in
        // pixels directly, not through dpToPx.
        val textView = AppCompatTextView(itemViewHolder.itemView.context)
        val linearLayoutParams = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        )
        textView.setPadding(Utils.dpToPx(3), 0, Utils.dpToPx(3), 0)
        linearLayoutParams.marginStart = 5
        textView.layoutParams = linearLayoutParams
        textView.text = it.wording
        textView.textSize = 12F
        textView.typeface = Typeface.DEFAULT_BOLD
        textView.textColorResource = R.color.color_red_f96859
        textView.backgroundResource = R.drawable.bg_4dp_corner_red_f96859_stroke
        return textView
    }

    private fun getLimitedTagView(
        itemViewHolder: FlashSaleItemViewHolder,
        item: FlashSaleCommodity?
    ): View {
        val inflater = LayoutInflater.from(itemViewHolder.itemView.context)
        // Inflated with no parent, so the root's XML layout params are not applied and addView
        // gives it the container's default params.
        val view = inflater.inflate(R.layout.view_limited_tag, null)
        val tvLimitedCount = view.findViewById(R.id.tv_limited_count) as AppCompatTextView
        tvLimitedCount.text = item?.wordings?.limitedLabel
        return view
    }

    @RequiresApi(Build.VERSION_CODES.N)
    private fun setCtaViewAndAction(
        itemViewHolder: FlashSaleItemViewHolder,
        item: FlashSaleCommodity?,
        position: Int?
    ) {
        // The CTA is made visible and its look is delegated to the holder for each known type.
        // Each click listener hard-codes the type it was bound with and replaces the listener set
        // on the earlier bind.
        itemViewHolder.binding.tvCta.visibility = View.VISIBLE
        val ctaType = item?.ctaType
        itemViewHolder.binding.tvCta.apply {
            when (ctaType) {
                CtaType.SALE -> {
                    itemViewHolder.setSaleView(itemViewHolder, item)
                    setOnClickListener(object : OnSingleClickListener(coroutineScope) {
                        override fun onSingleClick(v: View) {
                            flashSaleAdapterActionListener?.onCommodityCtaClick(
                                CtaType.SALE,
                                item,
                                position
                            )
                        }
                    })
                }
                CtaType.SOLD_OUT_LIMIT -> {
                    itemViewHolder.setSoldOutLimitedView(itemViewHolder, item)
                    setOnClickListener(object : OnSingleClickListener(coroutineScope) {
                        override fun onSingleClick(v: View) {
                            flashSaleAdapterActionListener?.onCommodityCtaClick(
                                CtaType.SOLD_OUT_LIMIT,
                                item,
                                position
                            )
                        }
                    })
                }
                CtaType.SOLD_OUT_NORMAL -> {
                    itemViewHolder.setSoldOutNormalView(itemViewHolder, item)
                    setOnClickListener(object : OnSingleClickListener(coroutineScope) {
                        override fun onSingleClick(v: View) {
                            flashSaleAdapterActionListener?.onCommodityCtaClick(
                                CtaType.SOLD_OUT_NORMAL,
                                item,
                                position
                            )
                        }
                    })
                }
                CtaType.REMIND -> {
                    itemViewHolder.setRemindView(itemViewHolder, item)
                    setOnClickListener(object : OnSingleClickListener(coroutineScope) {
                        override fun onSingleClick(v: View) {
                            flashSaleAdapterActionListener?.onCommodityCtaClick(
                                CtaType.REMIND,
                                item,
                                position
                            )
                            // A REMIND tap flips the model only when a login is present, while
                            // CANCEL_REMIND below flips it unconditionally. The flip changes the
                            // model alone: the CTA keeps its style and bound type until the row is
                            // bound again.
                            if (ProjectXInitializedManager.xCookieManager?.isLogin == true) {
                                // change remind status
                                changeRemindStatus(item!!)
                            }
                        }
                    })
                }
                CtaType.CANCEL_REMIND -> {
                    itemViewHolder.setCancelRemindView(itemViewHolder, item)
                    setOnClickListener(object : OnSingleClickListener(coroutineScope) {
                        override fun onSingleClick(v: View) {
                            flashSaleAdapterActionListener?.onCommodityCtaClick(
                                CtaType.CANCEL_REMIND,
                                item,
                                position
                            )
                            // change remind status
                            changeRemindStatus(item!!)
                        }
                    })
                }
                else -> {}
            }
        }
    }

    /**
     * A scroll listener is added each time the adapter is attached. When scrolling stops, reaching
     * the bottom is only logged, while reaching the top sends ScrollToTop.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            @RequiresApi(Build.VERSION_CODES.N)
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                XLog.i("LimitCampaignAdapter", "newState: $newState")
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 不能向下滑动，即到底部
                    if (!recyclerView.canScrollVertically(1)) {
                        XLog.i("LimitCampaignAdapter", "滑動到底")
                    }
                    // 不能向上滑动，即到顶部
                    if (!recyclerView.canScrollVertically(-1)) {
                        XLog.i("LimitCampaignAdapter", "滑動到頂")
                        flashSaleAdapterActionListener?.onFlashSaleAction(FlashSaleAction.ScrollToTop)
                    }
                }
                super.onScrollStateChanged(recyclerView, newState)
            }

            @RequiresApi(Build.VERSION_CODES.N)
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Accumulated from dy alone, so the offset depends on having seen every scroll
                // event since attach.
                recyclerViewScrollY += dy
                XLog.i("LimitCampaignAdapter", "dx: $dx, dy: $dy recyclerViewScrollY:$recyclerViewScrollY")

                flashSaleAdapterActionListener?.onFlashSaleAction(FlashSaleAction.SetBackgroundImageOffset(recyclerViewScrollY.toFloat()))

                val manager = (recyclerView.layoutManager as? LinearLayoutManager) ?: return

                // findFirstVisibleItemPosition also returns a partly visible row, whatever the
                // variable name says.
                val firstCompletelyVisibleItemPosition = manager.findFirstVisibleItemPosition()
                val firstVisibleItemView = manager.findViewByPosition(firstCompletelyVisibleItemPosition)

                // position is -1 when no item is visible
                flashSaleList?.getOrNull(firstCompletelyVisibleItemPosition)?.let {
                    if(it.type == 1) {
                        flashSaleList?.get(firstCompletelyVisibleItemPosition)?.flashSaleGroup.apply {
                            setHeaderView(this?.tabType, "${this?.title} ${this?.subtitle}", this?.starttime, this?.endtime)
                        }
                    } else if (it.type == 2) {
                        flashSaleList?.get(firstCompletelyVisibleItemPosition)?.flashSaleCommodity.apply {
                            setHeaderView(this?.tabType, "${this?.title} ${this?.subTitle}", this?.starttime, this?.endtime)
                        }
                    }
                }

                flashSaleAdapterActionListener?.onFlashSaleAction(FlashSaleAction.OnScroll(dx, dy))
                XLog.i(TAG, "findFirstVisibleItemPosition: $firstCompletelyVisibleItemPosition")

                // Toolbar opacity uses the top of row 0 over the combined height of rows 0 and 1,
                // and only while both are laid out. For example, a top of -150 with heights 300
                // and 200 gives 0.3. Past row 1 it is 1, and with no visible row it is 0.
                val itemVisibleViewAt0: View? = manager.findViewByPosition(0)
                val itemVisibleViewAt1: View? = manager.findViewByPosition(1)
                var secondRowTop = 0f
                var firstRowHeight = 0f
                if (itemVisibleViewAt0 != null && itemVisibleViewAt1 != null) {
                    secondRowTop = itemVisibleViewAt0.top.toFloat()
                    firstRowHeight = itemVisibleViewAt0.measuredHeight.toFloat() + itemVisibleViewAt1.measuredHeight.toFloat()
                }

                // Without a view at the first visible position, the opacity step is skipped for
                // this scroll event.
                firstVisibleItemView ?: return
                when {
                    // When row 0 or 1 is first but the two rows are not both laid out,
                    // firstRowHeight stays 0 and no branch matches, so no opacity is sent.
                    firstRowHeight > 0f && (firstCompletelyVisibleItemPosition == 0 || firstCompletelyVisibleItemPosition == 1) -> {
                        flashSaleAdapterActionListener?.onFlashSaleAction(FlashSaleAction.SetToolBarTransparentPercentage(percent = abs(secondRowTop / firstRowHeight)))
                    }
                    firstCompletelyVisibleItemPosition > 1 -> {
                        flashSaleAdapterActionListener?.onFlashSaleAction(FlashSaleAction.SetToolBarTransparentPercentage(percent = 1f))
                    }
                    firstCompletelyVisibleItemPosition < 0 -> {
                        flashSaleAdapterActionListener?.onFlashSaleAction(FlashSaleAction.SetToolBarTransparentPercentage(percent = 0f))
                    }
                }
            }
        })
    }

    /**
     * Limited headers send only the combined title. Others choose TO_START with starttime or
     * TO_END with endtime using the same comparison as startCountDown, so a missing starttime
     * always selects the end time.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    private fun setHeaderView(
        tabType: String?,
        title: String?,
        starttime: String?,
        endtime: String?
    ) {
        if(tabType == LIMITED) {
            XLog.i(TAG, "setHeaderView, LIMITED")
            flashSaleAdapterActionListener?.onFlashSaleAction(FlashSaleAction.SetHeaderView(text = title))
        } else {
            XLog.i(TAG, "setHeaderView, NORMAL")
            val startTime = starttime?.convertToLong() ?: 0L
            val currentTimeSecondTime = Utils.currentTimeSecond.convertToLong()
            when {
                startTime > currentTimeSecondTime -> {
                    // 距離開始
                    flashSaleAdapterActionListener?.onFlashSaleAction(FlashSaleAction.SetHeaderView(TO_START, starttime))
                }
                else -> {
                    // 距離結束
                    flashSaleAdapterActionListener?.onFlashSaleAction(FlashSaleAction.SetHeaderView(TO_END, endtime))
                }
            }
        }
    }

    /**
     * Toggles REMIND and CANCEL_REMIND on the list's own model object, so later row taps and
     * rebinds see the new type; every other type is left as it is.
     */
    private fun changeRemindStatus(item: FlashSaleCommodity) {
        when(item.ctaType) {
            CtaType.REMIND -> item.ctaType = CtaType.CANCEL_REMIND
            CtaType.CANCEL_REMIND -> item.ctaType = CtaType.REMIND
            else -> {}
        }
    }
}
