package com.fensavel.pinecone.view

import android.content.Context
import android.util.AttributeSet
import com.dradadex.projectx.widget.XGestureImageView

/**
 * The zoomable photo of the photo pagers, filled by Glide: XGestureImageView's pinch and
 * double-tap zoom, panning and tap callbacks, with the listener names this package uses.
 */
class GlidePhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : XGestureImageView(context, attrs, defStyle) {

    interface PhotoZoomListener : XGestureImageView.PhotoZoomListener

    interface OnLongPressListener : XGestureImageView.OnLongPressListener

    interface OnClickListener : XGestureImageView.OnClickListener
}
