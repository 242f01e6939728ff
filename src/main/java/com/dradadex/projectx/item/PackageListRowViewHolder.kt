/*
 * Binds one row of a commodity's package list: number, name, prices, shipping icons, highlight
 * badge and the selected or unselected styling. Each bind reads the package at position from
 * commodity.packages and reads the current choice from packageCallBack.selectedPackage, so a row's
 * look depends on that shared state at bind time. A sold-out package gets a disabled root and gray
 * text, and skips the prices, icons, highlight, selection styling and click handling. A click on a
 * different package sends tracking, hands the package to packageCallBack.packageSelect and then
 * calls notifyAllRow so rows rebind against the new choice.
 */
package com.dradadex.projectx.item

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RowPackageListBinding
import com.dradadex.projectx.model.Commodity
import com.dradadex.projectx.tracking.PreSelectTrackingManager
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.getThemeColor
import com.dradadex.projectx.utils.setPath

class PackageListRowViewHolder(val binding: RowPackageListBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * position must be a valid index into commodity.packages, because it is used directly with get
     * on that list. notifyAllRow is run after a new package is chosen so that the other rows can
     * redraw their selection state.
     */
    fun bindView(
        position: Int,
        commodity: Commodity?,
        lifecycleCoroutineScope: LifecycleCoroutineScope,
        packageCallBack: PackageCallBack,
        notifyAllRow: () -> Unit
    ) {
        binding.projectXInitializedManager = ProjectXInitializedManager
        // Applied now, not on a later frame: the binding puts back the fire image, which a sold-out
        // package below replaces and a later rebind would otherwise undo.
        binding.executePendingBindings()
        // Numbering is one-based, so position 0 shows "1." and position 4 shows "5.".
        binding.packageNo.text = "${position + 1}."
        binding.packageName.text = commodity?.packages?.get(position)?.name ?: ""

        // Only an explicit true counts as sold out; a null soldout flag or a null package falls
        // through to the normal branch.
        if (commodity?.packages?.get(position)?.soldout == true) {
            binding.root.isEnabled = false
            binding.highlightFireImage.setImageResource(R.drawable.ic_highlight_package_soldout)
            binding.packageName.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.color_gray_C3C3C3
                )
            )
            binding.displayUnitBestPrice.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.color_gray_C3C3C3
                )
            )
            binding.displayUnitBestPrice.text = "已售完"
        } else {
            binding.root.isEnabled = true
            binding.packageName.setTextColor(
                ContextCompat.getColor(binding.root.context, R.color.color_black_3b)
            )
            binding.displayUnitBestPrice.setTextColor(
                ContextCompat.getColor(binding.root.context, R.color.color_gray_9b9b9b)
            )

            binding.preSelectPricePrefix.text = commodity?.wordings?.preSelectPricePrefix
            binding.displayBestPrice.text = commodity?.packages?.get(position)?.displayBestPrice

            // The unit text is built from the commodity's unit and the package's unit price. For
            // example, unit "pc" and unit price "$10" give "(每pc $10)".
            binding.displayUnitBestPrice.text =
                "(每${commodity?.unit}" + " ${commodity?.packages?.get(position)?.displayUnitBestPrice})"

            // Icons are added only into an empty container, so rebinding this holder does not
            // stack duplicates. The container is cleared first so a recycled holder shows only
            // this package's icons.
            binding.shippingMethodIcons.removeAllViews()
            if (binding.shippingMethodIcons.childCount == 0) {
                commodity?.packages?.get(position)?.let {
                    it.shippingMethodIcons?.forEach { shippingMethodIcon ->
                        val imageView = ImageView(itemView.context)
                        imageView.setPath(shippingMethodIcon, itemView.context)
                        val layoutParams =
                            LinearLayout.LayoutParams(Utils.dpToPx(15), Utils.dpToPx(15))
                        layoutParams.marginEnd = Utils.dpToPx(5)
                        imageView.layoutParams = layoutParams

                        binding.shippingMethodIcons.addView(imageView)
                    }
                }
            }

            // With no highlightPackageId, the badge and text visibility are left as the binding
            // set them. With an id, only the matching package shows both; the others keep the
            // image's space but drop the text.
            if (commodity?.highlightPackageId != null) {
                if (commodity.packages?.get(position)?.id == commodity.highlightPackageId) {
                    binding.highlightFireImage.visibility = View.VISIBLE
                    binding.highlightText.visibility = View.VISIBLE
                } else {
                    binding.highlightFireImage.visibility = View.INVISIBLE
                    binding.highlightText.visibility = View.GONE
                }
            }

            XLog.e(
                PackageListRowAdapter.TAG,
                "bindView : $position , commodity?.getSelectedPackage : ${packageCallBack.selectedPackage?.id}"
            )
            // If no package is selected, the background and the prefix and best-price colours are
            // not set here, so whatever the view already has stays.
            if (packageCallBack.selectedPackage?.id != null) {
                XLog.e(
                    PackageListRowAdapter.TAG,
                    "packages id : ${commodity?.packages?.get(position)?.id}"
                )
                if (packageCallBack.selectedPackage?.id == commodity?.packages?.get(position)?.id) {
                    // A selected row's background depends on isFromBuy123(), and its four texts
                    // all take the colour from getThemeColor().
                    binding.root.background =
                        if (ProjectXInitializedManager.isFromBuy123()) {
                            ContextCompat.getDrawable(
                                binding.root.context,
                                R.drawable.bg_radius_4_color_fff0e6_border_1_ff8933
                            )
                        } else {
                            ContextCompat.getDrawable(
                                binding.root.context,
                                R.drawable.bg_radius_4_color_feecea_border_1_f7422f
                            )
                        }
                    binding.packageName.setTextColor(binding.root.context.getThemeColor())
                    binding.preSelectPricePrefix.setTextColor(binding.root.context.getThemeColor())
                    binding.displayBestPrice.setTextColor(binding.root.context.getThemeColor())
                    binding.displayUnitBestPrice.setTextColor(binding.root.context.getThemeColor())
                } else {
                    // A row that is not the selected one is reset to the plain background and
                    // default colours, which clears any selected styling left over from an earlier
                    // bind.
                    binding.root.background =
                        ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.bg_radius_4_color_ffffff_border_1_f0f0f0
                        )
                    binding.packageName.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.color_black_3b
                        )
                    )
                    binding.preSelectPricePrefix.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.color_black_3b
                        )
                    )
                    binding.displayBestPrice.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.color_black_3b
                        )
                    )
                    binding.displayUnitBestPrice.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.color_gray_9b9b9b
                        )
                    )
                }
            }

            binding.root.setOnClickListener(object : OnSingleClickListener(lifecycleCoroutineScope) {
                override fun onSingleClick(v: View?) {
                    // Clicking the package that is already selected does nothing
                    if (packageCallBack.selectedPackage?.id != null) {
                        // This compares against the package at this row's position when clicked,
                        // using the commodity captured at bind time.
                        if (packageCallBack.selectedPackage?.id == commodity?.packages?.get(
                                position
                            )?.id
                        ) {
                            return
                        }
                    }

                    // The tracking label carries the zero-based position, so the third row sends
                    // "a_itemPackage_2".
                    PreSelectTrackingManager.sendSelectItemPackage(
                        packageCallBack.trackingId,
                        "a_itemPackage_$position"
                    )

                    // The choice is passed to the callback before the rows are refreshed, because
                    // each row reads packageCallBack.selectedPackage while it is rebound.
                    packageCallBack.packageSelect(commodity?.packages?.get(position))
                    notifyAllRow()
                }
            })
        }
    }
}
