/*
 * Shows a paged list of HomeRecommendAllItem values as rows of several kinds, and reports their
 * clicks, favorite taps and views. getItemCount wraps the paged items with a title row at position
 * 0 and a loading row at the end, so paged item i sits at adapter position i + 1.
 * onBindViewHolder, setItemBaseContent and the click callbacks all undo that shift with position -
 * 1. getItemViewType picks a row kind from each item's type string, onCreateViewHolder inflates
 * the matching binding, and onBindViewHolder fills it, with colors and default images chosen by
 * ProjectXInitializedManager.isFromBuy123(). favourCommodityIdList is shared by every commodity
 * row, and sendViewRecommend is called separately with a scroll state and a GridLayoutManager to
 * send one tracking event per item type.
 */
package com.dradadex.projectx.home

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE
import androidx.viewbinding.ViewBinding
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.PagingLoadingProgressBarBinding
import com.dradadex.projectx.databinding.RowGridCommodityViewBuy123ContainerBinding
import com.dradadex.projectx.databinding.RowGridCommodityViewPconeContainerBinding
import com.dradadex.projectx.databinding.RowPersonalizedAdvancedEventItemBinding
import com.dradadex.projectx.databinding.RowPersonalizedAdvancedSearchItemBinding
import com.dradadex.projectx.databinding.RowPersonalizedLabelItemBinding
import com.dradadex.projectx.databinding.RowXMainTitleBinding
import com.dradadex.projectx.model.BaseListCommodityData
import com.dradadex.projectx.model.HomeItemAdvanced
import com.dradadex.projectx.model.HomeRecommendAllItem
import com.dradadex.projectx.tracking.FunctionalByPageTracking
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setCornerRadius
import com.dradadex.projectx.utils.setPath
import com.dradadex.projectx.utils.setVisibleOrGone
import com.dradadex.projectx.widget.BaseGridCommodityRowView
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.verticalPadding

open class PersonalizedItemAdapter(
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    private val homeViewActionListener: HomeViewActionListener? = null
) : PagingDataAdapter<HomeRecommendAllItem, RecyclerView.ViewHolder>(
    PersonalizedItemCallback()
) {
    /**
     * View type codes returned by getItemViewType. onCreateViewHolder turns any code it does not
     * list into the loading row, including PERSONALIZED_ITEM_LOADING_PROGRESS_BAR.
     */
    companion object {
        const val PERSONALIZED_ITEM_TITLE = 0
        const val PERSONALIZED_ITEM_SEARCH = 1
        const val PERSONALIZED_ITEM_LABEL = 2
        const val PERSONALIZED_ITEM_LOADING_PROGRESS_BAR = 3
        const val PERSONALIZED_ITEM_BUY123 = 4
        const val PERSONALIZED_ITEM_PCONE = 5
        const val PERSONALIZED_ITEM_EVENT = 6
    }

    /**
     * Display ids of the commodities marked as favorites, which setItemBaseContent checks against
     * each commodity's displayId. While it is null, every commodity row shows the unmarked icon.
     * Assigning it rebinds every row through notifyDataSetChanged, even when the same list is
     * assigned again. Changing the list in place triggers no rebind, so rows pick up such a change
     * only on their next bind.
     */
    var favourCommodityIdList: ArrayList<String>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Read once, when the adapter is built, and used only by getItemViewType to choose between the
     * two commodity row types. The bind code calls ProjectXInitializedManager.isFromBuy123() again
     * on each bind instead.
     */
    private val isFromBuy123 = ProjectXInitializedManager.isFromBuy123()

    init {
        // The pages announce only the paged items, so once a refresh has settled every row is
        // counted again, the title and loading rows included.
        addLoadStateListener {
            if (it.refresh is LoadState.NotLoading) {
                notifyDataSetChanged()
            }
        }
    }


    /**
     * Inflates the binding for the requested view type without attaching it to parent, because
     * RecyclerView attaches the row itself. The binding is wrapped in the holder class that
     * onBindViewHolder later checks for.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            PERSONALIZED_ITEM_TITLE -> {
                val mainHeaderBinding =
                    RowXMainTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TitleViewHolder(mainHeaderBinding)
            }

            PERSONALIZED_ITEM_SEARCH -> {
                val itemAdvancedSearchBinding =
                    RowPersonalizedAdvancedSearchItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ItemSearchViewHolder(itemAdvancedSearchBinding)
            }

            PERSONALIZED_ITEM_LABEL -> {
                val itemLabelBinding =
                    RowPersonalizedLabelItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ItemLabelViewHolder(itemLabelBinding)
            }

            PERSONALIZED_ITEM_BUY123 -> {
                val itemBuy123Binding =
                    RowGridCommodityViewBuy123ContainerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ItemBuy123ViewHolder(itemBuy123Binding)
            }

            PERSONALIZED_ITEM_PCONE -> {
                val itemPconeBinding =
                    RowGridCommodityViewPconeContainerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ItemPconeViewHolder(itemPconeBinding)
            }

            PERSONALIZED_ITEM_EVENT -> {
                val itemEventBinding =
                    RowPersonalizedAdvancedEventItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ItemAdvancedEventViewHolder(itemEventBinding)
            }

            else -> {
                // Reached for PERSONALIZED_ITEM_LOADING_PROGRESS_BAR and for any code not matched
                // above.
                val loadingViewBinding = PagingLoadingProgressBarBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                LoadingViewHolder(loadingViewBinding)
            }
        }
    }


    /**
     * Dispatches on the holder's class, not on the view type, so each branch must match the holder
     * that onCreateViewHolder built for that code. Item rows read paged item position - 1. The
     * title row reads no item, and the loading row reads load state instead.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TitleViewHolder) {
            // The header icon's visibility follows the negation of isFromBuy123(). The title text
            // comes from a string resource, not from the paged data.
            holder.binding.rowXMainHeaderIconImageView.setVisibleOrGone(!ProjectXInitializedManager.isFromBuy123())
            holder.binding.rowXMainTitle
                .text = holder.itemView.context.getString(R.string.homepage_title_recommend_items)
            // New layout params are built on each bind and replace the root's params. They give a
            // wrap-content size and 16 dp left and top margins, converted to pixels by
            // Utils.dpToPx.
            val layoutParamTextView =
                ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            layoutParamTextView.setMargins(
                Utils.dpToPx(16), // left
                Utils.dpToPx(16), // top
                0, // right
                0  // bottom
            )
            holder.binding.root.layoutParams = layoutParamTextView
        } else if (holder is ItemSearchViewHolder) {
            // Paged index of this row, with a negative value clamped to 0 so getItem never
            // receives -1. Position 0 is the title row whenever rows exist, so an item row
            // normally gets position - 1 unchanged: position 4 reads item 3.
            val index = (position - 1).let { if (it >= 0) it else 0 }
            // The item's type string picks the layout variant in setAdvancedItemType, which acts
            // on "store" and "search".
            val type = getItem(index)?.type
            // When the item is not loaded or has no homeItemAdvanced, all binding is skipped,
            // including the click listener.
            getItem(index)?.homeItemAdvanced?.let {
                // Logs the clamped index and the advanced content at error level on every bind of
                // this row.
                XLog.e(
                    "setItemBaseContent999",
                    "2222load22, index=${index.let { if (it >= 0) it else 0 }} ,containsFeatureLabel=${it}"
                )
                with(holder.binding) {
                    setTopMainImage(this, it.images)
                    setAdvancedItemType(
                        this,
                        type,
                        it
                    )
                    // The click goes through OnSingleClickListener, which is given the adapter's
                    // lifecycle scope. The deep link is the one captured at bind time. The
                    // tracking type is looked up again from paged item position - 1, and that
                    // index is also the reported position.
                    root.setOnClickListener(object : OnSingleClickListener(lifecycleCoroutineScope) {
                        override fun onSingleClick(v: View) {
                            homeViewActionListener?.onHomepageViewAction(
                                HomepageClickAction.PersonalizedItemAdvancedClickAction(
                                    deepLink = it.link,
                                    type = getItem(position - 1)?.tracking?.recommendAdvancedType,
                                    position = position - 1
                                )
                            )
                        }
                    })
                }
            }

        } else if (holder is ItemAdvancedEventViewHolder) {
            // Same index clamp as the search row. The event row takes no type string, because its
            // layout has a single variant.
            val index = (position - 1).let { if (it >= 0) it else 0 }
            getItem(index)?.let {
                it.homeItemAdvanced?.let {
                    XLog.e(
                        "setItemBaseContent999",
                        "2222load22, index=${index.let { if (it >= 0) it else 0 }} ,containsFeatureLabel=${it}"
                    )
                    with(holder.binding) {
                        // setAdvancedEventView fills the images, texts and colors. The click
                        // listener set after it reports the same fields as the search row.
                        setAdvancedEventView(this, it)
                        root.setOnClickListener(object :
                            OnSingleClickListener(lifecycleCoroutineScope) {
                            override fun onSingleClick(v: View) {
                                homeViewActionListener?.onHomepageViewAction(
                                    HomepageClickAction.PersonalizedItemAdvancedClickAction(
                                        deepLink = it.link,
                                        type = getItem(position - 1)?.tracking?.recommendAdvancedType,
                                        position = position - 1
                                    )
                                )
                            }
                        })
                    }
                }
            }
        } else if (holder is ItemLabelViewHolder) {
            // Paged index of a label row; only the getItem call clamps it to 0.
            val index = position - 1
            getItem(index.let { if (it >= 0) it else 0 })?.let {
                it.homeItemAdvanced?.let {
                    with(holder.binding) {
                        itemTitle.text = it.title

                        // The label background, and the chip colors below, follow isFromBuy123():
                        // orange-named resources when it is true, red-named ones otherwise.
                        itemLabelBg.background = ContextCompat.getDrawable(
                            root.context,
                            if (ProjectXInitializedManager.isFromBuy123()) R.color.color_orange_fff0e6 else R.color.color_red_FEECEA
                        )
                        itemLabelBg.setCornerRadius(
                            Utils.dpToPx(4),
                            Utils.dpToPx(4),
                            Utils.dpToPx(4),
                            Utils.dpToPx(4)
                        )
                        // Each keyword becomes its own rounded chip view appended to
                        // itemSearchFlexbox. A null keyword list adds no chips. The row may be
                        // recycled, so the chips of its previous item are removed first.
                        itemSearchFlexbox.removeAllViews()
                        it.keywords?.forEach {
                            val textView = TextView(root.context);
                            textView.text = it;
                            // The chip text size is given in dip units, so it does not grow with
                            // the system font scale.
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
                            val layoutParamTextView =
                                ConstraintLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )

                            // Anko's horizontalMargin and verticalMargin each set both opposite
                            // margins at once. This gives 4 dp outside each chip, with 10 dp by 6
                            // dp of padding inside it.
                            layoutParamTextView.horizontalMargin = Utils.dpToPx(4)
                            layoutParamTextView.verticalMargin = Utils.dpToPx(4)
                            textView.horizontalPadding = Utils.dpToPx(10)
                            textView.verticalPadding = Utils.dpToPx(6)
                            textView.layoutParams = layoutParamTextView
                            textView.background = ContextCompat.getDrawable(
                                root.context,
                                if (ProjectXInitializedManager.isFromBuy123()) R.drawable.bg_corner_40_frame_ffd3b3 else R.drawable.bg_corner_40_frame_fdc6c1
                            )
                            textView.textColor =
                                ContextCompat.getColor(
                                    root.context,
                                    if (ProjectXInitializedManager.isFromBuy123()) R.color.color_orange_ff6b00 else R.color.color_red_f7422f
                                )
                            itemSearchFlexbox.addView(textView)
                        }

                    }
                }
            }

        } else if (holder is LoadingViewHolder) {
            // Passes the flag to the layout as a binding variable; the layout decides what it
            // changes.
            holder.binding.isFromBuy123 = ProjectXInitializedManager.isFromBuy123()
            // From this bind on, the listener shows the progress bar only while an append load is
            // running and the end of the data has not been reached. On every other load state the
            // bar is gone, including after the last page.
            addLoadStateListener {
                if (it.append is LoadState.Loading && !it.append.endOfPaginationReached) {
                    (holder as LoadingViewHolder).binding.progressBar.visibility =
                        View.VISIBLE
                } else {
                    (holder as LoadingViewHolder).binding.progressBar.visibility =
                        View.GONE
                }
            }
        } else if (holder is ItemBuy123ViewHolder) {
            // The two commodity row kinds differ only in their container binding, so both go
            // through setItemBaseContent with the gridCommodityRowView each one exposes.
            setItemBaseContent(
                position,
                holder.binding.gridCommodityRowView
            )
        } else if (holder is ItemPconeViewHolder) {
            setItemBaseContent(
                position,
                holder.binding.gridCommodityRowView
            )
        }

    }

    /**
     * Fills one commodity row from paged item position - 1, clamped to 0, and wires its favorite
     * and click callbacks. It is open so a subclass can bind commodity rows differently. Nothing
     * happens when the item or its commodity is null. setData receives the raw adapter position,
     * while both callbacks report paged indexes.
     */
    open fun <T : ViewBinding> setItemBaseContent(
        position: Int,
        view: BaseGridCommodityRowView<T>
    ) {
        val index = position - 1

        getItem(index.let { if (it >= 0) it else 0 })?.commodity?.let { commodity ->
            XLog.e(
                "setItemBaseContent999",
                "2222load22, index=${index.let { if (it >= 0) it else 0 } } ,commodity.tags=${commodity.tags}"
            )
            view.setData(
                commodity, position,
                object : BaseGridCommodityRowView.FavorClickListener {
                    override fun onFavorClicked(
                        baseListCommodityData: BaseListCommodityData,
                        doAddFavor: Boolean,
                        viewHolderAdapterPosition: Int
                    ) {
                        homeViewActionListener?.onHomepageViewAction(
                            HomepageClickAction.ItemFavorClickAction(
                                commodity = commodity,
                                doAddFavor = doAddFavor,
                                position = viewHolderAdapterPosition - 1
                            )
                        )
                    }
                })

            // The == true comparison turns a null list into false, so the icon is set to
            // not-favored.
            view.setFavorIcon(favourCommodityIdList?.contains(commodity.displayId) == true)

            // Unlike the favorite callback, this listener reports the position captured at bind
            // time, minus one for the title row.
            view.setOnClickListener(object :
                OnSingleClickListener(lifecycleCoroutineScope) {
                override fun onSingleClick(v: View) {
                    homeViewActionListener?.onHomepageViewAction(
                        HomepageClickAction.PersonalizedItemClickAction(
                            displayId = commodity.displayId,
                            sourceSite = commodity.sourceSite,
                            position = position - 1
                        )
                    )
                }
            })
        }
    }


    /**
     * The title and loading rows are counted around the paged items, but only when there are
     * items, so an empty feed shows neither. For example, 13 items give 15 rows.
     */
    override fun getItemCount(): Int {
        val itemCount = super.getItemCount()
        return if (itemCount > 0) itemCount + 2 else itemCount
    }

    /**
     * Position 0 is checked first and the last position second. With a single item there are three
     * rows, and position 1 is the only one that reads data. Item rows go by the item's type
     * string. "commodity" chooses between the two commodity rows using the value read at
     * construction. Any other string, a null type or an unloaded item gives the search row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> PERSONALIZED_ITEM_TITLE
            itemCount - 1 -> PERSONALIZED_ITEM_LOADING_PROGRESS_BAR
            else ->
                when (getItem(position - 1)?.type) {
                    "commodity" -> if (isFromBuy123) PERSONALIZED_ITEM_BUY123 else PERSONALIZED_ITEM_PCONE
                    "label" -> PERSONALIZED_ITEM_LABEL
                    "event" -> PERSONALIZED_ITEM_EVENT
                    else -> PERSONALIZED_ITEM_SEARCH
                }
        }
    }


    /**
     * Binds the advanced search row's texts, colors and background from content. The store icon
     * and the title size change only for type "store" or "search"; any other type sets neither.
     */
    private fun setAdvancedItemType(
        binding: RowPersonalizedAdvancedSearchItemBinding,
        type: String?,
        content: HomeItemAdvanced,
    ) {
        binding.let {
            with(binding) {
                itemBottomBg.setPath(content.backgroundImageUrl, root.context)
                // Corner radii are passed as four dp-converted values, and a 0 leaves that corner
                // square. storeIcon gets 2 dp on all four.
                itemBottomBg.setCornerRadius(
                    0,
                    0,
                    Utils.dpToPx(4),
                    Utils.dpToPx(4)
                )
                storeIcon.setCornerRadius(
                    Utils.dpToPx(2),
                    Utils.dpToPx(2),
                    Utils.dpToPx(2),
                    Utils.dpToPx(2)
                )

                // The subtitle, title and button text are set from content on every bind, so none
                // of them keeps text from an earlier item.
                topSubTitle.text = content.subtitle
                topSubTitle.textColor =
                    ContextCompat.getColor(
                        root.context,
                        if (ProjectXInitializedManager.isFromBuy123()) R.color.color_orange_ff6b00 else R.color.color_red_f7422f
                    )

                midProductType.text = content.title

                findMoreText.text = content.buttonText

                // The button background switches between orange-named and red-named drawables by
                // isFromBuy123(), as the subtitle color does above.
                findMoreLinear.background = ContextCompat.getDrawable(
                    root.context,
                    if (ProjectXInitializedManager.isFromBuy123()) R.drawable.bg_radius_radius_40_color_ff6b00 else R.drawable.bg_radius_radius_40_color_f7422f
                )

                when (type) {
                    "store" -> {
                        storeIconConstraint.visibility = View.VISIBLE
                        // A missing or empty merchant logo falls back to getStoreIcon().
                        if (content.merchantLogo.isNullOrEmpty()) {
                            storeIcon.setPath(getStoreIcon(), root.context)
                        } else {
                            storeIcon.setPath(content.merchantLogo, root.context)
                        }
                        // Store rows use a 14 dip title and search rows an 18 dip one. The size is
                        // set on every bind of either type, because a view can be recycled between
                        // the two.
                        midProductType.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                    }

                    "search" -> {
                        storeIconConstraint.visibility = View.GONE
                        midProductType.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                    }
                }

            }
        }
    }

    /**
     * Binds an advanced event row from homeItemAdvanced. It uses brown-named color resources when
     * isFromBuy123() is true and blue-named ones otherwise.
     */
    private fun setAdvancedEventView(
        binding: RowPersonalizedAdvancedEventItemBinding,
        homeItemAdvanced: HomeItemAdvanced
    ) {
        with(binding) {
            // Both the background and the main image get 4 dp on all four corners.
            sivEventBg.setPath(homeItemAdvanced.backgroundImageUrl, root.context)
            sivEventBg.setCornerRadius(
                Utils.dpToPx(4),
                Utils.dpToPx(4),
                Utils.dpToPx(4),
                Utils.dpToPx(4)
            )
            sivMain.setCornerRadius(
                Utils.dpToPx(4),
                Utils.dpToPx(4),
                Utils.dpToPx(4),
                Utils.dpToPx(4)
            )
            // Only the first image is used; a null or empty list passes null to setPath.
            sivMain.setPath(homeItemAdvanced.images?.getOrNull(0), root.context)
            tvEventSubtitle.text = homeItemAdvanced.subtitle
            with(tvEventTitle) {
                textColor =
                    ContextCompat.getColor(
                        root.context,
                        if (ProjectXInitializedManager.isFromBuy123()) R.color.color_brown_855800 else R.color.color_blue_1a5ec4
                    )
            }
            with(tvEventSubtitle) {
                textColor =
                    ContextCompat.getColor(
                        root.context,
                        if (ProjectXInitializedManager.isFromBuy123()) R.color.color_brown_ba7c00 else R.color.color_blue_003585
                    )
            }
            tvEventTitle.text = homeItemAdvanced.title

            findMoreText.text = homeItemAdvanced.buttonText

            findMoreLinear.background = ContextCompat.getDrawable(
                root.context,
                if (ProjectXInitializedManager.isFromBuy123()) R.drawable.bg_radius_radius_40_color_f4a300 else R.drawable.bg_radius_radius_40_color_002c6f
            )
        }
    }

    /**
     * Each holder only carries its binding, so that onBindViewHolder can reach the row's views
     * once it has checked the holder's class.
     */
    class TitleViewHolder(val binding: RowXMainTitleBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ItemSearchViewHolder(val binding: RowPersonalizedAdvancedSearchItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ItemLabelViewHolder(val binding: RowPersonalizedLabelItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class LoadingViewHolder(val binding: PagingLoadingProgressBarBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ItemBuy123ViewHolder(val binding: RowGridCommodityViewBuy123ContainerBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ItemPconeViewHolder(val binding: RowGridCommodityViewPconeContainerBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ItemAdvancedEventViewHolder(val binding: RowPersonalizedAdvancedEventItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Default store drawable for rows without a merchant logo, chosen by isFromBuy123().
     */
    private fun getStoreIcon(): Int {
        return if (ProjectXInitializedManager.isFromBuy123()) R.drawable.ic_cart_default_store_icon_buy123 else R.drawable.ic_cart_default_store_icon_pcone
    }

    /**
     * Exactly four URLs fill a 2 by 2 grid. Any other count, including 0, 3 or 5, shows the single
     * image with the first URL, so with three URLs the second and third are not shown. Both
     * branches set the grid and the single view to opposite visibilities, so a recycled row never
     * shows both.
     */
    private fun setTopMainImage(
        binding: RowPersonalizedAdvancedSearchItemBinding, urlList: List<String?>?
    ) {
        // For a null or empty list the default drawable is set first. The else branch below still
        // runs afterwards and calls setPath with null.
        if (urlList.isNullOrEmpty()) {
            binding.itemMainImageOne.setPath(
                if (ProjectXInitializedManager.isFromBuy123())
                    R.drawable.ic_recommend_advanced_item_default_buy123
                else
                    R.drawable.ic_recommend_advanced_item_default_pcone,
                binding.root.context
            )
        }
        if (urlList?.size == 4) {
            binding.itemMainImageMultiLinear.visibility = View.VISIBLE
            binding.itemMainImageOne.visibility = View.GONE
            // Of the grid, only the two top images are rounded, each with a single 4 dp corner.
            binding.itemMainImageFirstRowFirst.setCornerRadius(Utils.dpToPx(4), 0, 0, 0)
            binding.itemMainImageFirstRowSecond.setCornerRadius(0, Utils.dpToPx(4), 0, 0)
            binding.itemMainImageFirstRowFirst.setPath(
                urlList.getOrNull(0),
                binding.root.context
            )
            binding.itemMainImageFirstRowSecond.setPath(
                urlList.getOrNull(1),
                binding.root.context
            )
            binding.itemMainImageSecondRowFirst.setPath(
                urlList.getOrNull(2),
                binding.root.context
            )
            binding.itemMainImageSecondRowSecond.setPath(
                urlList.getOrNull(3),
                binding.root.context
            )
        } else {
            // The single image gets its rounding and its URL first; only then are the two views'
            // visibilities swapped.
            binding.itemMainImageOne.setCornerRadius(
                Utils.dpToPx(4),
                Utils.dpToPx(4),
                0,
                0
            )
            binding.itemMainImageOne.setPath(
                urlList?.getOrNull(0),
                binding.root.context
            )
            binding.itemMainImageMultiLinear.visibility = View.GONE
            binding.itemMainImageOne.visibility = View.VISIBLE
        }
    }


    /**
     * Two items are the same only when they are the same object, so an equal item arriving as a
     * new object is treated as removed and inserted. Contents are compared with equals, which is
     * reached only for pairs that passed the identity check.
     */
    class PersonalizedItemCallback : DiffUtil.ItemCallback<HomeRecommendAllItem>() {
        override fun areItemsTheSame(
            oldCommodity: HomeRecommendAllItem,
            newCommodity: HomeRecommendAllItem
        ): Boolean {
            return oldCommodity === newCommodity
        }

        override fun areContentsTheSame(
            oldCommodity: HomeRecommendAllItem,
            newCommodity: HomeRecommendAllItem
        ): Boolean {
            return oldCommodity == newCommodity
        }
    }

    /**
     * Registers a data observer each time the adapter is attached to a RecyclerView. The observer
     * reacts only to insertions.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // 註冊 AdapterDataObserver 來監聽數據變化
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                XLog.w(
                    "PersonalizedItemAdapter",
                    "onItemRangeInserted: positionStart=$positionStart, PersonalizedItemAdapter.itemCount - itemCount=${this@PersonalizedItemAdapter.itemCount - itemCount}"
                )
                // The range is counted back from the end of the adapter, title and loading rows
                // included. After 10 rows are inserted into an adapter that now has 15, lower is 5
                // and upper is 15. positionStart appears only in the log.
                setCommodityRowServiceTagLayoutVisibility(
                    lower = this@PersonalizedItemAdapter.itemCount - itemCount,
                    upper = this@PersonalizedItemAdapter.itemCount
                )

            }
        })
    }


    /**
     * Writes the given range and the number of loaded snapshot entries to the warning log; it
     * touches no views.
     */
    private fun setCommodityRowServiceTagLayoutVisibility(
        lower: Int,
        upper: Int
    ) {
        XLog.w(
            "PersonalizedItemAdapter",
            "onItemRangeInserted: 1 lower=" + lower + ", upper=" + upper + ", snapshot.size=" + snapshot().size
        )
    }


    /**
     * Sends view-tracking events for the recommended items once scrolling has stopped.
     * firstAdapterInConcatAdapterCount counts the rows before this adapter in the layout manager's
     * positions, so layout position p maps to paged index p - offset - 1. Nothing is sent for a
     * null manager or a state other than SCROLL_STATE_IDLE. With no visible rows the manager
     * reports -1, which fails both checks for any offset of 0 or more.
     */
    fun sendViewRecommend(
        page: String,
        currentPageUrl: String = "",
        newState: Int,
        firstAdapterInConcatAdapterCount: Int,
        gridLayoutManager: GridLayoutManager?
    ) {
        if (gridLayoutManager == null) {
            return
        }

        // The first branch applies once the first visible row lies past this adapter's title row,
        // and it starts from the first visible item. Otherwise the second branch starts from item
        // 0, provided an item row is visible.
        if (newState == SCROLL_STATE_IDLE
            && gridLayoutManager.findFirstVisibleItemPosition() > firstAdapterInConcatAdapterCount
        ) {
            // Collect the tracking values of the currently visible items, grouped by item type
            val upperPosition =
                gridLayoutManager.findFirstVisibleItemPosition() - firstAdapterInConcatAdapterCount - 1
            // This is the exclusive end index for subList, capped at the item count so that the
            // loading row adds none. For example, with an offset of 2, first visible 5 and last
            // visible 10, the range is subList(2, 8): items 2..7, which are concat positions 5..10.
            val lowerPosition = (gridLayoutManager.findLastVisibleItemPosition() -
                    firstAdapterInConcatAdapterCount).coerceAtMost(snapshot().items.size)
            // For each item type, contentMap gathers the comma-joined tracking values and
            // advancedTypeMap the advanced type. mutableMapOf keeps insertion order, so events go
            // out in the order in which each type first appears. The start index is first visible
            // minus offset minus 1: an offset of 1 with first visible 4 starts at item 2.
            val contentMap = mutableMapOf<String, String>()
            val advancedTypeMap = mutableMapOf<String, String>()
            snapshot().items.subList(
                upperPosition,
                lowerPosition
            ).forEach { homeRecommendAllItem ->
                val type = homeRecommendAllItem.type
                // Items with a null type are skipped entirely. For each type, the last non-blank
                // advanced type seen wins, while non-blank values are appended in order. Commodity
                // items with values "a" and "b" plus a label item with "c" give commodity as "a,b"
                // and label as "c".
                if (type != null) {
                    if (!homeRecommendAllItem.tracking?.recommendAdvancedType.isNullOrBlank()) {
                        advancedTypeMap[type] =
                            homeRecommendAllItem.tracking?.recommendAdvancedType!!
                    }
                    // A type whose items all have blank values gets no entry in contentMap, so no
                    // event is sent for it even when it has an advanced type.
                    if (!homeRecommendAllItem.tracking?.recommendAdvancedValue.isNullOrBlank()) {
                        contentMap[type]?.let {
                            contentMap[type] =
                                "${it},${homeRecommendAllItem.tracking?.recommendAdvancedValue!!}"
                        } ?: run {
                            contentMap[type] =
                                homeRecommendAllItem.tracking?.recommendAdvancedValue!!
                        }
                    }
                }
            }


            // One tracking event per item type. Values of type "commodity" go to
            // commodity, and all other types go to contents. A type
            // without an advanced type is sent with "".
            contentMap.keys.forEach { key ->
                if (key == "commodity") {
                    val commodityContent = contentMap["commodity"]
                    commodityContent?.let {
                        val type = advancedTypeMap[key]
                        // currentPageUrl is passed through as given, which is "" when the caller
                        // leaves it out.
                        FunctionalByPageTracking.sendViewRecommendedItems(
                            page = page,
                            type = type ?: "",
                            commodity = it,
                            contents = "",
                            currentPageUrl = currentPageUrl
                        )

                    }
                } else {
                    val dataContent = contentMap[key]
                    dataContent?.let {
                        val type = advancedTypeMap[key]
                        FunctionalByPageTracking.sendViewRecommendedItems(
                            page = page,
                            type = type ?: "",
                            commodity = "",
                            contents = dataContent,
                            currentPageUrl = currentPageUrl
                        )

                    }
                }
            }

        } else if (newState == SCROLL_STATE_IDLE
            && gridLayoutManager.findLastVisibleItemPosition() - firstAdapterInConcatAdapterCount > 0
        ) {
            // Collect the tracking values of all items up to the last visible one, grouped by item type
            val lowerPosition = (gridLayoutManager.findLastVisibleItemPosition() -
                    firstAdapterInConcatAdapterCount).coerceAtMost(snapshot().items.size)
            // Same grouping as the first branch, but over items 0 up to the last visible one. With
            // an offset of 2 and last visible 6, the end index is 4, so items 0 to 3 are read;
            // they sit at layout positions 3 to 6.
            val contentMap = mutableMapOf<String, String>()
            val advancedTypeMap = mutableMapOf<String, String>()
            snapshot().items.subList(0, lowerPosition).forEach { homeRecommendAllItem ->
                val type = homeRecommendAllItem.type
                if (type != null) {
                    if (!homeRecommendAllItem.tracking?.recommendAdvancedType.isNullOrBlank()) {
                        advancedTypeMap[type] =
                            homeRecommendAllItem.tracking?.recommendAdvancedType!!
                    }
                    if (!homeRecommendAllItem.tracking?.recommendAdvancedValue.isNullOrBlank()) {
                        contentMap[type]?.let {
                            contentMap[type] =
                                "${it},${homeRecommendAllItem.tracking?.recommendAdvancedValue!!}"
                        } ?: run {
                            contentMap[type] =
                                homeRecommendAllItem.tracking?.recommendAdvancedValue!!
                        }
                    }
                }
            }

            // Events are sent as in the first branch: one per type in contentMap, in the order of
            // first appearance.
            contentMap.keys.forEach { key ->
                if (key == "commodity") {
                    val commodityContent = contentMap["commodity"]
                    commodityContent?.let {
                        val type = advancedTypeMap[key]
                        FunctionalByPageTracking.sendViewRecommendedItems(
                            page = page,
                            type = type ?: "",
                            commodity = it,
                            contents = "",
                            currentPageUrl = currentPageUrl
                        )

                    }
                } else {
                    val dataContent = contentMap[key]
                    dataContent?.let {
                        val type = advancedTypeMap[key]
                        FunctionalByPageTracking.sendViewRecommendedItems(
                            page = page,
                            type = type ?: "",
                            commodity = "",
                            contents = dataContent,
                            currentPageUrl = currentPageUrl
                        )

                    }
                }
            }
        }

    }


}
