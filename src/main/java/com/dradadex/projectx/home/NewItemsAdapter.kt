/*
 * Binds a possibly null list of NewCommodity entries into RecyclerView rows showing name, image,
 * price and a struck-through original price, and forwards row taps to an optional
 * HomeViewActionListener. Every field is read through getOrNull, so an out-of-range position binds
 * null values instead of throwing. A null list makes getItemCount report zero. Each tap goes
 * through an OnSingleClickListener built on the supplied lifecycle scope.
 */
package com.dradadex.projectx.home

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.databinding.RowMainNewItemPxBinding
import com.dradadex.projectx.item.RowOverlayImage
import com.dradadex.projectx.model.Images
import com.dradadex.projectx.model.NewCommodity
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils

class NewItemsAdapter(
    internal val newProducts: List<NewCommodity>?,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    internal val homeViewActionListener: HomeViewActionListener? = null,
) : RecyclerView.Adapter<NewItemsAdapter.ViewHolder>() {

    class ViewHolder(val binding: RowMainNewItemPxBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowMainNewItemPxBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.rowNewItemName.text = newProducts?.getOrNull(position)?.name

        // The image view gets the entry's frames and image URL, plus the isFromBuy123 flag read
        // from ProjectXInitializedManager at the moment of binding.
        holder.binding.rowNewItemImage.setData(
            Images(
                null,
                newProducts?.getOrNull(position)?.frames,
                newProducts?.getOrNull(position)?.imageUrl
            ),
            isFromBuy123 = ProjectXInitializedManager.isFromBuy123
        )

        holder.binding.rowNewItemPriceText.text = newProducts?.getOrNull(position)?.priceText
        // OR-ing the flag is idempotent, so a recycled holder that already shows strike-through is
        // left as it is.
        holder.binding.rowNewItemOriginalPriceText.text =
            newProducts?.getOrNull(position)?.displayOriginalPrice
        // Adds strike-through to the paint's existing flags.
        holder.binding.rowNewItemOriginalPriceText.paintFlags =
            holder.binding.rowNewItemOriginalPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        // The action carries the entry's link and the position captured when this row was bound;
        // nothing is sent when the listener is null.
        holder.itemView.setOnClickListener(object : OnSingleClickListener(lifecycleCoroutineScope) {
            override fun onSingleClick(v: View?) {
                homeViewActionListener?.onHomepageViewAction(
                    HomepageClickAction.NewItemClickAction(
                        newProducts?.getOrNull(
                            position
                        )?.link,
                        position
                    )
                )
            }
        })
    }

    // Square image sized so that about 3.6 items fit across the screen width
    private fun setImageSize(binding: RowMainNewItemPxBinding) {
        val screenWidth = binding.root.context.resources.displayMetrics.widthPixels
        // Dividing by the Double 3.6 makes size a Double; for example, a 1080-pixel screen with a
        // 96-pixel margin gives (1080 - 96) / 3.6 = 273.3.
        val size = (screenWidth - Utils.dpToPx(32)) / 3.6
        // toInt truncates, so that example yields a 273 by 273 layout that replaces any params the
        // image view had.
        val param = ConstraintLayout.LayoutParams(size.toInt(), size.toInt())
        binding.rowNewItemImage.layoutParams = param
    }

    override fun getItemCount(): Int {
        return newProducts?.size ?: 0
    }

}
