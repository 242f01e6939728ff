/*
 * Draws a sticky header over the top of a RecyclerView and turns taps on it into callbacks. On
 * each draw pass, onDrawOver asks the StickyHeaderInterface which header belongs to the first
 * visible row, inflates and binds a fresh view for it, measures it to the list width and draws it
 * at the top. When the next header row reaches the bottom of the sticky one, the sticky header is
 * drawn pushed up by it. The header height and index left by the latest draw are shared with the
 * touch listener, which treats a press and release inside that height as a header click.
 */
package com.fensavel.pinecone.adapter;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class HeaderItemDecoration extends RecyclerView.ItemDecoration {
    private boolean isHeaderAreaOnTouched;
    private StickyHeaderInterface mListener;
    private int headerContentIndex;
    private int mStickyHeaderHeight;

    public HeaderItemDecoration(RecyclerView recyclerView, StickyHeaderInterface listener) {
        mListener = listener;
        // Installed in the constructor; it reads mStickyHeaderHeight and headerContentIndex as
        // left by the latest draw, so before the first draw the height is 0.
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
                boolean eventConsumed = false;
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_BUTTON_PRESS:
                        // A press starts a header tap only inside the header's height, e.g. with a
                        // 48 px header a down at y 30 qualifies and one at y 60 does not.
                        isHeaderAreaOnTouched = e.getY() <= mStickyHeaderHeight;
                        break;
                    case MotionEvent.ACTION_UP:
                        // Only an up still inside the header after a down there counts; returning
                        // true intercepts the event from the list.
                        if (isHeaderAreaOnTouched && e.getY() <= mStickyHeaderHeight) {
                            eventConsumed = true;
                            mListener.onStickyHeaderClicked(headerContentIndex);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Dragging below the header cancels the pending tap, even if the finger
                        // moves back.
                        if (e.getY() > mStickyHeaderHeight) {
                            isHeaderAreaOnTouched = false;
                        }
                        break;
                }
                return eventConsumed;
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });
    }


    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // The first child is the topmost laid-out row; its adapter position selects the header to
        // show.
        View topChild = parent.getChildAt(0);
        if (null == topChild) {
            return;
        }

        int topChildPosition = parent.getChildAdapterPosition(topChild);
        // Nothing is drawn while the top child has no adapter position.
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return;
        }

        View currentHeader = getHeaderViewForItem(topChildPosition, parent);
        fixLayoutSize(parent, currentHeader);
        // The header is laid out at y 0, so its bottom equals its height; the row crossing that
        // line decides between pushing and plain drawing.
        int contactPoint = currentHeader.getBottom();
        View childInContact = getChildInContact(parent, contactPoint);
        // If no child crosses the line, nothing is drawn this frame.
        if (null != childInContact) {
            // When the crossing row is itself a header, the sticky header is drawn shifted up so
            // it sits just above that row.
            if (mListener.isHeader(parent.getChildAdapterPosition(childInContact))) {
                moveHeader(c, currentHeader, childInContact);
                return;
            }

            drawHeader(c, currentHeader);
        }
    }

    private View getHeaderViewForItem(int itemPosition, RecyclerView parent) {
        // Also stores the header index for the touch listener.
        headerContentIndex = mListener.getHeaderPositionForItem(itemPosition);
        int layoutResId = mListener.getHeaderLayout(headerContentIndex);
        // A new header view is inflated and bound on every draw pass.
        View content = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        mListener.bindHeaderData(content, headerContentIndex);
        return content;
    }

    private void drawHeader(Canvas c, View header) {
        c.save();
        c.translate(0, 0);
        header.draw(c);
        c.restore();
    }

    private void moveHeader(Canvas c, View currentHeader, View nextHeader) {
        c.save();
        // Offset is the next header's top minus this header's height, e.g. top 30 and height 48
        // draw the sticky header at y -18, partly above the list.
        c.translate(0, nextHeader.getTop() - currentHeader.getHeight());
        currentHeader.draw(c);
        c.restore();
    }

    private View getChildInContact(RecyclerView parent, int contactPoint) {
        View childInContact = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Takes the first child, in child order, whose range from top inclusive to bottom
            // exclusive contains contactPoint.
            if (child.getBottom() > contactPoint) {
                if (child.getTop() <= contactPoint) {
                    childInContact = child;
                    break;
                }
            }
        }
        return childInContact;
    }

    private void fixLayoutSize(ViewGroup parent, View view) {
        // Specs for parent (RecyclerView)
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

        // Specs for children (headers)
        int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), view.getLayoutParams().width);
        int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), view.getLayoutParams().height);

        view.measure(childWidthSpec, childHeightSpec);
        // Saved for the touch listener's hit test.
        mStickyHeaderHeight = view.getMeasuredHeight();
        view.layout(0, 0, view.getMeasuredWidth(), mStickyHeaderHeight);
    }

    public interface StickyHeaderInterface {
        int getHeaderPositionForItem(int itemPosition);

        int getHeaderLayout(int headerPosition);

        void bindHeaderData(View header, int headerPosition);

        boolean isHeader(int itemPosition);

        void onStickyHeaderClicked(int headerPosition);
    }
}
