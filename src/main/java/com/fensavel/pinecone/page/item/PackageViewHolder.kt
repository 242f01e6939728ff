/*
 * Binds one package row: when commodity data is present it sets the title line background from the
 * holder's line drawable, passes the commodity and coupon status to the package view, and loads
 * the commodity's "app" shipping banner.
 */
package com.fensavel.pinecone.page.item

import com.dradadex.projectx.databinding.RowItemPackageBinding
import com.dradadex.projectx.model.CommodityData
import com.dradadex.projectx.model.LoginCouponStatusModel
import com.dradadex.projectx.utils.setPath
import org.jetbrains.anko.backgroundResource

class PackageViewHolder(val binding: RowItemPackageBinding) : PconeItemMainViewHolder(binding.root) {
    fun setView(commodityData: CommodityData?, loginCouponStatusModel: LoginCouponStatusModel?) {
        // With null commodityData nothing is set, so the row's views keep whatever they last
        // showed.
        commodityData?.let { data ->

            binding.categoryTitleLine.backgroundResource = this@PackageViewHolder.lineDrawable

            binding.itemPackageView.setData(data.commodity, loginCouponStatusModel)

            binding.ivShippingBanner.setPath(data.commodity?.shippingBanner?.get("app"), itemView.context)

        }
    }
}
