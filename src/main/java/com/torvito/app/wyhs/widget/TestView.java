/*
 * Draws a percent as a ring: setProgress clamps the value and requests a redraw, and onDraw sizes
 * the stroke, arc and label from the smaller padded side, so the drawing scales with the view.
 */
package com.torvito.app.wyhs.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.torvito.app.R;

/**
 * Circular progress: a grey ring, a coloured arc from the top for the percent, and "N%" centred.
 */
public class TestView extends View {
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on each draw so onDraw allocates no rectangle.
     */
    private final RectF mRect = new RectF();
    private int mProgress;

    public TestView(Context context) {
        this(context, null);
    }

    public TestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setColor(ContextCompat.getColor(context, R.color.divider));
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        mTextPaint.setColor(ContextCompat.getColor(context, R.color.text_primary));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Sets the percent, clamped to 0..100, and redraws.
     */
    public void setProgress(int percent) {
        // For example 150 gives 100 and -5 gives 0.
        mProgress = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For a 240 by 300 view with no padding, size is 240.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // Before layout both sides are 0, so nothing is drawn.
        if (size <= 0) {
            return;
        }
        float stroke = size / 12;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Subtracting the stroke keeps the stroke, centred on the radius, inside the box: size 240
        // gives stroke 20 and radius 110, so the outer edge reaches 120.
        float radius = (size - stroke) / 2;
        mRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        mRingPaint.setStrokeWidth(stroke);
        mArcPaint.setStrokeWidth(stroke);
        canvas.drawCircle(cx, cy, radius, mRingPaint);
        // -90 degrees is the top; each percent sweeps 3.6 degrees, so 25 gives a quarter turn
        // clockwise and 100 a full ring.
        canvas.drawArc(mRect, -90, mProgress * 3.6f, false, mArcPaint);
        // Size 240 gives a text size of 48.
        mTextPaint.setTextSize(size / 5);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Ascent is negative and descent positive, so subtracting their average moves the baseline
        // down until the glyphs sit centred on cy.
        canvas.drawText(mProgress + "%", cx, cy - (fm.ascent + fm.descent) / 2, mTextPaint);
    }
}
