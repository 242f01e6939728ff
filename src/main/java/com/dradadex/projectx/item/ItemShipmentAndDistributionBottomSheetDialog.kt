/*
 * Shows a bottom sheet of shipping and delivery details for one item. onCreateView reads the item
 * id, source site and overseas flag from the arguments. loadShipmentInfo then shows a loading
 * state and starts the fetch in the fragment's lifecycle scope. The view model's
 * shippingAndShipmentData LiveData carries the result back, and its observer hides the loading
 * state and passes the data to setUpView. setUpView fills the shipping tag, the shipping time, the
 * optional packaging section and the optional delivery section, all through a binding that must
 * already be set in onCreateView.
 */
package com.dradadex.projectx.item

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseBottomSheetDialog
import com.dradadex.projectx.databinding.BottomsheetItemShipmentanddistributionBinding
import com.dradadex.projectx.model.CommodityShippingAndShipmentData
import com.dradadex.projectx.model.ShipmentDescriptionData
import com.dradadex.projectx.utils.GeneralInfoManager
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.getThemeColor
import com.dradadex.projectx.utils.setPath
import kotlinx.coroutines.launch
import org.jetbrains.anko.textColor
import android.widget.TextView

class ItemShipmentAndDistributionBottomSheetDialog :
    BaseBottomSheetDialog<ItemActivity, ShippingAndDistributionViewModel, BottomsheetItemShipmentanddistributionBinding>() {

    private val NORMAL = "normal"
    private val PREORDER = "preorder"
    private val EXPRESS = "express"
    private val CUSTOMIZED = "customized"

    private val TAG: String = "ItemShipmentAndDistributionBottomSheetDialog"

    /**
     * Both fall back to an empty string when the argument is missing. displayId is the id sent to
     * the fetch, and sourceSite is passed into the shipping time text.
     */
    private var displayId: String = ""
    private var sourceSite: String = ""

    /**
     * Picks the tag colours in setTextViewTagColor and is also passed into the shipping time text.
     */
    private var isOversea = false

    /**
     * The non-null assertion throws if this is read before onCreateView assigns _binding.
     */
    private val binding: BottomsheetItemShipmentanddistributionBinding
        get() = _binding!!
    override val fViewModel: ShippingAndDistributionViewModel
        get() = ViewModelProvider(this)[ShippingAndDistributionViewModel::class.java]

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.bottomsheet_item_shipmentanddistribution,
            container,
            false
        )
        // The arguments are read before loadShipmentInfo runs, so the fetch uses this item's id
        // rather than the empty default.
        displayId = arguments?.getString("displayId") ?: ""
        sourceSite = arguments?.getString("source_site") ?: ""
        isOversea = arguments?.getBoolean("isOversea") ?: false

        binding.viewBottomSheetTitle.titleTxt.text = "出貨與配送"
        binding.viewBottomSheetTitle.closeImg.setOnClickListener { this.dismiss() }

        loadShipmentInfo()

        // The observer is bound to the view lifecycle, so it stops delivering once the view is
        // destroyed. The non-null assertion throws if a null value is ever posted.
        fViewModel.shippingAndShipmentData.observe(this.viewLifecycleOwner) { sas ->
            fViewModel.hideLoading()
            this.setUpView(sas!!)
        }

        return binding.root
    }

    private fun loadShipmentInfo() {
        fViewModel.showLoading()
        // The suspending fetch runs in the fragment's lifecycleScope and is cancelled along with
        // it. Its result comes back through the LiveData observer, not as a return value.
        lifecycleScope.launch {
            fViewModel.getShippingAndShipmentInfo(displayId)
        }
    }

    private fun setUpView(commodityShippingAndShipmentData: CommodityShippingAndShipmentData) {
        binding.tvShippingTitle.text = "出貨資訊"
        binding.tvShippingTitle.textColor = requireContext().getThemeColor()

        binding.tvShippingDescription.text = commodityShippingAndShipmentData.note
        setShippingTag(commodityShippingAndShipmentData)

        setShipmentDescriptionText(
            commodityShippingAndShipmentData.type,
            commodityShippingAndShipmentData.avgDays,
            commodityShippingAndShipmentData.lastDate,
            commodityShippingAndShipmentData.estimateDays,
            isOversea
        )

        // Each optional section is hidden as a whole group only when its text is null. An empty
        // string still shows the section with an empty description.
        if (commodityShippingAndShipmentData.adultPack == null) {
            binding.groupAdult.visibility = View.GONE
        } else {
            binding.tvAdultTitle.text = "安心包裝"
            binding.tvAdultTitle.textColor = requireContext().getThemeColor()
            binding.tvAdultDescription.text = commodityShippingAndShipmentData.adultPack
        }

        if (commodityShippingAndShipmentData.information == null) {
            binding.groupDelivery.visibility = View.GONE
        } else {
            binding.tvDeliveryTitle.text = "配送資訊"
            binding.tvDeliveryTitle.textColor = requireContext().getThemeColor()
            binding.tvDeliveryDescription.text = commodityShippingAndShipmentData.information
        }
    }

    /**
     * Express items get the first tag icon named quick_delivery from the shared general info, and
     * setPath receives null when no such icon exists. Every other type shows the text tag instead,
     * and its text and colours are set only when title is non-null.
     */
    private fun setShippingTag(commodityShippingAndShipmentData: CommodityShippingAndShipmentData) {
        if (commodityShippingAndShipmentData.type == "express") {
            binding.ivShippingTag.visibility = View.VISIBLE
            binding.tvShippingTag.visibility = View.GONE
            binding.ivShippingTag.setPath(
                GeneralInfoManager.generalInfo?.tags_icon?.filter { it.name == "quick_delivery" }
                    ?.getOrNull(
                        0
                    )?.image,
                binding.root.context
            )
        } else {
            binding.ivShippingTag.visibility = View.GONE
            binding.tvShippingTag.visibility = View.VISIBLE

            if (commodityShippingAndShipmentData.title != null) {
                binding.tvShippingTag.text = commodityShippingAndShipmentData.title
                setTextViewTagColor(binding.tvShippingTag)
            }
        }
    }

    private fun setShipmentDescriptionText(
        type: String?, avgDays: String?,
        lastDate: String?, estimateDays: String?, isOversea: Boolean? = false
    ) {
        // ShipmentDescriptionData takes lastDate before avgDays, so the argument order here
        // differs from this method's own parameters.
        val description =
            ShipmentDescriptionData(
                type,
                lastDate,
                avgDays,
                estimateDays,
                isOversea,
                sourceSite
            ).getShipmentTimeDescription(getColorResId())

        // When the description is blank, tvShippingTime keeps whatever text it already had.
        if (description.isBlank()) return

        binding.tvShippingTime.text = description
    }

    @ColorRes
    private fun getColorResId(): Int {
        return if (ProjectXInitializedManager.isFromBuy123()) R.color.color_orange_f6b
        else R.color.color_red_f7422f
    }

    private fun setTextViewTagColor(view: TextView) {
        // Overseas items get a blue stroked background with blue text. All others get red text on
        // the stroke_corners_pcone_4 background.
        if (isOversea) {
            view.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.stroke_corners_6086e9
            )
            view.textColor = ContextCompat.getColor(
                requireContext(),
                R.color.color_blue_6086E9
            )
        } else {
            view.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.stroke_corners_pcone_4
            )
            view.textColor = ContextCompat.getColor(
                requireContext(),
                R.color.color_red_f7422f
            )
        }
    }
}
