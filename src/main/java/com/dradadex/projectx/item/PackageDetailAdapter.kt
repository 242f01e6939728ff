/*
 * Shows a list of CommodityPackage rows, each with a 1-based index, the package name, unit and
 * total prices, and struck-through original prices. Assigning packageList, style or packageStyle
 * rebinds every row through notifyDataSetChanged. A tap on a row hands that row's package to
 * clickCallback. Both best prices take the holder's colorResId, unless style or packageStyle
 * equals "golden", which recolors them golden.
 */
package com.dradadex.projectx.item

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dradadex.projectx.R
import com.dradadex.projectx.base.OnValueCallback
import com.dradadex.projectx.databinding.RowPackageDetailBinding
import com.dradadex.projectx.model.CommodityPackage
import com.dradadex.projectx.utils.addDeleteLine

import org.jetbrains.anko.textColor

class PackageDetailAdapter : RecyclerView.Adapter<PackageDetailViewHolder>() {
    /**
     * There is no diffing here, so every assignment redraws all visible rows, even when only one
     * package changed.
     */
    var packageList = emptyList<CommodityPackage>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var clickCallback: OnValueCallback<CommodityPackage>? = null

    /**
     * Either this or packageStyle equal to "golden" turns on golden prices, so clearing one while
     * the other stays "golden" keeps rows golden.
     */
    var style: String? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var packageStyle: String? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageDetailViewHolder {
        return PackageDetailViewHolder(
            binding = RowPackageDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: PackageDetailViewHolder, position: Int) {
        val cp = packageList[position]
        // The index is display-only and 1-based, so position 0 shows "1".
        holder.binding.tvIndex.text = (position + 1).toString()
        holder.binding.tvUnitTitle.text = cp.name
        holder.binding.tvUnitBestPrice.text = cp.displayUnitPrice
        holder.binding.tvUnitBestPrice.textColor = ContextCompat.getColor(holder.itemView.context, holder.colorResId)
        // With a null original price the safe call yields null, so the text is replaced rather
        // than left from a recycled row.
        holder.binding.tvUnitOriginalPrice.text = cp.displayUnitOriginalPrice?.addDeleteLine()
        holder.binding.tvBestPrice.text = cp.displayPrice
        holder.binding.tvBestPrice.textColor = ContextCompat.getColor(holder.itemView.context, holder.colorResId)
        holder.binding.tvOriginalPrice.text = cp.displayOriginalPrice?.addDeleteLine()
        // The listener captures this row's cp, while clickCallback is read at click time, so a
        // callback assigned after binding still receives clicks.
        holder.itemView.setOnClickListener { clickCallback?.getValue(cp) }
        // This must run after the default colors above, since it overwrites them; moving it
        // earlier would lose the golden color.
        if (style == "golden" || packageStyle == "golden") {
            holder.binding.tvUnitBestPrice.textColor = ContextCompat.getColor(holder.itemView.context, R.color.color_golden_ff9b00)
            holder.binding.tvBestPrice.textColor = ContextCompat.getColor(holder.itemView.context, R.color.color_golden_ff9b00)
        }
    }

    override fun getItemCount(): Int {
        return packageList.size
    }
}
