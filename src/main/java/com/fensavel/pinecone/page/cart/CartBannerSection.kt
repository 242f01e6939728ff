/*
 * Shows a swipeable banner carousel as the header of a cart section that has no content items, so
 * only the header row is laid out. onBindHeaderViewHolder gives the header's Banner view a new
 * CartBannerAdapter and a new indicator on every bind. The adapter loads each banner's
 * mobile_image through Glide as a bitmap and then sets the height of the whole Banner view from
 * that image's aspect ratio. Tapping an image passes its appLink to DeeplinkHandler.
 */
package com.fensavel.pinecone.page.cart

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dradadex.projectx.model.Banner
import com.dradadex.projectx.utils.ColorTransparentUtils
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.fensavel.pinecone.R
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.CircleIndicator
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

/**
 * banners is read only when the header is bound, so a changed list shows up only after the header
 * is bound again.
 */
class CartBannerSection(var lifecycleScope: LifecycleCoroutineScope, val apiCaller: ApiCaller, var banners: List<Banner>) :
        Section(SectionParameters.builder()
                        .itemResourceId(R.layout.section_cart_empty)
                        .headerResourceId(R.layout.section_cart_banner).build()){
    private val TAG: String = "CartBannerSection"

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return ItemViewHolder(view)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ItemViewHolder
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return HeaderViewHolder(view)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        XLog.e(TAG, "onBindHeaderViewHolder banners.size : ${banners.size}")
        val headerHolder = holder as HeaderViewHolder

        // A new adapter is made on each header bind, which swaps in the current banners list.
        headerHolder.banners.setAdapter(CartBannerAdapter(lifecycleScope, banners, headerHolder.banners))
        headerHolder.banners.setIndicator(CircleIndicator(headerHolder.itemView.context))
        // transparentColor returns a color string, and Color.parseColor turns it into an int; a
        // string it cannot parse makes parseColor throw IllegalArgumentException.
        val indicatorNormalColor = ColorTransparentUtils.transparentColor(R.color.color_black_3b, 10)
        headerHolder.banners.setIndicatorNormalColor(Color.parseColor(indicatorNormalColor))
        // The selected dot is orange when isFromBuy123() is true and red otherwise.
        val selectedColorId = if (ProjectXInitializedManager.isFromBuy123()) R.color.color_orange_f6b else R.color.color_red_f96859
        headerHolder.banners.setIndicatorSelectedColor(
                ContextCompat.getColor(headerHolder.itemView.context, selectedColorId)
        )
    }

    /**
     * Zero items means onBindItemViewHolder is never reached, so only the header row is shown.
     */
    override fun getContentItemsTotal(): Int {
        return 0
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class HeaderViewHolder(headerView: View) : RecyclerView.ViewHolder(headerView) {
        /**
         * The view's generic types tie it to the Banner model list and CartBannerAdapter used in
         * onBindHeaderViewHolder.
         */
        val banners: com.youth.banner.Banner<Banner, CartBannerAdapter> = headerView.findViewById(R.id.banners)
    }

    class CartBannerAdapter(var lifecycleScope: LifecycleCoroutineScope,
                            var banners: List<Banner>?,
                            val bannersView: com.youth.banner.Banner<Banner, CartBannerAdapter>) :
            BannerAdapter<Banner, CartBannerAdapter.ViewHolder>(banners) {

        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val banner: ImageView = view.findViewById(R.id.banner_image)
            var target: CustomTarget<Bitmap>? = null
        }

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.banner_view, parent, false)
            return ViewHolder(view)
        }

        override fun onBindView(holder: ViewHolder, banner: Banner, position: Int, size: Int) {

            // Cancels the load this holder started in an earlier bind, so a late bitmap for the
            // old banner cannot land on a recycled page.
            Glide.with(holder.itemView.context).clear(holder.target)
            holder.target = Glide.with(holder.itemView.context)
                    .asBitmap()
                    .load(banner.mobile_image)
                    .override(1024, 198)
                    .into(object : CustomTarget<Bitmap>() {
                        // The callback sizes the whole carousel, not just this page, so the last
                        // image to finish loading decides the height for every page.
                        override fun onResourceReady(loadedImage: Bitmap, transition: Transition<in Bitmap>?) {
                            try {
                                XLog.e("CartBannerSection", "banner_width : ${loadedImage.width}")
                                XLog.e("CartBannerSection", "banner_height : ${loadedImage.height}")

                                val displayMetrics = DisplayMetrics()
                                (holder.itemView.context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)

                                val params: ViewGroup.LayoutParams = bannersView.layoutParams
                                // 비율을 맞춰 이미지 높이를 너비에 따라 설정 (margin 32dp를 고려해서)
                                XLog.e("CartBannerSection", "height : ${(loadedImage.height / loadedImage.width.toFloat() * displayMetrics.widthPixels).toInt()}")
                                // Height is image height over image width times the screen width
                                // minus the 32dp margins. For example, a 1000 by 200 bitmap on a
                                // 1080px wide screen, with dpToPx(32) giving 96, gives 0.2 times
                                // 984, which is 196.8 and truncates to 196.
                                params.height = ((loadedImage.height / loadedImage.width.toFloat()) * (displayMetrics.widthPixels - Utils.dpToPx(32))).toInt()
                                bannersView.layoutParams = params

                                holder.banner.setImageBitmap(loadedImage)

                            }catch (e:Exception) {
                                e.printStackTrace()
                            }
                        }

                        // This request sets no placeholder, so clearing the load empties the
                        // ImageView.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            // 이미지 리소스가 해제되었을 때 실행
                            holder.banner.setImageDrawable(placeholder)
                        }
                    })
            // The listener is replaced on every bind, so a tap always uses the appLink of the
            // banner bound last, with "a_cart_banner" passed along.
            holder.banner.setOnClickListener {
                DeeplinkHandler.goHandleDeeplink(
                        holder.itemView.context,
                        banner.appLink,
                        "a_cart_banner"
                )
            }
        }
    }
}
