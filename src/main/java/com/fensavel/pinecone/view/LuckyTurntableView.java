package com.fensavel.pinecone.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A prize wheel with one sector per prize name and a pointer at the top. luckyStart spins it at
 * full speed; luckStop, which may be called from any thread, makes it slow down and come to rest
 * with the chosen prize under the pointer. The roll listener gets the current speed as a fraction
 * of full speed on every frame, and exactly 0.0 once the wheel has stopped.
 */
public class LuckyTurntableView extends View {

    public interface SpanRollListener {
        void onSpanRollListener(double percent);
    }

    /** Degrees turned per frame at full speed. */
    private static final double MAX_SPEED = 20;
    /** Whole turns added to the slow-down, so the wheel never stops abruptly. */
    private static final int STOP_TURNS = 2;
    /** The pointer sits at 12 o'clock; angles run clockwise from 3 o'clock. */
    private static final double POINTER_ANGLE = 270;
    private static final int[] SECTOR_COLORS = {0xFFFFC300, 0xFFF17E01};

    private final Paint mSectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRange = new RectF();
    private final Path mTextPath = new Path();
    private final Path mPointerPath = new Path();

    private String[] mPrizeNames = new String[0];
    private SpanRollListener mListener;

    /** Start edge of the first sector. */
    private double mStartAngle = 0;
    private double mSpeed = 0;
    /** Speed lost per frame; 0 while spinning at a constant speed. */
    private double mDeceleration = 0;
    private double mStopAngle = 0;
    private int mTargetIndex = 0;
    private boolean mIsRolling = false;
    private volatile boolean mShouldStop = false;

    private final Runnable mRollFrame = new Runnable() {
        @Override
        public void run() {
            if (mShouldStop && mDeceleration == 0) {
                beginStopping();
            }
            mSpeed -= mDeceleration;
            if (mSpeed <= 0) {
                mSpeed = 0;
                mDeceleration = 0;
                mShouldStop = false;
                mIsRolling = false;
                mStartAngle = mStopAngle;
                invalidate();
                notifyRoll(0.0);
                return;
            }
            mStartAngle = (mStartAngle + mSpeed) % 360;
            invalidate();
            notifyRoll(mSpeed / MAX_SPEED);
            postOnAnimation(this);
        }
    };

    public LuckyTurntableView(Context context) {
        this(context, null);
    }

    public LuckyTurntableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckyTurntableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
        mPointerPaint.setColor(Color.RED);
    }

    public void setPrizeName(String[] names) {
        mPrizeNames = names != null ? names : new String[0];
        invalidate();
    }

    public void setOnSpanRollListener(SpanRollListener listener) {
        mListener = listener;
    }

    /**
     * Spins at full speed until luckStop; the wheel then comes to rest on the prize at index.
     */
    public void luckyStart(int index) {
        mTargetIndex = index;
        mShouldStop = false;
        mDeceleration = 0;
        mSpeed = MAX_SPEED;
        if (!mIsRolling) {
            mIsRolling = true;
            postOnAnimation(mRollFrame);
        }
    }

    /**
     * Asks the spinning wheel to slow down; safe to call from a background thread.
     */
    public void luckStop() {
        mShouldStop = true;
    }

    /**
     * Picks the deceleration that brings the target sector's centre under the pointer after at
     * least STOP_TURNS more turns.
     */
    private void beginStopping() {
        int count = Math.max(mPrizeNames.length, 1);
        double sweep = 360.0 / count;
        int index = ((mTargetIndex % count) + count) % count;
        mStopAngle = normalize(POINTER_ANGLE - (index + 0.5) * sweep);
        double distance = normalize(mStopAngle - mStartAngle) + 360 * STOP_TURNS;
        // Turning by speed - k * deceleration each frame covers v^2 / (2a) - v / 2 in all.
        mDeceleration = mSpeed * mSpeed / (2 * (distance + mSpeed / 2));
    }

    private static double normalize(double angle) {
        return ((angle % 360) + 360) % 360;
    }

    private void notifyRoll(double percent) {
        if (mListener != null) {
            mListener.onSpanRollListener(percent);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mRollFrame);
        mIsRolling = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width, height) / 2f;
        float centerX = getPaddingLeft() + width / 2f;
        float centerY = getPaddingTop() + height / 2f;
        mRange.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        int count = mPrizeNames.length;
        if (count == 0) {
            mSectorPaint.setColor(SECTOR_COLORS[0]);
            canvas.drawCircle(centerX, centerY, radius, mSectorPaint);
        } else {
            float sweep = 360f / count;
            for (int i = 0; i < count; i++) {
                float start = (float) mStartAngle + i * sweep;
                mSectorPaint.setColor(SECTOR_COLORS[i % SECTOR_COLORS.length]);
                canvas.drawArc(mRange, start, sweep, true, mSectorPaint);

                // The name runs along the rim, centred in its sector.
                String name = mPrizeNames[i] != null ? mPrizeNames[i] : "";
                mTextPath.reset();
                mTextPath.addArc(mRange, start, sweep);
                float arcLength = (float) (Math.PI * radius * sweep / 180);
                float hOffset = (arcLength - mTextPaint.measureText(name)) / 2;
                canvas.drawTextOnPath(name, mTextPath, hOffset, radius / 6, mTextPaint);
            }
        }

        // Pointer at the top, pointing into the wheel.
        float pointerSize = radius / 8;
        mPointerPath.reset();
        mPointerPath.moveTo(centerX - pointerSize / 2, centerY - radius);
        mPointerPath.lineTo(centerX + pointerSize / 2, centerY - radius);
        mPointerPath.lineTo(centerX, centerY - radius + pointerSize);
        mPointerPath.close();
        canvas.drawPath(mPointerPath, mPointerPaint);
    }
}
