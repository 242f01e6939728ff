/*
 * Shows one gallery thumbnail row. Glide loads the modelData path or URL into the thumbnail, and a
 * mask overlay takes the selection state the adapter passes in. A tap on the row goes back through
 * the shared callback with the row position.
 */
package com.dradadex.projectx.generic_adapter.row_item

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LifecycleCoroutineScope
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.dradadex.projectx.R
import com.dradadex.projectx.generic_adapter.GenericRowAction
import com.dradadex.projectx.generic_adapter.GenericRowItemInterface
import com.dradadex.projectx.utils.XLog

class XGalleryBottomImageRowItem(
  override var modelData: String,
  override var isInitSelected: Boolean? = false
) : GenericRowItemInterface<String> {

  private val TAG: String = javaClass.simpleName
  override val layoutId: Int = R.layout.row_gallery_bottom_image_item

  override fun bind(
    view: View,
    position: Int,
    callback: GenericRowItemInterface.Callback?,
    lifecycleScope: LifecycleCoroutineScope?,
    isSelected: Boolean?
  ) {
    view.findViewById<ShapeableImageView>(R.id.galleryBottomImageView).apply {
      Glide.with(this.context)
        .load(modelData)
        .into(this)
    }

    view.findViewById<AppCompatImageView>(R.id.galleryMaskImageView).apply {
      XLog.e(TAG,"bind, isSelected=${isSelected}, position=${position}")
      // A null isSelected is treated as false, so the mask shows the unselected state.
      this.isSelected = isSelected ?: false
    }

    // The listener captures position at bind time, so a tap reports the position this row had when
    // it was last bound.
    view.setOnClickListener {
      callback?.onRowItemClicked(GenericRowAction.OnGalleryBottomImageRowClicked(position))
    }
  }
}
