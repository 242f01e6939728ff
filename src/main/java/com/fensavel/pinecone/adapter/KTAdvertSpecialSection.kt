/*
 * Hosts a nested RecyclerView that shows the items of a carousel adapter it is given. The layout
 * depends on how many items that adapter holds when bind runs. Exactly four items share one
 * non-wrapping flex row spaced evenly, and any other count scrolls in a single horizontal grid
 * row. The background follows the first valid theme, read once at construction. A background image
 * takes priority over a background colour, which takes priority over white.
 */
package com.fensavel.pinecone.adapter

import android.content.Context
import android.graphics.Color
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.fensavel.pinecone.R
import com.fensavel.pinecone.model.HomeTheme
import com.fensavel.pinecone.util.ADHDCheckUtil
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.ResUtil
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class KTAdvertSpecialSection(private val context: Context, private val carouselAdapter: GroupAdapter<GroupieViewHolder>) : Item() {

    /**
     * Holds the recycler from the most recent bind. It is reassigned on every bind.
     */
    private var recyclerView: RecyclerView? = null
    private val themeSize = ADHDCheckUtil.getValidAHSTArraryList(context.applicationContext).size
    private var homeThem: HomeTheme? = null

    init {

        // Guards the index-0 read. With no themes, homeThem stays null and the white background
        // branch applies.
        if (themeSize > 0) {
            homeThem = ADHDCheckUtil.getValidAHSTArraryList(context.applicationContext)[0]
        }
    }

    override fun bind(viewHolder: com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder, position: Int) {
        val count = carouselAdapter.itemCount

        // This manager is used only when count is 4. The four items sit centred in one row with
        // equal gaps and do not scroll.
        val  ayoutManager = FlexboxLayoutManager(context)
        ayoutManager.flexDirection = FlexDirection.ROW
        ayoutManager.flexWrap = FlexWrap.NOWRAP
        ayoutManager.justifyContent = JustifyContent.SPACE_BETWEEN
        ayoutManager.alignItems = AlignItems.CENTER

        // With one span and horizontal orientation, every other item count becomes a single
        // horizontally scrolling row.
        val NlayoutManager =  GridLayoutManager(
            context,
            1,
            RecyclerView.HORIZONTAL,
            false
        )
        recyclerView = viewHolder.itemView.findViewById(R.id.recyclerView)

        //Setup RecyclerView Configurations
        recyclerView = viewHolder.itemView.findViewById<RecyclerView>(R.id.recyclerView)
            .apply {
                //Set the Layout type
                layoutManager = if (count == 4) {
                    ayoutManager
                } else {
                    NlayoutManager
                }
                // Recycled views keep their decorations, so this check stops the same offset from
                // being added again on each rebind.
                if (itemDecorationCount == 0) {
                    addItemDecoration(
                        ItemOffsetDecoration(
                            context,
                            R.dimen.generic_margin_large,
                            4
                        )
                    )
                }
                //Set the Adapter
                adapter = carouselAdapter
            }

        // When backgroundImg passes checkEmptyNull, the list is made transparent so the image
        // drawn in bgImg shows behind it.
        if (!FormCheckUtil.checkEmptyNull(homeThem?.backgroundImg)) {
            recyclerView?.setBackgroundResource(android.R.color.transparent)
        } else if (!FormCheckUtil.checkEmptyNull(homeThem?.backgroundColor)) {
            // The colour string goes straight to Color.parseColor. It is reached only when there
            // is no background image.
            recyclerView?.setBackgroundColor(Color.parseColor(homeThem?.backgroundColor))
        } else {
            recyclerView?.setBackgroundResource(R.color.white)
        }

        // bgImg starts hidden and is shown only under the same condition as the transparent branch
        // above, so the two always agree.
        viewHolder.itemView.findViewById<AppCompatImageView>(R.id.bgImg).visibility = View.GONE
        val bgImg = viewHolder.itemView.findViewById<AppCompatImageView>(R.id.bgImg)
        if (!FormCheckUtil.checkEmptyNull(homeThem?.backgroundImg)) {
            bgImg.visibility = View.VISIBLE
            bgImg.let { it1 ->
                ResUtil.loadBannerImage(it1!!, homeThem?.backgroundImg)
            }
        } else {
            bgImg.visibility = View.GONE
            // With no theme image, the view stays hidden and its background drawable is cleared.
            bgImg.background = null
        }
    }

    override fun getLayout() = R.layout.section_advert_special
}
