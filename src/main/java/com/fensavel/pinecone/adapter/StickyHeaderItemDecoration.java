/*
 * Draws a copy of the current section's header over the top of a RecyclerView and handles taps on
 * that drawn copy, which is not a real child view and so needs its own touch listener. On each
 * onDrawOver it inflates the header for the first visible item's section, measures it to the list
 * width and binds it through StickyHeaderInterface. It then either draws the header at the top or
 * pushes it upward as the next section's header arrives. The measured height, the quarter width,
 * the section index and the latest TabLayout are shared with the touch listener, which turns a
 * tap's x position into a tab index, so taps only resolve correctly after at least one draw pass.
 */
package com.fensavel.pinecone.adapter;

import android.graphics.Canvas;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.fensavel.pinecone.R;

public class StickyHeaderItemDecoration extends RecyclerView.ItemDecoration {

    private StickyHeaderInterface mListener;
    private int mStickyHeaderHeight;
    /**
     * Width of one of four equal tab slots; it stays 0 until the first measure.
     */
    private int mQuarterOfStickyHeaderWidth = 0;
    private boolean isHeaderAreaOnTouched;
    private TabLayout tablayout = null;
    private int headerContentIndex;
    private int clickedTabPosition = 0;

    public StickyHeaderItemDecoration(RecyclerView recyclerView, StickyHeaderInterface listener) {
        mListener = listener;
        // On Sticky Header Click
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_BUTTON_PRESS:
                        // A gesture counts as a header tap only if it starts within the header's
                        // height from the top of the list.
                        isHeaderAreaOnTouched = event.getY() <= mStickyHeaderHeight;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (event.getY() > mStickyHeaderHeight) {
                            // Dragging below the header cancels the tap, even if the finger later
                            // returns to the header area.
                            isHeaderAreaOnTouched = false;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (isHeaderAreaOnTouched && (event.getY() <= mStickyHeaderHeight)) {
                            // Turns the x position into a slot index. For example, a 1080px header
                            // gives a quarter of 270, so a tap at x=600 yields 600/270 = 2.
                            clickedTabPosition = (int) (event.getX() / mQuarterOfStickyHeaderWidth);
                            mListener.onStickyHeaderClicked(headerContentIndex, clickedTabPosition);
                            mListener.bindHeaderData(tablayout, headerContentIndex, clickedTabPosition);
                            // Returning true consumes the gesture, so the list items under the
                            // drawn header do not also receive it.
                            return true;
                        }
                        break;
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });

    }

    /**
     * Selects a tab from code, running the same notification and binding as a tap.
     */
    public void setSelectedPosition(int selectedPosition) {
        clickedTabPosition = selectedPosition;
        mListener.onStickyHeaderClicked(headerContentIndex, clickedTabPosition);
        mListener.bindHeaderData(tablayout, headerContentIndex, clickedTabPosition);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        // The child at index 0 is the topmost visible view, and its section decides which header
        // is drawn.
        View topChild = parent.getChildAt(0);
        if (topChild == null) {
            return;
        }

        int topChildPosition = parent.getChildAdapterPosition(topChild);
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return;
        }

        View currentHeader = getHeaderViewForItem(topChildPosition, parent);
        fixLayoutSize(parent, currentHeader);
        int contactPoint = currentHeader.getBottom();
        // The child spanning the header's bottom edge decides whether the header must be pushed
        // up.
        View childInContact = getChildInContact(parent, contactPoint);

        if (childInContact == null) {
            return;
        }

        if (mListener.isHeader(parent.getChildAdapterPosition(childInContact))) {
            moveHeader(c, currentHeader, childInContact);
            return;
        }

        drawHeader(c, currentHeader);
    }

    /**
     * Inflates a fresh header on each frame and records its TabLayout and section index for the
     * touch listener. It also reselects the last clicked tab so the drawn copy shows it.
     */
    private View getHeaderViewForItem(int itemPosition, RecyclerView parent) {
        int headerPosition = mListener.getHeaderPositionForItem(itemPosition);
        int layoutResId = mListener.getHeaderLayout(headerPosition);
        View header = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        tablayout = (TabLayout) header.findViewById(R.id.merchantStickyHeaderTabLayout);
        headerContentIndex = headerPosition;

        try {
            if (tablayout != null && tablayout.getTabAt(clickedTabPosition) != null) {
                tablayout.getTabAt(clickedTabPosition).select();
            }
        } catch (Exception e) {
        }

        mListener.bindHeaderData(tablayout, headerPosition, clickedTabPosition);

        return header;
    }

    private void drawHeader(Canvas c, View header) {
        c.save();
        c.translate(0, 0);
        header.draw(c);
        c.restore();
    }

    private void moveHeader(Canvas c, View currentHeader, View nextHeader) {
        c.save();
        // Places the current header's bottom on the next header's top. For example, if the next
        // top is 40 and the height is 120, the shift is -80, so the header looks partly scrolled
        // away.
        c.translate(0, nextHeader.getTop() - currentHeader.getHeight());
        currentHeader.draw(c);
        c.restore();
    }

    private View getChildInContact(RecyclerView parent, int contactPoint) {
        View childInContact = null;
        // Returns the first child whose top is at or above contactPoint and whose bottom is below
        // it, or null when no child spans that line.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getBottom() > contactPoint) {
                if (child.getTop() <= contactPoint) {
                    // This child overlaps the contactPoint
                    childInContact = child;
                    break;
                }
            }
        }
        return childInContact;
    }

    /**
     * Properly measures and layouts the top sticky header.
     *
     * @param parent ViewGroup: RecyclerView in this case.
     */
    private void fixLayoutSize(ViewGroup parent, View view) {

        // Specs for parent (RecyclerView)
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

        // Specs for children (headers)
        int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                parent.getPaddingLeft() + parent.getPaddingRight(),
                view.getLayoutParams().width);
        int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                parent.getPaddingTop() + parent.getPaddingBottom(),
                view.getLayoutParams().height);

        view.measure(childWidthSpec, childHeightSpec);

        // The measured height is stored as mStickyHeaderHeight, the boundary the touch listener
        // uses to tell header taps from list taps.
        view.layout(0, 0, view.getMeasuredWidth(), mStickyHeaderHeight = view.getMeasuredHeight());

        // The quarter width is taken from the latest measurement, so later width changes update
        // it.
        if (mQuarterOfStickyHeaderWidth != view.getMeasuredWidth() / 4) {
            mQuarterOfStickyHeaderWidth = view.getMeasuredWidth() / 4;
        }

        Log.d("StickyHeaderItemDecor", "fixLayoutSize: mStickyHeaderWidth=" + mQuarterOfStickyHeaderWidth + " ,view.getMeasuredHeight=" + view.getMeasuredHeight());
    }

    /**
     * Implemented by the list's adapter to map items to sections, supply header layouts, identify
     * header rows, bind the drawn header and receive tab clicks.
     */
    public interface StickyHeaderInterface {

        int getHeaderPositionForItem(int itemPosition);

        int getHeaderLayout(int headerPosition);

        boolean isHeader(int itemPosition);

        void bindHeaderData(TabLayout tabLayout, int headerPosition, int tabPosition);

        void onStickyHeaderClicked(int headerContentIndex, int clickedTabPosition);

    }

}
