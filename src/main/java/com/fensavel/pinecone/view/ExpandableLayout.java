/*
 * Shows a content child at a collapsed height and, when the handle child is clicked, animates it
 * to its full measured height and back. The constructor reads the required child ids and sizes
 * from XML attributes, and onFinishInflate resolves both children and starts the content
 * collapsed. onMeasure recomputes the full height on every pass and hides the handle when the
 * content fits within the collapsed height. PanelToggle chooses the animation direction from
 * mExpanded, notifies the listener, starts an ExpandAnimation that rewrites the content's layout
 * height on each frame, and then flips the flag.
 */
package com.fensavel.pinecone.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;

import com.fensavel.pinecone.R;

public class ExpandableLayout extends RelativeLayout {
    private boolean mExpanded = false;// 标记布局是否展开，默认是折叠状态
    private boolean mIsVertical = true;
    private int mCollapsedHeight = 0;
    /**
     * Full target height, refreshed on every measure pass; in vertical mode it also includes the
     * handle's height.
     */
    private int mContentHeight = 0;
    private int mAnimationDuration = 0;
    private View mHandle;
    private View mContent;
    /**
     * The toggle calls this without a null check, so any listener set later must be non-null.
     */
    private OnExpandListener mListener = new DefaultOnExpandListener();
    private final int mHandleId;
    private final int mContentId;

    public interface OnExpandListener {
        void onExpand(View handle, View content);
        void onCollapse(View handle, View content);
    }

    private class DefaultOnExpandListener implements OnExpandListener {
        @Override
        public void onExpand(View handle, View content) {
        }

        @Override
        public void onCollapse(View handle, View content) {
        }
    }

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray styledAttrs =
                context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout, 0, 0);
        // styleable indices: 0 animationDuration, 1 collapsedHeight, 2 content, 3 handle, 4 isVertical
        mCollapsedHeight = (int) styledAttrs.getDimension(R.styleable.ExpandableLayout_collapsedHeight, 0);
        mIsVertical = styledAttrs
                .getBoolean(R.styleable.ExpandableLayout_isVertical, true);
        // Duration is in milliseconds and defaults to 500 when the attribute is absent.
        mAnimationDuration = styledAttrs.getInteger(R.styleable.ExpandableLayout_animationDuration, 500);

        mHandleId = styledAttrs.getResourceId(R.styleable.ExpandableLayout_handle, 0);
        // A resource id of 0 means the attribute was not given, so both handle and content are
        // mandatory.
        if (mHandleId == 0) {
            throw new IllegalArgumentException("The handle attribute is required and must refer "
                    + "to a valid child.");
        }

        mContentId = styledAttrs.getResourceId(R.styleable.ExpandableLayout_content, 0);
        if (mContentId == 0) {
            throw new IllegalArgumentException("The content attribute is required and must refer "
                    + "to a valid child.");
        }
        styledAttrs.recycle();
    }

    public void setOnExpandListener(OnExpandListener listener) {
        mListener = listener;
    }

    /**
     * Only stores the value; the next measure pass applies it when the content is collapsed and
     * not animating.
     */
    public void setCollapsedHeight(int collapsedHeight) {
        mCollapsedHeight = collapsedHeight;
    }

    public void setAnimationDuration(int msec) {
        mAnimationDuration = msec;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children exist only once inflation has finished, which is why the lookup happens
        // here rather than in the constructor.
        mHandle = findViewById(mHandleId);
        if (mHandle == null) {
            throw new IllegalArgumentException("The handle attribute is must refer to an"
                    + " existing child.");
        }

        mContent = findViewById(mContentId);
        if (mContent == null) {
            throw new IllegalArgumentException("The content attribute must refer to an"
                    + " existing child.");
        }

        // Starts collapsed so the layout height agrees with mExpanded being false.
        ViewGroup.LayoutParams lp = mContent.getLayoutParams();
        lp.height = mCollapsedHeight;
        mContent.setLayoutParams(lp);
        mHandle.setOnClickListener(new PanelToggle());
    }

    /**
     * Collapses by simulating a handle click, so the same animation and listener path runs; it
     * does nothing when already collapsed.
     */
    public void onCollapse() {
        if (mHandle != null && mExpanded) {
            mHandle.callOnClick();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An unspecified height mode lets the content report its natural height, which becomes the
        // expanded target.
        mContent.measure(widthMeasureSpec, MeasureSpec.UNSPECIFIED);

        if (mIsVertical) {
            // The handle has not been measured yet in this pass, so this uses its height from the
            // previous pass, which is 0 on the first.
            mContentHeight = mContent.getMeasuredHeight() + mHandle.getMeasuredHeight();
        } else {
            mContentHeight = mContent.getMeasuredHeight();
        }
        ViewGroup.LayoutParams lp = mContent.getLayoutParams();

        // Content that fits needs no toggle; e.g. collapsed 200 and natural height 150 hides the
        // handle and shows the content at 150.
        if (mContentHeight < mCollapsedHeight) {
            if (mContentHeight > 0) {
                mContentHeight = mContent.getMeasuredHeight();
            }
            mHandle.setVisibility(View.GONE);
            lp.height = mContentHeight;
        } else {
            // mContentHeight keeps the full height for the toggle; while it animates, its height stands.
            if (mContent.getAnimation() == null) {
                lp.height = mExpanded ? mContentHeight : mCollapsedHeight;
            }
            mHandle.setVisibility(View.VISIBLE);
        }
        // The content's height must be set before super measures the children, or this pass would
        // use the stale height.
        mContent.setLayoutParams(lp);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private class PanelToggle implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Animation a;
            if (mExpanded) {
                a = new ExpandAnimation(mContentHeight, mCollapsedHeight);
                mListener.onCollapse(mHandle, mContent);
            } else {
                a = new ExpandAnimation(mCollapsedHeight, mContentHeight);
                mListener.onExpand(mHandle, mContent);
            }
            a.setDuration(mAnimationDuration);
            mContent.startAnimation(a);
            mExpanded = !mExpanded;
        }

    }

    /**
     * Changes height linearly; e.g. start 200 and end 600 give a delta of 400, so at interpolated
     * time 0.25 the height is 300.
     */
    private class ExpandAnimation extends Animation {
        private final int mStartHeight;
        private final int mDeltaHeight;

        public ExpandAnimation(int startHeight, int endHeight) {
            mStartHeight = startHeight;
            mDeltaHeight = endHeight - startHeight;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            ViewGroup.LayoutParams lp = mContent.getLayoutParams();
            lp.height = (int) (mStartHeight + mDeltaHeight * interpolatedTime);
            mContent.setLayoutParams(lp);
        }

        @Override
        public boolean willChangeBounds() {
            // Tells the animation framework that each frame changes the view's bounds, since
            // layout height changes with every frame.
            return true;
        }
    }
}
