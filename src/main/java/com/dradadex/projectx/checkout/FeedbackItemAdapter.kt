/*
 * Shows a list of Activity rows through data binding and styles each row by its type.
 * onCreateViewHolder inflates one RowFeedbackItemBinding per holder, and onBindViewHolder passes
 * the item, its context and its position to bind. bind sets the bound model first, then hides a
 * view on the first row and recolors the text and frame border for the types stamp, point and
 * rating_point. DiffCallback decides which rows change when a new list is submitted.
 */
package com.dradadex.projectx.checkout

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RowFeedbackItemBinding
import com.dradadex.projectx.model.Activity
import com.dradadex.projectx.utils.getThemeColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.textColor

class FeedbackItemAdapter : ListAdapter<Activity, FeedbackItemAdapter.FeedbackItemViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedbackItemViewHolder {
        val binding = RowFeedbackItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FeedbackItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FeedbackItemViewHolder, position: Int) {
        val feedbackItem = getItem(position)
        val context = holder.itemView.context
        // The position lets bind treat row 0 differently from the rest.
        holder.bind(feedbackItem, context, position)
    }

    class FeedbackItemViewHolder(private var binding: RowFeedbackItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(menu: Activity, mContext: Context, position: Int) {
            this.binding.menu = menu
            // Applies the layout's expressions for menu now rather than on the next frame, so the
            // row is complete when measured and the manual changes below come after them.
            this.binding.executePendingBindings()
            this.binding.view.visibility = if (position == 0) View.GONE else View.VISIBLE
            // mutate gives this row its own drawable state, so the stroke set below does not
            // change other rows built from the same resource; the cast throws if the resource is
            // missing or is not a layer list.
            val background: LayerDrawable = ContextCompat.getDrawable(
                mContext,
                R.drawable.feedback_category_title_bg
            )?.mutate() as LayerDrawable
            // Only this layer, found by id, gets the colored border; the cast requires it to be a
            // shape drawable.
            val rect = background.findDrawableByLayerId(R.id.feedback_category_title_bg) as GradientDrawable
            // Only these three types change the views below; any other type leaves them as they
            // were.
            when (menu.type) {
                "stamp" -> {
                    binding.feedbackCategoryPoints.text = menu.desc
                    binding.feedbackCategoryPoints.setTextColor(mContext.getThemeColor())
                    binding.feedbackCategoryDescription.setTextColor(mContext.getThemeColor())
                    binding.feedbackCategoryTitle.textColor = ContextCompat.getColor(mContext, R.color.color_red_ff5757)
                    // The border uses the same red as the title; point and rating_point use orange
                    // for both instead.
                    rect.setStroke(2, ContextCompat.getColor(mContext, R.color.color_red_ff5757))
                    // The frame shows only the inner layer, not the whole LayerDrawable, so other
                    // layers of the resource are not drawn.
                    binding.feedbackCategoryFrame.backgroundDrawable = rect
                }
                "point" -> {
                    binding.feedbackCategoryPoints.text = menu.desc
                    binding.feedbackCategoryPoints.setTextColor(mContext.getThemeColor())
                    binding.feedbackCategoryDescription.setTextColor(mContext.getThemeColor())
                    binding.feedbackCategoryTitle.textColor = ContextCompat.getColor(mContext, R.color.color_orange_ba400)
                    rect.setStroke(2, ContextCompat.getColor(mContext, R.color.color_orange_ba400))
                    binding.feedbackCategoryFrame.backgroundDrawable = rect
                }
                "rating_point"->{
                    binding.feedbackCategoryPoints.text = menu.desc
                    binding.feedbackCategoryPoints.setTextColor(mContext.getThemeColor())
                    binding.feedbackCategoryDescription.setTextColor(mContext.getThemeColor())
                    binding.feedbackCategoryTitle.textColor = ContextCompat.getColor(mContext, R.color.color_orange_ba400)
                    rect.setStroke(2, ContextCompat.getColor(mContext, R.color.color_orange_ba400))
                    binding.feedbackCategoryFrame.backgroundDrawable = rect
                }
            }
        }

    }

    companion object DiffCallback : DiffUtil.ItemCallback<Activity>() {

        /**
         * Both checks use equals, so an Activity whose fields change counts as one removed and one
         * inserted item rather than a changed row; areContentsTheSame is only reached for equal
         * items and then returns true.
         */
        override fun areItemsTheSame(oldItem: Activity, newItem: Activity): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Activity, newItem: Activity): Boolean {
            return oldItem == newItem
        }
    }
}
