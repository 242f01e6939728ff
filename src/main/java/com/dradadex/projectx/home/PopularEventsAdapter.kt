/*
 * Shows a possibly null list of HomepageItem entries as image-only rows and reports taps to an
 * optional HomeViewActionListener as PopularEventClickAction. Each bind reads the entry through
 * getOrNull, so a missing list or position yields a null image URL rather than an exception. A
 * null list counts as zero items.
 */
package com.dradadex.projectx.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.databinding.RowPopularEventPxBinding
import com.dradadex.projectx.model.HomepageItem
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.setPath

class PopularEventsAdapter(
    internal val hotEvents: List<HomepageItem>?,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    internal val homeViewActionListener: HomeViewActionListener? = null,
) : RecyclerView.Adapter<PopularEventsAdapter.ViewHolder>() {

    class ViewHolder(val binding: RowPopularEventPxBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowPopularEventPxBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.popularEventsOverlayImg.setPath(
            hotEvents?.getOrNull(position)?.imageUrl,
            holder.itemView.context
        )

        // The action carries link.app and the bind-time position, and the listener is built on the
        // lifecycle scope passed in; with no HomeViewActionListener the tap does nothing.
        holder.itemView.setOnClickListener(object : OnSingleClickListener(lifecycleCoroutineScope) {
            override fun onSingleClick(v: View?) {
                homeViewActionListener?.onHomepageViewAction(
                    HomepageClickAction.PopularEventClickAction(
                        hotEvents?.getOrNull(position)?.link?.app,
                        position
                    )
                )
            }
        })
    }

    override fun getItemCount(): Int {
        return hotEvents?.size ?: 0
    }

}
