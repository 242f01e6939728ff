/*
 * Shows an image that can be zoomed by pinch or double tap and panned, and reports taps, long
 * presses and large flings to listeners. Each touch event goes first to a ScaleGestureDetector. It
 * goes on to a GestureDetector only while no pinch is in progress. Both handlers edit one shared
 * Matrix, which onDraw applies to the canvas before the image is drawn. mCurrentScale tracks the
 * zoom held in that Matrix, so zoom checks don't read the Matrix back. After pinch ends,
 * double-tap reset and pan steps, checkBorder shifts the Matrix to close gaps between the scaled
 * rectangle and the view edges; reset returns it to identity at scale 1.
 */
package com.dradadex.projectx.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.getScreenPixelsSize
import kotlin.math.abs

open class XGestureImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    interface PhotoZoomListener {
        fun onZoom(isZoom: Boolean)
    }

    interface OnLongPressListener {
        fun onLongPress()
    }

    interface OnClickListener {
        fun onClick()
    }

    interface XGestureImageViewCallback {
        fun xGestureImageViewInteraction(action: XGestureImageViewAction)
    }

    /**
     * Actions sent to XGestureImageViewCallback. isScrollToTop is true for a downward fling, and
     * isScrollToLeft is true for a rightward fling.
     */
    sealed class XGestureImageViewAction {
        data class OnVerticalFling(val isScrollToTop: Boolean) : XGestureImageViewAction()
        data class OnHorizontalFling(val isScrollToLeft: Boolean) : XGestureImageViewAction()
    }

    private var mClickListener: OnClickListener? = null
    private var mScaleDetector: ScaleGestureDetector? = null
    private var mGestureDetector: GestureDetector? = null
    private var mPhotoZoomListener: PhotoZoomListener? = null
    /**
     * Zoom factor held in mCurrentMatrix. 1 means unzoomed, and onScale keeps it above 1 or resets
     * it.
     */
    private var mCurrentScale = 1f
    /**
     * Pinch pivot, set to the view centre on the first pinch while still 0. reset does not clear
     * it, so later pinches keep the same pivot.
     */
    private var mMidX = 0f
    private var mMidY = 0f
    private var mCurrentMatrix: Matrix? = null
    private var mLongPressListener: OnLongPressListener? = null

    /**
     * Minimum finger travel for a vertical fling: 28% of the screen height, or of the view height
     * if the map has no "Height" entry.
     */
    private val verticalMinDistance = (getScreenPixelsSize(context)["Height"] ?: height) * 0.28
    private val horizontalMinDistance = (getScreenPixelsSize(context)["Width"] ?: width) * 0.25
    /**
     * Compared with GestureDetector fling velocities, which are in pixels per second.
     */
    private val minHorizontalVelocity = 6800
    private val minVerticalVelocity = 6000

    private var xGestureImageViewCallback: XGestureImageViewCallback? = null

    init {
        init()
    }

    private fun init() {
        mScaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                val scaleFactor = detector.scaleFactor
                // Example: at scale 1.5 with a factor of 1.2, newScale is 1.8 and the Matrix zooms
                // a further 1.2x about the pivot. A factor that would reach 1 or below resets
                // instead, so pinching cannot shrink the image under scale 1.
                val newScale = mCurrentScale * scaleFactor
                if (newScale > 1) {
                    if (mMidX == 0F) {
                        mMidX = width / 2f
                    }
                    if (mMidY == 0F) {
                        mMidY = height / 2f
                    }
                    mCurrentScale = newScale
                    if (mCurrentMatrix == null) {
                        mCurrentMatrix = Matrix()
                    }
                    mCurrentMatrix?.postScale(scaleFactor, scaleFactor, mMidX, mMidY)
                    invalidate()
                } else {
                    reset()
                }
                XLog.d("XGestureImageView", "onScale, newScale=$newScale, mMidX=$mMidX, mMidY=$mMidY")
                return true
            }

            override fun onScaleEnd(detector: ScaleGestureDetector) {
                super.onScaleEnd(detector)
                if (mCurrentScale < 1f) {
                    reset()
                }
                XLog.e("XGestureImageView", "onScaleEnd, mCurrentScale=$mCurrentScale")
                // Reports zoom only above 1.06, so a slight pinch still counts as unzoomed for the
                // listener.
                mPhotoZoomListener?.onZoom(mCurrentScale > 1.06f)
                checkBorder()
            }
        })
        // Starts as identity because onDraw concatenates it on every draw.
        mCurrentMatrix = Matrix()
        mGestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onLongPress(e: MotionEvent) {
                mLongPressListener?.onLongPress()
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                // A zoomed image returns to scale 1; an unzoomed one doubles about the tap point.
                // Tapping at (100, 200) leaves that point in place while the rest spreads away
                // from it.
                if (mCurrentScale > 1) {
                    reset()
                    checkBorder()
                } else if (mCurrentScale == 1F) {
                    val x = e.x
                    val y = e.y
                    mCurrentScale = 2F
                    mCurrentMatrix?.postScale(2F, 2F, x, y)
                    invalidate()
                }
                mPhotoZoomListener?.onZoom(mCurrentScale > 1)
                return true
            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                mClickListener?.onClick()
                return true
            }

            // distanceX and distanceY are the previous position minus the current one, so they are
            // negated to move the image with the finger. Panning works only when zoomed.
            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                if (mCurrentScale > 1) {
                    if (mCurrentMatrix == null) mCurrentMatrix = Matrix()
                    mCurrentMatrix?.postTranslate(-distanceX, -distanceY)
                    invalidate()
                    checkBorder()
                }
                return true
            }

            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                // Without the down event there is no travel to measure.
                if (e1 == null) {
                    return false
                }
                XLog.w("XGestureImageView22", "onFling, velocityX=$velocityX, velocityY=$velocityY, e1?.pointerCount=${e1.pointerCount}, e2?.pointerCount=${e2.pointerCount}")
                XLog.e("XGestureImageView2222", "onFling, X位移=${abs(e1.x - e2.x)}, Y位移=${abs(e1.y - e2.y)}")
                // The axis with more travel decides the fling kind, which needs both the travel
                // minimum and the speed minimum for that axis. Example: 400 px leftward at 7000
                // px/s with horizontalMinDistance 270 sends OnHorizontalFling(false).
                if (abs(e1.x - e2.x) > abs(e1.y - e2.y)) {
                    if (e1.x - e2.x > horizontalMinDistance && abs(velocityX) > minHorizontalVelocity) {
                        XLog.i("XGestureImageView222", "向左手勢")
                        xGestureImageViewCallback?.xGestureImageViewInteraction(XGestureImageViewAction.OnHorizontalFling(false))
                    } else if (e2.x - e1.x > horizontalMinDistance && abs(velocityX) > minHorizontalVelocity) {
                        XLog.i("XGestureImageView222", "向右手勢")
                        xGestureImageViewCallback?.xGestureImageViewInteraction(XGestureImageViewAction.OnHorizontalFling(true))
                    }
                } else {
                    if (e1.y - e2.y > verticalMinDistance && abs(velocityY) > minVerticalVelocity) {
                        XLog.d("XGestureImageView222", "向上手勢")
                        xGestureImageViewCallback?.xGestureImageViewInteraction(XGestureImageViewAction.OnVerticalFling(false))
                    } else if (e2.y - e1.y > verticalMinDistance && abs(velocityY) > minVerticalVelocity) {
                        XLog.d("XGestureImageView222", "向下手勢")
                        xGestureImageViewCallback?.xGestureImageViewInteraction(XGestureImageViewAction.OnVerticalFling(true))
                    }
                }
                return false
            }
        })
    }


    /**
     * Maps the view bounds through the matrix to find where the scaled content lies. With a null
     * matrix the bounds come back unchanged.
     */
    private fun getDisplayRect(matrix: Matrix?): RectF {
        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        matrix?.mapRect(rect)
        return rect
    }

    /**
     * Computes one shift per axis that closes a gap at a view edge. Example: on a 1000 px wide
     * view at scale 2 with left at 50, deltaX is -50. If both edges on one axis show gaps, the
     * right or bottom correction overwrites the left or top one.
     */
    private fun checkBorder() {
        val rect = getDisplayRect(mCurrentMatrix)
        var deltaX = 0f
        var deltaY = 0f
        var reset = false
        if (rect.left > 0) {
            deltaX = -rect.left
            reset = true
        }
        if (rect.top > 0) {
            deltaY = -rect.top
            reset = true
        }
        if (rect.right < width) {
            deltaX = width - rect.right
            reset = true
        }
        if (rect.bottom < height) {
            deltaY = height - rect.bottom
            reset = true
        }
        if (reset) {
            mCurrentMatrix?.postTranslate(deltaX, deltaY)
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Save and restore keep the matrix from affecting any drawing done after this view's
        // content.
        val saveCount = canvas.save()
        canvas.concat(mCurrentMatrix)
        super.onDraw(canvas)
        canvas.restoreToCount(saveCount)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returns true so the view keeps receiving the gesture after ACTION_DOWN. The gesture
        // detector is skipped mid-pinch so the scaling fingers don't also pan or fling.
        mScaleDetector?.onTouchEvent(event)
        if (mScaleDetector?.isInProgress == false) {
            mGestureDetector?.onTouchEvent(event)
        }
        return true
    }

    /**
     * Clears zoom and pan together and tells the zoom listener the image is no longer zoomed.
     */
    fun reset() {
        mCurrentMatrix?.reset()
        mCurrentScale = 1f
        mPhotoZoomListener?.onZoom(false)
        invalidate()
    }

    fun setOnLongPressListener(listener: OnLongPressListener?) {
        mLongPressListener = listener
    }

    fun setOnPhotoZoomListener(listener: PhotoZoomListener?) {
        mPhotoZoomListener = listener
    }

    fun setXGestureImageViewCallback(callback: XGestureImageViewCallback?) {
        xGestureImageViewCallback = callback
    }

    /**
     * Uses this class's own interface, which fires only on a confirmed single tap, after the
     * double-tap window has passed.
     */
    fun setOnClickListener(listener: OnClickListener?) {
        mClickListener = listener
    }
}
