/*
 * Shows each subscribed store as a card with its logo, its name, an optional subscription date, an
 * unsubscribe button and a strip of up to four product images. The outer adapter binds
 * SubscribedStoreItem entries from the list passed to it, and it changes that list in place when
 * removeStoreFromSubscribedList runs. Tapping unsubscribe only logs an analytics event and hands
 * the store id to SubscribedListInteractionListener, so the host decides when the row goes away.
 * Each bind attaches a new nested SubscribedStoreProductListAdapter that carries the store's
 * position, and that position is folded into the tracking string sent to the product page.
 */
package com.fensavel.pinecone.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale
import coil.transform.RoundedCornersTransformation

import com.fensavel.pinecone.R
import com.fensavel.pinecone.analytics.AnalyticsControl
import com.fensavel.pinecone.model.ProductList
import com.fensavel.pinecone.page.collections.SubscribedStoreItem
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.IntentUtil

class SubscribedStoreListAdapter(
    val context: Context,
    private val subscribedStoreList: ArrayList<SubscribedStoreItem>,
    private val interactionListener: SubscribedListInteractionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Implemented by the host; it receives the tapped store's id, and the adapter leaves removing
     * the row to the host.
     */
    interface SubscribedListInteractionListener {
        fun onUnsubscribeStoreBtnClicked(mMerchantId: String)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_subscribed_store,
                parent,
                false
            )
        )
    }

    /**
     * Removes only the first store whose id matches and notifies that index so the row animates
     * out; an id not in the list changes nothing.
     */
    fun removeStoreFromSubscribedList(unsubscribeStoreId: String) {
        for (i in 0 until subscribedStoreList.size) {
            if (subscribedStoreList[i].info.storeId == unsubscribeStoreId) {
                subscribedStoreList.removeAt(i)
                notifyItemRemoved(i)
                // Stopping here matters: the loop range was fixed before the removal, so carrying
                // on would index past the shortened list.
                break
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With no stores there are no rows, so this guard returns before anything is read.
        if (subscribedStoreList.isEmpty()) return


        val thisItem = subscribedStoreList[position]
        //設定商店logo
        val subscribedStoreInfo = subscribedStoreList[position].info
        val imageView = holder.itemView.findViewById<ImageView>(R.id.subscribedStoreAvatarIv)
        // Coil loads the logo asynchronously: the background colour shows while loading, and the
        // default store icon shows on failure, with corners rounded by 6 on every side.
        val imageLoader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(subscribedStoreInfo.logo)
            .target(imageView)
            .apply {
                placeholder(R.color.colorImageBackground)
                error(R.drawable.ic_img_store_48dp)
                transformations(RoundedCornersTransformation(6f, 6f, 6f, 6f))
            }
            .build()
        imageLoader.enqueue(request)

        holder.itemView.findViewById<TextView>(R.id.subscribedStoreNameTv).text =
            subscribedStoreInfo.storeName

        // Hides the date when checkEmptyNull reports it empty; the else branch sets VISIBLE again
        // because a recycled view may have been hidden by an earlier row.
        if (FormCheckUtil.checkEmptyNull(subscribedStoreInfo.subscribedAt)) {
            holder.itemView.findViewById<TextView>(R.id.subscribeDateTv).visibility = View.GONE
        } else {
            holder.itemView.findViewById<TextView>(R.id.subscribeDateTv).text =
                subscribedStoreInfo.subscribedAt
            holder.itemView.findViewById<TextView>(R.id.subscribeDateTv).visibility = View.VISIBLE
        }

        // The click reports the id captured at bind time; the row itself stays until the host
        // removes it.
        holder.itemView.findViewById<ImageButton>(R.id.unsubscribedBtn).setOnClickListener {
            //GA
            AnalyticsControl.onUnSubscribeStoreClicked()

            interactionListener.onUnsubscribeStoreBtnClicked(subscribedStoreInfo.storeId)
        }

        val storeProductsList = subscribedStoreList[position].products
        // A store with no products hides its image strip; otherwise a fresh nested adapter is
        // built on every bind and the strip is made visible again for recycled views.
        if (storeProductsList.isEmpty()) {
            holder.itemView.findViewById<RecyclerView>(R.id.subscribedStoreImageRv).visibility =
                View.GONE
        } else {
            holder.itemView.findViewById<RecyclerView>(R.id.subscribedStoreImageRv).adapter =
                SubscribedStoreProductListAdapter(
                    holder.itemView.findViewById<RecyclerView>(R.id.subscribedStoreImageRv).context,
                    position,
                    storeProductsList
                )
            holder.itemView.findViewById<RecyclerView>(R.id.subscribedStoreImageRv).visibility =
                View.VISIBLE
        }

        // Logo, name and date all open the same merchant page; only the logo and name taps send
        // analytics, using position + 1 as a 1-based rank, so row 0 sends "1".
        val clickedMerchantId = subscribedStoreList[position].info.storeId
        holder.itemView.findViewById<ImageView>(R.id.subscribedStoreAvatarIv).setOnClickListener {
            //ga
            AnalyticsControl.onSubscribedStoreListItemButtonClicked(
                "點擊商店logo",
                (position + 1).toString()
            )
            IntentUtil.launchMerchantActivity(context, clickedMerchantId, 0, 0, "")

        }
        holder.itemView.findViewById<TextView>(R.id.subscribedStoreNameTv).setOnClickListener {
            //ga
            AnalyticsControl.onSubscribedStoreListItemButtonClicked(
                "點擊商店名稱",
                (position + 1).toString()
            )
            IntentUtil.launchMerchantActivity(context, clickedMerchantId, 0, 0, "")
        }
        holder.itemView.findViewById<TextView>(R.id.subscribeDateTv).setOnClickListener {
            IntentUtil.launchMerchantActivity(context, clickedMerchantId, 0, 0, "")
        }

        // The bottom spacer shows only on the last row, so with 3 stores only position 2 shows it;
        // other rows reset it to GONE after recycling.
        holder.itemView.findViewById<ConstraintLayout>(R.id.subscribedStoreItemBottomMargin).visibility =
            if (position != (subscribedStoreList.size - 1)) View.GONE else View.VISIBLE
    }

    override fun getItemCount(): Int {
        return if (subscribedStoreList.isEmpty()) 0 else subscribedStoreList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Nested adapter for one store's product thumbnails; storePosition is the outer row index and
     * is used only for tracking.
     */
    class SubscribedStoreProductListAdapter(
        private val ctx: Context,
        private val storePosition: Int,
        private val storeProducts: ArrayList<ProductList>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_subscribed_store_product_image, parent, false)
            )
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Guard for an empty product list; the outer adapter already hides the strip in that
            // case.
            if (storeProducts.isEmpty()) return

            //設定商品圖片
            val imageView = holder.itemView.findViewById<ImageView>(R.id.productImageIv)
            val imageLoader = Coil.imageLoader(imageView.context)
            // The pinecone icon serves as both placeholder and error image, and Scale.FILL makes
            // the image fill the thumbnail view.
            val request = ImageRequest.Builder(imageView.context)
                .data(storeProducts[position].image)
                .target(imageView)
                .apply {
                    error(R.drawable.ic_pinecone_white_48dp)
                    placeholder(R.drawable.ic_pinecone_white_48dp)
                    scale(Scale.FILL)
                }
                .build()
            imageLoader.enqueue(request)

            holder.itemView.findViewById<ImageView>(R.id.productImageIv).setOnClickListener {
                AnalyticsControl.onSubscribedStoreListItemButtonClicked(
                    "點擊商品",
                    (position + 1).toString()
                )
                // The tracking string uses 1-based store and product ranks, so the first product
                // of the third store gives "a_store-subscribed_3_1".
                val clickedProductPeai = storeProducts[position].display_id
                val adPeai =
                    "a_store-subscribed_${storePosition + 1}_${position + 1}"

                //打開商品頁
                IntentUtil.launchProductDetailActivity(ctx, clickedProductPeai, adPeai, true, 0, 0)
            }
        }

        override fun getItemCount(): Int {
            // Caps the strip at four thumbnails, so 7 products show 4 and 3 products show 3.
            return if (storeProducts.size <= 4) storeProducts.size else 4
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }
}
