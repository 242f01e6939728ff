/*
 * Renders one commodity card in a grid. setBaseData fills the shared base binding with reward
 * tags, the product image, price, business badge, name, rating, sold count, favourite button and
 * one feature tag. Subclasses implement setData and must assign _baseRowBinding first, because
 * every view step runs inside a null-safe apply on it and is skipped otherwise. Reward and feature
 * tag views are cached in per-instance maps keyed by their text, so a re-bound row re-attaches the
 * same View objects instead of inflating new ones. The favourite state is set only through
 * setFavorIcon, and clicks report the requested toggle through FavorClickListener.
 */
package com.dradadex.projectx.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RewardTagLayoutBinding
import com.dradadex.projectx.databinding.RowGridCommodityViewBaseBinding
import com.dradadex.projectx.item.RowOverlayImage
import com.dradadex.projectx.model.BaseListCommodityData
import com.dradadex.projectx.model.Images
import com.dradadex.projectx.utils.GeneralInfoManager
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setPath
import com.dradadex.projectx.utils.setVisibleOrGone

/**
 * VB is the subclass's own binding type, exposed through binding; this class only reads it in a
 * log line, while all drawing goes through the base row binding.
 */
abstract class BaseGridCommodityRowView<VB : ViewBinding> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Taken from the runtime class, so log lines name the concrete subclass, not this base class.
     */
    private val tag: String = this::class.java.simpleName
    var _binding: VB? = null
    val binding: VB? get() = _binding
    var _baseRowBinding: RowGridCommodityViewBaseBinding? = null
    val baseRowBinding: RowGridCommodityViewBaseBinding? get() = _baseRowBinding
    var position: Int = 0
    var rowOverlayImage: RowOverlayImage? = null
    /**
     * Unconditional reward tag views, keyed by reward name followed directly by reward text, e.g.
     * name "a" and text "b" give key "ab".
     */
    private val rewardTagsMap = ArrayMap<String, View>()
    /**
     * Conditional reward tag views, keyed by the icon's condition followed by the reward text.
     */
    private val rewardConditionsMap = ArrayMap<String, View>()
    /**
     * Feature tag views keyed by label wording; they live as long as this row and are never
     * evicted.
     */
    private val flexBoxTagCustomViewMap = ArrayMap<String, FlexBoxTagCustomView>()
    /**
     * Built in init, so it exists before any bind can add it to the feature tag box.
     */
    private lateinit var flexBoxTagCustomViewEmpty: FlexBoxTagCustomView

    init {
        createFlexBoxTagCustomViewEmpty(context)
    }

    /**
     * Subclass entry point for binding a commodity at a list position.
     */
    abstract fun setData(baseListCommodityData: BaseListCommodityData, position: Int, favorClickListener: FavorClickListener?)

    fun setBaseData(
        baseListCommodityData: BaseListCommodityData, position: Int, favorClickListener: FavorClickListener?
    ) {
        // Stored for the subclass; the favourite click listener below captures the parameter
        // instead.
        this.position = position
        XLog.e(tag, "setData, position=$position, commodity.name=${baseListCommodityData.name}, binding=$binding")
        _baseRowBinding?.apply {
            // Turning outline clipping off lets child views draw past the card's outline shape.
            rowGridItemBase.clipToOutline = false
            with(rewardTagFlexBoxLayout) {
                // Detaching everything first sets each cached tag's parent back to null, so the
                // parent checks below can re-add it for this bind.
                removeAllViews()
                baseListCommodityData.rewards?.forEach { reward ->
                    val rewardIcon = GeneralInfoManager.getGeneralInfo()?.findRewardIcon(reward.name)
                    // A named reward whose icon has no condition is always shown. Everything else,
                    // including a blank name or a missing icon, goes to the condition branch,
                    // where a null condition fails the check and nothing is added.
                    if (!reward.name.isNullOrBlank() && rewardIcon != null && rewardIcon.condition.isNullOrBlank()) {
                        if (!rewardTagsMap.containsKey("${reward.name}${reward.text}")) {
                            XLog.e(this@BaseGridCommodityRowView.tag, "rewardTagsMap.not containsKey ${reward.name}${reward.text}")
                            // Inflated with attachToRoot false, because the parent check below
                            // adds it.
                            RewardTagLayoutBinding.inflate(LayoutInflater.from(context), this, false).apply {
                                tagBg.setBackgroundColor(Utils.parseColor(rewardIcon?.backgroundColor, "#FFFFFF"))
                                setPath(tagIcon, rewardIcon?.image, context)
                                tagText.setTextColor(Utils.parseColor(rewardIcon?.textColor))
                                tagText.text = reward.text
                                // Colours, icon and text are applied only when the view is
                                // created. A later bind with the same key reuses the view
                                // unchanged, even if the icon's colours have changed since.
                                rewardTagsMap["${reward.name}${reward.text}"] = root
                            }
                        } else {
                            XLog.e(this@BaseGridCommodityRowView.tag, "rewardTagsMap containsKey ${reward.name}${reward.text}")
                        }
                        // The parent check stops a second addView of an attached view, which
                        // Android rejects. It also means two rewards with the same name and text
                        // in one list produce a single tag.
                        rewardTagsMap["${reward.name}${reward.text}"]?.let { if (it.parent == null) addView(it) }
                    } else {
                        val rewardCondition =
                            GeneralInfoManager.getGeneralInfo()?.findRewardCondition(rewardIcon?.condition)
                        // A conditional tag is shown only when the condition is non-blank and its
                        // rule's isValuePrefixMatchCookie returns true.
                        if (!rewardIcon?.condition.isNullOrBlank() && rewardCondition?.isValuePrefixMatchCookie() == true) {
                            if (!rewardConditionsMap.containsKey("${rewardIcon?.condition}${reward.text}")) {
                                XLog.e(this@BaseGridCommodityRowView.tag, "rewardTagsMap.not containsKey ${rewardIcon?.condition}${reward.text}")
                                RewardTagLayoutBinding.inflate(LayoutInflater.from(context), this, false).apply {
                                    tagBg.setBackgroundColor(Utils.parseColor(rewardIcon?.backgroundColor, "#FFFFFF"))
                                    setPath(tagIcon, rewardIcon?.image, context)
                                    tagText.setTextColor(Utils.parseColor(rewardIcon?.textColor))
                                    tagText.text = reward.text
                                    rewardIcon?.condition?.let { condition ->
                                        rewardConditionsMap["${condition}${reward.text}"] = root
                                    }
                                }
                            } else {
                                XLog.e(this@BaseGridCommodityRowView.tag, "rewardTagsMap containsKey ${rewardIcon?.condition}${reward.text}")
                            }
                            // Same guard as for unconditional tags, looked up under the
                            // condition-based key.
                            rewardIcon?.condition?.let { rewardConditionsMap["${it}${reward.text}"]?.let { view -> if (view.parent == null) addView(view) } }
                        }
                    }
                }
            }
            // The first detail image is passed, or an empty string when there is none. The adult
            // flag is set only for adult items while the global isAdult flag is false.
            searchPageImageView.setData(
                Images(
                    null, baseListCommodityData.images?.frames,
                    baseListCommodityData.images?.details?.getOrNull(0) ?: ""
                ),
                isAdult = baseListCommodityData.adult == true && !ProjectXInitializedManager.isAdult,
                isFromBuy123 = ProjectXInitializedManager.isFromBuy123()
            )
            // A leading dollar sign is shrunk; see modifySizeOfDollarSymbol.
            searchPageFinalPriceTextView.text = modifySizeOfDollarSymbol(baseListCommodityData.wordings?.primary?.displayPrice)
            searchPagePriceSuffixTextView.text = baseListCommodityData.wordings?.primary?.displayPriceSuffix
            context?.let {
                val isFromBuy123 = ProjectXInitializedManager.isFromBuy123()
                // Both price views share one colour, chosen by whether the app was opened from
                // Buy123.
                val colorId = if (isFromBuy123) R.color.color_orange_f6b else R.color.color_red_f7422f
                searchPageFinalPriceTextView.setTextColor(ContextCompat.getColorStateList(it, colorId))
                searchPagePriceSuffixTextView.setTextColor(ContextCompat.getColorStateList(it, colorId))
            }
            val business = baseListCommodityData.business
            // The badge URL is looked up in the Buy123 or Pcone business map by the commodity's
            // business key; an empty key yields null.
            val tagUrl = when {
                business.isNullOrEmpty() -> {
                    searchPageTagImageView.setVisibleOrGone(false)
                    null
                }

                ProjectXInitializedManager.isFromBuy123() ->
                    GeneralInfoManager.getGeneralInfo()?.businessForList?.buy123Business?.get(business)?.left?.url

                else ->
                    GeneralInfoManager.getGeneralInfo()?.businessForList?.pconeBusiness?.get(business)?.left?.url
            }
            if (tagUrl.isNullOrBlank()) {
                // Clearing cancels any load still running from a previous bind, so a stale badge
                // cannot land on a reused row.
                Glide.with(searchPageTagImageView.context).clear(searchPageTagImageView)
                searchPageTagImageView.setVisibleOrGone(false)
            } else {
                searchPageTagImageView.setVisibleOrGone(true)
                // The height is fixed at 22dp and the width keeps the image's own size. The
                // listener only toggles visibility and returns false, so Glide still sets the
                // drawable or runs its own failure handling.
                Glide.with(searchPageTagImageView.context).load(tagUrl)
                    .override(Target.SIZE_ORIGINAL, Utils.dpToPx(22))
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
                        ): Boolean {
                            searchPageTagImageView.setVisibleOrGone(false)
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable, model: Any, target: Target<Drawable>?,
                            dataSource: DataSource, isFirstResource: Boolean
                        ): Boolean {
                            searchPageTagImageView.setVisibleOrGone(true)
                            return false
                        }
                    })
                    .into(searchPageTagImageView)
            }
            searchPageItemNameTextView.text = baseListCommodityData.name
            // A missing average becomes "0". INVISIBLE, not GONE, keeps the rating's layout space
            // when there is no rating.
            val ranking = baseListCommodityData.reviewsInfo?.avg ?: "0"
            searchPageRankingTextView.visibility =
                if (baseListCommodityData.reviewsInfo?.avg.isNullOrEmpty() || ranking == "0") View.INVISIBLE else View.VISIBLE
            searchPageRankingTextView.text = ranking
            val soldCount = baseListCommodityData.soldCount ?: "0"
            // "12" gives "12 搶購", while " 0 " (trimmed to "0") or a blank value gives "搶購中".
            searchPageSoldCountTextView.text = if (soldCount.isNotBlank() && soldCount.trim() != "0") {
                "$soldCount 搶購"
            } else {
                "搶購中"
            }
            // Sends the opposite of the current selected state as doAddFavor without toggling it
            // here; the icon changes only when setFavorIcon is called.
            searchPageFavoriteButtonImageView.setOnClickListener {
                favorClickListener?.onFavorClicked(
                    baseListCommodityData, !searchPageFavoriteButtonImageView.isSelected, position
                )
            }
            bindFeatureTags(this, baseListCommodityData)
        }
    }

    /**
     * Only the first label is shown, and only if its wording is non-blank; later labels are
     * ignored. Null labels add the transparent placeholder, while an empty list leaves the box
     * empty.
     */
    private fun bindFeatureTags(binding: RowGridCommodityViewBaseBinding?, commodity: BaseListCommodityData) {
        // Frees the cached tag from its previous attachment, so the addView below does not hit a
        // view that already has a parent.
        binding?.searchPageFeatureTagFlexBox?.removeAllViews()
        if (commodity.labels != null) {
            commodity.labels?.forEachIndexed { index, label ->
                XLog.d("XProjDefaultModuleAdapter", "0 element=$label")
                if (index == 0 && !label.wording.isNullOrBlank()) {
                    // One cached view per wording; colours, image and highlight are applied again
                    // on every bind.
                    if (!flexBoxTagCustomViewMap.containsKey(label.wording)) {
                        XLog.e(tag, "flexBoxTagCustomViewMap.not containsKey ${label.wording}")
                        FlexBoxTagCustomView(context).apply {
                            setTagText(label.wording)
                            setTagTextSize(12f)
                            layoutParams = ConstraintLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, Utils.dpToPx(22)
                            )
                            setTagPadding(6, 1, 15, 1)
                            setTagMargin(0, 0, 0, 0)
                            setTagStyle(FlexBoxTagCustomView.TagStyle.GRID_LABEL_TAG_DISCOUNT_STORE)
                            setTagTextColor(Utils.parseColor(label.text_color))
                            setTagTextFont(ResourcesCompat.getFont(context, R.font.spartan_extra_bold))
                            setTagIconBackgroundImage(label.extra_img)
                            setTagBackgroundTint(label.background_color)
                            isSelected = label.isHighlight ?: false
                            flexBoxTagCustomViewMap[label.wording] = this
                        }
                    } else {
                        XLog.e(tag, "flexBoxTagCustomViewMap containsKey ${label.wording}")
                    }
                    flexBoxTagCustomViewMap[label.wording]?.let { view ->
                        view.setTagTextColor(Utils.parseColor(label.text_color))
                        view.setTagIconBackgroundImage(label.extra_img)
                        view.setTagBackgroundTint(label.background_color)
                        view.isSelected = label.isHighlight ?: false
                        binding?.searchPageFeatureTagFlexBox?.addView(view)
                    }
                }
            }
        } else {
            // With no labels a transparent, text-less 22dp tag fills the box in place of a feature
            // tag.
            binding?.searchPageFeatureTagFlexBox?.addView(flexBoxTagCustomViewEmpty)
        }
    }

    /**
     * Same size, padding and style as a real feature tag, but with no text and a fully transparent
     * background tint.
     */
    private fun createFlexBoxTagCustomViewEmpty(context: Context) {
        flexBoxTagCustomViewEmpty = FlexBoxTagCustomView(context)
        flexBoxTagCustomViewEmpty.apply {
            setTagText(null)
            setTagTextSize(12f)
            layoutParams =
                ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Utils.dpToPx(22))
            setTagPadding(6, 1, 15, 1)
            setTagMargin(0, 0, 0, 0)
            setTagStyle(FlexBoxTagCustomView.TagStyle.GRID_LABEL_TAG_DISCOUNT_STORE)
            setTagTextColor(R.color.transparent)
            setTagBackgroundTint("#00000000")
            isSelected = false
        }
    }


    /**
     * Null stays null, which clears the price text. "$1,280" gets a 14dp span on its first
     * character only, and the rest keeps the TextView's size; any other first character leaves the
     * string unstyled.
     */
    private fun modifySizeOfDollarSymbol(displayPrice: String?): SpannableString? {
        return displayPrice?.let {
            SpannableString(it).apply {
                if (it.startsWith("$", true)) {
                    setSpan(AbsoluteSizeSpan(14, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }

    /**
     * Open so subclasses can extend it; it does nothing until the base row binding is set.
     */
    open fun setFavorIcon(isSelected: Boolean) {
        _baseRowBinding?.searchPageFavoriteButtonImageView?.isSelected = isSelected
    }

    /**
     * doAddFavor is true when the button was unselected at click time, so the listener should add
     * the item to favourites.
     */
    interface FavorClickListener {
        fun onFavorClicked(commodity: BaseListCommodityData, doAddFavor: Boolean, position: Int)
    }
}
