/*
 * Backs a list of homepage sale items. Each row shows the item's image, price text and tag. A
 * debounced tap sends the item's app link and its position to the homepage action listener as a
 * BranchSaleItemClickAction. The row count follows the list size, and a null list gives no rows.
 */
package com.dradadex.projectx.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.databinding.RowMainBranchSaleItemPxBinding
import com.dradadex.projectx.model.HomepageItem
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.setCornerRadius
import com.dradadex.projectx.utils.setPath

class BranchSaleItemsAdapter(
    private val areaKiller:List<HomepageItem>?,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    private val homeViewActionListener: HomeViewActionListener? = null,
) :
    RecyclerView.Adapter<BranchSaleItemsAdapter.ViewHolder>() {

    class ViewHolder(internal val binding: RowMainBranchSaleItemPxBinding)
        : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return areaKiller?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowMainBranchSaleItemPxBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {
            // Every field is read with getOrNull, so a missing item gives a null image, price and
            // tag rather than an exception.
            rowBranchSaleItemImage.setPath(areaKiller?.getOrNull(position)?.imageUrl, holder.itemView.context)
            hotItemPrice.text = areaKiller?.getOrNull(position)?.priceText
            branchSaleItemTag.text = areaKiller?.getOrNull(position)?.tag
            // The four values passed are 4dp, 1dp, 0 and 8dp, each converted to pixels first
            // through Utils.dpToPx.
            branchSaleItemTagBg.setCornerRadius(
                Utils.dpToPx(4),
                Utils.dpToPx(1),
                0,
                Utils.dpToPx(8))
        }

        // The item is looked up again at click time by the bound position, so the link comes from
        // whatever the list holds at that position when the tap happens.
        holder.itemView.setOnClickListener(object : OnSingleClickListener(lifecycleCoroutineScope){
            override fun onSingleClick(v: View) {
                homeViewActionListener?.onHomepageViewAction(
                    HomepageClickAction.BranchSaleItemClickAction(areaKiller?.getOrNull(position)?.link?.app, position)
                )
            }
        })
    }
}
