/*
 * A RecyclerView section that shows one dated group of History products under a header row holding
 * mTitle, binding each entry into the product-list item layout. The item count comes from the
 * nullable list, so a null list gives zero content items. Each bind fills the image, an optional
 * effect-box overlay, prices, the buyable overlay, the rating and the favourite state. Taps and
 * favourite toggles go to OnItemSelectListener together with mRef. Favourite state starts from the
 * display ids passed in and is mirrored into each History's isCheck.
 */
package com.fensavel.pinecone.adapter

import android.content.Context
import android.graphics.Paint
import android.net.Uri
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.utils.XLog
import com.fensavel.pinecone.R
import com.fensavel.pinecone.model.History
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.ResUtil
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class HistoryDateSection(
    private val context: Context,
    private val mTitle: String,
    private val mList: ArrayList<History>?,
    commodityIdList: ArrayList<String>?,
    private val mListener: OnItemSelectListener?,
    isAdult: Boolean,
    enableGif: Boolean,
    private val mRef: String
) :
    Section(
        SectionParameters.builder().itemResourceId(R.layout.item_product_list_new)
            .headerResourceId(R.layout.item_section_history_date_header).build()
    ) {
    private var mIsAdult = false
    private var mEnableGif = true
    /**
     * Holds the caller's list object itself when one is given, since assignment shares the
     * reference; it stays an empty list when commodityIdList is null.
     */
    private var favourProductIdList = ArrayList<String>()


    init {
        mIsAdult = isAdult
        mEnableGif = enableGif
        if (commodityIdList != null)
            this.favourProductIdList = commodityIdList
    }

    /**
     * Only changes the flag read at the next bind; rows already on screen keep their images until
     * they are rebound.
     */
    fun setIsAdult(isAdult: Boolean) {
        mIsAdult = isAdult
    }


    override fun getContentItemsTotal(): Int {
        return mList?.size ?: 0
    }


    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return HistoryItemViewHolder(view)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each guard returns without touching the views, so a mismatch leaves the recycled row
        // showing whatever the previous bind set.
        val vh = holder as? HistoryItemViewHolder ?: return
        val data = mList ?: return
        val item = data.getOrNull(position) ?: return

        vh.mItem = item


        // If parsing throws, for example on a null image string, loading falls back to Uri.EMPTY.
        val uri: Uri = try {
            Uri.parse(vh.mItem?.image)
        } catch (e: Exception) {
            Uri.EMPTY
        }

        ResUtil.loadProductListImage(
            context,
            vh.mProductImageView,
            uri,
            vh.mItem?.is_adult
            ?: false,
            mIsAdult,
            mEnableGif,
            true
        )

        // The overlay view is shown and loaded only when effect_box_link passes the empty/null
        // check; otherwise it is hidden so a recycled row drops an earlier overlay.
        if (FormCheckUtil.checkEmptyNull(vh.mItem?.effect_box_link)) {
            vh.mSpecialEffectView.visibility = View.GONE
        } else {
            vh.mSpecialEffectView.visibility = View.VISIBLE
            ResUtil.loadImageFromUri(
                vh.mSpecialEffectView,
                Uri.parse(vh.mItem?.effect_box_link)
            )
        }

        vh.mProductName.text = vh.mItem?.name
        vh.mOriginalPrice.text = vh.mItem?.display_original_price
        // OR-ing adds the strike-through without clearing other paint flags, so repeating it on
        // every bind changes nothing further.
        vh.mOriginalPrice.paintFlags = (vh.mOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
        vh.mDiscountPrice.text = vh.mItem?.display_price

        // The discount label is hidden on every bind in this section.
        vh.mDiscountView.visibility = View.GONE


        // The buyable overlay is hidden only when is_buyable is exactly 1; any other value shows
        // it.
        if (vh.mItem!=null && vh.mItem?.is_buyable == 1) {
            vh.mBuyableLayout.visibility = View.GONE
        } else {
            vh.mBuyableLayout.visibility = View.VISIBLE
        }

        vh.mFavCount.text = ""
        vh.mFavCount.visibility = View.GONE

        // The old listeners are cleared before isChecked is set, because setting isChecked fires
        // the change listener and the recycled row's previous listener would otherwise write to
        // its previous item.
        vh.mFav.setOnClickListener(null)
        vh.mFav.setOnCheckedChangeListener(null)
        XLog.e(
            "setChecked監控",
            "onBindItemViewHolder: favourProductIdList=$favourProductIdList ,vh.mItem.display_id=${vh.mItem?.display_id}"
        )
        // The box is checked only when display_id appears in favourProductIdList.
        vh.mFav.isChecked = favourProductIdList.contains(vh.mItem?.display_id)
        vh.mRatingLayout.visibility = View.VISIBLE
        // Every change writes item.isCheck, but only a press by the user reaches the listener.
        vh.mFav.setOnCheckedChangeListener { buttonView, isChecked ->

            vh.mItem?.isCheck = isChecked
            // The position passed is the one captured at bind time, while the item is read from
            // vh.mItem when the toggle happens.
            if (buttonView.isPressed && mListener != null)
                mListener.onClickFavorite(
                    position,
                    vh.mItem,
                    vh.mItem?.display_id ?: "",
                    vh.mItem?.contract_id ?: "",
                    isChecked
                )

        }

        // An empty rating_avg shows 0 stars; otherwise ResUtil converts the string into the bar's
        // rating.
        if(FormCheckUtil.checkEmptyNull(vh.mItem?.rating_avg)){
            vh.mRatingBar.rating = 0f
        }else{
            vh.mRatingBar.rating = ResUtil.getNormalizeRating(vh.mItem?.rating_avg)
        }
        // A count of "12" shows as "(12)". An empty count or exactly "0" hides the label.
        if(!vh.mItem?.rating_count.isNullOrEmpty()){
            if("0" != vh.mItem?.rating_count) {
                vh.mRatingCount.text = "("+vh.mItem?.rating_count+")"
                vh.mRatingCount.visibility = View.VISIBLE
            } else {
                vh.mRatingCount.text = ""
                vh.mRatingCount.visibility = View.GONE
            }
        }else {
            vh.mRatingCount.text = ""
            vh.mRatingCount.visibility = View.GONE
        }


        vh.mView.setOnClickListener {
            // A buyable item reports hasBestPrice as true unless best_price is -1, and
            // hasEffectBox when the effect link is non-empty. Any other item sends its
            // fallback_link to onFallback instead.
            if (vh.mItem!=null && vh.mItem?.is_buyable == 1) {
                if (mListener != null)
                    mListener.onItemSelect(vh.mItem?.is_buyable ?: 0, position, vh.mItem?.display_id,mRef,vh.mItem?.best_price != -1,!FormCheckUtil.checkEmptyNull(vh.mItem?.effect_box_link))
            } else {
                if (mListener != null)
                    mListener.onFallback(vh.mItem?.fallback_link,mRef)
            }
        }
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return HistoryDateHeaderViewHolder(view)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        // This cast relies on getHeaderViewHolder having created the holder; any other holder type
        // would throw ClassCastException.
        val headerHolder = holder as HistoryDateHeaderViewHolder
        headerHolder.title.text = mTitle
    }

    /**
     * The views are looked up once when the holder is created. mItem is the History most recently
     * bound, and the click listeners read it when the event fires.
     */
    inner class HistoryItemViewHolder internal constructor(val mView: View) :
        RecyclerView.ViewHolder(mView) {

        var mItem: History? = null
        val mDiscountView: TextView = mView.findViewById<View>(R.id.discount) as TextView
        val mOriginalPrice =
            mView.findViewById<View>(R.id.original_price) as TextView
        val mDiscountPrice =
            mView.findViewById<View>(R.id.discount_price) as TextView
        val mProductName = mView.findViewById<View>(R.id.product_name) as TextView
        val mRatingCount = mView.findViewById<View>(R.id.ratingCount) as TextView
        val mFavCount = mView.findViewById<View>(R.id.favCount) as TextView
        val mBestDiscount = mView.findViewById<View>(R.id.best_discount) as TextView
        val mBestPrice = mView.findViewById<View>(R.id.best_price) as TextView
        val mProductImageView =
            mView.findViewById<View>(R.id.imageView) as AppCompatImageView
        val mHotSale = mView.findViewById<View>(R.id.hotSale) as AppCompatImageView
        val mSpecialEffectView =
            mView.findViewById<View>(R.id.specialEffectView) as AppCompatImageView
        val mFav = mView.findViewById<View>(R.id.favBtn) as AppCompatCheckBox
        val mBuyableLayout = mView.findViewById<View>(R.id.buyableLayout)
        val mRatingLayout = mView.findViewById<View>(R.id.ratingLayout)
        val mRatingBar = mView.findViewById<RatingBar>(R.id.ratingBar)
    }

    inner class HistoryDateHeaderViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.history_date_title)
    }

    /**
     * The host implements this to receive item taps, favourite toggles made by the user, and
     * fallback-link taps for items that are not buyable.
     */
    interface OnItemSelectListener {
        fun onItemSelect(
            buyable: Int,
            position: Int,
            productId: String?, ref:String,hasBestPrice:Boolean,hasEffectBox:Boolean
        )

        fun onClickFavorite(
            position: Int,
            history: History?,
            productId: String?, contractId: String?,
            isCheck: Boolean
        )

        fun onFallback(link: String?,ref: String)
    }


}
