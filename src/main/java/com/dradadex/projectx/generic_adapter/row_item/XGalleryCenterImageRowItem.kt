/*
 * Shows the full-size gallery image. Glide loads modelData into an XGestureImageView, and the
 * view's zoom and fling events become GenericRowAction values sent to the shared row callback. No
 * click listener is set on the row, so its only interaction comes from the gesture view's own
 * listeners.
 */
package com.dradadex.projectx.generic_adapter.row_item

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import com.bumptech.glide.Glide
import com.dradadex.projectx.R
import com.dradadex.projectx.generic_adapter.GenericRowAction
import com.dradadex.projectx.generic_adapter.GenericRowItemInterface
import com.dradadex.projectx.widget.XGestureImageView

class XGalleryCenterImageRowItem(
  override var modelData: String,
  override var isInitSelected: Boolean? = false
) : GenericRowItemInterface<String> {

  private val tag: String = javaClass.simpleName
  override val layoutId: Int = R.layout.row_gallery_center_image_item

  @SuppressLint("ClickableViewAccessibility")
  override fun bind(view: View,
                    position: Int,
                    callback: GenericRowItemInterface.Callback?,
                    lifecycleScope: LifecycleCoroutineScope?,
                    isSelected: Boolean?) {
    view.findViewById<XGestureImageView>(R.id.galleryBottomImageView).apply {
      Glide.with(context)
        .load(modelData)
        .into(this)
      // Called on every bind, so a recycled view is reset before it shows the new modelData.
      reset()
      // Zoom changes also go out through onRowItemClicked, as OnGalleryCenterImageRowZoomed
      // carrying the zoom flag.
      setOnPhotoZoomListener(object : XGestureImageView.PhotoZoomListener{
        override fun onZoom(isZoom: Boolean) {
          callback?.onRowItemClicked(GenericRowAction.OnGalleryCenterImageRowZoomed(isZoom))
        }
      })
      setXGestureImageViewCallback(object : XGestureImageView.XGestureImageViewCallback{
        override fun xGestureImageViewInteraction(action: XGestureImageView.XGestureImageViewAction) {
          // Only horizontal and vertical flings are forwarded, each with its direction flag, and
          // any other action is ignored.
          if (action is XGestureImageView.XGestureImageViewAction.OnHorizontalFling) {
            callback?.onRowItemClicked(
              GenericRowAction.OnGalleryCenterImageHorizontalFling(
                action.isScrollToLeft))
          } else if(action is XGestureImageView.XGestureImageViewAction.OnVerticalFling) {
            callback?.onRowItemClicked(
              GenericRowAction.OnGalleryCenterImageVerticalFling(
                action.isScrollToTop))
          }
        }
      })
    }
  }
}
