/*
 * Shows one selectable row per review filter option, with the option's name and its count in
 * parentheses. setSiteType picks which of two sets of backgrounds and text colours is applied when
 * rows are bound. The Context is captured in onCreateViewHolder and used later in
 * onBindViewHolder. The adapter itself keeps the single selected index. A click moves that index,
 * redraws the old and new rows, passes the option's type to the listener and sends a tracking
 * event.
 */
package com.dradadex.projectx.reviewlist.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RowCategoryTagItemBinding
import com.dradadex.projectx.model.CommodityReview_Option
import com.dradadex.projectx.tracking.ItemTrackingManager

class FilterTabItemAdapter(
    private val filterOption: List<CommodityReview_Option>?
) :
    RecyclerView.Adapter<FilterTabItemAdapter.ReviewFilterTabItemViewHolder>() {

    /**
     * Set from the parent view in onCreateViewHolder. onBindViewHolder can use it because
     * RecyclerView creates a holder before binding it.
     */
    private lateinit var context: Context
    var listener: ReviewFilterCategoryAction? = null
    /**
     * Index of the only highlighted row. It starts at 0, so the first option shows as selected
     * before any click.
     */
    private var selectedPosition = 0
    private var isFromBuy123: Boolean = false

    /**
     * The flag is read only at bind time, so rows already on screen keep their old styling until
     * they are rebound.
     */
    fun setSiteType(fromBuy123: Boolean) {
        this.isFromBuy123 = fromBuy123
    }

    inner class ReviewFilterTabItemViewHolder(val binding: RowCategoryTagItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewFilterTabItemViewHolder {
        context = parent.context
        val binding: RowCategoryTagItemBinding =
            RowCategoryTagItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ReviewFilterTabItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReviewFilterTabItemViewHolder, position: Int) {
        filterOption?.let { options ->
            if (isFromBuy123) {
                // Styling is reapplied on every bind in both branches, so a recycled holder always
                // matches the current site flag.
                holder.binding.rowCategoryTagConstraintLayout.setBackgroundResource(R.drawable.selector_review_list_category_drawable_buy123)
                holder.binding.categoryTagItemNameTextView.setTextColor(
                    ContextCompat.getColorStateList(
                        context,
                        R.color.selector_review_list_header_category_text_color_buy123
                    )
                )
                holder.binding.categoryTagItemCountTextView.setTextColor(
                    ContextCompat.getColorStateList(
                        context,
                        R.color.selector_review_list_header_category_count_text_color_buy123
                    )
                )
            } else {
                holder.binding.rowCategoryTagConstraintLayout.setBackgroundResource(R.drawable.selector_review_list_category_drawable_pcone)
                holder.binding.categoryTagItemNameTextView.setTextColor(
                    ContextCompat.getColorStateList(
                        context,
                        R.color.selector_review_list_header_category_text_color_pcone
                    )
                )
                holder.binding.categoryTagItemCountTextView.setTextColor(
                    ContextCompat.getColorStateList(
                        context,
                        R.color.selector_review_list_header_category_count_text_color_pcone
                    )
                )
            }

            // star_icon is a nullable Boolean and only true shows the star. Null or false clears
            // the drawables, which also removes a star left on a recycled holder.
            if (options[position].star_icon == true) {
                val star: Drawable? =
                    ResourcesCompat.getDrawable(context.resources, R.drawable.ic_rating_star_yellow_12dp, null)
                star?.let {
                    holder.binding.categoryTagItemNameTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, star, null)
                }
            } else {
                holder.binding.categoryTagItemNameTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }

            // The selected state drives the selector drawable and colour state lists set above, so
            // this line alone switches the highlight.
            holder.itemView.isSelected = selectedPosition == position
            holder.binding.categoryTagItemNameTextView.text = options[position].name
            // For example, a count of 12 is shown as "(12)".
            holder.binding.categoryTagItemCountTextView.text = "(" + options[position].count + ")"

            holder.itemView.setOnClickListener {
                val previousSelectedPosition = selectedPosition
                selectedPosition = position

                // Both rows are rebound so the old one loses its highlight and the new one gains
                // it. Clicking the already selected row just rebinds that one row twice.
                notifyItemChanged(previousSelectedPosition)
                notifyItemChanged(selectedPosition)

                // The listener receives "all" when type is null. The tracking label below joins
                // the raw type instead.
                val filterType = options[position].type ?: "all"
                listener?.onFilterCategoryClicked(filterType)


                ItemTrackingManager.sendClickToFilterRating("a_itemRating_" + options[position].type)
            }
        }
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows, so onBindViewHolder never runs.
        return filterOption?.size ?: 0
    }

    /**
     * The receiver gets either the clicked option's type or "all".
     */
    interface ReviewFilterCategoryAction {
        fun onFilterCategoryClicked(filter: String)
    }

}
