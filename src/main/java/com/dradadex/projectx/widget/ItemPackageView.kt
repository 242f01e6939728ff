/*
 * Builds a package card from a Commodity and an optional LoginCouponStatusModel. setData fills
 * three parts in a fixed order: the highlighted package block, the package list and the notice
 * banner. The style strings on the commodity ("golden" or "normal") choose the title image,
 * backgrounds and text colors, and the same strings are passed on to the list adapter. Taps on the
 * highlighted block, a list row or the banner become ItemViewAction events for
 * itemViewActionListener, which is read at tap time. Later steps overwrite banner state written by
 * earlier ones, so the order of calls inside setData matters.
 */
package com.dradadex.projectx.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.dradadex.projectx.R
import com.dradadex.projectx.base.OnValueCallback
import com.dradadex.projectx.databinding.LayoutItemPackageViewBinding
import com.dradadex.projectx.item.ItemViewAction
import com.dradadex.projectx.item.ItemViewActionListener
import com.dradadex.projectx.item.PackageDetailAdapter
import com.dradadex.projectx.model.Commodity
import com.dradadex.projectx.model.CommodityPackage
import com.dradadex.projectx.model.LoginCouponStatusModel
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.addDeleteLine
import com.dradadex.projectx.utils.setPath
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.textColor

class ItemPackageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val TAG = "ItemPackageView"

    /**
     * Inflated with this view as parent and attached at once, so every binding reference below is
     * usable from construction onward.
     */
    private val binding = LayoutItemPackageViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * While this is null, every tap is dropped, because each forward uses a safe call.
     */
    var itemViewActionListener: ItemViewActionListener? = null

    /**
     * Created on first access, which happens in setDetailAdapter even when the package list is
     * empty, since the style fields are written on it there.
     */
    val packageDetailAdapter: PackageDetailAdapter by lazy {
        PackageDetailAdapter().apply {
            clickCallback = OnValueCallback { packageCallback ->
                val packagesItem = packageCallback as CommodityPackage
                itemViewActionListener?.onItemViewAction(ItemViewAction.PackageClick(packagesItem))
            }
        }
    }

    /**
     * setLoginCouponStatus runs last so that its banner text, colors, gravity, padding and click
     * listener replace what setView wrote to the same text view.
     */
    fun setData(commodity: Commodity?, loginCouponStatusModel: LoginCouponStatusModel?) {
        setView(commodity)
        setDetailAdapter(commodity)
        setLoginCouponStatus(loginCouponStatusModel)
    }

    private fun setView(commodity: Commodity?) {

        // The default title animation is always loaded first; the style step at the end of this
        // method may replace it with the golden one.
        Glide.with(context)
            .load(R.drawable.package_title_gif)
            .into(binding.ivBastPriceTitle)

        commodity?.apply {

            binding.tvWordind.visibility = if (wordings?.packagesNotice.isNullOrBlank()) View.GONE else View.VISIBLE
            binding.tvWordind.text = wordings?.packagesNotice

            // The commodity's own unit wins when it is non-empty, otherwise the wordings unit is
            // used; for example, unit "" with wordings unit "box" gives "box". If both are null,
            // the template below renders the word null.
            val displayUnit: String? = when {
                unit.isNullOrEmpty().not() -> {
                    unit
                }
                else -> wordings?.unit
            }
            binding.tvDisplayUnitPriceTitle.text = "每$displayUnit"
            setTextColor(
                binding.tvDisplayUnitPriceTitle,
                highlightStyle,
                packagesStyle
            )
            // The highlight block needs both a non-empty package list and a non-blank id;
            // otherwise the whole block is hidden and none of its texts are set.
            if (packages.isNullOrEmpty().not() && highlightPackageId.isNullOrBlank().not()) {
                // If no package matches the id, highlightPackage is null: no click listener is
                // attached and every text below is set to null, which shows as empty.
                val highlightPackage: CommodityPackage? = getHighlightPackage(packages, highlightPackageId)
                setHighlightPackageClick(highlightPackage)
                binding.tvPackageName.text = highlightPackage?.name
                binding.tvDisplayUnitPrice.text = highlightPackage?.displayUnitPrice
                setTextColor(
                    binding.tvDisplayUnitPrice,
                    highlightStyle,
                    packagesStyle
                )
                binding.tvUnitOriginalPrice.text = highlightPackage?.displayUnitOriginalPrice?.addDeleteLine()

                binding.tvDisplayPriceTitle.text = wordings?.packagesPricePrefix
                setTextColor(
                    binding.tvDisplayPriceTitle,
                    highlightStyle,
                    packagesStyle
                )
                binding.tvDisplayPrice.text = highlightPackage?.displayPrice
                setTextColor(
                    binding.tvDisplayPrice,
                    highlightStyle,
                    packagesStyle
                )
                binding.tvOriginalPrice.text = highlightPackage?.displayOriginalPrice?.addDeleteLine()
            } else {
                binding.clBestPackage.visibility = View.GONE
            }

            // Same fallback as displayUnit, applied to the header above the package list.
            val displayUnitTitle = when {
                unit.isNullOrEmpty().not() -> {
                    unit
                }
                else -> wordings?.unit
            }
            binding.tvUnitTitle.text = "每${displayUnitTitle}"
            binding.tvBestPriceTitle.text = wordings?.packagesPricePrefix

            // Checks run in this order, so a golden highlightStyle or packagesStyle beats a normal
            // highlightStyle. Any other combination runs neither method and keeps the default
            // image and the colors set above.
            when {
                highlightStyle == "golden" -> {
                    setStyleGolden(this)
                }
                packagesStyle == "golden" -> {
                    setStyleGolden(this)
                }
                highlightStyle == "normal" -> {
                    setStyleNormal(this)
                }
            }

        }
    }

    private fun setHighlightPackageClick(highlightPackage: CommodityPackage?) {
        highlightPackage?.apply {
            binding.clBestPackage.setOnClickListener {
                // Inside apply, this is the matched package, not the view, so the event carries
                // that package.
                itemViewActionListener?.onItemViewAction(ItemViewAction.PackageClick(this))
            }
        }
    }

    private fun setLoginCouponStatus(loginCouponStatusModel: LoginCouponStatusModel?) {
        // Acts only when both the model and its packagesHighlight are non-null; otherwise the
        // banner keeps whatever setView left on it.
        loginCouponStatusModel?.apply {
            packagesHighlight?.apply {
                binding.tvWordind.visibility = if (headingText.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.tvWordind.text = headingText
                binding.tvWordind.backgroundColor = ContextCompat.getColor(binding.tvWordind.context, R.color.transparent)
                binding.tvWordind.gravity = Gravity.LEFT
                // A fixed 16dp left inset, converted to pixels, replaces the zero padding a style
                // method may have set.
                binding.tvWordind.leftPadding = Utils.dpToPx(16)
                binding.tvWordind.textColor = ContextCompat.getColor(binding.tvWordind.context, R.color.white)
                binding.tvWordind.setOnClickListener {
                    itemViewActionListener?.onItemViewAction(ItemViewAction.PackagePointDiscountItemClick)
                }

                binding.viewCouponWordingBg.setPath(background, context)
            }
        }
    }

    private fun setStyleGolden(commodity: Commodity?) {
        commodity?.apply {
            Glide.with(context)
                .load(R.drawable.package_title_golden_gif)
                .into(binding.ivBastPriceTitle)
            binding.ivBastPriceTitle.scaleType = ImageView.ScaleType.FIT_XY
            binding.clBestPackage.backgroundResource = R.drawable.frame_radius_4_color_ff9b00
            binding.tvWordind.gravity = Gravity.START
            binding.tvWordind.setPadding(0, 0, 0, 0)
            binding.tvWordind.backgroundColor = ContextCompat.getColor(context, R.color.transparent)
            binding.tvWordind.textColor = ContextCompat.getColor(context, R.color.color_golden_ff9b00)
            binding.tvWordind.visibility = if (wordings?.packagesNotice.isNullOrBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            // Overwrites the packagesPricePrefix that setView put here, so golden cards show
            // highlightPackagePrefix instead.
            binding.tvDisplayPriceTitle.text = wordings?.highlightPackagePrefix
        }
    }

    private fun setStyleNormal(commodity: Commodity?) {
        commodity?.apply {
            Glide.with(context)
                .load(R.drawable.package_title_gif)
                .into(binding.ivBastPriceTitle)
            binding.clBestPackage.background = ContextCompat.getDrawable(context, R.drawable.bg_item_package_best_price)
            binding.ivBastPriceTitle.scaleType = ImageView.ScaleType.FIT_XY
            binding.tvWordind.gravity = Gravity.START
            binding.tvWordind.setPadding(0, 0, 0, 0)
            binding.tvWordind.backgroundColor = ContextCompat.getColor(context, R.color.transparent)
            // The banner color here is fixed red, while setTextColor may pick a different color
            // through getColorResId.
            binding.tvWordind.textColor = ContextCompat.getColor(context, R.color.color_red_f7422f)
            binding.tvWordind.visibility = if (wordings?.packagesNotice.isNullOrBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

    }

    /**
     * Filters the whole list and keeps the first match, so with duplicate ids the earliest package
     * wins; a null list gives null.
     */
    private fun getHighlightPackage(
        packages: List<CommodityPackage>?, highlightPackageId: String?
    ): CommodityPackage? = packages?.filter {
        it.id == highlightPackageId
    }?.firstOrNull()

    /**
     * style is checked before packagesStyle, but both lead to the same golden color; for example,
     * style "normal" with packagesStyle "golden" still yields golden text.
     */
    private fun setTextColor(textView: TextView, style: String?, packagesStyle: String?) {
        when {
            style == "golden" -> {
                textView.textColor = ContextCompat.getColor(context, getHighlightColorResId())
            }
            packagesStyle == "golden" -> {
                textView.textColor = ContextCompat.getColor(context, getHighlightColorResId())
            }
            else -> {
                textView.textColor = ContextCompat.getColor(context, getColorResId())
            }
        }
    }

    private fun setDetailAdapter(commodity: Commodity?) {
        commodity?.apply {
            // The packages are copied into a new ArrayList, so the adapter gets its own list
            // instance rather than commodity.packages itself.
            val list = arrayListOf<CommodityPackage>().apply {
                addAll((commodity.packages).orEmpty())
            }
            // 顯示方案
            if (list.isNotEmpty()) {
                // With an empty list this block is skipped, so a RecyclerView that has no adapter
                // stays empty, and an attached adapter keeps its previous packageList.
                binding.rvPackageDetail.layoutManager = LinearLayoutManager(
                    context, LinearLayoutManager.VERTICAL, false
                )
                binding.rvPackageDetail.adapter = packageDetailAdapter
                packageDetailAdapter.packageList = list
            }
            // A null style skips the write, so the adapter keeps whatever style value it held
            // before.
            highlightStyle?.apply {
                packageDetailAdapter.style = this
            }
            packagesStyle?.apply {
                packageDetailAdapter.packageStyle = this
            }
        }
    }

    /**
     * The fallback color depends on the global ProjectXInitializedManager.isFromBuy123 flag, so
     * the same commodity can render in different colors depending on that app-wide state.
     */
    private fun getColorResId(): Int {
        return when {
            ProjectXInitializedManager.isFromBuy123 -> {
                R.color.color_orange_f6b
            }
            else -> {
                R.color.color_red_f7422f
            }
        }
    }

    /**
     * Golden text color used by setTextColor; it matches the color setStyleGolden gives the
     * banner.
     */
    private fun getHighlightColorResId(): Int = R.color.color_golden_ff9b00

}
