/*
 * Supplies a sectioned-RecyclerView section whose only visible part is a header holding a rotating
 * banner carousel, since it reports no content items. Each time the header is bound, a new
 * CartBannerAdapter is built from the current banners list and attached to the carousel. The
 * carousel also gets a circle indicator whose selected colour depends on the buy123 flag. The
 * adapter loads each banner image as a bitmap with Glide, resizes the whole carousel view to that
 * image's aspect ratio, and opens the banner's appLink through DeeplinkHandler when the image is
 * tapped.
 */
package com.dradadex.projectx.cart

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
import com.dradadex.projectx.R
import com.dradadex.projectx.model.Banner
import com.dradadex.projectx.utils.ColorTransparentUtils
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.CircleIndicator

import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

/**
 * banners is read on every header bind, so assigning a new list shows up only after the header is
 * bound again.
 */
class CartBannerSection(
    var lifecycleScope: LifecycleCoroutineScope,
    val apiCaller: ApiCaller,
    var banners: List<Banner>
) :
    Section(
        SectionParameters.builder()
            .itemResourceId(R.layout.section_cart_empty)
            .headerResourceId(R.layout.section_cart_banner)
            .build()
    ) {

    private val TAG = "CartBannerSection"

    /**
     * Zero items means the section_cart_empty item layout is never bound; only the header is
     * displayed.
     */
    override fun getContentItemsTotal(): Int {
        return 0
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return ItemViewHolder(view)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ItemViewHolder
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return HeaderViewHolder(view)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        XLog.e(TAG, "onBindHeaderViewHolder banners.size : ${banners.size}")
        val headerViewHolder = holder as HeaderViewHolder
        // A fresh adapter is attached on each bind instead of updating the old one, so the
        // carousel always matches the banners list as it was at bind time.
        headerViewHolder.banners.setAdapter(
            CartBannerAdapter(lifecycleScope, banners, headerViewHolder.banners)
        )
        headerViewHolder.banners.setIndicator(CircleIndicator(headerViewHolder.itemView.context))
        // Unselected dots use color_black_3b with the transparency ColorTransparentUtils derives
        // from 10, returned as a colour string that Color.parseColor turns into an int.
        val transparent = ColorTransparentUtils.transparentColor(R.color.color_black_3b, 10)
        headerViewHolder.banners.setIndicatorNormalColor(Color.parseColor(transparent))
        var selectColor =
            if (ProjectXInitializedManager.isFromBuy123()) R.color.color_orange_f6b else R.color.color_red_f96859
        headerViewHolder.banners.setIndicatorSelectedColor(
            ContextCompat.getColor(
                headerViewHolder.itemView.context,
                selectColor
            )
        )
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    class HeaderViewHolder(headerView: View) : RecyclerView.ViewHolder(headerView) {
        /**
         * The adapter is also handed this view so it can change the carousel's height once an
         * image arrives.
         */
        val banners: com.youth.banner.Banner<Banner, CartBannerAdapter>

        init {
            banners = headerView.findViewById(R.id.banners)
        }
    }

    /**
     * Every image that finishes loading rewrites bannersView's height, so the last one to load
     * sets the height used for all pages.
     */
    class CartBannerAdapter(
        var lifecycleScope: LifecycleCoroutineScope,
        var banners: List<Banner>?,
        val bannersView: com.youth.banner.Banner<Banner, CartBannerAdapter>
    ) : BannerAdapter<Banner, CartBannerAdapter.ViewHolder>(
        banners
    ) {

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val itemView: View =
                LayoutInflater.from(parent.context).inflate(
                    R.layout.banner_view,
                    parent, false
                )
            return ViewHolder(itemView)
        }

        override fun onBindView(holder: ViewHolder, banner: Banner, position: Int, size: Int) {
            // The bitmap is delivered to a custom target instead of straight into the ImageView,
            // so the carousel can be resized before the image is shown.
            Glide.with(holder.itemView.context).asBitmap().load(banner.mobile_image)
                .override(1024, 198).into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        var bitmap: Bitmap
                        try {
                            //判斷bitmap長寬
                            XLog.e("CartBannerSection", "banner_width : ${resource.width}")
                            XLog.e("CartBannerSection", "banner_height : ${resource.height}")

                            // Screen width comes from the Activity's window, so the item context
                            // must be an Activity.
                            val dm = DisplayMetrics()
                            (holder.itemView.context as Activity).windowManager.defaultDisplay.getMetrics(
                                dm
                            )

                            val params = bannersView.layoutParams
                            XLog.e(
                                "CartBannerSection",
                                "height : ${(resource.height.toFloat() / resource.width.toFloat() * dm.widthPixels).toInt()}"
                            )
                            // Height keeps the image's aspect ratio across the screen width minus
                            // 32dp of side space; e.g. a 1000x200 bitmap on a 1080px screen where
                            // dpToPx(32) is 96 gives 200/1000 × 984 = 196.8, truncated to 196.
                            params.height =
                                (resource.height.toFloat() / resource.width.toFloat() * (dm.widthPixels - Utils.dpToPx(
                                    16 + 16
                                ))).toInt()
                            bannersView.setLayoutParams(params)

                            bitmap = resource
                            holder.banner.setImageBitmap(bitmap)
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                        }
                    }

                    // Left empty, so the ImageView keeps its bitmap when Glide clears this target.
                    override fun onLoadCleared(placeholder: Drawable?) {

                    }
                })

            // The listener is set whether or not the image loads, and passes "a_cart_banner" as
            // the third argument alongside the banner's appLink.
            holder.banner.setOnClickListener {
                DeeplinkHandler.goHandleDeeplink(
                    holder.itemView.context,
                    banner.appLink,
                    "a_cart_banner"
                )
            }
        }

        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val banner: ImageView

            init {
                banner = view.findViewById(R.id.banner_image)
            }
        }
    }
}
