/*
 * Lists the options of one option group, one row per entry in commodityOptionGroup.optionIds. Each
 * row's drawing is left to PackageListOptionRowViewHolder.bindView, which receives the same
 * commodity, group, coroutine scope and package callback for every position. The adapter keeps no
 * mutable state of its own.
 */
package com.dradadex.projectx.item

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView

import com.dradadex.projectx.databinding.RowPackageListOptionBinding
import com.dradadex.projectx.model.Commodity
import com.dradadex.projectx.model.CommodityOptionGroup

class PackageListOptionRowAdapter constructor(
    val commodity: Commodity?,
    private val commodityOptionGroup: CommodityOptionGroup?,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    private val packageCallBack: PackageCallBack,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        val TAG: String = PackageListOptionRowAdapter::class.java.simpleName
    }

    /**
     * Only one view type exists, so every row inflates the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowPackageListOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PackageListOptionRowViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PackageListOptionRowViewHolder).bindView(
            position,
            commodity,
            commodityOptionGroup,
            lifecycleCoroutineScope,
            packageCallBack
        )
    }

    /**
     * A null group or a null optionIds list gives zero rows.
     */
    override fun getItemCount(): Int {
        return commodityOptionGroup?.optionIds?.size ?: 0
    }
}
