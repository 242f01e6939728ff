/*
 * Binds one CurationTheme per row, reading it by adapter position from the nullable list given at
 * construction. Each bind decides three things: whether the row shows, what its background is, and
 * what its banner and horizontal commodity list contain. Every bind replaces the nested list's
 * adapter, layout manager and indicator decoration, so a recycled row carries nothing over from
 * its previous theme. Banner taps and commodity taps both reach the optional listener tagged with
 * this row's position.
 */
package com.dradadex.projectx.home

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.databinding.RowMainCurationThemesCommoditiesListBinding
import com.dradadex.projectx.model.CurationTheme
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.hideItem
import com.dradadex.projectx.utils.setPath
import com.dradadex.projectx.utils.showItem
import com.dradadex.projectx.widget.HomeCurationLinePagerIndicatorDecoration

/**
 * One row per curation theme: its banner on the theme's background colour, then a sideways list
 * of its commodities.
 */
class HomeCurationThemesListAdapter(
    private val curationThemes: ArrayList<CurationTheme>?,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    private val homeViewActionListener: HomeViewActionListener? = null
) : RecyclerView.Adapter<HomeCurationThemesListAdapter.ViewHolder>() {

    class ViewHolder(val binding: RowMainCurationThemesCommoditiesListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Read once when the holder is created, before any bind has painted a theme colour, so a
         * recycled row can get back the layout's own drawable. It is null when the layout has no
         * background.
         */
        val defaultBackground = binding.root.background?.constantState
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(RowMainCurationThemesCommoditiesListBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // An out-of-range position or a null list gives a null item; the safe calls below then
        // hide the row and restore the default background.
        val item = getItem(position)
        with(holder) {
            // Visibility is set on every bind because holders are reused: a row that was hidden
            // for an empty theme must be shown again for a full one.
            if (item?.commodities.isNullOrEmpty()) hideItem()
            else showItem()
        }
        // A blank colour keeps the layout's background. Color.parseColor throws on a value it
        // cannot parse.
        if (!item?.backgroundColor.isNullOrBlank()) {
            holder.binding.root.setBackgroundColor(Color.parseColor(item?.backgroundColor))
        } else {
            // newDrawable gives this row its own drawable instance from the shared constant state,
            // instead of one drawable object shared by several rows.
            holder.binding.root.background = holder.defaultBackground?.newDrawable()
        }
        holder.binding.curationThemeBanner.run {
            setPath(item?.banner?.imageUrl, holder.itemView.context)
            setOnClickListener(object : OnSingleClickListener(lifecycleCoroutineScope) {
                override fun onSingleClick(v: View) {
                    // position is the bind-time position captured by this listener; deepLink is
                    // null when the banner or its link is missing.
                    homeViewActionListener?.onHomepageViewAction(
                        HomepageClickAction.CurationThemeBannerClickAction(
                            deepLink = item?.banner?.link?.app,
                            themePosition = position
                        )
                    )
                }
            })
        }
        holder.binding.rowMainCurationThemesCommoditiesList.run {
            // The outer position is passed on as the commodities' themePosition.
            val adapter = CurationThemesListCommoditiesAdapter(
                themePosition = position,
                curationThemeCommodities = item?.commodities,
                lifecycleScope = lifecycleCoroutineScope,
                homeViewActionListener = homeViewActionListener
            )
            // The nested list gets a fresh layout manager and adapter on each bind. The index bar
            // shows only for more than three commodities: 4 gives hasIndexBar true, while 3, or a
            // null list, gives false.
            layoutManager = LinearLayoutManager(
                holder.binding.root.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            // A recycled row would otherwise stack one more indicator on every bind.
            if (itemDecorationCount > 0) {
                removeItemDecorationAt(0)
            }
            // The commodity list repeats endlessly, so the indicator gets the real item count.
            addItemDecoration(
                HomeCurationLinePagerIndicatorDecoration(
                    hasIndexBar = (item?.commodities?.size ?: 0) > 3,
                    itemCount = item?.commodities?.size
                )
            )
            this.adapter = adapter
        }
    }

    private fun getItem(position: Int): CurationTheme? {
        // getOrNull returns null for negative or too-large positions instead of throwing.
        return curationThemes?.getOrNull(index = position)
    }

    override fun getItemCount(): Int {
        // A null list means zero rows.
        return curationThemes?.size ?: 0
    }
}
