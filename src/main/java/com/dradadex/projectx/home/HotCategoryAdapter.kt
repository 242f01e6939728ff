/*
 * Shows hot categories as an endlessly repeating list by reporting Int.MAX_VALUE rows and mapping
 * each position onto the category list with a modulo. Binding fills each row's name and image from
 * the wrapped index. Clicks are caught by a RecyclerItemClickListener that the adapter adds when
 * attached and removes when detached. A click becomes a HotCategoryClickAction carrying the
 * category's link, its wrapped index and a ref built from its id, sent to the
 * HomeViewActionListener.
 */
package com.dradadex.projectx.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.databinding.RowXHotCategoryBinding
import com.dradadex.projectx.model.HotCategoryData
import com.dradadex.projectx.utils.RecyclerItemClickListener
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setPath

class HotCategoryAdapter(
    private val hotCategories: List<HotCategoryData>?,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    private val homeViewActionListener: HomeViewActionListener? = null,
) : RecyclerView.Adapter<HotCategoryAdapter.ViewHolder>() {
    class ViewHolder(val binding: RowXHotCategoryBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Holds the touch listener added in onAttachedToRecyclerView so onDetachedFromRecyclerView can
     * remove that same instance.
     */
    private var itemTouchListener: RecyclerItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowXHotCategoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder.binding) {
            // Example: with 5 categories, position 12 binds index 2; the fallback divisor 1 only
            // avoids dividing by zero when the list is null, in which case getItemCount is already
            // 0.
            hotCategoryTextView.text = hotCategories
                ?.getOrNull(
                    index = position % (hotCategories?.size ?: 1)
                )
                ?.name
            hotCategoryImageView.setPath(
                path = hotCategories
                    ?.getOrNull(
                        index = position % (hotCategories?.size ?: 1)
                    )
                    ?.imageUrl, context = hotCategoryImageView.context
            )
        }
    }

    /**
     * Clicks are handled by one touch listener on the RecyclerView rather than per holder. The
     * listener is removed again on detach.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnItemTouchListener(
            RecyclerItemClickListener(
                recyclerView.context,
                object : RecyclerItemClickListener.OnItemClickListener {
                    // The ref is null when the category has no id, otherwise the id appended to a
                    // fixed prefix.
                    override fun onItemClick(view: View, position: Int) {
                        // Logs the raw position under the CLICK tag.
                        XLog.e(
                            "CLICK",
                            "RecyclerItemClickListener, position=$position"
                        )
                        // The empty check also keeps the modulo below from dividing by zero.
                        if (!hotCategories.isNullOrEmpty()) {
                            // The raw position is wrapped onto the list, and position reports the
                            // wrapped index rather than the scrolled position.
                            hotCategories.getOrNull(index = position % hotCategories.size)
                                ?.let { hotCategory ->
                                    homeViewActionListener?.onHomepageViewAction(
                                        HomepageClickAction.HotCategoryClickAction(
                                            deeplink = hotCategory.link,
                                            position = position % hotCategories.size,
                                            ref = hotCategory.id?.let {
                                                "a_main_hotCategory_${
                                                    hotCategories.getOrNull(
                                                        index = position % hotCategories.size
                                                    )?.id
                                                }"
                                            }
                                        )
                                    )
                                }
                        }
                    }
                }).also { itemTouchListener = it }
        )
    }

    /**
     * Clearing the field drops the reference to the removed listener; a later attach creates and
     * stores a new one.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        itemTouchListener?.let { recyclerView.removeOnItemTouchListener(it) }
        itemTouchListener = null
    }

    /**
     * Int.MAX_VALUE makes the list effectively endless, with each category repeating every size
     * rows; a null or empty list shows nothing.
     */
    override fun getItemCount(): Int {
        return if (hotCategories.isNullOrEmpty()) {
            0
        } else {
            Int.MAX_VALUE
        }
    }
}
