/*
 * Backs a banner carousel of activities. Each page shows the item's title, and a debounced tap
 * hands the item's app action value, its action and its position to PointLinearOnClick. Items are
 * read from the constructor list by position rather than from the data argument BannerAdapter
 * passes in. setTextSize changes one text size that every page shares, then rebinds them all.
 */
package com.dradadex.projectx.home

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.databinding.ActivityCarousellViewBinding
import com.dradadex.projectx.model.ActivityCarousel
import com.dradadex.projectx.utils.OnSingleClickListener
import com.youth.banner.adapter.BannerAdapter

class ActivityCarousellAdapter(
  private val activityCarousel: List<ActivityCarousel>?,
  private val lifecycleCoroutineScope: LifecycleCoroutineScope,
  var pointLinearOnClick: PointLinearOnClick?
) :
  BannerAdapter<Any, ActivityCarousellAdapter.ViewHolder>(activityCarousel) {

  /**
   * This one size is shared by every page. It is assigned through TextView.textSize, which reads
   * the value as sp.
   */
  private var textSize = 12f
  class ViewHolder(val binding: ActivityCarousellViewBinding) :
    RecyclerView.ViewHolder(binding.root)

  override fun onCreateHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return ViewHolder(
      ActivityCarousellViewBinding
      .inflate(LayoutInflater.from(parent.context), parent, false))
  }

  override fun onBindView(holder: ViewHolder, data: Any, position: Int, size: Int) {
    // getOrNull means a null list or an out-of-range position leaves the view unbound instead of
    // throwing.
    val activityCarousellItem = activityCarousel?.getOrNull(position)
    if (activityCarousellItem != null) {
      holder.binding.bannerPointCarousell.apply {
        text = activityCarousellItem.title.orEmpty()
        holder.binding.bannerPointCarousell.textSize = this@ActivityCarousellAdapter.textSize
        setOnClickListener(object : OnSingleClickListener(lifecycleCoroutineScope) {
          override fun onSingleClick(v: View) {
            pointLinearOnClick?.onClick(
              activityCarousellItem.devices?.app?.action_value,
              activityCarousellItem.devices?.app?.action,
              position
            )
          }
        })
      }
    }
  }

  @SuppressLint("NotifyDataSetChanged")
  fun setTextSize(size: Float) {
    textSize = size
    // A full rebind is needed so that every page already bound picks up the new size.
    notifyDataSetChanged()
  }

  interface PointLinearOnClick {
    fun onClick(deepLink: String?, action: String?, position: Int)
  }
}
