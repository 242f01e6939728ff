/*
 * Keeps the frame square by measuring its height from the width constraint alone; the height the
 * parent offers is ignored.
 */
package com.fensavel.pinecone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout as tall as it is wide.
 */
public class SquareItem extends FrameLayout {

    public SquareItem(Context context) {
        super(context);
    }

    public SquareItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed for both sides, so an exact width of 100px gives an exact
        // height of 100px.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
