/*
 * Banner adapter that shows one image per entry of the image list, loading each path into
 * banner_image through setPath, and reports taps by passing the tapped position to
 * onValueCallback.
 */
package com.dradadex.projectx.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.dradadex.projectx.R
import com.dradadex.projectx.base.OnValueCallback
import com.dradadex.projectx.utils.setPath
import com.youth.banner.adapter.BannerAdapter

//實作Banner Adapter
class ItemBannerAdapter(
    private val image: List<String>?,
    private val links: List<String>?) :
    BannerAdapter<String, ItemBannerAdapter.ViewHolder>(image) {
    /**
     * Optional; while it is null, taps on a banner do nothing.
     */
    var onValueCallback: OnValueCallback<Int>? = null

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val banner: ImageView = view.findViewById(R.id.banner_image)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = LayoutInflater.from(parent.context)
            .inflate(R.layout.banner_view, parent, false)
        return ViewHolder(holder)
    }

    override fun onBindView(holder: ViewHolder, data: String, position: Int, size: Int) {
        // The path is read by position from the constructor's image list rather than from data; a
        // null list gives setPath a null path.
        setPath(holder.banner, image?.get(position), holder.itemView.context)
        holder.banner.setOnClickListener {
            // Reports the position given to onBindView, not the image path.
            onValueCallback?.getValue(position)
        }
    }
}
