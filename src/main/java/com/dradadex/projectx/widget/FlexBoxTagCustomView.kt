/*
 * Builds one tag chip from an inflated view binding: a text view inside a background layout, plus
 * a background image view, flexBoxTagBgFlashLightImageView and an arrow image view. Each
 * constructor runs init, which applies the defaults: 14sp centered gray text, 8/4 dp padding,
 * 5/10/5/0 dp margins and the gray background. Callers then change these through the setters.
 * setTagStyle picks the background, text color and arrow visibility from a TagStyle, and
 * GRID_LABEL_TAG varies by ProjectXInitializedManager.isFromBuy123(). The image setters load URLs
 * with Glide and show or hide parts of the layout from the load result, so their effects arrive
 * after the call returns.
 */
package com.dradadex.projectx.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.android.flexbox.FlexboxLayout
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.ViewFlexboxLabelLayoutBinding
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setVisibleOrGone

class FlexBoxTagCustomView : RelativeLayout {

    private val tag = "FlexBoxTagCustomView"
    /**
     * Inflated in the property initializer and attached to this view, so it already exists when
     * init runs from any constructor body.
     */
    private val binding: ViewFlexboxLabelLayoutBinding =
        ViewFlexboxLabelLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Default background and text color, applied by init and reused by setTagStyle for both search
     * styles.
     */
    private val defaultBgRes = R.drawable.bg_search_history_tag_gray
    private val defaultTextColorRes = R.color.color_gray_808080

    /**
     * Default sizes in dp, converted to pixels by setTagPadding and setTagMargin.
     */
    private val defaultHorizontalPadding = 8
    private val defaultVerticalPadding = 4
    private val defaultHorizontalMargin = 5
    private val defaultTopMargin = 10
    private var defaultBottomMargin = 0

    // 擴充需求，再新增
    enum class TagStyle {
        SEARCH_HISTORY, // 查詢紀錄
        SEARCH_HOT_KEYWORD, // 熱門關鍵字
        GRID_LABEL_TAG, // 搜索結果頁面 item feature tag
        GRID_LABEL_TAG_DISCOUNT_STORE // 搜索結果頁面 item 下方: 優惠超市
    }

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context, attrs)
    }

    /**
     * attrs is accepted but never read, so the styling comes only from the fixed defaults below.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        XLog.d(tag, "init: ")
        binding.flexBoxTagTextView.apply {
            textSize = 14f
            gravity = Gravity.CENTER
            setTextColor(ContextCompat.getColorStateList(context, defaultTextColorRes))
        }

        setTagPadding(
            defaultHorizontalPadding,
            defaultVerticalPadding,
            defaultHorizontalPadding,
            defaultVerticalPadding
        )

        setTagMargin(
            defaultHorizontalMargin,
            defaultTopMargin,
            defaultHorizontalMargin,
            defaultBottomMargin
        )

        binding.flexBoxLabelLayout.setBackgroundResource(defaultBgRes)
    }

    /**
     * Always builds fresh FlexboxLayout.LayoutParams with wrap_content size, discarding any
     * earlier params such as flex settings, so these margins only mean something inside a
     * FlexboxLayout parent. Arguments are dp: init's 5/10/5/0 become 5dp left and right, 10dp top
     * and 0 bottom after Utils.dpToPx.
     */
    fun setTagMargin(left: Int, top: Int, right: Int, bottom: Int) {
        val layoutParams = FlexboxLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )

        layoutParams.setMargins(
            Utils.dpToPx(left),
            Utils.dpToPx(top),
            Utils.dpToPx(right),
            Utils.dpToPx(bottom)
        )
        this.layoutParams = layoutParams
    }

    /**
     * Pads the text view, not this container. Relative padding makes left the start edge and right
     * the end edge, so they swap in right-to-left layouts.
     */
    fun setTagPadding(left: Int, top: Int, right: Int, bottom: Int) {
        ViewCompat.setPaddingRelative(
            binding.flexBoxTagTextView,
            Utils.dpToPx(left),
            Utils.dpToPx(top),
            Utils.dpToPx(right),
            Utils.dpToPx(bottom)
        )
    }

    /**
     * Null keeps the text already shown; any other value replaces it and ellipsizes at the end
     * when it does not fit.
     */
    fun setTagText(text: String?) {
        if (text != null) {
            binding.flexBoxTagTextView.apply {
                ellipsize = TextUtils.TruncateAt.END
                this.text = text
            }
        }
    }

    /**
     * The arrow image view is visible only for GRID_LABEL_TAG_DISCOUNT_STORE and gone for every
     * other style; then the background and text color are applied in that order.
     */
    fun setTagStyle(flexBoxTagStyle: TagStyle) {
        val isAreaDiscount = flexBoxTagStyle == TagStyle.GRID_LABEL_TAG_DISCOUNT_STORE
        setVisibleOrGone(binding.flexBoxTagBgArrowImageView, isAreaDiscount)

        setTagBackgroundStyle(flexBoxTagStyle)
        setTagTextColorStyle(flexBoxTagStyle)
    }

    /**
     * Both search styles reuse the init gray background. The discount-store style gets a
     * transparent color resource, which setBackgroundResource accepts as a plain color drawable. A
     * resource that fails to load is logged, and the previous background stays.
     */
    private fun setTagBackgroundStyle(flexBoxTagStyle: TagStyle) {
        val resourceId: Int = when (flexBoxTagStyle) {
            TagStyle.SEARCH_HISTORY -> defaultBgRes
            TagStyle.SEARCH_HOT_KEYWORD -> defaultBgRes
            TagStyle.GRID_LABEL_TAG ->
                if (ProjectXInitializedManager.isFromBuy123()) {
                    R.drawable.bg_search_page_item_feature_tag_buy123_radius_4dp
                } else {
                    R.drawable.bg_search_page_item_feature_tag_pcone_radius_4dp
                }
            TagStyle.GRID_LABEL_TAG_DISCOUNT_STORE -> R.color.transparent
        }

        try {
            binding.flexBoxLabelLayout.setBackgroundResource(resourceId)
        } catch (e: Exception) {
            XLog.e(tag, "setTagBackgroundStyle, e:$e")
        }
    }

    /**
     * Unlike the background, the discount-store style falls through to else and keeps the default
     * gray text. The GRID_LABEL_TAG entries are color state lists, so the color follows the text
     * view's drawable state. A null list from getColorStateList is ignored by setTagTextColor.
     */
    private fun setTagTextColorStyle(flexBoxTagStyle: TagStyle) {
        val resourceId: Int = when (flexBoxTagStyle) {
            TagStyle.SEARCH_HISTORY -> defaultTextColorRes
            TagStyle.SEARCH_HOT_KEYWORD -> defaultTextColorRes
            TagStyle.GRID_LABEL_TAG ->
                if (ProjectXInitializedManager.isFromBuy123()) {
                    R.color.selector_search_result_feature_tag_color_buy123
                } else {
                    R.color.selector_search_result_feature_tag_color_pcone
                }
            else -> defaultTextColorRes
        }

        try {
            setTagTextColor(
                ContextCompat.getColorStateList(
                    context,
                    resourceId
                )
            )
        } catch (e: Exception) {
            XLog.e(tag, "setTagTextColorStyle, e:$e")
        }
    }

    /**
     * TextView treats this value as sp, like init's 14.
     */
    fun setTagTextSize(textSize: Float) {
        binding.flexBoxTagTextView.textSize = textSize
    }

    /**
     * Null is ignored and the current color stays.
     */
    fun setTagTextColor(colorStateList: ColorStateList?) {
        if (colorStateList != null) {
            binding.flexBoxTagTextView.setTextColor(colorStateList)
        }
    }

    /**
     * Takes a packed ARGB color int, not a resource id; null leaves the color unchanged.
     */
    fun setTagTextColor(colorInt: Int?) {
        colorInt?.let {
            binding.flexBoxTagTextView.setTextColor(it)
        }
    }

    /**
     * Passing a null typeface with a style drops any font set by setTagTextFont and uses the
     * default family in bold. setTagTextStyleNormal does the same with normal weight.
     */
    fun setTagTextStyleBold() {
        binding.flexBoxTagTextView.setTypeface(null, Typeface.BOLD)
    }

    /**
     * Null resets the text view to its default typeface; a later call to a style method replaces
     * this font.
     */
    fun setTagTextFont(typeface: Typeface?) {
        binding.flexBoxTagTextView.typeface = typeface
    }

    fun setTagTextStyleNormal() {
        binding.flexBoxTagTextView.setTypeface(null, Typeface.NORMAL)
    }

    /**
     * The same parsed color fills the background image view and tints the arrow. Stroke width 0
     * means no outline is drawn around the fill. Null does nothing beyond the log.
     */
    fun setTagBackgroundTint(colorString: String?) {
        XLog.d("setTagBackgroundTint", "colorString, colorString=$colorString")
        colorString?.let {
            binding.flexBoxTagBgImageView.apply {
                setBackgroundColor(Utils.parseColor(colorString))
                strokeWidth = 0f
            }

            ImageViewCompat.setImageTintList(
                binding.flexBoxTagBgArrowImageView,
                ColorStateList.valueOf(Utils.parseColor(colorString))
            )
        }
    }

    /**
     * Loads the URL at original size into flexBoxTagBgFlashLightImageView and shows that view only
     * after a successful load. Returning true from onLoadFailed tells Glide the failure is
     * handled, so no error drawable is set, and the view is hidden. Returning false from
     * onResourceReady lets Glide place the drawable in the view. A null URL does nothing.
     */
    fun setTagIconBackgroundImage(imageUrl: String?) {
        imageUrl?.let {
            Glide.with(context)
                .load(imageUrl)
                .override(Target.SIZE_ORIGINAL)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        XLog.e("setTagIconBackgroundImage", "onLoadFailed, e=$e")
                        setVisibleOrGone(binding.flexBoxTagBgFlashLightImageView, false)
                        return true
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        XLog.d("setTagIconBackgroundImage", "onResourceReady")
                        setVisibleOrGone(binding.flexBoxTagBgFlashLightImageView, true)
                        return false
                    }

                })
                .into(binding.flexBoxTagBgFlashLightImageView)
        }
    }

    /**
     * Switches the tag to image mode: the text view is hidden at once, before the load finishes.
     * The whole root layout is shown only if the image loads and is hidden if it fails. No method
     * in this class makes the text view visible again, so a later setTagText does not bring the
     * text back.
     */
    fun setTagBackgroundImage(imageUrl: String?) {
        imageUrl?.let {
            setVisibleOrGone(binding.flexBoxTagTextView, false)

            Glide.with(context)
                .load(imageUrl)
                .override(Target.SIZE_ORIGINAL)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        XLog.e("setTagBackgroundImage999", "onLoadFailed, e=$e")
                        setVisibleOrGone(binding.flexBoxLabelRootLayout, false)
                        return true
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        XLog.d("setTagBackgroundImage999", "onResourceReady")
                        setVisibleOrGone(binding.flexBoxLabelRootLayout, true)
                        return false
                    }

                })
                .into(binding.flexBoxTagBgImageView)
        }
    }

    /**
     * Puts the loaded image in the left compound slot at its intrinsic size, with a 2dp gap that
     * is set only on success. A null or empty URL returns without clearing an icon already shown.
     */
    fun setCompoundDrawablesWithIntrinsicBounds(imageUrl: String?) {
        XLog.i("setCompoundDrawablesWithIntrinsicBounds", "imageUrl=$imageUrl")

        if (!imageUrl.isNullOrEmpty()) {
            Glide.with(context)
                .load(imageUrl)
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        XLog.d(
                            "setCompoundDrawablesWithIntrinsicBounds",
                            "onResourceReady, resource=$resource, binding.flexBoxTagTextView=${binding.flexBoxTagTextView}"
                        )

                        binding.flexBoxTagTextView.setCompoundDrawablesWithIntrinsicBounds(
                            resource,
                            null,
                            null,
                            null
                        )
                        binding.flexBoxTagTextView.compoundDrawablePadding = Utils.dpToPx(2)
                    }

                    // When Glide clears the request, the placeholder (none is configured in this
                    // request) replaces the icon, so the cleared drawable is no longer drawn.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        XLog.e("setCompoundDrawablesWithIntrinsicBounds", "onLoadCleared")
                        binding.flexBoxTagTextView.setCompoundDrawablesWithIntrinsicBounds(
                            placeholder,
                            null,
                            null,
                            null
                        )
                    }
                })
        }
    }

    /**
     * Reads the text view's current text, even while setTagBackgroundImage has it hidden.
     */
    fun getTagText(): String {
        return binding.flexBoxTagTextView.text.toString()
    }
}
