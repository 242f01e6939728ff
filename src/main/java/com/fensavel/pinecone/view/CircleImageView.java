/*
 * Clips each draw of the image view to a circle, with its path rebuilt from the current size on
 * every frame.
 */
package com.fensavel.pinecone.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that shows its image cut to the largest circle that fits the view.
 */
public class CircleImageView extends AppCompatImageView {

    private final Path mCirclePath = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A 200 by 100 view gives radius 50, centred at (100, 50).
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        mCirclePath.reset();
        mCirclePath.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        // The clip is saved and then restored to this count, so drawing after onDraw is not cut to
        // the circle.
        int saveCount = canvas.save();
        canvas.clipPath(mCirclePath);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
