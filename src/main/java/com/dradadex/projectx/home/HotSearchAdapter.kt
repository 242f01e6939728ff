/*
 * Lists hot search terms, one text row each. A click reports the entry's keyword and row position
 * to the optional listener as a HotSearchClickAction. Clicks are passed through
 * OnSingleClickListener, which is bound to the given lifecycle scope.
 */
package com.dradadex.projectx.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView

import com.dradadex.projectx.databinding.RowXHotSearchBinding
import com.dradadex.projectx.model.HotSearchData
import com.dradadex.projectx.utils.OnSingleClickListener

class HotSearchAdapter (

    private val hotSearches: List<HotSearchData>?,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    private val homeViewActionListener: HomeViewActionListener? = null
): RecyclerView.Adapter<HotSearchAdapter.ViewHolder>() {

    class ViewHolder(val binding: RowXHotSearchBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val from = LayoutInflater.from(parent.context)

        val binding = RowXHotSearchBinding.inflate(from, parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The row shows the title, but a click sends the keyword, which is a different field.
        holder.binding.hotSearchText.text = hotSearches?.getOrNull(position)?.title

        holder.itemView.setOnClickListener(object : OnSingleClickListener(lifecycleCoroutineScope) {
            override fun onSingleClick(v: View?) {
                // The position is the one captured at bind time. A missing entry sends a null
                // keyword instead of throwing.
                homeViewActionListener?.onHomepageViewAction(HomepageClickAction.HotSearchClickAction(keyWord = hotSearches?.getOrNull(position)?.keyword, position = position))
            }
        })
    }

    /**
     * A null list gives zero rows, so no binding takes place.
     */
    override fun getItemCount(): Int = hotSearches?.size ?: 0
}
