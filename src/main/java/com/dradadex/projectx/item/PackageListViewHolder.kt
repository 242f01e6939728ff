/*
 * Holds one horizontal list in the package screen: either the commodity's packages or one option
 * group's choices, chosen by viewType. Each bind installs a fresh adapter on the inner
 * RecyclerView and passes it the shared lifecycle scope and packageCallBack. The divider is added
 * only on the first bind.
 */
package com.dradadex.projectx.item

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.databinding.PackageListBinding
import com.dradadex.projectx.model.Commodity
import com.dradadex.projectx.model.CommodityOptionGroup
import com.dradadex.projectx.utils.DividerDecoration
import com.dradadex.projectx.utils.ProjectXInitializedManager
import java.util.ArrayList

/**
 * initPackagePosition is the package row the list scrolls to when it shows packages; it defaults
 * to the first row.
 */
class PackageListViewHolder(
    val binding: PackageListBinding,
    private val initPackagePosition: Int = 0
) : RecyclerView.ViewHolder(binding.root) {

    fun bindView(
        position: Int,
        commodity: Commodity?,
        optionGroups: ArrayList<CommodityOptionGroup>?,
        viewType: Int,
        lifecycleCoroutineScope: LifecycleCoroutineScope,
        packageCallBack: PackageCallBack
    ) {
        binding.projectXInitializedManager = ProjectXInitializedManager

        // A new adapter is created on every bind, so the inner list is rebuilt from commodity each
        // time this holder is bound.
        if (viewType == PackageListAdapter.PACKAGES) {
            binding.packageList.adapter =
                PackageListRowAdapter(commodity, lifecycleCoroutineScope, packageCallBack)
            binding.packageList.scrollToPosition(initPackagePosition)
        } else {
            // Option rows come after the packages row, hence the offset of one
            binding.packageList.adapter =
                PackageListOptionRowAdapter(
                    commodity,
                    optionGroups?.get(position - 1),
                    lifecycleCoroutineScope,
                    packageCallBack
                )
        }
        // Item decorations stay on the RecyclerView across rebinds, so adding the divider
        // unconditionally would add another 8 of spacing on each bind.
        if (binding.packageList.itemDecorationCount == 0) {
            binding.packageList.addItemDecoration(
                DividerDecoration(binding.root.context, 8)
            )
        }
        binding.packageList.setHasFixedSize(true)
    }
}
