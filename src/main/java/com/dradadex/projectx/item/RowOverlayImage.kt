/*
 * Stacks several image layers inside one RelativeLayout: a main image loaded with Glide, overlay
 * frame images, bottom frame images, an adult cover and a sold-out cover, all held in an inflated
 * view binding. Every constructor calls init, which inflates the binding and reads four corner
 * radii from XML attributes. setData then applies those radii as it fills each layer. Frame views
 * are built once for each path string and kept in two maps, so later setData calls re-add the
 * stored view instead of creating a new one.
 */
package com.dradadex.projectx.item

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.imageview.ShapeableImageView
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RowOverlayImageBinding
import com.dradadex.projectx.model.Images
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setCornerRadius
import com.dradadex.projectx.utils.setPath
import com.dradadex.projectx.utils.setVisibleOrGone

class RowOverlayImage : RelativeLayout {
    private var rowOverlayImageBinding: RowOverlayImageBinding? = null
    private val TAG = RowOverlayImage::class.java.simpleName
    /**
     * Overlay views keyed by frame path. Entries are never removed, so the map grows with every
     * distinct path this view is given.
     */
    private val imageFramesMap = HashMap<String, ShapeableImageView>()
    /**
     * Kept apart from imageFramesMap because bottom frames round only their bottom corners and use
     * wrap-content height.
     */
    private val bottomImageFramesMap = HashMap<String, ShapeableImageView>()
    private var imagePlaceholder = R.drawable.ic_imageview_place_holder
    /**
     * All four radii stay 0 unless init receives attrs, so the one-argument constructor gives
     * square corners.
     */
    private var topLeftCornerRadius = 0
    private var topRightCornerRadius = 0
    private var bottomLeftCornerRadius = 0
    private var bottomRightCornerRadius = 0

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context, attrs)
    }

    /**
     * Rebuilds every layer for one item. Both frame containers are cleared before views are
     * re-added, so calling this again on the same view does not pile up views from earlier calls.
     */
    fun setData(
        images: Images,
        bottomImageFrames: List<String> = emptyList(),
        isAdult: Boolean = false,
        adultRes: Int = R.drawable.ic_adult_effect,
        isFromBuy123: Boolean,
        placeholder: Int = R.drawable.ic_product_grid_image_placeholder
    ) {
        imagePlaceholder = placeholder
        // Only the error drawable depends on isFromBuy123. The placeholder is stored in the field
        // first because the Glide request below reads the field.
        val errorState = if (isFromBuy123) R.drawable.ic_imageview_error_state_buy123 else R.drawable.ic_imageview_error_state_pcone

        // Detaching the cached views here lets them be added again below. Android's addView throws
        // if the child still has a parent.
        rowOverlayImageBinding?.rowOverlayImageFrame?.removeAllViews()

        rowOverlayImageBinding?.rowOverlayMainImage?.apply {
            setCornerRadius(
                this,
                topLeftCornerRadius,
                topRightCornerRadius,
                bottomLeftCornerRadius,
                bottomRightCornerRadius
            )
            Glide.with(this@RowOverlayImage.context)
                .load(images.small)
                .placeholder(imagePlaceholder)
                .error(errorState)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(this)
        }

        rowOverlayImageBinding?.rowOverlayAdultCover?.apply {
            setVisibleOrGone(this, isAdult)
        }

        // A null frames list skips the loop and leaves the overlay container empty. On a cache
        // miss a view is built and stored; on a hit the stored view is reused.
        images.frames?.forEach {
            if (!imageFramesMap.containsKey(it)) {
                XLog.e(TAG, "imageFramesMap.not containsKey $it")
                ShapeableImageView(context).apply {
                    setCornerRadius(
                        this,
                        topLeftCornerRadius,
                        topRightCornerRadius,
                        bottomLeftCornerRadius,
                        bottomRightCornerRadius
                    )
                    setPath(this, it, this@RowOverlayImage.context)
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    adjustViewBounds = true
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    imageFramesMap[it] = this
                }
            } else {
                XLog.e(TAG, "imageFramesMap containsKey $it")
            }
            // The map lookup is non-null at this point, because the miss branch has just stored
            // the view under this key.
            rowOverlayImageBinding?.rowOverlayImageFrame?.addView(imageFramesMap[it])
        }

        rowOverlayImageBinding?.bottomOverlayImageFrameLayout?.apply {
            removeAllViews()
            bottomImageFrames.forEach {
                if (!bottomImageFramesMap.containsKey(it)) {
                    XLog.e(TAG, "bottomImageFramesMap.not containsKey $it")
                    ShapeableImageView(this@RowOverlayImage.context).apply {
                        // Top radii are passed as 0, so only the bottom corners of a bottom frame
                        // are rounded.
                        setCornerRadius(
                            this,
                            0,
                            0,
                            bottomLeftCornerRadius,
                            bottomRightCornerRadius
                        )
                        setPath(this, it, this.context)
                        layoutParams = RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        bottomImageFramesMap[it] = this
                    }
                } else {
                    XLog.e(TAG, "bottomImageFramesMap containsKey $it")
                }
                addView(bottomImageFramesMap[it])
            }
        }

        // The adult drawable is loaded only when isAdult is true. Otherwise the cover keeps
        // whatever drawable it already had, and only the visibility call above changes it.
        if (isAdult) {
            rowOverlayImageBinding?.rowOverlayAdultCover?.apply {
                Glide.with(this@RowOverlayImage.context)
                    .load(adultRes)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(this)
            }
        }

        // Radii are applied to the cover on every call, whether or not isAdult is set.
        rowOverlayImageBinding?.rowOverlayAdultCover?.apply {
            setCornerRadius(
                this,
                topLeftCornerRadius,
                topRightCornerRadius,
                bottomLeftCornerRadius,
                bottomRightCornerRadius
            )
        }
    }

    /**
     * Shows the sold-out layer and gives its text a fixed label. disableSoldOutCover undoes both
     * by hiding the layer and clearing the text.
     */
    fun enableSoldOutCover() {
        rowOverlayImageBinding?.rowOverlaySoldOutFrameLayout?.visibility = VISIBLE
        rowOverlayImageBinding?.rowOverlaySoldOutText?.text = "已售完"
    }

    fun disableSoldOutCover() {
        rowOverlayImageBinding?.rowOverlaySoldOutFrameLayout?.visibility = GONE
        rowOverlayImageBinding?.rowOverlaySoldOutText?.text = ""
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        XLog.e(TAG, "init")
        val inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the inflated children become children of this layout.
        rowOverlayImageBinding = RowOverlayImageBinding.inflate(inflater, this, true)

        // getInt reads each radius as a plain integer and returns 0 when an attribute is absent.
        attrs?.run {
            val typedArray: TypedArray = context.theme.obtainStyledAttributes(
                attrs, R.styleable.RowOverlayImage, 0, 0
            )

            topLeftCornerRadius = typedArray.getInt(R.styleable.RowOverlayImage_topLeftCornerRadius, 0)
            topRightCornerRadius = typedArray.getInt(R.styleable.RowOverlayImage_topRightCornerRadius, 0)
            bottomLeftCornerRadius = typedArray.getInt(R.styleable.RowOverlayImage_bottomLeftCornerRadius, 0)
            bottomRightCornerRadius =
                typedArray.getInt(R.styleable.RowOverlayImage_bottomRightCornerRadius, 0)
            // The TypedArray is recycled only after all four reads, and it must not be read after
            // this point.
            typedArray.recycle()
        }
    }

    /**
     * Both overrides only call super and add no behaviour of their own.
     */
    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    public override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
    }

}
