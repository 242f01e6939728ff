/*
 * Shows the user's subscribed stores as RecyclerView rows. Each row shows a Coil-loaded avatar,
 * the store name, an optional subscription date, an unsubscribe button and a nested strip of
 * product images. Taps on the avatar, name or date open the merchant screen, and product taps open
 * the item screen. Unsubscribe taps go only to the listener; the row disappears once the host
 * calls removeStoreFromSubscribedList. The outer row position is passed into each nested adapter,
 * so product analytics carry both store and product ranks.
 */
package com.fensavel.pinecone.page.collections

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale
import coil.transform.RoundedCornersTransformation

import com.fensavel.pinecone.R
import com.fensavel.pinecone.analytics.AnalyticsControl
import com.fensavel.pinecone.databinding.ItemSubscribedStoreBinding
import com.fensavel.pinecone.databinding.ItemSubscribedStoreProductImageBinding
import com.fensavel.pinecone.model.ProductList
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.KTActivityNavigator

/**
 * The adapter keeps a reference to the caller's list and changes it in place when a store is
 * removed.
 */
class KTSubscribedStoreListAdapter(
        val context: Context,
        private val subscribedStoreList: ArrayList<SubscribedStoreItem>,
        private val interactionListener: SubscribedListInteractionListener
) : RecyclerView.Adapter<KTSubscribedStoreListAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemSubscribedStoreBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Removes only the first row whose storeId matches and notifies that index so RecyclerView can
     * animate the removal; an unknown id leaves the list unchanged.
     */
    fun removeStoreFromSubscribedList(unsubscribeStoreId: String) {
        for (i in 0 until subscribedStoreList.size) {
            if (subscribedStoreList[i].info.storeId == unsubscribeStoreId) {
                subscribedStoreList.removeAt(i)
                // The break is required because the range was fixed at the old size; after a
                // removal, continuing would index one past the new end on the last step.
                notifyItemRemoved(i)
                break
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSubscribedStoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (!subscribedStoreList.isNullOrEmpty()) {
            val mMerchantInfo = subscribedStoreList[position]
            val merchantInfo = subscribedStoreList[position].info

            val storeAvatarUrl = merchantInfo.logo
            val storeAvatarIv = holder.binding.subscribedStoreAvatarIv
            // While loading it shows a flat background colour, on failure it shows the store icon,
            // and it rounds every corner by 6.
            val avatarRequest = ImageRequest.Builder(storeAvatarIv.context)
                    .data(storeAvatarUrl)
                    .target(storeAvatarIv)
                    .placeholder(R.color.colorImageBackground)
                    .error(R.drawable.ic_img_store_48dp)
                    .transformations(RoundedCornersTransformation(6f, 6f, 6f, 6f))
                    .build()
            Coil.imageLoader(storeAvatarIv.context).enqueue(avatarRequest)

            holder.binding.subscribedStoreNameTv.text = merchantInfo.storeName

            // Both branches set visibility because holders are recycled: a row with a date must
            // undo GONE left by an earlier row without one.
            if (FormCheckUtil.checkEmptyNull(merchantInfo.subscribedAt)) {
                holder.binding.subscribeDateTv.visibility = View.GONE
            } else {
                holder.binding.subscribeDateTv.text = merchantInfo.subscribedAt
                holder.binding.subscribeDateTv.visibility = View.VISIBLE
            }

            holder.binding.unsubscribedBtn.setOnClickListener {
                AnalyticsControl.onUnSubscribeStoreClicked()
                // Nothing is removed here; the listener gets the store id and decides whether to
                // call removeStoreFromSubscribedList.
                interactionListener.onUnsubscribeStoreBtnClicked(merchantInfo.storeId)
            }

            val mProducts = subscribedStoreList[position].products

            // A null or empty product list hides the strip, and the else branch makes it visible
            // again for recycled holders.
            if (mProducts.isNullOrEmpty()) {
                holder.binding.subscribedStoreImageRv.visibility = View.GONE
            } else {
                // Each bind creates a fresh nested adapter and hands it this row's position, which
                // it uses later to build product list names.
                holder.binding.subscribedStoreImageRv.adapter = SubscribedStoreProductListAdapter(holder.binding.subscribedStoreImageRv.context, position, mProducts)
                holder.binding.subscribedStoreImageRv.visibility = View.VISIBLE
            }

            val mMerchantId = subscribedStoreList[position].info.storeId

            holder.binding.subscribedStoreAvatarIv.setOnClickListener {
                // The analytics rank is 1-based, so tapping the logo in the third row reports "3".
                AnalyticsControl.onSubscribedStoreListItemButtonClicked("點擊商店logo", (position + 1).toString())
                KTActivityNavigator.launchMerchantActivity(context, null, mMerchantId)
            }

            holder.binding.subscribedStoreNameTv.setOnClickListener {
                AnalyticsControl.onSubscribedStoreListItemButtonClicked("點擊商店名稱", (position + 1).toString())
                KTActivityNavigator.launchMerchantActivity(context, null, mMerchantId)
            }

            holder.binding.subscribeDateTv.setOnClickListener {
                KTActivityNavigator.launchMerchantActivity(context, null, mMerchantId)
            }

            // 底部留白
            holder.binding.subscribedStoreItemBottomMargin.visibility = if (position != subscribedStoreList.size - 1) View.GONE else View.VISIBLE
        }
    }


    override fun getItemCount(): Int {
        // Reports zero for an empty list, so onBindViewHolder is never asked for a row that
        // doesn't exist.
        return if (subscribedStoreList.isNullOrEmpty()) 0 else subscribedStoreList.size
    }

    /**
     * Binds the product thumbnails for one store; it only reads the product list it is given.
     */
    class SubscribedStoreProductListAdapter(
            private val ctx: Context,
            private val storePosition: Int,
            private val storeProducts: ArrayList<ProductList>
    ) : RecyclerView.Adapter<SubscribedStoreProductListAdapter.ViewHolder>() {

        inner class ViewHolder(val binding: ItemSubscribedStoreProductImageBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemSubscribedStoreProductImageBinding.inflate(LayoutInflater.from(parent.context))
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            if (!storeProducts.isNullOrEmpty()) {
                val productImageUrl =storeProducts[position].image
                val productImageIv = holder.binding.productImageIv
                // The same pinecone icon serves as both placeholder and error image, and
                // Scale.FILL crops the image to fill the view.
                val productRequest = ImageRequest.Builder(productImageIv.context)
                        .data(productImageUrl)
                        .target(productImageIv)
                        .error(R.drawable.ic_pinecone_white_48dp)
                        .placeholder(R.drawable.ic_pinecone_white_48dp)
                        .scale(Scale.FILL)
                        .build()
                Coil.imageLoader(productImageIv.context).enqueue(productRequest)

                holder.binding.productImageIv.setOnClickListener {
                    AnalyticsControl.onSubscribedStoreListItemButtonClicked("點擊商品", (position + 1).toString())
                    // The list name combines the 1-based store and product ranks; for example, the
                    // third product of the second store gives "a_store-subscribed_2_3".
                    val listName = "a_store-subscribed_${storePosition + 1}_${position + 1}"
                    KTActivityNavigator.launchXProjItemActivity(ctx, storeProducts[position].display_id, listName, true)
                }
            }
        }

        /**
         * The count is capped, so with six products only indexes 0 to 3 are ever bound and the
         * rest are never shown.
         */
        override fun getItemCount(): Int {
            //每個商店最多顯示四個商品
            return if (storeProducts.size <= 4) {
                storeProducts.size
            } else {
                4
            }
        }
    }

    interface SubscribedListInteractionListener {
        /**
         * The id is declared nullable, so implementations must handle a null store id.
         */
        fun onUnsubscribeStoreBtnClicked(mMerchantId: String?)
    }
}
