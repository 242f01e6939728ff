package com.fensavel.pinecone.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.NumberPicker;

/**
 * A NumberPicker set up through its Builder: focusability of the edit field, wheel wrapping,
 * the colour of the two lines around the selected number, and the text colour and size.
 */
public class MaterialNumberPicker extends NumberPicker {

    private static final int SEPARATOR_DISTANCE_DP = 48;
    private static final int SEPARATOR_HEIGHT_DP = 2;

    private final Paint mSeparatorPaint = new Paint();
    private boolean mHasSeparatorColor = false;

    public MaterialNumberPicker(Context context) {
        super(context);
    }

    public MaterialNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void setSeparatorColor(int color) {
        mSeparatorPaint.setColor(color);
        mHasSeparatorColor = true;
        invalidate();
    }

    /**
     * Draws the separator lines over the platform's own ones, at the same place: the platform
     * puts them 48dp apart around the middle.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mHasSeparatorColor) {
            return;
        }
        float distance = dpToPx(SEPARATOR_DISTANCE_DP);
        float lineHeight = dpToPx(SEPARATOR_HEIGHT_DP);
        float top = (getHeight() - distance) / 2f - lineHeight;
        float bottom = (getHeight() + distance) / 2f;
        canvas.drawRect(0, top, getWidth(), top + lineHeight, mSeparatorPaint);
        canvas.drawRect(0, bottom, getWidth(), bottom + lineHeight, mSeparatorPaint);
    }

    private float dpToPx(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public static class Builder {

        private final MaterialNumberPicker mPicker;

        public Builder(Context context) {
            mPicker = new MaterialNumberPicker(context);
        }

        /**
         * false keeps the keyboard away: the number can only be picked on the wheel.
         */
        public Builder enableFocusability(boolean focusable) {
            mPicker.setDescendantFocusability(focusable ? FOCUS_AFTER_DESCENDANTS : FOCUS_BLOCK_DESCENDANTS);
            return this;
        }

        public Builder wrapSelectorWheel(boolean wrap) {
            mPicker.setWrapSelectorWheel(wrap);
            return this;
        }

        public Builder separatorColor(int color) {
            mPicker.setSeparatorColor(color);
            return this;
        }

        public Builder textColor(int color) {
            mPicker.setTextColor(color);
            return this;
        }

        /**
         * The size is in sp.
         */
        public Builder textSize(int size) {
            mPicker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                    mPicker.getResources().getDisplayMetrics()));
            return this;
        }

        public MaterialNumberPicker build() {
            return mPicker;
        }
    }
}
