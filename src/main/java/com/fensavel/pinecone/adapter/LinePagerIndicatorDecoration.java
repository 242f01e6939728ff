/*
 * Draws a line-style page indicator below a horizontally scrolling RecyclerView: an
 * inactive-colored track spanning all items, with an active-colored segment that slides along it
 * as the list scrolls. getItemOffsets reserves a strip under every item. onDrawOver then paints
 * the track and the highlight into that strip after the items are drawn. The highlight position
 * comes from how far the list has scrolled, as a fraction of how far it can scroll, not from a
 * page index.
 */
package com.fensavel.pinecone.adapter;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LinePagerIndicatorDecoration
    extends RecyclerView.ItemDecoration {

    /**
     * Sizes below are dp scaled by the system display density. At density 2 the strip is 52px tall
     * and each item slot is 24px.
     */
    private static final float DP = Resources.getSystem().getDisplayMetrics().density;
    private final int mIndicatorHeight = (int) (DP * 26);
    // Indicator stroke width.
    private final float mIndicatorStrokeWidth = DP * 6;
    // Indicator width.
    private final float mIndicatorItemLength = DP * 12;
    // Padding between indicators.
    private final float mIndicatorItemPadding = 0.0f;
    // Indicator colors.
    private final int colorActive = 0xFFF7422F;
    private final int colorInactive = 0xFFFFFFFF;
    // Paint object used to draw indicators.
    private final Paint mPaint;

    public LinePagerIndicatorDecoration() {
        mPaint = new Paint();
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(mIndicatorStrokeWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
    }

    @Override
    public void onDrawOver(
        Canvas canvas,
        RecyclerView parent,
        RecyclerView.State state
    ) {
        super.onDrawOver(canvas, parent, state);

        // Needs an adapter to be attached, because the item count sets the indicator length.
        int itemCount = parent.getAdapter().getItemCount();
        // center vertically in the allotted space
        float totalLength = mIndicatorItemLength * itemCount;
        // Starts one item length left of centre because the track is drawn one slot longer than
        // the item count. For example, with width 400 and 5 items of 24px, totalLength is 120,
        // startX is 116 and the track runs from 116 to 260.
        float startX = (parent.getWidth() - totalLength) / 2F - mIndicatorItemLength;
        float startY = parent.getHeight() - mIndicatorHeight / 2F;

        drawInactiveIndicators(canvas, startX, startY, itemCount);

        // find active page (which should be highlighted)
        final int scollingOffset = parent.computeHorizontalScrollOffset();
        final int rvWidth = parent.computeHorizontalScrollExtent();
        final int scrollSizeRange = parent.computeHorizontalScrollRange();
        // When the content fits without scrolling the fraction is 0, which also avoids dividing by
        // zero. For example, range 1200, extent 400 and offset 400 give 0.5.
        float offsetPercent = scrollSizeRange > rvWidth
            ? ((float) scollingOffset) / (scrollSizeRange - rvWidth)
            : 0f;

        drawHighlights(canvas, startX, startY, 0, offsetPercent, itemCount);
    }

    private void drawInactiveIndicators(
        Canvas c,
        float indicatorStartX,
        float indicatorPosY,
        int itemCount
    ) {
        mPaint.setColor(colorInactive);

        // width of item indicator including padding
        final float itemWidth = mIndicatorItemLength + mIndicatorItemPadding;

        // one continuous line spanning all items
        c.drawLine(indicatorStartX, indicatorPosY, indicatorStartX + itemWidth * (itemCount + 1), indicatorPosY, mPaint);
    }

    private void drawHighlights(
        Canvas c,
        float indicatorStartX,
        float indicatorPosY,
        int highlightPosition,
        float offsetPercent,
        int itemCount
    ) {
        mPaint.setColor(colorActive);

        // width of item indicator including padding
        final float itemWidth = mIndicatorItemLength + mIndicatorItemPadding;

        // At offsetPercent 1 the segment starts itemCount slots along, so it fills the track's
        // extra final slot. With the numbers above it spans 236 to 260, ending exactly at the
        // track's end.
        float highlightStart = itemWidth * itemCount * offsetPercent;

        c.drawLine(
            indicatorStartX + highlightStart,
            indicatorPosY,
            indicatorStartX + highlightStart + mIndicatorItemLength,
            indicatorPosY,
            mPaint
        );
    }

    @Override
    public void getItemOffsets(
        Rect outRect,
        View view,
        RecyclerView parent,
        RecyclerView.State state
    ) {
        super.getItemOffsets(outRect, view, parent, state);

        // Every item gets this bottom offset, and startY centres the indicator vertically within
        // that strip.
        outRect.bottom = mIndicatorHeight;
    }

}
