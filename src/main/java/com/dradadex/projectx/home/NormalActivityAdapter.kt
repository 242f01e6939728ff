/*
 * Binds a possibly null list of HomepageItem entries into rows with an image and a title,
 * optionally tinting every title with one theme color, and reports taps to an optional
 * HomeViewActionListener as NormalActivityClickAction. Entries are fetched with getOrNull, so a
 * missing entry binds null values, and a null list gives a count of zero. Each click listener is
 * built on the lifecycle scope passed in.
 */
package com.dradadex.projectx.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.databinding.RowNormalActivityBinding
import com.dradadex.projectx.model.HomepageItem
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.setPath
import org.jetbrains.anko.textColor

class NormalActivityAdapter(
    internal val smallItems: List<HomepageItem>?,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    internal val homeViewActionListener: HomeViewActionListener? = null,
    private val themeTextColor: String? = null
) : RecyclerView.Adapter<NormalActivityAdapter.ViewHolder>() {

    class ViewHolder(val binding: RowNormalActivityBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowNormalActivityBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.smallImg.setPath(
            smallItems?.getOrNull(position)?.imageUrl,
            holder.itemView.context
        )
        holder.binding.smallTitle.text = smallItems?.getOrNull(position)?.title
        // The color is fixed for the whole adapter; when it is null no color is set, so titles
        // keep the color from the layout.
        themeTextColor?.let {
            holder.binding.smallTitle.textColor = Utils.parseColor(it)
        }

        // Sends link.app, which is null when the entry, its link or app is missing, together with
        // the position this row was bound at.
        holder.itemView.setOnClickListener(object : OnSingleClickListener(lifecycleCoroutineScope) {
            override fun onSingleClick(v: View?) {
                homeViewActionListener?.onHomepageViewAction(
                    HomepageClickAction.NormalActivityClickAction(
                        smallItems?.getOrNull(
                            position
                        )?.link?.app,
                        position
                    )
                )
            }
        })
    }

    override fun getItemCount(): Int {
        return smallItems?.size ?: 0
    }
}
