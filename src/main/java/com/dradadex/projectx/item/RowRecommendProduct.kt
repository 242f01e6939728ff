/*
 * Renders one recommended-product row from either a best-seller rank entry or a general merchant
 * recommendation. setData picks the branch by runtime type, and both branches go through setView
 * to fill the shared name, image and price fields. The rank branch then adds a sold-count pill, a
 * rank icon and a tinted info background. Colours and drawables switch between two palettes
 * depending on ProjectXInitializedManager.isFromBuy123(). The view binding is inflated in the
 * constructor, so it exists before any setData call.
 */
package com.dradadex.projectx.item

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RowRecommendProductBinding
import com.dradadex.projectx.model.AbstractMerchantRecommend
import com.dradadex.projectx.model.BestSellersRank
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setVisibleOrGone
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColorResource

class RowRecommendProduct : RelativeLayout {
    private val TAG = "RowRecommendProduct"

    private lateinit var rowRecommendProductBinding: RowRecommendProductBinding
    private var mContext: Context

    var itemViewActionListener: ItemViewActionListener? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Every constructor ends here, so init() inflates the binding once per instance before setData
     * can touch the lateinit binding.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        mContext = context
        init()
    }

    constructor(context: Context) : this(context, null)

    /**
     * Rank icons are indexed by zero-based position: entries 0 to 2 are palette-specific podium
     * icons and 3 to 9 are shared, so callers must pass a position within 0..9 for the
     * icons[position] lookup in setData.
     */
    private val topIconBuy123 = listOf<Int>(
        R.drawable.ic_top1_buy123, R.drawable.ic_top2_buy123, R.drawable.ic_top3_buy123, R.drawable.ic_top4, R.drawable.ic_top5,
        R.drawable.ic_top6, R.drawable.ic_top7, R.drawable.ic_top8, R.drawable.ic_top9, R.drawable.ic_top10
    )

    private val topIconPcone = listOf<Int>(
        R.drawable.ic_top1_pcone, R.drawable.ic_top2_pcone, R.drawable.ic_top3_pcone, R.drawable.ic_top4, R.drawable.ic_top5,
        R.drawable.ic_top6, R.drawable.ic_top7, R.drawable.ic_top8, R.drawable.ic_top9, R.drawable.ic_top10
    )

    fun <T : Any> setData(
        data: T?,
        position:Int
    ) {
        // A null item returns at once, so the row keeps whatever it displayed before.
        if (data == null) return

        // BestSellersRank is passed to setView, which takes AbstractMerchantRecommend, so it is a
        // subtype; testing it first keeps rank items out of the general branch.
        if (data is BestSellersRank) {
            setView(rowRecommendProductBinding,data)
            rowRecommendProductBinding.tvSoldCount.text = data.soldCount
            // Positions are zero-based, so 0, 1 and 2 (the top three) get white text on a coloured
            // pill, and position 3 onward gets grey text on white.
            if(position<=2){
                rowRecommendProductBinding.tvSoldCount.textColorResource = R.color.white
                if (ProjectXInitializedManager.isFromBuy123()) {
                    rowRecommendProductBinding.tvSoldCount.backgroundResource = R.drawable.bg_radius_radius_40_color_ff6b00
                } else {
                    rowRecommendProductBinding.tvSoldCount.backgroundResource = R.drawable.bg_radius_radius_40_color_f7422f
                }
            }else{
                rowRecommendProductBinding.tvSoldCount.textColorResource = R.color.color_gray_9b9b9b
                rowRecommendProductBinding.tvSoldCount.backgroundResource = R.drawable.bg_radius_radius_40_color_white
            }
            // setView hid the pill, and it is shown again only when soldCount has non-blank text.
            rowRecommendProductBinding.tvSoldCount.setVisibleOrGone(!data.soldCount.isNullOrBlank()==true)

            var icons = if (ProjectXInitializedManager.isFromBuy123()) topIconBuy123 else topIconPcone
            // For example, position 0 with the Buy123 palette gives ic_top1_buy123, and position 5
            // gives the shared ic_top6.
            val icon = icons[position ]
            rowRecommendProductBinding.ivTop.setVisibleOrGone(true)
            rowRecommendProductBinding.ivTop.backgroundResource = icon
            val color = if(ProjectXInitializedManager.isFromBuy123()) R.color.color_orange_fff0e6 else R.color.color_red_FEECEA
            rowRecommendProductBinding.clProductInfo.backgroundColorResource = color
        } else if (data is AbstractMerchantRecommend) {
            setView(rowRecommendProductBinding,data)
            // Plain recommendations show no rank icon or sold count, so views made visible by an
            // earlier rank binding are hidden again.
            rowRecommendProductBinding.ivTop.setVisibleOrGone(false)
            rowRecommendProductBinding.tvSoldCount.setVisibleOrGone(false)
        }
    }

    /**
     * Fills the fields common to both item types. It resets the sold-count pill to hidden, so the
     * rank branch decides the pill's visibility afterwards.
     */
    private fun setView(rowRecommendProductBinding: RowRecommendProductBinding,data: AbstractMerchantRecommend){
        rowRecommendProductBinding.tvSoldCount.setVisibleOrGone(false)
        rowRecommendProductBinding.rowRecommendProductMainTitle.text = data.name

        // The image is only updated when images is non-null, and adult counts as false when it is
        // unknown.
        data.images?.let{
            rowRecommendProductBinding.rowRecommendProductImage.setData(
                it,
                isAdult = data.adult?:false,
                isFromBuy123 = ProjectXInitializedManager.isFromBuy123()
            )
        }
        rowRecommendProductBinding.rowRecommendProductPrice.text = data.wordings?.primary?.displayPrice
        rowRecommendProductBinding.rowRecommendProductOriginalPrice.text = data.wordings?.displayOriginalPrice
        // OR-ing the flag keeps the existing paint flags, and repeating it on every bind changes
        // nothing further.
        rowRecommendProductBinding.rowRecommendProductOriginalPrice.paintFlags = rowRecommendProductBinding.rowRecommendProductOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        rowRecommendProductBinding.rowRecommendProductPrice.setTextColor(
            ContextCompat.getColor(
                context,
                if (ProjectXInitializedManager.isFromBuy123()) R.color.color_orange_f6b else R.color.color_red_f7422f
            )
        )
        // Each price line collapses when its text is null or blank, so a missing original price
        // leaves no empty struck-through gap.
        if (!data.wordings?.primary?.displayPrice.isNullOrBlank()) {
            rowRecommendProductBinding.rowRecommendProductPrice.visibility = View.VISIBLE
        } else {
            rowRecommendProductBinding.rowRecommendProductPrice.visibility = View.GONE
        }

        if (!data.wordings?.displayOriginalPrice.isNullOrBlank()) {
            rowRecommendProductBinding.rowRecommendProductOriginalPrice.visibility =
                View.VISIBLE
        } else {
            rowRecommendProductBinding.rowRecommendProductOriginalPrice.visibility =
                View.GONE
        }

    }
    private fun init() {
        XLog.e(TAG, "init")
        val layoutInflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With attachToParent set to true, the inflated layout is placed inside this
        // RelativeLayout, so the binding's views become children of this row.
        rowRecommendProductBinding = RowRecommendProductBinding.inflate(layoutInflater,this,true)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
    }
}
