/*
 * Turns raw touch events on a view into two callbacks. A single tap calls onClick, and every other
 * gesture the detector reports calls onTouch: scroll, fling, show press, long press, double tap
 * and context click. Each event goes from onTouch(View, MotionEvent) into one GestureDetector,
 * whose inner listener dispatches to the subclass.
 */
package com.fensavel.pinecone.listener

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

abstract class KTTouchListener(context: Context): View.OnTouchListener {

    /**
     * Built on the first touch and then reused, using the context given at construction.
     */
    private val gestureDetector by lazy {
        GestureDetector(context, GestureListener())
    }

    /**
     * Returns whether the detector handled the event; on a down event that is the value from
     * onDown below.
     */
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    abstract fun onClick()

    abstract fun onTouch()

    inner class GestureListener: GestureDetector.SimpleOnGestureListener() {
        // Always claiming the down event lets the view keep receiving the rest of the gesture, so
        // taps, scrolls and flings can be detected.
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        // The first tap of a double tap also arrives here, so one double tap can call both onClick
        // and onTouch.
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            onClick()
            return super.onSingleTapUp(e)
        }

        override fun onFling(
            e1: MotionEvent,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            onTouch()
            return super.onFling(e1, e2, velocityX, velocityY)
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            onTouch()
            return super.onDoubleTap(e)
        }

        override fun onScroll(
            e1: MotionEvent,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            // Runs repeatedly while the finger moves, so onTouch may be called many times in one
            // gesture.
            onTouch()
            return super.onScroll(e1, e2, distanceX, distanceY)
        }

        override fun onContextClick(e: MotionEvent): Boolean {
            onTouch()
            return super.onContextClick(e)
        }

        // Fires when a press is held briefly before moving or lifting, so a slow tap can call
        // onTouch before onClick.
        override fun onShowPress(e: MotionEvent) {
            onTouch()
            super.onShowPress(e)
        }

        override fun onDoubleTapEvent(e: MotionEvent): Boolean {
            onTouch()
            return super.onDoubleTapEvent(e)
        }

        override fun onLongPress(e: MotionEvent) {
            onTouch()
            super.onLongPress(e)
        }
    }
}
