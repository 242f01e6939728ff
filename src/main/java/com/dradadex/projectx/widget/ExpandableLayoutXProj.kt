/*
 * Shows a content child at a fixed collapsed height and animates it to its full measured height,
 * and back, each time a handle child is clicked. The constructor reads the styled attributes and
 * fails unless both the handle and content IDs are set. onFinishInflate finds those children,
 * gives the content its collapsed height and attaches the toggle. Each onMeasure measures the
 * content's natural height and decides whether a handle is needed at all. PanelToggle then runs
 * ExpandAnimation between the two heights and flips mExpanded.
 */
package com.dradadex.projectx.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.RelativeLayout
import com.dradadex.projectx.R

@Suppress("unused")
class ExpandableLayoutXProj @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {
    private var mHandle: View? = null
    private var mContent: View? = null
    /**
     * Starts as a no-op listener, so it is never null when the toggle calls it.
     */
    private var mListener: OnExpandListener

    private val mHandleId: Int
    private val mContentId: Int

    /**
     * Starts false to match the collapsed height that onFinishInflate gives the content.
     */
    private var mExpanded: Boolean = false

    private var mIsVertical: Boolean = true

    private var mIsAlignContentBottom: Boolean = true

    private var mCollapsedHeight: Int = 0

    /**
     * Expanded target height, recomputed on every measure pass.
     */
    private var mContentHeight: Int = 0

    private var mAnimationDuration: Int = 0

    init {
        mListener = DefaultOnExpandListener()

        val values = context.obtainStyledAttributes(
            attrs, R.styleable.ExpandableLayoutXProj, 0, 0
        )

        // getDimension yields pixels, and toInt truncates any fraction; setCollapsedHeight takes
        // raw pixels with no conversion.
        mCollapsedHeight = values.getDimension(
            R.styleable.ExpandableLayoutXProj_collapsedHeight, 0f
        ).toInt()

        mIsVertical = values.getBoolean(R.styleable.ExpandableLayoutXProj_isVertical, true)

        mIsAlignContentBottom = values.getBoolean(R.styleable.ExpandableLayoutXProj_isAlignContentBottom, true)

        mAnimationDuration = values.getInteger(R.styleable.ExpandableLayoutXProj_animationDuration, 500)

        mHandleId = values.getResourceId(R.styleable.ExpandableLayoutXProj_handle, 0)
        // A missing ID throws during construction, so inflating the layout fails rather than
        // showing a broken panel.
        if (mHandleId == 0) {
            throw IllegalArgumentException(
                "The handle attribute is required and must refer " + "to a valid child."
            )
        }

        mContentId = values.getResourceId(R.styleable.ExpandableLayoutXProj_content, 0)
        if (mContentId == 0) {
            throw IllegalArgumentException(
                "The content attribute is required and must refer " + "to a valid child."
            )
        }

        values.recycle()
    }

    fun setOnExpandListener(listener: OnExpandListener) {
        mListener = listener
    }

    fun setCollapsedHeight(collapsedHeight: Int) {
        mCollapsedHeight = collapsedHeight
    }

    fun setAnimationDuration(animationDuration: Int) {
        mAnimationDuration = animationDuration
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        mHandle = findViewById(mHandleId)
        if (mHandle == null) {
            throw IllegalArgumentException(
                "The handle attribute is must refer to an" + " existing child."
            )
        }

        mContent = findViewById(mContentId)
        if (mContent == null) {
            throw IllegalArgumentException(
                "The content attribute must refer to an" + " existing child."
            )
        }

        val lp = mContent!!.layoutParams
        lp.height = mCollapsedHeight
        mContent!!.layoutParams = lp

        mHandle!!.setOnClickListener(PanelToggle())
    }

    /**
     * Collapses only when expanded, by simulating a handle click so the listener and animation run
     * as for a user tap.
     */
    fun onCollapse() {
        if (mHandle != null && mExpanded) {
            mHandle!!.callOnClick()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A height spec of 0 is UNSPECIFIED, so the content reports its natural height whatever
        // its current layout height is.
        mContent!!.measure(widthMeasureSpec, 0)

        mContentHeight = if (mIsVertical && mIsAlignContentBottom) {
            mContent!!.measuredHeight + mHandle!!.measuredHeight
        } else {
            mContent!!.measuredHeight
        }
        val lp = mContent!!.layoutParams
        // Example with a collapsed height of 200: content 120 and handle 40 sum to 160, under 200,
        // so the handle's share is dropped, the height becomes 120 and the handle hides. Content
        // 300 with handle 40 gives 340, which is 200 or more, so the handle shows.
        if (mContentHeight < mCollapsedHeight) {
            if (mContentHeight > 0) {
                mContentHeight = mContent!!.measuredHeight
            }
            mHandle!!.visibility = GONE
            lp.height = mContentHeight
        } else {
            // Collapsed content keeps the collapsed height; expanded content takes its full height.
            // While the toggle animates, the height it sets stands.
            if (mContent!!.animation == null) lp.height = if (mExpanded) mContentHeight else mCollapsedHeight
            mHandle!!.visibility = VISIBLE
        }
        mContent!!.layoutParams = lp

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private inner class PanelToggle : View.OnClickListener {
        override fun onClick(v: View) {
            val anim: Animation

            // The listener is told before mExpanded flips, so it sees the state being left.
            if (mExpanded) {
                anim = ExpandAnimation(mContentHeight, mCollapsedHeight)
                mListener.onCollapse(mHandle, mContent)
            } else {
                anim = ExpandAnimation(mCollapsedHeight, mContentHeight)
                mListener.onExpand(mHandle, mContent)
            }
            anim.duration = mAnimationDuration.toLong()
            // While this animation is attached, onMeasure leaves the height it sets alone.
            mContent!!.startAnimation(anim)

            mExpanded = !mExpanded
        }
    }

    private inner class ExpandAnimation(startHeight: Int, endHeight: Int) : Animation() {
        private val mStartHeight: Int
        private val mDeltaHeight: Int

        init {
            mStartHeight = startHeight
            mDeltaHeight = endHeight - startHeight
        }

        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            val lp = mContent!!.layoutParams
            // Example: from 200 to 340 the delta is 140; at interpolatedTime 0.5 the height is 200
            // + 70 = 270.
            lp.height = (mStartHeight + mDeltaHeight
                    * interpolatedTime).toInt()
            mContent!!.layoutParams = lp
        }

        /**
         * Returning true tells the framework that the animation resizes the view, so layout
         * follows each frame.
         */
        override fun willChangeBounds(): Boolean {
            return true
        }
    }

    /**
     * Both callbacks run at the start of a toggle, before the animation plays.
     */
    interface OnExpandListener {
        fun onExpand(handle: View?, content: View?)

        fun onCollapse(handle: View?, content: View?)
    }

    private inner class DefaultOnExpandListener : OnExpandListener {
        override fun onExpand(handle: View?, content: View?) {
        }

        override fun onCollapse(handle: View?, content: View?) {
        }
    }
}
