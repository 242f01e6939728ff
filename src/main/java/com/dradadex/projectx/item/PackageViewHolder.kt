/*
 * Shows a commodity's package section: it sets the category title line, passes the commodity and
 * login coupon status to itemPackageView, and loads the shipping banner image.
 */
package com.dradadex.projectx.item

import com.dradadex.projectx.databinding.RowItemPackageBinding
import com.dradadex.projectx.model.CommodityData
import com.dradadex.projectx.model.LoginCouponStatusModel
import com.dradadex.projectx.utils.setPath
import org.jetbrains.anko.backgroundResource

class PackageViewHolder(val binding: RowItemPackageBinding) :
    ItemMainViewHolder(binding.root) {
    /**
     * Nothing is changed when commodityData is null, so a recycled holder keeps its previous
     * content.
     */
    fun setView(commodityData: CommodityData?, loginCouponStatusModel: LoginCouponStatusModel?) {
        commodityData?.let {
            binding.categoryTitleLine.backgroundResource = lineDrawable
            binding.itemPackageView.setData(commodityData.commodity, loginCouponStatusModel)

            // Only the "app" entry of the shippingBanner map is used as the image path.
            binding.ivShippingBanner.setPath(commodityData.commodity?.shippingBanner?.get("app"), itemView.context)
        }
    }
}
