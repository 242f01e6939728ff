/*
 * Binds commodity tiles for one curation theme in a list that seems endless. A non-null list
 * reports Int.MAX_VALUE rows, and each adapter position is wrapped onto the real list with a
 * modulo, so scrolling cycles through the same commodities. Each bind sizes the tile and fills its
 * texts and image. It also attaches a click listener that sends the commodity and the outer
 * themePosition to homeViewActionListener.
 */
package com.dradadex.projectx.home

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.databinding.RowMainCurationThemesListCommodityBinding
import com.dradadex.projectx.model.CurationThemeCommodity
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils

class CurationThemesListCommoditiesAdapter(
    private val themePosition: Int?,
    private val curationThemeCommodities: ArrayList<CurationThemeCommodity>?,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val homeViewActionListener: HomeViewActionListener? = null
) : RecyclerView.Adapter<CurationThemesListCommoditiesAdapter.ViewHolder>() {

    class ViewHolder(val binding: RowMainCurationThemesListCommodityBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        return ViewHolder(RowMainCurationThemesListCommodityBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val binding = viewHolder.binding
        // Maps the huge adapter position onto the list: with 5 commodities, position 12 binds
        // index 2. A null or empty list gives 0, which avoids a modulo by zero. For an empty but
        // non-null list, getItem then returns null, so the row shows empty texts and a hidden
        // image.
        val _position = if (curationThemeCommodities.isNullOrEmpty()) 0 else position % curationThemeCommodities.size
        val item = getItem(_position)

        // Hands the singleton to the binding as a layout variable before the row's views are
        // filled.
        binding.projectXInitializedManager = ProjectXInitializedManager

        binding.apply {

            setEvenWidth(this@apply)

            commodityTitle.text = item?.name

            // setData is skipped when images is null, so the image view is hidden instead.
            commodityImage.visibility = if (item?.images == null) View.INVISIBLE else View.VISIBLE
            item?.images?.let {
                viewHolder.binding.commodityImage.setData(
                    images = it,
                    isFromBuy123 = ProjectXInitializedManager.isFromBuy123,
                )
            }

            commodityDisplayPrice.text = item?.display_price
            commodityDisplayOriginalPrice.text = item?.display_original_price
            // Adds strike-through to the paint's existing flags.
            commodityDisplayOriginalPrice.paintFlags = commodityDisplayOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // The listener is set again on every bind so that a recycled row reports this bind's
            // item. The position passed is the wrapped list index, not the adapter position.
            root.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
                override fun onSingleClick(v: View) {
                    homeViewActionListener?.onHomepageViewAction(
                        HomepageClickAction.CurationThemeCommodityClickAction(
                            commodity = item,
                            themePosition = themePosition,
                            position = _position,
                        )
                    )
                }
            })
        }
    }

    /**
     * getOrNull yields null both when the list is null and when the index is out of range. The
     * null-safe calls in onBindViewHolder then leave fields empty instead of throwing.
     */
    private fun getItem(position: Int): CurationThemeCommodity? {
        return curationThemeCommodities?.getOrNull(position)
    }

    /**
     * Replaces the outer layout params on every bind so that three tiles fit across the screen.
     * For example, with a 1080 px screen and 48 dp converting to 144 px, each tile is (1080 - 144)
     * / 3 = 312 px, truncated by toInt. The 8 dp start margin and 5 dp vertical padding are
     * reapplied on each bind too.
     */
    private fun setEvenWidth(rowMainCurationThemesListCommodityBinding: RowMainCurationThemesListCommodityBinding) {
        val context = rowMainCurationThemesListCommodityBinding.root.context
        val screenWidth = context.resources.displayMetrics.widthPixels

        val width: Float = (screenWidth - Utils.dpToPx(_value = 48)) / 3f
        val params = ConstraintLayout.LayoutParams(width.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        params.marginStart = Utils.dpToPx(_value = 8)

        rowMainCurationThemesListCommodityBinding.outerConstraint.setPadding(0, Utils.dpToPx(5), 0, Utils.dpToPx(5))

        rowMainCurationThemesListCommodityBinding.outerConstraint.layoutParams = params
    }

    override fun getItemCount(): Int {
        // Int.MAX_VALUE makes the list practically endless; only a null list yields no rows.
        return if (curationThemeCommodities == null) 0 else Int.MAX_VALUE
    }
}
