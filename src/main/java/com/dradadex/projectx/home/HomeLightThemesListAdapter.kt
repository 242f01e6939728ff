/*
 * Binds a vertical list of lightweight themes, where each row shows a title and a horizontal
 * nested RecyclerView of that theme's commodities. Every bind builds a new
 * LightThemesListCommoditiesAdapter and a new layout manager for the nested list, and swaps in a
 * fresh indicator decoration. It passes the row position as themePosition and forwards
 * homeViewActionListener.
 */
package com.dradadex.projectx.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.databinding.RowMainLightThemesCommoditiesListBinding
import com.dradadex.projectx.model.LightweightTheme
import com.dradadex.projectx.utils.hideItem
import com.dradadex.projectx.utils.showItem
import com.dradadex.projectx.widget.LinePagerIndicatorDecoration

class HomeLightThemesListAdapter(
    private val lightweightThemes: ArrayList<LightweightTheme>?,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    private val homeViewActionListener: HomeViewActionListener? = null
) : RecyclerView.Adapter<HomeLightThemesListAdapter.ViewHolder>() {

    class ViewHolder(val binding: RowMainLightThemesCommoditiesListBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(RowMainLightThemesCommoditiesListBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        with(holder) {
            // A null theme, or one with no commodities, goes through hideItem. showItem is needed
            // on the other branch because a recycled holder may still be hidden from an earlier
            // bind.
            if (item?.commodities.isNullOrEmpty()) hideItem()
            else showItem()
        }
        holder.binding.rowLightThemesCommoditiesListTitle.run {
            rowXMainTitle.text = item?.title
        }
        holder.binding.rowMainLightThemesCommoditiesList.run {
            val adapter = LightThemesListCommoditiesAdapter(
                themePosition = position,
                lightweightThemeCommodities = item?.commodities,
                lifecycleScope = lifecycleCoroutineScope,
                homeViewActionListener = homeViewActionListener
            )
            layoutManager = LinearLayoutManager(
                holder.binding.root.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            // Recycled rows already carry the decoration from a previous bind. Removing index 0
            // keeps one indicator instead of stacking a new one on each bind.
            if (itemDecorationCount > 0) {
                removeItemDecorationAt(0)
            }
            // The index bar shows only with 3 or more commodities, and itemCount is read from the
            // new adapter before it is attached.
            addItemDecoration(
                LinePagerIndicatorDecoration(
                    hasIndexBar = (item?.commodities?.size ?: 0) >= 3,
                    itemCount = adapter.itemCount
                )
            )
            this.adapter = adapter
        }

    }

    private fun getItem(position: Int): LightweightTheme? {
        return lightweightThemes?.getOrNull(index = position)
    }

    override fun getItemCount(): Int {
        // Matches getItem, which also treats a null list as empty.
        return if (lightweightThemes == null) 0 else lightweightThemes.size
    }
}
