/*
 * Shows a list of homepage items as pages of a top banner carousel, each page holding one rounded
 * image. onCreateHolder inflates the page layout, and onBindView sets the image's height, side
 * margins, image URL, corner radius and click handler. The height comes from getTopBannerHeight.
 * Taps go to homeViewActionListener, which is a mutable var and can be set or replaced after the
 * adapter is built.
 */
package com.dradadex.projectx.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.dradadex.projectx.R
import com.dradadex.projectx.model.HomepageItem
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.setCornerRadius
import com.dradadex.projectx.utils.setPath
import com.youth.banner.adapter.BannerAdapter

class TopBannerAdapter(
    private val image: List<HomepageItem>?,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    var homeViewActionListener: HomeViewActionListener? = null,
) : BannerAdapter<HomepageItem, TopBannerAdapter.ViewHolder>(image) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.home_banner_view, parent, false)
        return ViewHolder(view)
    }

    override fun onBindView(holder: ViewHolder, data: HomepageItem, position: Int, size: Int) {
        val context = holder.itemView.context
        // Every banner is sized from the first image's dimensions
        val width = image?.get(0)?.image?.width?.takeIf { it > 0 } ?: 1920
        // Height falls back to 506 only when null; zero or negative values pass through unchanged.
        val height = image?.get(0)?.image?.height ?: 506
        val finalHeight = getTopBannerHeight(context, width, height)
        holder.banner.apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                finalHeight
            ).also { layoutParams ->
                layoutParams.setMargins(
                    Utils.dpToPx(8),
                    0,
                    Utils.dpToPx(8),
                    0
                )
            }
            // The URL is read from the constructor list by position rather than from the data
            // argument.
            setPath(this, image?.get(position)?.image?.url, holder.itemView.context)
            setCornerRadius(
                this,
                Utils.dpToPx(2),
                Utils.dpToPx(2),
                Utils.dpToPx(2),
                Utils.dpToPx(2)
            )
            setOnClickListener(object : OnSingleClickListener(lifecycleCoroutineScope) {
                override fun onSingleClick(v: View) {
                    homeViewActionListener?.onHomepageViewAction(
                        HomepageClickAction.TopBannerClickAction(
                            image?.getOrNull(position)?.link?.app?.toString(),
                            position,
                            image?.getOrNull(position)?.action
                        )
                    )
                }
            })
        }
    }

    // Scales the image height to the screen width minus the horizontal margins
    private fun getTopBannerHeight(context: Context, imageWidth: Int, imageHeight: Int): Int {
        val displayMetrics = context.resources.displayMetrics
        // The 16dp subtracted equals the two 8dp side margins set in onBindView.
        val width = displayMetrics.widthPixels - Utils.dpToPx(16)
        // Multiplying first keeps integer precision. For example, a 1080 px screen where
        // dpToPx(16) gives 48 leaves 1032, so a 1920x506 image gets 506*1032/1920 = 271 px.
        return imageHeight * width / imageWidth
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val banner: ShapeableImageView = view.findViewById(R.id.banner_image)
    }
}
